package unnamed;

import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;

/**
 * What DiscountHouseMenuPresenter reports to the filtered discount houses
 * (DiscountHouseListMenuFragment): the DiscountHouseListContract's callbacks and the filter menus'
 * options.
 */
public interface DiscountHouseMenuContract extends DiscountHouseListContract {

    void onMultiMenuLoaded(DiscountHouseMultiMenuBean data);

    void onMenuError(int code, String msg);
}
