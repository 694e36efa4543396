/*
 * Callbacks from FollowAgentsPresenter: a loaded page, a removed agent's id, or a cleared list,
 * each with a failure that carries a code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.AgentsBean;

/**
 * 关注/分享的拍卖经理: what FollowAgentsPresenter reports.
 */
public interface FollowAgentsView extends ActionListener {

    void onAgentsLoaded(AgentsBean data);

    void onAgentsLoadFailed(int errorCode, String msg);

    void onAgentDeleted(int id);

    void onDeleteAgentFailed(int errorCode, String msg);

    void onAgentsCleared();

    void onClearAgentsFailed(int errorCode, String msg);
}
