package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * 拍卖经理熟悉的房源: what HouseFamiliarPresenter reports.
 */
public interface HouseFamiliarView extends ActionListener {

    void showHouses(HouseBean data);

    void onHousesError(int code, String message);

    // 房源提醒 set or cancelled (authenticated > 0: after a phone was left for the agent)
    void onRemindResult(long id, HouseRemindBean bean, int authenticated);

    void onAuctionResult(int code, String message, long id, int authenticated);

    // 验证码已发送
    void showLoading();

    void onSendCodeFailed(int code, String message);

    // a phone left for an auctioned house
    void onRemindSubmitted(long id, int remindType);

    void onAuctionError(int code, String message);

    // a phone left from the list's banner
    void onPhoneConfirmed();

    void onRemindError(int code, String message);
}
