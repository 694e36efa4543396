/*
 * Copies the launching intent's extras into a ClockInMapActivity's fields when ARouter's inject is
 * called on that activity, after first looking up the serialization service. Each numeric extra
 * falls back to the field's current value, so a missing key leaves it unchanged.
 */
package cn.lanmevio.module_clock.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClockInMapActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClockInMapActivity substitute = (ClockInMapActivity)target;
    substitute.mapType = substitute.getIntent().getIntExtra("type", substitute.mapType);
    substitute.latitude = substitute.getIntent().getDoubleExtra("lat", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("lng", substitute.longitude);
    substitute.scope = substitute.getIntent().getIntExtra("scope", substitute.scope);
    // No fallback is given for "date", so it becomes null when the intent lacks that key.
    substitute.date = substitute.getIntent().getStringExtra("date");
  }
}
