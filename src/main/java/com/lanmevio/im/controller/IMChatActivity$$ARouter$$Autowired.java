/*
 * Copies the launch intent's extras into IMChatActivity's routed fields, reading each extra under
 * a key equal to the field name. IMChatActivity.onCreate triggers it through
 * ARouter.getInstance().inject.
 */
package com.lanmevio.im.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class IMChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMChatActivity substitute = (IMChatActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.extraText = substitute.getIntent().getStringExtra("extraText");
    substitute.fallback = substitute.getIntent().getStringExtra("fallback");
    substitute.scene = substitute.getIntent().getStringExtra("scene");
    substitute.houseData = (ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("houseData");
    substitute.receiverId = substitute.getIntent().getStringExtra("receiverId");
    substitute.receiverHeadUrl = substitute.getIntent().getStringExtra("receiverHeadUrl");
    // A missing extra keeps the field's current value, which is 0 for a new activity, while the
    // String and list reads above yield null instead.
    substitute.flagOfSessionStart = substitute.getIntent().getIntExtra("flagOfSessionStart", substitute.flagOfSessionStart);
  }
}
