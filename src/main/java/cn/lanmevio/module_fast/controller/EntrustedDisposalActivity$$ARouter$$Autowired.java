/*
 * Copies the integer intent extra "comeRoute" into the activity's comeRoute field during ARouter
 * injection; when the extra is absent the field keeps its current value, because that value is
 * passed as the default.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EntrustedDisposalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntrustedDisposalActivity substitute = (EntrustedDisposalActivity)target;
    substitute.comeRoute = substitute.getIntent().getIntExtra("comeRoute", substitute.comeRoute);
  }
}
