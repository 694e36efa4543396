/*
 * Copies the "type" and "entryType" int extras of LoginActivity's launch intent into loginType and
 * entryType when ARouter inject runs on it.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity) target;
    // An absent extra keeps the field's current value, which is 0 for a new activity, so loginType
    // is 100 only when the caller passes it.
    substitute.loginType = substitute.getIntent().getIntExtra("type", substitute.loginType);
    substitute.entryType = substitute.getIntent().getIntExtra("entryType", substitute.entryType);
  }
}
