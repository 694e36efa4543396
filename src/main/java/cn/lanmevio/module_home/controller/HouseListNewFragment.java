/*
 * Shows a filterable, paged house list whose starting filters come from routing arguments.
 * onCreate injects those arguments and registers with EventBus. onCreateView then builds the menu
 * and list views, and initData parses the area and condition JSON, sets the four default tabs and
 * asks the presenter for search conditions. The presenter answers through the NoticeListView
 * callbacks: showMultiCondition pre-checks the items that match the arguments, builds menuResult
 * and requests page 1, and showHouse fills the list and drives the refresh layout's load-more
 * state. menuResult, conditionBean and page are shared by menu picks, quick filters,
 * pull-to-refresh and load-more.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseListQuickBean;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationStreetBean;
import cn.lanmevio.library_widget.bean.MoreMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiArrayItemBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;
import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.PriceMenuResultBean;
import cn.lanmevio.library_widget.bean.SortItemBean;
import cn.lanmevio.library_widget.view.HouseListNewView;
import cn.lanmevio.library_widget.view.menu.house.HouseNewMenuView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HouseListAdapter10;
import unnamed.HouseListPresenter;
import unnamed.NoticeListView;
import unnamed.ListHelper;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/home/houseListNew")
public class HouseListNewFragment extends BaseMVPFragment<NoticeListView, HouseListPresenter> implements NoticeListView, OnRefreshLoadMoreListener {

    public HouseNewMenuView menuView;
    public HouseListNewView listView;
    /**
     * Set in onAttach and passed to presenter calls and analytics; it is null until the fragment
     * is attached.
     */
    public Context context;
    /**
     * Request code used when onActionSelected opens the login route for a signed-out user.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1111;
    /**
     * Route arguments filled by the generated injector. Unset ints arrive as 0, and every id and
     * filter check below uses > 0, so 0 means no filter.
     */
    @Autowired(name = "keyword")
    public String keyword;
    @Autowired(name = "districtId")
    public int districtId;
    @Autowired(name = "streetId")
    public int streetId;
    @Autowired(name = "communityId")
    public int communityId;
    @Autowired(name = "type")
    public ArrayList<Integer> houseTypes;
    /**
     * JSON text that initData parses into areaValues as a list of integer lists; for example
     * [[1,2]] becomes one inner list holding 1 and 2.
     */
    @Autowired(name = "area")
    public String areaJson;
    /**
     * JSON text that initData parses into stateValues as a flat integer list.
     */
    @Autowired(name = "condition")
    public String conditionJson;
    @Autowired(name = "feature")
    public int feature;
    @Autowired(name = "sort")
    public int sort;
    /**
     * A value of 4 switches the menu to the BIT_FLAGS sell-off type in initData; the value is also
     * sent with every list request.
     */
    @Autowired(name = "stage")
    public int stage;
    /**
     * When this is 1, the menu's switch listener returns early if the fragment has no activity.
     */
    @Autowired(name = "source")
    public int source;
    /**
     * Current 1-based page. It is set to 1 before every fresh load and raised in onLoadMore.
     * showSendError lowers it again when it is above 1, so the next load-more asks for the same
     * page.
     */
    public int page;
    /**
     * Filter selection sent with every list request. It is created in showMultiCondition, created
     * lazily in applyQuickFilter, and replaced whole by a confirmed menu pick.
     */
    public MultiMenuResultBean menuResult;
    /**
     * Search conditions last received from the presenter. Its item flags are changed in place to
     * pre-check items, and applyQuickFilter does nothing while this is null.
     */
    public MultiConditionBean conditionBean;
    public List<List<Integer>> areaValues;
    public List<Integer> stateValues;
    public List<Integer> initialIds;

    /**
     * Handles taps from the list adapter: quick-filter chips, house rows and each row's remind
     * action.
     */
    public HouseListAdapter10.HouseItemListener quickListener = new HouseListAdapter10.HouseItemListener() {

        @Override
        public void onQuickSelected(HouseListQuickBean bean) {
            if (bean == null) {
                return;
            }
            // The filter is applied 200 ms after scrolling to the top is started, and the delayed
            // task is posted on the list view.
            listView.scrollToTop();
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyQuickFilter(bean);
                }
            }, 200);
        }

        @Override
        public void onHouseSelected(HouseBean.ListBean bean) {
            if (bean == null) {
                return;
            }
            AnalyticsUtils.trackEvent(context, "house_item_button", "房源列表点击");
            ARouter.getInstance() // 详情
                    .build("/fast/HouseDetailsList")
                    .withLong("id", bean.id)
                    .navigation();
        }

        @Override
        public void onActionSelected(HouseBean.ListBean bean) {
            // Changing a reminder needs a session. A logged-in user gets the remind info loaded
            // for this house, and the answer arrives in showRemind. A signed-out user gets the
            // login screen, opened for a result with REQUEST_CODE_LOGIN.
            AnalyticsUtils.trackEvent(context, "set_remind_button", "设置提醒按钮");
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.loadRemindInfo(getActivity(), bean.id, true);
            } else { // 强制登录
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }
    };

    /**
     * Runs when the user confirms a menu choice: the new result replaces menuResult outright, the
     * list is cleared and page 1 is requested with it.
     */
    public HouseNewMenuView.OnPriceMenuListener menuListener = new HouseNewMenuView.OnPriceMenuListener() {

        @Override
        public void onMenuResult(MultiMenuResultBean menuResultBean) {
            listView.scrollToTop();
            menuResult = menuResultBean;
            listView.clearHouseList();
            page = 1;
            presenter.loadHouseList(context, page, keyword, communityId, stage, menuResult, true);
        }
    };

    /**
     * Must run after initViews because it uses menuView and listView. Gson returns null for null
     * JSON text, so a missing area or condition argument leaves the matching list null, and
     * showMultiCondition then skips that group.
     */
    private void initData() {
        areaValues = new Gson().fromJson(areaJson, new TypeToken<ArrayList<ArrayList<Integer>>>() {
        }.getType());
        stateValues = new Gson().fromJson(conditionJson, new TypeToken<ArrayList<Integer>>() {
        }.getType());
        initialIds = new ArrayList<>();
        initialIds.add(1);
        initialIds.add(2);
        // Four tabs in a fixed order; onLoginChangeEvent rebuilds the same set.
        List<HouseTabBean> tabBeanList = new ArrayList<>();
        HouseTabBean tabBean0 = new HouseTabBean();
        tabBean0.title = "区域";
        tabBeanList.add(tabBean0);
        HouseTabBean tabBean1 = new HouseTabBean();
        tabBean1.title = "价格";
        tabBeanList.add(tabBean1);
        HouseTabBean tabBean2 = new HouseTabBean();
        tabBean2.title = "户型";
        tabBeanList.add(tabBean2);
        HouseTabBean tabBean3 = new HouseTabBean();
        tabBean3.title = "更多";
        tabBeanList.add(tabBean3);
        menuView.setTabs(tabBeanList);
        if (stage == 4) {
            menuView.setSellOffType(HouseNewMenuView.BIT_FLAGS);
        }
        // Links the menu to the list view before any condition data has arrived.
        menuView.attachActivity(getActivity(), listView);
        menuView.setOnSwitchChangeListener(new HouseNewMenuView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(final int position) {
                if (source == 1) {
                    if (getActivity() == null) {
                        return;
                    }
                }
                if(menuView == null){
                    return;
                }
                // The menu is opened 300 ms after the switch change, through a task posted on the
                // menu view, not at once.
                menuView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menuView.selectMenu(position);
                    }
                }, 300);
            }
        });
        // Conditions come back through showMultiCondition, which makes the first house list
        // request, so no list is loaded before they arrive.
        presenter.loadSearchConditions(getActivity(), true);
    }

    /**
     * The list view is created in code rather than found in the layout; initData later attaches it
     * to the menu.
     */
    private void initViews(View view) {
        menuView = view.findViewById(R.id.houseMenu);
        listView = new HouseListNewView(getActivity());
        // This fragment is passed to the refresh layout; page loads then go through onRefresh and onLoadMore.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        listView.getAdapter().setListener(quickListener);
        menuView.setOnPriceMenuListener(menuListener);
    }

    @Override
    public HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public void showLoadError(int code, String message) {
        // Only shows a toast; it does not touch the refresh layout or page.
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSendError(int code, String message) {
        // For a failed page after the first, page steps back, so page 3 failing leaves page 2 and
        // the next load-more asks for 3 again. Refresh and load-more are both stopped because
        // either may be running.
        if (page > 1) page--;
        listView.getRefreshLayout().finishRefresh();// 刷新控件停止刷新
        listView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showHouse(HouseBean result) {
        // Refresh is stopped before the null checks, so it ends even when the result or its list
        // is null.
        listView.getRefreshLayout().finishRefresh();// 刷新控件停止刷新
        if (result == null) {
            return;
        }
        List<HouseBean.ListBean> dataList = result.list;
        if (dataList == null) {
            return;
        }
        // Page 1 goes through showHouseList and decides whether load-more is enabled at all; later
        // pages go through setHouseList.
        if (page == 1) {
            listView.showHouseList(dataList);
            if (dataList.size() > 6) { // 房源多的时候加载推荐信息
                presenter.loadRecommendHouses(context, true);
            }
            // 第一页有数据才启用
            if (dataList.size() > 0) {
                listView.getRefreshLayout().setEnableLoadMore(true);
            } else {
                listView.getRefreshLayout().setEnableLoadMore(false);
            }
        } else {
            listView.setHouseList(dataList);
        }
        // page_nums is taken as the total page count: on page 3 of 3, load-more ends with no more
        // data. Otherwise the no-more flag is cleared, so a list that ran out before a reset can
        // load again.
        if (page >= result.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void showRemind(long houseId, HouseRemindBean result) {
        // Type 1 marks the row with state 1 and reports that a reminder was set. Type 2 resets the
        // row to 0 and reports that it was cancelled. Any other type, or a house id of 0, changes
        // nothing.
        if (houseId == 0) {
            return;
        }
        if (result == null) {
            return;
        }
        int type = result.type;
        if (type == 1) {
            listView.updateItemState(houseId, 1);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
        } else if (type == 2) {
            listView.updateItemState(houseId, 0);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showRecommendList(HouseListRecommendBean result) {
        if (result == null) {
            return;
        }
        listView.showRecommend(result);
    }

    /**
     * Closes any open menu panel, and returns quietly if the views have not been created yet.
     */
    public void resetMenu() {
        if (menuView == null) {
            return;
        }
        menuView.dismissMenu();
    }

    @Override
    public void showRemindError(int code, String message) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showReadError(int code, String message) {

    }

    /**
     * Turns the route arguments into checked, locked menu items and a fresh menuResult, then
     * requests page 1. Matched items are flagged directly on the received bean before
     * setConditions hands it to the menu. conditionBean keeps that same bean, so applyQuickFilter
     * later starts from these flags.
     */
    @Override
    public void showMultiCondition(MultiConditionBean result) {
        if (result == null) {
            return;
        }
        conditionBean = result;
        menuResult = new MultiMenuResultBean();
        MoreMenuResultBean moreResultBean = new MoreMenuResultBean();
        int moreCount = 0;
        // 商圈
        if (districtId > 0 || streetId > 0) {
            List<LocationDistrictBean> regionList = result.region_list;
            LocationMenuResultBean locationMenuResult = new LocationMenuResultBean();
            HouseTabBean locationTabBean = new HouseTabBean();
            // The label lets a street match inside the inner loop end the search over districts as
            // well.
            OUT:
            for (int i = 0; i < regionList.size(); i++) {
                LocationDistrictBean districtBean = regionList.get(i);
                if (districtBean == null) {
                    continue;
                }
                if (districtId > 0) { // 区域
                    // Ids are compared as text because the bean ids are strings while the
                    // arguments are ints.
                    if (String.valueOf(districtId).equals(districtBean.id)) {
                        List<LocationStreetBean> streetList = districtBean.childs;
                        if (streetList != null) {
                            if (streetList.size() > 0) {
                                result.region_list.get(i).childs.get(0).isChecked = true;
                                result.region_list.get(i).childs.get(0).isLockChecked = true;
                                List<List<String>> streetIds = new ArrayList<>();
                                List<String> streets = new ArrayList<>();
                                streets.add(districtBean.id);
                                streets.add("0");
                                streetIds.add(streets);
                                locationMenuResult.value = streetIds;
                                menuResult.location = locationMenuResult; // 不选子列表，默认区域
                                locationTabBean.variableTitle = districtBean.name;
                                locationTabBean.isUsed = true;
                                menuView.replaceAreaTab(locationTabBean);
                            }
                        }
                        // A matching district ends the search even when it has no streets; in that
                        // case menuResult.location stays unset and the area tab is not replaced.
                        break OUT;
                    }
                } else {
                    if (streetId > 0) { // 商圈
                        List<LocationStreetBean> streetList = districtBean.childs;
                        if (streetList != null) {
                            for (int j = 0; j < streetList.size(); j++) {
                                LocationStreetBean streetBean = streetList.get(j);
                                if (streetBean == null) {
                                    continue;
                                }
                                if (String.valueOf(streetId).equals(streetBean.id)) {

                                    result.region_list.get(i).childs.get(j).isChecked = true;
                                    result.region_list.get(i).childs.get(j).isLockChecked = true;
                                    List<List<String>> streetIds = new ArrayList<>();
                                    List<String> streets = new ArrayList<>();
                                    streets.add(districtBean.id);
                                    streets.add(streetBean.id);
                                    streetIds.add(streets);
                                    locationMenuResult.value = streetIds;
                                    menuResult.location = locationMenuResult;
                                    locationTabBean.variableTitle = streetBean.name;
                                    locationTabBean.isUsed = true;
                                    menuView.replaceAreaTab(locationTabBean);
                                    break OUT;
                                }
                            }
                        }
                    }
                }
            }
        }

        // 更多
        HouseTabBean moreTabBean = new HouseTabBean();
        moreTabBean.title = "更多";
        // shared by all "more" groups; only set while exactly one item is selected in total
        String nameTitle = "";
        // 户型
        if (houseTypes != null && houseTypes.size() > 0) {
            // moreCount starts at the number of house types, and each later group adds its own
            // size.
            moreCount = houseTypes.size();
            List<MultiItemBean> typeList = result.type;
            if (typeList != null) {
                for (int i = 0; i < typeList.size(); i++) {
                    MultiItemBean itemBean = typeList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    for (int j = 0; j < houseTypes.size(); j++) {
                        if (itemBean.val == houseTypes.get(j)) {
                            result.type.get(i).isLockChecked = true;
                            result.type.get(i).isChecked = true;
                            if (moreCount == 1) {
                                nameTitle = itemBean.name;
                            }
                        }
                    }
                }
                // The more tab shows the generic title when several values are selected and the
                // single item's name otherwise. Each later group recomputes this with the running
                // count.
                if (moreCount > 1) {
                    moreTabBean.variableTitle = "更多";
                } else {
                    moreTabBean.variableTitle = nameTitle;
                }
                moreTabBean.isUsed = true;
            }
            moreResultBean.houseType = houseTypes;
        }

        // 面积
        if (areaValues != null && areaValues.size() > 0) {
            // Because the count accumulates, one house type followed by one area value makes it 2.
            // The area name is then not taken, and the tab falls back to the generic title.
            moreCount += areaValues.size();
            List<MultiArrayItemBean> areaList = result.area;
            if (areaList != null) {
                for (int i = 0; i < areaList.size(); i++) {
                    MultiArrayItemBean itemBean = areaList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    for (int j = 0; j < areaValues.size(); j++) {
                        // An area item is checked when ListHelper.containsValue reports a match
                        // between its values and one requested list.
                        if (ListHelper.containsValue(itemBean.val, areaValues.get(j))) {
                            result.area.get(i).isLockChecked = true;
                            result.area.get(i).isChecked = true;
                            if (moreCount == 1) {
                                nameTitle = itemBean.name;
                            }
                        }
                    }
                }
                if (moreCount > 1) {
                    moreTabBean.variableTitle = "更多";
                } else {
                    moreTabBean.variableTitle = nameTitle;
                }
                moreTabBean.isUsed = true;
            }
            moreResultBean.area = areaValues;
        }

        // 状态
        if (stateValues != null && stateValues.size() > 0) {
            moreCount += stateValues.size();
            List<MultiItemBean> stateList = result.condition;
            if (stateList != null) {
                for (int i = 0; i < stateList.size(); i++) {
                    MultiItemBean itemBean = stateList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    for (int j = 0; j < stateValues.size(); j++) {
                        if (itemBean.val == stateValues.get(j)) {
                            result.condition.get(i).isLockChecked = true;
                            result.condition.get(i).isChecked = true;
                            if (moreCount == 1) {
                                nameTitle = itemBean.name;
                            }
                        }
                    }
                }
                if (moreCount > 1) {
                    moreTabBean.variableTitle = "更多";
                } else {
                    moreTabBean.variableTitle = nameTitle;
                }
                moreTabBean.isUsed = true;
            }
            moreResultBean.state = stateValues;
        }

        // 特色
        if (feature > 0) {
            List<MultiItemBean> featureList = result.feature;
            if (featureList != null) {
                for (int i = 0; i < featureList.size(); i++) {
                    MultiItemBean itemBean = featureList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    if (itemBean.val == feature) {
                        result.feature.get(i).isChecked = true;
                        result.feature.get(i).isLockChecked = true;
                        moreTabBean.variableTitle = itemBean.name;
                        break;
                    }
                }
                moreTabBean.isUsed = true;
            }
            List<Integer> vals = new ArrayList<>();
            vals.add(feature);
            moreResultBean.features = vals;
        }

        // 更多显示
        menuView.replaceMoreTab(moreTabBean);
        // 排序
        if (sort > 0) {
            List<SortItemBean> sortList = result.search_orderby;
            if (sortList != null) {
                for (int i = 0; i < sortList.size(); i++) {
                    SortItemBean itemBean = sortList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    if (itemBean.val == sort) {
                        result.search_orderby.get(i).isChecked = true;
                        result.search_orderby.get(i).isLockChecked = true;
                        SortItemBean sortItemBean = new SortItemBean();
                        sortItemBean.val = sort;
                        menuResult.sort = sortItemBean;
                        break;
                    }
                }
            }
            menuView.resetHighlight();
        }

        // The flagged conditions and the assembled result reach the menu before page 1 is
        // requested, so the menu and the request use the same filters.
        menuView.setConditions(result);
        menuResult.more = moreResultBean;
        menuView.setMenuResult(menuResult);
        page = 1;
        presenter.loadHouseList(context, page, keyword, communityId, stage, menuResult, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews has to run before initData, which reads the views it assigns.
        View root = inflater.inflate(R.layout.fragment_house_list_new, container, false);
        initViews(root);
        initData();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the EventBus call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so initData and showMultiCondition see the
        // route arguments.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 with the current menuResult and passes false as the last
        // argument, while menu and filter loads pass true.
        page = 1;
        presenter.loadHouseList(context, page, keyword, communityId, stage, menuResult, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request is sent; showSendError lowers it if the request fails.
        page++;
        presenter.loadHouseList(context, page, keyword, communityId, stage, menuResult, false);
    }

    /**
     * 应用过滤条件
     *
     * @param bean 过滤条件
     */
    public final void applyQuickFilter(HouseListQuickBean bean) {
        // Replaces the current filter with the quick bean's. Checks are cleared and the tabs reset
        // first, then each group present in the bean is checked and copied into menuResult. It
        // returns without effect until conditions have arrived.
        if (bean == null) {
            return;
        }
        if (conditionBean == null) {
            return;
        }
        // An existing menuResult is reused, not recreated, so its sort, and its location and price
        // when the bean leaves them empty, carry over; the more part is always rebuilt.
        if (menuResult == null) {
            menuResult = new MultiMenuResultBean();
        }
        conditionBean.clearMenuChecked();
        menuView.initDefaultTabs(); // 恢复默认
        List<List<String>> quickRegionList = bean.location; // 商圈
        List<List<Integer>> quickPriceList = bean.price; // 价格
        List<Integer> quickHouseTypeList = bean.houseType; // 户型
        List<List<Integer>> quickAreaList = bean.area; // 面积
        List<Integer> quickStateList = bean.state; // 状态
        List<Integer> quickFeatureList = bean.features; // 特色

        // 商圈
        if (quickRegionList != null && quickRegionList.size() > 0) {
            List<String> streetIds = quickRegionList.get(0);
            if (streetIds != null && streetIds.size() > 0) {
                String id1 = streetIds.get(0);
                if (!TextUtils.isEmpty(id1)) {
                    List<LocationDistrictBean> regionList = conditionBean.region_list;
                    LocationMenuResultBean locationMenuResult = new LocationMenuResultBean();
                    HouseTabBean locationTabBean = new HouseTabBean();
                    for (int i = 0; i < regionList.size(); i++) {
                        LocationDistrictBean districtBean = regionList.get(i);
                        if (districtBean == null) {
                            continue;
                        }

                        if (id1.equals(districtBean.id)) {
                            List<LocationStreetBean> streetList = districtBean.childs;
                            if (streetList != null) {
                                if (streetList.size() > 0) {
                                    conditionBean.region_list.get(i).isChecked = true;
                                    conditionBean.region_list.get(i).selectNum = streetList.size(); // 直接设置 显示多选
                                    List<List<String>> streetIdList = new ArrayList<>();
                                    List<String> streetIdSun = new ArrayList<>();
                                    streetIdSun.add(districtBean.id);
                                    for (int j = 0; j < streetList.size(); j++) {
                                        LocationStreetBean streetBean = streetList.get(j);
                                        if (streetBean == null) {
                                            continue;
                                        }
                                        conditionBean.region_list.get(i).childs.get(j).isChecked = true;
                                        conditionBean.region_list.get(i).childs.get(j).isLockChecked = true;
                                        streetIdSun.add(streetBean.id);
                                    }
                                    streetIdList.add(streetIdSun);
                                    locationMenuResult.value = streetIdList;
                                    menuResult.location = locationMenuResult;
                                    locationTabBean.variableTitle = "多选";
                                    locationTabBean.title = "区域";
                                    locationTabBean.isUsed = true;
                                    menuView.replaceAreaTab(locationTabBean);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        // 价格
        if (quickPriceList != null && quickPriceList.size() > 0) {
            List<PriceBean> priceList = conditionBean.price;
            if (priceList != null) {
                HouseTabBean priceTabBean = new HouseTabBean();
                PriceMenuResultBean priceMenuResult = new PriceMenuResultBean();
                for (int i = 0; i < priceList.size(); i++) {
                    PriceBean priceBean = priceList.get(i);
                    if (priceBean == null) {
                        continue;
                    }
                    for (int j = 0; j < quickPriceList.size(); j++) {
                        if (ListHelper.containsValue(priceBean.val, quickPriceList.get(j))) {
                            conditionBean.price.get(i).isLockChecked = true;
                            conditionBean.price.get(i).isChecked = true;
                        }
                    }
                }
                priceTabBean.variableTitle = "多选";
                priceTabBean.title = "价格";
                priceTabBean.isUsed = true;
                priceMenuResult.value = quickPriceList;
                menuResult.price = priceMenuResult;
                menuView.replacePriceTab(priceTabBean);
            }
        }

        // 更多
        HouseTabBean moreTabBean = new HouseTabBean();
        moreTabBean.title = "更多";
        MoreMenuResultBean moreResultBean = new MoreMenuResultBean();
        // Same counting as in showMultiCondition, except that several selections show the
        // multiple-choice title here.
        int moreCount = 0;
        // shared by all "more" groups; only set while exactly one item is selected in total
        String nameTitle = "";

        // 户型
        if (quickHouseTypeList != null && quickHouseTypeList.size() > 0) {
            moreCount = quickHouseTypeList.size();
            List<MultiItemBean> typeList = conditionBean.type;// 户型
            if (typeList != null) {
                for (int i = 0; i < typeList.size(); i++) {
                    MultiItemBean itemBean = typeList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    for (int j = 0; j < quickHouseTypeList.size(); j++) {
                        if (itemBean.val == quickHouseTypeList.get(j)) {
                            conditionBean.type.get(i).isLockChecked = true;
                            conditionBean.type.get(i).isChecked = true;
                            if (moreCount == 1) {
                                nameTitle = itemBean.name;
                            }
                        }
                    }
                }
                if (moreCount > 1) {
                    moreTabBean.variableTitle = "多选";
                } else {
                    moreTabBean.variableTitle = nameTitle;
                }
                moreTabBean.isUsed = true;
            }
            moreResultBean.houseType = quickHouseTypeList;
        }

        // 面积
        if (quickAreaList != null && quickAreaList.size() > 0) {
            moreCount += quickAreaList.size();
            List<MultiArrayItemBean> areaList = conditionBean.area;// 面积
            if (areaList != null) {
                for (int i = 0; i < areaList.size(); i++) {
                    MultiArrayItemBean itemBean = areaList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    for (int j = 0; j < quickAreaList.size(); j++) {
                        if (ListHelper.containsValue(itemBean.val, quickAreaList.get(j))) {
                            conditionBean.area.get(i).isLockChecked = true;
                            conditionBean.area.get(i).isChecked = true;
                            if (moreCount == 1) {
                                nameTitle = itemBean.name;
                            }
                        }
                    }
                }
                if (moreCount > 1) {
                    moreTabBean.variableTitle = "多选";
                } else {
                    moreTabBean.variableTitle = nameTitle;
                }
                moreTabBean.isUsed = true;
            }
            moreResultBean.area = quickAreaList;
        }

        // 状态
        if (quickStateList != null && quickStateList.size() > 0) {
            moreCount += quickStateList.size();
            List<MultiItemBean> stateList = conditionBean.condition;// 状态
            if (stateList != null) {
                for (int i = 0; i < stateList.size(); i++) {
                    MultiItemBean itemBean = stateList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    for (int j = 0; j < quickStateList.size(); j++) {
                        if (itemBean.val == quickStateList.get(j)) {
                            conditionBean.condition.get(i).isLockChecked = true;
                            conditionBean.condition.get(i).isChecked = true;
                            if (moreCount == 1) {
                                nameTitle = itemBean.name;
                            }
                        }
                    }
                }
                if (moreCount > 1) {
                    moreTabBean.variableTitle = "多选";
                } else {
                    moreTabBean.variableTitle = nameTitle;
                }
                moreTabBean.isUsed = true;
            }
            moreResultBean.state = quickStateList;
        }

        // 特色
        if (quickFeatureList != null && quickFeatureList.size() > 0) {
            // Unlike in showMultiCondition, features add to moreCount here, so one feature after
            // one house type makes the title multiple-choice.
            moreCount += quickFeatureList.size();
            List<MultiItemBean> featureList = conditionBean.feature;// 特色
            if (featureList != null) {
                for (int i = 0; i < featureList.size(); i++) {
                    MultiItemBean itemBean = featureList.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    for (int j = 0; j < quickFeatureList.size(); j++) {
                        if (itemBean.val == quickFeatureList.get(j)) {
                            conditionBean.feature.get(i).isChecked = true;
                            conditionBean.feature.get(i).isLockChecked = true;
                            if (moreCount == 1) {
                                nameTitle = itemBean.name;
                            }
                        }
                    }
                }
                if (moreCount > 1) {
                    moreTabBean.variableTitle = "多选";
                } else {
                    moreTabBean.variableTitle = nameTitle;
                }
                moreTabBean.isUsed = true;
            }
            moreResultBean.features = quickFeatureList;
        }
        menuView.replaceMoreTab(moreTabBean);
        menuView.setConditions(conditionBean);
        menuResult.more = moreResultBean;
        // As in showMultiCondition, the menu is updated before page 1 is requested with the
        // rebuilt menuResult.
        page = 1;
        presenter.loadHouseList(context, page, keyword, communityId, stage, menuResult, true);
    }

    /**
     * Runs on the main thread after a login change. It restores the default tabs and requests
     * conditions again, and showMultiCondition then reapplies the route arguments and reloads page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        List<HouseTabBean> tabBeanList = new ArrayList<>();
        HouseTabBean tabBean0 = new HouseTabBean();
        tabBean0.title = "区域";
        tabBeanList.add(tabBean0);
        HouseTabBean tabBean1 = new HouseTabBean();
        tabBean1.title = "价格";
        tabBeanList.add(tabBean1);
        HouseTabBean tabBean2 = new HouseTabBean();
        tabBean2.title = "户型";
        tabBeanList.add(tabBean2);
        HouseTabBean tabBean3 = new HouseTabBean();
        tabBean3.title = "更多";
        tabBeanList.add(tabBean3);
        menuView.setTabs(tabBeanList);
        presenter.loadSearchConditions(getActivity(), true);
    }
}
