/*
 * Callbacks that MyNewPresenter calls on the 我的 page: a success and a failure method for each
 * request, plus onGridItemJump for menu clicks.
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
 * 首页 我的：个人中心、消息数、菜单数字、房源列表、提醒和留电
 */
public interface MyNewView extends ActionListener {

    void onPersonalCenterSuccess(PersonalCenterBean centerBean);

    void onPersonalCenterFailure(int code, String msg);

    void onMessageCountSuccess(MyMessageCountBean model);

    void onMessageCountFailure(int code, String msg);

    void onHistoryCountSuccess(MyUserHistoryCountBean model);

    void onHistoryCountFailure(int code, String msg);

    void onHouseListSuccess(HouseItemBean data);

    /**
     * This is the failure callback for the house list request. Each request has its own failure
     * method, so list errors never reach onRequestFailure or onActionFailure.
     */
    void onLoadFail(int code, String msg);

    /**
     * Receives exactly the arguments given to handleGridItemClick, with no request in between.
     */
    void onGridItemJump(int type, int pos, MyCommonGridBean model, List<MyCommonGridBean> dataList);

    void onGridItemJumpFailure(int code, String msg);

    void onSendCodeSuccess();

    void onSendCodeFailure(int code, String msg);

    /**
     * houseId and postion are the values given to submitHouseContact, returned unchanged.
     */
    void onHouseContactSubmitSuccess(long houseId, int postion);

    void onRequestFailure(int code, String msg);

    void onFindHouseSubmitSuccess();

    void onSubmitFail(int code, String msg);

    /**
     * type is the value given to setHouseRemind and is not part of the server reply.
     */
    void onHouseRemindSuccess(long houseId, HouseRemindBean remind, int type);

    void onActionFailure(int code, String msg);
}
