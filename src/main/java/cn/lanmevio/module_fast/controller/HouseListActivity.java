/*
 * Hosts a house-list screen made of three parts: a collapsing app bar with a themed banner of
 * listing counts, two title bars that swap as the bar collapses, and a HouseListV2Fragment that
 * holds the list itself. onCreate must inject the launch extras before initViews, because the
 * theme and the fragment's filter arguments are read from them. The presenter answers through the
 * IHouseListView callbacks, which fill the banner counts and cache the month used to build the
 * transaction-data web address. The app bar listener fades the sticky title using bottomOffset,
 * which is measured once after layout. An EventBus subscription shows or hides the scroll-to-top
 * button.
 */
package cn.lanmevio.module_fast.controller;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.utils.eventbus.FastHomeScrollChangeEvent;
import cn.lanmevio.common.utils.eventbus.FastHomeScrollToTopEvent;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseListCount;
import cn.lanmevio.library_widget.bean.TransDataBean;
import cn.lanmevio.module_fast.widget.HouseMainBannerNumLayout;
import cn.lanmevio.module_fast.widget.HouseMainTitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.WebUrlConfig;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppBarStateListener;
import unnamed.IHouseListView;
import unnamed.LoginManager;
import unnamed.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.HouseListPresenter;
import unnamed.ToastUtils;

/**
 * 楼盘列表页
 */
@Route(path = "/fast/Child/HouseList")
public class HouseListActivity extends BaseMVPActivity<IHouseListView, HouseListPresenter> implements IHouseListView, View.OnClickListener {

    //region 数据区

    // 页面类型
    @Autowired
    public int pageType;

    // 楼盘ID
    @Autowired
    public int communityId;

    @Autowired
    public ArrayList<String> typeList;
    @Autowired
    public ArrayList<String> areaList;          //面积
    @Autowired
    public ArrayList<String> conditionList;

    @Autowired
    public ArrayList<String> stageList;

    @Autowired
    public ArrayList<String> featureList;

    @Autowired
    public String sort;

    /**
     * Month from the latest successful transaction-data response. While it is empty or null, the
     * transaction-data click must request it again before the web page can open.
     */
    public String staticMonth;

    /**
     * Visibility from the last FastHomeScrollChangeEvent, so the button only fades in on a change
     * from hidden to shown.
     */
    public boolean scrollTopVisible;

    /**
     * Bottom edge of topLayout in pixels, read once after layout. The sticky title's alpha is the
     * scroll offset divided by this value.
     */
    public int bottomOffset;

    //endregion


    //region 控件区

    public HouseListV2Fragment listFragment;

    public AppBarLayout appBar;

    public FrameLayout topLayout;
    public FrameLayout leftTab;
    public FrameLayout rightTab;
    public FrameLayout bannerContainer;
    public HouseMainBannerNumLayout bannerNumLayout;
    public AppCompatTextView allLabel;
    public AppCompatTextView allCountText;
    public AppCompatTextView weekCountText;
    public AppCompatTextView weekLabel;
    public FrameLayout closeBannerContainer;

    /**
     * The normal title, visible only while the bar is fully expanded. stickyTitleLayout replaces
     * it when the bar is collapsed or mid-scroll.
     */
    public HouseMainTitleLayout titleLayout;
    public AppCompatImageView mapButton;
    public LinearLayoutCompat menuEntryOne;

    public HouseMainTitleLayout stickyTitleLayout;
    public AppCompatImageView helpButton;
    public AppCompatImageView searchButton;
    public AppCompatImageView chatButton;
    public LinearLayoutCompat menuEntryTwo;

    public LinearLayoutCompat menuEntryThree;
    public LinearLayoutCompat locationEntry;
    public LinearLayoutCompat secondhandEntry;
    public LinearLayoutCompat shareEntry;
    public LinearLayoutCompat serviceEntry;
    public AppCompatImageView helpHouseButton;

    public AppCompatImageView backButton;

    public AppCompatImageView scrollTopButton;

