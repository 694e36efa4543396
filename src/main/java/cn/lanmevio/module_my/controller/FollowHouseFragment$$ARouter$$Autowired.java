/*
 * Copies the fragment's arguments Bundle into its @Autowired fields: tabType as an int, and url,
 * clearUrl and cancelUrl as strings. Each value is read under a key equal to its field name. It
 * runs when FollowHouseFragment.onCreate calls ARouter.getInstance().inject(this).
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowHouseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowHouseFragment substitute = (FollowHouseFragment)target;
    substitute.tabType = substitute.getArguments().getInt("tabType");
    substitute.url = substitute.getArguments().getString("url");
    substitute.clearUrl = substitute.getArguments().getString("clearUrl");
    substitute.cancelUrl = substitute.getArguments().getString("cancelUrl");
  }
}
