/*
 * Copies the intent's string extras "houseDetailBeanStr" and "loanBankBeanStr" into
 * houseDetailJson and loanBankJson of a HouseLoanBankActivity when ARouter's inject runs on it.
 * getStringExtra returns null for an absent extra.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseLoanBankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseLoanBankActivity substitute = (HouseLoanBankActivity)target;
    substitute.houseDetailJson = substitute.getIntent().getStringExtra("houseDetailBeanStr");
    substitute.loanBankJson = substitute.getIntent().getStringExtra("loanBankBeanStr");
  }
}
