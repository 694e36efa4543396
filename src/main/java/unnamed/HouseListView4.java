/*
 * Declares the callbacks a house-list view implements: loading, error and empty states, messages,
 * dialogs, toasts, selection of a house, event reporting, a per-house collected flag update,
 * applying filter conditions and showing a remind dialog.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;

public interface HouseListView4 extends ActionListener {

    void showLoading();

    void showError(int code, String msg);

    void showEmpty();

    void showMessage(int type, String msg);

    void showDialog(int type, String msg);

    void onHouseSelected(HouseBean houseBean);

    void showWarning(int number, String msg);

    void showToast(int number, String msg);

    /**
     * Carries a type, an event id, a house id and an order value for the implementer to report.
     */
    void reportEvent(int type, String eventId, long houseId, int order);

    /**
     * Receives a house id with an int flag for its collected state.
     */
    void updateCount(long houseId, int isCollected);

    void applyCondition(MultiConditionBean conditionBean);

    void showRemindDialog(long houseLoupanId, HouseRemindBean bean, int position);

}
