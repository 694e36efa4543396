package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * The house list's view: the pages, the auction reminder, and the phone dialog's code and
 * submits.
 */
public interface SearchHouseView {
    void showHouses(HouseBean data);

    void onLoadError(int code, String msg);

    /**
     * The reminder was set or cancelled for house id; position is the flag the request carried.
     */
    void onRemindSet(long id, HouseRemindBean data, int positon);

    /**
     * The consult (phone and code) for a house could not be submitted.
     */
    void onRemindError(int code, String msg);

    /**
     * The verification code was sent.
     */
    void onRemindCancel();

    /**
     * The find-house request (phone and code) was submitted.
     */
    void onSubmitSuccess();

    /**
     * The verification code could not be sent.
     */
    void onSubmitError(int code, String msg);

    /**
     * The reminder could not be set for house id; position is the flag the request carried.
     */
    void onSubmitResult(int code, String msg, long id, int position);

    /**
     * The consult for house id at position was submitted.
     */
    void onItemRemoved(long id, int position);

    /**
     * The find-house request could not be submitted.
     */
    void onSubscribeError(int code, String msg);
}
