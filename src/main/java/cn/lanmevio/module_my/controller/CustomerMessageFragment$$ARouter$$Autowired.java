/*
 * Injects the tabIndex argument into CustomerMessageFragment when ARouter.inject runs, after first
 * looking up the serialization service.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerMessageFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerMessageFragment substitute = (CustomerMessageFragment)target;
    // The fragment must have an arguments bundle; a missing key gives 0, as Bundle.getInt returns.
    substitute.tabIndex = substitute.getArguments().getInt("tabIndex");
  }
}
