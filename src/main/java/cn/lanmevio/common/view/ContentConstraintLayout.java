package cn.lanmevio.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Like ContentLinearLayout: a ConstraintLayout whose top padding is the status bar height, so that its
 * content starts below a transparent status bar; the other paddings are kept.
 */
public class ContentConstraintLayout extends ConstraintLayout {

    public ContentConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContentConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
}
