/*
 * ARouter injector for HouseListActivity that copies communityId, type, feature and sort from the
 * launching intent.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class HouseListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseListActivity substitute = (HouseListActivity)target;
    // Each int extra falls back to the field's current value, 0 by default, when the extra is
    // absent.
    substitute.communityId = substitute.getIntent().getIntExtra("communityId", substitute.communityId);
    // type is read as a serializable extra with an unchecked cast, so it becomes null when the
    // extra is missing.
    substitute.type = (ArrayList<java.lang.Integer>) substitute.getIntent().getSerializableExtra("type");
    substitute.feature = substitute.getIntent().getIntExtra("feature", substitute.feature);
    substitute.sort = substitute.getIntent().getIntExtra("sort", substitute.sort);
  }
}
