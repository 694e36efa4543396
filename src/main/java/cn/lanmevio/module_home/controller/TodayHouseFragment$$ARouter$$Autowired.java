/*
 * Copies the route argument "date" into a TodayHouseFragment when ARouter injects it, also
 * fetching ARouter's SerializationService before the copy.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TodayHouseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TodayHouseFragment substitute = (TodayHouseFragment)target;
    // The value read here becomes the date sent with every list request the fragment makes.
    substitute.date = substitute.getArguments().getString("date");
  }
}
