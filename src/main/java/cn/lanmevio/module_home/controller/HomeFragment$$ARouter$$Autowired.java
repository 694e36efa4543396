/*
 * Copies the "isFirst" boolean from a HomeFragment's arguments Bundle into its field when ARouter
 * injection runs, after first fetching the router's SerializationService into a field.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFragment substitute = (HomeFragment)target;
    substitute.isFirst = substitute.getArguments().getBoolean("isFirst");
  }
}
