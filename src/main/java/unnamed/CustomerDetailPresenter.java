/*
 * Presenter for the customer details screen. Each load builds signed RequestParams for an AgentApi
 * URL and subscribes through subscribeRequest. When the request ends, the result goes to the view
 * only if one is still attached. The four customer value loads share loadValue, and they and
 * loadContactPhone all pass through request. request picks the view method by comparing the URL,
 * so any URL other than WeChat, QQ and landline (phone and contact phone included) lands in
 * showPhone or showSaveError.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.CustomerDetailBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

import java.util.Map;

/**
 * 客户详情 presenter. The customer's phone, WeChat, QQ and landline (and a contact's phone) are
 * hidden until asked for one by one; each answer is {"name", "value"}, name being whose it is.
 */
public class CustomerDetailPresenter extends BasePresenter<CustomerDetailView> {

    public void loadCustomerDetail(Context context, String idCode, String agentId, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.customerDetailUrl);
        params.put("id_code", idCode);
        params.put("agent_id", agentId);
        // Each load here puts every parameter before calling sign; keep new parameters above it.
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getCustomerDetail(AgentApi.customerDetailUrl, params),
                new HttpSubscriber<CustomerDetailBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CustomerDetailBean data) {
                        super.onSuccess(data);
                        // getView may be null once the screen has gone, so results that arrive
                        // late are dropped.
                        if (getView() != null) getView().showDetail(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Any failure of the detail itself goes to showErrorAndExit, whatever the
                        // code.
                        if (getView() != null) getView().showErrorAndExit(code, msg);
                    }
                });
    }

    public void loadUpdateRecords(Context context, long customerId, int page, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.followListUrl);
        params.put("customer_id", customerId);
        params.put("page", page);
        // Fixed page size of 10 records.
        params.put("pagesize", 10);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getFollowRecords(AgentApi.followListUrl, params),
                new HttpSubscriber<UpdateRecordBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(UpdateRecordBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().showUpdateRecords(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() == null) return;
                        // A failing page above 1 goes to onRefreshError, and page 1 or lower to
                        // showLoadError; e.g. a failing page 3 calls onRefreshError.
                        if (page > 1) getView().onRefreshError(code, msg);
                        else getView().showLoadError(code, msg);
                    }
                });
    }

    public void loadPhone(Context context, String idCode, int type, boolean isShowLoading) {
        loadValue(context, AgentApi.customerPhoneUrl, idCode, type, isShowLoading);
    }

    public void loadWechat(Context context, String idCode, int type, boolean isShowLoading) {
        loadValue(context, AgentApi.customerWechatUrl, idCode, type, isShowLoading);
    }

    public void loadQq(Context context, String idCode, int type, boolean isShowLoading) {
        loadValue(context, AgentApi.customerQqUrl, idCode, type, isShowLoading);
    }

    public void loadTelephone(Context context, String idCode, int type, boolean isShowLoading) {
        loadValue(context, AgentApi.customerTelUrl, idCode, type, isShowLoading);
    }

    public void loadContactPhone(Context context, String contactId, long customerId, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.contactPhoneUrl);
        params.put("contact_id", contactId);
        params.put("customer_id", customerId);
        params.sign();
        // contactPhoneUrl matches none of the WeChat, QQ or landline checks in request, so its
        // answer goes to showPhone and its failure to showSaveError.
        request(context, AgentApi.contactPhoneUrl, params, type, isShowLoading);
    }

    /**
     * Common path of the four customer value loads: only id_code is sent, and url later tells
     * request which view method to call.
     */
    private void loadValue(Context context, String url, String idCode, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, url);
        params.put("id_code", idCode);
        params.sign();
        request(context, url, params, type, isShowLoading);
    }

    /**
     * type is not sent to the server; it only travels back to the view with the answer.
     */
    private void request(Context context, String url, RequestParams params, int type, boolean isShowLoading) {
        subscribeRequest(getRetrofitService(AgentApi.class).getContactValue(url, params),
                new HttpSubscriber<Map<String, String>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        super.onSuccess(data);
                        // A null body reaches the view as nothing at all, not even as an error.
                        if (getView() == null || data == null) return;
                        String name = data.get("name");
                        String value = data.get("value");
                        // String equality on the URL picks the callback; e.g. customerQqUrl calls
                        // showQq(name, type, value), and any URL that matches none of these calls
                        // showPhone.
                        if (url.equals(AgentApi.customerWechatUrl)) {
                            getView().showWechat(name, type, value);
                        } else if (url.equals(AgentApi.customerQqUrl)) {
                            getView().showQq(name, type, value);
                        } else if (url.equals(AgentApi.customerTelUrl)) {
                            getView().showTelephone(name, type, value);
                        } else {
                            getView().showPhone(name, type, value);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() == null) return;
                        // WeChat and QQ failures go to showUpdateError, landline failures to
                        // showDeleteError, and every other URL to showSaveError.
                        if (url.equals(AgentApi.customerWechatUrl) || url.equals(AgentApi.customerQqUrl)) {
                            getView().showUpdateError(code, msg);
                        } else if (url.equals(AgentApi.customerTelUrl)) {
                            getView().showDeleteError(code, msg);
                        } else {
                            getView().showSaveError(code, msg);
                        }
                    }
                });
    }
}
