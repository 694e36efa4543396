/*
 * Callbacks for the tabbed bad-assets page: filter parameters loaded, a form submitted and a code
 * sent, each paired with a failure.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.BadAssetsParamBean;

/**
 * 不良资产列表页（分类 tab）：BadAssetsMainPresenter 的回调
 */
public interface IBadAssetsMainView extends ActionListener {

    void onParamSuccess(BadAssetsParamBean badAssetsParamBean);

    void onParamFail(int webCode, String webMessage);

    void onSubmitSuccess();

    void onSubmitFail(int webCode, String webMessage);

    void onSendCodeSuccess();

    void onSendCodeFail(int webCode, String webMessage);
}
