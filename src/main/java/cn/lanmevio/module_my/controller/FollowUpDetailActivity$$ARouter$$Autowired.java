/*
 * Fills a FollowUpDetailActivity's @Autowired fields from its launch Intent, after looking up the
 * SerializationService through ARouter.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowUpDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowUpDetailActivity substitute = (FollowUpDetailActivity)target;
    // A missing customerId extra keeps the field's existing value, 0L by default. The string keys
    // id_code and agent_id differ from the field names.
    substitute.customerId = substitute.getIntent().getLongExtra("customerId", substitute.customerId);
    substitute.idCode = substitute.getIntent().getStringExtra("id_code");
    substitute.agentId = substitute.getIntent().getStringExtra("agent_id");
  }
}
