/*
 * Shows a paged, filterable house list driven by route arguments and a menu view, with a presenter
 * doing the loading and calling back into the view methods here. onCreate injects the arguments,
 * onCreateView builds the views, and the menu's ready callback loads conditions. showConditions
 * then turns the arguments into a preselected filter and requests page 1. showHouse switches
 * between a search mode and a fallback mode using tabIds and noIdList, sharing currentPage and
 * searchMode with onRefresh and onLoadMore. Contact dialogs send phone, code and remind requests,
 * whose results return through showCountUpdate, showRemindDetail and showSaveResult.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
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
import cn.lanmevio.library_widget.bean.SortItemBean;
import cn.lanmevio.library_widget.view.EmptyListView;
import cn.lanmevio.library_widget.view.RefreshHouseListView;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuView;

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
import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter4;
import unnamed.HouseListPresenter;
import unnamed.HouseView;
import unnamed.ListHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/houseList")
public class HouseListFragment extends BaseMVPFragment<HouseView, HouseListPresenter> implements HouseView, OnRefreshLoadMoreListener {

    /**
     * Empty, so dialog requests from the presenter produce no UI here.
     */
    @Override
    public void showDialog(int code, String msg) {

    }

    /**
     * Request code passed when this fragment opens the login route; onActivityResult only
     * delegates to super.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1111;
    public HouseMenuView houseMenuView;
    public RefreshHouseListView refreshListView;
    /**
     * Most recently built contact dialog, replaced each time one opens. Callbacks that dismiss it
     * or reset its countdown return early while it is null.
     */
    public FindHousePhoneDialog contactDialog;
    /**
     * Captured in onAttach and passed to presenter and analytics calls. It stays null until the
     * fragment is attached.
     */
    public Context hostContext;

    /**
     * 1-based page of the current mode. onLoadMore increments it before requesting, and showToast
     * rolls it back when a load-more fails.
     */
    public int currentPage;
    /**
     * True while loading by keyword, community and menu filters. It becomes false once showHouse
     * falls back to loading by tabIds and noIdList.
     */
    public boolean searchMode = true;

    @Autowired
    public String keyword;

    @Autowired
    public int districtId;

    @Autowired
    public int streetId;

    @Autowired
    public int communityId;

    @Autowired
    public ArrayList<Integer> houseTypes;

    @Autowired
    public String areaJson;
    /**
     * Parsed from areaJson in initMenuData; each inner list is one requested area value, matched
     * against the menu's area items in showConditions.
     */
    public List<List<Integer>> areaIds;

    @Autowired
    public String conditionJson;
    /**
     * Parsed from conditionJson in initMenuData; null when no condition argument was given.
     */
    public List<Integer> conditionIds;

    @Autowired
    public int featureId;

    @Autowired
    public int sortValue;

    @Autowired
    public String hintTitle;

    /**
     * Filter sent with every search-mode load. showConditions builds it, and the menu listener
     * replaces it whenever the user changes a filter.
     */
    public MultiMenuResultBean menuResult;

    /**
     * Taken from refreshListView.getNoIdList() the first time fallback mode loads, then reused for
     * every fallback page. Reset to null on refresh and on filter change so the next switch takes
     * it again.
     */
    public List<Integer> noIdList;
    /**
     * Fixed list [1, 2], sent in place of the search filters on every fallback-mode load.
     */
    public List<Integer> tabIds;

    @Override
    public HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so presenter calls made from callbacks have a context without calling
        // getActivity().
        this.hostContext = context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads hintTitle, areaJson and conditionJson from the
        // injected fields.
        ARouter.getInstance().inject(this);
        // Pairs with unregister in onDestroy; without this, onLoginChangeEvent never fires.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fast_fragment_house_list, container, false);
        // initViews must come first, because initMenuData uses the houseMenuView and
        // refreshListView it creates.
        initViews(root);
        initMenuData();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The views exist only after onCreateView, so they are checked for null. Cancelling the
        // adapter's timers keeps them from running after the fragment is destroyed.
        if (refreshListView != null) {
            HouseListAdapter4 adapter = refreshListView.getAdapter();
            if (adapter != null) {
                adapter.cancelTimers();
            }
        }
    }

    /**
     * On a login change, resets the four tabs (area, price, layout, more) and reloads conditions.
     * The result runs showConditions again, which reapplies the route arguments and reloads search
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        List<HouseTabBean> tabs = new ArrayList<>();
        HouseTabBean bean = new HouseTabBean();
        bean.title = "区域";
        tabs.add(bean);

        bean = new HouseTabBean();
        bean.title = "价格";
        tabs.add(bean);

        bean = new HouseTabBean();
        bean.title = "户型";
        tabs.add(bean);

        bean = new HouseTabBean();
        bean.title = "更多";
        tabs.add(bean);

        houseMenuView.setTabs(tabs);
        // The boolean argument matches the one used in initMenuData's ready callback.
        presenter.loadConditions(getActivity(), true);
    }

    private void initMenuData() {
        // 用于数据处理的id信息
        areaIds = new Gson().fromJson(areaJson, new TypeToken<ArrayList<ArrayList<Integer>>>() {}.getType());
        // Gson returns null for a null JSON string, so both lists can be null; showConditions
        // checks them before use.
        conditionIds = new Gson().fromJson(conditionJson, new TypeToken<ArrayList<Integer>>() {}.getType());

        // Fixed ids used only by fallback-mode loads in onLoadMore and showHouse.
        tabIds = new ArrayList<>();
        tabIds.add(1);
        tabIds.add(2);

        // Tab order matters: updateFirstTab later rewrites the first tab, and replaceLastTab
        // rewrites the last.
        List<HouseTabBean> tabs = new ArrayList<>();
        HouseTabBean bean = new HouseTabBean();
        bean.title = "区域";
        tabs.add(bean);

        bean = new HouseTabBean();
        bean.title = "价格";
        tabs.add(bean);

        bean = new HouseTabBean();
        bean.title = "户型";
        tabs.add(bean);

        bean = new HouseTabBean();
        bean.title = "更多";
        tabs.add(bean);

        houseMenuView.setTabs(tabs);
        // Links the menu popups to the list. Conditions load only after onPopupReady, so
        // showConditions applies its selections to a ready menu.
        houseMenuView.attachContent(getActivity(), refreshListView, new HouseMenuView.ReadyListener() {
            @Override
            public void onPopupReady() {
                presenter.loadConditions(getActivity(), true);
            }
        });
    }

    private void initViews(View root) {
        houseMenuView = root.findViewById(R.id.hmv_house_menu);
        // Created in code rather than from the layout, and handed to houseMenuView.attachContent
        // in initMenuData.
        refreshListView = new RefreshHouseListView(getActivity());
        refreshListView.setHint(hintTitle);
        // Refresh and load-more gestures land in onRefresh and onLoadMore of this fragment.
        refreshListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        refreshListView.getAdapter().setListener(listAdapterListener);
        refreshListView.getEmptyListView().setOnEmptyListener(emptyViewListener);
        // Menu filter changes arrive at menuChangeListener, which restarts search at page 1.
        houseMenuView.setOnPriceMenuListener(menuChangeListener);
    }

    @Override
    public void showError(int code, String msg) {
        // Presenter errors only affect the contact dialog here; without one there is nothing to
        // reset.
        if (contactDialog == null) {
            return;
        }
        contactDialog.resetCountdown();
    }

    @Override
    public void showToast(int code, String msg) {
        // A failed load-more already incremented currentPage in onLoadMore, so it is undone. For
        // example, page 3 failing returns currentPage to 2, and the next load-more asks for 3
        // again.
        if (refreshListView.getRefreshLayout().isLoading()) {
            --currentPage;
        }
        // Both spinners are finished, because the failure may come from either a refresh or a
        // load-more.
        refreshListView.getRefreshLayout().finishRefresh();
        refreshListView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(
                getContext(),
                R.drawable.common_toast_warning,
                msg,
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void showNotice(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showWarning(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading() {

    }

    /**
     * With a contact dialog present, this dismisses it and shows a submitted-successfully toast.
     * Without one, nothing happens.
     */
    @Override
    public void hideLoading() {
        if (contactDialog == null) {
            return;
        }

        contactDialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts in search mode at page 1 with the current menuResult. It clears
        // noIdList so a later fallback takes fresh ids.
        searchMode = true;
        currentPage = 1;
        noIdList = null;
        presenter.loadHouseList(hostContext, 1, keyword, communityId, menuResult, null, null, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented first so the request asks for the next page. showToast undoes it on failure.
        ++currentPage;
        if (searchMode) {
            presenter.loadHouseList(hostContext, currentPage, keyword, communityId, menuResult, null, null, false);
        } else {
            // Captured here if showHouse has not already set it, so every fallback page sends the
            // same list.
            if (noIdList == null) {
                noIdList = refreshListView.getNoIdList();
            }
            presenter.loadHouseList(hostContext, currentPage, null, 0, null, tabIds, noIdList, false);
        }
    }

    /**
     * Applies one page from the presenter. In search mode, page 1 switches to fallback mode and
     * requests fallback page 1 when it is empty, has fewer than 10 items, or is the only page.
     * Page 2 does the same when it has fewer than 10 items. In fallback mode each page goes to
     * setData. Example: search page 1 returns 6 items with page_nums 1, so the 6 are appended and
     * fallback page 1 is requested.
     */
    @Override
    public void showHouse(HouseBean bean) {
        // Refresh is finished before the null checks, so an empty response still stops its
        // spinner. Load-more is finished only at the end.
        refreshListView.getRefreshLayout().finishRefresh();
        if (bean == null) return;
        List<HouseBean.ListBean> items = bean.list;
        if (items == null) return;

        if (searchMode) {
            if (currentPage == 1) {
                // With no search results, the content flag is set to true and an empty list is
                // appended before switching to fallback.
                if (items.size() == 0) {
                    refreshListView.setContentVisible(true);
                    refreshListView.appendData(new ArrayList<>());
                    searchMode = false;
                    currentPage = 1;
                    if (noIdList == null) {
                        noIdList = refreshListView.getNoIdList();
                    }
                    presenter.loadHouseList(hostContext, currentPage, null, 0, null, tabIds, noIdList, true);
                } else {
                    // 第一页不足10条或只有一页时，转入非搜索模式继续加载
                    if (items.size() < 10 || bean.page_nums == 1) {
                        refreshListView.setContentVisible(false);
                        refreshListView.appendData(items);
                        searchMode = false;
                        currentPage = 1;
                        if (noIdList == null) {
                            noIdList = refreshListView.getNoIdList();
                        }
                        presenter.loadHouseList(hostContext, currentPage, null, 0, null, tabIds, noIdList, true);
                    } else {
                        refreshListView.setContentVisible(false);
                        searchMode = true;
                        // A full first page with more pages to come replaces whatever the list
                        // held before.
                        refreshListView.clear();
                        refreshListView.appendData(items);
                    }
                }
            } else if (currentPage == 2) {
                refreshListView.setContentVisible(false);
                if (items.size() < 10) {
                    refreshListView.setData(items);
                    searchMode = false;
                    currentPage = 1;
                    if (noIdList == null) {
                        noIdList = refreshListView.getNoIdList();
                    }
                    presenter.loadHouseList(hostContext, currentPage, null, 0, null, tabIds, noIdList, true);
                } else {
                    searchMode = true;
                    refreshListView.clear();
                    refreshListView.setData(items);
                }
            } else {
                // Pages 3 and later clear the list, call setData and stay in search mode.
                refreshListView.setContentVisible(false);
                searchMode = true;
                refreshListView.clear();
                refreshListView.setData(items);
            }
        } else {
            if (currentPage == 1) {
                if (items.size() > 0) {
                    // Only the first item of fallback page 1 gets isShowLike.
                    HouseBean.ListBean item = items.get(0);
                    item.isShowLike = true;
                }
                refreshListView.setData(items);
            } else {
                refreshListView.setData(items);
            }
        }

        // Example: currentPage 3 with page_nums 3 marks no more data. Currentpage 2 of 3
        // re-enables load-more and finishes the current one.
        if (currentPage >= bean.page_nums) {
            refreshListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            refreshListView.getRefreshLayout().setNoMoreData(false);
            refreshListView.getRefreshLayout().finishLoadMore();
        }
    }


    /**
     * Handles list item actions. It is a field initializer, so it exists before initViews hands it
     * to the adapter.
     */
    public HouseListAdapter4.ItemActionListener listAdapterListener = new HouseListAdapter4.ItemActionListener() {
        @Override
        public void onItemClick(HouseBean.ListBean item) {
            // Records the tap, then opens the detail route with the house id.
            AnalyticsUtils.onEvent(hostContext, "house_item_button", "房源列表点击");
            // 房源详情
            ARouter.getInstance().build("/fast/HouseDetailsList")
                    .withLong("id", item.id)
                    .navigation();
        }

        @Override
        public void onRemindClick(HouseBean.ListBean item, int position) {
            // The dialog is pre-filled with the stored user's phone when a user exists; login
            // state is passed to configure alongside it.
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean user = UserSessionStore.getUser(getActivity());
            String defaultPhone = user != null ? user.phone : null;
            contactDialog = new FindHousePhoneDialog(getActivity()).build();
            contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            contactDialog.configure(
                    isLogin,
                    defaultPhone,
                    new FindHousePhoneDialog.Callback() {
                        @Override
                        public void onSendCode(String phone) {
                            // The phone must be digits that fit in a long; otherwise
                            // Long.parseLong throws NumberFormatException.
                            long phoneNumber = Long.parseLong(phone);
                            presenter.sendVerifyCode(getActivity(), phoneNumber, true);
                        }

                        @Override
                        public void onConfirm(String phone, String code) {
                            // The row position is passed so the later callbacks can update that
                            // row.
                            presenter.submitAuctionContact(getActivity(), item.id, phone, code, true, position);
                        }
                    });
            contactDialog.show();
        }

        @Override
        public void onAuctionClick(HouseBean.ListBean bean) {
            // Records the tap before the login check, so it is logged whether or not the user is
            // logged in.
            AnalyticsUtils.onEvent(hostContext, "set_remind_button", "设置提醒按钮");

            if (UserSessionStore.isLoggedIn(getActivity())) {
                // Position 0 makes showRemindDetail show the remind set or cancelled toast rather
                // than the contact one. Users who are not logged in go to login with
                // REQUEST_CODE_LOGIN.
                presenter.setHouseRemind(getActivity(), bean.id, true, 0);
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }

        @Override
        public void onBannerClick() {
            // 11 here and 12 in the empty-view listener pass unchanged to submitContact as
            // callType.
            showContactDialog(11);
        }

        @Override
        public void onAuctionEnd(HouseBean.ListBean bean) {

        }
    };

    /**
     * Updates a row after a remind change. Type 1 sets the item state to 1 and type 2 sets it to
     * 0; a houseId of 0, a null bean or any other type changes nothing. A positive position, as
     * when showCountUpdate passes 1, shows the contact-submitted toast. Position 0, as from
     * onAuctionClick, shows the remind set or cancelled toast.
     */
    @Override
    public void showRemindDetail(long houseId, HouseRemindBean bean, int position) {
        if (houseId == 0) return;
        if (bean == null) return;

        if (bean.type == 1) {
            refreshListView.updateItem(houseId, 1);
            if (position > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (bean.type == 2) {
            refreshListView.updateItem(houseId, 0);
            if (position > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Turns the injected route arguments into preselected menu items and a MultiMenuResultBean,
     * then starts search page 1 with them. Matched items in bean are marked isChecked and
     * isLockChecked before applyCondition hands bean to the menu. districtId takes priority over
     * streetId.
     */
    @Override
    public void showConditions(MultiConditionBean bean) {
        if (bean == null) return;

        menuResult = new MultiMenuResultBean();
        MoreMenuResultBean moreResult = new MoreMenuResultBean();
        // 以下为处理带过来的城区
        if (districtId > 0 || streetId > 0) {
            List<LocationDistrictBean> districts = bean.region_list;
            LocationMenuResultBean locationResult = new LocationMenuResultBean();
            HouseTabBean tab = new HouseTabBean();
            tab.title = "区域";
            districtLoop:
            for (int i = 0; i < districts.size(); i++) {
                LocationDistrictBean district = districts.get(i);
                if (district == null) continue;
                if (districtId > 0) {
                    // Bean ids are strings, so the int argument is converted before comparing.
                    if (String.valueOf(districtId).equals(district.id)) {
                        List<LocationStreetBean> streets = district.childs;
                        // A matching district with no streets is not selected, but the loop still
                        // stops at it.
                        if (streets != null && streets.size() > 0) {
                            bean.region_list.get(i).isChecked = true;
                            List<List<String>> districtsResult = new ArrayList<>();
                            List<String> districtsChildrenResult = new ArrayList<>();
                            districtsChildrenResult.add(district.id);
                            for (int j = 0; j < streets.size(); j++) {
                                LocationStreetBean street = streets.get(j);
                                if (street == null) continue;
                                bean.region_list.get(i).childs.get(j).isChecked = true;
                                bean.region_list.get(i).childs.get(j).isLockChecked = true;
                                districtsChildrenResult.add(street.id);
                            }

                            districtsResult.add(districtsChildrenResult);
                            locationResult.value = districtsResult;
                            menuResult.location = locationResult;

                            tab.variableTitle = district.name;
                            tab.isUsed = true;
                            houseMenuView.updateFirstTab(tab);
                        }
                        break;
                    }
                } else {
                    List<LocationStreetBean> children = district.childs;
                    if (children != null) {
                        for (int j = 0; j < children.size(); j++) {
                            LocationStreetBean st = children.get(j);
                            if (st == null) continue;
                            if (String.valueOf(streetId).equals(st.id)) {
                                bean.region_list.get(i).isChecked = true;
                                bean.region_list.get(i).childs.get(j).isChecked = true;
                                bean.region_list.get(i).childs.get(j).isLockChecked = true;
                                List<List<String>> districtsResult = new ArrayList<>();
                                List<String> districtsChildrenResult = new ArrayList<>();
                                districtsChildrenResult.add(district.id);
                                districtsChildrenResult.add(st.id);
                                districtsResult.add(districtsChildrenResult);
                                locationResult.value = districtsResult;
                                menuResult.location = locationResult;

                                tab.variableTitle = st.name;
                                tab.isUsed = true;
                                houseMenuView.updateFirstTab(tab);
                                // The labelled break leaves both loops at the first matching
                                // street.
                                break districtLoop;
                            }
                        }
                    }
                }
            }
        }

        HouseTabBean tab = new HouseTabBean();
        tab.title = "更多";

        // count sums preselected types, areas and conditions across the three blocks, and a name
        // becomes the title only while the total is 1. Example: one house type gives count 1 and
        // that type's name. Adding one area raises count to 2, so the tab reads the generic "more"
        // title.
        int count = 0;
        String title = "";
        // 以下为处理带过来的户型
        if (houseTypes != null && houseTypes.size() > 0) {
            count = houseTypes.size();
            List<MultiItemBean> types = bean.type;
            if (types != null) {
                for (int i = 0; i < types.size(); i++) {
                    MultiItemBean itemBean = types.get(i);
                    if (itemBean == null) continue;
                    for (int j = 0; j < houseTypes.size(); j++) {
                        if (itemBean.val == houseTypes.get(j)) {
                            bean.type.get(i).isLockChecked = true;
                            bean.type.get(i).isChecked = true;
                            if (count == 1) {
                                title = itemBean.name;
                            }
                        }
                    }
                }

                if (count > 1) {
                    tab.variableTitle = "更多";
                } else {
                    tab.variableTitle = title;
                }
                tab.isUsed = true;
            }
            // The requested type ids go into the result even when bean.type is null and nothing
            // was marked.
            moreResult.houseType = houseTypes;
        }

        // 以下为处理带过来的面积
        if (areaIds != null && areaIds.size() > 0) {
            count = count + areaIds.size();
            List<MultiArrayItemBean> areas = bean.area;
            if (areas != null) {
                for (int i = 0; i < areas.size(); i++) {
                    MultiArrayItemBean areaBean = areas.get(i);
                    if (areaBean == null) continue;
                    for (int j = 0; j < areaIds.size(); j++) {
                        // Matching is decided by ListHelper.containsValue on the item's value and
                        // each requested id list.
                        if (ListHelper.containsValue(areaBean.val, areaIds.get(j))) {
                            bean.area.get(i).isLockChecked = true;
                            bean.area.get(i).isChecked = true;
                            if (count == 1) {
                                title = areaBean.name;
                            }
                        }
                    }
                }

                if (count > 1) {
                    tab.variableTitle = "更多";
                } else {
                    tab.variableTitle = title;
                }
                tab.isUsed = true;
            }
            moreResult.area = areaIds;
        }

        // 以下为处理带过来的状态
        if (conditionIds != null && conditionIds.size() > 0) {
            count = count + conditionIds.size();
            List<MultiItemBean> conditions = bean.condition;
            if (conditions != null) {
                for (int i = 0; i < conditions.size(); i++) {
                    MultiItemBean itemBean = conditions.get(i);
                    if (itemBean == null) continue;
                    for (int j = 0; j < conditionIds.size(); j++) {
                        if (itemBean.val == conditionIds.get(j)) {
                            bean.condition.get(i).isLockChecked = true;
                            bean.condition.get(i).isChecked = true;
                            if (count == 1) {
                                title = itemBean.name;
                            }
                        }
                    }
                }

                if (count > 1) {
                    tab.variableTitle = "更多";
                } else {
                    tab.variableTitle = title;
                }
                tab.isUsed = true;
            }
            moreResult.state = conditionIds;
        }

        // 以下为处理带过来的特色
        if (featureId > 0) {
            List<MultiItemBean> features = bean.feature;
            if (features != null) {
                for (int i = 0; i < features.size(); i++) {
                    MultiItemBean itemBean = features.get(i);
                    if (itemBean == null) continue;
                    if (itemBean.val == featureId) {
                        bean.feature.get(i).isChecked = true;
                        bean.feature.get(i).isLockChecked = true;
                        tab.variableTitle = itemBean.name;
                        break;
                    }
                }

                tab.isUsed = true;
            }

            List<Integer> featuresResult = new ArrayList<>();
            featuresResult.add(featureId);
            moreResult.features = featuresResult;
        }
        // The last tab is replaced even with no preselection, giving a fresh tab titled "more".
        houseMenuView.replaceLastTab(tab);

        // 以下为处理带过来的排序
        if (sortValue > 0) {
            List<SortItemBean> sorts = bean.search_orderby;
            if (sorts != null) {
                for (int i = 0; i < sorts.size(); i++) {
                    SortItemBean itemBean = sorts.get(i);
                    if (itemBean == null) continue;
                    if (itemBean.val == sortValue) {
                        bean.search_orderby.get(i).isChecked = true;
                        bean.search_orderby.get(i).isLockChecked = true;
                        SortItemBean s = new SortItemBean();
                        s.val = sortValue;
                        menuResult.sort = s;
                        break;
                    }
                }
            }
            houseMenuView.setSortArrowUp();
        }
        // bean already carries the marked selections, so the menu receives them together with the
        // conditions.
        houseMenuView.applyCondition(bean);
        menuResult.more = moreResult;
        searchMode = true;
        currentPage = 1;
        // Starts search page 1 with the preselected filter; the response arrives in showHouse.
        presenter.loadHouseList(hostContext, currentPage, keyword, communityId, menuResult, null, null, true);
    }

    /**
     * Buttons on the empty-list view: the primary one opens a web chat page, and the secondary one
     * opens the contact dialog with callType 12.
     */
    public EmptyListView.OnEmptyActionListener emptyViewListener = new EmptyListView.OnEmptyActionListener() {
        @Override
        public void onPrimaryClick() {
            // 点击在线客服
            // 记录埋点
            AnalyticsUtils.onEvent(hostContext, "search_results_house_ser_button", "全局搜索-无数据占位-房源在线咨询");
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        }

        @Override
        public void onSecondaryClick() {
            // 点击房源帮我推荐
            AnalyticsUtils.onEvent(hostContext, "search_results_house_recom_button", "全局搜索-无数据占位-房源帮我推荐");
            showContactDialog(12);
        }
    };

    // 菜单交互
    public HouseMenuView.MultiMenuListener menuChangeListener = new HouseMenuView.MultiMenuListener() {
        @Override
        public void onResultChanged(MultiMenuResultBean result) {
            refreshListView.scrollToTop();
            menuResult = result;
            noIdList = null;
            searchMode = true;
            currentPage = 1;
            presenter.loadHouseList(hostContext, currentPage, keyword, communityId, menuResult, null, null, true);
        }
    };

    // 显示联系方式填写弹窗
    private void showContactDialog(final int callType) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        String defaultPhone = user != null ? user.phone : null;
        contactDialog = new FindHousePhoneDialog(getActivity()).build();
        contactDialog.configure(
                isLogin,
                defaultPhone,
                new FindHousePhoneDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        long phoneNumber = Long.parseLong(phone);
                        presenter.sendVerifyCode(getActivity(), phoneNumber, true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // Phone and code are both parsed as numbers; non-numeric input throws
                        // NumberFormatException.
                        long phoneNumber = Long.parseLong(phone);
                        presenter.submitContact(getActivity(), phoneNumber, Integer.parseInt(code), callType, true);
                    }
                });
        contactDialog.show();
    }

    /**
     * Handles a successful contact submission for a row. A remind state of 1 sets item state 2 and
     * shows a toast. Otherwise, a logged-in user gets a remind set with position 1, and anyone
     * else sees the row refreshed, a toast and the login route.
     */
    @Override
    public void showCountUpdate(long houseId, int position) {
        // Runs before the null check, so the row is marked even when no dialog is open.
        refreshListView.setItemState(position);
        if (contactDialog == null) {
            return;
        }

        contactDialog.dismiss();

        int state = refreshListView.getAdapter().getRemindState(position);
        if (state == 1) {
            refreshListView.updateItem(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.setHouseRemind(getActivity(), houseId, true, 1);
            } else {
                refreshListView.getAdapter().notifyItemChanged(position);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }
    }

    /**
     * A positive noticeId marks the row with state 2 and shows the contact toast; otherwise the
     * presenter's message is shown as a warning.
     */
    @Override
    public void showSaveResult(int type, final String msg, long houseId, int noticeId) {
        if (noticeId > 0) {
            refreshListView.updateItem(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
        }
    }
}
