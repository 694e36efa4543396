/*
 * A text view that can swallow the tap on custom clickable spans after a long press. onTouchEvent
 * records the time of each down event. When linkResponseLongClick is false and the text holds at
 * least one CustomClickableSpan, it consumes an up event that arrives more than 500 ms later, so
 * the superclass never handles it. Otherwise all events go through unchanged.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.CustomClickableSpan;

/**
 * 含可点击span的TextView，可在长按后屏蔽span的点击
 */
public class ControlClickSpanTextView extends AppCompatTextView {

    public static final String TAG = "AutoLinkTextView";

    public boolean linkResponseLongClick = false;

    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time of the latest down event in milliseconds, read by the next up event. It is updated only
     * while interception applies.
     */
    public long pressTime;

    public boolean isLinkResponseLongClick() {
        return linkResponseLongClick;
    }

    /**
     * 为false时按下超过500ms后的抬起事件会被拦截，不触发span的点击；为true时不拦截
     */
    public void setLinkIsResponseLongClick(boolean linkResponseLongClick) {
        this.linkResponseLongClick = linkResponseLongClick;
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text == null) {
            return super.onTouchEvent(event);
        }

        if (!linkResponseLongClick && text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) text;
            CustomClickableSpan[] clickableSpans = spannable.getSpans(0, end, CustomClickableSpan.class);
            if (clickableSpans == null || clickableSpans.length == 0) {
                return super.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // For example, a down at 1000 ms and an up at 1600 ms give 600 > 500, so the up is
                // consumed and no span click follows. An up at 1500 ms gives exactly 500 and
                // passes through.
                if (System.currentTimeMillis() - pressTime > 500) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);

    }


}
