/*
 * Puts the launching Intent's extras onto the activity's fields by key, so the ids, type and hint
 * match what the route was opened with.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies route extras into the activity's fields. It runs from ARouter.inject in onCreate.
 */
public class DueDiligenceEditActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DueDiligenceEditActivity substitute = (DueDiligenceEditActivity)target;
    // Each numeric field passes its current value as the fallback, so an absent key leaves it
    // unchanged (0 for a fresh activity).
    substitute.parentId = substitute.getIntent().getLongExtra("parent_id", substitute.parentId);
    substitute.houseId = substitute.getIntent().getLongExtra("house_id", substitute.houseId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Unlike the numeric extras, hint has no fallback: when the key is absent it becomes null.
    substitute.hint = substitute.getIntent().getStringExtra("hint");
  }
}
