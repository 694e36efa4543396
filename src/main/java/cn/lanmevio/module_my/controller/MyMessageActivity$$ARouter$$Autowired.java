package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.p;

public class MyMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = p.i().o(SerializationService.class);
    MyMessageActivity substitute = (MyMessageActivity)target;
    // If the intent has no "type" extra, the field keeps its current value, which is 0 unless
    // already set.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
