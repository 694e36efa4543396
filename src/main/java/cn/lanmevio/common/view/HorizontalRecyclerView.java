/*
 * RecyclerView that keeps ancestor views from taking over its touch gestures, so horizontal drags
 * stay with the list. On down it asks its parent not to intercept. On each move it compares
 * horizontal and vertical travel in screen coordinates, and only lets the parent intercept again
 * when the vertical travel is larger. After that, on every event, it finds the nearest ViewPager
 * ancestor and asks it not to intercept.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class HorizontalRecyclerView extends RecyclerView {
    //触摸点X
    public int lastX = 0;
    //触摸点Y
    public int lastY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    public HorizontalRecyclerView(Context context,@Nullable AttributeSet attrs,
                                  int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int touchX,touchY;
        View child=this;
        // Raw screen coordinates, which do not shift when the list itself moves, unlike
        // coordinates relative to the view.
        touchX = (int) ev.getRawX();
        touchY = (int) ev.getRawY();
        int deltaX, deltaY;
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //最开始需要告知父容器移动事件不需要拦截
                //否则的话RecyclerView容器最外层父容器会拦截所有的事件
                child.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //计算移动距离
                deltaX = touchX - lastX;
                deltaY = touchY - lastY;
                //如果滑动方向在X轴，则需要将移动事件消费
                if(Math.abs(deltaX) >= Math.abs(deltaY)) {
                    //申请不被拦截
                    child.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //申请不被拦截
                    child.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Updated only on moves, so each delta is measured against the previous move
                // event.
                lastX = touchX;
                lastY = touchY;
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }

        //向上查找ViewPager，不拦截事件
        ViewParent parent = getParent();
        // Runs for every action after the switch, so the ViewPager is asked not to intercept even
        // after a vertical move has just released the direct parent.
        while(parent != null && !(parent instanceof ViewPager)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // The default RecyclerView handling still runs, so scrolling and child clicks behave as
        // usual.
        return super.dispatchTouchEvent(ev);
    }
}
