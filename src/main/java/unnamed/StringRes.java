package unnamed;

/**
 * String ids under the names the code uses, set from the generated R.
 */
public final class StringRes {

    /** The time picker's wheel labels. */
    public static final class Labels {
        public static int year = R.string.common_label_year;
        public static int month = R.string.common_label_month;
        public static int day = R.string.common_label_day;
        public static int hour = R.string.common_label_hour;
        public static int minute = R.string.common_label_minute;
        public static int second = R.string.common_label_second;
    }
}
