package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseVRActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseVRActivity substitute = (HouseVRActivity)target;
    // getStringExtra returns null for a missing extra. A null agent or share parses to null in
    // initData, and a null houseName leaves the title empty.
    substitute.houseName = substitute.getIntent().getStringExtra("houseName");
    substitute.vrLink = substitute.getIntent().getStringExtra("vrLink");
    substitute.agent = substitute.getIntent().getStringExtra("agent");
    substitute.share = substitute.getIntent().getStringExtra("share");
  }
}
