/*
 * Copies launch Intent extras into a HouseMoreActivityCopy: "type" into pageType, "id" into
 * houseId and "state_custom_id" into stateCustomId. The activity calls ARouter inject during
 * onCreate, which reaches this inject method.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseMoreActivityCopy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseMoreActivityCopy substitute = (HouseMoreActivityCopy)target;
    // A missing int or long extra falls back to the field's current value, so pageType and houseId
    // stay 0 when absent. A missing string extra gives null.
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
    substitute.houseId = substitute.getIntent().getLongExtra("id", substitute.houseId);
    substitute.stateCustomId = substitute.getIntent().getStringExtra("state_custom_id");
  }
}
