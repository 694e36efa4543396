/*
 * Sends the statistics screens' signed requests and hands each answer to whichever screen is
 * attached, checked by type when the answer arrives. Figures for a day or month go to a
 * ClockInStatisticsView, while the month's calendar, a day's history and a fill-in application go
 * to an IClockInStatisticsView. Because the presenter is typed on Object, a screen that implements
 * neither interface, or no screen at all, turns every callback into a no-op after the subscriber's
 * own handling, and a screen implementing both gets every answer. Each method builds a
 * HttpBaseParamsMap for its endpoint, puts its fields with null texts sent as empty, and signs it
 * last.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.ClockInStatisticsBean;
import cn.lanmevio.module_clock.bean.StatisticsCalendarBean;
import cn.lanmevio.module_clock.bean.StatisticsHistoryBean;

/**
 * Presenter of the statistics: the figures of a day or a month (ClockInStatisticsView), and the
 * month's calendar, a day's records and filling one in (IClockInStatisticsView). Each answer goes to
 * the screen attached when it is of the kind that takes it.
 */
public class ClockInStatisticsPresenter extends BasePresenter<Object> {

    /**
     * mode 1: the day dayOffset days back from today; mode 2: the month dayOffset months back.
     */
    public void requestStatistics(Context context, int mode, int dayOffset, boolean loading) {
        // mode goes as "type" and dayOffset as "offset"; for example, mode 2 with dayOffset 1 asks
        // for the month before this one.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.STATISTICS);
        params.put("type", mode);
        params.put("offset", dayOffset);
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).getStatistics(ClockApi.STATISTICS, params), new HttpSubscriber<ClockInStatisticsBean>(context, loading) {
            @Override
            public void onSuccess(ClockInStatisticsBean result) {
                super.onSuccess(result);
                // instanceof is false for a null view as well, so this one check also covers a
                // detached screen; dayOffset is handed back with the figures so the screen can
                // match an answer to the offset it asked for.
                if (getView() instanceof ClockInStatisticsView) {
                    ((ClockInStatisticsView) getView()).onStatisticsResult(dayOffset, result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() instanceof ClockInStatisticsView) {
                    ((ClockInStatisticsView) getView()).onStatisticsError(code, reason);
                }
            }
        });
    }

    /** The days of a month ("yyyy-MM"), each with how it went. */
    public void getCalendar(Context context, String month, boolean loading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.CALENDAR);
        // A null month goes as an empty "month" field.
        params.put("month", ClockInPresenter.text(month));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).getCalendar(ClockApi.CALENDAR, params), new HttpSubscriber<StatisticsCalendarBean>(context, loading) {
            @Override
            public void onSuccess(StatisticsCalendarBean result) {
                super.onSuccess(result);
                if (getView() instanceof IClockInStatisticsView) {
                    ((IClockInStatisticsView) getView()).onCalendarSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() instanceof IClockInStatisticsView) {
                    ((IClockInStatisticsView) getView()).onCalendarError(code, reason);
                }
            }
        });
    }

    /** A day's ("yyyy-MM-dd") clock-in and clock-out. */
    public void getHistory(Context context, String date, boolean loading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.HISTORY);
        // As with the calendar, a null date goes as an empty field; the answer carries that day's
        // clock-in and clock-out.
        params.put("date", ClockInPresenter.text(date));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).getHistory(ClockApi.HISTORY, params), new HttpSubscriber<StatisticsHistoryBean>(context, loading) {
            @Override
            public void onSuccess(StatisticsHistoryBean result) {
                super.onSuccess(result);
                if (getView() instanceof IClockInStatisticsView) {
                    ((IClockInStatisticsView) getView()).onHistorySuccess(result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() instanceof IClockInStatisticsView) {
                    ((IClockInStatisticsView) getView()).onHistoryError(code, reason);
                }
            }
        });
    }

    /**
     * Applies to fill in the clock-in (type 1) or clock-out (type 2) at the time picked, with the
     * remark, from this place.
     */
    public void submitReplenish(Context context, int type, double lat, double lng, String address, String time, String remark, boolean loading) {
        // Sends the same fields to the same fill endpoint as ClockInPresenter.submitOutside; only
        // the receiving screen differs, here IClockInStatisticsView's onReplenishSuccess or
        // onReplenishError.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ClockApi.FILL);
        params.put("type", type);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("address", ClockInPresenter.text(address));
        params.put("fill_time", ClockInPresenter.text(time));
        params.put("remark", ClockInPresenter.text(remark));
        params.sign();
        subscribeRequest(getRetrofitService(ClockApi.class).fill(ClockApi.FILL, params), new HttpSubscriber<ClockInResultBean>(context, loading) {
            @Override
            public void onSuccess(ClockInResultBean result) {
                super.onSuccess(result);
                if (getView() instanceof IClockInStatisticsView) {
                    ((IClockInStatisticsView) getView()).onReplenishSuccess(result);
                }
            }

            @Override
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (getView() instanceof IClockInStatisticsView) {
                    ((IClockInStatisticsView) getView()).onReplenishError(code, reason);
                }
            }
        });
    }
}
