/*
 * Shows the achievement screen: a tab strip bound to a ViewPager whose pages come from
 * AchievementPagerAdapter, with a date range shown above it. initView builds the views, the
 * adapter and the dialog. initData then fills the range label and the date fields and calls
 * pagerAdapter.refreshAll, so onCreate must run the two in that order after setContentView. The
 * range is held twice: as display text in dateText and as parameter-format strings in startDate
 * and endDate. Picking a new range in the dialog rewrites both and refreshes only the page on
 * screen.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;

import unnamed.TabViewPagerBinder;
import unnamed.DateUtils;
import unnamed.R;
import unnamed.AchievementPagerAdapter;
import unnamed.DateRangeDialog;

/**
 * Function:业绩管理
 */
@Route(path = "/my/MyAchievementMain")
public class MyAchievementMainActivity extends BaseActivity implements View.OnClickListener {

    public AchievementPagerAdapter pagerAdapter;
    public DateRangeDialog dateDialog;//日期选择器
    /**
     * Parameter-format start of the range, as produced by DateUtils.getParamDateOffset or
     * formatParamDate, not the display text shown in dateText.
     */
    public String startDate;//开始日期
    public String endDate;//结束日期

    public AppCompatImageView backButton;
    public LinearLayoutCompat dateLayout;
    public AppCompatTextView dateText;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    private void initView() {
        backButton = findViewById(R.id.iv_my_achievement_title_back);
        dateLayout = findViewById(R.id.ll_my_achievement_date);
        dateText = findViewById(R.id.tv_my_achievement_date_text);

        tabLayout = findViewById(R.id.tl_my_achievement_tab_layout);
        viewPager = findViewById(R.id.vp_my_achievement_content);
        // Keeps up to four pages on each side of the current one alive, so pages already built are
        // not destroyed while swiping between tabs.
        viewPager.setOffscreenPageLimit(4);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state; the others stop at started.
        pagerAdapter = new AchievementPagerAdapter(this, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        dateDialog = new DateRangeDialog(this, R.style.DialogTheme);

        backButton.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
    }

    private void initData() {
        // These locals shadow the fields and hold display-format dates for the label only. The
        // fields get the parameter-format values below, and both use the same -1 offset so label
        // and parameters describe the same range.
        String endDate = DateUtils.getDisplayDate();//结束时间
        String startDate = DateUtils.getDisplayDateOffset(-1);//开始时间

        dateText.setText(startDate + " 至 " + endDate);
        this.startDate = DateUtils.getParamDateOffset(-1);
        this.endDate = DateUtils.getParamDate();
        pagerAdapter.refreshAll();

        TabViewPagerBinder.bind(this, pagerAdapter.getTabTitles(), tabLayout, viewPager);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_my_achievement_title_back) {//返回
            finish();
        } else if (viewId == R.id.ll_my_achievement_date) {//选择日期
            // The listener is set again on every click before show, replacing the previous one.
            // After a pick only the current page is refreshed, unlike initData, which refreshes
            // all pages.
            dateDialog.setOnDateRangeListener(new DateRangeDialog.OnDateRangeListener() {
                @Override
                public void onDateRangeSelected(Date startDate, Date endDate) {
                    String showStartDate = DateUtils.formatDisplayDate(startDate);
                    String showEndDate = DateUtils.formatDisplayDate(endDate);
                    dateText.setText(showStartDate + " 至 " + showEndDate);

                    MyAchievementMainActivity.this.startDate = DateUtils.formatParamDate(startDate);
                    MyAchievementMainActivity.this.endDate = DateUtils.formatParamDate(endDate);

                    pagerAdapter.refreshPage(viewPager.getCurrentItem());
                }
            });
            dateDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_my_achievement_main);
        ARouter.getInstance().inject(this);

        initView();
        initData();
    }
}
