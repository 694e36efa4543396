/*
 * Copies the "id" long extra from AgentMainActivity's launch intent into its agentId field when
 * ARouter injects the activity. If the extra is missing, agentId keeps its current value, which is
 * 0 unless set earlier.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class  AgentMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    AgentMainActivity substitute = (AgentMainActivity)target;

    substitute.agentId = substitute.getIntent().getLongExtra("id", substitute.agentId);
  }
}
