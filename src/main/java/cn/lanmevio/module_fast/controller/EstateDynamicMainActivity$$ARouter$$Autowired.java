/*
 * Copies the intent extra "id" into EstateDynamicMainActivity.estateId when ARouter injects that
 * activity.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EstateDynamicMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EstateDynamicMainActivity substitute = (EstateDynamicMainActivity)target;
    // getLongExtra falls back to the field's current value, so a missing "id" leaves estateId
    // unchanged (0 by default).
    substitute.estateId = substitute.getIntent().getLongExtra("id", substitute.estateId);
  }
}
