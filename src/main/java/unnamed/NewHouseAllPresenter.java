/*
 * Loads the 新楼盘-全部 screen: the filter menu, list pages filtered by the chosen menu values, follow
 * toggles and the code and phone submissions, each result going to one NewHouseAllView callback.
 * requestHouseList turns NewHouseMenuResultBean into indexed array fields (name[0], name[1], …)
 * through putList and putRanges. Only the page and sort fields are put before build(); every array
 * field, including no_ids, goes after it. Each callback runs its HttpSubscriber super method first
 * and drops the result when no view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMenuResultBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;
import cn.lanmevio.library_widget.view.menu.newhouse.NewHousePriceMenuView;
import cn.lanmevio.module_fast.bean.FollowResultBean;

import java.util.List;

/**
 * 新楼盘-全部：筛选菜单、按菜单条件分页的列表（之后是排除已列楼盘的推荐）、关注、留电
 */
public class NewHouseAllPresenter extends BasePresenter<NewHouseAllView> {

    /**
     * 菜单条件（区域、价格、户型、更多、排序）
     */
    public void setLocation(Context context, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseParaUrl);
        // No filter fields go with this request; it only fetches the menu definitions.
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseMultiMenu(HouseApi.newHouseParaUrl, params),
                new HttpSubscriber<NewHouseMultiMenuBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHouseMultiMenuBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onMultiMenuSuccess(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onMenuFailure(code, errMsg);
                    }
                });
    }

    /**
     * 列表：menuResult 为菜单条件（可为空），noIdList 为推荐时排除的楼盘
     */
    public void requestHouseList(Context context, int page, NewHouseMenuResultBean menuResult, List<Integer> noIdList, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseListUrl);
        params.put("page", page);
        // Page size is fixed at 10, so the caller chooses only the page.
        params.put("pagesize", 10);
        // The sort fields need both menuResult and its sort. If either is null, neither orderby
        // nor ordertype is sent.
        if (menuResult != null && menuResult.sort != null) {
            params.put("orderby", menuResult.sort.orderby);
            params.put("ordertype", menuResult.sort.ordertype);
        }
        params.build();
        // lists go after the sign, as the app's other presenters put them
        if (menuResult != null) {
            // A null location or a null value leaves the region fields out entirely.
            if (menuResult.location != null && menuResult.location.value != null) {
                // 每个区域为 [区域, 街道…]，街道 "0" 为整个区域
                int districts = 0, streets = 0;
                // Districts and streets use separate counters that run across all regions. For
                // example, [["12","0","34"],["15"],["16","40"]] gives region_1[0]=12,
                // region_2[0]=34, region_1[1]=15 and region_2[1]=40. 16 is not sent as a district
                // because it has streets and no "0".
                for (List<String> region : menuResult.location.value) {
                    // A null or empty region is skipped without using up an index.
                    if (region == null || region.isEmpty()) continue;
                    if (region.size() == 1 || region.contains("0")) params.put("region_1[" + districts++ + "]", region.get(0));
                    for (int i = 1; i < region.size(); i++) {
                        if (!"0".equals(region.get(i))) params.put("region_2[" + streets++ + "]", region.get(i));
                    }
                }
            }
            // A null price or a null value sends no price fields.
            if (menuResult.price != null && menuResult.price.value != null) {
                // TYPE_PRICE 总价，其余为均价；每段区间为 [下限, 上限]
                putRanges(params, menuResult.price.type == NewHousePriceMenuView.TYPE_PRICE ? "total_price" : "avg_price", menuResult.price.value);
            }
            // houseType's value is a flat list, so rooms[i] follows list order.
            if (menuResult.houseType != null) putList(params, "rooms", menuResult.houseType.value);
            if (menuResult.more != null) {
                putList(params, "property_type", menuResult.more.houseType);
                // area uses the same pairwise expansion as price.
                putRanges(params, "area", menuResult.more.area);
                putList(params, "sell_state", menuResult.more.sellState);
                putList(params, "open_time_type", menuResult.more.openTime);
                putList(params, "decoration_state", menuResult.more.decorationState);
            }
        }
        // no_ids is put whether or not menuResult is null, and a null noIdList adds nothing.
        putList(params, "no_ids", noIdList);
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouse(HouseApi.newHouseListUrl, params),
                new HttpSubscriber<NewHouseBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onHouseListSuccess(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onHouseListFailure(code, errMsg);
                    }
                });
    }

    private static void putList(RequestParams params, String name, List<Integer> values) {
        // A null list adds nothing. Otherwise each element goes under name[i] with i starting at
        // 0, so [2,3] gives rooms[0]=2 and rooms[1]=3.
        if (values == null) return;
        for (int i = 0; i < values.size(); i++) {
            params.put(name + "[" + i + "]", values.get(i));
        }
    }

    /** 区间逐段展开：name[0]=下限, name[1]=上限, name[2]=… */
    private static void putRanges(RequestParams params, String name, List<List<Integer>> ranges) {
        if (ranges == null) return;
        int n = 0;
        for (List<Integer> range : ranges) {
            // Each range must hold at least two values. Shorter ones are skipped without using an
            // index, and values past the second are ignored. For avg_price,
            // [[100,200],[300],[400,500,600]] gives avg_price[0]=100, [1]=200, [2]=400 and
            // [3]=500.
            if (range == null || range.size() < 2) continue;
            params.put(name + "[" + n++ + "]", range.get(0));
            params.put(name + "[" + n++ + "]", range.get(1));
        }
    }

    /**
     * 关注/取消关注楼盘（需登录）
     */
    public void follow(Context context, final int id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.userNewHouseFollowUrl);
        // id is captured as final and handed back to onFollowSuccess, so the view knows which
        // building the result belongs to.
        params.put("building_new_id", id);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchFollowResult(HouseApi.userNewHouseFollowUrl, params),
                new HttpSubscriber<FollowResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onFollowSuccess(id, bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onFollowFailure(code, errMsg);
                    }
                });
    }

    public void sendCode(Context context, long phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // type is the fixed string "3", which NewHouseDetailPresenter and
        // NewHouseBigPicturePresenter also send to sendCodeUrl.
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onSendCodeSuccess();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onSendCodeFailure(code, errMsg);
                    }
                });
    }

    public void submitPhone(Context context, long phone, int code, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.saveElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // code is sent only when positive, so 0 sends phone and type without a code.
        if (code > 0) params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.saveElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onSubmitFailure(code, errMsg);
                    }
                });
    }
}
