package unnamed;

import cn.lanmevio.module_my.bean.CustomerDetailBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

/**
 * 客户详情 view: the customer, its follow-up records page by page, and the contact values shown
 * on request (type tells which section asked).
 */
public interface CustomerDetailView {
    void showDetail(CustomerDetailBean customerDetail);

    /** The customer could not be loaded (not one's own, or gone): the screen closes. */
    void showErrorAndExit(int code, String error);

    void showUpdateRecords(UpdateRecordBean updateRecord);

    /** A later page of records could not be loaded. */
    void onRefreshError(int code, String error);

    /** The first page of records could not be loaded. */
    void showLoadError(int code, String error);

    void showPhone(String phoneId, int type, String phone);

    void showWechat(String wxId, int type, String wx);

    void showQq(String qqId, int type, String qq);

    void showTelephone(String teleId, int type, String tele);

    /** A phone (the customer's or a contact's) could not be shown. */
    void showSaveError(int code, String error);

    /** A WeChat or QQ could not be shown. */
    void showUpdateError(int code, String error);

    /** A landline could not be shown. */
    void showDeleteError(int code, String error);
}
