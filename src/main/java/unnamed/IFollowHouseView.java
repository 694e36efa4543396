/*
 * Each request of the my-houses list reports one success and one failure: loading a page,
 * clearing, deleting one house, sending a code, saving a phone and setting a reminder.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * 我的房源列表（关注、浏览、提醒）: what HousePresenter reports to the list.
 */
public interface IFollowHouseView extends ActionListener {

    void onLoadHouseListSuccess(HouseBean houseBean);

    void onLoadHouseListFailed(int code, String msg);

    // 清空
    void onClearSuccess();

    void onClearFailed(int code, String msg);

    // 删除单个房源
    void onDeleteSuccess(int id);

    void onDeleteFailed(int code, String msg);

    // 验证码已发送
    void onVerifyRequired();

    void onSendCodeFailed(int code, String msg);

    void onSavePhoneSuccess();

    void onSavePhoneFailed(int code, String msg);

    void onRemindSuccess(long id, HouseRemindBean data);

    void onRemindFailed(int code, String msg);
}
