/*
 * The activity's onCreate calls this injector through ARouter before asking for tabs. It reads the
 * "id" long extra from the intent into NewHoseTypeListActivity.id and keeps the field's current
 * value, 0 by default, when the extra is absent.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewHoseTypeListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewHoseTypeListActivity substitute = (NewHoseTypeListActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
