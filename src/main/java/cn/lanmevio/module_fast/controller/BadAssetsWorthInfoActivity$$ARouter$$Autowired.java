/*
 * Fills the autowired field of BadAssetsWorthInfoActivity from its launching Intent when ARouter
 * inject is called on that activity.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BadAssetsWorthInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BadAssetsWorthInfoActivity substitute = (BadAssetsWorthInfoActivity) target;
    // The extra key is "data" even though the field is htmlContent. A missing extra leaves
    // htmlContent null.
    substitute.htmlContent = substitute.getIntent().getStringExtra("data");
  }
}
