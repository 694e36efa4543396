/*
 * Receives the layout details, plus the success or failure of code sending and of booking
 * submission. Each failure carries the server's code and message.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;

/**
 * 户型详情
 */
public interface NewHouseTypeDetailView {
    void onDetailsSuccess(NewHouseTypeDetailsBean data);

    void onDetailsFailed(int errorCode, String message);

    void onSendCodeSuccess();

    void onSendCodeFailed(int errorCode, String message);

    void onSubmitSuccess();

    void onSubmitFailed(int errorCode, String message);
}
