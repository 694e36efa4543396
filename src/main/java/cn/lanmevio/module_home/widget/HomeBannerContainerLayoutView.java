package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.NonNullArg;
import unnamed.NullableArg;

/**
 * banner 容器
 */
public class HomeBannerContainerLayoutView extends LinearLayoutCompat {
    /**
     * Adds no behaviour; both constructors only pass straight through to LinearLayoutCompat.
     */
    public HomeBannerContainerLayoutView(@NonNullArg Context context) {
        super(context);
    }

    public HomeBannerContainerLayoutView(@NonNullArg Context context, @NullableArg AttributeSet attrs) {
        super(context, attrs);
    }
}
