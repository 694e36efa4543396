/*
 * Shows the new-house list screen: a collapsing app bar holding two title bars, an expanded one
 * and a collapsed one, above a ViewPager of tab pages. onCreate sets the layout, injects route
 * arguments, binds views and listeners, then asks the presenter for the tab titles.
 * onTitleListSuccess hands those titles to the pager adapter and builds the tabs through
 * HouseTabHelper. Scrolling the app bar sets the collapsed bar's alpha and which bar is visible.
 * Each entry button exists once per title bar, and both copies share one click handler.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.NewHouseTitleBean;
import cn.lanmevio.module_fast.widget.NewHouseMainTitleLayout;
import cn.lanmevio.module_fast.widget.NewHouseMainTopContentBg;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AppBarOffsetListener;
import unnamed.HouseTabHelper;
import unnamed.NewHouseMainPagerAdapter;
import unnamed.NewHouseMainPresenter;
import unnamed.NewHouseMainView;
import unnamed.R;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.WebUrlConfig;

/**
 * 新房列表页
 */
@Route(path = "/fast/newHouseMain")
public class NewHouseMainActivity extends BaseMVPActivity<NewHouseMainView, NewHouseMainPresenter> implements NewHouseMainView, View.OnClickListener {

    private AppBarLayout appBarLayout;

    private NewHouseMainTopContentBg topContentBg;
    /**
     * Each title bar has its own back, search, map and service entry. offsetListener shows the
     * expanded bar only in the EXPANDED state and the collapsed bar in every other state.
     */
    private NewHouseMainTitleLayout expandedTitleLayout, collapsedTitleLayout;
    private AppCompatImageView backButton, collapsedBackButton;
    private LinearLayoutCompat searchEntry, collapsedSearchEntry, mapEntry, collapsedMapEntry, serviceEntry, collapsedServiceEntry;


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private NewHouseMainPagerAdapter pagerAdapter;
    private HouseTabHelper tabHelper;

    /**
     * This is the bottom edge of topContentBg in pixels, written once by the post in bindViews. It
     * stays 0 until that runnable runs.
     */
    private int headerHeight;

