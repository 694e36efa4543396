/*
 * Callbacks for a community list page, a removal reported by its long id, and a full clear, each
 * with a failure that carries a code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.CommunityBean;

/**
 * 关注/分享的拍卖小区: what CommunityPresenter reports.
 */
public interface FollowCommunityView extends ActionListener {

    void onCommunityListSuccess(CommunityBean entity);

    void onCommunityListFailed(int code, String msg);

    void onDeleteSuccess(long id);

    void onDeleteFailed(int code, String msg);

    void onClearSuccess();

    void onClearFailed(int code, String msg);
}
