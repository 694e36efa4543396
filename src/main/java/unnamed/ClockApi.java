/*
 * Retrofit interface for the clock-in requests. Each method is a form-encoded POST whose target is
 * its @Url argument, normally one of the path constants, and whose fields come from the map. Each
 * returns a Flowable of HttpBean wrapping its result bean, and clockIn and fill share
 * ClockInResultBean.
 */
package unnamed;

import cn.lanmevio.module_clock.bean.ClockInFeedbackBean;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.ClockInStatisticsBean;
import cn.lanmevio.module_clock.bean.ServiceTimeBean;
import cn.lanmevio.module_clock.bean.StatisticsCalendarBean;
import cn.lanmevio.module_clock.bean.StatisticsHistoryBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The clock-in requests (考勤打卡). The presenters pass the path with the signed parameters.
 */
public interface ClockApi {

    String HOME = "/api/clock-in/home";
    String SERVICE_TIME = "/api/clock-in/service-time";
    String CLOCK = "/api/clock-in/clock";
    String FILL = "/api/clock-in/fill";
    String FEEDBACK = "/api/clock-in/feedback";
    String STATISTICS = "/api/clock-in/statistics";
    String CALENDAR = "/api/clock-in/calendar";
    String HISTORY = "/api/clock-in/history";

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ClockInHomeBean>> getHome(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ServiceTimeBean>> getServiceTime(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ClockInResultBean>> clockIn(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ClockInResultBean>> fill(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ClockInFeedbackBean>> feedback(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ClockInStatisticsBean>> getStatistics(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<StatisticsCalendarBean>> getCalendar(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<StatisticsHistoryBean>> getHistory(@Url String url, @FieldMap Map<String, Object> params);
}
