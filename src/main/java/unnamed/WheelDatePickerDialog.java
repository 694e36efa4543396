/*
 * Shows a bottom-anchored dialog with five wheel columns for year, month, day, hour and minute,
 * bounded by the min/max year, month and day fields. The constructor inflates the layout, then
 * applies styling and the current date. setDate fills each wheel's numeric adapter and installs
 * year and month listeners that rebuild the month and day wheels, so only real calendar days
 * inside the bounds are offered. currentYear is the shared state those listeners and
 * formatDateTime read. On confirm, onClick turns the wheel positions into a date-time string,
 * parses it and hands the Date to the OnDateSetListener before dismissing.
 */
package unnamed;

import com.contrarywind.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for the cancel and confirm text views; onClick tells them apart
 * by view id.
 */
public class WheelDatePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Outer year bounds copied into minYear and maxYear; the year wheel index is the year minus
     * minYear, so with 1900 the year 2025 sits at index 125.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private static final int MIN_MONTH = 1;
    private static final int MAX_MONTH = 12;

    /**
     * Day bounds only narrow the day wheel in the first month of minYear (minDay) and in the last
     * month of maxYear (maxDay).
     */
    private static final int MIN_DAY = 1;
    private static final int MAX_DAY = 31;

    private Context context;
    /**
     * Read only in applyDefaults, so changing it afterwards does not resize wheels that were
     * already styled.
     */
    private int textSize = 20;

    private AppCompatTextView cancelView;
    private AppCompatTextView titleView;
    private AppCompatTextView confirmView;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private OnDateSetListener listener;
    /**
     * Year shown by the year wheel; set by setDate and the year listener, read by the month
     * listener and formatDateTime to choose month and day offsets.
     */
    private int currentYear;
    private int minYear = MIN_YEAR;
    private int maxYear = MAX_YEAR;
    private int minMonth = MIN_MONTH;
    private int maxMonth = MAX_MONTH;
    private int minDay = MIN_DAY;
    /**
     * setDate assigns this field when it cuts it to a month's length in the single-month and
     * last-month cases, so later listener calls see the cut value, e.g. 31 becomes 30 when that
     * month is April.
     */
    private int maxDay = MAX_DAY;

    /**
     * Applied to every wheel's text alignment in setDate.
     */
    private int gravity = Gravity.RIGHT;

    public WheelDatePickerDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        // initView must run first because every setter in applyDefaults dereferences the wheel
        // fields that initView looks up; in the other order they would still be null.
        initView();
        applyDefaults();
    }

    private void applyDefaults() {
        setItemsVisibleCount(7);
        setLineSpacingMultiplier(2.0f);
        setTextColorCenter(ContextCompat.getColor(context, R.color.picker_text_center));
        setTextColorOut(ContextCompat.getColor(context, R.color.picker_text_out));
        setAlphaGradient(true);
        setDividerColor(ContextCompat.getColor(context, R.color.picker_divider));
        setCyclic(true);
        // Builds all five adapters and the year and month listeners from the current clock time.
        setDateToNow();
        setTextSize(textSize);
    }

    /**
     * Turns wheel indexes back into values: year is index plus minYear, and hour and minute are
     * the index itself because their adapters start at 0. Month and day offsets depend on
     * currentYear: only in minYear is the month offset by minMonth, and only in that year's first
     * month is the day offset by minDay; elsewhere both are index plus 1. Fields are not
     * zero-padded, e.g. indexes 125, 2, 4, 9, 5 give "2025-3-5 9:5".
     */
    public String formatDateTime() {
        StringBuilder stringBuilder = new StringBuilder();
        if (currentYear == minYear) {
            // Item 0 of the month wheel is minMonth in this year, so this tests for the first
            // selectable month, where the day wheel starts at minDay.
            if (monthWheel.getCurrentItem() + minMonth == minMonth) {
                stringBuilder.append(yearWheel.getCurrentItem() + minYear);
                stringBuilder.append("-");
                stringBuilder.append(monthWheel.getCurrentItem() + minMonth);
                stringBuilder.append("-");
                stringBuilder.append(dayWheel.getCurrentItem() + minDay);
                stringBuilder.append(" ");
                stringBuilder.append(hourWheel.getCurrentItem());
                stringBuilder.append(":");
                stringBuilder.append(minuteWheel.getCurrentItem());
            } else {
                stringBuilder.append(yearWheel.getCurrentItem() + minYear);
                stringBuilder.append("-");
                stringBuilder.append(monthWheel.getCurrentItem() + minMonth);
                stringBuilder.append("-");
                stringBuilder.append(dayWheel.getCurrentItem() + 1);
                stringBuilder.append(" ");
                stringBuilder.append(hourWheel.getCurrentItem());
                stringBuilder.append(":");
                stringBuilder.append(minuteWheel.getCurrentItem());
            }
        } else {
            stringBuilder.append(yearWheel.getCurrentItem() + minYear);
            stringBuilder.append("-");
            stringBuilder.append(monthWheel.getCurrentItem() + 1);
            stringBuilder.append("-");
            stringBuilder.append(dayWheel.getCurrentItem() + 1);
            stringBuilder.append(" ");
            stringBuilder.append(hourWheel.getCurrentItem());
            stringBuilder.append(":");
            stringBuilder.append(minuteWheel.getCurrentItem());
        }
        return stringBuilder.toString();
    }

    private void initView() {
        Window window = getWindow();
        View root = window.getDecorView();
        // Zero decor padding plus a MATCH_PARENT width lets the content span the full screen
        // width, anchored to the bottom with the bottom_dialog_animation window animation.
        root.setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.bottom_dialog_animation);
        window.setGravity(Gravity.BOTTOM);
        // Inflated without a parent; setContentView below attaches it to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_date_picker, null, false);
        cancelView = view.findViewById(R.id.tv_cancel);
        titleView = view.findViewById(R.id.tv_title);
        confirmView = view.findViewById(R.id.tv_confirm);
        yearWheel = view.findViewById(R.id.wheel_year);
        monthWheel = view.findViewById(R.id.wheel_month);
        dayWheel = view.findViewById(R.id.wheel_day);
        hourWheel = view.findViewById(R.id.wheel_hour);
        minuteWheel = view.findViewById(R.id.wheel_minute);
        // Only cancel and confirm get click handling; the title view is display-only.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * Each styling setter fans the same value out to all five wheels, so the columns look alike;
     * they can be called after construction to override applyDefaults.
     */
    public void setAlphaGradient(boolean alphaGradient) {
        yearWheel.setAlphaGradient(alphaGradient);
        monthWheel.setAlphaGradient(alphaGradient);
        dayWheel.setAlphaGradient(alphaGradient);
        hourWheel.setAlphaGradient(alphaGradient);
        minuteWheel.setAlphaGradient(alphaGradient);
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses with no callback. Confirm returns early and leaves the dialog open when
        // no listener is set; otherwise it parses the formatDateTime output, calls the listener,
        // then dismisses whether or not parsing succeeded.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listener == null) {
                return;
            }
            // The pattern lists fields in the same order formatDateTime writes them; because the
            // fields are separated by delimiters, parsing accepts the unpadded "2025-3-5 9:5" as 5
            // March 2025 09:05 in the default time zone.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date;
            try {
                String res = formatDateTime();
                date = formatter.parse(res);
                listener.onDateSet(date);
            } catch (ParseException e) {
                // On a parse failure the listener is not called, but the dialog still closes
                // below.
                e.printStackTrace();
            }
            dismiss();
        }
    }

    public void setDividerColor(@ColorInt int color) {
        yearWheel.setDividerColor(color);
        monthWheel.setDividerColor(color);
        dayWheel.setDividerColor(color);
        hourWheel.setDividerColor(color);
        minuteWheel.setDividerColor(color);
    }

    public void setItemsVisibleCount(int visibleCount) {
        yearWheel.setItemsVisibleCount(visibleCount);
        monthWheel.setItemsVisibleCount(visibleCount);
        dayWheel.setItemsVisibleCount(visibleCount);
        hourWheel.setItemsVisibleCount(visibleCount);
        minuteWheel.setItemsVisibleCount(visibleCount);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        yearWheel.setLineSpacingMultiplier(multiplier);
        monthWheel.setLineSpacingMultiplier(multiplier);
        dayWheel.setLineSpacingMultiplier(multiplier);
        hourWheel.setLineSpacingMultiplier(multiplier);
        minuteWheel.setLineSpacingMultiplier(multiplier);
    }

    /**
     * With no listener set, the confirm button does nothing; see onClick.
     */
    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the parsed Date; not called when parsing fails.
     */
    public interface OnDateSetListener {
        void onDateSet(Date date);
    }

    // Rebuilds the day wheel for the given month, clamping the last day to the month's length.
    private void updateDays(int year, int month, int minDay, int maxDay, List<String> list_big, List<String> list_little) {
        // The old index is read before setAdapter replaces the items so the selection can be
        // carried over. month is 1-based here, and the minDay and maxDay parameters shadow the
        // fields, so clamping them affects only this call.
        int days = dayWheel.getCurrentItem();
        if (list_big.contains(String.valueOf(month))) {
            if (maxDay > 31) {
                maxDay = 31;
            }
            dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
        } else if (list_little.contains(String.valueOf(month))) {
            if (maxDay > 30) {
                maxDay = 30;
            }
            dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
        } else {
            // Gregorian leap rule: 2024 and 2000 give 29 days, 1900 and 2023 give 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                if (maxDay > 29) {
                    maxDay = 29;
                }
                dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            } else {
                if (maxDay > 28) {
                    maxDay = 28;
                }
                dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            }
        }
        // An index past the new last item is pulled back, e.g. index 30 (the 31st) on moving to
        // April's 30 items becomes index 29, the 30th. A smaller index keeps its position.
        if (days > dayWheel.getAdapter().getItemsCount() - 1) {
            days = dayWheel.getAdapter().getItemsCount() - 1;
            dayWheel.setCurrentItem(days);
        }
    }

    /**
     * month is 0-based as Calendar.MONTH gives it, while the adapters and updateDays use 1-based
     * months, hence the month + 1 throughout. The year and month listeners are installed on each
     * call and capture the two month lists.
     */
    private void setDate(int year, int month, int day, int hour, int minute, int second) {
        // Months with 31 and 30 days, matched as strings against String.valueOf(month); a month in
        // neither list is handled as February.
        String[] month_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] month_little = {"4", "6", "9", "11"};
        final List<String> list_big = Arrays.asList(month_big);
        final List<String> list_little = Arrays.asList(month_little);
        currentYear = year;
        yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        // E.g. 2025 with minYear 1900 selects index 125.
        yearWheel.setCurrentItem(year - minYear);
        yearWheel.setGravity(gravity);

        // The month wheel starts at minMonth only when the year is minYear or the range is a
        // single year, and ends at maxMonth only in maxYear.
        if (minYear == maxYear) {
            monthWheel.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
            // Converts the 0-based month to 1-based and subtracts the first month shown: June (5)
            // with minMonth 3 gives index 3, the fourth item of 3..12.
            monthWheel.setCurrentItem(month + 1 - minMonth);
        } else if (year == minYear) {
            monthWheel.setAdapter(new NumericWheelAdapter(minMonth, 12));
            monthWheel.setCurrentItem(month + 1 - minMonth);
        } else if (year == maxYear) {
            monthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth));
            // This wheel starts at 1, so the 0-based month is already the index.
            monthWheel.setCurrentItem(month);
        } else {
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            monthWheel.setCurrentItem(month);
        }
        monthWheel.setGravity(gravity);

        boolean leap = ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0);
        // Single-month range: days run from minDay to maxDay, cut to the month's length; here and
        // in the last-month branch the cut is written to the maxDay field itself.
        if (minYear == maxYear && minMonth == maxMonth) {
            if (list_big.contains(String.valueOf(month + 1))) {
                if (maxDay > 31) {
                    maxDay = 31;
                }
                dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            } else if (list_little.contains(String.valueOf(month + 1))) {
                if (maxDay > 30) {
                    maxDay = 30;
                }
                dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            } else {
                if (leap) {
                    if (maxDay > 29) {
                        maxDay = 29;
                    }
                    dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
                } else {
                    if (maxDay > 28) {
                        maxDay = 28;
                    }
                    dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
                }
            }
            dayWheel.setCurrentItem(day - minDay);
        } else {
            // First month of minYear: starts at minDay and runs to the month's full length, so the
            // index is day - minDay.
            if (year == minYear && month + 1 == minMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(minDay, 31));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(minDay, 30));
                } else {
                    if (leap) {
                        dayWheel.setAdapter(new NumericWheelAdapter(minDay, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(minDay, 28));
                    }
                }
                dayWheel.setCurrentItem(day - minDay);
            } else if (year == maxYear && month + 1 == maxMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    if (maxDay > 31) {
                        maxDay = 31;
                    }
                    dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    if (maxDay > 30) {
                        maxDay = 30;
                    }
                    dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else {
                    if (leap) {
                        if (maxDay > 29) {
                            maxDay = 29;
                        }
                        dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
                    } else {
                        if (maxDay > 28) {
                            maxDay = 28;
                        }
                        dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
                    }
                }
                dayWheel.setCurrentItem(day - 1);
            } else {
                if (list_big.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (leap) {
                        dayWheel.setAdapter(new NumericWheelAdapter(minDay, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(minDay, 28));
                    }
                }
                dayWheel.setCurrentItem(day - 1);
            }
        }
        dayWheel.setGravity(gravity);

        // Hour and minute adapters start at 0, so the raw value is the index, which formatDateTime
        // relies on.
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCurrentItem(hour);
        hourWheel.setGravity(gravity);

        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCurrentItem(minute);
        minuteWheel.setGravity(gravity);

        // On a year change currentYear is updated first for formatDateTime and the month listener,
        // then the month adapter is rebuilt for the new year's bounds, and the day wheel through
        // updateDays.
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int year_num = index + minYear;
                // The index is read before the adapter is replaced; if it no longer fits, it moves
                // to the last month. E.g. with minYear 2020 and minMonth 6, moving to 2020
                // rebuilds months 6..12 (7 items), so index 9 becomes 6, December. An index that
                // fits keeps its position, which can name a different month.
                int month = monthWheel.getCurrentItem();
                currentYear = year_num;
                int current_month;
                if (minYear == maxYear) {
                    monthWheel.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
                    if (month > monthWheel.getAdapter().getItemsCount() - 1) {
                        month = monthWheel.getAdapter().getItemsCount() - 1;
                        monthWheel.setCurrentItem(month);
                    }
                    current_month = month + minMonth;
                    // minDay applies only in the first month and maxDay only in the last month of
                    // the range; other months pass 1..31 and updateDays trims that to the month's
                    // length.
                    if (minMonth == maxMonth) {
                        updateDays(year_num, current_month, minDay, maxDay, list_big, list_little);
                    } else if (current_month == minMonth) {
                        updateDays(year_num, current_month, minDay, 31, list_big, list_little);
                    } else if (current_month == maxMonth) {
                        updateDays(year_num, current_month, 1, maxDay, list_big, list_little);
                    } else {
                        updateDays(year_num, current_month, 1, 31, list_big, list_little);
                    }
                } else if (year_num == minYear) {
                    monthWheel.setAdapter(new NumericWheelAdapter(minMonth, 12));
                    if (month > monthWheel.getAdapter().getItemsCount() - 1) {
                        month = monthWheel.getAdapter().getItemsCount() - 1;
                        monthWheel.setCurrentItem(month);
                    }
                    current_month = month + minMonth;
                    if (current_month == minMonth) {
                        updateDays(year_num, current_month, minDay, 31, list_big, list_little);
                    } else {
                        updateDays(year_num, current_month, 1, 31, list_big, list_little);
                    }
                } else if (year_num == maxYear) {
                    monthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth));
                    if (month > monthWheel.getAdapter().getItemsCount() - 1) {
                        month = monthWheel.getAdapter().getItemsCount() - 1;
                        monthWheel.setCurrentItem(month);
                    }
                    current_month = month + 1;
                    if (current_month == maxMonth) {
                        updateDays(year_num, current_month, 1, maxDay, list_big, list_little);
                    } else {
                        updateDays(year_num, current_month, 1, 31, list_big, list_little);
                    }
                } else {
                    // A middle year has all 12 months, so any prior index still fits and needs no
                    // clamp.
                    monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
                    updateDays(year_num, monthWheel.getCurrentItem() + 1, 1, 31, list_big, list_little);
                }
            }
        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Converts the index to a month number using the wheel's first month: minMonth in
                // the single-year and minYear cases, 1 otherwise; e.g. index 0 with minMonth 6 is
                // June. currentYear must already hold the year the wheel shows, which setDate and
                // the year listener keep true.
                int month_num = index + 1;
                if (minYear == maxYear) {
                    month_num = month_num + minMonth - 1;
                    if (minMonth == maxMonth) {
                        updateDays(currentYear, month_num, minDay, maxDay, list_big, list_little);
                    } else if (minMonth == month_num) {
                        updateDays(currentYear, month_num, minDay, 31, list_big, list_little);
                    } else if (maxMonth == month_num) {
                        updateDays(currentYear, month_num, 1, maxDay, list_big, list_little);
                    } else {
                        updateDays(currentYear, month_num, 1, 31, list_big, list_little);
                    }
                } else if (currentYear == minYear) {
                    month_num = month_num + minMonth - 1;
                    if (month_num == minMonth) {
                        updateDays(currentYear, month_num, minDay, 31, list_big, list_little);
                    } else {
                        updateDays(currentYear, month_num, 1, 31, list_big, list_little);
                    }
                } else if (currentYear == maxYear) {
                    // maxYear months start at 1, so the current item plus 1 is the month number.
                    if (month_num == maxMonth) {
                        updateDays(currentYear, monthWheel.getCurrentItem() + 1, 1, maxDay, list_big, list_little);
                    } else {
                        updateDays(currentYear, monthWheel.getCurrentItem() + 1, 1, 31, list_big, list_little);
                    }
                } else {
                    updateDays(currentYear, month_num, 1, 31, list_big, list_little);
                }
            }
        });

    }

    public void setTextColorCenter(@ColorInt int textColorCenter) {
        yearWheel.setTextColorCenter(textColorCenter);
        monthWheel.setTextColorCenter(textColorCenter);
        dayWheel.setTextColorCenter(textColorCenter);
        hourWheel.setTextColorCenter(textColorCenter);
        minuteWheel.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(@ColorInt int textColorOut) {
        yearWheel.setTextColorOut(textColorOut);
        monthWheel.setTextColorOut(textColorOut);
        dayWheel.setTextColorOut(textColorOut);
        hourWheel.setTextColorOut(textColorOut);
        minuteWheel.setTextColorOut(textColorOut);
    }

    public void setTextSize(float size) {
        yearWheel.setTextSize(size);
        monthWheel.setTextSize(size);
        dayWheel.setTextSize(size);
        hourWheel.setTextSize(size);
        minuteWheel.setTextSize(size);
    }

    private void setDateToNow() {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        final int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based (January is 0), which is what setDate expects; all fields use
        // the default time zone.
        final int month = cal.get(Calendar.MONTH);
        final int day = cal.get(Calendar.DAY_OF_MONTH);
        final int hour = cal.get(Calendar.HOUR_OF_DAY);
        final int minute = cal.get(Calendar.MINUTE);
        final int second = cal.get(Calendar.SECOND);
        setDate(year, month, day, hour, minute, second);
    }

    /**
     * Overloads Dialog's setTitle with a String parameter, so a String argument writes the
     * layout's title view instead of the window title.
     */
    public void setTitle(String text) {
        titleView.setText(text);
    }

}
