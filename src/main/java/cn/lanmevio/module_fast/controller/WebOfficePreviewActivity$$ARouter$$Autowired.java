/*
 * Fills WebOfficePreviewActivity's fileUrl from the "url" string extra of the activity's launching
 * intent when ARouter injection runs; the cast requires the target to be a
 * WebOfficePreviewActivity.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebOfficePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebOfficePreviewActivity substitute = (WebOfficePreviewActivity)target;
    substitute.fileUrl = substitute.getIntent().getStringExtra("url");
  }
}
