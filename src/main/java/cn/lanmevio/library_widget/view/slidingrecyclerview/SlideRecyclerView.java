/*
 * Lets a RecyclerView row be dragged left to reveal a menu, where the row is a ViewGroup with
 * exactly two children and the second child's width sets how far it may scroll.
 * onInterceptTouchEvent records the down point and the row under it, closes any other open row,
 * and claims the gesture once horizontal distance or speed passes a threshold. onTouchEvent then
 * scrolls that row by the finger's delta inside [0, slideWidth]. On release it starts a Scroller
 * toward fully open or fully closed, and computeScroll applies each step to openedItem. The fields
 * pressedItem, openedItem, slideWidth, lastX and the velocity tracker carry state between these
 * callbacks across one gesture.
 */
package cn.lanmevio.library_widget.view.slidingrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 左右滑动菜单
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Serves both as a speed threshold in px/s (velocity is computed per 1000 ms) and as the close
     * animation's duration in ms in closeOpenedItem.
     */
    public static final int MIN_FLING_VELOCITY = 500;

    public int touchSlop;
    public int downX,downY,lastX;
    public boolean isSliding;
    public Scroller scroller;
    public ViewGroup pressedItem;              //按下时的item
    public ViewGroup openedItem;               //已打开的item
    public VelocityTracker velocityTracker;
    /**
     * Width of the pressed row's menu, or -1 when the row does not have two children; any value ≤
     * 0 blocks sliding.
     */
    public int slideWidth;
    private void initScroller() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    public SlideRecyclerView(Context context) {
        super(context);
        initScroller();
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    /**
     * The tracker is created lazily and fed every event from both callbacks; it is recycled on UP
     * or CANCEL, and the next event creates a new one.
     */
    public final void addVelocityTracker(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();// 回收内存
            velocityTracker = null;
        }
    }

    public void closeOpenedItem() {
        // Animates openedItem from its current scrollX back to 0 over MIN_FLING_VELOCITY ms;
        // computeScroll does the actual moving. openedItem must not be null, so callers check it
        // first.
        scroller.startScroll(openedItem.getScrollX(), 0, -openedItem.getScrollX(), 0, MIN_FLING_VELOCITY);
        invalidate();
    }

    /**
     * Snaps the open row shut at once, with no animation.
     */
    public void resetOpenedItem(){
        if(openedItem == null){
            return;
        }

        if(openedItem.getScrollX() == 0){
            return;
        }

        openedItem.scrollTo(0,0);
    }

    @Override
    public void computeScroll() {
        // Each frame while the Scroller runs, the row moves to the current X and another frame is
        // requested. If the row has scrolled off-screen, it jumps to the final X and the animation
        // stops.
        if (scroller.computeScrollOffset()) {
            if (isItemVisible(openedItem)) {
                openedItem.scrollTo(scroller.getCurrX(), 0);
                invalidate();
            } else {
                scroller.abortAnimation(); // ItemView不在屏幕内
                openedItem.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }

    /**
     * Only a LinearLayoutManager is checked; with any other layout manager every item counts as
     * visible.
     */
    public final boolean isItemVisible(View itemView) {
        boolean isVisible = true;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            int itemPosition = layoutManager.getPosition(itemView);
            if (itemPosition < firstItem || itemPosition > lastItem) {
                isVisible = false;
            }
        }
        return isVisible;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        addVelocityTracker(e); // 追踪速度
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running open or close animation.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x; // 记录按下时的坐标
                downY = y;
                lastX = x;
                //找到按下时的item
                View child = findChildViewUnder(downX, downY);
                // Empty space or a child that is not a ViewGroup gives null, which later forces
                // slideWidth to -1.
                pressedItem = child instanceof ViewGroup ? (ViewGroup) child : null;
                //若有其他item已打开，则将其关闭
                if (openedItem != null && openedItem != pressedItem && openedItem.getScrollX() != 0) {
                    closeOpenedItem();
                }

                //记录按下item的菜单宽度
                if(pressedItem != null && pressedItem.getChildCount() == 2){
                    slideWidth = pressedItem.getChildAt(1).getWidth();
                }else{
                    slideWidth = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Velocity is in pixels per second.
                velocityTracker.computeCurrentVelocity(1000); // 计算速度
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                // 横向速度MIN_FLING_VELOCITY即被认为是滑动，或是横向移动距离大于TouchSlop距离即被认为是滑动
                if ((Math.abs(xVelocity) >= MIN_FLING_VELOCITY && xVelocity > yVelocity) || (dx > dy && dx > touchSlop)) {
                    // Rows without a menu, and lists already scrolling vertically, are left to
                    // RecyclerView's normal handling.
                    if(slideWidth <= 0 || getScrollState() != SCROLL_STATE_IDLE){
                        break;
                    }

                    // Returning true steals the gesture from the child; the following MOVE events
                    // reach onTouchEvent with isSliding already set.
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An UP seen here means the gesture was never intercepted, so a plain tap snaps
                // any open row shut without animation.
                recycleVelocityTracker();
                resetOpenedItem();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                resetOpenedItem();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        addVelocityTracker(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSliding) {
                    // Moving the finger left makes sx positive, which scrolls the content left to
                    // reveal the menu. With slideWidth 200, scrollX 190 and sx 15, the total of
                    // 205 is over the limit, so that step is skipped entirely rather than clamped.
                    int sx = lastX - x;
                    if (pressedItem.getScrollX() + sx >= 0 && pressedItem.getScrollX() + sx <= slideWidth) {
                        pressedItem.scrollBy(sx, 0);
                    }
                    lastX = x;
                    return true;
                } else {
                    velocityTracker.computeCurrentVelocity(1000); // 计算速度
                    int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                    int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                    int dx = Math.abs(x - downX);
                    int dy = Math.abs(y - downY);
                    // 横向速度MIN_FLING_VELOCITY被认为是滑动，或是横向移动距离大于TouchSlop距离被认为是滑动
                    if ((Math.abs(xVelocity) >= MIN_FLING_VELOCITY && xVelocity > yVelocity) || (dx > dy && dx > touchSlop)) {
                        if(slideWidth <= 0 || getScrollState() != SCROLL_STATE_IDLE){
                            break;
                        }
                        // slideWidth > 0 is only ever set with a non-null pressedItem, so the
                        // check above also guards this dereference.
                        int sx = lastX - x;
                        if (pressedItem.getScrollX() + sx >= 0 && pressedItem.getScrollX() + sx <= slideWidth) {
                            pressedItem.scrollBy(sx, 0);
                        }
                        lastX = x;
                        isSliding = true;// 标记为正在滑动
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSliding) {
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        // An animation still running on the previous row is finished at its end
                        // before openedItem is replaced, so that row is not left half-open.
                        openedItem.scrollTo(scroller.getFinalX(), 0);
                    }
                    isSliding = false;
                    // The released row becomes openedItem so that computeScroll animates this row.
                    openedItem = pressedItem;
                    velocityTracker.computeCurrentVelocity(1000);
                    int scrollX = openedItem.getScrollX();
                    // A rightward fling of at least 500 px/s closes the row and a leftward one
                    // opens it; otherwise it snaps to the nearer end. For example, with slideWidth
                    // 200 and scrollX 120, 120 > 100, so it opens the remaining 80 px over 80 ms,
                    // since the duration equals the distance in pixels.
                    if (velocityTracker.getXVelocity() >= MIN_FLING_VELOCITY) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (velocityTracker.getXVelocity() <= -MIN_FLING_VELOCITY) {
                        scroller.startScroll(scrollX, 0, slideWidth - scrollX, 0, Math.abs(slideWidth - scrollX));
                    } else {
                        if (scrollX > slideWidth / 2) {
                            scroller.startScroll(scrollX, 0, slideWidth - scrollX, 0,Math.abs(slideWidth - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    invalidate();
                }else{
                    // No slide happened, so a tap or vertical drag closes any open row with
                    // animation.
                    if (openedItem != null && openedItem.getScrollX() != 0) {
                        closeOpenedItem();
                    }
                }
                recycleVelocityTracker();
                break;
        }
        return super.onTouchEvent(e);
    }

}
