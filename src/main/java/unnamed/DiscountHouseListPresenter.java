/*
 * Keyword search over discount houses: loadList builds the signed search request and hands it to
 * the inherited subscribeList, which reports through DiscountHouseListContract.
 */
package unnamed;

import android.content.Context;

/**
 * 折扣房搜索结果：按关键字查找的折扣房源，找到的少时接着为您推荐（DiscountHouseBasePresenter）。
 */
public class DiscountHouseListPresenter extends DiscountHouseBasePresenter<DiscountHouseListContract> {

    /** 按关键字查找折扣房源，page 从 1 开始，每页 10 套 */
    public void loadList(Context context, int page, String keyword, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.hostHouseSearchUrl);
        params.put("page", page);
        params.put("pagesize", 10);
        // A null keyword is sent as the empty string, so the keyword field is always present.
        params.put("keyword", keyword == null ? "" : keyword);
        params.sign();
        subscribeList(context, getRetrofitService(HouseApi.class).fetchDiscountHouseSearch(HouseApi.hostHouseSearchUrl, params), showProgress);
    }
}
