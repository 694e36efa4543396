/*
 * Copies the launching intent's extras into the fields of the HouseVideoDetailActivity passed as
 * target, matching each field to its extra key ("id" fills houseId, "mHouseState" fills
 * houseState). Each int field keeps its current value when its extra is absent, while each String
 * field becomes null.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a HouseVideoDetailActivity.
    HouseVideoDetailActivity substitute = (HouseVideoDetailActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("id");
    substitute.inPosition = substitute.getIntent().getIntExtra("inPosition", substitute.inPosition);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.houseState = substitute.getIntent().getIntExtra("mHouseState", substitute.houseState);
    substitute.pageNum = substitute.getIntent().getIntExtra("pageNum", substitute.pageNum);
    substitute.imHouseData = substitute.getIntent().getStringExtra("imHouseData");
    substitute.houseName = substitute.getIntent().getStringExtra("houseName");
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.data = substitute.getIntent().getStringExtra("data");
    substitute.agent = substitute.getIntent().getStringExtra("agent");
    substitute.share = substitute.getIntent().getStringExtra("share");
  }
}
