/*
 * Shows three wheel columns for year, month and day inside an inflated layout, keeps what can be
 * picked between the minYear/minMonth/minDay and maxYear/maxMonth/maxDay bounds, and reads the
 * chosen date back as text or a Date. updateWheels builds every adapter from a year, a zero-based
 * month and a day, and then registers the listeners. Scrolling the year wheel rebuilds the month
 * and day wheels, and scrolling the month wheel rebuilds the day wheel, both through
 * updateDayWheel. selectedYear is the shared state that those listeners and getTime use to tell
 * which year range is active. The wheels must be looked up before any style or date call, and the
 * constructors do that first.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.contrarywind.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.R;

public class MyTimePickerView extends LinearLayoutCompat {

    /**
     * These defaults allow years 1900 to 2100, months 1 to 12 and days 1 to 31, and the instance
     * bounds start from them. The bounds are public fields, so a change only takes effect when
     * setDate or setToToday next rebuilds the wheels.
     */
    public static final int DEFAULT_MIN_YEAR = 1900;

    public static final int DEFAULT_MAX_YEAR = 2100;

    public static final int DEFAULT_MIN_MONTH = 1;

    public static final int DEFAULT_MAX_MONTH = 12;

    public static final int DEFAULT_MIN_DAY = 1;

    public static final int DEFAULT_MAX_DAY = 31;

    public Context context;

    public WheelView yearWheel;

    public WheelView monthWheel;

    public WheelView dayWheel;

    public int minYear = DEFAULT_MIN_YEAR;

    public int maxYear = DEFAULT_MAX_YEAR;

    /**
     * minMonth limits only minYear and maxMonth only maxYear, while minDay limits only the first
     * month of minYear and maxDay only the last month of maxYear; when the years (and months) are
     * equal, both limits apply together.
     */
    public int minMonth = DEFAULT_MIN_MONTH;

    public int maxMonth = DEFAULT_MAX_MONTH;

    public int minDay = DEFAULT_MIN_DAY;

    public int maxDay = DEFAULT_MAX_DAY;

    /**
     * This is the year last set by updateWheels or chosen on the year wheel. getTime and the month
     * listener compare it with minYear and maxYear to decide which row offset and day range apply.
     */
    public int selectedYear;

    /**
     * Applied to all three wheels each time updateWheels runs.
     */
    public int gravity = Gravity.CENTER;

    public MyTimePickerView(@NonNull Context context) {
        super(context);
        this.context = context;
        // initViews must run before applyStyle, because every style setter and setToToday use the
        // three wheel references that it fills.
        initViews();
        applyStyle();
    }

    public MyTimePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyStyle();
    }

    private void initViews() {
        // With attachToRoot true, the layout is added under this view and this view is returned,
        // so the ids are found among its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_view_time_picker_view, this, true);
        yearWheel = rootView.findViewById(R.id.tv_my_time_picker_year);
        monthWheel = rootView.findViewById(R.id.tv_my_time_picker_month);
        dayWheel = rootView.findViewById(R.id.tv_my_time_picker_day);
    }

    private void applyStyle() {
        // The style is applied before setToToday fills the adapters: five visible rows with a 2.5
        // line spacing on each wheel.
        setItemsVisible(5);
        setLineSpacingMultiplier(2.5f);
        setTextColorCenter(ContextCompat.getColor(context, R.color.common_c333333));
        setTextColorOut(ContextCompat.getColor(context, R.color.common_999999));
        setTextSize(18f);

        setAlphaGradient(true);
        setToToday();
    }

    /**
     * Each of these setters forwards one value to all three wheels, so the columns stay visually
     * matched.
     */
    public void setAlphaGradient(boolean alphaGradient) {
        yearWheel.setAlphaGradient(alphaGradient);
        monthWheel.setAlphaGradient(alphaGradient);
        dayWheel.setAlphaGradient(alphaGradient);
    }

    public void setItemsVisible(int itemsVisibleCount) {
        yearWheel.setItemsVisibleCount(itemsVisibleCount);
        monthWheel.setItemsVisibleCount(itemsVisibleCount);
        dayWheel.setItemsVisibleCount(itemsVisibleCount);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        yearWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        monthWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        dayWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorCenter(int centerTextColor) {
        yearWheel.setTextColorCenter(centerTextColor);
        monthWheel.setTextColorCenter(centerTextColor);
        dayWheel.setTextColorCenter(centerTextColor);
    }

    public void setTextColorOut(int outTextColor) {
        yearWheel.setTextColorOut(outTextColor);
        monthWheel.setTextColorOut(outTextColor);
        dayWheel.setTextColorOut(outTextColor);
    }

    public void setTextSize(float textSize) {
        yearWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        dayWheel.setTextSize(textSize);
    }

    public void setToToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH); // From 0 to 11
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // updateWheels takes the month zero-based, so Calendar's value is passed on unchanged.
        updateWheels(year, month, day);
    }

    /**
     * The month is zero-based, as in Calendar: setDate(2024, 1, 29) selects 29 February 2024.
     */
    public void setDate(int year, int month, int day) {
        updateWheels(year, month, day);
    }

    public Date getDate() {
        // Parsing ignores the field widths of the pattern, so unpadded text from getTime, such as
        // 2024-3-5, is still read.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails, the stack trace is printed and null is returned, so callers must
        // handle null.
        return null;
    }

    /**
     * Turns the wheel rows back into unpadded year-month-day text. Each row is an offset from the
     * first value of its adapter, and that first value depends on which range updateWheels or a
     * listener installed.
     */
    public String getTime() {
        StringBuilder sb = new StringBuilder();
        // The month adapter starts at minMonth only in minYear; in every other year it starts at
        // 1.
        if (selectedYear == minYear) {
            // Row 0 is minMonth, the only month whose day adapter starts at minDay. Example: with
            // minYear 2020, minMonth 3 and minDay 10, rows 0, 0 and 2 give 2020-3-12.
            if (monthWheel.getCurrentItem() + minMonth == minMonth) {
                sb.append(yearWheel.getCurrentItem() + minYear).append("-")
                        .append(monthWheel.getCurrentItem() + minMonth).append("-")
                        .append(dayWheel.getCurrentItem() + minDay);
            } else {
                // Later months of minYear start their day wheel at 1.
                sb.append(yearWheel.getCurrentItem() + minYear).append("-")
                        .append(monthWheel.getCurrentItem() + minMonth).append("-")
                        .append(1 + dayWheel.getCurrentItem());
            }
        } else {
            // Outside minYear, both the month and the day adapters start at 1; in maxYear only
            // their upper ends are cut.
            sb.append(yearWheel.getCurrentItem() + minYear).append("-")
                    .append(1 + monthWheel.getCurrentItem()).append("-")
                    .append(1 + dayWheel.getCurrentItem());
        }
        return sb.toString();
    }

    /**
     * Rebuilds all three adapters for the year, the zero-based month and the day, then installs
     * the listeners that keep later scrolling within the bounds.
     */
    private void updateWheels(int year, int month, int day) {

        // These are the months with 31 days and with 30 days, kept as strings and matched against
        // String.valueOf of the month number; any other month is handled as February.
        String[] monthAliquot = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] monthRemainder = new String[]{"4", "6", "9", "11"};
        List<String> monthAliquotList = Arrays.asList(monthAliquot);
        List<String> monthRemainderList = Arrays.asList(monthRemainder);

        // Stored first, so getTime and the listeners see the year that is being shown.
        selectedYear = year;

        yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        // The row is the offset from minYear: 2024 with minYear 1900 is row 124.
        yearWheel.setCurrentItem(year - minYear);
        yearWheel.setGravity(gravity);

        // if minYear and maxYear is equal,no need to remove last month or the  other.
        if (minYear == maxYear) {
            monthWheel.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
            // The month is zero-based, so month + 1 - minMonth is the row: March (2) with minMonth
            // 3 is row 0.
            monthWheel.setCurrentItem(month + 1 - minMonth);
        } else {
            if (year == minYear) {
                // In the first year, only months from minMonth onward are offered.
                monthWheel.setAdapter(new NumericWheelAdapter(minMonth, 12));
                monthWheel.setCurrentItem(month + 1 - minMonth);
            } else if (year == maxYear) {
                monthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth));
                // In the last year the months run from 1 to maxMonth, so the zero-based month is
                // already the row.
                monthWheel.setCurrentItem(month);
            } else {
                monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
                monthWheel.setCurrentItem(month);
            }
        }
        monthWheel.setGravity(gravity);

        //calculate days of February
        boolean leapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        // if the minYear and maxYear and minMonth and maxMonth is equal,no need to remove min-field day and max-field day .
        if (minYear == maxYear && minMonth == maxMonth) {
            // When the year and month are the same, days run from minDay to maxDay, with maxDay
            // lowered to the month's length. The lowered value is written to the maxDay field, so
            // it stays for later calls.
            if (monthAliquotList.contains(String.valueOf(month + 1))) {
                if (maxDay > 31) {
                    maxDay = 31;
                }
                dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            } else if (monthRemainderList.contains(String.valueOf(month + 1))) {
                if (maxDay > 30) {
                    maxDay = 30;
                }
                dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            } else {
                // A year is a leap year when it divides by 4 but not by 100, or divides by 400:
                // 2000 gives 29 days and 1900 gives 28.
                if (leapYear) {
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
            // The row is the offset from minDay.
            dayWheel.setCurrentItem(day - minDay);
        } else {
            // Only the first month of minYear starts at minDay, and its upper end is the full
            // length of the month.
            if (year == minYear && month + 1 == minMonth) {
                //if minimum date is selected,minimum day are removed
                if (monthAliquotList.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(minDay, 31));
                } else if (monthRemainderList.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(minDay, 30));
                } else {
                    //calculate the days of Feb
                    dayWheel.setAdapter(new NumericWheelAdapter(minDay, leapYear ? 29 : 28));
                }
                dayWheel.setCurrentItem(day - minDay);
            } else if (year == maxYear && month + 1 == maxMonth) {
                //if maximum date is selected maximum day are removed
                if (monthAliquotList.contains(String.valueOf(month + 1))) {
                    // In the last month of maxYear, maxDay is capped the same way and the field
                    // keeps the cap.
                    if (maxDay > 31) {
                        maxDay = 31;
                    }
                    dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else if (monthRemainderList.contains(String.valueOf(month + 1))) {
                    if (maxDay > 30) {
                        maxDay = 30;
                    }
                    dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else {
                    if (leapYear) {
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
                // This day adapter starts at 1, so day - 1 is the row.
                dayWheel.setCurrentItem(day - 1);
            } else {
                // Any other month offers its full length.
                if (monthAliquotList.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (monthRemainderList.contains(String.valueOf(month + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, leapYear ? 29 : 28));
                }
                dayWheel.setCurrentItem(day - 1);
            }
        }
        dayWheel.setGravity(gravity);

        // A fresh year listener is registered on each updateWheels call, and it captures the two
        // month lists built above.
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The local selectedYear shadows the field, and the next line copies it into the
                // field so that getTime and the month listener follow the new year.
                int selectedYear = index + minYear;
                MyTimePickerView.this.selectedYear = selectedYear;
                // This row comes from the previous month adapter and is clamped below if the new
                // adapter is shorter.
                int selectedMonth = monthWheel.getCurrentItem();
                if (minYear == maxYear) {
                    monthWheel.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));

                    // Example: row 7 (August in a 1..12 adapter) moving into minYear with minMonth
                    // 10 meets a 3-row adapter, so the row becomes 2, which is month 12.
                    if (selectedMonth > monthWheel.getAdapter().getItemsCount() - 1) {
                        selectedMonth = monthWheel.getAdapter().getItemsCount() - 1;
                        monthWheel.setCurrentItem(selectedMonth);
                    }
                    // The row plus the first value of the adapter gives the month number.
                    selectedMonth = selectedMonth + minMonth;
                    if (minMonth == maxMonth) {
                        // minDay applies only to minMonth and maxDay only to maxMonth; otherwise
                        // the bound is 31, which updateDayWheel lowers to the month's length.
                        updateDayWheel(selectedYear, selectedMonth, minDay, maxDay,
                                monthAliquotList, monthRemainderList);
                    } else if (selectedMonth == minMonth) {
                        updateDayWheel(selectedYear, selectedMonth, minDay, 31,
                                monthAliquotList, monthRemainderList);
                    } else if (selectedMonth == maxMonth) {
                        updateDayWheel(selectedYear, selectedMonth, 1, maxDay,
                                monthAliquotList, monthRemainderList);
                    } else {
                        updateDayWheel(selectedYear, selectedMonth, 1, 31,
                                monthAliquotList, monthRemainderList);
                    }
                } else if (selectedYear == minYear) {
                    monthWheel.setAdapter(new NumericWheelAdapter(minMonth, 12));

                    if (selectedMonth > monthWheel.getAdapter().getItemsCount() - 1) {
                        selectedMonth = monthWheel.getAdapter().getItemsCount() - 1;
                        monthWheel.setCurrentItem(selectedMonth);
                    }
                    selectedMonth = selectedMonth + minMonth;
                    if (selectedMonth == minMonth) {
                        updateDayWheel(selectedYear, selectedMonth, minDay, 31, monthAliquotList, monthRemainderList);
                    } else {
                        updateDayWheel(selectedYear, selectedMonth, 1, 31, monthAliquotList, monthRemainderList);
                    }
                } else if (selectedYear == maxYear) {
                    monthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth));

                    if (selectedMonth > monthWheel.getAdapter().getItemsCount() - 1) {
                        selectedMonth = monthWheel.getAdapter().getItemsCount() - 1;
                        monthWheel.setCurrentItem(selectedMonth);
                    }
                    selectedMonth = selectedMonth + 1;
                    if (selectedMonth == maxMonth) {
                        updateDayWheel(selectedYear, selectedMonth, 1, maxDay, monthAliquotList, monthRemainderList);
                    } else {
                        updateDayWheel(selectedYear, selectedMonth, 1, 31, monthAliquotList, monthRemainderList);
                    }
                } else {
                    // A middle year offers all 12 months. No month adapter has more than 12 rows,
                    // so the current row always fits and needs no clamp.
                    monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
                    updateDayWheel(selectedYear, 1 + monthWheel.getCurrentItem(), 1, 31,
                            monthAliquotList, monthRemainderList);
                }
            }
        });
        // The month listener reads the year from the selectedYear field, so it relies on
        // updateWheels or the year listener having set that field.
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Rows map to months starting at 1, unless the adapter starts at minMonth; that
                // case adds minMonth - 1 below.
                int selectMonth = index + 1;
                if (minYear == maxYear) {
                    selectMonth = selectMonth + minMonth - 1;
                    if (minMonth == maxMonth) {
                        updateDayWheel(selectedYear, selectMonth, minDay, maxDay,
                                monthAliquotList, monthRemainderList);
                    } else if (minMonth == selectMonth) {
                        updateDayWheel(selectedYear, selectMonth, minDay, 31,
                                monthAliquotList, monthRemainderList);
                    } else if (maxMonth == selectMonth) {
                        updateDayWheel(selectedYear, selectMonth, 1, maxDay,
                                monthAliquotList, monthRemainderList);
                    } else {
                        updateDayWheel(selectedYear, selectMonth, 1, 31,
                                monthAliquotList, monthRemainderList);
                    }
                } else if (selectedYear == minYear) {
                    selectMonth = selectMonth + minMonth - 1;
                    if (selectMonth == minMonth) {
                        updateDayWheel(selectedYear, selectMonth, minDay, 31,
                                monthAliquotList, monthRemainderList);

                    } else {
                        updateDayWheel(selectedYear, selectMonth, 1, 31,
                                monthAliquotList, monthRemainderList);
                    }
                } else if (selectedYear == maxYear) {
                    // In maxYear the adapter starts at 1, so getCurrentItem() + 1 is the same
                    // month as selectMonth.
                    if (selectMonth == maxMonth) {
                        updateDayWheel(selectedYear, monthWheel.getCurrentItem() + 1, 1, maxDay,
                                monthAliquotList, monthRemainderList);
                    } else {
                        updateDayWheel(selectedYear, monthWheel.getCurrentItem() + 1, 1, 31,
                                monthAliquotList, monthRemainderList);
                    }
                } else {
                    updateDayWheel(selectedYear, selectMonth, 1, 31,
                            monthAliquotList, monthRemainderList);
                }
            }
        });
    }

    /**
     * Rebuilds the day adapter from minDay up to maxDay, lowering maxDay to the length of
     * selectedMonth (1 to 12) in selectedYear, and keeps the day row unless that row no longer
     * exists. The parameters shadow the fields, so the caps here leave the maxDay field unchanged.
     */
    private void updateDayWheel(int selectedYear, int selectedMonth, int minDay, int maxDay,
                                List<String> monthAliquotList,
                                List<String> monthRemainderList) {
        // The row is read before the adapter is replaced, so it can be carried over to the new
        // one.
        int selectedDay = dayWheel.getCurrentItem();
        //calculate days of February
        boolean leapYear = selectedYear % 4 == 0 && selectedYear % 100 != 0 || selectedYear % 400 == 0;
        // selectedMonth is a month number, not a zero-based one; any value outside both lists is
        // handled as February.
        if (monthAliquotList.contains(String.valueOf(selectedMonth))) {
            if (maxDay > 31) {
                maxDay = 31;
            }
            dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
        } else if (monthRemainderList.contains(String.valueOf(selectedMonth))) {
            if (maxDay > 30) {
                maxDay = 30;
            }
            dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
        } else {
            if (leapYear) {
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
        // Only shrinking is handled. Jan 31 (row 30) moving to February 2023 meets 28 rows, so the
        // row becomes 27, which is day 28. The row is kept rather than the day value, so row 4
        // shows day 5 from a start of 1 but day 14 from a minDay of 10.
        if (selectedDay > dayWheel.getAdapter().getItemsCount() - 1) {
            selectedDay = dayWheel.getAdapter().getItemsCount() - 1;
            dayWheel.setCurrentItem(selectedDay);
        }
    }

}
