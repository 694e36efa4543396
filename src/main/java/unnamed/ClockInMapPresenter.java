/*
 * Sends three signed form requests for the clock-in map and hands each answer to the attached
 * IClockInMapView: the day's clock-ins at the current position, a clock-in or clock-out there, and
 * a remark that the place found is not where one is. Every request follows the same path. It
 * builds a HttpBaseParamsMap for the endpoint, puts the fields with absent texts sent as empty
 * through ClockInPresenter.text, and signs it. It then subscribes an HttpSubscriber whose success
 * and failure both run the subscriber's own handling first and reach the screen only if one is
 * attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_clock.bean.ClockInFeedbackBean;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_clock.bean.ClockInResultBean;

import com.baidu.location.BDLocation;

/**
 * Presenter of the clock-in map: the day's clock-ins for the place one is at (sent, so that the
 * one to do tells whether it is outside the range), clocking in or out
 * there, and feedback on the place.
 */
public class ClockInMapPresenter extends BasePresenter<IClockInMapView> {

    /**
     * location must not be null, since its latitude and longitude are read at once. The same
     * object is kept for the answer, so the place description handed to the screen is read when
     * the answer arrives, not when the request is sent.
     */
    public void getClockInHome(Context context, BDLocation location, String date, boolean loading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.HOME);
        params.put("date", ClockInPresenter.text(date));
        params.put("lat", location.getLatitude());
        params.put("lng", location.getLongitude());
        // sign() runs after the last put, so every field is in the map when it is signed.
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).getHome(ClockApi.HOME, params), new HttpSubscriber<ClockInHomeBean>(context, loading) {
            @Override
            public void onSuccess(ClockInHomeBean result) {
                super.onSuccess(result);
                // If no screen is attached by the time the answer comes, the result is dropped
                // after super's handling.
                if (getView() != null) {
                    getView().onClockInHomeSuccess(result, location, location.getLocationDescribe());
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() != null) {
                    getView().onClockInHomeError(code, reason);
                }
            }
        });
    }

    /**
     * Clocks in (shiftType 1) or out (2) today at this place.
     */
    public void clockIn(Context context, int shiftType, double lat, double lng, String address, String remark, boolean loading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.CLOCK);
        // shiftType goes as "type" and is handed back unchanged with the result, so the screen
        // knows whether 1 (in) or 2 (out) went through; unlike ClockInPresenter.submitClock, no
        // date is sent.
        params.put("type", shiftType);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", ClockInPresenter.text(address));
        params.put("remark", ClockInPresenter.text(remark));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).clockIn(ClockApi.CLOCK, params), new HttpSubscriber<ClockInResultBean>(context, loading) {
            @Override
            public void onSuccess(ClockInResultBean result) {
                super.onSuccess(result);
                if (getView() != null) {
                    getView().onClockInSuccess(shiftType, result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() != null) {
                    getView().onClockInError(code, reason);
                }
            }
        });
    }

    /**
     * Tells that the place found is not where one is, with a remark.
     */
    public void submitFeedback(Context context, double lat, double lng, String address, String remark, boolean loading) {
        // Sends the position and address with the remark; the answer goes as a ClockInFeedbackBean
        // to onFeedbackSuccess, and a failure's code and reason go unchanged to onFeedbackError.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.FEEDBACK);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", ClockInPresenter.text(address));
        params.put("remark", ClockInPresenter.text(remark));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).feedback(ClockApi.FEEDBACK, params), new HttpSubscriber<ClockInFeedbackBean>(context, loading) {
            @Override
            public void onSuccess(ClockInFeedbackBean result) {
                super.onSuccess(result);
                if (getView() != null) {
                    getView().onFeedbackSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() != null) {
                    getView().onFeedbackError(code, reason);
                }
            }
        });
    }
}
