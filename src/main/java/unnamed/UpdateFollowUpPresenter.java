/*
 * Loads the options for a customer's follow-up record and saves a filled-in record. Both requests
 * build signed params from the follow id and customer id through the static helpers. Each then
 * subscribes an HttpSubscriber that forwards the outcome to the view if one is attached. Loading
 * reports to showFollowInfo or showLoadError, and saving reports to onSaveSuccess or showError, so
 * the view can tell a failed load from a failed save.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.FollowParamResultBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

/**
 * 添加/修改跟进记录 presenter: the choices (with the record to change, followId above 0) and
 * saving the record.
 */
public class UpdateFollowUpPresenter extends BasePresenter<UpdateFollowUpView> {

    public void loadFollowParam(Context context, long followId, long customerId, boolean isShowLoading) {
        RequestParams params = followParams(context, followId, customerId);
        subscribeRequest(getRetrofitService(AgentApi.class).getFollowParam(AgentApi.followParamUrl, params),
                new HttpSubscriber<FollowParamBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(FollowParamBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().showFollowInfo(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().showLoadError(code, msg);
                    }
                });
    }

    /**
     * result must already hold every pick. saveParams reads the id of step, demand, contact,
     * followStyle and contentType, and a null one throws a NullPointerException before any request
     * is sent.
     */
    public void updateFollow(Context context, long followId, long customerId, FollowParamResultBean result, boolean isShowLoading) {
        RequestParams params = saveParams(context, followId, customerId, result);
        subscribeRequest(getRetrofitService(AgentApi.class).saveFollow(AgentApi.followSaveUrl, params),
                new HttpSubscriber<UpdateRecordBean.ListBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(UpdateRecordBean.ListBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onSaveSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().showError(code, msg);
                    }
                });
    }

    /**
     * sign() comes after every put here and in saveParams, the same order as the other presenters'
     * requests.
     */
    static RequestParams followParams(Context context, long followId, long customerId) {
        RequestParams params = new RequestParams(context, AgentApi.followParamUrl);
        params.put("follow_id", followId);
        params.put("customer_id", customerId);
        params.sign();
        return params;
    }

    /** A follow-up as picked: followId 0 adds one, above 0 changes that one. */
    static RequestParams saveParams(Context context, long followId, long customerId, FollowParamResultBean result) {
        RequestParams params = new RequestParams(context, AgentApi.followSaveUrl);
        params.put("follow_id", followId);
        params.put("customer_id", customerId);
        // Each pick is sent by its id only. The content goes as typed, and the time goes through
        // result.getTime().
        params.put("sales_line_step_id", result.step.id);
        params.put("demand_id", result.demand.id);
        params.put("customer_contact_id", result.contact.id);
        params.put("type_dict_id", result.followStyle.id);
        params.put("content_type", result.contentType.id);
        params.put("content", result.content);
        params.put("fllow_time", result.getTime());
        params.sign();
        return params;
    }
}
