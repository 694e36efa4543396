/*
 * Copies the parent_id, house_id and post_type extras from the launching Intent into an
 * UploadMaterialActivity's fields, using each field's current value as the default when an extra
 * is absent.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadMaterialActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an UploadMaterialActivity; any other type fails this cast with
    // ClassCastException.
    UploadMaterialActivity substitute = (UploadMaterialActivity)target;
    substitute.parentId = substitute.getIntent().getLongExtra("parent_id", substitute.parentId);
    substitute.houseId = substitute.getIntent().getLongExtra("house_id", substitute.houseId);
    substitute.postType = substitute.getIntent().getIntExtra("post_type", substitute.postType);
  }
}
