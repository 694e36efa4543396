/*
 * Copies the fragment's routing arguments from its argument Bundle into its @Autowired fields,
 * looking each one up by the field's own name. autoLoanRatio is read as an int and every other
 * field as a string.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReferenceDownPaymentContentFragment$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReferenceDownPaymentContentFragment substitute = (ReferenceDownPaymentContentFragment) target;
        // getArguments() must not be null here, or this line throws. A string key that is absent
        // gives null, and an absent autoLoanRatio gives 0.
        substitute.type = substitute.getArguments().getString("type");
        substitute.loanAmount = substitute.getArguments().getString("loanAmount");
        substitute.loanTermYears = substitute.getArguments().getString("loanTermYears");
        substitute.annualInterestRate = substitute.getArguments().getString("annualInterestRate");
        substitute.repaymentMethod = substitute.getArguments().getString("repaymentMethod");
        substitute.houseId = substitute.getArguments().getString("houseId");
        substitute.houseData = substitute.getArguments().getString("houseData");
        substitute.share_agent_id = substitute.getArguments().getString("share_agent_id");
        substitute.autoLoanRatio = substitute.getArguments().getInt("autoLoanRatio");
    }
}
