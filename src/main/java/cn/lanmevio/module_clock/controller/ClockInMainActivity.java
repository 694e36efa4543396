/*
 * Main clock-in screen, made of a title bar, a pager that can't be swiped and a bottom navigation
 * bar that are kept in step. onCreate sets the layout, injects ARouter fields, finds the views in
 * initView and then configures the title and pager in initData, which needs those views. Tapping a
 * navigation item switches the page and title, and a page change checks the menu item at the same
 * index.
 */
package cn.lanmevio.module_clock.controller;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.NoScrollViewPager;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.library_widget.view.AppTitleView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.MainPagerAdapter;

@Route(path = "/clockIn/main")
public class ClockInMainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public AppTitleView titleView;
    public NoScrollViewPager viewPager;
    public BottomNavigationView bottomNavigation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.clock_activity_clock_in_main);
        // Injection runs after setContentView and before the views are set up.
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    /**
     * Back closes the activity; the operation button does nothing.
     */
    public AppTitleView.TitleClickListener titleClickListener = new AppTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {

        }
    };

    private void initData() {
        titleView.setTitle("示范集团");
        titleView.setOnTitleClickListener(titleClickListener);

        // With swiping off, the page changes only through the navigation bar.
        viewPager.setScroll(false);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), 1));
        // Keeps up to two pages on each side alive while off screen.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initView() {
        titleView = findViewById(R.id.v_clock_in_main_title);
        viewPager = findViewById(R.id.vp_clock_in_main_content);
        bottomNavigation = findViewById(R.id.bnv_clock_in_main_navigation);
        // A null tint list shows the menu icons in their own colors.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The page position is used as the menu index, so the pager's page order must match
            // the menu's item order.
            bottomNavigation.getMenu().getItem(position).setChecked(true);
        }
    };

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Clock-in maps to page 0 and statistics to page 1, each with its own title. Any other
        // item leaves the page unchanged, and true is returned for every item, so the tapped item
        // still shows as selected.
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_clock_in) {
            titleView.setTitle("示范集团");
            // Passing false switches the page without the scroll animation.
            viewPager.setCurrentItem(0, false);
        }
        else if (itemId == R.id.navigation_statistics) {
            titleView.setTitle("统计");
            viewPager.setCurrentItem(1, false);
        }
        return true;
    }

}
