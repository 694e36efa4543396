/*
 * Copies a MyServiceHouseFragment's routed values out of its arguments Bundle into its fields,
 * each looked up under a key equal to the field name. The fragment must already have arguments
 * set, because getArguments() is dereferenced directly.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyServiceHouseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyServiceHouseFragment substitute = (MyServiceHouseFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
    substitute.url = substitute.getArguments().getString("url");
    substitute.clearUrl = substitute.getArguments().getString("clearUrl");
    substitute.cancelUrl = substitute.getArguments().getString("cancelUrl");
    
  }
}
