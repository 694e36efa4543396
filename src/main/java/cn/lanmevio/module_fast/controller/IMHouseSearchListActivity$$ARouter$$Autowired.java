/*
 * Fills the search-list activity's @Autowired field when ARouter.inject runs on it. The target is
 * cast to that activity, and its hintTitle is read from the launching Intent's "hintTitle" string
 * extra, which is null when absent.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IMHouseSearchListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMHouseSearchListActivity substitute = (IMHouseSearchListActivity)target;
    substitute.hintTitle = substitute.getIntent().getStringExtra("hintTitle");

  }
}
