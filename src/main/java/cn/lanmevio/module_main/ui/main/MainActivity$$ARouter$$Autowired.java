/*
 * Copies five extras of MainActivity's current intent into its fields, with "push_type" going to
 * pushType. On a new intent MainActivity sets type to TAB_HOME before injecting, so a missing
 * "type" falls back to home.
 */
package cn.lanmevio.module_main.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // Each field keeps its current value when the intent has no extra of that name.
    substitute.isFirst = substitute.getIntent().getBooleanExtra("isFirst", substitute.isFirst);
    substitute.pushType = substitute.getIntent().getIntExtra("push_type", substitute.pushType);
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // url is read from the extras bundle, and kept as it is when the intent has no extras at all.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
