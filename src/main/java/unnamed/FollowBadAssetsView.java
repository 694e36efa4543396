/*
 * Callbacks from FollowBadAssetsPresenter: a list page, a removal by its long id, and a full
 * clear, each with a failure that carries a code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.BadAssetsBean;

/**
 * 关注的不良资产包: what FollowBadAssetsPresenter reports.
 */
public interface FollowBadAssetsView extends ActionListener {

    void onBadAssetsListSuccess(BadAssetsBean entity);

    void onBadAssetsListFailed(int code, String msg);

    void onDeleteSuccess(long id);

    void onDeleteFailed(int code, String msg);

    void onClearSuccess();

    void onClearFailed(int code, String msg);
}
