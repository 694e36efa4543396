package unnamed;

import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MeetHouseResultBean;

/**
 * 走访小区 (the houses seen on each visit with an agent): what MeetHousePresenter reports.
 */
public interface MeetHouseView extends ActionListener {

    void onListLoaded(MeetHouseResultBean data);

    void onListLoadFailed(int errorCode, String errorMessage);

    // all cleared
    void onEmptyList();

    void onOperationFailed(int errorCode, String errorMessage);

    // one removed
    void onItemRemoved(long id);

    void onCancelFailed(int errorCode, String errorMessage);

    // the code sent
    void onLoading();

    void onSendCodeFailed(int errorCode, String errorMessage);

    // a phone left from the banner
    void onSubmitSuccess();

    void onSubmitFailed(int errorCode, String errorMessage);

    // a phone left for a house (its row)
    void onMeetSuccess(long houseId, int position);

    void onError(int errorCode, String errorMessage);

    // 房源提醒 set or cancelled; a failure after a phone was left (type > 0)
    void onRemindResult(long houseId, HouseRemindBean data, int type);

    void onMeetFailed(int errorCode, String errorMessage, long houseId, int position);
}
