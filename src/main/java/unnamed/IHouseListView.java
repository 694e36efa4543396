package unnamed;

import cn.lanmevio.library_widget.bean.HouseListCount;
import cn.lanmevio.library_widget.bean.TransDataBean;

/**
 * What HouseListPresenter reports to the house list page (HouseListActivity): its banner's house
 * counts and the month of the latest transaction data. outDate is passed back as it was asked for.
 */
public interface IHouseListView extends ActionListener {

    void onHouseCountSuccess(HouseListCount count);

    void onHouseCountError(int code, String message);

    void onTransDataSuccess(TransDataBean bean, boolean outDate);

    void onTransDataError(int code, String message, boolean outDate);
}
