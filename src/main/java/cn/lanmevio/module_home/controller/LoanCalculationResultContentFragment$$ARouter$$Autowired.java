/*
 * Copies the navigation arguments from the fragment's argument Bundle into its @Autowired fields.
 * The fragment triggers this through ARouter's inject call in onCreate, so the fields are filled
 * before onCreateView and later lifecycle steps read them.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoanCalculationResultContentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must already have an arguments Bundle; getArguments() is dereferenced on every
    // following line.
    LoanCalculationResultContentFragment substitute = (LoanCalculationResultContentFragment)target;
    // Each key must match what the caller put in the Bundle, and several keys are snake_case while
    // the fields are camelCase. A missing string key leaves its field null.
    substitute.type = substitute.getArguments().getString("type");
    substitute.loanAmount = substitute.getArguments().getString("loanAmount");
    substitute.loanTermYears = substitute.getArguments().getString("loanTermYears");
    substitute.annualInterestRate = substitute.getArguments().getString("annualInterestRate");
    substitute.repaymentMethod = substitute.getArguments().getString("repaymentMethod");
    substitute.houseId = substitute.getArguments().getString("house_id");
    substitute.shareAgentId = substitute.getArguments().getString("share_agent_id");
    substitute.isFirstHouse = substitute.getArguments().getString("is_first_house");
    // Bundle.getInt returns 0 when auto_loan_ratio is absent.
    substitute.autoLoanRatio = substitute.getArguments().getInt("auto_loan_ratio");
    substitute.loanRatio = substitute.getArguments().getString("loan_ratio");
  }
}
