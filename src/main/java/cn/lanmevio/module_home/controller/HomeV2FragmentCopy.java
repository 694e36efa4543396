/*
 * Builds the home screen and keeps it filled with data from the presenter. initViews finds the
 * widgets and wires their listeners, then loadHouseTypes fills the house-type pager. loadData, the
 * pull-to-refresh handler and the login event each start presenter requests. The presenter answers
 * through the HomeView callbacks, which fill the entrance menu, quality area, banner and message
 * count. Message counts and login state are passed to other screens through EventBus events, and
 * the first quality entrance and the latest count are cached. The fragment is registered with
 * EventBus from onCreate until onDestroy, which is longer than its view lives.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.web.EvaluationWebActivity;
import cn.lanmevio.common.web.QualificationsWebActivity;
import cn.lanmevio.common.web.TaxationWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.module_home.bean.HomeBannerBean;
import cn.lanmevio.module_home.bean.HomeEntranceBean;
import cn.lanmevio.module_home.bean.HomeEntranceListBean;
import cn.lanmevio.module_home.bean.HomeEntranceResultBean;
import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_home.bean.HomeModel;
import cn.lanmevio.module_home.bean.MessageCountBean;
import cn.lanmevio.module_home.widget.CustomTabLayout;
import cn.lanmevio.module_home.widget.HomeAnimationView;
import cn.lanmevio.module_home.widget.HomeEntranceView;
import cn.lanmevio.module_home.widget.HomeHouseV2TitleView;
import cn.lanmevio.module_home.widget.HomeQualityView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppBarStateListener;
import unnamed.BaseR;
import unnamed.CacheUtils;
import unnamed.CommonR;
import unnamed.EntranceAdapter;
import unnamed.EventSubscribe;
import unnamed.HomeDataProvider;
import unnamed.HomePagerAdapter;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.ImageOptions;
import unnamed.R;
import unnamed.RefreshingLayout;
import unnamed.RoundCornerTransform;
import unnamed.StatusBarUtil;
import unnamed.TabHelper;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;

/**
 * Registered with ARouter under this path. It is both the view the presenter reports back to and
 * the pull-to-refresh listener for its own refresh layout.
 */
@Route(path = "/home/HomeV2")
public class HomeV2FragmentCopy extends BaseMVPFragment<HomeView, HomePresenter> implements HomeView, OnRefreshListener {


    /**
     * Filled by ARouter's inject in onCreate from the navigation extras. initViews reads it and
     * sets it to false, so the title view's notice is shown only the first time a view is built
     * for this fragment instance.
     */
    @Autowired
    public boolean isFirst;

    public HomePagerAdapter pagerAdapter;// 房源类型适配器

    /**
     * Kept from onAttach, which runs before onCreate. Presenter requests, cache writes, login
     * checks and toasts all use this context.
     */
    public Context context;

    /* 首页控件 */
    public HomeHouseV2TitleView titleView;// 顶部标题
    public SmartRefreshLayout refreshLayout;// 下拉刷新控件
    public AppBarLayout appBarLayout;// 顶部滑动效果
    public Banner banner;// 滚动广告栏
    public ConstraintLayout constraintLayout;// 菜单里面的布局
    public HomeEntranceView entranceView;// 菜单栏入口
    public HomeQualityView qualityView;// 中间品质服务区
    public CustomTabLayout tabLayout;// 房源类型选择栏
    public ViewPager2 viewPager;// 房源类型滑动view
    public HomeAnimationView animationView;// 悬浮小人

    /* 选中的类型位置 */
    public int tabIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because initViews reads isFirst.
        ARouter.getInstance().inject(this);

