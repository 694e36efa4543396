/*
 * On ARouter injection, copies the "typeIndex" int extra from the SearchActivity's launching
 * Intent into its typeIndex field. If the extra is absent, the field keeps its current value.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.typeIndex = substitute.getIntent().getIntExtra("typeIndex", substitute.typeIndex);
  }
}
