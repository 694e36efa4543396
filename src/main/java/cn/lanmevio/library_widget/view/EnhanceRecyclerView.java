/*
 * A RecyclerView that reports which vertical edge it is at and the direction of each finger drag.
 * A scroll listener registered in both constructors updates edgeState from canScrollVertically and
 * calls the OnEdgeScrollListener on edge changes and when scrolling settles. onTouchEvent turns
 * raw touch positions into a pull direction. When the list is not at the top, it also asks the
 * parent not to intercept the downward drag.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ Des     : 带顶部/底部及拖动方向回调的 RecyclerView
 */

public class EnhanceRecyclerView extends RecyclerView {

    /**
     * Distinct codes passed to the listener. Edge states and pull directions share the int
     * parameter type but never share a value.
     */
    public static final int STATE_TOP = 11;
    public static final int STATE_MIDDLE = 22;
    public static final int STATE_BOTTOM = 33;
    public static final int PULL_UP = 44;
    public static final int PULL_DOWN = 55;
    public Context context;
    /**
     * Raw screen Y of the last touch event seen by calcDeltaY. It persists across gestures.
     */
    public int lastY;
    public int edgeState = STATE_TOP;
    public OnEdgeScrollListener listener;
    /**
     * Both constructors register this listener, so edge and settle callbacks arrive either way.
     */
    public OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // This fires when scrolling becomes idle and reports the settled edge state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (listener == null) {
                    return;
                }
                // Reports whatever onScrolled last stored, so a fling that stops mid-list gives
                // STATE_MIDDLE.
                listener.onScrollSettled(edgeState);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Top is checked first, so a list that cannot scroll either way reports STATE_TOP.
            // edgeState only changes when a listener is set.
            if (!recyclerView.canScrollVertically(-1)) {
                if (listener == null) {
                    return;
                }
                edgeState = STATE_TOP;
                listener.onEdgeChanged(STATE_TOP);
            } else if (!recyclerView.canScrollVertically(1)) {
                if (listener == null) {
                    return;
                }
                edgeState = STATE_BOTTOM;
                listener.onEdgeChanged(STATE_BOTTOM);
            } else {
                if (listener == null) {
                    return;
                }
                // The middle state is recorded without calling onEdgeChanged, so that callback
                // only ever receives STATE_TOP or STATE_BOTTOM.
                edgeState = STATE_MIDDLE;
            }
        }
    };

    public EnhanceRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
        addOnScrollListener(scrollListener);
    }

    public EnhanceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addOnScrollListener(scrollListener);
    }

    public void setOnViewListener(OnEdgeScrollListener listener) {
        this.listener = listener;
    }

    // 计算两次触摸事件之间的纵向位移
    public final int calcDeltaY(MotionEvent ev) {
        int currentY = (int) ev.getRawY();
        // The result is positive when the finger moved up: going from raw Y 500 to 470 gives 30.
        // lastY is updated on every event, including ACTION_DOWN, so the first move of a gesture
        // is measured from where the finger went down.
        int deltaY = lastY - currentY;
        lastY = currentY;
        return deltaY;
    }

    public boolean canScrollUp() {
        return canScrollVertically(-1);
    }

    public boolean isContentScrollable() {
        // True when the total scroll range exceeds the visible height, meaning some content lies
        // off screen.
        return computeVerticalScrollRange() > getHeight();
    }

    public boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int deltaY = calcDeltaY(e);
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // A zero delta falls to the else branch and is reported as PULL_DOWN.
            if (deltaY > 0) {
                if (listener != null) {
                    listener.onPull(PULL_UP);
                }
            } else {
                // At the top the parent may take over the downward drag. Elsewhere the list keeps
                // the gesture so it can scroll back up.
                if (isAtTop()) {
                    super.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    super.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onPull(PULL_DOWN);
                }
            }
        }
        // Pull reporting never consumes the event, so RecyclerView still handles it normally.
        return super.onTouchEvent(e);
    }

    public interface OnEdgeScrollListener {
        void onEdgeChanged(int state);

        void onScrollSettled(int state);

        void onPull(int state);
    }
}
