package unnamed;

import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;

/**
 * What HouseSamePriceMorePresenter reports to the list of houses at a house's price
 * (HouseSamePriceMoreActivity). Each failure comes with the server's code and message.
 */
public interface HouseSamePriceMoreView extends ActionListener {

    void onSamePriceHouseListSuccess(SamePriceHouseListBean houseList);

    void onSamePriceHouseListFailure(int errCode, String errMsg);

    void onSendCodeSuccess();

    void onSendCodeFailure(int errCode, String errMsg);

    /** The phone left for a house was taken; position is the house's row. */
    void onHouseContactSuccess(long houseId, int position);

    void onHouseContactFailure(int errCode, String errMsg);

    /** The phone left for help finding a house was taken. */
    void onContactSuccess();

    void onContactFailure(int errCode, String errMsg);

    /** The house's reminder was set (type 1) or cancelled (type 2); follow as it was asked for. */
    void onHouseRemindSuccess(long houseId, HouseRemindBean bean, int follow);

    void onHouseRemindFailure(int errCode, String errMsg, long houseId, int follow);
}
