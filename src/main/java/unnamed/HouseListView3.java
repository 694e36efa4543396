package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import java.util.List;

/**
 * Callbacks for showing house list results; requestCode identifies the request a message belongs
 * to, and position names the list row an update applies to.
 */
public interface HouseListView3 extends ActionListener {

    void showHouses(List<HouseItemBean.ListBean> dataList);

    void showEmpty();

    void showError(int requestCode, String msg);

    void showToast(int requestCode, String msg);

    void hideLoading();

    void showDialog(int requestCode, String msg);

    void showMessage(int requestCode, String msg);

    void showRemind(long remindType, HouseRemindBean remindBean, int position);

    void showHouseItem(int requestCode, String msg, long collectStatus, int position);

    void showCountdown(long millisUntilFinished, int position);

}
