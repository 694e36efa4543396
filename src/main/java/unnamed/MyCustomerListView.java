package unnamed;

import cn.lanmevio.module_my.bean.CustomerBean;
import cn.lanmevio.module_my.bean.CustomerMenuBean;

/**
 * 我的客户 view: the filter menus and the customers page by page.
 */
public interface MyCustomerListView {
    void showMenu(CustomerMenuBean bean);

    void showList(CustomerBean bean);

    /** The customers could not be loaded. */
    void showNetworkError(int code, String msg);

    /** The filter menus could not be loaded. */
    void onDataError(int code, String msg);
}
