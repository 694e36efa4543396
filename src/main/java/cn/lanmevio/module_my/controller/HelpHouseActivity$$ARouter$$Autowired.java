/*
 * Copies the routed intent extras "type" and "chanel" into HelpHouseActivity's entryType and
 * channel. A missing extra leaves the field as it was, because the field's current value is passed
 * as the default.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HelpHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelpHouseActivity substitute = (HelpHouseActivity)target;
    substitute.entryType = substitute.getIntent().getIntExtra("type", substitute.entryType);
    substitute.channel = substitute.getIntent().getIntExtra("chanel", substitute.channel);
  }
}
