/*
 * Builds ExpCalendarView by hand at exactly 700 by 240 and feeds it synthetic touches, so each of
 * the seven columns and six rows is 100 by 40 pixels. A tap at the centre of the 15th of the
 * current month must report that date and leave it marked. A 400-pixel leftward swipe must report
 * the next month and no tap.
 */
package cn.lanmevio.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.lanmevio.common.view.Calendar.listeners.OnExpDateClickListener;
import cn.lanmevio.common.view.Calendar.listeners.OnMonthScrollListener;
import cn.lanmevio.common.view.Calendar.views.ExpCalendarView;
import cn.lanmevio.common.view.Calendar.vo.DateData;

/** The clock-in calendar: a tap gives the day under the finger (month 0-based), a swipe turns the month (1-based to the listener). */
@RunWith(RobolectricTestRunner.class)
public class ExpCalendarViewTest {

    @Test
    public void tapReportsAndMarksTheDaySwipeTurnsTheMonth() {
        ExpCalendarView calendar = new ExpCalendarView(RuntimeEnvironment.getApplication(), null);
        // init is called with null before measuring and laying out.
        calendar.init(null);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 240); // cells 100 x 40
        List<DateData> tapped = new ArrayList<>();
        List<String> months = new ArrayList<>();
        // Both listeners only record what they receive; the date listener also passes the click on
        // to the base class.
        calendar.setOnDateClickListener(new OnExpDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                tapped.add(date);
                super.onDateClick(view, date);
            }
        }).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {
                months.add(year + "-" + month);
            }

            @Override
            public void onMonthScroll(float positionOffset) {
            }
        });

        Calendar first = Calendar.getInstance();
        // Only the day is set to 1, so year and month are the current ones.
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Gives the 1st's cell index counting Sunday as 0; adding 14 moves two rows down to the
        // 15th. For example, a 1st on Wednesday gives 4 - 1 + 14 = 17, which is column 3, row 2.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 14; // the 15th
        // Cell centre: for 17 that is x = 3 * 100 + 50 = 350 and y = 2 * 40 + 20 = 100.
        touch(calendar, cell % 7 * 100 + 50, cell / 7 * 40 + 20, 0);
        DateData day = tapped.get(0);
        assertEquals(first.get(Calendar.YEAR), day.getYear());
        // Both Calendar and DateData use 0-based months here.
        assertEquals(first.get(Calendar.MONTH), day.getMonth());
        assertEquals(15, day.getDay());
        assertTrue(calendar.getMarkedDates().contains(day));

        // DOWN at x 600 and UP at x 200 on the same row.
        touch(calendar, 600, 100, -400); // swipe left: next month
        first.add(Calendar.MONTH, 1);
        // The month listener gets a 1-based month, hence the + 1.
        assertEquals(first.get(Calendar.YEAR) + "-" + (first.get(Calendar.MONTH) + 1), months.get(0));
        // The swipe must not also count as a tap on a day.
        assertEquals(1, tapped.size());
    }

    /**
     * Sends DOWN, then UP 50 ms later moved by dx; dx 0 makes a tap.
     */
    private static void touch(View view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
    }
}
