/*
 * A Material TabLayout that restyles each tab when its selection changes. At construction the
 * ripple is made transparent and the text and indicator colors are set to white. A selection
 * listener then sends selected and unselected tabs through updateTabView. That method inflates a
 * custom_tab layout on first use, shows or hides its tabIndicator view, turns its tabTitle red or
 * white and animates the tab's scale. Every constructor calls initTabs, so the styling applies
 * however the view is built.
 */
package cn.lanmevio.library_widget.view.TodayTab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.lanmevio.hhfp.R;

import com.google.android.material.tabs.TabLayout;

import unnamed.IndicatorHelper;

public class CustomTabLayout extends TabLayout {
    private IndicatorHelper indicatorHelper;
    public CustomTabLayout(Context context) {
        super(context);
        initTabs(context);
    }
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabs(context);
    }
    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabs(context);
    }
    private void initTabs(Context context) {
        setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT)); // 去除点击效果
        setTabTextColors(Color.WHITE, Color.WHITE); // 初始颜色
        setSelectedTabIndicatorColor(Color.WHITE);
        // Only selection changes restyle a tab. Reselecting the current tab does nothing, so its
        // scale and colors stay as they are.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }
    private void updateTabView(Tab tab, boolean selected) {
        // The custom view is inflated lazily, on a tab's first selection change. Tabs that have
        // never been selected or unselected keep the default TabLayout view.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab);
        }
        View customView = tab.getCustomView();
        if (customView != null) {
            // Both ids must exist in custom_tab. Otherwise findViewById returns null and the next
            // calls throw.
            TextView indicator = customView.findViewById(R.id.tabIndicator);
            TextView titleText = customView.findViewById(R.id.tabTitle);
            indicator.setVisibility(selected ? VISIBLE : GONE);
            titleText.setTextColor(selected ? Color.RED : Color.WHITE);
            // The newly selected tab grows to 105% over 200 ms while the previous tab shrinks back
            // to 100%, so a switch animates both tabs.
            if (selected) {
                customView.animate()
                        .scaleX(1.05f)
                        .scaleY(1.05f)
                        .setDuration(200)
                        .start();
            } else {
                customView.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(200)
                        .start();
            }
        }
    }
}
