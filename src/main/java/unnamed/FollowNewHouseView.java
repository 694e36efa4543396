/*
 * Callbacks for the followed new-house screen: a page arrives as a NewHouseBean, an unfollow names
 * the id to remove, and a clear empties the list.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.NewHouseBean;

/**
 * 关注的特价新房: what FollowNewHousePresenter reports.
 */
public interface FollowNewHouseView extends ActionListener {

    void showList(NewHouseBean listBean);

    void onRequestFailed(int errorCode, String errorMessage);

    void removeItem(long id);

    void onFollowError(int errorCode, String errorMessage);

    void clearList();

    void onNetworkError(int errorCode, String errorMessage);
}
