/*
 * Copies the "id" and "parentId" long extras from the launching Intent into an
 * InternalHouseDetailsActivity's houseId and parentId, keeping each field's current value when an
 * extra is absent, and looks up ARouter's SerializationService.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InternalHouseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InternalHouseDetailsActivity substitute = (InternalHouseDetailsActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("id", substitute.houseId);
    substitute.parentId = substitute.getIntent().getLongExtra("parentId", substitute.parentId);
  }
}
