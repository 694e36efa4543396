/*
 * Checks the statistics page of clock-in for a staff member whose clock-ins the backend already
 * holds. The test opens clock-in at 20:00, switches the bottom navigation to statistics, and reads
 * figures by their title rows. It steps one day back and forward with the arrows, switches to the
 * month, then starts the calendar activity from the detail layout and checks today's records. row
 * scrolls the list to both ends because a figure can sit off screen, and figure reads the value
 * beside a title through row.
 */
package cn.lanmevio.module_clock.controller;

import static cn.lanmevio.module_clock.controller.ClockScreens.INSIDE;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.texts;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_main.StartDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import cn.lanmevio.module_main.StartDriver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import unnamed.R;

/**
 * The statistics tab of clock-in: the figures of a day or of the month from the clock-ins the
 * backend keeps (today late in and early out, yesterday outside the range), and the month's
 * calendar with the records of its day.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInStatisticsTest {

    @After
    public void tearDown() {
        ClockScreens.closeAll();
    }

    /** The row of the list that shows the text, scrolled to (the list is longer than the screen). */
    private static View row(RecyclerView list, String text) {
        // Only two positions are tried, the first item and then the last; a title that shows at
        // neither scroll is not found, and row returns null.
        for (int at : new int[]{0, list.getAdapter().getItemCount() - 1}) {
            list.scrollToPosition(at);
            // Idling the main looper lets the scroll lay out its new rows before the search.
            shadowOf(Looper.getMainLooper()).idle();
            View found = withText(list, text);
            if (found != null) {
                // The parent of the matched text view is returned, so callers can reach siblings
                // such as the value view, or tap the whole row.
                return (View) found.getParent();
            }
        }
        return null;
    }

    /** The value shown beside a figure's title. */
    private static String figure(ClockInStatisticsFragment page, String title) {
        // The title and its value must share one parent; if row finds no title, this throws
        // NullPointerException.
        return ((TextView) row(page.recyclerView, title).findViewById(R.id.tv_clock_statistics_group_value)).getText().toString();
    }

    @Test
    public void statisticsByDayAndMonthWithEachDaysRecords() throws Exception {
        ClockScreens.device("20:00", INSIDE);
        StartDriver.signIn("13800023005");
        ClockInMainActivity main = ClockScreens.open();
        tap(main.bottomNavigation.findViewById(R.id.navigation_statistics));
        // Statistics is page 1 of the view pager.
        assertEquals(1, main.viewPager.getCurrentItem());
        ClockInStatisticsFragment page = ClockScreens.page(main, ClockInStatisticsFragment.class);

        // today: 09:12 to 17:30
        assertTrue(waitFor(() -> page.statistics != null && withText(page.recyclerView, "迟到") != null));
        assertTrue(page.timeText.getText().toString().startsWith(LocalDate.now().toString()));
        assertEquals("周洁", page.userNameText.getText().toString());
        // 09:12 to 17:30 is 8 h 18 min, which is 8.3 hours to one decimal.
        assertEquals("8.3小时", figure(page, "平均工时"));
        assertEquals(List.of("1次", "1次", "0次"), List.of(figure(page, "迟到"), figure(page, "早退"), figure(page, "外勤")));
        // Tapping a figure row lists its records beneath it; 09:12 against the 09:00 start gives
        // 迟到12分钟.
        tap(row(page.recyclerView, "迟到"));
        assertTrue(waitFor(() -> row(page.recyclerView, "迟到12分钟") != null));

        // the day before, then back; no day after today
        tap(page.leftArrow);
        // leftArrow moves back one day, so the date text must start with yesterday's ISO date.
        assertTrue(waitFor(() -> page.timeText.getText().toString().startsWith(LocalDate.now().minusDays(1).toString())));
        assertEquals("9.4小时", figure(page, "平均工时"));
        assertEquals(List.of("0次", "0次", "1次"), List.of(figure(page, "迟到"), figure(page, "早退"), figure(page, "外勤")));
        tap(row(page.recyclerView, "外勤"));
        assertTrue(waitFor(() -> row(page.recyclerView, "上班 08:45:00 朝阳门花园") != null));
        tap(page.rightArrow);
        // Back on today, dayOffset is 0 and today's 早退 figure shows 1次 again.
        assertTrue(waitFor(() -> page.dayOffset == 0 && figure(page, "早退").equals("1次")));
        tap(page.rightArrow);
        // From today the right arrow is refused with a toast, and the day stays.
        assertEquals("不能选择未来的日子", StartDriver.toast("不能选择未来的日子"));

        // the month
        tap(page.switchView.rightTextView);
        // The month is shown in YearMonth's year-month form.
        assertTrue(waitFor(() -> page.timeText.getText().toString().equals(YearMonth.now().toString())));
        // The month's late and early counts equal today's, since of the kept clock-ins only
        // today's are late or early.
        assertEquals(List.of("1次", "1次"), List.of(figure(page, "迟到"), figure(page, "早退")));

        // its calendar, today's records first
        tap(page.detailLayout);
        Intent details = StartDriver.next();
        // The calendar intent carries the month as the 'month' extra, in the same form as the time
        // text.
        assertEquals(YearMonth.now().toString(), details.getStringExtra("month"));
        ClockInStatisticsDetailsActivity calendar = StartDriver.start(details);
        // Waiting for the last record's time means the whole list is laid out before it is
        // compared in order.
        assertTrue(waitFor(() -> texts(calendar.historyList).contains("打卡时间 17:30:00")));
        assertTrue(calendar.dateView.getText().toString().startsWith(LocalDate.now().toString()));
        // The morning record comes before the evening one, and each shows its shift time, clock
        // time, status, place and the refill action.
        assertEquals(List.of("上班打卡（上班时间 09:00）", "打卡时间 09:12:00", "迟到", "示范大厦附近", "申请补卡",
                "下班打卡（下班时间 18:00）", "打卡时间 17:30:00", "早退", "示范大厦附近", "申请补卡"), texts(calendar.historyList));
    }
}
