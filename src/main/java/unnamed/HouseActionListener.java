/*
 * Callback contract for three house requests (house list, multi-condition data, remind setting),
 * each reporting either a loaded result or a failure code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;

public interface HouseActionListener extends ActionListener {
    void onHouseListFailed(int code, String msg);

    void onConditionsFailed(int code, String msg);

    void onHouseListLoaded(HouseBean bean);

    void onConditionsLoaded(MultiConditionBean multiConditionBean);

    void onRemindFailed(int code, String msg);

    /**
     * Carries the houseId with the result so the caller can tell which house the reminder applies
     * to.
     */
    void onRemindSet(long houseId, HouseRemindBean houseRemindBean);
}
