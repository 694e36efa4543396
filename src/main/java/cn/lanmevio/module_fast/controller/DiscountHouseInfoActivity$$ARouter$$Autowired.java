/*
 * Implements ARouter's ISyringe for DiscountHouseInfoActivity. inject casts the target to that
 * activity and copies the String extra "jsonData" into its detailsJson field.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountHouseInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    DiscountHouseInfoActivity substitute = (DiscountHouseInfoActivity) target;
    substitute.detailsJson = substitute.getIntent().getStringExtra("jsonData");
  }
}
