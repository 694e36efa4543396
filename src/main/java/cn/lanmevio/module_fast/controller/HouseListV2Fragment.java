/*
 * Shows a paged house list under a five-tab filter menu, with region and filter values passed in
 * through routing arguments. Inject in onCreate fills the Autowired fields; onCreateView then
 * builds the list and tabs and asks the presenter for filter options. applyFilterParams turns the
 * arguments and those options into menuResult and preselected tabs, then requests page 1. Menu
 * results, pull to refresh, load more and login changes all set or step pageIndex and call
 * requestHouses, and the presenter answers through the HouseListView callbacks. The reminder and
 * consult dialogs share the popup field, which the send-code and submit callbacks reset or
 * dismiss.
 */
package cn.lanmevio.module_fast.controller;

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
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.eventbus.FastHomeScrollChangeEvent;
import cn.lanmevio.common.utils.eventbus.FastHomeScrollToTopEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;
import cn.lanmevio.library_widget.view.RefreshHouseListV2View;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter12;
import unnamed.HouseListPresenter;
import unnamed.HouseListView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 房源列表Fragment V2：筛选菜单 + 分页刷新列表
 */
@Route(path = "/fast/houseListV2")
public class HouseListV2Fragment extends BaseMVPFragment<HouseListView, HouseListPresenter>
        implements HouseListView, OnRefreshLoadMoreListener {

    // 跳转登录页时使用的请求码
    public static final int PAGE_SIZE_FLAG_REQUEST_CODE = 0x1111;

    /**
     * Set in onAttach; used for the list request and for the login check in onLoginChangeEvent.
     */
    public Context context;
    public RefreshHouseListV2View refreshHouseList;
    /**
     * Page number of the latest request, starting at 1. It is reset to 1 by menu results, refresh,
     * filter params and login, raised by onLoadMore, and lowered again by onRefreshFailed.
     */
    public int pageIndex;
    public HouseMenuV2View houseMenu;
    /**
     * The filter selection sent with every list request. It is created in applyFilterParams and
     * replaced whole by each menu result. requestHouses reads menuResult.more when sourceType is
     * 2, so it must be set before that.
     */
    public MapFindMenuResultBean menuResult;

    /**
     * Values 1 and 2 choose which host activity collapses its app bar on a tab switch. Value 2
     * also keeps the feature filter out of the More tab count and adds it to each request instead.
     */
    @Autowired
    public int sourceType;
    @Autowired
    public String keyword;
    @Autowired
    public String districtId;
    @Autowired
    public String streetId;
    @Autowired
    public String subway;
    /**
     * These filter lists hold option values that applyFilterParams matches against the val of each
     * option from the presenter.
     */
    @Autowired
    public ArrayList<String> typeFilter;
    @Autowired
    public ArrayList<String> areaFilter;
    @Autowired
    public ArrayList<String> stageFilter;
    @Autowired
    public ArrayList<String> featureFilter;
    @Autowired
    public ArrayList<String> conditionFilter;
    @Autowired
    public String sort;
    @Autowired
    public String title;
    /**
     * Sent with every list request alongside keyword; it is 0 when the argument is absent.
     */
    @Autowired
    public int communityId;

    /**
     * The most recently built phone dialog, shared by the reminder and consult flows. Presenter
     * callbacks reset or dismiss whichever dialog was built last.
     */
    public FindHousePhoneDialog popup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, because initTabs and later applyFilterParams read the
        // injected fields.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy; the registration serves the two Subscribe handlers
        // at the end of the class.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_house_list_v2, container, false);
        // initViews has to run first, since initTabs uses both houseMenu and refreshHouseList.
        initViews(rootView);
        initTabs();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (refreshHouseList != null) {
            // The null checks let onDestroy run even if the view was never created. The adapter's
            // timers are then stopped so none keep running past the fragment.
            HouseListAdapter12 adapter = refreshHouseList.getAdapter();
            if (adapter != null) {
                adapter.stopAllTimers();
            }
        }
    }

    /**
     * Handles actions from list rows. Setting a reminder goes through a phone dialog, cancelling
     * one goes straight to the presenter or to login, and the banner opens a consult dialog.
     */
    public HouseListAdapter12.ItemActionListener houseItemListener = new HouseListAdapter12.ItemActionListener() {
        @Override
        public void onBannerClick() {
            // The fixed id 49 travels through loadHouses to submitConsultPhone as the consult
            // type.
            loadHouses(49);
        }

        @Override
        public void onDetailClick(HouseItemBean.ListBean bean) {
            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", bean.id).navigation();
        }

        @Override
        public void onSetReminder(final HouseItemBean.ListBean bean, final int index) {
            // The dialog is prefilled from the stored session. Confirming submits the phone and
            // code together with the row's house id and list index.
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean userBean = UserSessionStore.getUser(getActivity());
            String phone = userBean != null ? userBean.phone : null;
            popup = new FindHousePhoneDialog(getActivity()).build();
            popup.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            popup.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    // The phone string must be all digits; otherwise Long.parseLong throws
                    // NumberFormatException.
                    presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phoneStr, String verifyCode) {
                    presenter.submitHousePhone(getActivity(), bean.id, phoneStr, verifyCode, true, index);
                }
            });
            popup.show();
        }

        @Override
        public void onCancelReminder(HouseItemBean.ListBean bean) {
            // A logged-in user's reminder is toggled through the presenter with 0 as the last
            // argument, where onFollowResult passes 1. A logged-out user is sent to the login page
            // with PAGE_SIZE_FLAG_REQUEST_CODE.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.toggleRemind(getActivity(), bean.id, true, 0);
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), PAGE_SIZE_FLAG_REQUEST_CODE);
            }
        }

        @Override
        public void onEndedClick(HouseItemBean.ListBean bean) {}
    };

    /**
     * Each confirmed menu selection replaces menuResult as a whole. The list then restarts from
     * page 1 with the loading indicator shown.
     */
    public HouseMenuV2View.OnPriceMenuListener priceMenuListener = new HouseMenuV2View.OnPriceMenuListener() {
        @Override
        public void onMenuResult(MapFindMenuResultBean result) {
            refreshHouseList.finishLoading();
            menuResult = result;
            pageIndex = 1;
            requestHouses(true);
        }
    };

    /**
     * Forwards the list's show-state changes to other subscribers as a FastHomeScrollChangeEvent.
     */
    public RefreshHouseListV2View.ShowStateChangeListener showStateListener = new RefreshHouseListV2View.ShowStateChangeListener() {
        @Override
        public void onShowStateChanged(boolean isShow) {
            EventBus.getDefault().post(new FastHomeScrollChangeEvent(isShow));
        }
    };

    /**
     * Builds the five default tabs in a fixed order: region, price, layout, more, sort.
     * onLoginChangeEvent rebuilds the same list after logout.
     */
    private void initTabs() {
        List<HouseTabBean> tabBeanList = new ArrayList<>();
        HouseTabBean mTabRegion = new HouseTabBean();
        mTabRegion.title = "区域";
        tabBeanList.add(mTabRegion);

        HouseTabBean mTabPrice = new HouseTabBean();
        mTabPrice.title = "价格";
        tabBeanList.add(mTabPrice);

        HouseTabBean mTabHuxing = new HouseTabBean();
        mTabHuxing.title = "户型";
        tabBeanList.add(mTabHuxing);

        HouseTabBean mTabMore = new HouseTabBean();
        mTabMore.title = "更多";
        tabBeanList.add(mTabMore);

        HouseTabBean mTabSort = new HouseTabBean();
        mTabSort.title = "排序";
        tabBeanList.add(mTabSort);
        houseMenu.setTabBeans(tabBeanList);

        // Only the first stage value is checked. If it is the string "4", the menu switches to
        // typeBase before its dialog is created; empty lists and other values keep the default.
        if (stageFilter != null && stageFilter.size() > 0) {
            String selectedStatus = stageFilter.get(0);
            if (!TextUtils.isEmpty(selectedStatus)) {
                if ("4".equals(selectedStatus)) {
                    houseMenu.setSellOffType(HouseMenuV2View.typeBase);
                }
            }
        }
        // The dialog is bound to refreshHouseList, so initViews must have created the list first.
        houseMenu.createDialogWithView(getActivity(), refreshHouseList);
        houseMenu.setOnSwitchChangeListener(new HouseMenuV2View.OnSwitchChangeListener() {
            @Override
            public void onTabSwitch(final int tab) {
                // For sourceType 1 the host must be a HouseListActivity, and for 2 a
                // HouseListTertiaryActivity. Any other value skips the collapse step.
                if (sourceType == 1) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        HouseListActivity listActivity = (HouseListActivity) activity;
                        if (listActivity != null) {
                            listActivity.collapseAppBar();
                        }
                    }
                } else if (sourceType == 2) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        HouseListTertiaryActivity sellActivity = (HouseListTertiaryActivity) activity;
                        if (sellActivity != null) {
                            sellActivity.collapseAppBar();
                        }
                    }
                }
                if (houseMenu == null) {
                    return;
                }
                // toggleMenuAt runs 300 ms later, posted on the menu view. The houseMenu check
                // above only guards the posting, not the delayed call.
                houseMenu.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseMenu.toggleMenuAt(tab);
                    }
                }, 300);
            }
        });
        // No list request is made here. The first page is requested from applyFilterParams once
        // the filter options are delivered.
        presenter.requestFilterParams(getActivity(), true);
    }

    /**
     * Creates the list view in code, then wires its refresh, row-action and show-state listeners
     * and the menu's result listener. The listeners must be set before any data or menu result
     * arrives.
     */
    private void initViews(View v) {
        houseMenu = v.findViewById(R.id.menu);
        refreshHouseList = new RefreshHouseListV2View(getActivity());
        refreshHouseList.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        refreshHouseList.getAdapter().setListener(houseItemListener);
        houseMenu.setOnPriceMenuListener(priceMenuListener);
        refreshHouseList.setOnShowStateChangeListener(showStateListener);
    }

    /**
     * Does nothing before onCreateView has set houseMenu.
     */
    public void clearMenu() {
        if (houseMenu == null) {
            return;
        }
        houseMenu.hideMenu();
    }

    /**
     * Builds menuResult and the preselected region, More and sort tabs from the routed arguments,
     * using the options in data for tab titles. It then hands data and all selections to the menu
     * and loads page 1. A null data leaves menuResult untouched and makes no request.
     */
    @Override
    public void applyFilterParams(MapFindParamBean data) {
        if (data == null) {
            return;
        }
        menuResult = new MapFindMenuResultBean();
        // District or street takes priority over subway. The value has the form district-street,
        // with 0 standing for no street: districtId 12 with no streetId gives "12-0", and streetId
        // 7 gives "12-7".
        if (!TextUtils.isEmpty(districtId) || !TextUtils.isEmpty(streetId)) {
            HouseTabBean mTabRegion = new HouseTabBean();
            mTabRegion.title = "区域";
            StringBuffer locationIds = new StringBuffer();
            if (!TextUtils.isEmpty(streetId)) {
                locationIds.append(districtId).append("-").append(streetId);
            } else {
                locationIds.append(districtId).append("-").append("0");
            }
            MapFindRegionResultBean locationBean = new MapFindRegionResultBean();
            List<String> locationIdStr = new ArrayList<>();
            locationIdStr.add(locationIds.toString());
            locationBean.type = MapFindRegionDataBean.VALUE_INT_REGION_TYPE;
            locationBean.value = locationIdStr;
            menuResult.location = locationBean;
            // The tab shows the routed title instead of its default label, and is marked used.
            mTabRegion.variableTitle = title;
            mTabRegion.isUsed = true;
            houseMenu.replaceRegionTab(mTabRegion);
        } else {
            if (!TextUtils.isEmpty(subway)) {
                HouseTabBean mTabRegion = new HouseTabBean();
                mTabRegion.title = "区域";
                MapFindRegionResultBean locationBean = new MapFindRegionResultBean();
                List<String> locationIdStr = new ArrayList<>();
                // A subway line uses the same form with a trailing -0, so subway 3 gives "3-0",
                // and the selection is typed as a subway selection.
                locationIdStr.add(subway + "-" + "0");
                locationBean.type = MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE;
                locationBean.value = locationIdStr;
                menuResult.location = locationBean;
                mTabRegion.variableTitle = title;
                mTabRegion.isUsed = true;
                houseMenu.replaceRegionTab(mTabRegion);
            }
        }
        MapFindMoreMenuResultBean moreBean = new MapFindMoreMenuResultBean();
        HouseTabBean mTabMore = new HouseTabBean();
        mTabMore.title = "更多";
        // moreTabHit counts every selected value across the type, area, condition and feature
        // groups. An option name becomes the tab title only while the count is exactly 1. For
        // example, type ["2"] sets the title to that type's name at count 1; adding area ["5"]
        // raises the count to 2, so the plain label is shown.
        int moreTabHit = 0;
        String moreTitle = "";
        if (typeFilter != null && typeFilter.size() > 0) {
            moreTabHit += typeFilter.size();
            List<MapFindMultiItemBean> typeBeans = data.type_id;
            if (typeBeans != null) {
                for (int j = 0; j < typeFilter.size(); j++) {
                    String typeId = typeFilter.get(j);
                    for (int k = 0; k < typeBeans.size(); k++) {
                        MapFindMultiItemBean multiItemBean = typeBeans.get(k);
                        if (multiItemBean != null) {
                            // String.valueOf turns a null id into "null", which matches no option
                            // instead of throwing.
                            if (String.valueOf(typeId).equals(multiItemBean.val)) {
                                // break leaves only the inner loop. With a count of 1 there is
                                // just one value, so the outer loop finds nothing more.
                                if (moreTabHit == 1) {
                                    moreTitle = multiItemBean.name;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // moreBean holds the same list object as typeFilter rather than a copy. The area,
            // condition and feature lists are assigned the same way.
            moreBean.houseType = typeFilter;
        }
        if (areaFilter != null && areaFilter.size() > 0) {
            moreTabHit += areaFilter.size();
            List<MapFindMultiItemBean> areaBeans = data.area;
            if (areaBeans != null) {
                for (int j = 0; j < areaBeans.size(); j++) {
                    MapFindMultiItemBean multiItemBean = areaBeans.get(j);
                    if (multiItemBean != null) {
                        if (!TextUtils.isEmpty(multiItemBean.val)) {
                            for (int k = 0; k < areaFilter.size(); k++) {
                                if (multiItemBean.val.equals(areaFilter.get(k))) {
                                    if (moreTabHit == 1) {
                                        moreTitle = multiItemBean.name;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            moreBean.area = areaFilter;
        }
        if (conditionFilter != null && conditionFilter.size() > 0) {
            moreTabHit += conditionFilter.size();
            List<MapFindMultiItemBean> stateBeans = data.state;
            if (stateBeans != null) {
                for (int j = 0; j < stateBeans.size(); j++) {
                    MapFindMultiItemBean multiItemBean = stateBeans.get(j);
                    if (multiItemBean != null) {
                        if (!TextUtils.isEmpty(multiItemBean.val)) {
                            for (int k = 0; k < conditionFilter.size(); k++) {
                                if (multiItemBean.val.equals(conditionFilter.get(k))) {
                                    if (moreTabHit == 1) {
                                        moreTitle = multiItemBean.name;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            moreBean.state = conditionFilter;
        }
        // When sourceType is 2, feature values are neither counted nor given a title here.
        // requestHouses attaches them to menuResult.more on every request instead.
        if (sourceType != 2) {
            if (featureFilter != null && featureFilter.size() > 0) {
                moreTabHit += featureFilter.size();
                List<MapFindMultiItemBean> featureBeans = data.feature;
                if (featureBeans != null) {
                    for (int j = 0; j < featureBeans.size(); j++) {
                        MapFindMultiItemBean multiItemBean = featureBeans.get(j);
                        if (multiItemBean != null) {
                            if (!TextUtils.isEmpty(multiItemBean.val)) {
                                for (int k = 0; k < featureFilter.size(); k++) {
                                    if (multiItemBean.val.equals(featureFilter.get(k))) {
                                        if (moreTabHit == 1) {
                                            moreTitle = multiItemBean.name;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                moreBean.features = featureFilter;
            }
        }
        // The More tab is replaced, and menuResult.more set, only when at least one value was
        // selected. Otherwise the default tab stays and more remains null.
        if (moreTabHit > 0) {
            if (moreTabHit > 1) {
                mTabMore.variableTitle = "更多";
            } else {
                mTabMore.variableTitle = moreTitle;
            }
            mTabMore.isUsed = true;
            menuResult.more = moreBean;
            houseMenu.replaceMoreTab(mTabMore);
        }
        // The sort tab is marked used whenever the option list exists, even if sort matches none
        // of its values. Only a matching value sets menuResult.orderby.
        if (!TextUtils.isEmpty(sort)) {
            List<MapFindMultiItemBean> orderByBeans = data.search_orderby;
            if (orderByBeans != null) {
                for (int i = 0; i < orderByBeans.size(); i++) {
                    MapFindMultiItemBean multiItemBean = orderByBeans.get(i);
                    if (multiItemBean != null) {
                        if (!TextUtils.isEmpty(multiItemBean.val)) {
                            if (sort.equals(multiItemBean.val)) {
                                MapFindMultiItemBean orderByBean = new MapFindMultiItemBean();
                                orderByBean.val = sort;
                                menuResult.orderby = orderByBean;
                                break;
                            }
                        }
                    }
                }
                HouseTabBean mTabSort = new HouseTabBean();
                mTabSort.title = "排序";
                mTabSort.variableTitle = "排序";
                mTabSort.isUsed = true;
                houseMenu.replaceSortTab(mTabSort);
            }
        }
        // Clearing data.feature before setFindParam means the menu receives no feature options
        // when sourceType is 2.
        if (sourceType == 2) {
            data.feature = null;
        }
        houseMenu.setFindParam(data);
        houseMenu.setMenuResult(menuResult);
        houseMenu.setOptionTexts(districtId, streetId, subway);
        houseMenu.setMenuItems(typeFilter, areaFilter, stageFilter, conditionFilter, featureFilter);
        houseMenu.setSearchText(sort);
        // Every filter load restarts from page 1 with the loading indicator shown.
        pageIndex = 1;
        requestHouses(true);
    }

    /**
     * Opens the phone dialog for a consult of typeId, prefilled when a user is stored. Confirming
     * parses the phone as a long and the code as an int, so both must be numeric or parsing throws
     * NumberFormatException.
     */
    private void loadHouses(final int typeId) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean userBean = UserSessionStore.getUser(getActivity());
        String phone = userBean != null ? userBean.phone : null;
        popup = new FindHousePhoneDialog(getActivity()).build();
        popup.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phoneStr, String verifyCode) {
                presenter.submitConsultPhone(getActivity(), Long.parseLong(phoneStr), Integer.parseInt(verifyCode), typeId, true);
            }
        });
        popup.show();
    }

    /**
     * Sends the current page, keyword, community and menuResult to the presenter; isNeedLoading
     * controls the loading indicator. Results come back through showHouseList and the failure
     * callbacks.
     */
    public final void requestHouses(boolean isNeedLoading) {
        // 三级列表页的特色筛选随“更多”结果一起提交
        if (sourceType == 2) {
            // When sourceType is 2, features is overwritten with featureFilter on every call. If
            // the current menu result has no More part, one is created. This way the routed
            // features are sent even after the user changes the menu.
            MapFindMoreMenuResultBean moreBean = menuResult.more;
            if (moreBean == null) {
                moreBean = new MapFindMoreMenuResultBean();
                moreBean.features = featureFilter;
                menuResult.more = moreBean;
            } else {
                moreBean.features = featureFilter;
            }
        }
        presenter.requestHouseList(context, pageIndex, keyword, communityId, menuResult, isNeedLoading);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request. onRefreshFailed steps it back if that page fails.
        pageIndex++;
        requestHouses(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestHouses(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showHouseList(HouseItemBean data) {
        // Stopping the refresh comes first, so the indicator stops even when data or items are
        // null and nothing else happens.
        refreshHouseList.getRefreshLayout().finishRefresh();
        if (data == null) {
            return;
        }
        List<HouseItemBean.ListBean> listBeans = data.items;
        if (listBeans == null) {
            return;
        }
        // On page 1, an empty result shows the footer and passes an empty list to appendData,
        // while a non-empty result hides the footer and passes its items to appendData. Later
        // pages hide the footer and pass their items to setData.
        if (pageIndex == 1) {
            if (listBeans.size() == 0) {
                refreshHouseList.setFooterVisible(true);
                refreshHouseList.appendData(new ArrayList<HouseItemBean.ListBean>());
            } else {
                refreshHouseList.setFooterVisible(false);
                refreshHouseList.appendData(listBeans);
            }
        } else {
            refreshHouseList.setFooterVisible(false);
            refreshHouseList.setData(listBeans);
        }
        // page_nums acts as the page count. For example, pageIndex 3 with page_nums 3 ends loading
        // with no more data, while pageIndex 2 of 3 re-enables load more.
        if (pageIndex >= data.page_nums) {
            refreshHouseList.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            refreshHouseList.getRefreshLayout().setNoMoreData(false);
            refreshHouseList.getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void onCodeSent() {}

    @Override
    public void onLoadEnd(int responseCode, String responseMsg) {}

    @Override
    public void onLoadFailed(int responseCode, String responseMsg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, responseMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefreshFailed(int responseCode, String responseMsg) {
        // Undoes the increment from onLoadMore so that a retry asks for the same page. Page 1 is
        // never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are stopped because the failed request may have come from either refresh
        // or load more.
        refreshHouseList.getRefreshLayout().finishRefresh();
        refreshHouseList.getRefreshLayout().finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, responseMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindResult(long id, HouseRemindBean data, int hint) {
        // An id of 0 or a null data shows nothing and posts no event.
        if (id == 0L) {
            return;
        }
        if (data == null) {
            return;
        }
        // Type 1 sets the row state to 1 and type 2 sets it to 0. A hint above 0 replaces the
        // reminder toast with the manager-contact toast. Any other type changes no row but still
        // posts the follow change event.
        if (data.type == 1) {
            refreshHouseList.updateItem(id, 1);
            if (hint > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (data.type == 2) {
            refreshHouseList.updateItem(id, 0);
            if (hint > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
        EventBus.getDefault().post(new MyFollowChangeEvent.MyHouseFollowChangeEvent());
    }

    @Override
    public void onRemindFailed(int responseCode, String responseMsg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, responseMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeFailed(int responseCode, String responseMsg) {
        // Resets the countdown of the last built dialog; no message is shown.
        if (popup == null) {
            return;
        }
        popup.resetCountdown();
    }

    @Override
    public void onSubmitSuccess() {
        if (popup == null) {
            return;
        }
        popup.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitResult(int responseCode, String responseMsg, long id, int hint) {
        // A hint above 0 sets the row state to 2 with the manager-contact toast; otherwise
        // responseMsg is shown as a failure.
        if (hint > 0) {
            refreshHouseList.updateItem(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, responseMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFollowResult(long id, int position) {
        // The row status is set even when no dialog exists; the remaining steps need one.
        refreshHouseList.setItemStatus(position);
        if (popup == null) {
            return;
        }
        popup.dismiss();
        // A row whose remind state is 1 moves to state 2 and stops here. Otherwise a logged-in
        // user's reminder is toggled with 1 as the last argument. A logged-out user gets the row
        // refreshed, a success toast and the login page.
        if (refreshHouseList.getAdapter().getRemindState(position) == 1) {
            refreshHouseList.updateItem(id, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            return;
        }
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        if (isLogin) {
            presenter.toggleRemind(getActivity(), id, true, 1);
        } else {
            refreshHouseList.getAdapter().notifyItemChanged(position);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            ARouter.getInstance().build("/my/Login")
                    .withTransition(R.anim.login_enter, R.anim.login_exit)
                    .navigation(getActivity(), PAGE_SIZE_FLAG_REQUEST_CODE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(final LoginChangeEvent event) {
        // After a login, page 1 is reloaded with the current filters. After a logout, the tabs
        // return to their defaults and the filter options are requested again, so
        // applyFilterParams reapplies the routed preselection once they arrive.
        if (UserSessionStore.isLoggedIn(context)) {
            pageIndex = 1;
            requestHouses(true);
        } else {
            List<HouseTabBean> tabBeanList = new ArrayList<>();
            HouseTabBean mTabRegion = new HouseTabBean();
            mTabRegion.title = "区域";
            tabBeanList.add(mTabRegion);

            HouseTabBean mTabPrice = new HouseTabBean();
            mTabPrice.title = "价格";
            tabBeanList.add(mTabPrice);

            HouseTabBean mTabHuxing = new HouseTabBean();
            mTabHuxing.title = "户型";
            tabBeanList.add(mTabHuxing);

            HouseTabBean mTabMore = new HouseTabBean();
            mTabMore.title = "更多";
            tabBeanList.add(mTabMore);

            HouseTabBean mTabSort = new HouseTabBean();
            mTabSort.title = "排序";
            tabBeanList.add(mTabSort);
            houseMenu.setTabBeans(tabBeanList);
            presenter.requestFilterParams(getActivity(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTop(FastHomeScrollToTopEvent event) {
        // A null event is ignored; otherwise finishLoading is called on the list.
        if (event == null) {
            return;
        }
        refreshHouseList.finishLoading();
    }
}
