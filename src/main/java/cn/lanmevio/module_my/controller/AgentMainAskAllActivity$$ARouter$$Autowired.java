package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class  AgentMainAskAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    AgentMainAskAllActivity substitute = (AgentMainAskAllActivity)target;

    // getStringExtra returns null when "title" is absent, and the title view then shows no text.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    // The current field value is the default, so a missing "id" keeps agentId at 0.
    substitute.agentId = substitute.getIntent().getLongExtra("id", substitute.agentId);
  }
}
