/*
 * Callbacks that NewHouseAllPresenter delivers to the 新楼盘-全部 screen, one success and one failure
 * method for each of its five requests.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

/**
 * 新楼盘-全部
 */
public interface NewHouseAllView {
    void onMultiMenuSuccess(NewHouseMultiMenuBean menuBean);

    void onMenuFailure(int type, String message);

    void onHouseListSuccess(NewHouseBean bean);

    void onHouseListFailure(int code, String message);

    /**
     * id is the building id passed to follow, not a value read from the result.
     */
    void onFollowSuccess(int id, FollowResultBean result);

    void onFollowFailure(int type, String message);

    void onSendCodeSuccess();

    void onSendCodeFailure(int code, String message);

    void onSubmitSuccess();

    void onSubmitFailure(int type, String message);
}
