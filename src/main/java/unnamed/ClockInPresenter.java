/*
 * Builds and sends the clock-in page's signed requests and routes each answer to one
 * ClockInHomeView callback: loadHome to onHomeLoaded or onDataError, submitLocation to
 * onServiceTime or onSignError, submitClock to onClockResult or onSubmitError, and submitOutside
 * to onReplenishSuccess or onRepairError. Each method fills a HttpBaseParamsMap for its endpoint
 * and signs it after the last field. It then subscribes an HttpSubscriber that runs its own
 * handling before passing the result on, and only when a screen is attached. text() is the shared
 * rule, also used by the map and statistics presenters, that turns a null text into an empty
 * field.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.ServiceTimeBean;

import com.baidu.location.BDLocation;

/**
 * Presenter of the clock-in page: the day's clock-ins, the server's time, clocking in and out,
 * and applying to fill in a clock-in.
 */
public class ClockInPresenter extends BasePresenter<ClockInHomeView> {

    public void loadHome(Context context, String date, boolean loading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.HOME);
        // The request carries the date through text(), so a null date goes as "", while the date
        // handed back to onHomeLoaded is the one given, so null stays null there.
        params.put("date", text(date));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).getHome(ClockApi.HOME, params), new HttpSubscriber<ClockInHomeBean>(context, loading) {
            @Override
            public void onSuccess(ClockInHomeBean result) {
                // super.onSuccess runs first; the screen then hears of it only if getView() is not
                // null, otherwise the answer is dropped.
                super.onSuccess(result);
                if (getView() != null) {
                    getView().onHomeLoaded(result, date);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() != null) {
                    getView().onDataError(code, reason);
                }
            }
        });
    }

    /**
     * Asks the server's time for a clock-in at this place (the dialogs show it).
     */
    public void submitLocation(Context context, BDLocation location, boolean loading) {
        // No position is put in the request: only the signed endpoint goes out, and the location
        // travels in the closure to onServiceTime beside the server's time.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.SERVICE_TIME);
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).getServiceTime(ClockApi.SERVICE_TIME, params), new HttpSubscriber<ServiceTimeBean>(context, loading) {
            @Override
            public void onSuccess(ServiceTimeBean result) {
                super.onSuccess(result);
                if (getView() != null) {
                    getView().onServiceTime(location, result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() != null) {
                    getView().onSignError(code, reason);
                }
            }
        });
    }

    /**
     * Clocks in (index 1) or out (index 2) at this place on the date shown.
     */
    public void submitClock(Context context, int index, double lat, double lng, String address, String remark, String date, boolean loading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.CLOCK);
        // index is both the "type" field and the value handed back to onClockResult, so the screen
        // can tell a clock-in (1) from a clock-out (2).
        params.put("type", index);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", text(address));
        params.put("remark", text(remark));
        params.put("date", text(date));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).clockIn(ClockApi.CLOCK, params), new HttpSubscriber<ClockInResultBean>(context, loading) {
            @Override
            public void onSuccess(ClockInResultBean result) {
                super.onSuccess(result);
                if (getView() != null) {
                    getView().onClockResult(index, result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() != null) {
                    getView().onSubmitError(code, reason);
                }
            }
        });
    }

    /**
     * Applies to fill in the clock-in (index 1) or clock-out (index 2) at the time picked, with the
     * remark, from this place.
     */
    public void submitOutside(Context context, int index, double lat, double lng, String address, String time, String remark, boolean loading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.FILL);
        params.put("type", index);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", text(address));
        // The picked time goes as "fill_time"; like every text here, null becomes an empty field
        // rather than being left out.
        params.put("fill_time", text(time));
        params.put("remark", text(remark));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).fill(ClockApi.FILL, params), new HttpSubscriber<ClockInResultBean>(context, loading) {
            @Override
            public void onSuccess(ClockInResultBean result) {
                super.onSuccess(result);
                if (getView() != null) {
                    getView().onReplenishSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() != null) {
                    getView().onRepairError(code, reason);
                }
            }
        });
    }

    /** A form field has no null: an absent text goes as empty. */
    static String text(String value) {
        // Example: text(null) gives "", text("") gives "", and any other value, including one of
        // only spaces, comes back unchanged.
        return value == null ? "" : value;
    }
}
