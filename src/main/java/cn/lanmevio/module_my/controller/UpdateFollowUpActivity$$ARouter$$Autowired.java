/*
 * Fills UpdateFollowUpActivity's autowired fields from its launch Intent: followId and customerId
 * as longs, and operationType as an int read from the "type" extra. Each field's current value is
 * passed as the default, so a missing extra leaves that field unchanged.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateFollowUpActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UpdateFollowUpActivity substitute = (UpdateFollowUpActivity)target;
        substitute.followId = substitute.getIntent().getLongExtra("followId", substitute.followId);
        substitute.customerId = substitute.getIntent().getLongExtra("customerId", substitute.customerId);
        substitute.operationType = substitute.getIntent().getIntExtra("type", substitute.operationType);
    }
}
