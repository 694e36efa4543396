/*
 * Copies the "title", "id" and "state" intent extras into HouseAllActivity when ARouter injects
 * it. A missing "id" keeps estateId's current value, while a missing "title" or "state" sets that
 * field to null.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class HouseAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseAllActivity substitute = (HouseAllActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.estateId = substitute.getIntent().getLongExtra("id", substitute.estateId);
    // The serializable extra is cast to an integer list without element checks.
    substitute.states = (ArrayList<Integer>)substitute.getIntent().getSerializableExtra("state");
  }
}
