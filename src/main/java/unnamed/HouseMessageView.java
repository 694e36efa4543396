package unnamed;

import cn.lanmevio.module_my.bean.HouseMessageBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;

/**
 * 房源动态 messages: what HouseMessagePresenter reports.
 */
public interface HouseMessageView extends ActionListener {

    void onListLoaded(HouseMessageBean data);

    void onListError(int code, String message);

    void onMessageCount(MyMessageCountBean count);

    void onCountError(int code, String message);

    // a message's house opened: the notice it read (empty when it was read already), the house
    void onNoticeRead(String noticeId);

    void onOpenHouse(long houseId);

    void onMessageError(int code, String message);

    void onReadMarked(int code, String message);
}
