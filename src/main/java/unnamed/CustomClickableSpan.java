/*
 * A ClickableSpan that passes its own text to a listener when tapped. It draws in a fixed colour
 * without the default underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 聊天文字中可点击的部分（网址、电话）：指定颜色，无下划线。ControlClickSpanTextView 在长按后不响应它的点击。
 */
public class CustomClickableSpan extends ClickableSpan {

    public interface OnSpanClickListener {
        void onSpanClick(View widget, String text);
    }

    public final String text;
    public final int color;
    public final OnSpanClickListener listener;

    public CustomClickableSpan(String text, int color, OnSpanClickListener listener) {
        this.text = text;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener the span stays coloured but does nothing on tap.
        if (listener != null) {
            listener.onSpanClick(widget, text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the link colour and underline that a plain ClickableSpan would apply.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
