/*
 * Shows a tabbed pager of statistics pages built from a JSON "tab" extra, opening on the
 * "typeIndex" page. The flow is the same as the service screen: inject the extras, build the views
 * and the adapter, then parse the JSON, fill the adapter, set up the tabs and select the page. The
 * title bar's 清空 button makes the adapter clear the visible page. Pages can reach this host
 * through of() and then show or hide that button with setShowOperation.
 */
package cn.lanmevio.module_my.controller;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.lanmevio.common.view.NoScrollViewPager;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.MyStatisticsPagerAdapter;
import unnamed.StatusBarUtil;
import unnamed.TabLayoutUtil;

/**
 * 我的统计 分类
 */
@Route(path = "/my/myStatisticsModule")
public class MyStatisticsModuleActivity extends BaseActivity {

    /**
     * JSON array of MyCommonGridBean injected by ARouter, with one tab per element.
     */
    @Autowired
    public String tab;

    @Autowired
    public int typeIndex;
    // 标题view
    public MyTitleView titleView;
    // FragmentTitle
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public MyStatisticsPagerAdapter pagerAdapter;

    public List<MyCommonGridBean> gridBeans;

    public MyTitleView.TitleClickListener titleListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {
            // Clears only the page currently shown in the pager.
            pagerAdapter.clearPage(viewPager.getCurrentItem());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_tab_module);
        // Injection must come before initData, which parses the injected tab string.
        ARouter.getInstance().inject(this);
        initViews();
        initData();
    }

    private void initData() {
        // The title is left blank here, so the tab headers name the pages.
        titleView.setTitle("");
        titleView.setOperationName("清空");
        titleView.setOnTitleClickListener(titleListener);
        // A null or empty tab leaves an empty pager with a working title bar.
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        gridBeans = new Gson().fromJson(tab, new TypeToken<List<MyCommonGridBean>>() {
        }.getType());
        pagerAdapter.updateItems(gridBeans);
        TabLayoutUtil.setupTabs(this,
                pagerAdapter.getTitles(),
                tabLayout,
                viewPager);
        // Selection happens after the adapter and the tabs are filled.
        viewPager.setCurrentItem(typeIndex);
    }

    private void initViews() {
        titleView = findViewById(R.id.module_title_view);
        tabLayout = findViewById(R.id.module_tab_layout);
        viewPager = findViewById(R.id.module_view_pager);
        // A limit of 3 pages on each side keeps all four pages alive when the personal-info screen
        // sends its four entries, whichever page is current.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScroll(false);
        pagerAdapter = new MyStatisticsPagerAdapter(this, getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Lets a page toggle the title's 清空 button, for example through of(getActivity()).
     */
    public void setShowOperation(boolean isShow) {
        titleView.setShowOperation(isShow);
    }

    /**
     * The pages' host when it is this screen, else null: the house lists also sit in
     * MyNestedFragment, whose host has no such button (我的关注's pages use MyFollowActivity.of).
     */
    public static MyStatisticsModuleActivity of(Activity activity) {
        // Returns null for any other activity and also for null, since instanceof is false for
        // null.
        return activity instanceof MyStatisticsModuleActivity ? (MyStatisticsModuleActivity) activity : null;
    }
}
