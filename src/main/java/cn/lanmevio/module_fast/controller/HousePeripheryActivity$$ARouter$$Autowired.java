/*
 * Copies launch Intent extras into HousePeripheryActivity: "name" into placeName, "lat" and "lng"
 * into latitude and longitude, and "index" into tabIndex. Missing numeric extras keep the field's
 * current value, and a missing name gives null.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HousePeripheryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HousePeripheryActivity substitute = (HousePeripheryActivity)target;
    substitute.placeName = substitute.getIntent().getStringExtra("name");
    substitute.latitude = substitute.getIntent().getDoubleExtra("lat", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("lng", substitute.longitude);
    substitute.tabIndex = substitute.getIntent().getIntExtra("index", substitute.tabIndex);
  }
}
