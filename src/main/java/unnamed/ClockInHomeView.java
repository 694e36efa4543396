package unnamed;

import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.ServiceTimeBean;

import com.baidu.location.BDLocation;

/**
 * The clock-in page (ClockInHomeFragment).
 */
public interface ClockInHomeView {

    /** The day's clock-ins, for the date asked for. */
    void onHomeLoaded(ClockInHomeBean homeBean, String date);

    /** The server's time, with the place it was asked from. */
    void onServiceTime(BDLocation bdLocation, ServiceTimeBean serviceTimeBean);

    /** A clock-in (index 1) or clock-out (index 2) was taken. */
    void onClockResult(int index, ClockInResultBean resultBean);

    /** An application to fill in a clock-in was taken. */
    void onReplenishSuccess(ClockInResultBean resultBean);

    /** Loading the day failed (1000: no network). */
    void onDataError(int code, String message);

    /** The fill-in application failed. */
    void onRepairError(int code, String message);

    /** The clock-in failed. */
    void onSubmitError(int code, String message);

    /** The server's time could not be had. */
    void onSignError(int code, String message);
}