    //endregion


    //region

    @Override
    public HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏配置
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        // 设置布局
        setContentView(R.layout.activity_house_list);
        // 页面跳转传值
        ARouter.getInstance().inject(this);
        // 注册事件总线
        EventBus.getDefault().register(this);

        // initViews runs after inject, so pageType, communityId and the filter lists are already
        // filled when the theme is chosen and the fragment is built. Every findViewById inside it
        // also depends on the layout set above.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering
        // FastHomeScrollChangeEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds the views, themes the banner, attaches the list fragment and wires the listeners, then
     * starts the first transaction-data request. The banner views must be found before
     * applyPageTheme runs, because it styles them straight away.
     */
    private void initViews() {

        scrollTopButton = findViewById(R.id.iv_scroll_top);

        // appBar
        appBar = findViewById(R.id.app_bar);

        // banner信息区
        topLayout = findViewById(R.id.fl_top);
        leftTab = findViewById(R.id.fl_left_tab);
        rightTab = findViewById(R.id.fl_right_tab);

        bannerNumLayout = findViewById(R.id.ll_banner_num);
        allLabel = findViewById(R.id.tv_all_label);
        allCountText = findViewById(R.id.tv_all_count);
        weekCountText = findViewById(R.id.tv_week_count);
        weekLabel = findViewById(R.id.tv_week_label);
        bannerContainer = findViewById(R.id.fl_banner);

        // 应用主题
        applyPageTheme();

        // 正常标题区
        titleLayout = findViewById(R.id.title_layout);
        // mapButton is bound to iv_title_back, so onClick treats it as a back button.
        mapButton = findViewById(R.id.iv_title_back);
        menuEntryOne = findViewById(R.id.ll_title_service);

        // 吸顶标题区
        stickyTitleLayout = findViewById(R.id.sticky_title_layout);
        // helpButton is the sticky back button. chatButton holds the sticky search view and
        // searchButton holds the sticky service view; onClick routes them by view id, not by field
        // name.
        helpButton = findViewById(R.id.iv_sticky_back);
        chatButton = findViewById(R.id.iv_sticky_search);
        searchButton = findViewById(R.id.iv_sticky_service);
        menuEntryTwo = findViewById(R.id.ll_search);

        menuEntryThree = findViewById(R.id.ll_search_entry);
        locationEntry = findViewById(R.id.ll_map_find_house);
        secondhandEntry = findViewById(R.id.ll_mansion_entry);
        shareEntry = findViewById(R.id.ll_trans_data_entry);
        serviceEntry = findViewById(R.id.ll_bargain_entry);
        closeBannerContainer = findViewById(R.id.fl_help_house);
        helpHouseButton = findViewById(R.id.iv_help_house);
        backButton = findViewById(R.id.iv_help_house_close);
        // 添加楼盘列表Fragment
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fl_house_list);
        // After recreation the fragment manager has already restored the fragment into
        // fl_house_list, so it is reused instead of adding a second copy.
        if (existing instanceof HouseListV2Fragment) {
            listFragment = (HouseListV2Fragment) existing;
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // ARouter's navigation on a fragment route returns a new fragment instance. sourceType
            // 1 and the filters injected into this activity become its arguments.
            listFragment = (HouseListV2Fragment) ARouter.getInstance().build("/fast/houseListV2")
                    .withInt("sourceType", 1)
                    .withInt("communityId", communityId)
                    .withStringArrayList("type", typeList)
                    .withStringArrayList("area", areaList)
                    .withStringArrayList("stage", stageList)
                    .withStringArrayList("condition", conditionList)
                    .withStringArrayList("feature", featureList)
                    .withString("sort", sort)
                    .navigation();
            transaction.add(R.id.fl_house_list, listFragment).commit();
        }

