/*
 * Fills FactListFragment's factType from the int stored under "type" in the fragment's arguments,
 * after looking up ARouter's SerializationService; it needs an arguments Bundle to be set.
 */
package cn.lanmevio.module_fact.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactListFragment substitute = (FactListFragment)target;
    substitute.factType = substitute.getArguments().getInt("type");
  }
}
