/*
 * Builds the home screen: it inflates the layout, wires the views and tap handlers, and asks
 * HomePresenter for banners, house-type tabs and list, hot topics, browsing records and the
 * message count. The presenter answers through the HomeView callbacks below; the section callbacks
 * fill, show or hide their view, and most callbacks end the pull-to-refresh animation. Loads start
 * from loadData, onResume, a pull-to-refresh and login-change events over EventBus, which is
 * registered in onCreate and unregistered in onDestroy. Most taps log an analytics event, then
 * open a web page or an ARouter route.
 */
package cn.lanmevio.module_home.controller;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.banner.bean.BannerBean;
import cn.lanmevio.banner.home.HomeBannerView;
import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_home.bean.HomeHouseTitleListBean;
import cn.lanmevio.module_home.bean.HomeHouseTypeBean;
import cn.lanmevio.module_home.bean.HomeHouseTypeTabBean;
import cn.lanmevio.module_home.bean.HotTopicBean;
import cn.lanmevio.module_home.bean.MessageCountBean;
import cn.lanmevio.module_home.widget.HomeAnimationView;
import cn.lanmevio.module_home.widget.HomeHotTopicsView;
import cn.lanmevio.module_home.widget.HomeHouseBrowsingRecordsList;
import cn.lanmevio.module_home.widget.HomeHouseTitleRecyclerView;
import cn.lanmevio.module_home.widget.HomeHouseTitleView;
import cn.lanmevio.module_home.widget.HomeHouseTypeListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import unnamed.AppBarStateListener;
import unnamed.CacheUtils;
import unnamed.HomeEntranceData;
import unnamed.HomeHouseTabListAdapter;
import unnamed.HouseTitleAdapter;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.HomeTabHelper;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Registered under this path so other screens can open it through ARouter;
 * HomeFragment$$ARouter$$Autowired fills isFirst from the arguments.
 */
@Route(path = "/home/Home")
public class HomeFragment extends BaseMVPFragment<HomeView, HomePresenter> implements HomeView, OnRefreshListener {

    /**
     * Host context saved in onAttach and passed to the presenter, analytics, cache and session
     * calls, so those calls expect the fragment to be attached.
     */
    public Context context;
    public HomeHouseTitleView titleView;
    public SmartRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public HomeBannerView bannerView;
    public HomeHouseTitleRecyclerView titleRecyclerView;
    public HomeHouseBrowsingRecordsList browsingRecordsList;
    /**
     * Holds the house-type list pages; created in initViews and refilled by
     * onHouseTypeListSuccess.
     */
    public HomeHouseTabListAdapter pagerAdapter;
    public HomeHouseTypeListView typeListView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HomeHotTopicsView hotTopicsView;
    public HomeAnimationView animationView;
    /**
     * Read from the arguments key "isFirst" by the ARouter injection in onCreate; when true,
     * initViews shows the title menu and clears the flag.
     */
    @Autowired
    public boolean isFirst;

    public HomeFragment() {
    }

