package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout of the home module's pagers, whose tabs bring their own look (a custom view with its
 * title and indicator each, put on by the screen): no ripple and no indicator of its own.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        setSelectedTabIndicatorColor(Color.TRANSPARENT);
    }
}
