/*
 * Fills MyMessageActivity's type field from the "type" int extra of the launching intent when
 * ARouter injects the activity.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMessageActivity substitute = (MyMessageActivity)target;
    // The field's own value is the fallback, so when the extra is absent the field keeps whatever
    // default it already had.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
