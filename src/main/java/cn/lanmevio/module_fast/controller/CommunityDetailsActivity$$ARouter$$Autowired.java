/*
 * Fills CommunityDetailsActivity's routed fields from its launching Intent: the "id" extra goes
 * into communityId and "house_id" into houseId. If an extra is absent, the field keeps the value
 * it already holds.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityDetailsActivity substitute = (CommunityDetailsActivity)target;
    substitute.communityId = substitute.getIntent().getLongExtra("id", substitute.communityId);
    substitute.houseId = substitute.getIntent().getLongExtra("house_id", substitute.houseId);
  }
}
