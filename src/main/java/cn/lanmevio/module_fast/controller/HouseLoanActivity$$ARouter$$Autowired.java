/*
 * Copies the intent's long "id" extra into houseId of a HouseLoanActivity when ARouter's inject is
 * called on it. If the extra is absent, the field's current value is passed as the default, so
 * houseId keeps it (0 for a new activity).
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseLoanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseLoanActivity substitute = (HouseLoanActivity)target;
    substitute.houseId = substitute.getIntent().getLongExtra("id", substitute.houseId);
  }
}
