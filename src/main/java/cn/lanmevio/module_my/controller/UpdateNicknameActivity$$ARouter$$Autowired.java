/*
 * Fills UpdateNicknameActivity's nickName field from the launch intent's string extra. It runs
 * when the activity calls ARouter.getInstance().inject(this), which must happen before the field
 * is read.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateNicknameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateNicknameActivity substitute = (UpdateNicknameActivity)target;
    // If the intent has no "nickName" extra, getStringExtra returns null and the field becomes
    // null.
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
  }
}
