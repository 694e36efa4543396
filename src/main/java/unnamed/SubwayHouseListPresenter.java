/*
 * Issues four separate requests for the hot commercial houses page and reports each outcome to the
 * attached SubwayHouseListView. Every method follows the same order: build RequestParams for a
 * path, put the fields, sign, then subscribe to the ApiService call for the same path. The house
 * id and section passed in are captured by the callbacks and handed back untouched, so the view
 * can find the row a response belongs to. Every view call is skipped once the view is detached.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import java.util.List;

/**
 * Presenter of the hot commercial houses page (SubwayHouseListActivity): the houses, a house's
 * reminder, the code sent and the phone left for a house.
 */
public class SubwayHouseListPresenter extends BasePresenter<SubwayHouseListView> {

    /**
     * 热门商办房源
     */
    public void requestHouseList(Context context, boolean isShowLoading) {
        // The path appears twice, in the map and as the request URL; keep both in step when
        // editing.
        RequestParams params = new RequestParams(context, "api/house/get-subway-house");
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).getHouseListItems("api/house/get-subway-house", params),
                new HttpSubscriber<List<HouseItemBean.ListBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<HouseItemBean.ListBean> list) {
                        super.onSuccess(list);
                        // A response can arrive after the page has detached its view; the base
                        // subscriber still runs first, then the result is dropped.
                        if (null == getView()) return;
                        getView().onHouseListResult(list);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().onHouseListFailed(errorCode, message);
                    }
                });
    }

    /**
     * 设置/取消房源提醒；section 原样交回
     */
    public void setHouseRemind(Context context, long houseId, boolean showProgress, int section) {
        RequestParams params = new RequestParams(context, "house/remind-super");
        // The house id goes in before sign(), like every field in this class.
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).fetchHouseRemind("house/remind-super", params),
                new HttpSubscriber<HouseRemindBean>(context, showProgress) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        getView().onHouseRemindResult(houseId, bean, section);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().onSubmitPhoneWithCodeFailed(errorCode, message, houseId, section);
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void submitPhone(Context context, long phone, boolean showProgress) {
        RequestParams params = new RequestParams(context, "user/sendcode");
        params.put("phone", phone);
        // type is sent as the string "3", while submitPhoneWithCode sends its type as the integer
        // 141.
        params.put("type", "3");
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).sendCode("user/sendcode", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        // The failure message is shown as a toast with the caller's context, only
                        // while a view is attached and before the view is told.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        getView().onSubmitPhoneFailed(errorCode, message);
                    }
                });
    }

    /**
     * 提交手机号（房源咨询）；section 原样交回
     */
    public void submitPhoneWithCode(Context context, long houseId, String phone, String code, boolean showProgress, int section) {
        // Phone and code arrive as strings, unlike submitPhone, whose phone is a long.
        RequestParams params = new RequestParams(context, "phone/save-elec");
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).saveElec("phone/save-elec", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (null == getView()) return;
                        // Only the id and row are passed on; the response body is not inspected.
                        getView().onSubmitPhoneWithCodeSuccess(houseId, section);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().onRequestFailed(errorCode, message);
                    }
                });
    }
}