    /**
     * This listener is registered on appBarLayout in bindViews, after collapsedTitleLayout,
     * expandedTitleLayout and pagerAdapter have been assigned.
     */
    private AppBarOffsetListener offsetListener = new AppBarOffsetListener() {
        @Override
        public void onOffset(int currentOffset) {
            // 折叠标题栏的透明度随滚动距离变化
            float alpha = currentOffset / (float) headerHeight;
            // With headerHeight 300 and an offset of 150, the alpha is 0.5. An offset of 300 or
            // more gives full opacity. While headerHeight is still 0, an offset of 0 is not below
            // it, so the alpha is 1 instead of the result of dividing by zero.
            if (currentOffset < headerHeight) {
                collapsedTitleLayout.setAlpha(alpha);
            } else {
                collapsedTitleLayout.setAlpha(1f);
            }
        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                // 展开状态时的操作
                expandedTitleLayout.setVisibility(View.VISIBLE);
                collapsedTitleLayout.setVisibility(View.GONE);
            } else if (state == State.COLLAPSED) {
                // 折叠状态时的操作
                expandedTitleLayout.setVisibility(View.GONE);
                collapsedTitleLayout.setVisibility(View.VISIBLE);
            } else {
                // 中间状态
                expandedTitleLayout.setVisibility(View.GONE);
                collapsedTitleLayout.setVisibility(View.VISIBLE);
                // Intermediate states also refresh the current page. When no adapter exists, the
                // refresh is skipped.
                if (pagerAdapter == null) return;
                pagerAdapter.notifyPageChanged();
            }
        }
    };

    @Override
    public NewHouseMainPresenter createPresenter() {
        return new NewHouseMainPresenter();
    }

    private void initTabHelper() {
        // tabHelper has to exist before the title request returns, because onTitleListSuccess uses
        // it.
        tabHelper = new HouseTabHelper();
        // The answer arrives later through onTitleListSuccess or onTitleListFailed.
        presenter.requestTitleList(this, true);
    }

    private void bindViews() {
        expandedTitleLayout = findViewById(R.id.title_layout_expanded);
        collapsedTitleLayout = findViewById(R.id.title_layout_collapsed);
        backButton = findViewById(R.id.back_button);
        collapsedBackButton = findViewById(R.id.collapsed_back_button);
        searchEntry = findViewById(R.id.search_entry);
        collapsedSearchEntry = findViewById(R.id.collapsed_search_entry);
        mapEntry = findViewById(R.id.map_entry);
        collapsedMapEntry = findViewById(R.id.collapsed_map_entry);
        serviceEntry = findViewById(R.id.service_entry);
        collapsedServiceEntry = findViewById(R.id.collapsed_service_entry);
        appBarLayout = findViewById(R.id.app_bar_layout);
        topContentBg = findViewById(R.id.new_top_content_bg);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The adapter is created and set before setupWithViewPager, so the TabLayout takes its
        // tabs from this adapter.
        pagerAdapter = new NewHouseMainPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        appBarLayout.addOnOffsetChangedListener(offsetListener);

        backButton.setOnClickListener(this);
        collapsedBackButton.setOnClickListener(this);
        searchEntry.setOnClickListener(this);
        collapsedSearchEntry.setOnClickListener(this);
        mapEntry.setOnClickListener(this);
        collapsedMapEntry.setOnClickListener(this);
        serviceEntry.setOnClickListener(this);
        collapsedServiceEntry.setOnClickListener(this);

        // 布局完成后记录顶部背景的底部位置
        topContentBg.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = topContentBg.getBottom();
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The expanded and collapsed copies of each button map to the same action.
        if (id == R.id.back_button || id == R.id.collapsed_back_button) {
            finish();
        } else if (id == R.id.search_entry || id == R.id.collapsed_search_entry) {
            AnalyticsUtils.onEvent(NewHouseMainActivity.this, "newhouse_list_search", "新房搜索");
            // This opens the search route with typeIndex set to 1.
            ARouter.getInstance().build("/home/Search")
                    .withInt("typeIndex", 1)
                    .navigation();
        } else if (id == R.id.map_entry || id == R.id.collapsed_map_entry) {
            startActivity(WebActivity.createIntent(this, WebUrlConfig.MAP_FIND_HOUSE, "地图找房"));
        } else if (id == R.id.service_entry || id == R.id.collapsed_service_entry) {
            AnalyticsUtils.onEvent(NewHouseMainActivity.this, "newhouse_list_service", "新房客服");
            startActivity(WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ACCOUNT_ID&lng=cn&e=android", "客服"));
        }
    }

    @Override
    public void onTitleListFailed(int errorCode, String message) {
        // The presenter's message is shown as a failure toast. The tabs stay unbuilt until a later
        // success.
        ToastUtils.show(NewHouseMainActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    /**
     * This collapses the app bar from code. The resulting offset changes reach offsetListener the
     * same way a user scroll does.
     */
    public void collapseAppBar() {
        appBarLayout.setExpanded(false);
    }

    @Override
    public void onTitleListSuccess(List<NewHouseTitleBean> tabTitles) {
        // The titles are stored in the adapter first, and setupTabs then reads them back through
        // getTitleList. Tab changes call notifyPageChanged, as intermediate scroll states do.
        pagerAdapter.setTitleList(tabTitles);
        tabHelper.setupTabs(this, tabLayout, pagerAdapter.getTitleList(), new HouseTabHelper.OnTabChangedListener() {
            @Override
            public void onTabChanged() {
                if (pagerAdapter == null) return;
                pagerAdapter.notifyPageChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(NewHouseMainActivity.this, R.color.colorPrimary, true);
        // setContentView must come before bindViews, or every findViewById would return null.
        setContentView(R.layout.activity_new_house_main);
        ARouter.getInstance().inject(NewHouseMainActivity.this);
        bindViews();
        // initTabHelper runs after bindViews because the title request's success path uses
        // pagerAdapter and tabLayout.
        initTabHelper();
        AnalyticsUtils.onEvent(this, "newhouse_list_page", "新房列表页");
    }
}
