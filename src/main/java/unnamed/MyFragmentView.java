/*
 * Callbacks that MyFragment receives, in success and failure pairs. MyFragmentPresenter calls the
 * personal-center and message-count pairs and onMenuJump, each only after checking for a null
 * view.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.MyUserHistoryCountBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;

import java.util.List;

/**
 * 我的首页面（MyFragment）
 */
public interface MyFragmentView extends ActionListener {

    void onPersonalCenterSuccess(PersonalCenterBean obj);

    void onPersonalCenterFailure(int code, String msg);

    void onMessageCountSuccess(MyMessageCountBean obj);

    void onMessageCountFailure(int errCode, String errMsg);

    /**
     * MyFragmentPresenter passes the menu type as the first argument and the tapped position as
     * the second. result is the tapped item and data is the whole menu.
     */
    void onMenuJump(int resultCode, int type, MyCommonGridBean result, List<MyCommonGridBean> data);

    void onMenuJumpFailure(int errCode, String errMsg);

    void onUserHistoryCountSuccess(MyUserHistoryCountBean obj);

    void onUserHistoryCountFailure(int errCode, String errMsg);

    void onHouseItemSuccess(HouseItemBean obj);

    void onHouseItemFailure(int errCode, String errMsg);

    void onHouseRemindSuccess(long lovedNum, HouseRemindBean obj);

    void onHouseRemindFailure(int errCode, String errMsg);

    void onFollowSuccess();

    void onFollowFailure(int errCode, String errMsg);

    void onUnfollowSuccess();

    void onUnfollowFailure(int errCode, String errMsg);
}
