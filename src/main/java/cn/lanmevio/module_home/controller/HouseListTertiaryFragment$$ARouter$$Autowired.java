/*
 * Copies the communityId and feature ints from the target fragment's argument Bundle into its
 * fields, and looks up ARouter's SerializationService.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseListTertiaryFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseListTertiaryFragment substitute = (HouseListTertiaryFragment)target;
    // The fragment must have arguments set before injection. A key missing from the Bundle yields
    // 0.
    substitute.communityId = substitute.getArguments().getInt("communityId");
    substitute.feature = substitute.getArguments().getInt("feature");
  }
}
