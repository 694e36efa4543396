/*
 * Copies the launch Intent's extras into the activity's @Autowired fields when ARouter injects it.
 * Every field except autoLoanRatio is read as a string extra under its key, so a missing key
 * leaves that field null.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoanCalculationResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoanCalculationResultActivity substitute = (LoanCalculationResultActivity)target;
    substitute.loanAmount = substitute.getIntent().getStringExtra("loanAmount");
    substitute.loanTermYears = substitute.getIntent().getStringExtra("loanTermYears");
    substitute.annualInterestRate = substitute.getIntent().getStringExtra("annualInterestRate");
    substitute.repaymentMethod = substitute.getIntent().getStringExtra("repaymentMethod");
    substitute.houseId = substitute.getIntent().getStringExtra("house_id");
    substitute.houseData = substitute.getIntent().getStringExtra("houseData");
    substitute.shareAgentId = substitute.getIntent().getStringExtra("share_agent_id");
    substitute.isFirstHouse = substitute.getIntent().getStringExtra("is_first_house");
    // getIntExtra returns its default when the key is absent, so autoLoanRatio keeps its current
    // value (0 on a fresh instance) instead of being reset.
    substitute.autoLoanRatio = substitute.getIntent().getIntExtra("auto_loan_ratio", substitute.autoLoanRatio);
    substitute.loanRatio = substitute.getIntent().getStringExtra("loan_ratio");
  }
}
