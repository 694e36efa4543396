package unnamed;

import cn.lanmevio.module_clock.bean.ClockInFeedbackBean;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.ServiceTimeBean;

import com.baidu.location.BDLocation;

/**
 * The clock-in map (ClockInMapActivity).
 */
public interface IClockInMapView {

    void onServiceTimeError(int retCode, String errMsg);

    void onServiceTimeSuccess(int retCode, ServiceTimeBean data);

    void onClockInHomeError(int retCode, String errMsg);

    void onClockInError(int retCode, String errMsg);

    void onFeedbackError(int retCode, String errMsg);

    /** The day's clock-ins, with the place one is at and its description. */
    void onClockInHomeSuccess(ClockInHomeBean data, BDLocation location, String address);

    void onFeedbackSuccess(ClockInFeedbackBean data);

    /** retCode is the clock taken: 1 clock-in, 2 clock-out. */
    void onClockInSuccess(int retCode, ClockInResultBean data);
}
