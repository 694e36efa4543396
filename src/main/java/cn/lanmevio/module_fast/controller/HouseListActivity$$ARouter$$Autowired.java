/*
 * Copies the extras of the Intent that launched HouseListActivity into its @Autowired fields when
 * ARouter's inject is called on it. The two integer fields keep their current value when their
 * extra is absent.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class HouseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseListActivity substitute = (HouseListActivity)target;
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);

    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);

    // The list and sort extras are read directly, so a missing key leaves the field null. The keys
    // are shorter than the field names: "type" fills typeList, "area" fills areaList, and so on.
    substitute.typeList = (ArrayList)substitute.getIntent().getSerializableExtra("type");

    substitute.areaList = (ArrayList)substitute.getIntent().getSerializableExtra("area");

    substitute.conditionList = (ArrayList)substitute.getIntent().getSerializableExtra("condition");

    substitute.stageList = (ArrayList)substitute.getIntent().getSerializableExtra("stage");

    substitute.featureList = (ArrayList)substitute.getIntent().getSerializableExtra("feature");

    substitute.sort = substitute.getIntent().getStringExtra("sort");
  }
}
