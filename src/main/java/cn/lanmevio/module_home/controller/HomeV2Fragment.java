/*
 * Builds the home screen: a collapsing header with banner, shortcut entrances and quality
 * entrances sits above a tab-linked ViewPager2 of house lists, and each tab position 0 to 5 is
 * paired with one of six HouseMenuV2View filter menus. onCreateView binds views, wires listeners
 * and asks the presenter for six sets of filter params, whose callbacks hand each param to its
 * menu. loadData registers a network receiver, shows cached banner and entrance JSON, then
 * requests fresh data; the HomeView callbacks render the results and write them back to the cache.
 * Filter choices land in six *Result fields, which refreshHomeData passes with the house types to
 * the pager adapter before TabHelper rebuilds the tabs. EventBus events, subscribed from onCreate
 * to onDestroy, drive login changes, message counts, scroll-to-top, network retry and filter
 * resets, while an AppBarLayout offset listener animates a placeholder open to the measured menu
 * height once the header is almost fully collapsed.
 */
package cn.lanmevio.module_home.controller;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.utils.eventbus.HomeClickEvent;
import cn.lanmevio.common.utils.eventbus.HomeEmptyClickEvent;
import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.HomeMessageCountChangeEvent;
import cn.lanmevio.common.utils.eventbus.HomeScrollOffsetChangeEvent;
import cn.lanmevio.common.utils.eventbus.HomeScrollToTopEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.utils.eventbus.NetworkChangeEvent;
import cn.lanmevio.common.utils.eventbus.RedToastEvent;
import cn.lanmevio.common.utils.network.NetworkChangeReceiver;
import cn.lanmevio.common.web.EvaluationWebActivity;
import cn.lanmevio.common.web.QualificationsWebActivity;
import cn.lanmevio.common.web.TaxationWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.view.RedToastView;
import cn.lanmevio.library_widget.view.RequirementSingleSelectView;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2View;
import cn.lanmevio.module_home.bean.HomeBannerBean;
import cn.lanmevio.module_home.bean.HomeEntranceBean;
import cn.lanmevio.module_home.bean.HomeEntranceListBean;
import cn.lanmevio.module_home.bean.HomeEntranceResultBean;
import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_home.bean.HomeModel;
import cn.lanmevio.module_home.bean.MessageCountBean;
import cn.lanmevio.module_home.utils.AppBarLayoutBehavior;
import cn.lanmevio.library_widget.view.TodayTab.CustomTabLayout;
import cn.lanmevio.module_home.widget.HomeAnimationView;
import cn.lanmevio.module_home.widget.HomeEntranceView;
import cn.lanmevio.module_home.widget.HomeHouseV2TitleView;
import cn.lanmevio.module_home.widget.HomeQualityV2View;
import cn.lanmevio.module_home.widget.HomeQualityView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
import unnamed.CacheUtils;
import unnamed.DensityUtil;
import unnamed.EntranceAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HomeAnimInterpolator;
import unnamed.HomeDataProvider;
import unnamed.HomePagerAdapter;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.Logger;
import unnamed.LoginManager;
import cn.lanmevio.common.utils.ViewLogNewUtils;
import unnamed.AppState;
import unnamed.StatusBarUtil;
import unnamed.TabHelper;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 首页
 */
@Route(path = "/home/HomeV2")
public class HomeV2Fragment extends BaseMVPFragment<HomeView, HomePresenter> implements HomeView, OnRefreshListener {
    /**
     * Set in onAttach; cache access, receiver registration, presenter calls and most navigation
     * use it, so those paths assume onAttach has run.
     */
    public Context context;
    public SmartRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public Banner banner;
    public HomeEntranceView entranceView;//常用入口
    public HomeQualityView qualityView;//品质入口
    public HomeQualityV2View qualityV2View;//品质入口
    public ViewPager2 contentPager;//主界面切换
    public CustomTabLayout tabLayout;
    public BannerImageAdapter<HomeBannerBean> bannerAdapter;

    public HomeHouseV2TitleView navigationMenu;//房源导航顶部菜单栏
    public LinearLayoutCompat positionMenu;
    public AppCompatImageView ivSetPosition;//设置瀑布流或者列表按钮
    public HomePagerAdapter adapter;//首页内容的适配器
    public NetworkChangeReceiver networkReceiver;//网络变化广播接收器
    /**
     * Requested layout mode for the house lists, true for waterfall; it is passed to the adapter
     * before the adapter is attached, and the switch button flips it.
     */
    public boolean waterfall = true;
    public RedToastView redToastView;

    public FrameLayout placeholderLayout;

    /**
     * One filter menu per tab position 0 to 5. bindMenus fills the slots, and the tab listener,
     * the event handlers, the param callbacks and resetAllMenus all index them directly, so each
     * slot must be bound before any of those run.
     */
    public HouseMenuV2View[] houseMenus = new HouseMenuV2View[6];
    public RequirementSingleSelectView requirementSelectView;
    /**
     * Holds only the most recently posted delayed show from the adapter callback; each onUpdate
     * overwrites it, so the tab and page listeners can cancel only that newest pending show.
     */
    private Runnable showRequirementRunnable;

    /**
     * Menu index used by bindMenus, selectMenu and the height methods; only selectMenu moves it
     * away from its initial 0.
     */
    public int currentMenuIndex = 0;

    /**
     * Target placeholder height in pixels. It stays 0 until measureMenuHeight or applyMenuHeight
     * runs after layout, and showStickyMenu does nothing while it is 0.
     */
    public int menuHeight = 0;
    /**
     * True while the placeholder is open or opening; it makes showStickyMenu and hideStickyMenu
     * act once per crossing of the threshold instead of on every offset callback.
     */
    public boolean isStickyHeaderShown = false;
    /**
     * Collapse fraction at which the sticky menu opens: with a total scroll range of 500 px, an
     * offset of -495 gives 0.99 and opens it, while -494 gives 0.988 and closes it.
     */
    public static final float SCROLL_PERCENTAGE_THRESHOLD = 0.99f;

    /**
     * isInit is true from loadData until an entrance response or error arrives. Together with
     * isEntranceInit it decides whether onNetworkChangeEvent retries loading.
     */
    public boolean isInit;//首页数据是否正在初始化
    /**
     * Set only by a non-null entrance response and never cleared in this class, so once entrances
     * have loaded, network change events no longer trigger a reload.
     */
    public boolean isEntranceInit;//常用入口是否完成
    @Autowired
    public boolean fistCome;

    /**
     * Position read from tabLayout on each tab selection; it picks which of the six menus stays
     * visible.
     */
    public int selectTab;

    /**
     * Last title index reported by the navigation menu's onTitleIndexChanged.
     */
    public int clickType;

