/*
 * Fills BadAssetsListFragment's paramJson from the "data" argument and type from the "type"
 * argument when ARouter inject runs; the fragment's arguments Bundle must be non-null by then.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BadAssetsListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BadAssetsListFragment substitute = (BadAssetsListFragment)target;
    substitute.paramJson = substitute.getArguments().getString("data");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
