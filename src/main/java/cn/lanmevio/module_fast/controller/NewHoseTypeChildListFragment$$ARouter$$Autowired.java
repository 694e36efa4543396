/*
 * ARouter calls this injector through inject(this) in the fragment's onCreate. It copies the "id"
 * and "room" route arguments from the fragment's arguments Bundle into its fields.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewHoseTypeChildListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewHoseTypeChildListFragment substitute = (NewHoseTypeChildListFragment)target;
    // getArguments must not be null here; a missing "id" gives 0 and a missing "room" gives null.
    substitute.id = substitute.getArguments().getLong("id");
    substitute.room = substitute.getArguments().getString("room");
  }
}
