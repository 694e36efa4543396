/*
 * Copies the launching Intent's "data" string extra into CollateralListActivity.json; a missing
 * extra leaves json null.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollateralListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollateralListActivity substitute = (CollateralListActivity)target;
    substitute.json = substitute.getIntent().getStringExtra("data");
  }
}
