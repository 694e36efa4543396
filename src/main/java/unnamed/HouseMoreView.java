package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * What HouseMorePresenter reports to the list of more houses (HouseMoreActivity): similar houses,
 * houses nearby, a community's houses. Each failure comes with the server's code and message.
 */
public interface HouseMoreView extends ActionListener {

    /** A page of houses. */
    void showHouseList(HouseBean list);

    /** The page could not be loaded; 1000 means no network. */
    void onLoadError(int errorCode, String msg);

    /** The verification code was sent. */
    void onCodeSent();

    /** The verification code could not be sent: the countdown starts over. */
    void onSendCodeFailed(int errorCode, String msg);

    /** The phone left for a house was taken; position is the house's row. */
    void onUnfollowResult(long houseId, int position);

    /** The phone left for a house was refused. */
    void onFollowError(int errorCode, String msg);

    /** The phone left for help finding a house was taken. */
    void onSubmitSuccess();

    /** The phone left for help finding a house was refused. */
    void onSubmitError(int errorCode, String msg);

    /** The house's reminder was set (type 1) or cancelled (type 2); position as it was asked for. */
    void onRemindResult(long remindId, HouseRemindBean remindBean, int position);

    /** The reminder could not be toggled; position as it was asked for. */
    void onRemindFailed(int errorCode, String msg, long id, int position);
}
