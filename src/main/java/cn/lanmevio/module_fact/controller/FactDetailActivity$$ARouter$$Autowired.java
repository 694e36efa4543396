/*
 * Copies the launch intent's extras into the fields of the FactDetailActivity passed to inject:
 * "id" goes to factId and "mHouseState" to houseState. It also fetches a SerializationService
 * through ARouter.
 */
package cn.lanmevio.module_fact.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactDetailActivity substitute = (FactDetailActivity)target;
    substitute.factId = substitute.getIntent().getStringExtra("id");
    // Each int field is passed as its own default, so a missing extra keeps the field's current
    // value, which is 0 unless it was set earlier.
    substitute.inPosition = substitute.getIntent().getIntExtra("inPosition", substitute.inPosition);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.houseState = substitute.getIntent().getIntExtra("mHouseState", substitute.houseState);
    substitute.pageNum = substitute.getIntent().getIntExtra("pageNum", substitute.pageNum);
  }
}
