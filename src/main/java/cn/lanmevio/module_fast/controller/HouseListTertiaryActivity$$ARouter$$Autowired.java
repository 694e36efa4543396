/*
 * Fills HouseListTertiaryActivity's @Autowired fields from its launch Intent when ARouter's inject
 * runs. The "type" extra goes into tertiaryType, and both integers keep their current value when
 * absent. The two lists are read as serializables and are null when their keys are missing.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class HouseListTertiaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseListTertiaryActivity substitute = (HouseListTertiaryActivity)target;
    substitute.tertiaryType = substitute.getIntent().getIntExtra("type", substitute.tertiaryType);

    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);

    substitute.conditionList = (ArrayList)substitute.getIntent().getSerializableExtra("condition");

    substitute.featureList = (ArrayList)substitute.getIntent().getSerializableExtra("feature");
  }
}
