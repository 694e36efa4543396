package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * What HouseQueryPresenter reports to the list of a community's houses (HouseAllActivity). Each
 * failure comes with the server's code and message.
 */
public interface HouseAllView extends ActionListener {

    /** A page of houses. */
    void onHouseListLoaded(HouseBean data);

    /** The page could not be loaded; 1000 means no network. */
    void onLoadFailed(int code, String msg);

    /** The verification code was sent. */
    void onCodeSent();

    /** The verification code could not be sent: the countdown starts over. */
    void onResetCountdown(int code, String msg);

    /** The phone left for a house was taken; position is the house's row. */
    void onFollowResult(long houseId, int position);

    /** The phone left for a house was refused. */
    void onLoadError(int code, String msg);

    /** The phone left for help finding a house was taken. */
    void onSubmitSuccess();

    /** The phone left for help finding a house was refused. */
    void onRequestError(int code, String msg);

    /** The house's reminder was set (type 1) or cancelled (type 2); jumpFrom as it was asked for. */
    void onRemindResult(long houseId, HouseRemindBean data, int jumpFrom);

    /** The reminder could not be toggled; jumpFrom as it was asked for. */
    void onSubmitResult(int code, String msg, long houseId, int jumpFrom);
}
