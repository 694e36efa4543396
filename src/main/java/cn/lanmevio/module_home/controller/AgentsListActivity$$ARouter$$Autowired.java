/*
 * ARouter injector for AgentsListActivity: it fetches the serialization service, then sets type
 * from the launching intent's "type" int extra.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgentsListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgentsListActivity substitute = (AgentsListActivity)target;
    // When the extra is absent, the field keeps its current value, so it stays at 0 by default.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
