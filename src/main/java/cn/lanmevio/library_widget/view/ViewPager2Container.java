/*
 * Wraps a ViewPager2 and decides, on each touch event, whether its parent may intercept the
 * gesture. onFinishInflate finds the first ViewPager2 child. onInterceptTouchEvent records the
 * down point, then on each move picks handleHorizontalMove or handleVerticalMove by the pager's
 * orientation. Those methods compare the distance moved on each axis with the current page. The
 * parent may take swipes along the other axis and swipes past the first or last page, and it is
 * blocked from swipes between pages. The down point and the intercepting flag are state shared
 * across these calls.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.Logger;

public class ViewPager2Container extends RelativeLayout {

    public ViewPager2 viewPager;
    /**
     * When true, a new gesture starts with the parent allowed to intercept; when false, the parent
     * is blocked from the down event until a move decides otherwise.
     */
    public boolean intercepting = true;

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    public ViewPager2Container(Context context) {
        super(context);
    }

    public ViewPager2Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set only on ACTION_DOWN; every later move of the same gesture is measured against these.
     */
    public int downX = 0;
    public int downY = 0;


    /**
     * Example: on page 0 of 5, down at x 100 and a move to x 130 with deltaY 4 give deltaX 30, a
     * rightward swipe past the first page, so the parent may intercept; the same move on page 2
     * blocks the parent. Equal deltas change nothing.
     */
    public final void handleHorizontalMove(int moveX, int deltaX, int deltaY) {
        if (viewPager.getAdapter() == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        int count = viewPager.getAdapter().getItemCount();
        // 处理水平移动
        if (deltaX > deltaY) {
            if (currentItem == 0 && moveX - downX > 0) {
                // 已在第一页仍向右滑, 交给父布局处理此触摸事件
                getParent().requestDisallowInterceptTouchEvent(false);
                return;
            }
            if (currentItem == count - 1 && moveX - downX < 0) {
                // 已在最后一页仍向左滑, 交给父布局处理此触摸事件
                getParent().requestDisallowInterceptTouchEvent(false);
                return;
            }
            // 其余情况下,可以认为用户需要滚动(切换到)ViewPager2里面的页面, 那么应该交给ViewPager2处理触摸事件 ;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (deltaY > deltaX) {
            // 竖向滑动时允许父布局拦截事件
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Mirrors handleHorizontalMove along y: a downward drag on the first page or an upward drag on
     * the last releases the parent, and a mostly horizontal drag always does.
     */
    public final void handleVerticalMove(int moveY, int deltaX, int deltaY) {
        if (viewPager.getAdapter() == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        int count = viewPager.getAdapter().getItemCount();
        // 处理垂直移动
        if (deltaY > deltaX) {
            if (currentItem == 0 && moveY - downY > 0) {
                // 已在第一页仍向下滑, 交给父布局处理此触摸事件
                getParent().requestDisallowInterceptTouchEvent(false);
                return;
            }
            if (currentItem == count - 1 && moveY - downY < 0) {
                // 已在最后一页仍向上滑, 交给父布局处理此触摸事件
                getParent().requestDisallowInterceptTouchEvent(false);
                return;
            }
            // 其余情况下,可以认为用户需要滚动(切换到)ViewPager2里面的页面, 那么应该交给ViewPager2处理触摸事件 ;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (deltaX > deltaY) {
            // 横向滑动时允许父布局拦截事件
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are searched and the first ViewPager2 found is used; without one,
        // inflation fails with an exception.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof ViewPager2) {
                viewPager = (ViewPager2) view;
                break;
            }
        }
        if (viewPager == null) {
            throw new IllegalStateException("The root child of ViewPager2Container must contain a ViewPager2");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.i("触摸拦截", ev.getX() + "------" + ev.getY());
        // Input counts as disabled when the pager rejects user input or its adapter has at most
        // one page; a pager with no adapter is not disabled here, but the move handlers then
        // return early.
        boolean disabled = !viewPager.isUserInputEnabled() || (viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() <= 1);
        Logger.i("触摸拦截2", disabled + "------");

        if (disabled) {
            //禁止用户滑动,直接交给系统处理事件
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下位置, 并按设置告知父布局是否拦截触摸事件
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // The default intercepting value of true passes false here, so the parent may
                // intercept until a move decides otherwise.
                getParent().requestDisallowInterceptTouchEvent(!intercepting);
                break;

            case MotionEvent.ACTION_MOVE:
                // 根据滑动方向和ViewPager2的方向决定父布局是否拦截触摸事件
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Distances are absolute and measured from the down point, not from the previous
                // move, so the direction is judged over the whole drag so far.
                int deltaX = Math.abs(x - downX);
                int deltaY = Math.abs(y - downY);
                if (viewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalMove(y, deltaX, deltaY);
                } else if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalMove(x, deltaX, deltaY);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture always releases the parent, so a block set during this
                // gesture does not outlive it.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The return value always comes from RelativeLayout; this class affects interception only
        // through its requests to the parent.
        return super.onInterceptTouchEvent(ev);
    }
}