    /**
     * Routes a tapped shortcut by its display title through navigateByTitle; a null item is
     * ignored, and a title with no matching case does nothing.
     */
    public EntranceAdapter.EntranceClickListener entranceClickListener = new EntranceAdapter.EntranceClickListener() {
        @Override
        public void onItemClick(HomeEntranceListBean bean) {
            if (bean == null) {
                return;
            }
            String title = bean.title;
            navigateByTitle(title);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState gives the superclass no saved state to
        // restore. ARouter injection then runs the generated syringe, which fills fistCome from
        // the "isFirst" argument before bindViews reads it.
        super.onCreate(null);
        ARouter.getInstance().inject(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and wires everything in bindViews, then calls refreshHomeData(0) to
        // give the pager its data and tabs. It must come after bindViews because refreshHomeData
        // needs adapter, tabLayout and contentPager.
        super.onCreateView(inflater, container, savedInstanceState);
        // 实例化View
        View view = inflater.inflate(R.layout.home_fragment_home_v2, container, false);
        bindViews(view);
        refreshHomeData(0);
        return view;
    }

    /**
     * Looks up every view, builds the pager adapter, attaches the tab, page and app-bar listeners,
     * fills and wires the six menus, and finally starts the six filter-param requests whose
     * callbacks write into houseMenus. Every other method that touches these fields depends on
     * this having run.
     */
    private void bindViews(View view) {

        navigationMenu = view.findViewById(R.id.home_v2_title_view);
        refreshLayout = view.findViewById(R.id.home_v2_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh and load-more both start disabled; onRefresh is registered above but
        // does not fire while refresh stays disabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        HomeDataProvider.preload();
        appBarLayout = view.findViewById(R.id.home_v2_app_bar);
        banner = view.findViewById(R.id.home_v2_banner);
        positionMenu = view.findViewById(R.id.home_v2_position_menu);
        tabLayout = view.findViewById(R.id.home_v2_tab_layout);
        ivSetPosition = view.findViewById(R.id.home_v2_switch_mode);
        contentPager = view.findViewById(R.id.home_v2_content_pager);
        // Swiping between pages is off, so the page changes only through the tab layout or
        // setCurrentItem.
        contentPager.setUserInputEnabled(false);
        contentPager.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Ignores page and position and repaints the pager background on every transform
                // call, so while pages move this overrides the list-mode color set by the mode
                // switch.
                contentPager.setBackgroundColor(ContextCompat.getColor(context, R.color.home_pager_background));
            }
        });
        animationView = view.findViewById(R.id.home_v2_animation_view);
        requirementSelectView = view.findViewById(R.id.home_v2_requirement_view);
        /**
         * @param adapter                  传递筛选出来的数据
         */
        requirementSelectView.setOnDialogSelectListener(new RequirementSingleSelectView.OnItemSelectListener() {
            @Override
            public void onSelect(RecyclerView.Adapter adapter) {
                // The selection is forwarded only when the page on screen is a
                // HomeHouseFlowV2Fragment; any other page type drops it. The parameter named
                // adapter shadows the field, which is why the pager adapter is reached through
                // HomeV2Fragment.this.adapter.
                int currentItem = contentPager.getCurrentItem();
                Fragment fragment = HomeV2Fragment.this.adapter.getFragment(currentItem);
                if (fragment instanceof HomeHouseFlowV2Fragment) {
                    HomeHouseFlowV2Fragment homeHouseFlowV2Fragment = (HomeHouseFlowV2Fragment) fragment;
                    homeHouseFlowV2Fragment.saveRoomTypeSelection(adapter);
                }
            }
        });

        redToastView = view.findViewById(R.id.home_v2_red_toast);

        headerContainer = view.findViewById(R.id.home_v2_header);
        entranceView = view.findViewById(R.id.home_v2_entrance_view);
        qualityView = view.findViewById(R.id.home_v2_quality_view);
        qualityV2View = view.findViewById(R.id.home_v2_quality_v2_view);

        navigationMenu.attachScrollViews(appBarLayout, headerContainer, entranceView);
        navigationMenu.setOnViewListener(new HomeHouseV2TitleView.OnViewListener() {
            @Override
            public void onSearchClick() {
                //跳转搜索页面
                resetAllMenus();
                ARouter.getInstance().build("/home/SearchV2").navigation();
            }

            @Override
            public void onMapFindClick() {
                //跳转地图找房
                resetAllMenus();
                ARouter.getInstance().build("/fast/MapFindHouse").navigation();
            }

            @Override
            public void onTitleIndexChanged(int index) {
                clickType = index;
                // Reapplies the home status bar color whenever the title index changes, and
                // records the index in clickType first.
                StatusBarUtil.setStatusBarColor(getActivity(), R.color.home_status_bar, true);
            }

            @Override
            public void onFollowClick() {
                resetAllMenus();
                EventBus.getDefault().post(new HomeClickEvent("onFollowClick"));
            }

            @Override
            public void onMessageClick() {
                resetAllMenus();
                EventBus.getDefault().post(new HomeClickEvent("onMessageClick"));
            }
        });
        // 使用监听器处理滚动事件
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED, and any state other than COLLAPSED or CUSTOM, restore the pager
                // background color and post offset 0. COLLAPSED switches to the collapsed color
                // and posts 1. CUSTOM only starts the close animation on animationView and posts
                // nothing.
                if (state == State.EXPANDED) {
                    //展开状态
                    positionMenu.setBackgroundColor(getResources().getColor(R.color.home_pager_background));
                    EventBus.getDefault().post(new HomeScrollOffsetChangeEvent(0));//需要更新标题栏颜色
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    positionMenu.setBackgroundColor(getResources().getColor(R.color.home_menu_collapsed));
                    EventBus.getDefault().post(new HomeScrollOffsetChangeEvent(1));
                } else if (state == State.CUSTOM) {
                    animationView.setCloseAnimation(50);
                } else {
                    positionMenu.setBackgroundColor(getResources().getColor(R.color.home_pager_background));

                    EventBus.getDefault().post(new HomeScrollOffsetChangeEvent(0));
                }
            }
        });

        animationView.getAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the animation view's content before opening the customer-service chat
                // page, the same page banner type 1 and the Q&A titles open.
                animationView.setContentVisible(false);
                // 跳转聊天页面
                startActivity(WebActivity.createIntent(getActivity(),
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
            }
        });


        // 构造适配器
        adapter = new HomePagerAdapter(getChildFragmentManager(), getLifecycle());
        // The pages are children of this fragment through getChildFragmentManager and its
        // lifecycle, and the waterfall flag is set before the adapter reaches the pager so the
        // first pages use it.
        adapter.setWaterfall(waterfall);
        adapter.setCallback(new HomePagerAdapter.Callback() {
            @Override
            public void onUpdate(String content, List<MultiItemBean> list) {
                if (requirementSelectView != null) {
                    // The sheet's title, adapter and data are filled right away, while only the
                    // visibility change waits for the delayed runnable below.
                    requirementSelectView.setTitleAndContent(content);
                    requirementSelectView.setupSelectAdapter();
                    requirementSelectView.setData(list);
                    // The sheet is filled at once but made visible only after 1 second. A tab
                    // change or page change within that second cancels this pending show; a hide()
                    // does not.
                    requirementSelectView.postDelayed(showRequirementRunnable = new Runnable() {
                        @Override
                        public void run() {
                            requirementSelectView.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                }
            }

            @Override
            public void hide() {
                // Hides the sheet only when it is visible; a pending delayed show can still make
                // it visible afterwards.
                if (requirementSelectView != null && requirementSelectView.getVisibility() == View.VISIBLE) {
                    requirementSelectView.setVisibility(View.GONE);
                }
            }
        });
        // The default offscreen limit. Together with prefetch turned off and a zero
        // view cache, off-screen pages are neither prefetched nor held in the view cache.
        contentPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) contentPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) contentPager.getChildAt(0)).setItemViewCacheSize(0);
        // onCreate restores no child pages (super.onCreate(null)), so the pager keeps no page state either.
        contentPager.setSaveEnabled(false);
        contentPager.setAdapter(adapter);

        // 创建联动mediator
        new TabLayoutMediator(tabLayout, contentPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tab.getText());
            }
        }).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 首先隐藏需求选项
                if (requirementSelectView != null) {
                    requirementSelectView.removeCallbacks(showRequirementRunnable);
                    requirementSelectView.setVisibility(View.GONE);
                }
                // Read from tabLayout, not from the tab argument. All six menus are hidden first
                // and then at most one is shown; a position above 5 matches no case and leaves all
                // six hidden.
                selectTab = tabLayout.getSelectedTabPosition();
                // 重置所有菜单
                resetAllMenus();
                //判断是什么类型，展示不同的菜单列表，其余的隐藏即可
                houseMenus[0].setVisibility(View.GONE);
                houseMenus[1].setVisibility(View.GONE);
                houseMenus[2].setVisibility(View.GONE);
                houseMenus[3].setVisibility(View.GONE);
                houseMenus[4].setVisibility(View.GONE);
                houseMenus[5].setVisibility(View.GONE);
                switch (selectTab) {
                    case 0:
                        houseMenus[0].setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        houseMenus[1].setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        houseMenus[2].setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        houseMenus[3].setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        houseMenus[4].setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        houseMenus[5].setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (requirementSelectView != null) {
                    // Runs on every page selection, including ones caused by setCurrentItem in the
                    // mode switch, so a rebuild also cancels a pending sheet show.
                    requirementSelectView.removeCallbacks(showRequirementRunnable);
                    requirementSelectView.setVisibility(View.GONE);
                }
            }
        });
        // Shortcut taps go through entranceClickListener, the same title-based routing banner type
        // 3 uses.
        entranceView.getAdapter().setOnEntranceClickListener(entranceClickListener);

        if (fistCome) {
            // Cleared before onFirstShow, so if the view is recreated for the same fragment
            // instance the first-show behavior does not repeat.
            fistCome = false;
            navigationMenu.onFirstShow(getActivity());
        }

        ivSetPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果未登录，则不执行下面的代码
                if (!LoginManager.getInstance().isClick()) {
                    return;
                }
                //重置所有菜单
                resetAllMenus();
                // Example: in waterfall mode on page 2, a click sets waterfall to false, logs the
                // "toList" event, rebuilds the data with position 2, returns to page 2, paints the
                // collapsed-menu background and shows the list icon.
                int currentItem = contentPager.getCurrentItem();
                Logger.i("设置当前位置", currentItem + "");
                // Flips waterfall and passes it. The mode actually in effect is read back from
                // adapter.isWaterfall() for the analytics event, the background color and the icon.
                adapter.setWaterfall(waterfall ^= true);
                ViewLogNewUtils.getInstance().logPut(context, adapter.isWaterfall() ? "APP-home_waterfallChoose_toWaterfall" : "APP-home_waterfallChoose_toList");
                // Rebuilding replaces the adapter data, so setCurrentItem below puts the user back
                // on the same page index.
                refreshHomeData(currentItem);
                //设置切换的位置
                contentPager.setCurrentItem(currentItem);
                contentPager.setBackgroundColor(getResources().getColor(adapter.isWaterfall() ? R.color.home_pager_background : R.color.home_menu_collapsed));
                ivSetPosition.setImageResource(!adapter.isWaterfall() ? R.drawable.home_ic_mode_list : R.drawable.home_ic_mode_waterfall);
            }
        });

        // 初始化瀑布流展开优化功能
        placeholderLayout = view.findViewById(R.id.home_v2_sticky_placeholder);

        // Must run before the houseMenus calls below, which would otherwise hit null slots; it
        // also schedules the first height measurement.
        bindMenus(view);

        // A second offset listener beside the AppBarStateListener above; this one only drives the
        // sticky placeholder.
        setupAppBarListener();
        // 初始化时设置占位视图高度为0
        setPlaceholderHeight(0);
        // Each menu gets its own fresh list from createHouseTabs, so no two menus share tab
        // objects.
        houseMenus[0].setTabBeans(createHouseTabs());
        houseMenus[1].setTabBeans(createHouseTabs());
        houseMenus[2].setTabBeans(createHouseTabs());
        houseMenus[3].setTabBeans(createHouseTabs());
        houseMenus[4].setTabBeans(createHouseTabs());
        houseMenus[5].setTabBeans(createHouseTabs());
        // The same wiring repeats for menus 0 to 5: createDialog, a tab-switch listener that
        // toggles the tapped tab 300 ms later, and a result listener that stores the selection in
        // that menu's field and rebuilds the pages at that menu's index.
        houseMenus[0].createDialog(getActivity());
        houseMenus[0].setOnSwitchChangeListener(new HouseMenuV2View.OnSwitchChangeListener() {
            @Override
            public void onTabSwitch(int index) {
                // Guards the callback before posting, since the posted toggle reads the same slot
                // again.
                if (houseMenus[0] == null) {
                    return;
                }
                // The toggle for the tapped tab index runs 300 ms after the switch callback,
                // posted on the menu view itself.
                houseMenus[0].postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseMenus[0].toggleMenuAt(index);
                    }
                }, 300);

            }
        });
        houseMenus[0].setOnPriceMenuListener(new HouseMenuV2View.OnPriceMenuListener() {
            //回调，将菜单选中的参数带回来，放在公共参数中
            @Override
            public void onMenuResult(MapFindMenuResultBean result) {
                Logger.i("setOnPriceMenuListener", result.toString());
                // Menu 0 writes districtResult and refreshes at position 0. Menus 1 to 5 write
                // priceResult, layoutResult, moreResult, sortResult and featureResult and refresh
                // at positions 1 to 5. Each refresh passes all six results, so the other menus'
                // current filters are kept.
                districtResult = result;
                //刷新首页
                refreshHomeData(0);
            }
        });


        houseMenus[1].createDialog(getActivity());
        houseMenus[1].setOnSwitchChangeListener(new HouseMenuV2View.OnSwitchChangeListener() {
            @Override
            public void onTabSwitch(int index) {
                if (houseMenus[1] == null) {
                    return;
                }
                //当前筛选的tab下标，然后让需求下拉框展示
                houseMenus[1].postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseMenus[1].toggleMenuAt(index);
                    }
                }, 300);


            }
        });
        houseMenus[1].setOnPriceMenuListener(new HouseMenuV2View.OnPriceMenuListener() {
            //回调，将菜单选中的参数带回来，放在公共参数中
            @Override
            public void onMenuResult(MapFindMenuResultBean result) {
                Logger.i("setOnPriceMenuListener", result.toString());
                priceResult = result;
                //刷新首页
                refreshHomeData(1);
            }
        });

        houseMenus[2].createDialog(getActivity());
        houseMenus[2].setOnSwitchChangeListener(new HouseMenuV2View.OnSwitchChangeListener() {
            @Override
            public void onTabSwitch(int index) {
                if (houseMenus[2] == null) {
                    return;
                }
                //当前筛选的tab下标，然后让需求下拉框展示
                houseMenus[2].postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseMenus[2].toggleMenuAt(index);
                    }
                }, 300);


            }
        });
        houseMenus[2].setOnPriceMenuListener(new HouseMenuV2View.OnPriceMenuListener() {
            //回调，将菜单选中的参数带回来，放在公共参数中
            @Override
            public void onMenuResult(MapFindMenuResultBean result) {
                Logger.i("setOnPriceMenuListener", result.toString());
                layoutResult = result;
                //刷新首页
                refreshHomeData(2);
            }
        });

        houseMenus[3].createDialog(getActivity());
        houseMenus[3].setOnSwitchChangeListener(new HouseMenuV2View.OnSwitchChangeListener() {
            @Override
            public void onTabSwitch(int index) {
                if (houseMenus[3] == null) {
                    return;
                }
                //当前筛选的tab下标，然后让需求下拉框展示
                houseMenus[3].postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseMenus[3].toggleMenuAt(index);
                    }
                }, 300);


            }
        });
        houseMenus[3].setOnPriceMenuListener(new HouseMenuV2View.OnPriceMenuListener() {
            //回调，将菜单选中的参数带回来，放在公共参数中
            @Override
            public void onMenuResult(MapFindMenuResultBean result) {
                Logger.i("setOnPriceMenuListener", result.toString());
                moreResult = result;
                //刷新首页
                refreshHomeData(3);
            }
        });

        houseMenus[4].createDialog(getActivity());
        houseMenus[4].setOnSwitchChangeListener(new HouseMenuV2View.OnSwitchChangeListener() {
            @Override
            public void onTabSwitch(int index) {
                if (houseMenus[4] == null) {
                    return;
                }
                //当前筛选的tab下标，然后让需求下拉框展示
                houseMenus[4].postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseMenus[4].toggleMenuAt(index);
                    }
                }, 300);


            }
        });
        houseMenus[4].setOnPriceMenuListener(new HouseMenuV2View.OnPriceMenuListener() {
            //回调，将菜单选中的参数带回来，放在公共参数中
            @Override
            public void onMenuResult(MapFindMenuResultBean result) {
                Logger.i("setOnPriceMenuListener", result.toString());
                sortResult = result;
                //刷新首页
                refreshHomeData(4);
            }
        });

        houseMenus[5].createDialog(getActivity());
        houseMenus[5].setOnSwitchChangeListener(new HouseMenuV2View.OnSwitchChangeListener() {
            @Override
            public void onTabSwitch(int index) {
                if (houseMenus[5] == null) {
                    return;
                }
                //当前筛选的tab下标，然后让需求下拉框展示
                houseMenus[5].postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseMenus[5].toggleMenuAt(index);
                    }
                }, 300);


            }
        });
        houseMenus[5].setOnPriceMenuListener(new HouseMenuV2View.OnPriceMenuListener() {
            //回调，将菜单选中的参数带回来，放在公共参数中
            @Override
            public void onMenuResult(MapFindMenuResultBean result) {
                Logger.i("setOnPriceMenuListener", result.toString());
                featureResult = result;
                //刷新首页
                refreshHomeData(5);
            }
        });
        // 请求各个菜单的筛选参数
        presenter.requestDistrictParams(getActivity(), false);
        presenter.requestPriceParams(getActivity(), false);
        presenter.requestSortParams(getActivity(), false);
        presenter.requestLayoutParams(getActivity(), false);
        presenter.requestMoreParams(getActivity(), false);
        presenter.requestFeatureParams(getActivity(), false);
    }

    /**
     * Reads the house types from HomeModel on every call and hands them, with all six filter
     * results (each null until its param or a selection arrives), to the adapter. The position is
     * passed with the adapter's types to TabHelper. It needs adapter, tabLayout, contentPager and
     * context, so it cannot run before bindViews.
     */
    public void refreshHomeData(int position) {
        List<HomeHouseV2TypeBean> flowHouseTypeBeans = HomeModel.getHomeHouseType();
        //获取筛选结果
        adapter.setData(flowHouseTypeBeans, districtResult, priceResult, layoutResult, moreResult, sortResult, featureResult);

        //刷新首页
        TabHelper.setupTabs(context, adapter.getTypes(), tabLayout, contentPager, position);
    }

    /**
     * Each *Param holds the last filter options received for a menu, and each *Result its current
     * selection. A param callback or an empty-click reset replaces the result with a new empty
     * bean. Writers: onSortParamReturned fills layoutParam, onLayoutParamReturned fills moreParam,
     * and onMoreParamReturned fills sortParam.
     */
    public MapFindMenuResultBean districtResult;
    public MapFindParamBean districtParam;
    public MapFindMenuResultBean priceResult;
    public MapFindParamBean priceParam;
    public MapFindMenuResultBean layoutResult;
    public MapFindParamBean layoutParam;
    public MapFindMenuResultBean moreResult;
    public MapFindParamBean moreParam;
    public MapFindMenuResultBean sortResult;
    public MapFindParamBean sortParam;
    public MapFindMenuResultBean featureResult;
    public MapFindParamBean featureParam;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void loadData() {
        Logger.e("首页", "_init");
        // Set before any request, so a network change event that arrives while this load is in
        // flight does not start a second load.
        isInit = true;

        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered against the host context; onDestroy unregisters it through the same
        // networkReceiver field.
        context.registerReceiver(networkReceiver, filter);
        // Cached content is shown first; the three requests below replace it when their success
        // callbacks arrive.
        loadCachedData();
        // 请求首页数据
        presenter.requestEntrances(context, false);
        presenter.requestQualityEntrances(context, false);
        presenter.requestBanners(context, false);
    }

    /**
     * 尝试从本地加载缓存数据
     */
    public final void loadCachedData() {
        // Each section applies its list only when it parses to a non-empty list. Malformed JSON
        // throws, is caught below and skips the later sections, so a bad banner cache also keeps
        // both entrance caches from showing.
        try {
            Gson gson = new Gson();

            // 加载Banner数据
            List<HomeBannerBean> bannerList = gson.fromJson(
                    CacheUtils.getString(context, CacheUtils.KEY_HOME_BANNER),
                    new TypeToken<List<HomeBannerBean>>() {
                    }.getType()
            );
            if (bannerList != null && bannerList.size() > 0) {
                setupBanner(bannerList);
            }

            // 加载入口数据
            List<HomeEntranceListBean> entranceList = gson.fromJson(
                    CacheUtils.getString(context, CacheUtils.KEY_HOME_TOP_MENU),
                    new TypeToken<List<HomeEntranceListBean>>() {
                    }.getType()
            );
            if (entranceList != null && entranceList.size() > 0) {
                // Cached server data is applied with false, the same flag onEntranceLoaded uses;
                // the built-in defaults are applied with true.
                entranceView.setData(entranceList, false);
            }

            // 加载品质入口数据
            List<HomeEntranceBean> qualityData = gson.fromJson(
                    CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_LIST),
                    new TypeToken<List<HomeEntranceBean>>() {
                    }.getType());
            if (qualityData != null && qualityData.size() > 0) {
                qualityV2View.setData(qualityData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空本地保存的各类房源需求参数
     */
    public final void clearRequirementParams() {
        // Writes an empty string under each of these five per-type keys rather than removing the
        // keys.
        CacheUtils.putString(context, "residenceRequirementParamsBean", "");
        CacheUtils.putString(context, "apartmentRequirementParamsBean", "");
        CacheUtils.putString(context, "villaRequirementParamsBean", "");
        CacheUtils.putString(context, "businessRequirementParamsBean", "");
        CacheUtils.putString(context, "officeRequirementParamsBean", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel stopped in onPause; banner is bound in bindViews, which runs
        // before onResume.
        banner.start();
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.home_status_bar, true);
        //如果已登录，则调用未读消息和关注数量的接口
        if (UserSessionStore.isLoggedIn(context)) {
            // A logged-in user triggers a request whose result arrives in onMessageCountLoaded; a
            // logged-out user gets a zero MessageCountEvent at once.
            presenter.requestMessageCount(context, false);
        } else {
            EventBus.getDefault().post(new MessageCountEvent(0));
        }
    }

    /**
     * Banner图加载
     */
    @Override
    public void onBannerLoaded(List<HomeBannerBean> banners) {
        // 展示Banner
        setupBanner(banners);
        // 存储最新数据到本地
        CacheUtils.putString(context, CacheUtils.KEY_HOME_BANNER, new Gson().toJson(banners));
    }

    /**
     * Left empty, so a failed banner request keeps the cached or earlier banner on screen.
     */
    @Override
    public void onBannerFailed(int code, String errorMsg) {

    }

    /**
     * 常用入口接口网络请求成功时的回调处理
     *
     * @param data
     */
    @Override
    public void onEntranceLoaded(HomeEntranceResultBean data) {
        // A null response shows the built-in defaults but leaves isInit true, isEntranceInit false
        // and the cache unchanged; with isInit still true, later network changes do not retry.
        if (data == null) {
            List<HomeEntranceListBean> entranceList = HomeDataProvider.getDefaultEntrances();
            entranceView.setData(entranceList, true);
            return;
        }
        // 标记入口数据加载成功
        isEntranceInit = true;
        // 重置初始化标志
        isInit = false;
        // 更新入口列表
        entranceView.setData(data.index_top_menu_app, false);
        // 存储最新数据到本地
        CacheUtils.putString(context, CacheUtils.KEY_HOME_TOP_MENU, new Gson().toJson(data.index_top_menu_app));
    }

    /**
     * The first non-null call creates the adapter, attaches it with a lifecycle observer and a
     * circle indicator, and installs the click handler. Later calls only swap the data through
     * setDatas, so the click mapping is set up once.
     */
    public void setupBanner(List<HomeBannerBean> banners) {
        if (banners == null) {
            return;
        }
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageAdapter<HomeBannerBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                    // RoundedCorners takes its radius of 30 in pixels, so the on-screen rounding
                    // changes with screen density.
                    com.bumptech.glide.Glide.with(holder.itemView)
                            .load(data.img_url)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            };
            banner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(context));
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    HomeBannerBean bannerBean = (HomeBannerBean) data;
                    // Type 1 opens customer service, type 2 passes the whole bean as JSON to the
                    // web page, and type 3 treats the title as a navigateByTitle key; any other
                    // type does nothing.
                    switch (bannerBean.type) {
                        case 1:
                            //客服
                            // 跳转聊天页面
                            startActivity(WebActivity.createIntent(getActivity(),
                                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
                            break;
                        case 2:
                            //外跳链接
                            String str = new Gson().toJson(bannerBean);
                            startActivity(WebActivity.createBeanIntent(getActivity(), str, true));
                            break;
                        case 3:
                            //内部跳转 路由的地址
                            String route = bannerBean.title;
                            // A missing or empty title is ignored.
                            if (route != null && route.length() > 0) {
                                HomeV2Fragment.this.navigateByTitle(route);
                            }
                            break;
                    }

                }
            });
        } else {
            banner.setDatas(banners);
        }
    }

    /**
     * This and the following error callbacks are empty, so these errors show nothing and the
     * content already on screen stays.
     */
    @Override
    public void onServerError(int code, String errorMsg) {

    }

    @Override
    public void onNetError(int code, String errorMsg) {

    }

    @Override
    public void onFailure(int code, String errorMsg) {

    }

    @Override
    public void onLoadFailed(int code, String errorMsg) {

    }

    @Override
    public void onUnused(int code, String errorMsg) {

    }

    @Override
    public void onRequestError(int code, String errorMsg) {

    }

    @Override
    public void onEntranceError(int code, String msg) {
        // 重置初始化标志
        isInit = false;

        // 出错时使用本地兜底数据
        List<HomeEntranceListBean> localData = HomeDataProvider.getDefaultEntrances();
        entranceView.setData(localData, true);
    }

    /**
     * 品质入口接口网络请求成功时的回调处理
     *
     * @param data
     */
    @Override
    public void onEntranceListLoaded(List<HomeEntranceBean> data) {
        // A null or empty result keeps both the view and the cache as they were. The first item is
        // also cached on its own under KEY_HOME_ENTRANCE_FIRST, and the second under
        // KEY_HOME_ENTRANCE_SECOND only when it exists.
        if (data != null && data.size() > 0) {
            qualityV2View.setData(data);
            // 缓存最新数据到本地
            CacheUtils.putString(context, CacheUtils.KEY_HOME_ENTRANCE_LIST, new Gson().toJson(data));
            CacheUtils.putString(context, CacheUtils.KEY_HOME_ENTRANCE_FIRST, new Gson().toJson(data.get(0)));
            if (data.size() > 1) {
                CacheUtils.putString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND, new Gson().toJson(data.get(1)));
            }
        }
    }

    /**
     * 消息数量接口网络请求成功时的回调处理
     *
     * @param data
     */
    @Override
    public void onMessageCountLoaded(MessageCountBean data) {
        // A null response changes neither the cache nor the count. Example: total 5 stores 5 under
        // KEY_MESSAGE_COUNT and posts MessageCountEvent(5).
        if (data == null) {
            return;
        }

        int messageCount = data.total;
        // 缓存消息数量
        CacheUtils.putInt(context, CacheUtils.KEY_MESSAGE_COUNT, messageCount);
        // 发送事件更新顶部菜单消息数量
        EventBus.getDefault().post(new MessageCountEvent(messageCount));
    }

    /**
     * 下拉刷新时的回调，主要用于刷新数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh re-requests only through presenter.h, posts HomeHouseChangeEvent, and
        // asks for the message count when logged in. Unlike onResume, a logged-out refresh posts
        // no zero count.
        Logger.i("首页", "onRefresh");
        presenter.requestEntrances(context, false);
        EventBus.getDefault().post(new HomeHouseChangeEvent());

        if (UserSessionStore.isLoggedIn(context)) {
            presenter.requestMessageCount(context, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is paused; onResume starts it again.
        banner.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // 用户登录状态变化时执行一次操作
        presenter.requestEntrances(context, false);
        //如果已登录，则调用未读消息和关注数量的接口
        if (UserSessionStore.isLoggedIn(context)) {
            presenter.requestMessageCount(context, false);
        } else {
            EventBus.getDefault().post(new MessageCountEvent(0));
        }
    }

    /**
     * 消息数量更新，准备事件的方式刷新数量
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopMessageCountEvent(HomeMessageCountChangeEvent event) {
        if (event == null) {
            return;
        }
        if (navigationMenu == null) {
            return;
        }
        // Both the event and the title view are checked first, because the view is bound only in
        // bindViews while the subscription starts in onCreate.
        navigationMenu.setMessageCount(event.getTotal());
    }

    /**
     * 滚动到顶部事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTopEvent(HomeScrollToTopEvent event) {
        if (event == null) {
            return;
        }
        //展开后触发行为和状态
        appBarLayout.setExpanded(true, true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { // 行为和状态的延迟效果
                // 设置appBarLayout的行为
                attachAppBarBehavior();
                // 设置appBarLayout的状态
                resetAppBarOffset();
            }
        }, 300);

    }

    /**
     * toast提示
     *
     * @param type
     * @param msg
     */
    @Override
    public void showToast(int type, String msg) {
        // The type argument is ignored: every message uses the warning icon and the short
        // duration.
        ToastUtils.show(context, R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the banner is released here; the EventBus subscription and the network receiver
        // remain until onDestroy.
        banner.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 重置静态标记
        AppState.houseUpdateTipShown = false;
        // Paired with EventBus.getDefault().register(this) in onCreate.
        EventBus.getDefault().unregister(this);
        // networkReceiver is only set in loadData; this check covers destruction before loadData
        // ran.
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
        }
    }


    /**
     * 网络状态监测变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // The event's content is not inspected, so this same message is logged for every network
        // change event.
        Logger.i("网络监听变化", "有网了");
        try {
            // An event delivered before bindViews has built the adapter is ignored.
            if (adapter == null) {
                return;
            }
            // Retries only when no load is in flight and entrances have never succeeded. Example:
            // after onEntranceError (isInit false, isEntranceInit false) a reconnect repeats the
            // three requests and rebuilds the pager data at position 0.
            if (!isInit && !isEntranceInit) {
                presenter.requestEntrances(context, false);
                presenter.requestQualityEntrances(context, false);
                presenter.requestBanners(context, false);
                refreshHomeData(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedToastEvent(RedToastEvent event) {
        if (event == null) {
            return;
        }
        // Passes the event's content to the red toast view.
        redToastView.setContent(event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEmptyClickEvent(HomeEmptyClickEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.type)) {
            return;
        }
        // Event type codes map to menus as "1001" to 0, "1002" to 1, "1" to 2, "3" to 3, "4" to 4
        // and "6" to 5; other codes are ignored. Each branch calls resetAll on its param field only
        // once that menu's params have arrived.
        switch (event.type) {
            case "1001":
                // Each branch rebuilds that menu's tabs, shows its param after resetAll, replaces
                // its selection with a new empty result, and rebuilds the pages at that menu's
                // index with the other five filters unchanged.
                houseMenus[0].setTabBeans(createHouseTabs());
                if (districtParam != null) houseMenus[0].setFindParamAndShow(districtParam.resetAll(), true);
                districtResult = new MapFindMenuResultBean();
                houseMenus[0].setMenuResult(districtResult);
                refreshHomeData(0);
                break;
            case "1002":
                houseMenus[1].setTabBeans(createHouseTabs());
                if (priceParam != null) houseMenus[1].setFindParamAndShow(priceParam.resetAll(), true);
                priceResult = new MapFindMenuResultBean();
                houseMenus[1].setMenuResult(priceResult);
                refreshHomeData(1);
                break;
            case "1":
                houseMenus[2].setTabBeans(createHouseTabs());
                if (layoutParam != null) houseMenus[2].setFindParamAndShow(layoutParam.resetAll(), true);
                layoutResult = new MapFindMenuResultBean();
                houseMenus[2].setMenuResult(layoutResult);
                refreshHomeData(2);
                break;
            case "3":
                houseMenus[3].setTabBeans(createHouseTabs());
                if (moreParam != null) houseMenus[3].setFindParamAndShow(moreParam.resetAll(), true);
                moreResult = new MapFindMenuResultBean();
                houseMenus[3].setMenuResult(moreResult);
                refreshHomeData(3);
                break;
            case "4":
                houseMenus[4].setTabBeans(createHouseTabs());
                if (sortParam != null) houseMenus[4].setFindParamAndShow(sortParam.resetAll(), true);
                sortResult = new MapFindMenuResultBean();
                houseMenus[4].setMenuResult(sortResult);
                refreshHomeData(4);
                break;
            case "6":
                houseMenus[5].setTabBeans(createHouseTabs());
                if (featureParam != null) houseMenus[5].setFindParamAndShow(featureParam.resetAll(), true);
                featureResult = new MapFindMenuResultBean();
                houseMenus[5].setMenuResult(featureResult);
                refreshHomeData(5);
                break;
        }
    }

    public HomeAnimationView animationView;
    public ConstraintLayout headerContainer;

    /**
     * 下拉框绑定
     *
     * @param view
     */
    public final void bindMenus(View view) {
        houseMenus[0] = view.findViewById(R.id.home_v2_menu_recommend);
        houseMenus[1] = view.findViewById(R.id.home_v2_menu_bargain);
        houseMenus[2] = view.findViewById(R.id.home_v2_menu_mansion);
        houseMenus[3] = view.findViewById(R.id.home_v2_menu_business);
        houseMenus[4] = view.findViewById(R.id.home_v2_menu_office);
        houseMenus[5] = view.findViewById(R.id.home_v2_menu_parking);
        for (int i = 0; i < houseMenus.length; i++) {
            // Only the menu at currentMenuIndex starts visible; the tab listener changes
            // visibility afterwards without moving currentMenuIndex.
            houseMenus[i].setVisibility(i == currentMenuIndex ? View.VISIBLE : View.GONE);
        }
        // Measuring is posted because getHeight reports 0 until the view's first layout pass.
        houseMenus[currentMenuIndex].post(() -> measureMenuHeight());
    }

    /**
     * 下拉框切换索引时，保存菜单高度和设置占位视图高度
     *
     * @param menuIndex
     */
    public void selectMenu(int menuIndex) {
        // Out-of-range or unchanged indexes are ignored; for example selectMenu(6) or
        // selectMenu(currentMenuIndex) returns at once.
        if (menuIndex < 0 || menuIndex >= houseMenus.length || menuIndex == currentMenuIndex) {
            return;
        }
        // 切换到新菜单
        houseMenus[currentMenuIndex].setVisibility(View.GONE);
        currentMenuIndex = menuIndex;
        houseMenus[currentMenuIndex].setVisibility(View.VISIBLE);

        // 如果当前处于精简模式，重新测量高度
        if (isStickyHeaderShown) {
            houseMenus[currentMenuIndex].post(() -> applyMenuHeight());
        }
    }


    // 设置AppBarLayout监听，检测滚动位置
    public final void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // With a range of 0 the division would give NaN or infinity, and infinity clamps
                // to 1, which would open the sticky menu while nothing has collapsed.
                if (totalScrollRange <= 0) return;

                // 计算折叠进度 (0表示完全展开，1表示完全折叠)
                float scrollPercentage = Math.max(0, Math.min(1, Math.abs(verticalOffset) / (float) totalScrollRange));

                // 当折叠达到阈值时显示精简头部
                boolean shouldShowStickyHeader = scrollPercentage >= SCROLL_PERCENTAGE_THRESHOLD;

                if (shouldShowStickyHeader && !isStickyHeaderShown) {
                    // 完全折叠且精简头部未显示，展示精简头部
                    showStickyMenu();
                } else if (!shouldShowStickyHeader && isStickyHeaderShown) {
                    // 不是完全折叠但精简头部显示中，隐藏精简头部
                    hideStickyMenu();
                }
            }
        });
    }

    /**
     * 获取展開下拉框的高度
     */
    public final void measureMenuHeight() {
        HouseMenuV2View currentMenu = houseMenus[currentMenuIndex];
        // Only stores the height; unlike applyMenuHeight it leaves the placeholder at its current
        // height.
        menuHeight = currentMenu.getHeight();
        // The floor keeps the placeholder from shrinking below DensityUtil.dp2px(41.0f), including the
        // 0 reported before layout.
        if (menuHeight < DensityUtil.dp2px(41.0f)) {
            menuHeight = DensityUtil.dp2px(41.0f);
        }
    }

    /**
     * 实时刷新保存的展開下拉框的高度
     */
    public final void applyMenuHeight() {
        HouseMenuV2View currentMenu = houseMenus[currentMenuIndex];
        // Same 41 dp floor as measureMenuHeight, and then the placeholder jumps to the new height
        // at once, with no animation.
        menuHeight = currentMenu.getHeight();
        if (menuHeight < DensityUtil.dp2px(41.0f)) {
            menuHeight = DensityUtil.dp2px(41.0f);
        }
        // 立即应用高度到占位视图
        setPlaceholderHeight(menuHeight);
    }

    /**
     * 设置占位view的高度
     *
     * @param height
     */
    public final void setPlaceholderHeight(int height) {
        // Needs placeholderLayout bound with existing layout params; setLayoutParams then requests
        // a new layout with the changed height.
        ViewGroup.LayoutParams params = placeholderLayout.getLayoutParams();
        params.height = height;
        placeholderLayout.setLayoutParams(params);
    }


    /**
     * 修改appbar的行为
     */
    public void attachAppBarBehavior() {
        // Each call installs a new AppBarLayoutBehavior and drops the previous behavior together
        // with its offset. resetAppBarOffset casts whatever behavior is installed to
        // AppBarLayout.Behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayoutBehavior behavior = new AppBarLayoutBehavior(context, null);
        layoutParams.setBehavior(behavior);
        appBarLayout.setLayoutParams(layoutParams);
    }

    /**
     * 恢复appBarLayout状态
     */
    public final void resetAppBarOffset() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // An offset of 0 is the fully expanded position, so there is nothing to do then.
        if (behavior.getTopAndBottomOffset() == 0) {
            return;
        }
        behavior.setTopAndBottomOffset(0);
    }

    /**
     * 展示精简下拉框
     */
    public final void showStickyMenu() {
        // With menuHeight still 0 it returns before setting the flag, so a later offset change can
        // try again once the menu is measured. Example: menuHeight 123 animates the placeholder
        // from 0 to 123 px over 250 ms.
        if (isStickyHeaderShown || menuHeight <= 0) return;

        // 设置状态
        isStickyHeaderShown = true;

        // 创建动画，高度从0变为menuHeight
        ValueAnimator animator = ValueAnimator.ofInt(0, menuHeight);
        animator.addUpdateListener(this::updateHeightOnShow);
        animator.setDuration(250);
        animator.setInterpolator(new HomeAnimInterpolator());
        animator.start();
    }

    public final void updateHeightOnShow(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        setPlaceholderHeight(height);
    }

    /**
     * 隐藏精简下拉框
     */
    public final void hideStickyMenu() {
        // Animates down from the current menuHeight. Earlier animators are not cancelled, so a
        // quick show and then hide run both at once.
        if (!isStickyHeaderShown) return;

        // 设置状态
        isStickyHeaderShown = false;

        // 创建动画，高度从menuHeight变为0
        ValueAnimator animator = ValueAnimator.ofInt(menuHeight, 0);
        animator.addUpdateListener(this::updateHeightOnHide);
        animator.setDuration(250);
        animator.setInterpolator(new HomeAnimInterpolator());
        animator.start();
    }

    public final void updateHeightOnHide(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        setPlaceholderHeight(height);
    }

    /**
     * 重置所有菜单 点击首页顶部标题栏、tab切换 时调用
     */
    public final void resetAllMenus() {
        // Calls hideMenu on all six slots, so it assumes bindMenus has filled every one.
        for (HouseMenuV2View menu : houseMenus) {
            menu.hideMenu();
        }
    }

    @Override
    public void onDistrictParamReturned(MapFindParamBean data) {
        // A null response keeps the menu's previous param and result. A non-null one replaces the
        // param and resets the selection to an empty result without rebuilding the pages.
        if (data == null) {
            return;
        }
        districtParam = data;
        Logger.i("参数返回", "1-------" + data.toString());
        districtResult = new MapFindMenuResultBean();
        houseMenus[0].setFindParam(data);
        houseMenus[0].setMenuResult(districtResult);
    }

    @Override
    public void onPriceParamReturned(MapFindParamBean data) {
        if (data == null) {
            return;
        }
        Logger.i("参数返回", "2-------" + data.toString());
        priceParam = data;
        priceResult = new MapFindMenuResultBean();
        houseMenus[1].setFindParam(data);
        houseMenus[1].setMenuResult(priceResult);
    }

    @Override
    public void onSortParamReturned(MapFindParamBean data) {
        // Fills layoutParam, layoutResult and houseMenus[2].
        if (data == null) {
            return;
        }
        layoutParam = data;
        Logger.i("参数返回", "3-------" + data.toString());
        layoutResult = new MapFindMenuResultBean();
        houseMenus[2].setFindParam(data);
        houseMenus[2].setMenuResult(layoutResult);
    }

    @Override
    public void onLayoutParamReturned(MapFindParamBean data) {
        // Fills moreParam, moreResult and houseMenus[3].
        if (data == null) {
            return;
        }
        moreParam = data;
        Logger.i("参数返回", "4-------" + data.toString());
        moreResult = new MapFindMenuResultBean();
        houseMenus[3].setFindParam(data);
        houseMenus[3].setMenuResult(moreResult);
    }

    @Override
    public void onMoreParamReturned(MapFindParamBean data) {
        // Fills sortParam, sortResult and houseMenus[4].
        if (data == null) {
            return;
        }
        sortParam = data;
        Logger.i("参数返回", "5-------" + data.toString());
        sortResult = new MapFindMenuResultBean();
        houseMenus[4].setFindParam(data);
        houseMenus[4].setMenuResult(sortResult);
    }

    @Override
    public void onFeatureParamReturned(MapFindParamBean data) {
        if (data == null) {
            return;
        }
        featureParam = data;
        Logger.i("参数返回", "6-------" + data.toString());
        featureResult = new MapFindMenuResultBean();
        houseMenus[5].setFindParam(data);
        houseMenus[5].setMenuResult(featureResult);
    }

    @Override
    public void onParamFailed(int code, String errorMsg) {
        // A failed param request only logs, so the affected menu keeps whatever param it already
        // had.
        Logger.i("参数返回", "2-------" + errorMsg);
    }

    /**
     * 房源tab
     *
     * @return
     */
    public final List<HouseTabBean> createHouseTabs() {
        // Returns a new list of five tabs (区域, 价格, 户型, 更多, 排序) on every call, so menus and resets
        // never share tab objects.
        List<HouseTabBean> tabBeans = new ArrayList<>();

        HouseTabBean tab0 = new HouseTabBean();
        tab0.title = "区域";
        tabBeans.add(tab0);

        HouseTabBean tab1 = new HouseTabBean();
        tab1.title = "价格";
        tabBeans.add(tab1);

        HouseTabBean tab2 = new HouseTabBean();
        tab2.title = "户型";
        tabBeans.add(tab2);

        HouseTabBean tab3 = new HouseTabBean();
        tab3.title = "更多";
        tabBeans.add(tab3);

        HouseTabBean tab4 = new HouseTabBean();
        tab4.title = "排序";
        tabBeans.add(tab4);

        return tabBeans;
    }

    /**
     * 根据标题路由到不同页面的方法
     *
     * @param title 跳转的标题
     */
    public final void navigateByTitle(String title) {
        // Each 法拍 title and its 拍卖 counterpart lead to the same target. HouseList routes carry a
        // pageType and either a type or a feature list; for example 拍卖住宅 sends pageType 1 with
        // type ["5"], and 拍卖商办 sends pageType 3 with type ["3", "4"].
        if (title == null) {
            return;
        }

        // 使用 switch 语句根据不同的标题进行路由
        switch (title) {
            case "法拍住宅":
            case "拍卖住宅":
                // 跳转到法拍住宅, 住宅列表页面
                ArrayList<String> strings5 = new ArrayList<>();
                strings5.add("5");
                ARouter.getInstance().build("/fast/Child/HouseList")
                        .withInt("pageType", 1)
                        .withStringArrayList("type", strings5)
                        .navigation();
                break;
            case "法拍豪宅":
            case "拍卖豪宅":
                // 跳转到法拍豪宅
                ArrayList<String> strings6 = new ArrayList<>();
                strings6.add("6");
                ARouter.getInstance().build("/fast/Child/HouseList")
                        .withInt("pageType", 2)
                        .withStringArrayList("feature", strings6)
                        .navigation();
                break;
            case "法拍问答":
            case "拍卖问答":
                // Opens the same customer-service chat page as banner type 1 and the avatar tap.
                startActivity(WebActivity.createIntent(getActivity(),
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
                break;
            case "法拍商办":
            case "拍卖商办":
                // 跳转到法拍商办
                ArrayList<String> strings3_4 = new ArrayList<>();
                strings3_4.add("3");
                strings3_4.add("4");


                ARouter.getInstance().build("/fast/Child/HouseList")
                        .withInt("pageType", 3)
                        .withStringArrayList("type", strings3_4)
                        .navigation();
                break;
            case "房贷计算":
                // 跳转到房贷计算页面
                ARouter.getInstance().build("/home/home/LoanCalculator").navigation();
                break;
            case "地图找房":
                // 跳转到地图找房
                ARouter.getInstance().build("/fast/MapFindHouse").navigation();
                break;
            case "变卖":
                ArrayList<String> strings7 = new ArrayList<>();
                strings7.add("7");
                // 跳转到变卖
                ARouter.getInstance().build("/fast/Child/HouseList")
                        .withInt("pageType", 4)
                        .withStringArrayList("feature", strings7)
                        .navigation();
                break;
            case "特价新房":
                ARouter.getInstance().build("/fast/newHouseMain").navigation();
                break;
            case "全部法拍":
            case "全部拍卖":
                // 跳转到全部房源列表
                ArrayList<String> strings = new ArrayList<>();
                // The list is sent empty, with pageType 0.
                ARouter.getInstance().build("/fast/Child/HouseList")
                        .withInt("pageType", 0)
                        .withStringArrayList("type", strings)
                        .navigation();
                break;
            case "不良资产":
                ARouter.getInstance().build("/fast/badAssetsHome").navigation();
                break;
            case "估成交价":
                // 跳转到估成交价
                String evaluationPriceUrl = WebUrlConfig.EVALUATION_URL;
                // The web-page targets take their URLs from WebUrlConfig constants and build their
                // intents from context.
                startActivity(EvaluationWebActivity.createIntent(context, evaluationPriceUrl));
                break;
            case "购房资质":
                // 跳转到购房资质
                String qualificationsUrl = WebUrlConfig.QUALIFICATIONS_URL;
                startActivity(QualificationsWebActivity.newIntent(context, qualificationsUrl, "购房资质"));
                break;
            case "税费试算":
                // 跳转到税费试算
                String taxUrl = WebUrlConfig.TAXATION_URL;
                startActivity(TaxationWebActivity.newIntent(context, taxUrl));
                break;
            case "研究院":
                // 跳转到研究院
                String researchUrl = WebUrlConfig.RESEARCH_URL;
                startActivity(WebActivity.createIntent(context, researchUrl, "研究院"));
                break;
            case "法拍百科":
            case "拍卖百科":
                // 跳转到拍卖百科
                String auctionUrl = WebUrlConfig.ENCYCLOPEDIA_URL;
                startActivity(WebActivity.createIntent(context, auctionUrl, "拍卖百科"));
                break;
            case "帮我找房":
                // 跳转到帮我找房
                ARouter.getInstance().build("/my/helpHouse")
                        .withInt("type", 0)
                        .navigation();
                break;
            default:
                // 没有匹配到任何标题时不做处理
                break;
        }
    }
}
