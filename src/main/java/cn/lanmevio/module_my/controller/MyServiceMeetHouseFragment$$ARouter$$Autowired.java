/*
 * Copies the fragment's routing arguments ("type", "url", "clearUrl", "cancelUrl") from its
 * argument Bundle into the matching public fields when ARouter injects it. The fragment must have
 * an argument Bundle. A missing int key yields 0 and a missing string key yields null.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyServiceMeetHouseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyServiceMeetHouseFragment substitute = (MyServiceMeetHouseFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
    substitute.url = substitute.getArguments().getString("url");
    substitute.clearUrl = substitute.getArguments().getString("clearUrl");
    substitute.cancelUrl = substitute.getArguments().getString("cancelUrl");
  }
}
