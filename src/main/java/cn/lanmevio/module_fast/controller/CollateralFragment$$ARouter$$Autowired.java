/*
 * Reads the "data" string from a CollateralFragment's arguments Bundle into its json field, so the
 * fragment must be created with an arguments Bundle.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollateralFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollateralFragment substitute = (CollateralFragment)target;
    substitute.json = substitute.getArguments().getString("data");
  }
}
