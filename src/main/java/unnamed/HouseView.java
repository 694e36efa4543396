/*
 * Declares the display callbacks a house screen exposes on top of ActionListener: showing and
 * hiding loading, messages tagged with an int code (error, toast, warning, notice and dialog
 * type), and results for a remind detail, a save, a count update, a house and a condition set.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;

public interface HouseView extends ActionListener {

    void showLoading();

    void showError(int code, String msg);

    void showToast(int code, String msg);

    void hideLoading();

    void showWarning(int code, String msg);

    void showNotice(int code, String msg);

    void showRemindDetail(long id, HouseRemindBean remind, int follow);

    void showSaveResult(int type, String msg, long id, int follow);

    void showCountUpdate(long id, int count);

    void showDialog(int type, String msg);

    void showHouse(HouseBean bean);

    void showConditions(MultiConditionBean conditionBean);
}
