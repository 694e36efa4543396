/*
 * Callbacks a screen implements to receive recommendation, house, multi-condition and remind data,
 * plus separate load, send, read and remind errors, each given as a code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;

public interface NoticeListView extends ActionListener {
    void showRecommendList(HouseListRecommendBean bean);
    void showLoadError(int code,String message);
    void showSendError(int code,String message);
    void showReadError(int code,String message);
    void showHouse(HouseBean houseBean);
    void showMultiCondition(MultiConditionBean conditionBean);
    void showRemindError(int code,String message);
    void showRemind(long id,HouseRemindBean bean);
}
