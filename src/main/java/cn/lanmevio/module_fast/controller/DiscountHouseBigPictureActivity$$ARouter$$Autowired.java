/*
 * Copies four Intent extras into a DiscountHouseBigPictureActivity: "agent" into agentJson,
 * "fourZeroZero" into hotline, "data" into json and "index" into startIndex.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountHouseBigPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscountHouseBigPictureActivity substitute = (DiscountHouseBigPictureActivity)target;
    substitute.agentJson = substitute.getIntent().getStringExtra("agent");
    substitute.hotline = substitute.getIntent().getStringExtra("fourZeroZero");
    substitute.json = substitute.getIntent().getStringExtra("data");
    // A missing "index" keeps startIndex's current value, which is 0 unless set earlier.
    substitute.startIndex = substitute.getIntent().getIntExtra("index", substitute.startIndex);
  }
}
