/*
 * Copies the "id" string extra of the launching Intent into DiscountHouseDetailsActivity.houseId
 * when ARouter injects the activity. It looks up the serialization service first, but a plain
 * String field needs no deserialization.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountHouseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscountHouseDetailsActivity substitute = (DiscountHouseDetailsActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("id");
  }
}
