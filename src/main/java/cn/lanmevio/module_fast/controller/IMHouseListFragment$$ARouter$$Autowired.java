/*
 * Copies the "hintTitle" argument into IMHouseListFragment when ARouter injects into it, after
 * fetching ARouter's SerializationService.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IMHouseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IMHouseListFragment that has an arguments bundle, otherwise the cast
    // or the getString call throws.
    IMHouseListFragment substitute = (IMHouseListFragment)target;
    substitute.hintTitle = substitute.getArguments().getString("hintTitle");
  }
}
