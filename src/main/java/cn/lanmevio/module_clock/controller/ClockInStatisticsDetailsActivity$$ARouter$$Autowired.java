/*
 * Copies the "month" extra into a ClockInStatisticsDetailsActivity when ARouter's inject is called
 * on it, after looking up the serialization service; month becomes null when the intent lacks that
 * key.
 */
package cn.lanmevio.module_clock.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClockInStatisticsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClockInStatisticsDetailsActivity substitute = (ClockInStatisticsDetailsActivity)target;
    substitute.month = substitute.getIntent().getStringExtra("month");
  }
}
