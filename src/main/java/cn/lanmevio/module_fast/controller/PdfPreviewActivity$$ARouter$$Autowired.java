/*
 * Fills PdfPreviewActivity's pdfUrl from the "url" string extra of the activity's launching intent
 * when ARouter injection runs on it; the target must be a PdfPreviewActivity or the cast throws.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PdfPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PdfPreviewActivity substitute = (PdfPreviewActivity)target;
    substitute.pdfUrl = substitute.getIntent().getStringExtra("url");
  }
}
