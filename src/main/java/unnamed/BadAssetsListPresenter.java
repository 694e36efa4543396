/*
 * Builds the signed list request for one category from the page, the category and the menu
 * choices, and reports the page or the failure to the view; the recommended list differs only in
 * sending no_ids. It also carries the subscription phone flow, sendCode then submit, with each
 * outcome reaching the view only while one is attached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.bean.BadAssetsMenuResultBean;
import cn.lanmevio.library_widget.bean.BadAssetsPriceMenuResultBean;
import cn.lanmevio.library_widget.view.menu.badassets.BadAssetsPriceMenuView;

import java.util.List;

/**
 * 不良资产列表（一个分类）：筛选列表与其后的推荐列表，订阅通知留电
 */
public class BadAssetsListPresenter extends BasePresenter<IBadAssetsListView> {

    /**
     * @param type       分类（0 为全部）
     * @param menuResult 菜单的筛选（区域、类型、价格、排序），null 为不筛选
     * @param hasMore    true 为筛选列表，false 为推荐列表（不含 noIdList 中已显示的）
     */
    public void loadList(Context context, int page, int type, BadAssetsMenuResultBean menuResult,
                         boolean hasMore, List<Long> noIdList, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.rightsPubListUrl);
        params.put("page", page);
        // Page size is fixed at 10 whichever list is asked for; page is sent as given.
        params.put("pagesize", 10);
        // A type of 0 or less sends no type, so the list spans every category.
        if (type > 0) {
            params.put("type", type);
        }
        if (menuResult != null) {
            // A filter is sent only when both its part and its value list are present; its values
            // go as one comma-separated string, so [3, 7] sends region "3,7", and an empty list
            // sends an empty string.
            if (menuResult.location != null && menuResult.location.value != null) {
                params.put("region", TextUtils.join(",", menuResult.location.value));
            }
            if (menuResult.type != null && menuResult.type.value != null) {
                params.put("pawn_type", TextUtils.join(",", menuResult.type.value));
            }
            BadAssetsPriceMenuResultBean price = menuResult.price;
            // A range price and discount tags exclude each other: with TYPE_RANGE, min 50 and max
            // 0 the request carries price "50,2147483647" and no discount_tag; any other price
            // type sends its values as discount_tag instead.
            if (price != null && price.type == BadAssetsPriceMenuView.TYPE_RANGE) {
                // 万元；未填的上限不设限
                params.put("price", price.minPrice + "," + (price.maxPrice > 0 ? price.maxPrice : Integer.MAX_VALUE));
            } else if (price != null && price.value != null) {
                params.put("discount_tag", TextUtils.join(",", price.value));
            }
            // The sort's value is sent as it stands.
            if (menuResult.sort != null) {
                params.put("search_orderby", menuResult.sort.value);
            }
        }
        // Exclusions apply only to the recommended list: with hasMore false and ids [12, 40] the
        // request carries no_ids "12,40"; the filtered list ignores noIdList entirely.
        if (!hasMore && noIdList != null && noIdList.size() > 0) {
            params.put("no_ids", TextUtils.join(",", noIdList));
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssets(HouseApi.rightsPubListUrl, params),
                new HttpSubscriber<BadAssetsBean>(context, showLoading) {
                    @Override
                    public void onSuccess(BadAssetsBean bean) {
                        super.onSuccess(bean);
                        if (getView() != null) {
                            getView().onListSuccess(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onListFail(code, msg);
                        }
                    }
                });
    }

    /**
     * Asks for a verification code for phone with the fixed type "3", the same request the main
     * presenter's sendCode sends; success and failure go to onSendCodeSuccess and onSendCodeFail.
     */
    public void sendCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            getView().onSendCodeSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onSendCodeFail(code, msg);
                        }
                    }
                });
    }

    /**
     * 订阅留电：验证码为 0（已登录用户的本机号）时不提交验证码
     */
    public void submit(Context context, long phone, int code, int type, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("phone", phone);
        // type comes from the caller and is sent as given, unlike sendCode's fixed "3".
        params.put("type", type);
        // Any code of 0 or less leaves the code field out, so a negative code is handled like the
        // logged-in case.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onSubmitFail(code, msg);
                        }
                    }
                });
    }
}
