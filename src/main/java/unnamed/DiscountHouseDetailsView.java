package unnamed;

import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

/**
 * What HouseFollowPresenter reports to a discount house's details (DiscountHouseDetailsActivity).
 * Each failure comes with the server's code and message.
 */
public interface DiscountHouseDetailsView {

    /** The SMS code for the reservation or loan form was sent. */
    void onCodeSent();

    void showDetails(DiscountHouseDetailsBean details);

    /** The houses recommended under the details. */
    void showRecommendList(DiscountHouseListBean list);

    void onDetailsError(int code, String message);

    void onRecommendError(int code, String message);

    /** The phone left in a form was taken. */
    void onSubmitSuccess();

    /** The SMS code could not be sent. */
    void onSubmitError(int code, String message);

    /** The phone left in a form was not taken (the presenter has shown the message). */
    void onSubmitFailed(int code, String message);

    /** The house was followed (is_follow 1) or unfollowed. */
    void onFollowResult(FollowResultBean bean);

    void onFollowError(int code, String message);
}
