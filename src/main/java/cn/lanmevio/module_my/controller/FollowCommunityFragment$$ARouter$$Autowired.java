/*
 * Injector for FollowCommunityFragment: inject casts the target and copies tabType, url, clearUrl
 * and cancelUrl from its arguments Bundle, so getArguments must not be null; an absent tabType key
 * reads as 0 and absent strings as null.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowCommunityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowCommunityFragment substitute = (FollowCommunityFragment)target;
    substitute.tabType = substitute.getArguments().getInt("tabType");
    substitute.url = substitute.getArguments().getString("url");
    substitute.clearUrl = substitute.getArguments().getString("clearUrl");
    substitute.cancelUrl = substitute.getArguments().getString("cancelUrl");
  }
}
