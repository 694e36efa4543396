/*
 * Shows a team achievement screen: a tabbed ViewPager of achievement pages under a header with a
 * back button and a tappable date range. onCreate sets the status bar and layout and lets ARouter
 * inject. It then calls initView to wire the views and the pager adapter before initData fills in
 * the default range, so every view exists before any data is set. The chosen range is kept twice:
 * as a display label in dateText and as parameter-format strings in startDate and endDate. Picking
 * a new range in the dialog updates both and refreshes only the page on screen.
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

import unnamed.AchievementPagerAdapter;
import unnamed.DateRangeDialog;
import unnamed.DateUtils;
import unnamed.R;
import unnamed.TabViewPagerBinder;

@Route(path = "/my/TeamAchievementMain")
public class TeamAchievementMainActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView backView;
    public LinearLayoutCompat dateLayout;
    public AppCompatTextView dateText;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public AchievementPagerAdapter pagerAdapter;

    /**
     * The range in the parameter format produced by DateUtils, kept apart from the display text;
     * these are public fields, and the adapter is built with this activity as its first argument.
     */
    public String startDate;
    public String endDate;
    public DateRangeDialog dateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_team_achievement_main);

        ARouter.getInstance().inject(this);

        initView();
        initData();
    }

    private void initView() {
        backView = findViewById(R.id.iv_my_achievement_title_back);
        dateLayout = findViewById(R.id.ll_my_achievement_date);
        dateText = findViewById(R.id.tv_my_achievement_date_text);
        tabLayout = findViewById(R.id.tl_my_achievement_tab_layout);
        viewPager = findViewById(R.id.vp_my_achievement_content);
        // Keeps up to four pages on each side of the current one alive, so switching tabs nearby
        // does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other kept pages stay at started.
        pagerAdapter = new AchievementPagerAdapter(this, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds tabs from the adapter's page titles, so the adapter must be
        // set on the pager first.
        tabLayout.setupWithViewPager(viewPager);

        // A single dialog instance is created here and reused for every tap on the date area.
        dateDialog = new DateRangeDialog(this, R.style.DialogTheme);

        backView.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
    }

    private void initData() {
        String endText = DateUtils.getCurrentDisplayDate();
        // The default range runs from the -1 offset date to today, and the same offset is used for
        // the parameter values below so the label and the query agree.
        String startText = DateUtils.getOffsetDisplayDate(-1);
        dateText.setText(startText + " 至 " + endText);

        startDate = DateUtils.getOffsetParamDate(-1);
        endDate = DateUtils.getCurrentParamDate();

        // refreshAll runs only after startDate and endDate are assigned, so the first load uses
        // the default range.
        pagerAdapter.refreshAll();

        // Binding runs last, after setupWithViewPager in initView has already created the tabs.
        TabViewPagerBinder.bind(this, pagerAdapter.getTabTitles(), tabLayout, viewPager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_my_achievement_title_back) {
            finish();
        } else if (id == R.id.ll_my_achievement_date) {
            // The listener is set again on every tap and replaces the previous one on the shared
            // dialog.
            dateDialog.setOnDateRangeListener(new DateRangeDialog.OnDateRangeListener() {
                @Override
                public void onDateRangeSelected(Date start, Date end) {
                    String startText = DateUtils.formatDisplayDate(start);
                    String endText = DateUtils.formatDisplayDate(end);
                    dateText.setText(startText + " 至 " + endText);

                    startDate = DateUtils.formatParamDate(start);
                    endDate = DateUtils.formatParamDate(end);

                    // Only the current page is reloaded with the new range; the other pages are
                    // not refreshed here.
                    pagerAdapter.refreshPage(viewPager.getCurrentItem());
                }
            });
            dateDialog.show();
        }
    }
}
