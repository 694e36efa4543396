/*
 * A bottom drawer positioned by translationY, not by layout: applyOffset moves it by its full
 * height when hidden, by half when half-open, and not at all when full. The intercept step decides
 * whether a vertical drag belongs to the drawer. onTouchEvent then makes the drawer follow the
 * finger, and on release moves one state up or down through setShowType, which tells the listener
 * about changes.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 底部滑动抽屉：第一个子视图为抽屉头部（点击回调 onHeaderClick），其余为内容。
 * 显示状态：隐藏、半屏（露出上半部分）、全屏；上下拖动在状态间切换，拦截开启时内容区域的拖动也由抽屉处理。
 */
public class SlidingDrawerLayout extends LinearLayout {

    public static final int SHOW_TYPE_HIDE = 0;
    public static final int SHOW_TYPE_HALF = 5;
    public static final int SHOW_TYPE_FULL = 10;

    public interface OnViewListener {
        // 状态改变
        void onStateChanged(int type);

        // 点击了头部
        void onHeaderClick();
    }

    public OnViewListener listener;
    // 当前显示状态
    public int showType = SHOW_TYPE_HIDE;
    // 是否拦截内容区域的拖动
    public boolean intercept = true;
    public float downY, lastY;
    public boolean dragging;
    public int touchSlop;
    // 按下位置是否在头部
    private boolean downOnHeader;

    public SlidingDrawerLayout(Context context) {
        super(context);
        init(context);
    }

    public SlidingDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The header click fires only for taps, because a drag past touchSlop is taken by
            // onInterceptTouchEvent.
            getChildAt(0).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onHeaderClick();
                }
            });
        }
    }

    public void setOnViewListener(OnViewListener listener) {
        this.listener = listener;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public int getCurrentShowType() {
        return showType;
    }

    public boolean isOpen() {
        return showType != SHOW_TYPE_HIDE;
    }

    /**
     * 展开到半屏
     */
    public void expand() {
        setShowType(SHOW_TYPE_HALF);
    }

    /**
     * 收起（隐藏）
     */
    public void collapse() {
        setShowType(SHOW_TYPE_HIDE);
    }

    public void setShowType(int type) {
        // applyOffset runs even when the type is unchanged, which snaps a dragged drawer back; the
        // listener hears only real changes.
        boolean changed = showType != type;
        showType = type;
        applyOffset();
        if (changed && listener != null) {
            listener.onStateChanged(type);
        }
    }

    private void applyOffset() {
        int height = getHeight();
        if (showType == SHOW_TYPE_HIDE) {
            // With height 800, the hidden drawer sits 800 px below its place, and half-open at 400
            // px, showing its top half.
            setTranslationY(height);
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            setTranslationY(showType == SHOW_TYPE_HALF ? height / 2f : 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height is 0 before the first layout, so the offset is applied again once the real size
        // is known.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the drawer moves during a drag and local
                // coordinates would move with it.
                downY = lastY = ev.getRawY();
                dragging = false;
                downOnHeader = getChildCount() > 0 && ev.getY() >= getChildAt(0).getTop() && ev.getY() < getChildAt(0).getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                // 头部之外的拖动只在允许拦截时交给抽屉
                if ((intercept || downOnHeader) && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The drawer follows the finger by the change since the last move, clamped between
                // fully shown (0) and fully hidden (height).
                setTranslationY(Math.max(0, Math.min(getHeight(), getTranslationY() + dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The total movement picks one step per gesture: -50 px with touchSlop 16 from
                // half-open gives full, and a downward drag from full gives half, not hidden.
                float moved = ev.getRawY() - downY;
                dragging = false;
                // A release within touchSlop of the down point returns to the current state's
                // offset.
                if (Math.abs(moved) <= touchSlop) {
                    applyOffset();
                } else if (moved < 0) {
                    // 上拉：隐藏→半屏→全屏
                    setShowType(showType == SHOW_TYPE_HIDE ? SHOW_TYPE_HALF : SHOW_TYPE_FULL);
                } else {
                    // 下拉：全屏→半屏→隐藏
                    setShowType(showType == SHOW_TYPE_FULL ? SHOW_TYPE_HALF : SHOW_TYPE_HIDE);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
