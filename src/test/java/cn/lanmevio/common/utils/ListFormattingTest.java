/*
 * Checks the text helpers behind the house, message and chat lists. These are countdowns and
 * server times from TimeUtils, chat times relative to today from the other TimeUtils, prices in
 * ten-thousands of yuan, bold keyword spans, and markup stripped from share text. Each test calls
 * a static helper with fixed input and compares the returned string or spans. Expected instants
 * are built by millis in the JVM's default time zone, so the expected strings are local wall-clock
 * times.
 */
package cn.lanmevio.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

import unnamed.PriceFormatter;

/**
 * The times, prices and highlighted text the house, message and chat lists show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListFormattingTest {

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based month, so millis(2024, 3, 5,
     * ...) is 5 March.
     */
    private static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current milliseconds and every other field, so results are whole
        // seconds. Without it, seconds * 1000 further down would not equal the parsed stamp.
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    @Test
    public void auctionCountdownShowsDaysOnlyWhenThereAreAny() {
        // 86400 + 7200 + 180 + 4 = 93784 s, which is 1 day, 2 hours, 3 minutes and 4 seconds.
        assertEquals("1天2小时3分4秒", TimeUtils.formatCountdown((86400 + 2 * 3600 + 3 * 60 + 4) * 1000L));
        assertEquals("23小时59分59秒", TimeUtils.formatCountdown(86399_000L));
        // 999 ms is under one second, so the expected text drops the fraction and still shows zero
        // hours.
        assertEquals("0小时0分0秒", TimeUtils.formatCountdown(999L));
        // the detail page ticks every 100 ms and shows tenths of a second
        assertEquals("1天1小时1分1.5秒", TimeUtils.formatCountdown(90061_500L, true, true));
    }

    @Test
    public void serverTimesInSecondsAndTheirStrings() {
        // Server times come as seconds, not milliseconds.
        long seconds = millis(2024, 3, 5, 14, 7, 9) / 1000;
        assertEquals("2024-03-05 14:07", TimeUtils.stampToTime(seconds));
        // A zero stamp is expected to give an empty string rather than a 1970 date.
        assertEquals("", TimeUtils.stampToTime(0));
        // a server string with seconds is shown as it is, otherwise the seconds are formatted
        assertEquals("2024-03-05 14:07:09", TimeUtils.getFormattedTime("2024-03-05 14:07:09", 0));
        // The date-only string has no seconds, so the expected text comes from the seconds
        // argument instead.
        assertEquals("2024-03-05 14:07:09", TimeUtils.getFormattedTime("2024-03-05", seconds));
        // and parsed back, with or without seconds, for the countdowns
        assertEquals(seconds * 1000, TimeUtils.dateToStamp3("2024-03-05 14:07:09"));
        // A string without seconds parses at :00 of that minute.
        assertEquals(millis(2024, 3, 5, 14, 7, 0), TimeUtils.dateToStamp3("2024-03-05 14:07"));
        assertEquals(0, TimeUtils.dateToStamp3(""));
    }

    @Test
    public void chatTimesAreRelativeToToday() {
        long now = millis(2024, 3, 5, 10, 0, 0);
        // Now is 10:00 on 5 March. The same day shows only the time, the previous day "昨天", the
        // same year month and day, and an earlier year the full date.
        assertEquals("09:15", unnamed.TimeUtils.formatTime(millis(2024, 3, 5, 9, 15, 0), now));
        assertEquals("昨天 23:59", unnamed.TimeUtils.formatTime(millis(2024, 3, 4, 23, 59, 0), now));
        assertEquals("03-03 08:00", unnamed.TimeUtils.formatTime(millis(2024, 3, 3, 8, 0, 0), now));
        assertEquals("2023-12-31", unnamed.TimeUtils.formatTime(millis(2023, 12, 31, 8, 0, 0), now));
        // on New Year's Day yesterday is still "yesterday", not a date of another year
        assertEquals("昨天 20:00", unnamed.TimeUtils.formatTime(millis(2023, 12, 31, 20, 0, 0), millis(2024, 1, 1, 9, 0, 0)));
        // The one-argument overload with 0 is expected to give an empty string.
        assertEquals("", unnamed.TimeUtils.formatTime(0));
    }

    @Test
    public void pricesInYuanAreShownInTenThousands() {
        // 1234567 / 10000 = 123.4567, shown as 123.46. 5000000 gives 500 with no decimals. 50
        // gives 0.005, rounded up to 0.01.
        assertEquals("123.46", PriceFormatter.format(1234567L));
        assertEquals("500", PriceFormatter.format(5000000L));
        assertEquals("0.01", PriceFormatter.format(50L));
        // A decimal string works too: 792666.67 / 10000 = 79.266667, shown as 79.27.
        assertEquals("79.27", PriceFormatter.format("792666.67"));
        // An empty or non-numeric price is expected to show as "0".
        assertEquals("0", PriceFormatter.format(""));
        assertEquals("0", PriceFormatter.format("面议"));
    }

    @Test
    public void wholeWordHighlightSkipsNumbersInsideWordsAndIgnoresCase() {
        // In "3室 a3 3卫 VIP" the spans are expected at index 0, index 6 and "VIP" at 9. The 3 at
        // index 4 follows a Latin letter and is skipped, while a following CJK character does not
        // stop a match.
        SpannableStringBuilder text = MyTextUtils.highlightWholeWords("3室 a3 3卫 VIP", Arrays.asList("3", "vip"));
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(3, bold.length);
        for (StyleSpan span : bold) {
            assertEquals(Typeface.BOLD, span.getStyle());
            String word = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            assertTrue(word, word.equals("3") || word.equals("VIP"));
            // Index 4 is the 3 inside "a3".
            assertFalse("a3 is not a whole word", text.getSpanStart(span) == 4);
        }
        // keywords are taken literally, not as patterns
        SpannableStringBuilder quoted = MyTextUtils.highlight("1+1室", "1+1");
        // Read as a regular expression, "1+1" would match runs of ones, not the literal text.
        // Exactly one span means it was matched as written.
        assertEquals(1, quoted.getSpans(0, quoted.length(), StyleSpan.class).length);
    }

    @Test
    public void shareDescriptionsLoseTheirMarkup() {
        // Expected: tags removed, &nbsp; and &amp; decoded, script content dropped with its tags,
        // and the line break between blocks folded into one space.
        assertEquals("两室 一厅 南北 & 通透", HtmlUtils.stripHtml("<p>两室&nbsp;一厅</p>\n<br/>南北 &amp; 通透<script>x()</script>"));
    }
}
