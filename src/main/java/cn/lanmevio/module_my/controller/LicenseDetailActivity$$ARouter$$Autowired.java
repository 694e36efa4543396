/*
 * Fills LicenseDetailActivity's licenseType and title from its launch intent whenever ARouter
 * inject is called on that activity.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LicenseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LicenseDetailActivity substitute = (LicenseDetailActivity) target;
    // A missing "type" extra keeps the field's current value, which is 0 on a new activity; a
    // missing "title" gives null.
    substitute.licenseType = substitute.getIntent().getIntExtra("type", substitute.licenseType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
