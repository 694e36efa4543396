/*
 * Copies the launching Intent's extras into a BigPicturePreviewActivity: "data" into dataJson,
 * "index" into startIndex and "isWatermark" into watermark.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigPicturePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigPicturePreviewActivity substitute = (BigPicturePreviewActivity)target;
    substitute.dataJson = substitute.getIntent().getStringExtra("data");
    // When the int or boolean extra is absent, the field's current value is passed as the default,
    // so the field keeps it (0 or false unless set earlier).
    substitute.startIndex = substitute.getIntent().getIntExtra("index", substitute.startIndex);
    substitute.watermark = substitute.getIntent().getBooleanExtra("isWatermark", substitute.watermark);
  }
}
