/*
 * Sends the house detail screen's requests and hands each result to the attached HouseDetailsView.
 * Each public method builds RequestParams for one path, puts that request's fields, calls sign(),
 * gets HouseApi from getRetrofitService, and passes the call with an HttpSubscriber to
 * subscribeRequest. Every callback runs the superclass handler first. Then, unless getView() is
 * null, it reports to one view method; saveShare instead posts an EventBus event. Arguments such
 * as token, from, typeTemp and startTime are not sent. They are only handed back to the view with
 * the result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.lanmevio.common.utils.eventbus.MyShareChangeEvent;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.AppraisalScoreBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;
import cn.lanmevio.module_fast.bean.LoanBankBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 房源详情
 */
 public class HouseDetailPresenter extends BasePresenter<HouseDetailsView> {

    /**
     * Posts phone and code for house_id to /phone/save-elec with type fixed at 2.
     * verifyElecCodeForHouse uses the same path and fields with type 141, and submitElecCode lets
     * the caller choose the type. Success reaches the view as onConsultDialogSubmitted and failure
     * as onSaveFail.
     */
    public void verifyPhoneCode(Context context,long houseId,String phone, String code, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id",houseId);
        params.put("type",2);
        params.put("phone",phone);
        params.put("code",code);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        // The path is written both in the RequestParams and in the api call, and every method
        // repeats it this way, so an endpoint change has to touch both strings.
        subscribeRequest(api.postCommit("/phone/save-elec", params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // The view can be detached by the time the callback runs. getView() is
                        // then null and the result is dropped after the superclass handler has
                        // run. The same guard appears in every callback below that talks to the
                        // view.
                        if (getView() == null) return;
                        getView().onConsultDialogSubmitted();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSaveFail(errorCode, message);
                    }
                });
    }

    /**
     * Sends only house_id. The FollowResultBean is passed unchanged to onFollowResult, and
     * failures go to onFollowFail.
     */
    public void followHouse(Context context,long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/user/follow-super");
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchFollowResult("/user/follow-super", params),
                new HttpSubscriber<FollowResultBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onFollowResult(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onFollowFail(errorCode, message);
                    }
                });
    }

    /**
     * Sends house_id to /house/album-list and passes the PictureBannerBean to onBannerLoaded.
     */
    public void loadHouseAlbum(Context context,long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/house/album-list");
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchPictureBanner("/house/album-list", params),
                new HttpSubscriber<PictureBannerBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(PictureBannerBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onBannerLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // onLoadFail receives the failures of loadHouseAlbum, loadPartnerBanks,
                        // loadXiaoquHouses and loadAppraisalScore alike. The error code and
                        // message are its only clue to which request failed.
                        getView().onLoadFail(errorCode, message);
                    }
                });
    }

    /**
     * Sends a fixed limit of 4 with house_id. The HouseBean goes to onNearbyLoaded and failures to
     * onNearbyFail.
     */
    public void loadSameRangeRecommend(Context context,long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/app/house/same-range-recommend");
        params.put("limit",4);
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouse("/app/house/same-range-recommend", params),
                new HttpSubscriber<HouseBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onNearbyLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onNearbyFail(errorCode, message);
                    }
                });
    }

    public void loadHouseDetails(Context context,long houseId, String agentGuid,boolean hasProgressBar) {
        // Unlike the other requests here, the house goes out under the key id rather than
        // house_id.
        RequestParams params = new RequestParams(context, "/house/info-super");
        params.put("id", houseId);
        // share_agent_id is sent only when agentGuid is non-empty and parses to a positive number.
        // "0" and "-5" are omitted. A non-numeric value is omitted as well.
        if(!TextUtils.isEmpty(agentGuid) && isPositiveNumber(agentGuid)){
            // The original string is sent, not the parsed value. For example, "+7" and "007" both
            // pass the check and go out exactly as written.
            params.put("share_agent_id", agentGuid);
        }
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouseDetails("/house/info-super", params),
                new HttpSubscriber<HouseDetailsBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseDetailsBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onDetailsLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onDetailFail(errorCode, message);
                    }
                });
    }

    /**
     * Long.parseLong throws NumberFormatException for blanks, decimals and values beyond the long
     * range such as "9223372036854775808"; each of these gives false here.
     */
    private static boolean isPositiveNumber(String value) {
        try {
            return Long.parseLong(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * token is not part of the request. It only rides along to onIntroduceLoaded next to the bean.
     */
    public void loadHouseIntroduce(Context context,long houseId, long token, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/house-check/introduce");
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouseIntroduce("/house-check/introduce", params),
                new HttpSubscriber<HouseIntroduceBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseIntroduceBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onIntroduceLoaded(bean,token);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onIntroduceFail(errorCode, message);
                    }
                });
    }

    /**
     * The bank list goes to onLoanBanksLoaded as received; failures go to the shared onLoadFail.
     */
    public void loadPartnerBanks(Context context,long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/api/partner-bank/list");
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchLoanBanks("/api/partner-bank/list", params),
                new HttpSubscriber<List<LoanBankBean>>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(List<LoanBankBean> list) {
                        super.onSuccess(list);
                        if (getView() == null) return;
                        getView().onLoanBanksLoaded(list);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onLoadFail(errorCode, message);
                    }
                });
    }

    /**
     * Asks /house/list-super for page 1 with page size 4 for xiaoqu_id. state_custom_id is sent as
     * the single string "1,2", and guid is sent as no_ids.
     */
    public void loadXiaoquHouses(Context context,long xiaoquId,long guid, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/house/list-super");
        params.put("page",1);
        params.put("pagesize",4);
        params.put("xiaoqu_id",xiaoquId);
        params.put("state_custom_id","1,2");
        params.put("no_ids",guid);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouseByGroup("/house/list-super", params),
                new HttpSubscriber<HouseBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onCommunityHousesLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onLoadFail(errorCode, message);
                    }
                });
    }

    /**
     * Sends house_id only. The AppraisalScoreBean goes to onAppraisalLoaded and failures to the
     * shared onLoadFail.
     */
    public void loadAppraisalScore(Context context,long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/api/house/appraisal-score");
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchAppraisalScore("/api/house/appraisal-score", params),
                new HttpSubscriber<AppraisalScoreBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(AppraisalScoreBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onAppraisalLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onLoadFail(errorCode, message);
                    }
                });
    }

    /**
     * Page 1 with page size 7. It goes through fetchHouseByGroup, the same api method
     * loadXiaoquHouses uses with another path. Results go to onHouseListLoaded and failures to
     * onSimilarHouseFail.
     */
    public void loadSimilarHouses(Context context,long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/house/similar");
        params.put("page",1);
        params.put("pagesize", 7);
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouseByGroup("/house/similar", params),
                new HttpSubscriber<HouseBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onHouseListLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSimilarHouseFail(errorCode, message);
                    }
                });
    }

    /**
     * phone is a long here, while verifyPhoneCode takes it as a String. The fields match
     * HouseListPresenter.sendVerifyCode.
     */
    public void sendPhoneCode(Context context, long phone,boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        params.put("type", "3"); //固定为 3
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.postEvent("/user/sendcode", params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onCodeSent();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onCodeError(errorCode, message);
                    }
                });
    }

    /**
     * The question text and house_id go to /phone/ask-answer through postToggle. Success calls
     * onConsultSubmitted and failure calls onRequestFail.
     */
    public void askQuestion(Context context,String question,long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/phone/ask-answer");
        params.put("question",question);
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.postToggle("/phone/ask-answer", params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onConsultSubmitted();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onRequestFail(errorCode, message);
                    }
                });
    }

    /**
     * Sends a fixed limit of 4 with house_id. The SamePriceHouseListBean goes to onSamePriceLoaded
     * and failures to onSamePriceFail.
     */
    public void loadSamePriceRecommend(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/app/house/same-price-recommend");
        params.put("limit",4);
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchSamePriceHouses("/app/house/same-price-recommend", params),
                new HttpSubscriber<SamePriceHouseListBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(SamePriceHouseListBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onSamePriceLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSamePriceFail(errorCode, message);
                    }
                });
    }

    /**
     * typeTemp and from are not sent, and type is fixed at 141 whatever typeTemp holds. Both come
     * back to onRemindResult together with houseId.
     */
    public void verifyElecCodeForHouse(Context context,int typeTemp,long houseId, String phone, String code, boolean hasProgressBar,int from) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id",houseId);
        params.put("type",141);
        params.put("phone",phone);
        params.put("code",code);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.postCommit("/phone/save-elec", params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        // A null response body ends here without any view call, so neither
                        // onRemindResult nor onVerifyFail runs for it.
                        if (bean == null) return;
                        if (getView() == null) return;
                        getView().onRemindResult(typeTemp, houseId, from);
                    }
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onVerifyFail(errorCode, message);
                    }
                });
    }

    /**
     * Posts through postEvent rather than postCommit. The caller's type is sent as given.
     */
    public void submitElecCode(Context context, long phone, int code,
                               int type, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        // code 0 or -1 sends only phone and type; 1234 adds code as well.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.postEvent("/phone/save-elec", params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // The toast is shown only while the view is attached, since it follows the
                        // null check, and always before onSubmitFail. It uses the context given to
                        // this method.
                        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                        getView().onSubmitFail(errorCode, message);
                    }
                });
    }

    /**
     * Only house_id is sent. from, houseId, the bean and startTime reach onRemindUpdated in that
     * order.
     */
    public void loadRemindInfo(Context context, int from,final long houseId, boolean hasProgressBar,
                               final int startTime) {
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouseRemind("/house/remind-super", params),
                new HttpSubscriber<HouseRemindBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onRemindUpdated(from,houseId,bean,startTime);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onRemindFail(errorCode, message);
                    }
                });
    }

    public void saveShare(Context context, int type, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "/app/user/save-share");
        // A houseId of 0 or less returns before any request is made, so no event is posted either.
        // The RequestParams built just above is discarded.
        if (houseId <= 0) {
            return;
        }
        // comefrom is fixed at 6. type is sent as entity_type and houseId as entity_id.
        params.put("comefrom", 6);
        params.put("entity_type",type);
        params.put("entity_id",houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.postRecord("/app/user/save-share", params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // Posted on the default EventBus without checking getView(), so
                        // subscribers receive it even when this presenter's view is detached.
                        EventBus.getDefault().post(new MyShareChangeEvent.MyHouseShareChangeEvent());
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // A failure gets only the superclass handling; neither the view nor the
                        // event bus is told.
                        super.onFail(errorCode, message);
                    }
                });
    }

}
