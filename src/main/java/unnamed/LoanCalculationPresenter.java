/*
 * Posts one of two loan calculations to the server and hands the repayment schedule, or the error,
 * to the LoanCalculationView. getLoanCalculation sends the loan amount, term, rate and repayment
 * method. getHouseLoanCalculation sends a house, the sharing agent, the first-house flag and the
 * loan ratio. Both methods sign their params and finish in request, which uses one Retrofit call
 * with the URL passed in.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_home.bean.LoanCalculationResultListBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 房贷计算结果Presenter：按输入的贷款条件，或按房源（首套/二套、贷款比例）计算还款计划
 */
public class LoanCalculationPresenter extends BasePresenter<LoanCalculationView> {

    public interface ILoanCalculationAPI {

        String LOAN_CALCULATION_URL = "api/loan/calculate";
        String HOUSE_LOAN_CALCULATION_URL = "api/loan/house-calculate";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<LoanCalculationResultListBean>> calculate(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * 按贷款金额（万元）、年限、年利率计算；type 为还款方式（"2" 等额本息，"1" 等额本金）
     */
    @SuppressWarnings("unchecked")
    public void getLoanCalculation(Context context, String loanAmount, String loanTermYears, String annualInterestRate, String type, boolean isShowLoading, boolean isRefresh) {
        // The params map is built for the same URL that request posts to, and sign() runs only
        // after every field has been put.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ILoanCalculationAPI.LOAN_CALCULATION_URL);
        params.put("loan_amount", loanAmount);
        params.put("loan_term_years", loanTermYears);
        params.put("annual_interest_rate", annualInterestRate);
        params.put("repayment_method", type);
        params.sign();
        request(context, ILoanCalculationAPI.LOAN_CALCULATION_URL, params, isShowLoading);
    }

    /**
     * 按房源计算：首套/二套，自动贷款比例或所选贷款比例
     */
    @SuppressWarnings("unchecked")
    public void getHouseLoanCalculation(Context context, String houseId, String shareAgentId, String type, String isFirstHouse, int autoLoanRatio, String loanRatio, boolean isShowLoading, boolean isRefresh) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ILoanCalculationAPI.HOUSE_LOAN_CALCULATION_URL);
        params.put("house_id", houseId);
        // Null shareAgentId, isFirstHouse and loanRatio are replaced with empty strings before
        // they are put. autoLoanRatio is an int, so it always has a value.
        params.put("share_agent_id", shareAgentId == null ? "" : shareAgentId);
        params.put("repayment_method", type);
        params.put("is_first_house", isFirstHouse == null ? "" : isFirstHouse);
        params.put("auto_loan_ratio", autoLoanRatio);
        params.put("loan_ratio", loanRatio == null ? "" : loanRatio);
        params.sign();
        request(context, ILoanCalculationAPI.HOUSE_LOAN_CALCULATION_URL, params, isShowLoading);
    }

    /**
     * Both public methods end here, so the view gets showResult or onLoadFailed in the same way
     * for either calculation.
     */
    private void request(Context context, String url, Map<String, Object> params, boolean isShowLoading) {
        subscribeRequest(getRetrofitService(ILoanCalculationAPI.class).calculate(url, params),
                new HttpSubscriber<LoanCalculationResultListBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(LoanCalculationResultListBean bean) {
                        // super runs before the view check, so HttpSubscriber's own handling still
                        // happens after the page has detached.
                        super.onSuccess(bean);
                        // With no view there is no page to update, and the result is dropped.
                        if (getView() == null) return;
                        getView().showResult(bean);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The failure follows the same order: the subscriber's handling runs
                        // first, and the page gets the code and message only if it is still
                        // attached.
                        super.onFail(errCode, errMsg);
                        if (getView() == null) return;
                        getView().onLoadFailed(errCode, errMsg);
                    }
                });
    }
}
