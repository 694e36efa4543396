package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.TodayHouseShareResultBean;
import cn.lanmevio.library_widget.bean.TodayHouseTabResultBean;

import java.util.List;

/**
 * What TodayHousePresenter reports to today's houses page (TodayHouseListActivity): the date tabs,
 * the page's share content; each failure with the server's code and message. The houses of each
 * date are the pages' own (TodayHouseFragment on HomeDataPresenter).
 */
public interface TodayHouseView {

    /** The date tabs (api/house/get-today-begin-tab). */
    void onTabsLoaded(TodayHouseTabResultBean tabResultBean);

    void onLoading();

    void onHouseListLoaded(List<HouseItemBean.ListBean> data);

    void onWarning(int code, String message);

    /** The server refused the request. */
    void onError(int code, String message);

    void onRequestStart();

    void onNoData(int code, String message);

    /** The request failed (no answer). */
    void onFailure(int code, String message);

    void onWarningMessage(int code, String data);

    /** The page's share content (api/house/get-today-begin-share); null when there is none. */
    void onShareInfo(TodayHouseShareResultBean resultBean);

    void onRemind(long houseId, HouseRemindBean data, int type);

    void onRemindFailure(int type, String message);

    void onCountdown(int position, String timeString, long time, int type);

    void onTick(long time, int type);
}
