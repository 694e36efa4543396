/*
 * Copies the launching intent's extras into the activity's fields when ARouter injects it. It
 * reads three strings by key and the int "index", which falls back to the field's current value
 * when the extra is absent.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewHouseBigPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewHouseBigPictureActivity substitute = (NewHouseBigPictureActivity)target;
    substitute.titleJson = substitute.getIntent().getStringExtra("titleData");
    substitute.listJson = substitute.getIntent().getStringExtra("listData");
    // Passing the field as default leaves index as it was, zero unless set earlier, when no extra
    // is sent.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
