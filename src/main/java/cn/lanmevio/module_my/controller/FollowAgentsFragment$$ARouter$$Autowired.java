/*
 * Copies the fragment's arguments Bundle into its four @Autowired fields by key when ARouter
 * injects it. getArguments() must therefore be non-null before inject runs.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowAgentsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowAgentsFragment substitute = (FollowAgentsFragment)target;
    // getInt yields 0 when "tabType" is absent, which selects the first empty-list message in the
    // fragment.
    substitute.tabType = substitute.getArguments().getInt("tabType");
    substitute.url = substitute.getArguments().getString("url");
    substitute.clearUrl = substitute.getArguments().getString("clearUrl");
    substitute.cancelUrl = substitute.getArguments().getString("cancelUrl");
  }
}
