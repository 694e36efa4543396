package unnamed;

import cn.lanmevio.module_clock.bean.ClockInStatisticsBean;

/**
 * The statistics page (ClockInStatisticsFragment).
 */
public interface ClockInStatisticsView {

    /** The figures of the day (or month) dayOffset back from today's. */
    void onStatisticsResult(int dayOffset, ClockInStatisticsBean response);

    void onStatisticsError(int errorCode, String errorMsg);
}
