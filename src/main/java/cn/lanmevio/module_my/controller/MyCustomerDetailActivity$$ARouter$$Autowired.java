/*
 * Injects MyCustomerDetailActivity's three route arguments when ARouter.inject is called on it. If
 * the "customerId" long extra is absent, customerId falls back to its current value, which is 0
 * for a fresh activity. idCode and agentId become null when "id_code" or "agent_id" is missing.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCustomerDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter
        .getInstance()
        .navigation(SerializationService.class);
    MyCustomerDetailActivity substitute = (MyCustomerDetailActivity)target;
    substitute.customerId = substitute.getIntent().getLongExtra("customerId", substitute.customerId);
    substitute.idCode = substitute.getIntent().getStringExtra("id_code");
    substitute.agentId = substitute.getIntent().getStringExtra("agent_id");
  }
}
