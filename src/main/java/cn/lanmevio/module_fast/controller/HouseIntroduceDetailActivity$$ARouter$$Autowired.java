/*
 * Copies four string extras from the launching Intent of a HouseIntroduceDetailActivity into its
 * public fields, called through ARouter.getInstance().inject(this) in that activity's onCreate
 * before the fields are read.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseIntroduceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseIntroduceDetailActivity substitute = (HouseIntroduceDetailActivity)target;
    // The extra keys differ from the field names: the hotline comes from "fourZeroZero" and the
    // house JSON from "imHouseData". A missing extra leaves the field null.
    substitute.introduceJson = substitute.getIntent().getStringExtra("introduce");
    substitute.agentJson = substitute.getIntent().getStringExtra("agent");
    substitute.hotlinePhone = substitute.getIntent().getStringExtra("fourZeroZero");
    substitute.imHouseJson = substitute.getIntent().getStringExtra("imHouseData");
  }
}
