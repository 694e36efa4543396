/*
 * Callbacks for promotion messages: the list, the message count, opening a house by id and marking
 * a message read, along with several failure methods.
 */
package unnamed;

import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.PromoteMessageBean;

/**
 * 推广消息: what PromoteMessagePresenter reports.
 */
public interface IPromoteMessageView extends ActionListener {

    void showList(PromoteMessageBean listBean);

    void onListLoadFailed(int code, String msg);

    void showMessageCount(MyMessageCountBean data);

    void onRequestFailed(int code, String msg);

    void openHouseDetail(long houseId);

    void onMessageMarkedRead(String messageId);

    void onLoadFailed(int code, String msg);

    void onIgnored(int code, String msg);
}
