/*
 * Adds no behavior of its own: the XML-attribute constructor only forwards to
 * AppBarLayout.Behavior, so layouts can name this class.
 */
package cn.lanmevio.module_home.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 首页 AppBarLayout 的行为（回到顶部后换上一个新的，丢掉之前的滑动状态）
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
