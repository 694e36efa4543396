/*
 * Copies the "tabIndex" integer from a PromoteMessageFragment's arguments bundle into its tabIndex
 * field when ARouter injection runs on that fragment.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromoteMessageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoteMessageFragment substitute = (PromoteMessageFragment)target;
    // The fragment must have an arguments bundle here; if the "tabIndex" key is absent, getInt
    // returns 0.
    substitute.tabIndex = substitute.getArguments().getInt("tabIndex");
  }
}
