/*
 * Callbacks a house search list receives: a page of houses, a sent code, a submitted contact, a
 * bound phone and a changed reminder, each with a failure method.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * IM 房源搜索列表：HousePresenter4 的请求结果
 */
public interface HouseSearchView extends ActionListener {

    /** 一页房源 */
    void onHouseListSuccess(HouseBean houseBean);

    void onHouseListFailure(int errorCode, String errorMsg);

    /** 验证码已发送 */
    void onSendCodeSuccess();

    void onSendCodeFailure(int errorCode, String errorMsg);

    /** 留资（找房卡片、帮我推荐）已提交 */
    void onContactSubmitSuccess();

    void onContactSubmitFailure(int errorCode, String errorMsg);

    /** 房源咨询的电话已提交：houseId 与列表中的位置 */
    void onBindPhoneSuccess(long houseId, int position);

    void onRemindFailure(int errorCode, String errorMsg);

    /** 开拍提醒已设置/取消；state 大于 0 时来自咨询提交 */
    void onRemindSuccess(long houseId, HouseRemindBean houseRemindBean, int state);

    /**
     * Unlike the other failures, this one also carries the houseId and tryNum of the attempt that
     * failed.
     */
    void onBindPhoneFailure(int errorCode, String errorMsg, long houseId, int tryNum);
}