        EventBus.getDefault().register(this);//注册eventBus,接收发布消息
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);//解注册
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_home_fragment2, container, false);

        initViews(view);//初始化view

        // This must run after initViews, because it uses pagerAdapter, tabLayout and viewPager,
        // which are only assigned there.
        loadHouseTypes();//加载房源类型

        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.requestEntrances(context, false);
        presenter.requestQualityEntrances(context, false);
        presenter.requestBanners(context, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the banner set up in initViews. The next onCreateView finds a new banner
        // view.
        banner.destroy();//销毁广告view
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始广告栏滑动
        banner.start();
        //更新状态栏
        StatusBarUtil.setStatusBarColor(getActivity(), BaseR.color.home_status_bar, true);
        // When logged in, the count comes back through onMessageCount, which caches it and posts
        // it. When logged out, a count of 0 is posted straight away, so subscribers clear their
        // badge without a request.
        if (UserSessionStore.isLoggedIn(context)) {
            // 请求消息统计
            presenter.requestMessageCount(context, false);
        } else {
            //更新消息数量
            EventBus.getDefault().post(new MessageCountEvent(0));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stop();//停止广告栏滑动
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * 初始化所有view
     *
     * @param v 父view
     */
    private void initViews(View v) {
        titleView = v.findViewById(R.id.title_view);//顶部标题栏管理控制view
        refreshLayout = v.findViewById(R.id.refresh_layout);
        // Pull gestures call onRefresh. The spinner is stopped only in onEntranceResult or
        // onEntranceError.
        refreshLayout.setOnRefreshListener(this);//拉动刷新监听
        refreshLayout.V(false);
        refreshLayout.F(false);
        HomeDataProvider.preload();
        appBarLayout = v.findViewById(R.id.app_bar_layout);
        banner = v.findViewById(R.id.banner);
        banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        constraintLayout = v.findViewById(R.id.menu_layout);
        entranceView = v.findViewById(R.id.entrance_view);
        qualityView = v.findViewById(R.id.quality_view);
        tabLayout = v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.view_pager);
        animationView = v.findViewById(R.id.animation_view);

        //标题栏状态监听
        titleView.bindScrollViews(appBarLayout, constraintLayout, entranceView);
        titleView.setOnViewListener(new HomeHouseV2TitleView.OnViewListener() {
            @Override
            public void onTypeSelected(int index) {//选中切换类型的位置
                // The chosen index is only stored, and the status bar colour is set again.
                tabIndex = index;
                StatusBarUtil.setStatusBarColor(getActivity(), BaseR.color.home_status_bar, true);
            }

            @Override
            public void onBannerClick() {
            }

            @Override
            public void onMapClick() {//点击地图找房
                // Uses the same route as the map entry in handleEntranceTitle.
                ARouter.getInstance().build("/fast/MapFindHouse").navigation();
            }

            @Override
            public void onSearchClick() {//搜索框点击
                ARouter.getInstance().build("/home/SearchV2").navigation();
            }

            @Override
            public void onTransferClick() {
            }
        });
        //首页房源布局滑动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state) {
                if (state == AppBarStateListener.State.CUSTOM) {
                    //既未展开也未折叠时展开小人
                    animationView.expand();
                }
            }
        });
        //悬浮view点击
        animationView.getAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the floating figure before the chat page opens, so it is shown
                // collapsed on return.
                animationView.collapse(false);
                startActivity(WebActivity.createIntent(getActivity(),
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }
        });


        // Uses the child fragment manager and this fragment's lifecycle, so the pager's page
        // fragments belong to this fragment.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The strategy writes back the text the tab already has and sets no new title
                // itself.
                tab.setText(tab.getText());
            }
        }).attach();//将TabLayout和ViewPager进行链接

        //菜单入口的点击响应
        entranceView.getAdapter().setOnEntranceClickListener(entranceListener);

        if (isFirst) {
            isFirst = false;
            titleView.showNotice(getActivity());
        }
    }

    /**
     * 监听处理下拉刷新
     *
     * @param refreshLayout 刷新控件
     */
    @Override
    public void onRefresh(@NonNull RefreshingLayout refreshLayout) {
        // Refresh asks again only for entrances. Banners and quality entries are not fetched again
        // here. HomeHouseChangeEvent is posted so that subscribers can reload their house lists.
        presenter.requestEntrances(context, false);
        EventBus.getDefault().post(new HomeHouseChangeEvent());
        if (UserSessionStore.isLoggedIn(context)) {
            // 请求消息统计
            presenter.requestMessageCount(context, false);
        }
    }

    //菜单入口的点击响应
    public EntranceAdapter.EntranceClickListener entranceListener = new EntranceAdapter.EntranceClickListener() {
        @Override
        public void onEntranceClick(HomeEntranceListBean listBean) {
            if (listBean == null) {
                return;
            }
            handleEntranceTitle(listBean.title);
        }
    };

    /**
     * 入口标题点击响应
     *
     * @param title 点击的标题字符串
     */
    private void handleEntranceTitle(String title) {
        if (title == null) {
            return;
        }

        // Titles are compared exactly, and a title that matches no branch does nothing. For
        // example, one title opens the house list with key "type" and the list ["3","4"]. The
        // "feature" key is used instead for two branches, which pass "6" and "7".
        if ("法拍住宅".equals(title)) {//点击住宅
            ArrayList<String> data = new ArrayList<>();
            data.add("5");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("type", data)
                    .navigation();
        } else if ("法拍豪宅".equals(title)) {//点击豪宅
            ArrayList<String> data = new ArrayList<>();
            data.add("6");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("feature", data)
                    .navigation();
        } else if ("法拍问答".equals(title)) { //点击问答
            startActivity(WebActivity.createIntent(getActivity(),
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                    "客服"));
        } else if ("法拍商办".equals(title)) { //点击商办
            ArrayList<String> data = new ArrayList<>();
            data.add("3");
            data.add("4");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("type", data)
                    .navigation();
        } else if ("地图找房".equals(title)) { //点击地图找房
            ARouter.getInstance().build("/fast/MapFindHouse").navigation();
        } else if ("变卖".equals(title)) { //点击变卖
            ArrayList<String> data = new ArrayList<>();
            data.add("7");
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("feature", data)
                    .navigation();
        } else if ("特价新房".equals(title)) { // 特价新房
            ARouter.getInstance().build("/fast/newHouseMain").navigation();
        } else if ("全部法拍".equals(title)) { //点击全部
            ArrayList<String> data = new ArrayList<>();
            // An empty "type" list is passed, so the list opens without a type code.
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withStringArrayList("type", data)
                    .navigation();
        } else if ("不良资产".equals(title)) {
            ARouter.getInstance().build("/fast/badAssetsHome").navigation();
        } else if ("估成交价".equals(title)) {
            Intent intent4 = EvaluationWebActivity.createIntent(context, WebUrlConfig.EVALUATION_URL);
            startActivity(intent4);
        } else if ("购房资质".equals(title)) {
            Intent intent5 = QualificationsWebActivity.newIntent(context, WebUrlConfig.QUALIFICATIONS_URL, "购房资质");
            startActivity(intent5);
        } else if ("税费试算".equals(title)) {
            Intent intent = TaxationWebActivity.newIntent(context, WebUrlConfig.TAXATION_URL);
            startActivity(intent);
        } else if ("研究院".equals(title)) {
            Intent i = WebActivity.createIntent(context, WebUrlConfig.RESEARCH_URL, "研究院");
            startActivity(i);
        } else if ("法拍百科".equals(title)) {
            Intent i = WebActivity.createIntent(context, WebUrlConfig.ENCYCLOPEDIA_URL, "拍卖百科");
            startActivity(i);
        }
    }

    /**
     * 登录状态变化
     *
     * @param event 登录变化事件
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // Runs on the main thread, as the ThreadMode.MAIN setting asks. Entrances are requested
        // again on each login change, and the badge is refreshed in the same way as in onResume.
        presenter.requestEntrances(context, false);
        if (UserSessionStore.isLoggedIn(context)) {
            // 请求消息统计
            presenter.requestMessageCount(context, false);
        } else {
            EventBus.getDefault().post(new MessageCountEvent(0));
        }
    }

    /**
     * 广告数据
     *
     * @param beans 广告列表
     */
    @Override
    public void onBanners(List<HomeBannerBean> beans) {
        //设置广告栏数据
        setupBanner(beans);
    }


    /**
     * 消息
     *
     * @param messageCountBean 消息统计
     */
    @Override
    public void onMessageCount(MessageCountBean messageCountBean) {
        // A null result leaves both the cached count and the badge as they were.
        if (messageCountBean == null) {
            return;
        }
        int msgCount = messageCountBean.total;
        // The total is saved before it is posted. For example, a total of 5 is stored under
        // MESSAGE_COUNT and then sent as MessageCountEvent(5).
        CacheUtils.putInt(context, CacheUtils.MESSAGE_COUNT, msgCount);
        //更新消息数量
        EventBus.getDefault().post(new MessageCountEvent(msgCount));
    }

    @Override
    public void onQualityEntrancesError(int type, String msg) {
    }

    @Override
    public void onMessageCountError(int type, String msg) {
    }

    @Override
    public void onBannerError(int type, String msg) {
        // Only banner failures show a toast. The quality and message-count error callbacks do
        // nothing.
        ToastUtils.show(context, CommonR.drawable.toast_fail, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 首页菜单入口
     *
     * @param entranceResultBeans 入口数据
     */
    @Override
    public void onEntranceResult(HomeEntranceResultBean entranceResultBeans) {
        // With no data, the default entrances are shown with the flag set to true and the centre
        // menu is given null. The error path does the same but passes an empty list instead.
        if (entranceResultBeans == null) {
            List<HomeEntranceListBean> entranceBeans = HomeDataProvider.getDefaultEntrances();
            // 顶部菜单
            entranceView.setEntrances(entranceBeans, true);
            qualityView.setCenterMenus(null);
        } else {
            // 顶部菜单
            entranceView.setEntrances(entranceResultBeans.index_top_menu_app, false);
            // 中间菜单
            qualityView.setCenterMenus(entranceResultBeans.index_center_menu_app);
        }
        // Ends the pull-to-refresh started by onRefresh, whether the data came back or not.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEntranceError(int code, String msg) {
        List<HomeEntranceListBean> entranceBeans = HomeDataProvider.getDefaultEntrances();
        // 顶部菜单
        entranceView.setEntrances(entranceBeans, true);
        qualityView.setCenterMenus(new ArrayList<>());
        refreshLayout.finishRefresh();
    }

    @Override
    public void onMapFindAreaParams(MapFindParamBean mapFindParamBean) {

    }

    @Override
    public void onMapFindPriceParams(MapFindParamBean mapFindParamBean) {

    }

    @Override
    public void onMapFindMoreParams(MapFindParamBean mapFindParamBean) {

    }

    @Override
    public void onMapFindTypeParams(MapFindParamBean mapFindParamBean) {

    }

    @Override
    public void onMapFindTypeParamsError(int code, String msg) {

    }

    @Override
    public void onMapFindParams(MapFindParamBean mapFindParamBean) {

    }

    @Override
    public void onMapFindPriceParamsError(int code, String msg) {

    }

    @Override
    public void onMapFindAreaParamsError(int code, String msg) {

    }

    @Override
    public void onMapFindParamsError(int code, String msg) {

    }

    @Override
    public void onMapFindSortParams(MapFindParamBean mapFindParamBean) {

    }

    @Override
    public void onMapFindMoreParamsError(int code, String msg) {

    }

    @Override
    public void onMapFindSortParamsError(int code, String msg) {

    }

    /**
     * 品质服务入口
     *
     * @param homeEntranceBeans 入口列表
     */
    @Override
    public void onQualityEntrances(List<HomeEntranceBean> homeEntranceBeans) {
        // Null or empty lists return early, so the quality area and its cache keep their earlier
        // contents.
        if (homeEntranceBeans == null || homeEntranceBeans.size() <= 0) {
            return;
        }

        // Only the first entry is cached, as Gson JSON under QUALITY_ENTRANCE.
        qualityView.setQualityEntrances(homeEntranceBeans);
        //缓存第一个入口
        CacheUtils.putString(context, CacheUtils.QUALITY_ENTRANCE, new Gson().toJson(homeEntranceBeans.get(0)));

    }

    /**
     * 广告栏初始化
     *
     * @param list 广告列表
     */
    public void setupBanner(List<HomeBannerBean> list) {
        // 加载广告栏数据
        banner.setAdapter(new BannerImageAdapter<HomeBannerBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                // Each image loads through Glide with a RoundCornerTransform of radius 30.
                Glide.with(holder.itemView).load(data.img_url).apply(ImageOptions.transformOf(new RoundCornerTransform(30))).into(holder.imageView);
            }
        });
        // This is called on each onBanners. Each call replaces the adapter; the lifecycle observer
        // is added once per view in initViews, on top of the manual start and stop in onResume and
        // onPause.
        banner.setIndicator(new CircleIndicator(context));
        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                HomeBannerBean bean = (HomeBannerBean) data;
                // Type 1 opens the chat page. Type 2 turns the whole bean into JSON and passes it
                // to WebActivity. Type 3 sends the bean's title through the same handler as the
                // menu entries. Any other type does nothing.
                switch (bean.type) {
                    case 1:// 打开客服页
                        startActivity(WebActivity.createIntent(getActivity(),
                                "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                                "客服"));
                        break;
                    case 2:
                        Gson gson = new Gson();
                        String toJson = gson.toJson(bean);
                        startActivity(WebActivity.createBeanIntent(
                                getActivity(), toJson, true));
                        break;
                    case 3:
                        // An empty title is skipped here, and handleEntranceTitle checks for null.
                        if (bean.title.length() > 0) {
                            handleEntranceTitle(bean.title);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载房源类型
     */
    public void loadHouseTypes() {
        // The types are fixed by HomeModel and are not fetched from the network. The tabs are
        // built from the adapter's own list of types.
        List<HomeHouseV2TypeBean> homeHouseType = HomeModel.getHomeHouseType();
        pagerAdapter.setTypes(homeHouseType);
        TabHelper.setupTabs(context, pagerAdapter.getTypes(), tabLayout, viewPager);
    }


}
