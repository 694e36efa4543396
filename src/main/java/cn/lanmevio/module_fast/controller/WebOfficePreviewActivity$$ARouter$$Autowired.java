package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.p;

public class WebOfficePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = p.i().o(SerializationService.class);
    WebOfficePreviewActivity substitute = (WebOfficePreviewActivity)target;
    // Reads the extra named "url" into fileUrl. It stays null when the caller omits it.
    substitute.fileUrl = substitute.getIntent().getStringExtra("url");
  }
}
