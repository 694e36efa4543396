/*
 * Presenter for the filtered discount list. loadMenu fetches the filter options for
 * onMultiMenuLoaded. loadList turns the chosen DiscountHouseMenuResultBean into request fields and
 * passes the request to the inherited subscribeList, whose outcomes arrive as
 * DiscountHouseListContract callbacks.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMenuResultBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;

/**
 * 折扣房列表（筛选菜单）：菜单的选项，按菜单筛选的折扣房源，找到的少时接着为您推荐
 * （DiscountHouseBasePresenter）。
 */
public class DiscountHouseMenuPresenter extends DiscountHouseBasePresenter<DiscountHouseMenuContract> {

    /** 区域、价格、户型、更多和排序菜单的选项 */
    public void loadMenu(Context context, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.hostHouseOptionsUrl);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchDiscountMultiMenu(HouseApi.hostHouseOptionsUrl, params),
                new HttpSubscriber<DiscountHouseMultiMenuBean>(context, showProgress) {
                    @Override
                    public void onSuccess(DiscountHouseMultiMenuBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onMultiMenuLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onMenuError(errorCode, message);
                    }
                });
    }

    /**
     * 按菜单筛选的折扣房源，page 从 1 开始，每页 10 套。null 或空的筛选不限条件：区域 region（区及其街道），
     * 价格 price（万元区间，上限 0 为不限），户型 room_nums，更多里的用途 usage_property、面积
     * floor_areas、特色 advantages、装修 interior_finish，排序 orderby/ordertype。
     */
    public void loadList(Context context, int page, DiscountHouseMenuResultBean filter, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.hostHouseListUrl);
        params.put("page", page);
        params.put("pagesize", 10);
        // Sorting is sent only when orderby is set; ordertype then goes along as given, or as ""
        // when null.
        if (filter != null && filter.sort != null && filter.sort.orderby != null) {
            params.put("orderby", filter.sort.orderby);
            params.put("ordertype", filter.sort.ordertype == null ? "" : filter.sort.ordertype);
        }
        // sign() runs before the filter fields are put, so region, price and the arrays are added
        // after it, like id_codes in loadRecommend.
        params.sign();
        // A null filter sends only page and pagesize, with no sort, giving the unfiltered list.
        if (filter != null) {
            if (filter.location != null) {
                ParamUtils.putRegion(params, "region", filter.location.value);
            }
            if (filter.price != null) {
                ParamUtils.putRangeArray(params, "price", filter.price.value);
            }
            if (filter.houseType != null) {
                ParamUtils.putIntArray(params, "room_nums", filter.houseType.value);
            }
            if (filter.more != null) {
                // The More menu's fields go out under other keys: houseType as usage_property,
                // area as floor_areas, sellState as advantages, decorationState as
                // interior_finish.
                ParamUtils.putIntArray(params, "usage_property", filter.more.houseType);
                ParamUtils.putRangeArray(params, "floor_areas", filter.more.area);
                ParamUtils.putIntArray(params, "advantages", filter.more.sellState);
                ParamUtils.putIntArray(params, "interior_finish", filter.more.decorationState);
            }
        }
        // Same url and call as the home page list, so filtered and unfiltered lists differ only by
        // the fields put above.
        subscribeList(context, getRetrofitService(HouseApi.class).fetchDiscountHouseList(HouseApi.hostHouseListUrl, params), showProgress);
    }
}
