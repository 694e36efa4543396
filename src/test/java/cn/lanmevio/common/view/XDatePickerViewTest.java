/*
 * Drives XDatePickerView's three WheelViews with synthetic touch drags. It checks that the day
 * wheel's item count follows the chosen year and month, that OK passes the chosen Date to the
 * listener and closes the picker, and that cancel closes it without calling the listener. Drags
 * are relative to each wheel's current item, so every target is worked out from today's date.
 */
package cn.lanmevio.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.lanmevio.common.R;

/** The date picker: the day wheel follows the chosen month and year, OK hands back the date, cancel nothing. */
@RunWith(RobolectricTestRunner.class)
public class XDatePickerViewTest {

    /**
     * Height in pixels of one wheel item at the default mdpi density: 18 * 2.5 = 45, so a drag of
     * n items moves the finger n * 45 pixels.
     */
    private static final float ITEM = 18 * 2.5f; // 18sp text (mdpi) at the picker's 2.5 line spacing

    @Test
    public void februaryHasTheDaysOfItsYearAndOkGivesTheChosenDate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XDatePickerView picker = new XDatePickerView(activity, R.style.AlertDialogStyle);
        // A one-element array lets the lambda store the date it is given; it stays null if the
        // listener is never called.
        Date[] chosen = {null};
        picker.setOnTimeSelectListener(date -> chosen[0] = date);
        picker.show();
        WheelView year = picker.findViewById(R.id.tv_date_picker_year);
        WheelView month = picker.findViewById(R.id.tv_date_picker_month);
        WheelView day = picker.findViewById(R.id.tv_date_picker_day);
        Calendar today = Calendar.getInstance();

        // The year wheel starts at the current year, so the drag is 2024 minus that year; for
        // example, in 2026 it is -2 items.
        drag(year, 2024 - today.get(Calendar.YEAR));
        // Calendar months count from 0, so February is index 1 and the drag is 1 minus the current
        // month index.
        drag(month, 1 - today.get(Calendar.MONTH)); // to February
        // February of 2024, a leap year, has 29 days.
        assertEquals(29, day.getAdapter().getItemsCount());
        // Day items count from 0, so item 27 is the 28th.
        drag(day, 27 - day.getCurrentItem()); // the 28th
        // Moving to 2023 shrinks February to 28 days, and the chosen 28th still exists.
        drag(year, -1);                           // 2023: no 29th
        assertEquals(28, day.getAdapter().getItemsCount());

        picker.findViewById(R.id.tv_date_picker_ok).performClick();
        assertEquals("2023-02-28", new SimpleDateFormat("yyyy-MM-dd").format(chosen[0]));
        assertFalse(picker.isShowing());

        // Reset so that the cancel check shows whether the listener runs again.
        chosen[0] = null;
        picker.show();
        picker.findViewById(R.id.tv_date_picker_cancel).performClick();
        assertNull(chosen[0]);
        assertFalse(picker.isShowing());
    }

    /** Drags the wheel by whole items (positive: towards later items), as a finger would. */
    private static void drag(WheelView wheel, int items) {
        long t = SystemClock.uptimeMillis();
        float y = 1000;
        // Moving the finger up by items * ITEM pixels scrolls towards later items; the DOWN, MOVE
        // and UP events share one start time and are 10 ms apart, so they come in order.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - items * ITEM, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - items * ITEM, 0));
    }
}
