/*
 * Shows a full-width dialog anchored to the bottom of the screen, with five scroll wheels for
 * year, month, day, hour and minute. It opens on the device's current time and reports the chosen
 * moment as a Date. Construction inflates the layout and finds the wheels, then styles them and
 * fills their adapters from the current Calendar values through setTime and setSolar. Year and
 * month wheel listeners rebuild the month and day adapters so the day range follows month length
 * and leap years, with setReDay clamping a day that no longer fits. The shared field currentYear
 * carries the selected year to the month listener and to getTime, and tapping OK turns the wheel
 * indices into text, parses it and passes the Date to the registered listener.
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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

/**
 * Both footer buttons use the dialog itself as their click listener, so onClick tells them apart
 * by view id.
 */
public class XTimePickerMinuteView
        extends Dialog
        implements View.OnClickListener
{
    /**
     * Bounds that seed the start and end fields below; with these defaults the year wheel holds
     * 201 entries, 1900 through 2100.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    private static final int DEFAULT_START_MONTH = 1;
    private static final int DEFAULT_END_MONTH = 12;
    private static final int DEFAULT_START_DAY = 1;
    private static final int DEFAULT_END_DAY = 31;

    private AppCompatTextView mTVTimePickerMinuteViewCancel;
    private AppCompatTextView mTVTimePickerMinuteTitle;
    private AppCompatTextView mTVTimePickerMinuteViewOk;
    /**
     * Each wheel shows numbers from a NumericWheelAdapter, so a wheel's current index plus that
     * adapter's lowest value gives the chosen number; the code converts both ways with offsets
     * such as startYear, startMonth or 1.
     */
    private WheelView mVTimePickerMinuteViewYear;
    private WheelView mVTimePickerMinuteViewMonth;
    private WheelView mVTimePickerMinuteViewDay;
    private WheelView mVTimePickerMinuteViewHour;
    private WheelView mVTimePickerMinuteViewMinute;

    private Context mContext;
    private OnTimeSelectListener mOnTimeSelectListener;
    /**
     * Read once, at the end of config during construction; assigning it afterwards changes nothing
     * until setTextSize is called.
     */
    public int textSizeContent = 20; // text size

    /**
     * These bounds are read by setSolar, both listeners and getTime, deciding which adapter each
     * wheel gets and which offset turns an index back into a date part.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int startMonth = DEFAULT_START_MONTH;
    private int endMonth = DEFAULT_END_MONTH;
    private int startDay = DEFAULT_START_DAY;
    /**
     * setSolar may lower endDay in place to the length of the range's last month.
     */
    private int endDay = DEFAULT_END_DAY;
    /**
     * Year last placed on the year wheel, set by setSolar and by the year listener; the month
     * listener and getTime read it because they have no other source for the year.
     */
    private int currentYear;

    /**
     * Applied to every wheel in setSolar after its adapter is set.
     */
    private int gravity = Gravity.RIGHT;

    public XTimePickerMinuteView(@NonNull Context context,
                                 int themeResId)
    {
        // initView must run before config, since config styles and fills the wheel fields that
        // initView looks up; the other order would leave them null.
        super(context, themeResId);
        mContext = context;
        initView();
        config();
    }

    /**
     * Applies the fixed look to all five wheels, loads the current time through setTime, then sets
     * the text size from textSizeContent.
     */
    private void config()
    {
        setItemsVisible(7); // 实际奇数个item
        setLineSpacingMultiplier(2f);
        setTextColorCenter(ContextCompat.getColor(mContext, R.color.common_c333333));
        setTextColorOut(ContextCompat.getColor(mContext, R.color.common_999999));
        setAlphaGradient(true);
        setDividerColor(ContextCompat.getColor(mContext, R.color.common_00000000));
        setCyclic(true);
        setTime();
        setTextSize(textSizeContent);
    }

    private void initView()
    {
        // Stretches the window to full width with content height, strips the decor padding and
        // anchors it to the bottom edge with a custom enter and exit animation.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setGravity(Gravity.BOTTOM);

        // Inflated without a parent, so the XML root's layout params are not applied; the window
        // layout set above decides the size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_x_time_picker_minute, null, false);

        mTVTimePickerMinuteViewCancel = view.findViewById(R.id.tv_time_picker_minute_view_cancel);
        mTVTimePickerMinuteTitle = view.findViewById(R.id.tv_time_picker_minute_title);
        mTVTimePickerMinuteViewOk = view.findViewById(R.id.tv_time_picker_minute_view_ok);
        mVTimePickerMinuteViewYear = view.findViewById(R.id.v_time_picker_minute_view_year);
        mVTimePickerMinuteViewMonth = view.findViewById(R.id.v_time_picker_minute_view_month);
        mVTimePickerMinuteViewDay = view.findViewById(R.id.v_time_picker_minute_view_day);
        mVTimePickerMinuteViewHour = view.findViewById(R.id.v_time_picker_minute_view_hour);
        mVTimePickerMinuteViewMinute = view.findViewById(R.id.v_time_picker_minute_view_minute);

        // Only these two views get click handling; the wheels report changes through item-selected
        // listeners installed in setSolar.
        mTVTimePickerMinuteViewCancel.setOnClickListener(this);
        mTVTimePickerMinuteViewOk.setOnClickListener(this);

        setContentView(view);
    }

    /**
     * Rebuilds the day wheel for the given year and 1-based month, showing starD up to endD capped
     * at that month's length, then pulls the old selection back inside the new range. Callers pass
     * the range bounds, or 1 and 31 for an unbounded month so the cap alone picks 31, 30, 29 or
     * 28.
     */
    private void setReDay(int year,
                          int monthNum,
                          int starD, int endD,
                          List<String> bigList,
                          List<String> littleList)
    {

        // Captured before the adapter is replaced so the chosen day survives a month or year
        // change when it still fits.
        int currentItem = mVTimePickerMinuteViewDay.getCurrentItem();

        //重新设置日
        if (bigList.contains(String.valueOf(monthNum))) {
            // Months are matched by their decimal string against the lists built in setSolar; long
            // months cap at 31, short ones at 30.
            endD = endD > 31 ? 31 : endD;
            mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(starD, endD));
        }
        else if (littleList.contains(String.valueOf(monthNum))) {
            endD = endD > 30 ? 30 : endD;
            mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(starD, endD));
        }
        else {
            // Gregorian leap rule: 2024 and 2000 give 29 days, 1900 and 2023 give 28.
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                endD = endD > 29 ? 29 : endD;
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(starD, endD));
            }
            else {
                endD = endD > 28 ? 28 : endD;
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(starD, endD));
            }
        }

        // Example: day 31 is index 30; switching to April leaves 30 items, so the index drops to
        // 29 and the wheel shows 30. The selection is moved only when it overflows.
        if (currentItem > mVTimePickerMinuteViewDay.getAdapter().getItemsCount() - 1) {
            currentItem = mVTimePickerMinuteViewDay.getAdapter().getItemsCount() - 1;
            mVTimePickerMinuteViewDay.setCurrentItem(currentItem);
        }
    }

    /**
     * Fills every wheel for the given moment, where month is 0-based as Calendar returns it, then
     * installs the year and month listeners. Month and day ranges narrow only when the year, or
     * the year and month, sit on the configured start or end bound.
     */
    private void setSolar(int year,
                          int month,
                          int day,
                          int hours,
                          int minute,
                          int seconds)
    {

        // 添加大小月月份并将其转换为list,方便之后的判断
        String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
        // Month numbers are kept as strings, so each lookup converts the 1-based month with
        // String.valueOf before calling contains.
        String[] months_little = { "4", "6", "9", "11" };
        List<String> list_big = Arrays.asList(months_big);
        List<String> list_little = Arrays.asList(months_little);

        // Seeds the shared year that the month listener and getTime read later.
        currentYear = year;
        mVTimePickerMinuteViewYear.setAdapter(new NumericWheelAdapter(startYear, endYear));// 设置"年"的显示数据
        // Index is the offset from startYear, so 2024 with the default start lands on index 124.
        mVTimePickerMinuteViewYear.setCurrentItem(year - startYear);// 初始化时显示的数据
        mVTimePickerMinuteViewYear.setGravity(gravity);

        // 月份
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (startYear == endYear) {// 开始年等于终止年
            mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
            // month is 0-based, so month + 1 is the calendar month and subtracting startMonth
            // gives its index; with startMonth 3 and a June date, month 5 gives index 3, shown as
            // 6.
            mVTimePickerMinuteViewMonth.setCurrentItem(month + 1 - startMonth);
        }
        else if (year == startYear) {
            // 起始日期的月份控制
            mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(startMonth, 12));
            mVTimePickerMinuteViewMonth.setCurrentItem(month + 1 - startMonth);
        }
        else if (year == endYear) {
            // 终止日期的月份控制
            mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(1, endMonth));
            // This adapter starts at 1, so the 0-based month is already the index: March has month
            // 2, index 2, shown as 3.
            mVTimePickerMinuteViewMonth.setCurrentItem(month);

        }
        else {
            // 中间其他月份
            mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(1, 12));
            mVTimePickerMinuteViewMonth.setCurrentItem(month);
        }
        mVTimePickerMinuteViewMonth.setGravity(gravity);

        // Length of February for the year passed in, used where the day range is not limited by a
        // bound.
        int dayLoopSize = 0;
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        if (isLeapYear) {
            dayLoopSize = 29;
        }
        else {
            dayLoopSize = 28;
        }
        // Four cases pick the day range: the range is a single month, the date is in the start
        // month, the date is in the end month, or no bound applies.
        if (startYear == endYear && startMonth == endMonth) {
            //重新设置日
            if (list_big.contains(String.valueOf(month + 1))) {
                endDay = endDay > 31 ? 31 : endDay;
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
            }
            else if (list_little.contains(String.valueOf(month + 1))) {
                endDay = endDay > 30 ? 30 : endDay;
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
            }
            else {
                if (isLeapYear) {
                    endDay = endDay > 29 ? 29 : endDay;
                    mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));

                }
                else {
                    endDay = endDay > 28 ? 28 : endDay;
                    mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
                }
            }
            // The index is the day's offset from startDay because this adapter starts there.
            mVTimePickerMinuteViewDay.setCurrentItem(day - startDay);
        }
        else if (year == startYear && month + 1 == startMonth) {
            // 重新设置日
            if (list_big.contains(String.valueOf(month + 1))) {
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, 31));
            }
            else if (list_little.contains(String.valueOf(month + 1))) {
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, 30));
            }
            else {
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, dayLoopSize));
            }
            mVTimePickerMinuteViewDay.setCurrentItem(day - startDay);

        }
        else if (year == endYear && month + 1 == endMonth) {
            // 重新设置日
            if (list_big.contains(String.valueOf(month + 1))) {
                endDay = endDay > 31 ? 31 : endDay;
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(1, endDay));
            }
            else if (list_little.contains(String.valueOf(month + 1))) {
                endDay = endDay > 30 ? 30 : endDay;
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(1, endDay));
            }
            else {
                if (isLeapYear) {
                    endDay = endDay > 29 ? 29 : endDay;
                    mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(1, endDay));
                }
                else {
                    endDay = endDay > 28 ? 28 : endDay;
                    mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(1, endDay));
                }
            }
            // The adapter starts at 1, so the 1-based day minus one is the index; day 15 maps to
            // index 14.
            mVTimePickerMinuteViewDay.setCurrentItem(day - 1); // 默认选中当前日期
        }
        else {
            // 重新设置日
            if (list_big.contains(String.valueOf(month + 1))) {
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(1, 31));
            }
            else if (list_little.contains(String.valueOf(month + 1))) {
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(1, 30));
            }
            else {
                mVTimePickerMinuteViewDay.setAdapter(new NumericWheelAdapter(startDay, dayLoopSize));
            }
            mVTimePickerMinuteViewDay.setCurrentItem(day - 1);
        }

        mVTimePickerMinuteViewDay.setGravity(gravity);

        // Hour and minute adapters start at 0, so the index equals the value and getTime reads the
        // indices directly.
        mVTimePickerMinuteViewHour.setAdapter(new NumericWheelAdapter(0, 23));
        mVTimePickerMinuteViewHour.setCurrentItem(hours);
        mVTimePickerMinuteViewHour.setGravity(gravity);

        mVTimePickerMinuteViewMinute.setAdapter(new NumericWheelAdapter(0, 59));
        mVTimePickerMinuteViewMinute.setCurrentItem(minute);
        mVTimePickerMinuteViewMinute.setGravity(gravity);

        /**
         * 添加"年"监听
         */
        OnItemSelectedListener wheelListener_year = new OnItemSelectedListener() {
            // Year listener: records the new year in currentYear, rebuilds the month wheel for
            // that year's allowed months, clamps the month index if it now overflows, then
            // rebuilds the day wheel for the resulting month through setReDay.
            @Override
            public void onItemSelected(int index)
            {
                int year_num = index + startYear;
                currentYear = year_num;
                // 判断大小月及是否闰年,用来确定"日"的数据
                int maxItem = 12;
                // Month index from before the adapter change; it is reused to compute monthNum
                // after any clamping.
                int currentItem = mVTimePickerMinuteViewMonth.getCurrentItem();
                if (startYear == endYear) {// 开始年等于终止年
                    //重新设置月
                    mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
                    // Example: with startMonth 10 in the start year the adapter holds 10 to 12,
                    // three items, so an earlier index 7 becomes 2, meaning December.
                    if (currentItem > mVTimePickerMinuteViewMonth.getAdapter().getItemsCount() - 1) {
                        currentItem = mVTimePickerMinuteViewMonth.getAdapter().getItemsCount() - 1;
                        mVTimePickerMinuteViewMonth.setCurrentItem(currentItem);
                    }
                    // Index plus the adapter's first value gives the 1-based month; this adapter
                    // begins at startMonth.
                    int monthNum = currentItem + startMonth;
                    // Only the bounding months keep startDay or endDay; other months pass 1 and 31
                    // and let setReDay cap the length.
                    if (startMonth == endMonth) {//开始月等于终止月
                        setReDay(year_num, monthNum, startDay, endDay, list_big, list_little);
                    }
                    else if (monthNum == startMonth) {
                        //重新设置日
                        setReDay(year_num, monthNum, startDay, 31, list_big, list_little);
                    }
                    else if (monthNum == endMonth) {
                        setReDay(year_num, monthNum, 1, endDay, list_big, list_little);
                    }
                    else {
                        setReDay(year_num, monthNum, 1, 31, list_big, list_little);
                    }
                }
                else if (year_num == startYear) {
                    //重新设置月
                    mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(startMonth, maxItem));
                    if (currentItem > mVTimePickerMinuteViewMonth.getAdapter().getItemsCount() - 1) {
                        currentItem = mVTimePickerMinuteViewMonth.getAdapter().getItemsCount() - 1;
                        mVTimePickerMinuteViewMonth.setCurrentItem(currentItem);
                    }
                    int monthNum = currentItem + startMonth;
                    if (monthNum == startMonth) {
                        setReDay(year_num, monthNum, startDay, 31, list_big, list_little);
                    }
                    else {
                        setReDay(year_num, monthNum, 1, 31, list_big, list_little);
                    }
                }
                else if (year_num == endYear) {
                    int realMaxMonth = endMonth;
                    //重新设置月
                    mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(1, realMaxMonth));
                    if (currentItem > mVTimePickerMinuteViewMonth.getAdapter().getItemsCount() - 1) {
                        currentItem = mVTimePickerMinuteViewMonth.getAdapter().getItemsCount() - 1;
                        mVTimePickerMinuteViewMonth.setCurrentItem(currentItem);
                    }
                    // The end-year adapter begins at 1, so the month is the index plus one.
                    int monthNum = currentItem + 1;
                    if (monthNum == endMonth) {
                        setReDay(year_num, monthNum, 1, endDay, list_big, list_little);
                    }
                    else {
                        setReDay(year_num, monthNum, 1, 31, list_big, list_little);
                    }
                }
                else {
                    //重新设置月
                    mVTimePickerMinuteViewMonth.setAdapter(new NumericWheelAdapter(1, maxItem));
                    //重新设置日
                    setReDay(year_num, mVTimePickerMinuteViewMonth.getCurrentItem() + 1, 1, 31, list_big, list_little);
                }

            }
        };
        /**
         * 添加"月"监听
         */
        OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
            // Month listener: derives the 1-based month from the index and rebuilds the day wheel
            // for currentYear, narrowing to startDay or endDay only in a bounding month of a
            // bounding year.
            @Override
            public void onItemSelected(int index)
            {
                // index + 1 is the month only for adapters that begin at 1; the start-year
                // branches shift it by startMonth - 1 to match their adapter.
                int month_num = index + 1;
                //重新设置日
                if (startYear == endYear) {
                    //重新设置日
                    int monthNum = month_num + startMonth - 1;
                    if (startMonth == endMonth) {
                        setReDay(currentYear, monthNum, startDay, endDay, list_big, list_little);
                    }
                    else if (startMonth == monthNum) {
                        setReDay(currentYear, monthNum, startDay, 31, list_big, list_little);
                    }
                    else if (endMonth == monthNum) {
                        setReDay(currentYear, monthNum, 1, endDay, list_big, list_little);
                    }
                    else {
                        setReDay(currentYear, monthNum, 1, 31, list_big, list_little);
                    }
                }
                else if (currentYear == startYear) {
                    //重新设置日
                    int monthNum = month_num + startMonth - 1;
                    if (monthNum == startMonth) {
                        setReDay(currentYear, monthNum, startDay, 31, list_big, list_little);
                    }
                    else {
                        setReDay(currentYear, monthNum, 1, 31, list_big, list_little);
                    }

                }
                else if (currentYear == endYear) {
                    // The end-year month adapter starts at 1, so the wheel's current index plus
                    // one is the month in this branch.
                    if (month_num == endMonth) {
                        setReDay(currentYear, mVTimePickerMinuteViewMonth.getCurrentItem() + 1, 1, endDay, list_big, list_little);
                    }
                    else {
                        setReDay(currentYear, mVTimePickerMinuteViewMonth.getCurrentItem() + 1, 1, 31, list_big, list_little);
                    }

                }
                else {
                    // Years between the bounds use the full 1 to 31 request, capped by month
                    // length in setReDay.
                    setReDay(currentYear, month_num, 1, 31, list_big, list_little);
                }
            }
        };

        // Listeners are attached only after every wheel has its adapter and initial selection.
        mVTimePickerMinuteViewYear.setOnItemSelectedListener(wheelListener_year);
        mVTimePickerMinuteViewMonth.setOnItemSelectedListener(wheelListener_month);

    }

    /**
     * Reads the device's current time from a default-zone Calendar and hands the fields to
     * setSolar; Calendar.MONTH is 0-based, so January arrives as 0.
     */
    private void setTime()
    {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        seconds = calendar.get(Calendar.SECOND);

        setSolar(year, month, day, hours, minute, seconds);
    }

    /**
     * Returns the selected time as "year-month-day hour:minute"
     */
    public String getTime()
    {
        // Values are appended without zero padding, so 5 March 2024 at 09:07 comes out as 2024-3-5
        // 9:7.
        StringBuilder sb = new StringBuilder();
        // In the start year the month offset is startMonth, and the day offset is startDay only
        // when the start month is selected, mirroring the adapters installed for that case;
        // elsewhere both offsets are 1. With the default bounds every branch adds 1.
        if (currentYear == startYear) {
            // Index plus startMonth equals startMonth only when the month index is 0, the first
            // entry of the start-year adapter.
            if (mVTimePickerMinuteViewMonth.getCurrentItem() + startMonth == startMonth) {
                sb.append((mVTimePickerMinuteViewYear.getCurrentItem() + startYear))
                        .append("-")
                        .append((mVTimePickerMinuteViewMonth.getCurrentItem() + startMonth))
                        .append("-")
                        .append((mVTimePickerMinuteViewDay.getCurrentItem() + startDay))
                        .append(" ")
                        .append(mVTimePickerMinuteViewHour.getCurrentItem())
                        .append(":")
                        .append(mVTimePickerMinuteViewMinute.getCurrentItem());
            }
            else {
                sb.append((mVTimePickerMinuteViewYear.getCurrentItem() + startYear))
                        .append("-")
                        .append((mVTimePickerMinuteViewMonth.getCurrentItem() + startMonth))
                        .append("-")
                        .append((mVTimePickerMinuteViewDay.getCurrentItem() + 1))
                        .append(" ")
                        .append(mVTimePickerMinuteViewHour.getCurrentItem())
                        .append(":")
                        .append(mVTimePickerMinuteViewMinute.getCurrentItem());
            }

        }
        else {
            sb.append((mVTimePickerMinuteViewYear.getCurrentItem() + startYear))
                    .append("-")
                    .append((mVTimePickerMinuteViewMonth.getCurrentItem() + 1))
                    .append("-")
                    .append((mVTimePickerMinuteViewDay.getCurrentItem() + 1))
                    .append(" ")
                    .append(mVTimePickerMinuteViewHour.getCurrentItem())
                    .append(":")
                    .append(mVTimePickerMinuteViewMinute.getCurrentItem());
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v)
    {
        // Cancel closes the dialog without notifying the listener.
        if (v.getId() == R.id.tv_time_picker_minute_view_cancel) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tv_time_picker_minute_view_ok) {
            // With no listener registered, tapping OK returns here and the dialog stays open.
            if (mOnTimeSelectListener == null) {
                return;
            }

            // When parsing, SimpleDateFormat ignores the pattern's letter counts for numbers, so
            // unpadded text such as 2024-3-5 9:7 still parses; the Date is built in the default
            // time zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = format.parse(getTime());
                // The listener gets the parsed Date only when parsing succeeds.
                mOnTimeSelectListener.onTimeSelect(date);
            }
            catch (ParseException e) {
                // A failed parse is only logged; the listener is skipped but the dialog still
                // closes below.
                e.printStackTrace();
            }

            dismiss();
            return;
        }
    }

    /**
     * Set whether the items of the wheel fade out towards the edges
     */
    public void setAlphaGradient(boolean alphaGradient)
    {
        // Each styling setter here and below forwards the same value to all five wheels; config
        // calls them once during construction.
        this.mVTimePickerMinuteViewYear.setAlphaGradient(alphaGradient);
        this.mVTimePickerMinuteViewMonth.setAlphaGradient(alphaGradient);
        this.mVTimePickerMinuteViewDay.setAlphaGradient(alphaGradient);
        this.mVTimePickerMinuteViewHour.setAlphaGradient(alphaGradient);
        this.mVTimePickerMinuteViewMinute.setAlphaGradient(alphaGradient);
    }

    /**
     * Set whether the wheel loops
     * true,scroll continuously
     * false,not scroll continuously
     */
    public void setCyclic(boolean cyclic)
    {
        mVTimePickerMinuteViewYear.setCyclic(cyclic);
        mVTimePickerMinuteViewMonth.setCyclic(cyclic);
        mVTimePickerMinuteViewDay.setCyclic(cyclic);

        mVTimePickerMinuteViewHour.setCyclic(cyclic);
        mVTimePickerMinuteViewMinute.setCyclic(cyclic);
    }

    public void setDividerColor(int dividerColor)
    {
        mVTimePickerMinuteViewYear.setDividerColor(dividerColor);
        mVTimePickerMinuteViewMonth.setDividerColor(dividerColor);
        mVTimePickerMinuteViewDay.setDividerColor(dividerColor);

        mVTimePickerMinuteViewHour.setDividerColor(dividerColor);
        mVTimePickerMinuteViewMinute.setDividerColor(dividerColor);
    }

    /**
     * Set the visible items number
     *单数
     */
    public void setItemsVisible(int itemsVisibleCount)
    {
        // config passes 7, keeping the odd count this setter's note calls for.
        mVTimePickerMinuteViewYear.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerMinuteViewMonth.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerMinuteViewDay.setItemsVisibleCount(itemsVisibleCount);

        mVTimePickerMinuteViewHour.setItemsVisibleCount(itemsVisibleCount);
        mVTimePickerMinuteViewMinute.setItemsVisibleCount(itemsVisibleCount);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier)
    {
        mVTimePickerMinuteViewYear.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerMinuteViewMonth.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerMinuteViewDay.setLineSpacingMultiplier(lineSpacingMultiplier);

        mVTimePickerMinuteViewHour.setLineSpacingMultiplier(lineSpacingMultiplier);
        mVTimePickerMinuteViewMinute.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * Set the the color of the center item's text of the wheel
     */
    public void setTextColorCenter(int textColorCenter)
    {
        mVTimePickerMinuteViewYear.setTextColorCenter(textColorCenter);
        mVTimePickerMinuteViewMonth.setTextColorCenter(textColorCenter);
        mVTimePickerMinuteViewDay.setTextColorCenter(textColorCenter);

        mVTimePickerMinuteViewHour.setTextColorCenter(textColorCenter);
        mVTimePickerMinuteViewMinute.setTextColorCenter(textColorCenter);
    }

    /**
     * Set the the color of the out item's text of the wheel
     */
    public void setTextColorOut(int textColorOut)
    {
        mVTimePickerMinuteViewYear.setTextColorOut(textColorOut);
        mVTimePickerMinuteViewMonth.setTextColorOut(textColorOut);
        mVTimePickerMinuteViewDay.setTextColorOut(textColorOut);

        mVTimePickerMinuteViewHour.setTextColorOut(textColorOut);
        mVTimePickerMinuteViewMinute.setTextColorOut(textColorOut);
    }

    /**
     * Set the the size of the text of the wheel
     */
    public void setTextSize(float textSize)
    {
        // config passes textSizeContent, 20 by default, after setTime has installed the adapters.
        mVTimePickerMinuteViewYear.setTextSize(textSize);
        mVTimePickerMinuteViewMonth.setTextSize(textSize);
        mVTimePickerMinuteViewDay.setTextSize(textSize);

        mVTimePickerMinuteViewHour.setTextSize(textSize);
        mVTimePickerMinuteViewMinute.setTextSize(textSize);
    }

    /**
     * Set the title text
     */
    public void setTitleText(String title)
    {
        // Works any time after construction, since the title view is found in initView.
        mTVTimePickerMinuteTitle.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener)
    {
        // The stored reference is read only when OK is tapped; passing null makes OK do nothing.
        this.mOnTimeSelectListener = onTimeSelectListener;
    }

    public interface OnTimeSelectListener
    {
        /**
         * Receives a minute-precision time, since the parse pattern stops at minutes, leaving
         * seconds and milliseconds at zero.
         */
        void onTimeSelect(Date date);
    }
}
