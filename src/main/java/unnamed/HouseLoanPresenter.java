package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.HouseLoanBean;

/**
 * 房贷计算器
 */
public class HouseLoanPresenter extends BasePresenter<HouseLoanView> {

    /**
     * Loads the loan estimate of one house: its basics, the first and second home loans and the
     * agent. A reply after the screen has gone is dropped.
     */
    public void loadLoanInfo(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, HouseApi.loanCalculatorUrl);
        params.put("house_id", houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouseLoan(HouseApi.loanCalculatorUrl, params),
                new HttpSubscriber<HouseLoanBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseLoanBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showLoanBean(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showError(errorCode, message);
                    }
                });
    }
}
