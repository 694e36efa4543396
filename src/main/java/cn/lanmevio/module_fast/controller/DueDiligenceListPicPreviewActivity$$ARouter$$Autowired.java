/*
 * When ARouter injection runs, copies the launching intent's extras into the list preview
 * activity's fields: "houseId", "data" and "index". houseId and index fall back to the values the
 * fields already hold if the extra is absent, while dataJson becomes null.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DueDiligenceListPicPreviewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up ARouter's serialization service on every injection, before the target's fields are
    // filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DueDiligenceListPicPreviewActivity substitute = (DueDiligenceListPicPreviewActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    substitute.dataJson = substitute.getIntent().getStringExtra("data");
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
