/*
 * Shows a tabbed pager of service categories whose tabs arrive as a JSON string in the routed
 * extra "tab", with "typeIndex" choosing the page to open. onCreate injects those extras, then
 * initViews builds the pager and its adapter, then initData parses the JSON, fills the adapter,
 * builds the tab headers and selects the page. That order matters: initData reads the injected
 * fields and uses the views and adapter made in initViews. The title bar's back button closes the
 * screen, and its 清空 button asks the adapter to show a clear dialog for the visible page.
 */
package cn.lanmevio.module_my.controller;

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

import unnamed.MyServicePagerAdapter;
import unnamed.StatusBarUtil;
import unnamed.TabLayoutUtil;

/**
 * 我的服务 分类
 */
@Route(path = "/my/myServiceModule")
public class MyServiceModuleActivity extends BaseActivity {

    /**
     * Set by ARouter injection to a JSON array of MyCommonGridBean, one element per tab. If it is
     * null or empty, the pager stays without items.
     */
    @Autowired
    public String tab;

    /**
     * Zero-based page to open, e.g. 2 opens the third tab. It stays 0 unless it is injected.
     */
    @Autowired
    public int typeIndex;
    // 标题view
    public MyTitleView titleView;
    // FragmentTitle
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public MyServicePagerAdapter pagerAdapter;

    public List<MyCommonGridBean> gridBeans;

    public MyTitleView.TitleClickListener titleListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {
            // Passes the current pager position so that only the tab on screen is affected.
            pagerAdapter.showClearDialog(viewPager.getCurrentItem());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_tab_module);
        // Must run before initData, which reads tab and typeIndex.
        ARouter.getInstance().inject(this);
        initViews();
        initData();
    }

    private void initData() {
        titleView.setTitle("我的服务");
        titleView.setOperationName("清空");
        titleView.setOnTitleClickListener(titleListener);
        // The title is already set, so a missing tab list still gives a working back button over
        // an empty pager.
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List type, so Gson builds
        // MyCommonGridBean elements.
        gridBeans = new Gson().fromJson(tab, new TypeToken<List<MyCommonGridBean>>() {
        }.getType());
        pagerAdapter.updateItems(gridBeans);
        // Runs after updateItems so that getTitles returns titles for the items just parsed.
        TabLayoutUtil.setupTabs(this,
                pagerAdapter.getTitles(),
                tabLayout,
                viewPager);
        // Runs last, once the adapter holds its pages.
        viewPager.setCurrentItem(typeIndex);
    }

    private void initViews() {
        titleView = findViewById(R.id.module_title_view);
        tabLayout = findViewById(R.id.module_tab_layout);
        viewPager = findViewById(R.id.module_view_pager);
        // Keeps up to two pages on each side of the current one alive instead of rebuilding them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScroll(false);
        pagerAdapter = new MyServicePagerAdapter(this, getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setShowOperation(boolean isShow) {
    }
}
