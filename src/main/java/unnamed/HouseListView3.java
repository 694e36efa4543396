/*
 * Callback contract for a house-list screen. It receives loading start and finish, the loaded
 * house list, reminder data, per-position house info and favourite changes, and errors that carry
 * a request code and a message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import java.util.List;

public interface HouseListView3 extends ActionListener {

    void onHouseListLoaded(List<HouseItemBean.ListBean> dataList);

    void onStartLoading();

    void onRequestFailed(int requestCode, String msg);

    void showErrorToast(int requestCode, String msg);

    void onFinishLoading();

    void showServiceError(int requestCode, String msg);

    void showLoadError(int requestCode, String msg);

    void onRemindLoaded(long remindType, HouseRemindBean remindBean, int position);

    void onHouseInfoLoaded(int requestCode, String msg, long collectStatus, int position);

    void onFavoriteChanged(long millisUntilFinished, int position);

}
