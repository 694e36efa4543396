/*
 * Extends a linear layout manager so a RecyclerView pages one item at a time and reports item
 * events to a SnapListener. Attaching to a RecyclerView registers this class as the child attach
 * listener and binds a PagerSnapHelper. scrollVerticallyBy records the latest vertical dy in
 * scrollOffset, and the attach and detach callbacks read its sign to tag each event as forward or
 * backward. When scrolling goes idle, the centered view is reported through onItemSnapped.
 */
package cn.lanmevio.module_fact.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义布局管理器，在LinearLayoutManager的基础上实现当前情况判断
 */
public class CustomLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Direction codes handed to the listener's attach and detach callbacks; forward goes with a
     * positive scroll offset, backward with a negative one.
     */
    public static final int FORWARD_DIRECTION = 2000;//向前
    public static final int BACKWARD_DIRECTION = 1000;//向后
    /**
     * Finds the centered child for getSnapView and for the idle callback; it is bound to the
     * RecyclerView in onAttachedToWindow.
     */
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Keeps the last dy and is never reset here, so 0 only means no vertical scroll has happened
     * yet; e.g. dy 35 tags later attaches forward, dy -35 backward.
     */
    public int scrollOffset = 0;//最近一次垂直滚动的偏移量，用于判断滚动方向
    public SnapListener listener;

    public CustomLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public View getSnapView() {
        return snapHelper.findSnapView(this);
    }

    public void setListener(SnapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Removing first keeps the listener from being registered twice when the same RecyclerView
        // attaches this manager again, which would double every callback.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
        snapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Each child laid out before the first scroll gets both callbacks, not only the centered
        // one; with 5 items, position 4 reports isBottom true.
        if (scrollOffset == 0) {
            //未发生滚动时视为首次进入
            //因此认为这是第一次被添加，并主动执行onItemSnapped回调
            if (listener != null) {
                final int position = getPosition(view);
                listener.onItemAttached(position, view, FORWARD_DIRECTION);
                listener.onItemSnapped(position, view, position == getItemCount() - 1);
            }
        } else if (scrollOffset > 0) {
            //手指上滑，item自下而上移动，被添加的View在底部，方向为向前
            if (listener != null) {
                listener.onItemAttached(getPosition(view), view, FORWARD_DIRECTION);
            }
        } else if (scrollOffset < 0) {
            //手指下滑，item自上而下移动，被添加的View在顶部，方向为向后
            if (listener != null) {
                listener.onItemAttached(getPosition(view), view, BACKWARD_DIRECTION);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // Zero counts as forward, so detaches before any scroll are tagged FORWARD_DIRECTION.
        if (scrollOffset >= 0) {
            //手指上滑，item自下而上移动，被剥离的View在顶部
            if (listener != null) {
                listener.onItemDetached(getPosition(view), view, FORWARD_DIRECTION);
            }
        } else {
            //手指下滑，item自上而下移动，被剥离的View在底部
            if (listener != null) {
                listener.onItemDetached(getPosition(view), view, BACKWARD_DIRECTION);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        //停止滚动时回调当前居中的item
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Null when no child can be snapped, for example with an empty list, and then nothing
            // is reported.
            View view = snapHelper.findSnapView(this);
            if (view == null) {
                return;
            }
            int position = getPosition(view);
            if (listener != null) {
                listener.onItemSnapped(position, view, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating so callbacks fired while super adds and recycles children for
        // this scroll already see the new direction.
        scrollOffset = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * Receives item events from this manager; direction arguments are FORWARD_DIRECTION or
     * BACKWARD_DIRECTION.
     */
    public interface SnapListener {
        /**
         * item居中时回调
         *
         * @param position 当前位置
         * @param view     当前view
         * @param isBottom 是否滚动到底部
         */
        void onItemSnapped(int position, View view, boolean isBottom);

        /**
         * item attached to windows回调
         *
         * @param position  当前位置
         * @param view      当前view
         * @param direction 滚动方向 FORWARD_DIRECTION(向前) BACKWARD_DIRECTION（向后）
         */
        void onItemAttached(int position, View view, int direction);

        /**
         * item detached from windows回调
         *
         * @param position  当前位置
         * @param view      当前view
         * @param direction 滚动方向 FORWARD_DIRECTION(向前) BACKWARD_DIRECTION（向后）
         */
        void onItemDetached(int position, View view, int direction);
    }
}
