package cn.lanmevio.module_main.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.library_base.base.BaseActivity;

import unnamed.GuidePagerAdapter;
import unnamed.StatusBarUtil;
import unnamed.Resources2;
import unnamed.ResourceIds5;

public class GuideActivity extends BaseActivity {
    public ViewPager viewPager;
    public GuidePagerAdapter pagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    private void initViewPager() {
        viewPager = findViewById(ResourceIds5.id.viewPager);
        // Keeps up to three pages on each side alive, so guide pages are not rebuilt while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds5.layout.layout_activity_guide);
        StatusBarUtil.setColor(this, Resources2.Ids.statusBarColor, true);
        // Must run after setContentView, because findViewById needs the inflated layout.
        initViewPager();
    }
}
