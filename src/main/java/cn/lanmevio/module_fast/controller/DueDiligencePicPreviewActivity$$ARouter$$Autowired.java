/*
 * When ARouter injection runs, copies the launching intent's "data" JSON and "index" extras into
 * the read-only preview activity. index keeps its current value if the extra is absent, while
 * dataJson becomes null.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DueDiligencePicPreviewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DueDiligencePicPreviewActivity substitute = (DueDiligencePicPreviewActivity)target;
    substitute.dataJson = substitute.getIntent().getStringExtra("data");
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
