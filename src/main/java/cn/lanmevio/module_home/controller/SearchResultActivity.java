/*
 * Shows search results as five tabs in a ViewPager, each page supplied by SearchPagerAdapter.
 * ARouter injects the keyword, title, area ids, feature and starting tab; onCreate injects them
 * before initViews, which hands the search parameters to the adapter, binds the tabs, and selects
 * typeIndex. Tapping the search box or back only closes the screen.
 */
package cn.lanmevio.module_home.controller;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.library_widget.view.SearchTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import unnamed.AnalyticsUtils;
import unnamed.SearchPagerAdapter;
import unnamed.StatusBarUtil;
import unnamed.TabLayoutBinder;

@Route(path = "/home/SearchResult")
public class SearchResultActivity extends BaseActivity {
    @Autowired
    public String keyword;
    @Autowired
    public String title;
    @Autowired
    public int districtId;
    @Autowired
    public int streetId;
    @Autowired
    public int feature;
    @Autowired
    public int typeIndex;

    public SearchTitleView searchTitleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public SearchPagerAdapter pagerAdapter;

    public SearchTitleView.SearchListener searchListener = new SearchTitleView.SearchListener() {
        @Override
        public void onInputClick() {
            AnalyticsUtils.onEvent(SearchResultActivity.this, "search_results_search_input", "搜索结果页搜索框");
            // Closing returns to the screen that opened this one, so a tap on the box leads back
            // there.
            finish();
        }

        @Override
        public void onBack() {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_search_result);
        // Injection must happen before initViews, which reads keyword, the ids, feature and
        // typeIndex.
        ARouter.getInstance().inject(this);

        initViews();
        bindTitle();
    }

    private void bindTitle() {
        searchTitleView.setTitle(title);
    }

    private void initViews() {
        searchTitleView = findViewById(R.id.search_title_view);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // Keeps three pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);

        // Five empty tabs are added; setupWithViewPager then rebuilds the tabs from the adapter's
        // pages.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);

        // Search parameters are set after the adapter is attached; TabLayoutBinder then receives
        // the adapter's titles.
        pagerAdapter.setSearchParams(keyword, districtId, streetId, feature);

        searchTitleView.setSearchEnabled(false, searchListener);

        TabLayoutBinder.bind(this, pagerAdapter.getTitles(), tabLayout, viewPager);

        // typeIndex is 0 unless the route supplies it, which opens the first tab.
        viewPager.setCurrentItem(typeIndex);
    }
}
