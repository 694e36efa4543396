/*
 * Fetches ARouter's SerializationService into a field, then casts the target to HomeV2Fragment and
 * copies the "isFirst" boolean from its arguments into fistCome.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeV2Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeV2Fragment substitute = (HomeV2Fragment)target;
    substitute.fistCome = substitute.getArguments().getBoolean("isFirst");
  }
}
