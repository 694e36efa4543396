/*
 * Callbacks for one bad-assets category: the loaded list, a sent code and a submitted form, each
 * with a failure method.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.BadAssetsBean;

/**
 * 不良资产列表（一个分类）：BadAssetsListPresenter 的回调
 */
public interface IBadAssetsListView extends ActionListener {

    void onListSuccess(BadAssetsBean badAssetsBean);

    void onListFail(int errStatus, String errMessage);

    void onSendCodeSuccess();

    void onSendCodeFail(int webCode, String webMessage);

    void onSubmitSuccess();

    void onSubmitFail(int webCode, String webMessage);
}
