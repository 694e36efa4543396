/*
 * Fills FollowUpListActivity.customerId from the launch Intent's customerId long extra, after
 * looking up the SerializationService through ARouter. A missing extra leaves the field's current
 * value, 0 by default.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowUpListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowUpListActivity substitute = (FollowUpListActivity)target;
    substitute.customerId = substitute.getIntent().getLongExtra("customerId", substitute.customerId);
  }
}
