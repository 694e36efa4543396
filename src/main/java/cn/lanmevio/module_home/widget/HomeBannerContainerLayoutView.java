/*
 * Adds no behaviour to LinearLayoutCompat. It supplies the constructors for creation from code and
 * from XML inflation, giving banner content its own container type.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * banner 容器
 */
public class HomeBannerContainerLayoutView extends LinearLayoutCompat {
    public HomeBannerContainerLayoutView(@NonNull Context context) {
        super(context);
    }

    public HomeBannerContainerLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
