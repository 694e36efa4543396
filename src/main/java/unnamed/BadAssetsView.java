/*
 * Callbacks for the bad-assets home screen: loading, home data and list loaded or failed,
 * verification-code failure, and entrust success. Only onVerifyCodeSent has a default, so
 * implementers may leave it out.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

/**
 * 不良资产首页：BadAssetsPresenter 的回调
 */
public interface BadAssetsView extends ActionListener {

    void showLoading();

    void onError(int reqCode, String message);

    void onHomeLoaded(BadAssetsHomeBean bean);

    void onHomeLoadFailed(int code, String message);

    void onListLoaded(BadAssetsBean bean);

    void onListError(int reqCode, String message);

    void onSendCodeFailed(int code, String message);

    /** 验证码已发出：首页无需处理（倒计时由弹窗自己走） */
    default void onVerifyCodeSent() {
    }

    void onEntrustSuccess();
}
