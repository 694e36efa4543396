package unnamed;

import cn.lanmevio.module_my.bean.CustomerDetailBean;
import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

/**
 * 写跟进 view: the customer, its last follow-up, the choices of a new one and its saving; a phone
 * or WeChat shown on request comes back with whose it is (from) and the request's param.
 */
public interface IFollowUpDetailView {
    void onCustomerDetail(CustomerDetailBean resultBean);

    void onCustomerDetailError(int code, String message);

    void onPhoneResult(String from, int param, String dialContent);

    void onPhoneError(int code, String message);

    void onWechatResult(String from, int param, String wechatContent);

    void onWechatError(int code, String message);

    void onFollowParams(FollowParamBean resultBean);

    void onFollowParamsError(int code, String message);

    void onFollowRecords(UpdateRecordBean resultBean);

    void onFollowRecordsError(int code, String message);

    void onFollowUpSaved(UpdateRecordBean.ListBean resultBean);

    void onSaveFollowUpError(int code, String message);
}
