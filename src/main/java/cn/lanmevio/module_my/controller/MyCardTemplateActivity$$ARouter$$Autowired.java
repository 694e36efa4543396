/*
 * Injects MyCardTemplateActivity's route argument when ARouter.inject is called on it: the target
 * is cast to that activity, and the launching intent's "data" string extra is copied into
 * cardJson, which is null when the extra is absent.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCardTemplateActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter
        .getInstance()
        .navigation(SerializationService.class);
    MyCardTemplateActivity substitute = (MyCardTemplateActivity)target;
    substitute.cardJson = substitute.getIntent().getStringExtra("data");
  }
}
