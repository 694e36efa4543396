/*
 * Callbacks that the details presenter reports to: the loading indicator shown and hidden, and for
 * each request (details, asset list, follow, verification code, consult) its result or its failure
 * as a code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

/**
 * 不良资产详情：BadAssetsDetailsPresenter 的回调
 */
public interface BadAssetsDetailsView extends ActionListener {

    void showLoading();

    void hideLoading();

    void onDetailLoaded(BadAssetsDetailsBean bean);

    void onDetailError(int code, String message);

    void onAssetsLoaded(BadAssetsBean bean);

    void onAssetsError(int code, String message);

    void onLoadError(int code, String message);

    void onFollowResult(FollowResultBean bean);

    void onFollowError(int code, String message);

    void onCodeFailed(int code, String message);

    void onConsultSuccess();

    void onConsultError(int code, String message);
}
