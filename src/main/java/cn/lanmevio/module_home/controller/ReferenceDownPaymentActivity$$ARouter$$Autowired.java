/*
 * Copies the seven string extras of the launching intent into the matching fields of a
 * ReferenceDownPaymentActivity when its onCreate calls ARouter's inject. The key share_agent_id
 * goes into shareAgentId and every other key into the field of the same name; an absent extra
 * leaves its field null.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReferenceDownPaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a ReferenceDownPaymentActivity, or this cast throws ClassCastException.
    ReferenceDownPaymentActivity substitute = (ReferenceDownPaymentActivity)target;
    substitute.loanAmount = substitute.getIntent().getStringExtra("loanAmount");
    substitute.loanTermYears = substitute.getIntent().getStringExtra("loanTermYears");
    substitute.annualInterestRate = substitute.getIntent().getStringExtra("annualInterestRate");
    substitute.repaymentMethod = substitute.getIntent().getStringExtra("repaymentMethod");
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.houseData = substitute.getIntent().getStringExtra("houseData");
    substitute.shareAgentId = substitute.getIntent().getStringExtra("share_agent_id");
  }
}
