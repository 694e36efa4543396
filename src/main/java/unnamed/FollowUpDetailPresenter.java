/*
 * Loads and saves the data of the write-follow-up screen through AgentApi: customer detail, the
 * first page of records, the option lists for a follow-up, the save, and on-demand lookups of a
 * phone number or WeChat id. The option and save requests take their params from
 * UpdateFollowUpPresenter helpers, and the rest are built and signed here. Every answer reaches
 * IFollowUpDetailView only while getView() is non-null. The three contact lookups share
 * requestValue, which chooses the WeChat or phone callbacks by comparing the URL, and hand the
 * caller's param back unchanged so the view can tell which lookup answered.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.CustomerDetailBean;
import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.FollowParamResultBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

import java.util.Map;

/**
 * 写跟进 presenter.
 */
public class FollowUpDetailPresenter extends BasePresenter<IFollowUpDetailView> {

    /**
     * Customer detail, keyed by id code and agent id; failure passes the server's code and message
     * to onCustomerDetailError.
     */
    public void requestCustomerDetail(Context context, String idCode, String agentId, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.customerDetailUrl);
        params.put("id_code", idCode);
        params.put("agent_id", agentId);
        // In every request built in this class, all fields are put before sign() is called.
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getCustomerDetail(AgentApi.customerDetailUrl, params),
                new HttpSubscriber<CustomerDetailBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CustomerDetailBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onCustomerDetail(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onCustomerDetailError(code, msg);
                    }
                });
    }

    /** The last follow-ups (first page) with their total. */
    public void requestFollowRecords(Context context, long customerId, boolean isShowLoading) {
        // Always asks for page 1 with a page size of 10, so only the first ten records reach this
        // view; FollowUpListPresenter takes a page number for the later pages.
        RequestParams params = new RequestParams(context, AgentApi.followListUrl);
        params.put("customer_id", customerId);
        params.put("page", 1);
        params.put("pagesize", 10);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getFollowRecords(AgentApi.followListUrl, params),
                new HttpSubscriber<UpdateRecordBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(UpdateRecordBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onFollowRecords(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onFollowRecordsError(code, msg);
                    }
                });
    }

    /** The choices of a follow-up; followId 0 for a new one. */
    public void requestFollowParams(Context context, long followId, long customerId, boolean isShowLoading) {
        // The parameter building is shared with UpdateFollowUpPresenter through its static
        // followParams, so both presenters send the same fields for the same ids.
        RequestParams params = UpdateFollowUpPresenter.followParams(context, followId, customerId);
        subscribeRequest(getRetrofitService(AgentApi.class).getFollowParam(AgentApi.followParamUrl, params),
                new HttpSubscriber<FollowParamBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(FollowParamBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onFollowParams(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onFollowParamsError(code, msg);
                    }
                });
    }

    /**
     * The server answers a save with the saved record as an UpdateRecordBean.ListBean, not with
     * the whole list.
     */
    public void saveFollowUp(Context context, long followId, long customerId, FollowParamResultBean result, boolean isShowLoading) {
        // The form's FollowParamResultBean is turned into request fields by
        // UpdateFollowUpPresenter.saveParams.
        RequestParams params = UpdateFollowUpPresenter.saveParams(context, followId, customerId, result);
        subscribeRequest(getRetrofitService(AgentApi.class).saveFollow(AgentApi.followSaveUrl, params),
                new HttpSubscriber<UpdateRecordBean.ListBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(UpdateRecordBean.ListBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onFollowUpSaved(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onSaveFollowUpError(code, msg);
                    }
                });
    }

    /**
     * param is not sent to the server; it only comes back with the answer so the caller can match
     * the reply to its request.
     */
    public void requestPhone(Context context, String idCode, int param, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.customerPhoneUrl);
        params.put("id_code", idCode);
        params.sign();
        requestValue(context, AgentApi.customerPhoneUrl, params, param, isShowLoading);
    }

    /**
     * Same as requestPhone but with the WeChat URL, and that URL makes requestValue use the WeChat
     * callbacks.
     */
    public void requestWechat(Context context, String idCode, int param, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.customerWechatUrl);
        params.put("id_code", idCode);
        params.sign();
        requestValue(context, AgentApi.customerWechatUrl, params, param, isShowLoading);
    }

    /**
     * A contact's phone is keyed by contact id and customer id. Its URL is not the WeChat one, so
     * the answer arrives through onPhoneResult, as the customer's own phone does.
     */
    public void requestContactPhone(Context context, String contactId, long customerId, int param, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.contactPhoneUrl);
        params.put("contact_id", contactId);
        params.put("customer_id", customerId);
        params.sign();
        requestValue(context, AgentApi.contactPhoneUrl, params, param, isShowLoading);
    }

    /**
     * Shared by the three lookups. It expects a map with name and value keys, and a missing key
     * reaches the view as null.
     */
    private void requestValue(Context context, String url, RequestParams params, int param, boolean isShowLoading) {
        // Decided once and captured by the subscriber; any URL other than customerWechatUrl counts
        // as a phone lookup. Example: requestContactPhone passes contactPhoneUrl, so wechat is
        // false and onPhoneResult or onPhoneError fires.
        boolean wechat = AgentApi.customerWechatUrl.equals(url);
        subscribeRequest(getRetrofitService(AgentApi.class).getContactValue(url, params),
                new HttpSubscriber<Map<String, String>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        super.onSuccess(data);
                        // A null map on success is not reported at all, neither as a result nor as
                        // an error.
                        if (getView() == null || data == null) return;
                        if (wechat) getView().onWechatResult(data.get("name"), param, data.get("value"));
                        else getView().onPhoneResult(data.get("name"), param, data.get("value"));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() == null) return;
                        if (wechat) getView().onWechatError(code, msg);
                        else getView().onPhoneError(code, msg);
                    }
                });
    }
}
