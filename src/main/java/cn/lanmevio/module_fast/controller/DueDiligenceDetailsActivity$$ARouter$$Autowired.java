/*
 * Copies the houseId, data and type extras of the launching Intent into the same-named fields of
 * DueDiligenceDetailsActivity.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DueDiligenceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DueDiligenceDetailsActivity substitute = (DueDiligenceDetailsActivity) target;
    // The field's current value is passed as the default, so a missing houseId or type extra
    // leaves 0 in place. A missing data extra sets data to null.
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    substitute.data = substitute.getIntent().getStringExtra("data");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
