package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class PromoteMessageListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    PromoteMessageListActivity substitute = (PromoteMessageListActivity)target;
    // getStringExtra returns null when the "title" extra is absent.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
