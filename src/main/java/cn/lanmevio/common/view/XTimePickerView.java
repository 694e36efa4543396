/*
 * A dialog anchored to the bottom of the screen lets the user pick a date and time on six numeric
 * wheels (year, month, day, hour, minute, second) and returns the choice as a Date. The
 * constructor inflates the layout, applies the default styling and seeds the wheels from the
 * current clock. setSolar builds each wheel's range within the start and end bounds. Its year and
 * month listeners then rebuild the month and day ranges as the user scrolls, passing through
 * setReDay. currentYear is state shared by those listeners and getTime. Pressing OK turns the
 * wheel positions into a text timestamp with getTime, parses it and hands the Date to the
 * registered listener.
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.R;

import com.contrarywind.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XTimePickerView extends Dialog implements View.OnClickListener {

    /**
     * Upper bounds that initialise endYear, endMonth and endDay. The year wheel runs to endYear
     * inclusive, so with these defaults and the start year below it holds 1900 to 2100, which is
     * 201 entries.
     */
    private static final int DEFAULT_END_YEAR = 2100;
    private static final int DEFAULT_END_MONTH = 12;
    private static final int DEFAULT_END_DAY = 31;

    /**
     * Lower bounds that initialise the start fields. A year's item index on the year wheel is the
     * year minus startYear, so 2024 sits at index 124 under these defaults.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_START_MONTH = 1;
    private static final int DEFAULT_START_DAY = 1;

    private AppCompatTextView mTVTimePickerViewCancel;
    private AppCompatTextView mTVTimePickerTitle;
    private AppCompatTextView mTVTimePickerViewOk;
    private WheelView mVTimePickerViewYear;
    private WheelView mVTimePickerViewMonth;
    private WheelView mVTimePickerViewDay;
    private WheelView mVTimePickerViewHour;
    private WheelView mVTimePickerViewMinute;
    private WheelView mVTimePickerViewSecond;

    /**
     * config reads this once and applies it to all six wheels. Changing the field after
     * construction has no visible effect until setTextSize is called again.
     */
    public int textSizeContent = 16;//显示的文字
    /**
     * Range fields read by setSolar, its listeners and getTime. setSolar may lower endDay in place
     * to fit the length of the displayed month, so endDay can differ from its default after
     * construction.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int startMonth = DEFAULT_START_MONTH;
    private int endMonth = DEFAULT_END_MONTH;
    private int startDay = DEFAULT_START_DAY;
    private int endDay = DEFAULT_END_DAY;

    /**
     * Kept for inflating the layout, resolving colours and loading the fallback label strings.
     */
    private Context mContext;
    /**
     * Year currently shown on the year wheel. setSolar and the year listener write it. The month
     * listener and getTime read it to decide whether month and day indexes are offset by
     * startMonth and startDay or by 1.
     */
    private int currentYear;
    /**
     * Receives the parsed Date when OK is pressed. While it is null, OK does nothing and the
     * dialog stays open.
     */
    private OnTimeSelectListener mOnTimeSelectListener;//回调接口

    /**
     * Text gravity given to every wheel inside setSolar. Changing the field afterwards does not
     * reapply it to wheels that are already built.
     */
    private int gravity = Gravity.CENTER;

    /**
     * initView must run before config, because every setter called by config dereferences the
     * wheel fields that initView assigns.
     */
    public XTimePickerView(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.mContext = context;
        initView();
        config();
    }

    private void initView() {
        // The decor padding is removed and the window is set to full width, content height and
        // bottom gravity. Together these make the dialog appear as a sheet across the bottom edge,
        // entering with the given animation style.
        Window window = getWindow();
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setGravity(Gravity.BOTTOM);

        // The layout is inflated with no parent, so its root's XML layout parameters are not
        // resolved against a parent before setContentView attaches it.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.view_x_time_picker, null, false);
        mTVTimePickerViewCancel = contentView.findViewById(R.id.tv_time_picker_view_cancel);
        mTVTimePickerTitle = contentView.findViewById(R.id.tv_time_picker_title);
        mTVTimePickerViewOk = contentView.findViewById(R.id.tv_time_picker_view_ok);
        mVTimePickerViewYear = contentView.findViewById(R.id.v_time_picker_view_year);
        mVTimePickerViewMonth = contentView.findViewById(R.id.v_time_picker_view_month);
        mVTimePickerViewDay = contentView.findViewById(R.id.v_time_picker_view_day);
        mVTimePickerViewHour = contentView.findViewById(R.id.v_time_picker_view_hour);
        mVTimePickerViewMinute = contentView.findViewById(R.id.v_time_picker_view_minute);
        mVTimePickerViewSecond = contentView.findViewById(R.id.v_time_picker_view_second);

        // Both buttons share this dialog as their listener; onClick tells them apart by view id.
        mTVTimePickerViewCancel.setOnClickListener(this);
        mTVTimePickerViewOk.setOnClickListener(this);

        setContentView(contentView);
    }

    private void config() {
        // Default appearance: seven visible rows, double line spacing, a dark selected colour, a
        // grey colour for the other rows, an alpha fade and a transparent divider.
        setItemsVisible(7);
        setLineSpacingMultiplier(2.0F);
        setTextColorCenter(ContextCompat.getColor(mContext, R.color.common_c333333));//设置选中项文字颜色
        setTextColorOut(ContextCompat.getColor(mContext, R.color.common_999999));//设置非选中项的文字颜色
        setAlphaGradient(true);//设置字体的渐变
        setDividerColor(ContextCompat.getColor(mContext, R.color.common_00000000));//设置分割线的颜色
        // Cyclic wheels wrap from their last item back to the first, so scrolling past December
        // reaches January again.
        setCyclic(true); // 循环与否
        // Besides selecting the current time, this call installs the adapters and the year and
        // month listeners. Without it the wheels would have no data.
        setTime();

        // Runs after setTime, so the size applies to wheels that already have adapters.
        setTextSize(textSizeContent);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        // Like the other public style setters that follow, this applies one value to all six
        // wheels in the same way. There is no per-wheel variant.
        mVTimePickerViewYear.setCyclic(cyclic);
        mVTimePickerViewMonth.setCyclic(cyclic);
        mVTimePickerViewDay.setCyclic(cyclic);
        mVTimePickerViewHour.setCyclic(cyclic);
        mVTimePickerViewMinute.setCyclic(cyclic);
        mVTimePickerViewSecond.setCyclic(cyclic);
    }

    /**
     * 设置分割线的颜色
     */
    public void setDividerColor(int dividerColor) {
        mVTimePickerViewYear.setDividerColor(dividerColor);
        mVTimePickerViewMonth.setDividerColor(dividerColor);
        mVTimePickerViewDay.setDividerColor(dividerColor);
        mVTimePickerViewHour.setDividerColor(dividerColor);
        mVTimePickerViewMinute.setDividerColor(dividerColor);
        mVTimePickerViewSecond.setDividerColor(dividerColor);
    }

    /**
     * 设置选中项文字颜色
     */
    public void setTextColorCenter(int textColorCenter) {
        mVTimePickerViewYear.setTextColorCenter(textColorCenter);
        mVTimePickerViewMonth.setTextColorCenter(textColorCenter);
        mVTimePickerViewDay.setTextColorCenter(textColorCenter);
        mVTimePickerViewHour.setTextColorCenter(textColorCenter);
        mVTimePickerViewMinute.setTextColorCenter(textColorCenter);
        mVTimePickerViewSecond.setTextColorCenter(textColorCenter);
    }

    /**
     * 设置非选中项的文字颜色
     */
    public void setTextColorOut(int textColorOut) {
        mVTimePickerViewYear.setTextColorOut(textColorOut);
        mVTimePickerViewMonth.setTextColorOut(textColorOut);
        mVTimePickerViewDay.setTextColorOut(textColorOut);
        mVTimePickerViewHour.setTextColorOut(textColorOut);
        mVTimePickerViewMinute.setTextColorOut(textColorOut);
        mVTimePickerViewSecond.setTextColorOut(textColorOut);
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(float textSize) {
        mVTimePickerViewYear.setTextSize(textSize);
        mVTimePickerViewMonth.setTextSize(textSize);
        mVTimePickerViewDay.setTextSize(textSize);
        mVTimePickerViewHour.setTextSize(textSize);
        mVTimePickerViewMinute.setTextSize(textSize);
        mVTimePickerViewSecond.setTextSize(textSize);
    }

    /**
     * 设置间距倍数
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mVTimePickerViewYear.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerViewMonth.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerViewDay.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerViewHour.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerViewMinute.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerViewSecond.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * 设置第一项和最后一项的透明度渐变
     */
    public void setAlphaGradient(boolean alphaGradient) {
        mVTimePickerViewYear.setAlphaGradient(alphaGradient);
        mVTimePickerViewMonth.setAlphaGradient(alphaGradient);
        mVTimePickerViewDay.setAlphaGradient(alphaGradient);
        mVTimePickerViewHour.setAlphaGradient(alphaGradient);
        mVTimePickerViewMinute.setAlphaGradient(alphaGradient);
        mVTimePickerViewSecond.setAlphaGradient(alphaGradient);
    }

    /**
     * 设置显示条目的个数
     */
    public void setItemsVisible(int itemsVisibleCount) {
        // The number of rows drawn on each wheel, including the selected row in the middle. config
        // passes 7.
        mVTimePickerViewYear.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerViewMonth.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerViewDay.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerViewHour.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerViewMinute.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerViewSecond.setItemsVisibleCount(itemsVisibleCount);
    }

    /**
     * Sets the unit suffix drawn next to each wheel's values. Each argument is independent, so
     * callers may override some labels and leave the others at their defaults.
     */
    public void setLabels(String label_year, String label_month, String label_day,
                          String label_hours, String label_minutes, String label_seconds) {
        // A null label falls back to the matching string resource, so passing all nulls gives the
        // localized default suffixes.
        if (label_year != null) {
            mVTimePickerViewYear.setLabel(label_year);
        } else {
            mVTimePickerViewYear.setLabel(mContext.getString(R.string.common_label_year));
        }

        if (label_month != null) {
            mVTimePickerViewMonth.setLabel(label_month);
        } else {
            mVTimePickerViewMonth.setLabel(mContext.getString(R.string.common_label_month));
        }

        if (label_day != null) {
            mVTimePickerViewDay.setLabel(label_day);
        } else {
            mVTimePickerViewDay.setLabel(mContext.getString(R.string.common_label_day));
        }

        if (label_hours != null) {
            mVTimePickerViewHour.setLabel(label_hours);
        } else {
            mVTimePickerViewHour.setLabel(mContext.getString(R.string.common_label_hour));
        }

        if (label_minutes != null) {
            mVTimePickerViewMinute.setLabel(label_minutes);
        } else {
            mVTimePickerViewMinute.setLabel(mContext.getString(R.string.common_label_minute));
        }

        if (label_seconds != null) {
            mVTimePickerViewSecond.setLabel(label_seconds);
        } else {
            mVTimePickerViewSecond.setLabel(mContext.getString(R.string.common_label_second));
        }
    }

    /**
     * 设置每月的天数
     */
    private void setReDay(int y, int m, int s_d, int e_d, List<String> l_big, List<String> l_little) {
        //原有的日期
        int last_day = mVTimePickerViewDay.getCurrentItem();
        // Rebuilds the day wheel for month m of year y with the range s_d to min(e_d, month
        // length). The month is matched as a string against the 31-day and 30-day lists; any other
        // month is treated as February under the Gregorian leap rule. For example, m=4 with e_d=31
        // gives 1..30, and m=2 in 2023 gives 1..28.
        if (l_big.contains(String.valueOf(m))) {
            int max_day = e_d > 31 ? 31 : e_d;
            mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(s_d, max_day));
        } else if (l_little.contains(String.valueOf(m))) {
            int max_day = e_d > 30 ? 30 : e_d;
            mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(s_d, max_day));
        } else {
            // Leap year when divisible by 4 but not by 100, or divisible by 400: 2024 and 2000 are
            // leap years, while 1900 is not.
            if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) {
                int max_day = e_d > 29 ? 29 : e_d;
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(s_d, max_day));
            } else {
                int max_day = e_d > 28 ? 28 : e_d;
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(s_d, max_day));
            }
        }
        //判断切换时日期是否溢出
        if (last_day > mVTimePickerViewDay.getAdapter().getItemsCount() - 1) {
            // The previous day index is kept while it still fits; otherwise it moves to the last
            // item. For example, the 31st (index 30) followed by a switch to April (30 items)
            // becomes index 29, the 30th. The index is what is preserved, not the day value.
            last_day = mVTimePickerViewDay.getAdapter().getItemsCount() - 1;
            mVTimePickerViewDay.setCurrentItem(last_day);
        }
    }

    /**
     * 公历
     */
    private void setSolar(int year, int month, int day, int h, int m, int s) {
        // The month argument here is zero-based as Calendar.MONTH supplies it, which is why the
        // day logic compares month + 1. Months are kept as strings so they can be matched with
        // String.valueOf.
        final String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        final String[] months_little = {"4", "6", "9", "11"};

        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);

        // Seeded before the listeners are installed, so the first month scroll already sees the
        // correct year.
        currentYear = year;
        // 年
        mVTimePickerViewYear.setAdapter(new NumericWheelAdapter(startYear, endYear));// 设置"年"的显示数据
        // Converts a year value to an item index. With startYear 1900, 2024 becomes index 124.
        mVTimePickerViewYear.setCurrentItem(year - startYear);// 初始化时显示的数据
        mVTimePickerViewYear.setGravity(gravity);
        // 月
        if (startYear == endYear) {//开始年等于终止年
            // When the whole range lies in a single year, the month wheel holds only
            // startMonth..endMonth, and the index is the month number minus startMonth. For
            // example, with startMonth 3 and a zero-based month of 4 (May), the index is 2.
            mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(startMonth, endMonth));//只显示起始月到终止月的月份
            mVTimePickerViewMonth.setCurrentItem(month + 1 - startMonth);
        } else if (year == startYear) {
            mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(startMonth, 12));
            mVTimePickerViewMonth.setCurrentItem(month + 1 - startMonth);
        } else if (year == endYear) {
            mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(1, endMonth));
            // The month wheel starts at 1 in this branch and the next one, so the zero-based
            // Calendar month is already the item index.
            mVTimePickerViewMonth.setCurrentItem(month);
        } else {
            mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(1, 12));
            mVTimePickerViewMonth.setCurrentItem(month);
        }
        mVTimePickerViewMonth.setGravity(gravity);

        //添加"日"
        boolean leapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        // The day range depends on whether the displayed month is a boundary month. The first case
        // is a range of one month, then the start month, then the end month, and any other month
        // uses the full range. In the cases that use endDay, the field itself is clamped to the
        // month's length.
        if (startYear == endYear && startMonth == endMonth) {//开始年等于终止年，开始月等于终止月
            if (list_big.contains(String.valueOf(month + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));//31天
            } else if (list_little.contains(String.valueOf(month + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));//30天
            } else {
                if (leapYear) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));//闰年2月29天
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));//平年2月28天
                }
            }
            // Subtracting startDay is needed because this day wheel's first item is startDay
            // rather than 1.
            mVTimePickerViewDay.setCurrentItem(day - startDay);

        } else if (year == startYear && month + 1 == startMonth) {//起始日期的月份控制
            if (list_big.contains(String.valueOf(month + 1))) {
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, 31));
            } else if (list_little.contains(String.valueOf(month + 1))) {
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, 30));
            } else {
                if (leapYear) {
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, 29));
                } else {
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, 28));
                }
            }
            mVTimePickerViewDay.setCurrentItem(day - startDay);
        } else if (year == endYear && month + 1 == endMonth) {//终止日期的月份控制
            if (list_big.contains(String.valueOf(month + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(1, endDay));//31天
            } else if (list_little.contains(String.valueOf(month + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(1, endDay));//30天
            } else {
                if (leapYear) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(1, endDay));//闰年2月29天
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(1, endDay));//平年2月28天
                }
            }
            // The end-month wheel starts at day 1, so the index is the day minus one; for example,
            // the 15th is index 14.
            mVTimePickerViewDay.setCurrentItem(day - 1);
        } else {
            if (list_big.contains(String.valueOf(month + 1))) {
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (list_little.contains(String.valueOf(month + 1))) {
                mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if (leapYear) {
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, 29));
                } else {
                    mVTimePickerViewDay.setAdapter(new NumericWheelAdapter(startDay, 28));
                }
            }
            mVTimePickerViewDay.setCurrentItem(day - 1);
        }
        mVTimePickerViewDay.setGravity(gravity);
        //添加时
        mVTimePickerViewHour.setAdapter(new NumericWheelAdapter(0, 23));//设置"时"的显示数据
        // The hour wheel holds 0..23 and the minute and second wheels hold 0..59, so each index
        // equals its value, and the Calendar fields can be used directly.
        mVTimePickerViewHour.setCurrentItem(h);//初始化时显示的数据
        mVTimePickerViewHour.setGravity(gravity);
        //添加"分"
        mVTimePickerViewMinute.setAdapter(new NumericWheelAdapter(0, 59));
        mVTimePickerViewMinute.setCurrentItem(m);
        mVTimePickerViewMinute.setGravity(gravity);
        //添加"秒"
        mVTimePickerViewSecond.setAdapter(new NumericWheelAdapter(0, 59));
        mVTimePickerViewSecond.setCurrentItem(s);
        mVTimePickerViewSecond.setGravity(gravity);
        // 设置监听
        mVTimePickerViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            // Year listener: index plus startYear gives the selected year, which is stored in
            // currentYear. It then rebuilds the month adapter for the bounds that apply to that
            // year and clamps the previous month index. Last, it rebuilds the day wheel through
            // setReDay, using startDay or endDay only in the boundary months.
            @Override
            public void onItemSelected(int index) {
                int year_num = index + startYear;
                currentYear = year_num;
                int currentMonthItem = mVTimePickerViewMonth.getCurrentItem();//记录上一次的item位置
                if (startYear == endYear) {//开始的年等于结束的年
                    //重新设置月份
                    mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
                    if (currentMonthItem > mVTimePickerViewMonth.getAdapter().getItemsCount() - 1) {
                        currentMonthItem = mVTimePickerViewMonth.getAdapter().getItemsCount() - 1;
                        mVTimePickerViewMonth.setCurrentItem(currentMonthItem);
                    }
                    // The month wheel starts at startMonth here, so the month number is the index
                    // plus startMonth. For example, index 2 with startMonth 3 gives 5.
                    int monthNum = currentMonthItem + startMonth;
                    if (startMonth == endMonth) {//开始的月等于终止的月
                        setReDay(year_num, monthNum, startDay, endDay, list_big, list_little);
                    } else if (monthNum == startMonth) {
                        //重新设置日
                        setReDay(year_num, monthNum, startDay, 31, list_big, list_little);
                    } else if (monthNum == endMonth) {
                        setReDay(year_num, monthNum, 1, endDay, list_big, list_little);
                    } else {
                        setReDay(year_num, monthNum, 1, 31, list_big, list_little);
                    }
                } else if (year_num == startYear) {
                    //重新设置月份
                    mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(startMonth, 12));
                    if (currentMonthItem > mVTimePickerViewMonth.getAdapter().getItemsCount() - 1) {
                        currentMonthItem = mVTimePickerViewMonth.getAdapter().getItemsCount() - 1;
                        mVTimePickerViewMonth.setCurrentItem(currentMonthItem);
                    }
                    int month_num = currentMonthItem + startMonth;
                    if (month_num == startMonth) {
                        //重新设置日
                        setReDay(year_num, month_num, startDay, 31, list_big, list_little);
                    } else {
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else if (year_num == endYear) {
                    //重新设置月份
                    mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(1, endMonth));
                    if (currentMonthItem > mVTimePickerViewMonth.getAdapter().getItemsCount() - 1) {
                        currentMonthItem = mVTimePickerViewMonth.getAdapter().getItemsCount() - 1;
                        mVTimePickerViewMonth.setCurrentItem(currentMonthItem);
                    }
                    int month_num = currentMonthItem + 1;
                    if (month_num == endMonth) {
                        setReDay(year_num, month_num, 1, endDay, list_big, list_little);
                    } else {
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else {
                    mVTimePickerViewMonth.setAdapter(new NumericWheelAdapter(1, 12));
                    // In a middle year the month wheel is 1..12, so index plus one is the month
                    // number. setReDay then clamps the day for the new year, so moving from 29
                    // February 2024 to 2023 lands on the 28th.
                    setReDay(year_num, mVTimePickerViewMonth.getCurrentItem() + 1, 1, 31, list_big, list_little);
                }
            }
        });

        // Month listener: it rebuilds only the day wheel and uses currentYear as left by the year
        // listener or by setSolar. Where the month wheel starts at startMonth, the month number is
        // index + startMonth, written as month_num + startMonth - 1.
        mVTimePickerViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                int month_num = index + 1;
                //判断大小月及是否闰年,用来确定"日"的数据
                if (startYear == endYear) {
                    //重新设置日
                    int monthNum = month_num + startMonth - 1;
                    // When the range lies in a single year, the day range depends only on whether
                    // the chosen month is startMonth, endMonth, both or neither.
                    if (startMonth == endMonth) {
                        setReDay(currentYear, monthNum, startDay, endDay, list_big, list_little);
                    } else if (startMonth == monthNum) {
                        setReDay(currentYear, monthNum, startDay, 31, list_big, list_little);
                    } else if (endMonth == monthNum) {
                        setReDay(currentYear, monthNum, 1, endDay, list_big, list_little);
                    } else {
                        setReDay(currentYear, monthNum, 1, 31, list_big, list_little);
                    }
                } else if (currentYear == startYear) {
                    int monthNum = month_num + startMonth - 1;
                    if (monthNum == startMonth) {
                        setReDay(currentYear, monthNum, startDay, 31, list_big, list_little);
                    } else {
                        setReDay(currentYear, monthNum, 1, 31, list_big, list_little);
                    }
                } else if (currentYear == endYear) {
                    if (month_num == endMonth) {
                        setReDay(currentYear, mVTimePickerViewMonth.getCurrentItem() + 1, 1, endDay, list_big, list_little);
                    } else {
                        setReDay(currentYear, mVTimePickerViewMonth.getCurrentItem() + 1, 1, 31, list_big, list_little);
                    }
                } else {
                    setReDay(currentYear, month_num, 1, 31, list_big, list_little);
                }
            }
        });
    }

    /**
     * 以当前时间初始化选择器
     */
    private void setTime() {
        // Reads the device clock through Calendar in the default time zone. The zero-based month
        // goes to setSolar unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        setSolar(year, month, day, hour, minute, second);
    }

    /**
     * 获取选择的时间，格式为 年-月-日 时:分:秒
     *
     * @return 选择的时间
     */
    public String getTime() {
        // Converts each wheel index back to a value with the offset its adapter was built with. In
        // the start year the month is offset by startMonth, and in the start year's first month
        // the day is offset by startDay; everything else is offset by 1. The result is not
        // zero-padded, for example "2024-3-5 9:7:0".
        StringBuilder sb = new StringBuilder();
        if (currentYear == startYear) {
            // This condition holds exactly when the month index is 0, which is the first month on
            // the start year's wheel.
            if (mVTimePickerViewMonth.getCurrentItem() + startMonth == startMonth) {
                sb.append((mVTimePickerViewYear.getCurrentItem() + startYear)).append("-")
                        .append((mVTimePickerViewMonth.getCurrentItem() + startMonth)).append("-")
                        .append((mVTimePickerViewDay.getCurrentItem() + startDay)).append(" ")
                        .append(mVTimePickerViewHour.getCurrentItem()).append(":")
                        .append((mVTimePickerViewMinute.getCurrentItem())).append(":")
                        .append((mVTimePickerViewSecond.getCurrentItem()));
            } else {
                sb.append((mVTimePickerViewYear.getCurrentItem() + startYear)).append("-")
                        .append((mVTimePickerViewMonth.getCurrentItem() + startMonth)).append("-")
                        .append((mVTimePickerViewDay.getCurrentItem() + 1)).append(" ")
                        .append(mVTimePickerViewHour.getCurrentItem()).append(":")
                        .append((mVTimePickerViewMinute.getCurrentItem())).append(":")
                        .append((mVTimePickerViewSecond.getCurrentItem()));
            }
        } else {
            sb.append((mVTimePickerViewYear.getCurrentItem() + startYear)).append("-")
                    .append((mVTimePickerViewMonth.getCurrentItem() + 1)).append("-")
                    .append((mVTimePickerViewDay.getCurrentItem() + 1)).append(" ")
                    .append(mVTimePickerViewHour.getCurrentItem()).append(":")
                    .append((mVTimePickerViewMinute.getCurrentItem())).append(":")
                    .append((mVTimePickerViewSecond.getCurrentItem()));
        }

        return sb.toString();
    }

    public void setTitleText(String title) {
        // Sets the text shown between the cancel and OK buttons.
        mTVTimePickerTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses and never calls the listener.
        int id = view.getId();
        if (id == R.id.tv_time_picker_view_cancel) {
            dismiss();
        } else if (id == R.id.tv_time_picker_view_ok) {
            // Returning here skips the dismiss below, so the dialog stays open when no listener is
            // set.
            if (mOnTimeSelectListener == null) {
                return;
            }
            //返回数据
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(getTime());
                mOnTimeSelectListener.onTimeSelect(date);
            } catch (ParseException e) {
                // A parse failure is only logged. The dialog is still dismissed below, without
                // calling the listener.
                e.printStackTrace();
            }
            dismiss();
        }
    }

    /**
     * 设置后回调接口
     */
    public interface OnTimeSelectListener {
        /**
         * Called at most once per OK press, with the parsed wheel selection.
         */
        void onTimeSelect(Date date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        // Replaces any listener set earlier. Passing null stops OK from calling back or closing
        // the dialog.
        this.mOnTimeSelectListener = listener;
    }

}
