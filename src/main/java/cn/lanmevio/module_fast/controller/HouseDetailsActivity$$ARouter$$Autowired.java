/*
 * Fills HouseDetailsActivity's routed fields from the Intent that launched it. inject reads the
 * long extra "id" into houseId, keeping the field's current value when the extra is absent, and
 * reads the string extra "share_agent_id" into shareAgentId, which is null when absent.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseDetailsActivity substitute = (HouseDetailsActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("id", substitute.houseId);
    substitute.shareAgentId = substitute.getIntent().getStringExtra("share_agent_id");
  }
}
