package unnamed;

import cn.lanmevio.module_home.bean.HotTopicsBean;

/**
 * What HotTopicsPresenter reports to the hot topic page (HotTopicsActivity): the topic with its
 * houses and share content, or the server's code and message.
 */
public interface HotTopicsView {

    void onHotTopics(HotTopicsBean hotTopic);

    void onHotTopicsError(int errorCode, String tips);
}
