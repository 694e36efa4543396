/*
 * Copies intent extras into the HouseMoreActivity passed to inject, so that activity can read its
 * route arguments as plain fields.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseMoreActivity substitute = (HouseMoreActivity)target;
    // When an extra is missing, type and id keep their current field values, while stateCustomId
    // becomes null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.stateCustomId = substitute.getIntent().getStringExtra("state_custom_id");
    
  }
}
