/*
 * When ARouter injects a BadAssetsDetailsActivity, copies the launching Intent's "id_code" string
 * extra into idCode and its "id" long extra into assetId; assetId keeps its current value when
 * that extra is missing.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BadAssetsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BadAssetsDetailsActivity substitute = (BadAssetsDetailsActivity)target;
    substitute.idCode = substitute.getIntent().getStringExtra("id_code");
    substitute.assetId = substitute.getIntent().getLongExtra("id", substitute.assetId);
  }
}
