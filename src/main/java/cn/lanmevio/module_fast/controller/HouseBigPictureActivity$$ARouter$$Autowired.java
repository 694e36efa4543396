/*
 * Copies launch extras from the HouseBigPictureActivity Intent into its fields when ARouter
 * injection runs on it; each string field is overwritten outright, so an absent extra leaves that
 * field null.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseBigPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseBigPictureActivity substitute = (HouseBigPictureActivity)target;
    substitute.imHouseData = substitute.getIntent().getStringExtra("imHouseData");
    substitute.houseName = substitute.getIntent().getStringExtra("houseName");
    // A missing int extra falls back to the field's current value, which is 0 unless it was set
    // beforehand.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.data = substitute.getIntent().getStringExtra("data");
    substitute.agent = substitute.getIntent().getStringExtra("agent");
    substitute.share = substitute.getIntent().getStringExtra("share");
    substitute.houseDetailsBeanData = substitute.getIntent().getStringExtra("houseDetailsBeanData");
  }
}
