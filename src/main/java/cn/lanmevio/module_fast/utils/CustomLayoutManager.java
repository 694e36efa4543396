/*
 * Pages a RecyclerView one item at a time and reports page events to one PageListener. Each
 * vertical scroll stores its dy in scrollDy, and the sign of that value labels each child attach
 * or detach as forward or back. When scrolling turns idle, the view chosen by the PagerSnapHelper
 * is reported through onSnapped. The attach listener and snap helper are installed in
 * onAttachedToWindow, so no callbacks arrive before that.
 */
package cn.lanmevio.module_fast.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

// 配合PagerSnapHelper按页滚动，并回调子项的附着、脱离与停靠事件
public class CustomLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Sent as the type argument of onAttached and onDetached; back is used only while the last
     * vertical dy was negative.
     */
    public static final int TYPE_SCROLL_BACK = 1000;
    public static final int TYPE_SCROLL_FORWARD = 2000;
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Only scrollVerticallyBy updates this, so it stays 0 until the first vertical scroll.
     */
    public int scrollDy;
    public PageListener listener;

    public CustomLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public View getSnapView() {
        return snapHelper.findSnapView(this);
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Removing first keeps a repeated window attach from registering this listener twice and
        // doubling every callback.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);

        snapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }


    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // With no scroll yet, for example when the first page is laid out, an attached child is
        // also reported as snapped, because no scroll has ended in an idle state to report it.
        if (scrollDy == 0) {
            if (listener != null) {
                int position = getPosition(view);
                listener.onAttached(position, view, TYPE_SCROLL_FORWARD);
                // isBottom holds only for the last adapter position, for example position 9 of 10
                // items.
                listener.onSnapped(position, view, position == getItemCount() - 1);
            }
        } else if (scrollDy > 0) {
            if (listener != null) {
                listener.onAttached(getPosition(view), view, TYPE_SCROLL_FORWARD);
            }
        } else if (scrollDy < 0) {
            if (listener != null) {
                listener.onAttached(getPosition(view), view, TYPE_SCROLL_BACK);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // A zero dy counts as forward here, as it does on attach.
        if (scrollDy >= 0) {
            if (listener != null) {
                listener.onDetached(getPosition(view), view, TYPE_SCROLL_FORWARD);
            }
        } else {
            if (listener != null) {
                listener.onDetached(getPosition(view), view, TYPE_SCROLL_BACK);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // findSnapView gives null when there are no children, and then nothing is reported.
            View view = snapHelper.findSnapView(this);
            if (view == null) {
                return;
            }
            int position = getPosition(view);
            if (listener != null) {
                listener.onSnapped(position, view, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDy = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }


    public interface PageListener {
        void onSnapped(int position, View view, boolean isBottom);

        void onAttached(int position, View view, int type);

        void onDetached(int position, View view, int type);
    }
}