        // The listener is registered only after listFragment is assigned, so onStateChanged
        // normally finds the fragment set.
        appBar.addOnOffsetChangedListener(offsetChangedListener);
        scrollTopButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        menuEntryOne.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        menuEntryTwo.setOnClickListener(this);
        menuEntryThree.setOnClickListener(this);
        locationEntry.setOnClickListener(this);
        secondhandEntry.setOnClickListener(this);
        shareEntry.setOnClickListener(this);
        serviceEntry.setOnClickListener(this);
        helpHouseButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        topLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the read until after the layout pass, when getBottom returns the
                // real position instead of 0.
                bottomOffset = HouseListActivity.this.topLayout.getBottom();
            }
        });

        // 获取隐藏数据
        presenter.loadTransData(this, true, false);

    }
    //endregion


    //region 数据请求部分

    @Override
    public void onTransDataError(int code, String message, boolean outDate) {
        // Errors on outDate requests stay silent. Other errors show a warning toast only when the
        // server sent a message.
        if (!outDate && !TextUtils.isEmpty(message)) {
            ToastUtils.show(this, R.drawable.common_toast_warning, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onTransDataSuccess(TransDataBean bean, boolean outDate) {
        // A null bean leaves staticMonth unchanged.
        if (bean == null) {
            return;
        }
        // The month is cached on every successful response, so later clicks on the
        // transaction-data entry can open the page without a new request.
        staticMonth = bean.static_month;
        // Only a response not flagged outDate opens the web page, whose address is TRANS_DATA_URL
        // with the month appended.
        if (!outDate) {
            // 跳转网页页面
            startActivity(WebActivity.createIntent(this, WebUrlConfig.TRANS_DATA_URL + bean.static_month, "示例平台"));
        }
    }

    /**
     * A failed count request leaves the banner texts as they were.
     */
    @Override
    public void onHouseCountError(int code, String message) {

    }

    @Override
    public void onHouseCountSuccess(HouseListCount count) {
        if (count == null) {
            return;
        }
        // Counts are shown with a unit suffix; for example, all = 120 is shown as "120套".
        allCountText.setText(count.all + "套");
        weekCountText.setText(count.week + "套");
    }
    //endregion

    //region UI Callback

    public AppBarStateListener offsetChangedListener = new AppBarStateListener() {
        // The sticky title's alpha follows scroll progress. With bottomOffset 300, an offset of
        // 150 gives 0.5, and any offset of 300 or more is clamped to 1.
        @Override
        public void onOffsetScrolled(int verticalOffset) {
            float x = (float) verticalOffset / bottomOffset;
            if (verticalOffset < bottomOffset) {
                stickyTitleLayout.setAlpha(x);
            } else {
                stickyTitleLayout.setAlpha(1);
            }



        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // When expanded only the normal title shows, and when collapsed only the sticky one
            // shows.
            if (state == State.EXPANDED) {
                // 处于展开状态
                titleLayout.setVisibility(View.VISIBLE);
                stickyTitleLayout.setVisibility(View.GONE);
            } else if (state == State.COLLAPSED) {
                // 处于收缩状态
                titleLayout.setVisibility(View.GONE);
                stickyTitleLayout.setVisibility(View.VISIBLE);
            } else {
                // Any other state, meaning mid-scroll, keeps the sticky title visible and asks the
                // list fragment to close its open menu. It returns early if there is no fragment
                // yet.
                titleLayout.setVisibility(View.GONE);
                stickyTitleLayout.setVisibility(View.VISIBLE);
                if (listFragment == null) {
                    return;
                }
                listFragment.clearMenu();
            }
        }
    };

    /**
     * Collapses the app bar; the one-argument setExpanded animates when the bar is already laid
     * out.
     */
    public void collapseAppBar() {
        appBar.setExpanded(false);
    }

    //endregion


    //region 业务数据部分

    /**
     * 应用页面主题
     */
    public final void applyPageTheme() {
        // bannerView 主题
        int mainBannerText1Color;
        int mainBannerText2Color;
        String businessType;
        // pageType picks the tab and banner backgrounds, the two text colours, and the
        // businessType key sent with the count request. Values 1 to 4 have their own styles. Any
        // other value, including 0 when the extra was absent, uses the "all" style.
        switch (pageType) {
            case 1:
                businessType = "residence";
                // 正常bannerView的颜色
                mainBannerText1Color = Color.parseColor("#804C33");
                mainBannerText2Color = Color.parseColor("#FA3600");
                leftTab.setBackgroundResource(R.drawable.bg_residence_left_tab);
                rightTab.setBackgroundResource(R.drawable.bg_residence_right_tab);
                bannerNumLayout.setBackgroundResource(R.drawable.bg_residence_banner_num);
                break;
            case 2:
                businessType = "mansion";
                // 别墅的颜色
                mainBannerText1Color = Color.parseColor("#804C33");
                mainBannerText2Color = Color.parseColor("#6A3E1D");
                leftTab.setBackgroundResource(R.drawable.bg_mansion_left_tab);
                rightTab.setBackgroundResource(R.drawable.bg_mansion_right_tab);
                bannerNumLayout.setBackgroundResource(R.drawable.bg_mansion_banner_num);
                break;
            case 3:
                businessType = "business";
                // 商用房bannerView的颜色
                mainBannerText1Color = Color.parseColor("#666666");
                mainBannerText2Color = Color.parseColor("#0065F2");
                leftTab.setBackgroundResource(R.drawable.bg_business_left_tab);
                rightTab.setBackgroundResource(R.drawable.bg_business_right_tab);
                bannerNumLayout.setBackgroundResource(R.drawable.bg_business_banner_num);
                break;
            case 4:
                businessType = "sell_off";
                // 清算房的bannerView颜色
                mainBannerText1Color = Color.parseColor("#804C33");
                mainBannerText2Color = Color.parseColor("#FA1D00");
                leftTab.setBackgroundResource(R.drawable.bg_sell_off_left_tab);
                rightTab.setBackgroundResource(R.drawable.bg_sell_off_right_tab);
                bannerNumLayout.setBackgroundResource(R.drawable.bg_sell_off_banner_num);
                break;
            default:
                businessType = "all";
                // 正常bannerView的颜色
                mainBannerText1Color = Color.parseColor("#75492F");
                mainBannerText2Color = Color.parseColor("#F74200");
                leftTab.setBackgroundResource(R.drawable.bg_all_left_tab);
                rightTab.setBackgroundResource(R.drawable.bg_all_right_tab);
                bannerNumLayout.setBackgroundResource(R.drawable.bg_all_banner_num);
                break;
        }

        // In both the all and the week column, the label takes the first colour and the count
        // takes the second.
        allLabel.setTextColor(mainBannerText1Color);
        allCountText.setTextColor(mainBannerText2Color);
        weekLabel.setTextColor(mainBannerText1Color);
        weekCountText.setTextColor(mainBannerText2Color);

        // 获取动态数据
        presenter.loadHouseCount(this, businessType, false);

    }

    //endregion


    //region

    public final void handleLocationPermission(Boolean granted) throws Exception {
        // The map route opens with type 1 only when permission was granted; otherwise a toast asks
        // the user to enable location in settings.
        if (granted) {
            ARouter.getInstance().build("/fast/MapFindHouse")
                    .withInt("type", 1)
                    .navigation();
        } else {
            ToastUtils.show(this, R.drawable.common_toast_warning, "请在设置中开启定位权限", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, including back, is ignored unless the login check passes.
        if (!LoginManager.getInstance().check()) {
            return;
        }
        // Views are matched by id; mapButton and helpButton carry the two back ids.
        if (v.getId() == R.id.iv_title_back || v.getId() == R.id.iv_sticky_back) {
            finish();
            return;
        }

        // chatButton carries iv_sticky_search, so it opens search together with the two search
        // bars.
        if (v.getId() == R.id.iv_sticky_search || v.getId() == R.id.ll_search ||
                v.getId() == R.id.ll_search_entry) {
            ARouter.getInstance().build("/home/SearchV2").navigation();
            return;
        }

        // searchButton carries iv_sticky_service, so it opens the customer-service chat page
        // together with the title service entry.
        if (v.getId() == R.id.ll_title_service || v.getId() == R.id.iv_sticky_service) {
            String url = "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ACCOUNT_ID&lng=cn&e=android";
            startActivity(WebActivity.createIntent(this, url, "客服"));
            return;
        }

        // RxPermissions' request emits a single boolean that is true only when both location
        // permissions are granted. handleLocationPermission uses that value to decide whether the
        // map opens.
        if (v.getId() == R.id.ll_map_find_house) {
            // 申请定位权限后进入地图找房
            new RxPermissions(this).request(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(
                            granted -> {
                                handleLocationPermission(granted);
                            }
                    );
            return;
        }

        // Opens the tertiary list with type 11, a value that
        // HouseListTertiaryActivity.applyTypeStyle matches. The list is filtered by feature "6"
        // and the current communityId.
        if (v.getId() == R.id.ll_mansion_entry) {
            // 跳转到三级列表
            ArrayList<String> list = new ArrayList<>();
            list.add("6");
            ARouter.getInstance().build("/fast/Child/HouseListTertiary")
                    .withInt("type", 11)
                    .withInt("communityId", communityId)
                    .withStringArrayList("feature", list)
                    .navigation();
            return;
        }

        // Uses the cached month when one is present. Otherwise it requests the data again, and the
        // page then opens from onTransDataSuccess if that response is not flagged outDate.
        if (v.getId() == R.id.ll_trans_data_entry) {
            if (TextUtils.isEmpty(staticMonth)) {
                presenter.loadTransData(this, false, true);
            } else {
                startActivity(
                        WebActivity.createIntent(this, WebUrlConfig.TRANS_DATA_URL + staticMonth, "示例平台")
                );
            }

            return;
        }

        // Same route as the entry above, but with type 33 and feature "3".
        if (v.getId() == R.id.ll_bargain_entry) {
            // 超值捡漏跳转到三级列表
            ArrayList<String> list = new ArrayList<>();
            list.add("3");
            ARouter.getInstance().build("/fast/Child/HouseListTertiary")
                    .withInt("type", 33)
                    .withInt("communityId", communityId)
                    .withStringArrayList("feature", list)
                    .navigation();
            return;
        }

        if (v.getId() == R.id.iv_help_house) {
            // 跳转到选房帮助页面
            ARouter.getInstance().build("/my/helpHouse")
                    .withInt("type", 0)
                    .navigation();
            return;
        }

        // Hides closeBannerContainer (fl_help_house); nothing on this screen makes it visible
        // again.
        if (v.getId() == R.id.iv_help_house_close) {
            // 隐藏动态View
            closeBannerContainer.setVisibility(View.GONE);
            return;
        }

        // Posts the scroll-to-top event for its subscribers and expands the app bar with
        // animation, so the banner comes back as well.
        if (v.getId() == R.id.iv_scroll_top) {
            // 返回顶部
            EventBus.getDefault().post(new FastHomeScrollToTopEvent());
            appBar.setExpanded(true, true);
            return;
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTopEvent(FastHomeScrollChangeEvent event) {
        if (event == null) {
            return;
        }
        // Acts only when the state changes. It hides the button when it was visible and the event
        // says hide, and it fades the button in from alpha 0 over 1000 ms when it was hidden and
        // the event says show. Repeated events with the same value do nothing.
        if (scrollTopVisible) {
            if (!event.show) {
                scrollTopButton.setVisibility(View.GONE);
            }
        } else {
            if (event.show) {
                scrollTopButton.setVisibility(View.VISIBLE);
                // 添加动画
                ObjectAnimator animator = ObjectAnimator.ofFloat(scrollTopButton, "alpha", 0, 1);
                animator.setDuration(1000);
                animator.start();
            }
        }

        // 记录新的状态
        scrollTopVisible = event.show;
    }

    //endregion

}
