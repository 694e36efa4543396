/*
 * Hosts the bad-asset screen: a collapsing app bar with two header layouts, banners, search and
 * service entries, and a tab pager of list pages. onCreate binds the views and then asks
 * BadAssetsMainPresenter for parameters, and onParamSuccess feeds them to the pager adapter and
 * builds the tabs. App bar scrolling fades in the collapsed header and closes the open filter menu
 * of the current page, as tab changes also do. Banner taps open a phone dialog whose code and
 * submit requests go through the presenter, with results coming back to the callbacks at the end.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;
import cn.lanmevio.library_widget.bean.BadAssetsParamBean;
import cn.lanmevio.module_fast.widget.BadAssetsTop01Layout;
import cn.lanmevio.module_fast.widget.BadAssetsTopBanner01Layout;
import cn.lanmevio.module_fast.widget.BadAssetsTopBanner02Layout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AppBarStateListener;
import unnamed.AssetTabs;
import unnamed.BadAssetsMainPresenter;
import unnamed.BadAssetsPagerAdapter;
import unnamed.IBadAssetsMainView;
import unnamed.PhoneInputDialog;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/badAssetsMain")
public class BadAssetsMainActivity extends BaseMVPActivity<IBadAssetsMainView, BadAssetsMainPresenter>
        implements IBadAssetsMainView, View.OnClickListener {

    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public BadAssetsPagerAdapter pagerAdapter;
    public BadAssetsTop01Layout expandedTopLayout;
    public BadAssetsTop01Layout collapsedTopLayout;
    public AppCompatImageView backIconExpanded;
    public AppCompatImageView backIconCollapsed;
    public AppCompatImageView serviceIcon;//在线咨询
    public AppCompatImageView searchIcon;//搜索框
    public LinearLayoutCompat searchBar;//搜索框
    public LinearLayoutCompat serviceLayout;//在线咨询
    public LinearLayoutCompat bottomBar;//这个View的bottom坐标就是buffer
    /**
     * Taken from bottomBar's bottom once layout has run and 0 until then; offsets below it give a
     * partial alpha.
     */
    public int collapseThreshold;//大于这个值，alpha变为1；
    public BadAssetsTopBanner01Layout banner01Layout;
    public BadAssetsTopBanner02Layout banner02Layout;
    public AssetTabs tabHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.c_white, true);
        setContentView(R.layout.activity_bad_assets_main);
        // 注入ARouter
        ARouter.getInstance().inject(this);
        // initViews follows setContentView because findViewById needs the inflated layout.
        initViews();
        // Must run last: it creates tabHelper before requesting parameters, and onParamSuccess
        // relies on tabHelper.
        initStatusBar();
    }

    @Override
    public BadAssetsMainPresenter createPresenter() {
        return new BadAssetsMainPresenter();
    }

    private void initStatusBar() {
        tabHelper = new AssetTabs();
        presenter.loadParams(this, true);
    }

    private void initViews() {
        expandedTopLayout = findViewById(R.id.top_layout_expanded);
        backIconExpanded = findViewById(R.id.iv_back_expanded);
        collapsedTopLayout = findViewById(R.id.top_layout_collapsed);
        backIconCollapsed = findViewById(R.id.iv_back_collapsed);
        searchBar = findViewById(R.id.ll_search);
        bottomBar = findViewById(R.id.ll_bottom);
        serviceLayout = findViewById(R.id.ll_service);
        serviceIcon = findViewById(R.id.iv_service);
        searchIcon = findViewById(R.id.iv_search);
        appBarLayout = findViewById(R.id.app_bar_layout);
        banner01Layout = findViewById(R.id.banner_01);
        banner02Layout = findViewById(R.id.banner_02);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The adapter only has pages after onParamSuccess calls setParam; setupWithViewPager makes
        // the tab layout follow the pager.
        pagerAdapter = new BadAssetsPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        backIconExpanded.setOnClickListener(this);
        backIconCollapsed.setOnClickListener(this);
        serviceIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchBar.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        banner01Layout.setOnClickListener(this);
        banner02Layout.setOnClickListener(this);
        //获取距离
        bottomBar.post(new Runnable() {
            @Override
            public void run() {
                collapseThreshold = bottomBar.getBottom();

            }
        });
    }

    /**
     * 收起AppBar
     */
    public void collapseAppBar() {
        // Called by the list fragment before it opens a filter tab, so the menu has room below the
        // collapsed bar.
        appBarLayout.setExpanded(false);
    }


    /******************************** AppBar滑动监听 ********************************/
    public AppBarStateListener offsetListener = new AppBarStateListener() {
        @Override
        public void onOffsetScrolled(int verticalOffset) {
            // Fades the collapsed header in proportion to the offset, e.g. threshold 200 and
            // offset 50 give alpha 0.25; at 200 or beyond it is fully opaque.
            float ratio = verticalOffset * 1.0f / collapseThreshold;
            if (verticalOffset < collapseThreshold) {
                collapsedTopLayout.setAlpha(ratio);
            } else {
                collapsedTopLayout.setAlpha(1.0f);
            }
        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                //展开时
                expandedTopLayout.setVisibility(View.VISIBLE);
                collapsedTopLayout.setVisibility(View.GONE);
            } else if (state == State.COLLAPSED) {
                //收起时
                expandedTopLayout.setVisibility(View.GONE);
                collapsedTopLayout.setVisibility(View.VISIBLE);
            } else {
                //中间状态
                expandedTopLayout.setVisibility(View.GONE);
                collapsedTopLayout.setVisibility(View.VISIBLE);
                if (pagerAdapter == null) {
                    return;
                }
                pagerAdapter.closeMenu(viewPager.getCurrentItem());
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both back icons finish the activity, and search and service each have two entry points
        // with the same event and target.
        if (id == R.id.iv_back_collapsed || id == R.id.iv_back_expanded) {//返回
            finish();
        } else if (id == R.id.ll_search) {//搜索
            AnalyticsUtils.onEvent(this, "assets_list_search", "搜索框");
            ARouter.getInstance().build("/home/Search").withInt("typeIndex", 2).navigation();
        } else if (id == R.id.ll_service) {//客服
            AnalyticsUtils.onEvent(this, "assets_list_service", "客服");
            startActivity(WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.iv_service) {//客服
            AnalyticsUtils.onEvent(this, "assets_list_service", "客服");
            startActivity(WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.iv_search) {//搜索
            AnalyticsUtils.onEvent(this, "assets_list_search", "搜索框");
            ARouter.getInstance().build("/home/Search").withInt("typeIndex", 2).navigation();
        } else if (id == R.id.banner_01 || id == R.id.banner_02) {//banner
            // Banner taps open the same kind of phone dialog as the list page's subscription,
            // prefilled from the stored user; both phone and code must be numeric strings because
            // they are parsed before the presenter call.
            boolean isLogin = UserSessionStore.isLoggedIn(this);
            UserBean userBean = UserSessionStore.getUser(this);
            String phone = null;
            if (userBean != null) {
                phone = userBean.phone;
            }
            // A new dialog replaces subscribeDialog on every tap, so the callbacks below act on
            // the latest one.
            subscribeDialog = new PhoneInputDialog(BadAssetsMainActivity.this).build();
            subscribeDialog.bind(isLogin, "委托处置", "请留下您的联系方式\n以便与您沟通", "确认", phone, new PhoneInputDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    presenter.sendCode(BadAssetsMainActivity.this, Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    presenter.submit(BadAssetsMainActivity.this, Long.parseLong(phone), Integer.parseInt(code), 54, true);
                }
            });
            subscribeDialog.show();
        }
    }

    @Override
    public void onParamSuccess(BadAssetsParamBean badAssetsParamBean) {
        if (badAssetsParamBean == null) {
            return;
        }
        // Nothing is set up unless type_all has at least one entry.
        List<BadAssetsMultiItemBean> badAssetsMultiItemBeans = badAssetsParamBean.type_all;
        if (badAssetsMultiItemBeans == null || badAssetsMultiItemBeans.size() <= 0) {
            return;
        }
        // A limit equal to the page count keeps every list page, with its loaded data and menu
        // state, alive while switching tabs.
        viewPager.setOffscreenPageLimit(badAssetsMultiItemBeans.size());
        // The adapter must get the parameters before getTitles is read for the tabs.
        pagerAdapter.setParam(badAssetsParamBean);
        tabHelper.bindTabs(this, tabLayout, pagerAdapter.getTitles(), new AssetTabs.OnAssetTabListener() {
            @Override
            public void onTabChanged() {
                // A tab switch closes the filter menu of whichever page the pager now shows.
                if (pagerAdapter == null) {
                    return;
                }
                pagerAdapter.closeMenu(viewPager.getCurrentItem());
            }
        });
    }

    @Override
    public void onParamFail(int webCode, String webMessage) {
        ToastUtils.show(this, R.drawable.common_toast_fail, webMessage, Toast.LENGTH_SHORT);
    }

    //================= 不良资产 订阅 ==================
    public PhoneInputDialog subscribeDialog;

    @Override
    public void onSubmitSuccess() {
        // subscribeDialog is null until a banner has been tapped.
        if (subscribeDialog == null) {
            return;
        }
        subscribeDialog.hideDialog();
        ToastUtils.show(BadAssetsMainActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFail(int webCode, String webMessage) {
        ToastUtils.show(BadAssetsMainActivity.this, R.drawable.common_toast_fail, webMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onSendCodeFail(int webCode, String webMessage) {
        if (subscribeDialog == null) {
            return;
        }
        // A failed send stops the countdown but leaves the dialog open.
        subscribeDialog.stopCountdown();
    }
}
