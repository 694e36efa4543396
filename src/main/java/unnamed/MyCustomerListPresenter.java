/*
 * Builds the customer-list requests for the 我的客户 page. The menu request carries only the path,
 * while the list request adds paging, filters, sort and keyword before signing. Results go to
 * MyCustomerListView, with list failures and menu failures reported on separate callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.CustomerBean;
import cn.lanmevio.module_my.bean.CustomerMenuBean;
import cn.lanmevio.module_my.bean.CustomerParamsBean;

/**
 * 我的客户 presenter: the filter menus, and the signed-in agent's customers by page, filters,
 * sort and keyword.
 */
public class MyCustomerListPresenter extends BasePresenter<MyCustomerListView> {

    public void loadMenu(Context context, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.customerMenuUrl);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getCustomerMenu(AgentApi.customerMenuUrl, params),
                new HttpSubscriber<CustomerMenuBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CustomerMenuBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().showMenu(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onDataError(code, msg);
                    }
                });
    }

    /**
     * @param filter  the picked filters and sort; null for none
     * @param keyword null or empty for none
     */
    public void loadCustomers(Context context, int page, CustomerParamsBean filter, String keyword, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.customerListUrl);
        params.put("page", page);
        // The page size is fixed at 10; callers only choose the page.
        params.put("pagesize", 10);
        // A null filter sends no filter or sort fields at all.
        if (filter != null) {
            putFilter(params, "level", filter.level);
            putFilter(params, "from", filter.from);
            putFilter(params, "state", filter.state);
            putFilter(params, "high_seas", filter.highSeas);
            // The sort is sent only when orderBy is non-empty, and ordertype then goes with it as
            // it is.
            if (filter.sort != null && !TextUtils.isEmpty(filter.sort.orderBy)) {
                params.put("orderby", filter.sort.orderBy);
                params.put("ordertype", filter.sort.orderType);
            }
        }
        // Null and empty keywords are both left out, so an empty search box sends no keyword
        // field.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // Signed only after every optional field has been added.
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getCustomers(AgentApi.customerListUrl, params),
                new HttpSubscriber<CustomerBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CustomerBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().showList(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // List failures go to showNetworkError, while menu failures go to
                        // onDataError.
                        if (getView() != null) getView().showNetworkError(code, msg);
                    }
                });
    }

    /** A filter's ids, comma separated. */
    private static void putFilter(RequestParams params, String name, CustomerParamsBean.ParamBean param) {
        // A missing filter, or one with no ids picked, sends no field for that name.
        if (param == null || param.value == null || param.value.isEmpty()) return;
        // Ids [2, 5, 7] are sent as "2,5,7", with each element joined by its toString.
        params.put(name, TextUtils.join(",", param.value));
    }
}
