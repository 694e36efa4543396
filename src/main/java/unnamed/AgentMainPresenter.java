/*
 * Drives the agent page. Each public method builds RequestParams for one AgentApi path, adds its
 * fields, signs them and subscribes the matching Retrofit call with an HttpSubscriber. Every
 * callback first lets HttpSubscriber's own onSuccess or onFail run. It then reports to the view
 * only while getView() is non-null, so an answer that arrives with no view attached is dropped.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.bean.AgentFollowBean;
import cn.lanmevio.module_my.bean.AgentMainAskBean;
import cn.lanmevio.module_my.bean.AgentMainInfoBean;

/**
 * 经纪人主页 presenter. Each request reports to its own view callbacks, so one section can fail
 * while the others still show.
 */
public class AgentMainPresenter extends BasePresenter<AgentMainView> {

    /**
     * 经纪人信息
     */
    public void getAgentInfo(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.agentInfoUrl);
        params.put("id", id);
        // sign() is called last in each method here, after every put, so the signature is built
        // from the full field set; a field put afterwards would not be part of what sign() saw.
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getAgentInfo(AgentApi.agentInfoUrl, params),
                new HttpSubscriber<AgentMainInfoBean>(context, isShowLoading) {
                    // super.onSuccess runs before the view callback in every subscriber of this
                    // class, so HttpSubscriber's own handling always comes first.
                    @Override
                    public void onSuccess(AgentMainInfoBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onAgentInfo(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onAgentInfoError(code, msg);
                    }
                });
    }

    /**
     * 经纪人熟悉的房源（第一页）
     */
    public void getAgentHouses(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.agentHouseUrl);
        params.put("id", id);
        // Only the first page of 10 houses is requested. The method takes no page argument, so
        // loading further pages needs another method.
        params.put("page", 1);
        params.put("pagesize", 10);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getAgentHouses(AgentApi.agentHouseUrl, params),
                new HttpSubscriber<HouseBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HouseBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onAgentHouses(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onAgentHousesError(code, msg);
                    }
                });
    }

    /**
     * 经纪人的回答（第一页）
     */
    public void getAgentAsks(Context context, long id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.agentAskUrl);
        params.put("id", id);
        params.put("page", 1);
        params.put("pagesize", 10);
        // Same first page of 10 as getAgentHouses, plus a fixed ordertype value that is sent as
        // given.
        params.put("ordertype", 3);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getAgentAsks(AgentApi.agentAskUrl, params),
                new HttpSubscriber<AgentMainAskBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(AgentMainAskBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onAgentAsks(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onAgentAsksError(code, msg);
                    }
                });
    }

    /**
     * 关注/取关经纪人：the answer tells the new state.
     */
    public void followAgent(Context context, String id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.agentFollowUrl);
        // Unlike the other requests, the agent id arrives as a String and is sent as given.
        params.put("id", id);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).followAgent(AgentApi.agentFollowUrl, params),
                new HttpSubscriber<AgentFollowBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(AgentFollowBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onFollowAgent(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onFollowAgentError(code, msg);
                    }
                });
    }

    /**
     * 设置/取消房源提醒. position comes back to the view with the answer.
     */
    public void setHouseRemind(Context context, long houseId, boolean isShowLoading, int position) {
        RequestParams params = new RequestParams(context, AgentApi.houseRemindUrl);
        params.put("house_id", houseId);
        params.sign();
        // houseId and position are captured by the subscriber, so the view learns which house and
        // list row an answer belongs to even when several requests are in flight. The error
        // callback gets neither value.
        subscribeRequest(getRetrofitService(AgentApi.class).setHouseRemind(AgentApi.houseRemindUrl, params),
                new HttpSubscriber<HouseRemindBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HouseRemindBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onHouseRemind(houseId, data, position);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onHouseRemindError(code, msg);
                    }
                });
    }

    /**
     * 发送短信验证码到留下的手机号
     */
    public void submitPhone(Context context, long phone, boolean isShowLoading) {
        // The answer carries no data, so this uses the untyped post call; the phone is sent as a
        // long.
        RequestParams params = new RequestParams(context, AgentApi.sendCodeUrl);
        params.put("phone", phone);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).post(AgentApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // Success only means the code was sent. The data is not read, and the
                        // phone is not passed back.
                        if (getView() != null) getView().onVerifyCodeSent();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onSubmitPhoneError(code, msg);
                    }
                });
    }

    /**
     * 留下联系方式（拍卖中的房源）: the phone with its SMS code ("0" for the user's own phone).
     */
    public void submitHousePhone(Context context, long houseId, String phone, String code, boolean isShowLoading, int position) {
        // Here the phone is a String, not a long as in submitPhone, and the SMS code goes with it.
        // Both success and failure return houseId and position so the view can update the matching
        // list row.
        RequestParams params = new RequestParams(context, AgentApi.savePhoneElecUrl);
        params.put("house_id", houseId);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).post(AgentApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onSubmitHousePhoneSuccess(houseId, position);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onSubmitHousePhoneError(code, msg, houseId, position);
                    }
                });
    }

    /**
     * 分享记录: entity_type tells what was shared (105 an agent's page).
     */
    public void reportShare(Context context, int type, long id, boolean isShowLoading) {
        // Reports a share: type goes out as entity_type and id as entity_id, with comefrom fixed.
        RequestParams params = new RequestParams(context, AgentApi.saveShareUrl);
        params.put("comefrom", 6);
        params.put("entity_type", type);
        params.put("entity_id", id);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).post(AgentApi.saveShareUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    // Only failure is handled. Success falls to HttpSubscriber's default
                    // onSuccess, and the view hears nothing.
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onReportShareError(code, msg);
                    }
                });
    }
}
