/*
 * Fills DisposalPriceActivity's routed fields from the launching intent's extras, matched by name,
 * when ARouter.inject is called on it.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DisposalPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DisposalPriceActivity substitute = (DisposalPriceActivity)target;
    substitute.area = substitute.getIntent().getStringExtra("area");
    substitute.communityPrice = substitute.getIntent().getStringExtra("communityPrice");
    // Passing the field's current value as the default leaves it unchanged when the extra is
    // absent.
    substitute.communityPriceType = substitute.getIntent().getIntExtra("communityPriceType", substitute.communityPriceType);
  }
}