    @Override
    public HomePresenter createPresenter() {
        // Supplies a new HomePresenter to the MVP base class.
        return new HomePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView, because initViews reads isFirst;
        // registering lets onLoginChangeEvent receive posts until onDestroy unregisters.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container, because the FragmentManager attaches a
        // fragment's view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    // 初始化控件
    private void initViews(View view) {
        titleView = view.findViewById(R.id.home_title_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // This fragment is passed as the OnRefreshListener callback; its onRefresh below runs the pull-to-refresh
        // reload.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Called ahead of HomeEntranceData.getTitleList further down, which supplies the entrance
        // row.
        HomeEntranceData.init();
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        bannerView = view.findViewById(R.id.banner_view);
        titleRecyclerView = view.findViewById(R.id.title_recycler_view);
        browsingRecordsList = view.findViewById(R.id.browsing_records_list);
        typeListView = view.findViewById(R.id.house_type_list_view);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        hotTopicsView = view.findViewById(R.id.hot_topics_view);
        animationView = view.findViewById(R.id.animation_view);
        titleView.attachToAppBar(appBarLayout, bannerView);
        titleView.setOnViewListener(new HomeHouseTitleView.OnViewListener() {
            @Override
            public void onLayoutClick() {
                AnalyticsUtils.onEvent(context, "home_top_service_button", "首页-客服咨询");
                HomeFragment.this.startActivity(WebActivity.createIntent(HomeFragment.this.getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onFrameClick() {
                AnalyticsUtils.onEvent(context, "home_search_input", "首页-全局搜索");
                ARouter.getInstance().build("/home/SearchV2").navigation();
            }

            @Override
            public void onTitleStateChanged(int state) {
                // An expanded title uses the home_title_expanded status-bar color; every other
                // state falls back to status_bar_color.
                if (state == HomeHouseTitleView.STATE_EXPANDED) {
                    StatusBarUtil.setColor(getActivity(), R.color.home_title_expanded, true);
                } else {
                    StatusBarUtil.setColor(getActivity(), R.color.status_bar_color, true);
                }
            }
        });
        // Only the intermediate CUSTOM state acts, showing the floating animation view; the
        // expanded and collapsed branches do nothing.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                } else if (state == State.CUSTOM) {
                    //中间状态
                    animationView.show();
                }
            }
        });
        // Tapping the floating avatar hides its content, logs the event and opens the same
        // customer-service web page as the title bar's button.
        animationView.getAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationView.setContentVisible(false);
                AnalyticsUtils.onEvent(context, "home_suspension_service_button", "首页-悬浮客服咨询");
                HomeFragment.this.startActivity(WebActivity.createIntent(HomeFragment.this.getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }
        });
        List<HomeHouseTitleListBean> list = HomeEntranceData.getTitleList();
        titleRecyclerView.bindData(list);
        // The child FragmentManager is used because the pager's pages are fragments nested inside
        // this one.
        pagerAdapter = new HomeHouseTabListAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        // Binding the tabs to the pager makes the tab row follow the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // entranceListener is a field initializer, so it already exists when initViews binds it
        // here.
        titleRecyclerView.getAdapter().setOnItemClickListener(entranceListener);
        browsingRecordsList.getTitle().setOnClickListener(this::onBrowseMoreClick);
        browsingRecordsList.getAdapter().setOnItemClickListener(this::onHouseItemClick);
        // Clearing the flag keeps the menu from showing again if onCreateView runs a second time
        // for the same instance.
        if (isFirst) {
            isFirst = false;
            titleView.showMenu(getActivity());
        }
    }

