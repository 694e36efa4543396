/*
 * Copies the router-supplied fragment arguments "type" and "menuParamsResult" into
 * HomeHouseV2Fragment's houseType and menuParams. The fragment calls this through ARouter inject
 * in onCreate, before it issues any list request.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeHouseV2Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeHouseV2Fragment substitute = (HomeHouseV2Fragment)target;
    substitute.houseType = substitute.getArguments().getString("type");
    substitute.menuParams = substitute.getArguments().getString("menuParamsResult");
  }
}
