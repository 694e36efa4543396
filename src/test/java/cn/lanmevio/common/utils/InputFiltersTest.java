package cn.lanmevio.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DecimalInputFilter;

/**
 * The money input rules of the price and loan fields: digits and one point, two decimals, no
 * leading zeros, nothing above Integer.MAX_VALUE. Both filters of the app hold them.
 * A filter answers "" (or the replaced range) to refuse and the typed text to accept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputFiltersTest {

    private static final InputFilter[] FILTERS = {new CashierInputFilter(), new DecimalInputFilter()};

    /** What the filters answer when source is typed at position at of the text dest. */
    private static void assertTyping(String expected, String source, String dest, int at) {
        for (InputFilter filter : FILTERS) {
            CharSequence out = filter.filter(source, 0, source.length(), new SpannedString(dest), at, at);
            assertEquals(filter.getClass().getSimpleName() + ": " + source + " into " + dest,
                    expected, out.toString());
        }
    }

    @Test
    public void takesDigitsAndDeletionsButNoOtherCharacters() {
        assertTyping("5", "5", "12", 2);
        assertTyping("", "a", "12", 2);
        assertTyping("", "-", "", 0);
        assertTyping("", "", "12", 1);
    }

    @Test
    public void onePointNotFirstAndAtMostTwoDecimals() {
        assertTyping("", ".", "", 0);
        assertTyping(".", ".", "12", 2);
        assertTyping("", ".", "1.2", 3);
        assertTyping("4", "4", "1.2", 3);
        assertTyping("", "4", "1.23", 4);
        // before the point the decimals do not count
        assertTyping("4", "4", "1.23", 0);
    }

    @Test
    public void typingOrPastingOverASelectionReplacesIt() {
        for (InputFilter filter : FILTERS) {
            String name = filter.getClass().getSimpleName();
            assertEquals(name, "5", filter.filter("5", 0, 1, new SpannedString("12"), 0, 2).toString());
            assertEquals(name, "2.5", filter.filter("2.5", 0, 3, new SpannedString("1.5"), 0, 3).toString());
        }
    }

    @Test
    public void noDigitAfterALoneZeroAndNothingAboveTheMaximum() {
        assertTyping("", "5", "0", 1);
        assertTyping(".", ".", "0", 1);
        assertTyping("7", "7", "214748364", 9);
        assertTyping("", "8", "214748364", 9);
    }
}
