/*
 * Copies the extras "id", "id_code" and "region1" from the target activity's launch intent into
 * its houseId, idCode and regionId fields, after fetching the router's serialization service.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies route extras into the activity's fields when ARouter.inject runs.
 */
public class NewHouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewHouseDetailActivity substitute = (NewHouseDetailActivity)target;
    // houseId and regionId keep their current values when their extra is absent, but idCode has no
    // default and becomes null.
    substitute.houseId = substitute.getIntent().getLongExtra("id", substitute.houseId);
    substitute.idCode = substitute.getIntent().getStringExtra("id_code");
    substitute.regionId = substitute.getIntent().getIntExtra("region1", substitute.regionId);
  }
}
