/*
 * Fills a WebVideoActivity's url field from the "url" string extra of its current intent, giving
 * null when the extra is absent; onCreate relies on this before it checks the address.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebVideoActivity substitute = (WebVideoActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
