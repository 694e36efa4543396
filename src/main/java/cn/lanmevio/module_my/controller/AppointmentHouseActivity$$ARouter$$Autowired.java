/*
 * Copies launch extras into an AppointmentHouseActivity's fields when ARouter injects it. String
 * keys fill agentName, fromAccount, toAccount and msgKey. Long keys fill msgSeq, msgRandom and
 * msgTime.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointmentHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentHouseActivity substitute = (AppointmentHouseActivity)target;
    // getStringExtra returns null for an absent key, so a missing agent_name leaves agentName
    // null.
    substitute.agentName = substitute.getIntent().getStringExtra("agent_name");
    substitute.fromAccount = substitute.getIntent().getStringExtra("from_account");
    substitute.toAccount = substitute.getIntent().getStringExtra("to_account");
    substitute.msgKey = substitute.getIntent().getStringExtra("msg_key");
    // Each long field is passed as its own default, so a missing key keeps the field's current
    // value. For a new activity that value is 0.
    substitute.msgSeq = substitute.getIntent().getLongExtra("msg_seq", substitute.msgSeq);
    substitute.msgRandom = substitute.getIntent().getLongExtra("msg_random", substitute.msgRandom);
    substitute.msgTime = substitute.getIntent().getLongExtra("msg_time", substitute.msgTime);
  }
}
