/*
 * Stands in for Android-PickerView's wheel (com.contrarywind.view.WheelView), which no registry serves: a
 * vertical list of the adapter's items with the current one in the middle between two lines; dragging moves the
 * selection by whole items, and the listener hears the item it stops on; a label follows the middle item.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int gravity = Gravity.CENTER;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private String label;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        dividerPaint.setColor(0xFFD5D5D5);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) return 0;
        int count = adapter.getItemsCount();
        return cyclic ? ((currentItem % count) + count) % count : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** In sp, as the library takes it. */
    public void setTextSize(float size) {
        if (size > 0) textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) count++; // the middle row needs as many rows above as below
        visibleCount = count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /** A unit shown after the middle item ("年", "月" ...). */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat at equal spacing here, while the library's wheel draws them bent as on a
     * turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        float h = itemHeight();
        float middleTop = (getHeight() - h) / 2f;
        canvas.drawLine(0, middleTop, getWidth(), middleTop, dividerPaint);
        canvas.drawLine(0, middleTop + h, getWidth(), middleTop + h, dividerPaint);
        int count = adapter.getItemsCount();
        int selected = getCurrentItem();
        for (int row = -visibleCount / 2; row <= visibleCount / 2; row++) {
            int index = selected + row;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            String text = String.valueOf(adapter.getItem(index)) + (row == 0 && label != null ? label : "");
            textPaint.setColor(row == 0 ? textColorCenter : textColorOut);
            if (alphaGradient && row != 0) {
                textPaint.setAlpha(Math.max(40, 255 - 60 * Math.abs(row)));
            }
            float w = textPaint.measureText(text);
            float x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 0
                    : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? getWidth() - w : (getWidth() - w) / 2f;
            float y = middleTop + h * row + (h - textPaint.ascent() - textPaint.descent()) / 2f;
            canvas.drawText(text, x, y, textPaint);
        }
    }

    /**
     * A drag snaps straight to whole items, with no fling or smooth settling, and the listener
     * hears the item at once on release. A tap without dragging keeps the current item. The
     * library's wheel keeps scrolling after a quick swipe and moves to a tapped row.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = getCurrentItem();
                return true;
            case MotionEvent.ACTION_MOVE:
                currentItem = downItem + Math.round((downY - event.getY()) / itemHeight());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentItem = getCurrentItem();
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
