/*
 * Copies the "url" string extra of a WebVideo2Activity's launching intent into its url field when
 * ARouter injects it; a missing extra leaves url null, and any other target fails the cast.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebVideo2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebVideo2Activity substitute = (WebVideo2Activity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
