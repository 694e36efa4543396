package unnamed;

import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;

import java.util.List;

/**
 * What DiscountHouseHomePresenter reports to the discount home page (DiscountHouseHomeActivity):
 * the houses to snap up and a page of the house list. Each failure comes with the server's code
 * and message.
 */
public interface DiscountHouseHomeView {

    void onScrambleHousesSuccess(List<DiscountHouseBean> list);

    void onScrambleHousesFailure(int code, String msg);

    void onHouseListSuccess(DiscountHouseListBean response);

    void onHouseListFailure(int code, String msg);
}
