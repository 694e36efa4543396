package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import java.util.List;

/**
 * What SubwayHouseListPresenter reports to the hot commercial houses page (SubwayHouseListActivity):
 * the houses, a house's reminder toggled (its id and the section it was asked with), the code sent,
 * the phone left for a house (its id and row); each failure with the server's code and message.
 */
public interface SubwayHouseListView {

    /** The verification code could not be sent. */
    void onSubmitPhoneFailed(int code, String msg);

    void showLoading();

    /** The phone left for help finding a house was taken. */
    void onSubmitPhoneSuccess();

    void onHouseListFailed(int code, String msg);

    /** The houses (the whole list). */
    void onHouseListResult(List<HouseItemBean.ListBean> results);

    /** The reminder could not be toggled; section as it was asked for. */
    void onSubmitPhoneWithCodeFailed(int code, String msg, long houseId, int section);

    /** The house's reminder was set (type 1) or cancelled (type 2); section as it was asked for. */
    void onHouseRemindResult(long houseId, HouseRemindBean bean, int section);

    /** The phone left for a house was refused. */
    void onRequestFailed(int code, String msg);

    void onHouseRemindFailed(int code, String msg);

    /** The phone left for a house was taken; section is the house's row. */
    void onSubmitPhoneWithCodeSuccess(long houseId, int section);
}
