/*
 * Copies the "title" string extra from a PromoteMessageListActivity's launching intent into its
 * title field when ARouter injection runs on that activity.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromoteMessageListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoteMessageListActivity substitute = (PromoteMessageListActivity)target;
    // getStringExtra returns null when the launching intent carries no "title" extra, so title can
    // end up null.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
