/*
 * Fetches the loan calculator's share content with a signed request that adds no fields of its
 * own. The ShareBean, or the error code and message, is passed to the LoanCalculatorView.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_home.bean.ShareBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 房贷计算器Presenter
 */
public class LoanCalculatorPresenter extends BasePresenter<LoanCalculatorView> {

    public interface ILoanCalculatorAPI {

        String SHARE_URL = "api/loan/calculator-share";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<ShareBean>> getShareInfo(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * 获取计算器分享内容
     */
    @SuppressWarnings("unchecked")
    public void getShareInfo(Context context, boolean isShowLoading) {
        // No request fields are put before sign(); the map is built only from the context and
        // SHARE_URL.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ILoanCalculatorAPI.SHARE_URL);
        params.sign();
        subscribeRequest(getRetrofitService(ILoanCalculatorAPI.class).getShareInfo(ILoanCalculatorAPI.SHARE_URL, params),
                new HttpSubscriber<ShareBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(ShareBean bean) {
                        // super runs first and the view check comes after, so a detached page
                        // drops the result while HttpSubscriber's handling still runs.
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onShareInfoLoaded(bean);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The same order applies to failures. Nothing is retried; the page gets
                        // the code and message to show.
                        super.onFail(errCode, errMsg);
                        if (getView() == null) return;
                        getView().onRequestError(errCode, errMsg);
                    }
                });
    }
}
