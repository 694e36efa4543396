package unnamed;

import cn.lanmevio.library_widget.bean.DiscountHouseListBean;

/**
 * What DiscountHouseListPresenter reports to the discount houses found by a keyword
 * (DiscountHouseListFragment): a page of the houses found, a page of recommended houses and the
 * phone left for new discount houses. Each failure comes with the server's code and message.
 */
public interface DiscountHouseListContract {

    void onLoadingStart();

    void onListLoaded(DiscountHouseListBean data);

    void onListFailed(int code, String msg);

    void onRecommendLoaded(DiscountHouseListBean data);

    void onRecommendFailed(int code, String msg);

    /** The SMS code could not be sent, or the phone was not taken. */
    void onError(int code, String msg);

    void onSubscribeSuccess();

    void onSubscribeFailed(int code, String msg);
}
