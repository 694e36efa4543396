/*
 * Hosts the guide pages in a ViewPager filled by GuidePagerAdapter, created from
 * getSupportFragmentManager(). onCreate sets the layout and status bar colour before
 * initViewPager, because findViewById only finds the pager once the layout is set. newIntent is
 * the way other screens build an Intent to open it.
 */
package cn.lanmevio.module_main.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;

import unnamed.GuidePagerAdapter;
import unnamed.StatusBarUtil;

public class GuideActivity extends BaseActivity {
    public ViewPager viewPager;
    public GuidePagerAdapter pagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Keeps up to three pages on each side of the current one alive, instead of the default of
        // one, so nearby pages are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_guide);
        StatusBarUtil.setColor(this, R.color.status_bar_background, true);
        initViewPager();
    }
}
