package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;

import java.util.List;

/**
 * What HomeDataPresenter reports to the house lists of the home page (the waterfall and the list
 * of each house type) and to today's houses: the waterfall ads, a page of houses, the search
 * conditions, the code sent, a phone left for a house (its row and id) or for an appointment, and a
 * house's reminder toggled (its id and the requestCode it was asked with). Each failure comes with
 * the server's code and message.
 */
public interface HouseListView2 {

    void showWaterfall(List<HouseWaterfallAdResultBean> list);

    void showWaterfallError(int code, String msg);

    /**
     * isRefresh as the request was made with.
     */
    void showTodayHouses(HouseItemBean bean, boolean isRefresh);

    void showTodayHousesError(int code, String msg);

    void showSearchConditions(MultiConditionBean bean);

    void showSearchConditionsError(int code, String msg);

    void onVerifyCodeSent();

    void onVerifyCodeError(int code, String msg);

    void onElecSubmitted(int requestCode, long houseId);

    void onElecSubmitError(int code, String msg);

    void onPhoneElecSubmitted();

    void onPhoneElecSubmitError(int code, String msg);

    void showHouseRemind(long houseId, HouseRemindBean bean, int requestCode);

    void showHouseRemindError(int code, String msg, long houseId, int requestCode);
}
