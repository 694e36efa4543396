package unnamed;

import cn.lanmevio.module_my.bean.WishBean;

/**
 * 我的心愿单 (委托): what WishListPresenter reports.
 */
public interface WishListView extends ActionListener {

    void onWishListSuccess(WishBean wishBean);

    void onWishListError(int errCode, String errMsg);

    /** id 0: all cleared. */
    void onDeleteSuccess(int id);

    void onDeleteError(int errCode, String errMsg);
}
