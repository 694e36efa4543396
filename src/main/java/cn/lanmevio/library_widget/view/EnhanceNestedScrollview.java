/*
 * A NestedScrollView that listens to its own scroll changes to report when the top or bottom edge
 * is reached, and can switch off touch scrolling. onMeasure stores the summed child height and the
 * view's own height. onScrollChange compares the scroll offset against those values, updates the
 * isAtTop and isAtBottom flags, and calls an optional OnEdgeListener. setScrollingEnabled gates
 * both touch interception and touch handling.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * @ Des     : ScrollView 滑到顶部和滑到底部的监听
 */

public class EnhanceNestedScrollview extends NestedScrollView implements NestedScrollView.OnScrollChangeListener {

    /**
     * Filled in by onMeasure and read by onScrollChange, so bottom detection only works after a
     * measure pass.
     */
    public int contentHeight = 0;
    public int viewHeight = 0;
    //回调监听
    public OnEdgeListener scrollListener;
    public boolean reachedBottom = false;
    public boolean reachedTop = false;


    public boolean scrollingEnabled = true;

    public EnhanceNestedScrollview(@NonNull Context context) {
        this(context, null);
    }

    public EnhanceNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollChangeListener(this);
    }

    /**
     * 回调
     */
    public void setOnViewListener(OnEdgeListener listener) {
        this.scrollListener = listener;
    }

    public boolean isAtBottom() {
        return reachedBottom;
    }

    public boolean isAtTop() {
        return reachedTop;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 检查是否到达顶部
        int bottomEdge = 0;
        // getScrollY():View自身滑动后，在Y方向上已滚动的距离。View的初始位置为0，此后则为View顶边与View初始位置的距离。
        if (getScrollY() <= bottomEdge) {
            if (scrollListener != null) {
                scrollListener.onEdgeReached(Edge.TOP);
            }
            reachedTop = true;
        } else {
            reachedTop = false;
        }
        // 检查是否到达底部
        if (contentHeight > viewHeight && contentHeight - viewHeight == scrollY) {
            if (scrollListener != null) {
                scrollListener.onEdgeReached(Edge.BOTTOM);
            }
            reachedBottom = true;
        } else {
            reachedBottom = false;
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 根据滚动状态决定是否拦截
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 禁用滚动时不处理触摸事件
        return scrollingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算出ScrollView中子view的总高度
        contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child margins and this view's padding are not added to the sum.
            contentHeight += child.getMeasuredHeight();
        }
        // getMeasuredHeight() is the height measured in this pass.
        viewHeight = getMeasuredHeight();
    }

    public enum Edge {
        TOP,
        BOTTOM;
        /**
         * Returns a new array on each call, so a caller's changes do not affect other callers.
         */
        public static Edge[] all() {
            return new Edge[]{TOP, BOTTOM};
        }
    }

    public interface OnEdgeListener {
        void onEdgeReached(Edge edge);
    }
}
