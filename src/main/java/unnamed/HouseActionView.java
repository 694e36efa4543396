package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * 我的服务 house lists (chatted, visited, consulted): what HouseActionPresenter reports.
 */
public interface HouseActionView extends ActionListener {

    void onHouseListSuccess(HouseItemBean bean);

    void onHouseListFailure(int type, String msg);

    // one removed, all cleared
    void onCancelSuccess(long houseId);

    void onCancelFailure(int type, String msg);

    void onClearHouseListSuccess();

    void onClearHouseListFailure(int type, String msg);

    void onSendCodeSuccess();

    void onSendCodeFailure(int type, String msg);

    // a phone left for a house (its row), or from the banner
    void onSavePhoneSuccess(long houseId, int position);

    void onRemindFailure(int type, String msg);

    void onSavePhoneCodeSuccess();

    void onSavePhoneCodeFailure(int type, String msg);

    // 房源提醒 set or cancelled; a failure after a phone was left (from > 0)
    void onRemindSuccess(long houseId, HouseRemindBean remindBean, int from);

    void onSavePhoneFailure(int type, String msg, long houseId, int from);
}
