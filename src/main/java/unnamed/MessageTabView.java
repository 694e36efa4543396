package unnamed;

import cn.lanmevio.module_my.bean.MessageTabBean;

import java.util.List;

/**
 * 消息中心: the kinds of messages (a tab each, with its unread count), from NoticePresenter2.
 */
public interface MessageTabView extends ActionListener {

    void showTabs(List<MessageTabBean> tabList);

    void showError(int code, String message);
}
