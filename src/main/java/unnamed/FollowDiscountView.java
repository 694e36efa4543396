/*
 * Callbacks for the followed discount-house screen: list, delete and clear each have a success
 * method and a failure method that receives an error code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.DiscountHouseListBean;

/**
 * 关注的折扣房: what FollowDiscountPresenter reports.
 */
public interface FollowDiscountView extends ActionListener {

    void onDiscountList(DiscountHouseListBean bean);

    void onDiscountListFailed(int code, String message);

    void onDiscountDelete(String id);

    void onDiscountDeleteFailed(int code, String message);

    void onDiscountClear();

    void onDiscountClearFailed(int code, String message);
}