    /**
     * RxPermissions callback for the map entrance: aBoolean is true only when both location
     * permissions were granted, which opens the map search with type 1; otherwise a warning toast
     * asks the user to enable location in settings.
     */
    public final void onLocationPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            ARouter.getInstance().build("/fast/MapFindHouse")
                    .withInt("type", 1)
                    .navigation();
        } else {
            ToastUtils.show(context, R.drawable.common_toast_warning, "请在设置中开启定位权限", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner auto-scrolls only while the fragment is resumed; this stop pairs with
        // startLoop in onResume.
        bannerView.stopLoop();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.startLoop();
        // Login is checked again on every resume, so a login or logout elsewhere updates the
        // records list and badge on return; when logged out, a MessageCountEvent of 0 clears the
        // count for subscribers.
        if (UserSessionStore.isLoggedIn(context)) {
            browsingRecordsList.setVisibility(View.VISIBLE);
            presenter.loadBrowsingRecords(context, false);
            presenter.loadMessageCount(context, false);
        } else {
            browsingRecordsList.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageCountEvent(0));
        }
    }

    @Override
    public void loadData() {
        // Initial load of the four public sections; unlike onRefresh it requests the house-type
        // list and skips browsing records, which onResume handles.
        super.loadData();
        presenter.loadBanner(context, false);
        presenter.loadHouseTypeTab(context, false);
        presenter.loadHouseTypeList(context, false);
        presenter.loadHotTopics(context, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads banner, tabs, topics and records but not the house-type list;
        // HomeHouseChangeEvent is posted to EventBus instead. The spinner stops in whichever
        // result callback calls finishRefresh first.
        presenter.loadBanner(context, false);
        presenter.loadHouseTypeTab(context, false);
        presenter.loadHotTopics(context, false);
        presenter.loadBrowsingRecords(context, false);
        EventBus.getDefault().post(new HomeHouseChangeEvent());//切换状态
        if (UserSessionStore.isLoggedIn(context)) {
            presenter.loadMessageCount(context, false);
        }
    }

    @Override
    public void onBannerError(int code, String msg) {
        // Errors still end the refresh animation, so a failed banner load does not leave the
        // spinner running.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onBannerSuccess(List<BannerBean> bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // bannerListener is passed with the data, so page taps resolve against the new items.
        bannerView.setData(bean, bannerListener);
    }

    /**
     * Handles banner taps by link_type: 1 opens android_url in a WebActivity, 2 treats android_url
     * as an ARouter path, and 3 plays android_url in /fast/WebVideo with the login enter and exit
     * transition. A null item, an empty url or any other type does nothing.
     */
    public BannerViewPager.OnPageClickListener bannerListener = new BannerViewPager.OnPageClickListener() {
        @Override
        public void onPageClick(int position) {
            AnalyticsUtils.onEvent(context, "home_banner_button", "首页-轮播");
            BannerBean bean = bannerView.getItem(position);
            if (bean == null) return;
            int type = bean.link_type;
            if (type == 1) {//链接
                String url = bean.android_url;
                if (TextUtils.isEmpty(url)) return;
                startActivity(WebActivity.createIntent(getActivity(), url, "详情"));
            } else if (type == 2) {//跳转原生
                String router = bean.android_url;
                if (TextUtils.isEmpty(router)) return;
                ARouter.getInstance().build(router).navigation();
            } else if (type == 3) {//视频
                String router = bean.android_url;
                if (TextUtils.isEmpty(router)) return;
                // The context is passed to navigation so ARouter can apply the transition
                // animation, which needs an Activity to start from.
                ARouter.getInstance().build("/fast/WebVideo")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .withString("url", router)
                        .navigation(context);
            }
        }
    };

    @Override
    public void onHouseTypeTabSuccess(HomeHouseTypeTabBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null result and an empty tabs list both hide the type list; only a non-empty tabs list
        // is shown and bound.
        if (bean == null) {
            typeListView.setVisibility(View.GONE);
            return;
        }
        if (bean.tabs == null || bean.tabs.size() <= 0) {
            typeListView.setVisibility(View.GONE);
        } else {
            typeListView.setVisibility(View.VISIBLE);
            typeListView.setData(bean);
        }
    }

    @Override
    public void onHouseTypeTabError(int code, String msg) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onHouseTypeListSuccess(List<HomeHouseTypeBean> items) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list keeps the current pages; otherwise the tabs are set up from the adapter's
        // stored data, so setData has to come first.
        if (items == null) return;
        pagerAdapter.setData(items);
        HomeTabHelper.setupTabs(context, pagerAdapter.getData(), tabLayout, viewPager);
    }

    @Override
    public void onBrowsingRecordsSuccess(HouseBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null bean leaves visibility unchanged; a total of 0 or less hides the list, while a
        // total of 3, for example, shows and binds it.
        if (bean == null) return;
        if (bean.total <= 0) {
            browsingRecordsList.setVisibility(View.GONE);
        } else {
            browsingRecordsList.setVisibility(View.VISIBLE);
            browsingRecordsList.bindData(bean);
        }
    }

    @Override
    public void onHouseTypeListError(int code, String msg) {

    }

    @Override
    public void onHotTopicSuccess(HotTopicBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Hidden when the bean, its list or the list's items are missing; shown and bound
        // otherwise.
        if (bean == null || bean.list == null || bean.list.size() <= 0) {
            hotTopicsView.setVisibility(View.GONE);
        } else {
            hotTopicsView.setVisibility(View.VISIBLE);
            hotTopicsView.bindData(bean);
        }

    }

    @Override
    public void onHotTopicError(int code, String msg) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onBrowsingRecordsError(int code, String msg) {
        refreshLayout.finishRefresh();
        // On failure the records list is hidden, whatever it showed before.
        browsingRecordsList.setVisibility(View.GONE);
    }

    @Override
    public void onMessageCountError(int code, String msg) {

    }

    @Override
    public void onMessageCountSuccess(MessageCountBean bean) {
        // The count is cached under KEY_MESSAGE_COUNT and then broadcast; a total of 5 stores 5
        // and posts MessageCountEvent(5). A null bean changes neither.
        if (bean == null) return;
        int count = bean.total;
        CacheUtils.putInt(context, CacheUtils.KEY_MESSAGE_COUNT, count);
        EventBus.getDefault().post(new MessageCountEvent(count));
    }

    public final void onBrowseMoreClick(View v) {
        AnalyticsUtils.onEvent(context, "home_browse_more_button", "首页-浏览更多");
        ARouter.getInstance().build("/my/historyBrowsing").navigation();
    }

    public final void onHouseItemClick(int position, HouseBean.ListBean item) {
        // The position is built into the first event id, so item 2 logs "home_browse2_button"; a
        // generic house-click event follows, then the details screen opens with the item's id.
        AnalyticsUtils.onEvent(context, "home_browse" + position + "_button", "首页-浏览房源" + position);
        AnalyticsUtils.onEvent(context, "house_item_button", "房源列表点击");
        ARouter.getInstance().build("/fast/HouseDetailsList")
                .withLong("id", item.id)
                .navigation();
    }

    /**
     * Delivered on the main thread to the subscriber registered in onCreate; reloads the public
     * sections, then reloads the message count or posts 0 when the user is now logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        presenter.loadBanner(context, false);
        presenter.loadHouseTypeTab(context, false);
        presenter.loadHotTopics(context, false);
        if (UserSessionStore.isLoggedIn(context)) {
            presenter.loadMessageCount(context, false);
        } else {
            EventBus.getDefault().post(new MessageCountEvent(0));
        }
    }

    /**
     * Set during instance construction, so it exists before initViews binds it to the entrance
     * adapter.
     */
    public HouseTitleAdapter.OnItemClickListener entranceListener = this::onEntranceClick;

    /**
     * Maps the entrance positions 0 to 7 to destinations; any other position does nothing.
     * Positions 0, 1, 2 and 4 open the same house list with different filter lists, for example
     * type ["5","2"] for position 1 and an empty type list for position 0.
     */
    public final void onEntranceClick(int position) {
        if (position == 0) {
            AnalyticsUtils.onEvent(context, "home_house_button", "首页-法拍房产");
            ArrayList<String> origins = new ArrayList<>();
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("type", origins)
                    .navigation();
        } else if (position == 1) {
            AnalyticsUtils.onEvent(context, "home_villa_button", "首页-住宅公寓");
            ArrayList<String> origins = new ArrayList<>();
            origins.add("5");
            origins.add("2");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("type", origins)
                    .navigation();
        } else if (position == 2) {
            AnalyticsUtils.onEvent(context, "home_mansiont_button", "法拍豪宅");
            ArrayList<String> origins = new ArrayList<>();
            origins.add("6");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("feature", origins)
                    .navigation();
        } else if (position == 3) {
            AnalyticsUtils.onEvent(context, "home_map_button", "首页-地图找房");
            // The map route opens only from onLocationPermissionResult, once the coarse and fine
            // location request has been answered.
            new RxPermissions(getActivity())
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::onLocationPermissionResult);
        } else if (position == 4) {
            // Sends two filters at once: stage ["4"] and feature ["7"].
            ArrayList<String> origins = new ArrayList<>();
            origins.add("4");
            ArrayList<String> attrs = new ArrayList<>();
            attrs.add("7");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("stage", origins)
                    .withStringArrayList("feature", attrs)
                    .navigation();
        } else if (position == 5) {
            AnalyticsUtils.onEvent(context, "home_new_house_button", "特价新房");
            ARouter.getInstance().build("/fast/newHouseMain").navigation();
        } else if (position == 6) {
            AnalyticsUtils.onEvent(context, "home_assets_button", "不良资产包");
            ARouter.getInstance().build("/fast/badAssetsHome").navigation();
        } else if (position == 7) {
            AnalyticsUtils.onEvent(context, "home_service_button", "首页-为您服务");
            // Opens the same customer-service web page as the title bar and the floating avatar.
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }
    }
}
