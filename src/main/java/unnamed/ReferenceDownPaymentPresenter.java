/*
 * Makes four requests for a reference down payment page through its own nested Retrofit interface:
 * the detail, the loan wiki list, a verification code, and a left phone number. Each method builds
 * HttpBaseParamsMap with a path constant, puts "" in place of null strings, calls sign() after the
 * last put, and subscribes with an HttpSubscriber whose callbacks reach the view only while it is
 * attached. The same constant serves as the params path and as the @Url, so the two never differ.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_home.bean.DownPaymentDetailResultBean;
import cn.lanmevio.module_home.bean.LoanWikiBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 参考首付Presenter
 */
public class ReferenceDownPaymentPresenter extends BasePresenter<ReferenceDownPaymentView> {

    /**
     * Relative paths, with one form-POST method for each result type; post is shared by the code
     * and phone requests, whose result body is not used.
     */
    public interface IReferenceDownPaymentAPI {

        String DOWN_PAYMENT_DETAIL_URL = "api/loan/down-payment-detail";
        String LOAN_WIKI_LIST_URL = "api/loan/wiki-list";
        String SEND_CODE_URL = "user/sendcode";
        String SAVE_ELEC_URL = "phone/save-elec";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<DownPaymentDetailResultBean>> getDownPaymentDetail(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<List<LoanWikiBean>>> getLoanWikiList(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> post(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * Gets the service from getRetrofitService on every call; this class keeps no instance of it.
     */
    public IReferenceDownPaymentAPI api() {
        return getRetrofitService(IReferenceDownPaymentAPI.class);
    }

    /**
     * 参考首付详情：type 为购房资质（"1" 首套，"0" 二套）；autoLoanRatio 为 1 时由资质定贷款比例，否则按 loanRatio
     */
    @SuppressWarnings("unchecked")
    public void getDownPaymentDetail(Context context, String houseId, String shareAgentId, String type, int autoLoanRatio, String loanRatio, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IReferenceDownPaymentAPI.DOWN_PAYMENT_DETAIL_URL);
        // A null string becomes "", so the field is still sent and the map holds no null value,
        // which Retrofit's @FieldMap would reject; houseId null gives house_id="".
        params.put("house_id", houseId == null ? "" : houseId);
        params.put("share_agent_id", shareAgentId == null ? "" : shareAgentId);
        // The qualification goes to the server as is_first_house.
        params.put("is_first_house", type == null ? "" : type);
        params.put("auto_loan_ratio", autoLoanRatio);
        // loan_ratio is always sent, even when autoLoanRatio is 1.
        params.put("loan_ratio", loanRatio == null ? "" : loanRatio);
        // Every field is put before sign(), the order each request in this class keeps.
        params.sign();
        subscribeRequest(api().getDownPaymentDetail(IReferenceDownPaymentAPI.DOWN_PAYMENT_DETAIL_URL, params),
                new HttpSubscriber<DownPaymentDetailResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(DownPaymentDetailResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onDownPaymentDetail(bean);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        if (getView() == null) return;
                        getView().onDownPaymentDetailError(errCode, errMsg);
                    }
                });
    }

    /**
     * 贷款百科列表
     */
    @SuppressWarnings("unchecked")
    public void getLoanWikiList(Context context, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IReferenceDownPaymentAPI.LOAN_WIKI_LIST_URL);
        // The wiki list sends only the base parameters.
        params.sign();
        subscribeRequest(api().getLoanWikiList(IReferenceDownPaymentAPI.LOAN_WIKI_LIST_URL, params),
                new HttpSubscriber<List<LoanWikiBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<LoanWikiBean> list) {
                        super.onSuccess(list);
                        if (getView() == null) return;
                        getView().onLoanWikiList(list);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        if (getView() == null) return;
                        getView().onLoanWikiError(errCode, errMsg);
                    }
                });
    }

    /**
     * 发送验证码
     */
    @SuppressWarnings("unchecked")
    public void sendVerifyCode(Context context, long phone, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IReferenceDownPaymentAPI.SEND_CODE_URL);
        params.put("phone", phone);
        // The same phone and type fields as RecentlyHouseListPresenter.sendVerifyCode; unlike that
        // method, success here reaches the view through onSendCodeSuccess.
        params.put("type", "3");
        params.sign();
        // The response body is not read; only success or failure matters.
        subscribeRequest(api().post(IReferenceDownPaymentAPI.SEND_CODE_URL, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (getView() == null) return;
                        getView().onSendCodeSuccess();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        if (getView() == null) return;
                        getView().onSendCodeError(errCode, errMsg);
                    }
                });
    }

    /**
     * 留电：拍卖中的房源，拍卖经理回电介绍
     */
    @SuppressWarnings("unchecked")
    public void submitPhone(Context context, long houseId, String phone, String code, boolean isShowLoading, int requestCode) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IReferenceDownPaymentAPI.SAVE_ELEC_URL);
        params.put("house_id", houseId);
        // Type 141 is the same value that RecentlyHouseListPresenter.submitContact sends for a
        // left phone number.
        params.put("type", 141);
        // Phone and code get the same null-to-"" guard as the detail fields.
        params.put("phone", phone == null ? "" : phone);
        params.put("code", code == null ? "" : code);
        params.sign();
        subscribeRequest(api().post(IReferenceDownPaymentAPI.SAVE_ELEC_URL, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (getView() == null) return;
                        // requestCode and houseId come back unchanged so the view can tell which
                        // form this answers.
                        getView().onSubmitPhoneSuccess(requestCode, houseId);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        if (getView() == null) return;
                        // Failures go to the view after HttpSubscriber's own handling.
                        getView().onSubmitPhoneError(errCode, errMsg);
                    }
                });
    }
}
