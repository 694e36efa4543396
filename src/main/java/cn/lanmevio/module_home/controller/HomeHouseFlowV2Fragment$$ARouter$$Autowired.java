/*
 * Copies the route arguments into a HomeHouseFlowV2Fragment when ARouter injects it. The "type"
 * string becomes flowType and "menuParamsResult" becomes menuParamsJson, both read from the
 * fragment's argument bundle, which must be set.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeHouseFlowV2Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeHouseFlowV2Fragment substitute = (HomeHouseFlowV2Fragment)target;
    substitute.flowType = substitute.getArguments().getString("type");
    substitute.menuParamsJson = substitute.getArguments().getString("menuParamsResult");
  }
}
