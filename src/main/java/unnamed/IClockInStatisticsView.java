/*
 * Three requests report here in pairs: the month's calendar, the clock-in history and a replenish
 * request. Each success carries its bean, and each error carries retCode and a message.
 */
package unnamed;

import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.StatisticsCalendarBean;
import cn.lanmevio.module_clock.bean.StatisticsHistoryBean;

/**
 * The month's calendar of clock-ins (ClockInStatisticsDetailsActivity).
 */
public interface IClockInStatisticsView {

    void onCalendarError(int retCode, String errMsg);

    void onHistoryError(int retCode, String errMsg);

    void onReplenishError(int retCode, String errMsg);

    void onCalendarSuccess(StatisticsCalendarBean data);

    void onHistorySuccess(StatisticsHistoryBean data);

    void onReplenishSuccess(ClockInResultBean data);
}
