/*
 * Draws one month as a grid of day numbers and turns touches into day taps or month changes. shown
 * holds the displayed month on its first day, so firstColumn can read the weekday of the 1st.
 * onDraw and dayTapped both convert between a day and a cell through firstColumn, cellWidth and
 * cellHeight, so they must change together. A drag reports its progress while moving; on release a
 * long swipe changes month and a short one becomes a day tap.
 */
package cn.lanmevio.common.view.Calendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import cn.lanmevio.common.view.Calendar.listeners.OnDateClickListener;
import cn.lanmevio.common.view.Calendar.listeners.OnMonthScrollListener;
import cn.lanmevio.common.view.Calendar.vo.DateData;
import cn.lanmevio.common.view.Calendar.vo.MarkedDates;

/**
 * 月历：one month as a grid of weeks (Sunday first). Tapping a day reports it; a horizontal swipe turns to the
 * previous or next month. Marked days get a dot (style 1) or a filled circle (other styles) in the mark colour.
 * markDate/unMarkDate(year, month, day) take the month 1-based; DateData holds it 0-based.
 */
public class ExpCalendarView extends View {

    /**
     * Stays on day 1 of the shown month: the constructor and init set day 1, and adding months in
     * changeMonth keeps it.
     */
    private final Calendar shown = Calendar.getInstance();
    private final MarkedDates markedDates = new MarkedDates();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDateClickListener dateClickListener;
    private OnMonthScrollListener monthScrollListener;
    private int markStyle;
    private int markColor = 0xFFC88958;
    private float downX;
    private float downY;

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the current month. */
    public void init(Fragment fragment) {
        Calendar today = Calendar.getInstance();
        shown.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        invalidate();
    }

    public void setMarkedStyle(int style, int color) {
        markStyle = style;
        markColor = color;
        invalidate();
    }

    public ExpCalendarView setOnDateClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
        return this;
    }

    public ExpCalendarView setOnMonthScrollListener(OnMonthScrollListener listener) {
        monthScrollListener = listener;
        return this;
    }

    public MarkedDates getMarkedDates() {
        return markedDates;
    }

    public void markDate(DateData date) {
        markedDates.add(date);
        invalidate();
    }

    public void markDate(int year, int month, int day) {
        markDate(new DateData(year, month - 1, day));
    }

    public void unMarkDate(int year, int month, int day) {
        markedDates.remove(new DateData(year, month - 1, day));
        invalidate();
    }

    /** Turns to the month `by` months away (negative: earlier) and tells the scroll listener. */
    private void changeMonth(int by) {
        shown.add(Calendar.MONTH, by);
        invalidate();
        if (monthScrollListener != null) {
            // The listener gets the month 1-based, unlike DateData.
            monthScrollListener.onMonthChange(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1);
        }
    }

    private int firstColumn() {
        // 0 for Sunday to 6 for Saturday, because Calendar.SUNDAY is 1; a month starting on
        // Wednesday (4) leaves three empty cells before the 1st.
        return shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six rows fit any month: at most 6 leading empty cells plus 31 days make 37 cells, the
        // last of them in row 5.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (cellHeight() * 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // Cells are numbered row by row; with firstColumn 3, day 5 is cell 7, which is column
            // 0 of row 1.
            int cell = firstColumn() + day - 1;
            float cx = (cell % 7 + 0.5f) * cellWidth();
            float cy = (cell / 7 + 0.5f) * cellHeight();
            boolean marked = markedDates.contains(new DateData(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), day));
            if (marked) {
                paint.setColor(markColor);
                // Style 1 draws a small dot a third of a cell below the centre; other styles fill
                // a circle behind the number.
                if (markStyle == 1) canvas.drawCircle(cx, cy + cellHeight() / 3, 3, paint);
                else canvas.drawCircle(cx, cy, cellHeight() / 2.5f, paint);
            }
            paint.setColor(marked && markStyle != 1 ? 0xFFFFFFFF : 0xFF333333);
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is needed to receive the move and up events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (monthScrollListener != null && getWidth() > 0) {
                    // Positive while the finger moves left, clamped to -1..1 once the drag passes
                    // a full view width.
                    monthScrollListener.onMonthScroll(Math.max(-1f, Math.min(1f, (downX - event.getX()) / getWidth())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A release more than two cell widths away is a swipe: moving left (dx < 0) goes
                // forward a month, moving right goes back.
                if (Math.abs(dx) > cellWidth() * 2) {
                    changeMonth(dx < 0 ? 1 : -1);
                } else {
                    dayTapped(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void dayTapped(float x, float y) {
        // Reverses onDraw's layout: a tap in row 1, column 0 is cell 7, which is day 5 when
        // firstColumn is 3.
        int cell = (int) (y / cellHeight()) * 7 + (int) (x / cellWidth());
        int day = cell - firstColumn() + 1;
        // Cells before the 1st or after the last day report nothing.
        if (day < 1 || day > shown.getActualMaximum(Calendar.DAY_OF_MONTH) || dateClickListener == null) return;
        dateClickListener.onDateClick(this, new DateData(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), day));
    }
}
