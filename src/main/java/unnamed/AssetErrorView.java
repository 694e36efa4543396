/*
 * Declares the callbacks a view implements to receive asset errors, notices, warnings and a
 * bad-assets bean, and to clear or reload its assets.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.BadAssetsBean;

public interface AssetErrorView extends ActionListener {

    void showAssetError(int code, String message);

    void showAssetNotice(int code, String message);

    void clearAssets();

    void reloadAssets();

    void showAssetWarning(int tipdialog, String desc);

    void showBadAssets(BadAssetsBean badAssetsBean);
}
