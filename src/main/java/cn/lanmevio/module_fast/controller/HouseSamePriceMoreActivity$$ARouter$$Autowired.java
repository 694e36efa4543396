/*
 * Copies the "id" long extra from the launching Intent into HouseSamePriceMoreActivity.id during
 * ARouter injection. If the extra is absent, the field keeps its current value, because that value
 * is passed as the fallback.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseSamePriceMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseSamePriceMoreActivity substitute = (HouseSamePriceMoreActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
