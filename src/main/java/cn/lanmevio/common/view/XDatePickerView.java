/*
 * Shows a dialog pinned to the bottom of the screen with three WheelView columns (year, month,
 * day) for picking a date between the start and end limits, which default to 1900-1-1 and
 * 2100-12-31. The constructor inflates the layout and finds the wheels, then config styles them
 * and calls setTime, which seeds the wheels with today's date through setSolar. setSolar builds
 * the first adapters and installs the year and month listeners. When the selection changes, these
 * listeners rebuild the month and day adapters through setReDay, so the day count matches the
 * month length and leap year. currentYear is shared by the year listener, the month listener and
 * getTime. On OK, getTime turns the wheel positions into a "y-m-d" string, which is parsed and
 * passed to the listener before the dialog closes; Cancel only closes it.
 */
package cn.lanmevio.common.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
 * 日期选择器
 * <p>
 * - 日期选择
 * - 选择后 操作 确定/取消（确定后输出选择结果）
 * <p>
 * 垂直滚动的数字列表，你可以通过它便捷的从列表中选择一个日期
 * <p>
 * 可以选择的时间范围：1900.1.1 - 2100.12.31
 */
public class XDatePickerView extends Dialog implements View.OnClickListener {
    // 开始年份
    private static final int DEFAULT_START_YEAR = 1900;
    // 结束年份
    private static final int DEFAULT_END_YEAR = 2100;
    // 开始月份
    private static final int DEFAULT_START_MONTH = 1;
    // 结束月份
    private static final int DEFAULT_END_MONTH = 12;
    // 开始天数
    private static final int DEFAULT_START_DAY = 1;
    // 结束天数
    private static final int DEFAULT_END_DAY = 31;
    /**
     * Used for inflating the layout and resolving colors.
     */
    private Context mContext;
    /**
     * Inclusive date limits for the wheels; each wheel index is an offset from the first value of
     * its current adapter.
     */
    private int startYear = DEFAULT_START_YEAR,
            endYear = DEFAULT_END_YEAR,
            startMonth = DEFAULT_START_MONTH,
            endMonth = DEFAULT_END_MONTH,
            startDay = DEFAULT_START_DAY,
            endDay = DEFAULT_END_DAY,
            gravity = Gravity.CENTER; // 对齐方式，默认居中对齐
    private WheelView mTVDatePickerYear, mTVDatePickerMonth, mTVDatePickerDay;
    private OnTimeSelectListener mOnTimeSelectListener;
    /**
     * Kept in step with the year wheel by setSolar and the year listener; the month listener and
     * getTime read it to know which month range is in use.
     */
    private int currentYear; //当前选中的年份
    private AppCompatTextView mTVDatePickerCancel;
    private AppCompatTextView mTVDatePickerTitle;
    private AppCompatTextView mTVDatePickerOk;
    /**
     * initView must run before config because config styles the wheels that initView looks up.
     */
    public XDatePickerView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
        config();
    }

    private void config() {
        // Shows five rows per wheel, with the centre row counting as the selection.
        setItemsVisible(5);
        setLineSpacingMultiplier(2.5F);
        setTextColorCenter(ContextCompat.getColor(mContext, R.color.common_c333333));
        setTextColorOut(ContextCompat.getColor(mContext, R.color.common_999999));
        setAlphaGradient(true);
        // Starts the wheels at the current date, so today must lie within the year limits for the
        // index offsets to be valid.
        setTime();
    }

    private void initView() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Zero decor padding together with MATCH_PARENT width lets the content span the full
        // screen width at the bottom.
        decorView.setPadding(0, 0, 0, 0);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setGravity(Gravity.BOTTOM);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_x_date_picker, null, false);
        mTVDatePickerCancel = contentView.findViewById(R.id.tv_date_picker_cancel);
        mTVDatePickerTitle = contentView.findViewById(R.id.tv_date_picker_title);
        mTVDatePickerOk = contentView.findViewById(R.id.tv_date_picker_ok);
        mTVDatePickerYear = contentView.findViewById(R.id.tv_date_picker_year);
        mTVDatePickerMonth = contentView.findViewById(R.id.tv_date_picker_month);
        mTVDatePickerDay = contentView.findViewById(R.id.tv_date_picker_day);

        mTVDatePickerCancel.setOnClickListener(this);
        mTVDatePickerOk.setOnClickListener(this);
        setContentView(contentView);
    }

    /**
     * Rebuilds the day wheel for month_num (1-based) in year_num, with days startD..endD. endD is
     * capped at 31 for months in list_big, 30 for months in list_little, and otherwise (February)
     * 29 in a leap year or 28 otherwise. The current index is read before the adapter swap and
     * clamped to the new count. Example: day 31 in March is index 30; on switching to April the
     * adapter 1..30 has 30 items, so the index becomes 29 and the day 30.
     */
    private void setReDay(int year_num, int month_num, int startD, int endD, List<String> list_big,
                          List<String> list_little) {
        int maxItem = 31;
        int currentItem = mTVDatePickerDay.getCurrentItem();
        // Months are matched by their decimal string, so month_num must be 1-based; 2 is in
        // neither list and falls through to the February branch.
        if (list_big.contains(String.valueOf(month_num))) {
            if (endD > 31) {
                endD = maxItem;
            }
            mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startD, endD));
        } else if (list_little.contains(String.valueOf(month_num))) {
            if (endD > maxItem - 1) {
                endD = maxItem - 1;
            }
            mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startD, endD));
        } else {
            // Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not because it is
            // divisible by 100 but not by 400.
            if ((year_num % 4 == 0 && year_num % 100 != 0) || (year_num % 400 == 0)) {
                if (endD > 29) {
                    endD = 29;
                }
                mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startD, endD));
            } else {
                if (endD > 28) {
                    endD = 28;
                }
                mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startD, endD));
            }
        }
        // Only an index past the end is moved; a smaller index keeps its position in the new
        // range.
        if (currentItem > mTVDatePickerDay.getAdapter().getItemsCount() - 1) {
            currentItem = mTVDatePickerDay.getAdapter().getItemsCount() - 1;
            mTVDatePickerDay.setCurrentItem(currentItem);
        }
    }

    /**
     * 设置阳历时间
     *
     * @param year  年
     * @param month 月，从0开始
     * @param day   日
     */
    private void setSolar(int year, int month, int day) {
        // Month numbers as strings, compared against String.valueOf of 1-based months; 2 is
        // deliberately in neither list.
        String[] months_big = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = new String[]{"4", "6", "9", "11"};
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        currentYear = year;
        // 年
        mTVDatePickerYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // Year index is the offset from startYear; for example 2024 with startYear 1900 is index
        // 124.
        mTVDatePickerYear.setCurrentItem(year - startYear);
        mTVDatePickerYear.setGravity(gravity);
        // 月
        if (startYear == endYear) {
            mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
            // When the month adapter begins at startMonth, the 0-based Calendar month is converted
            // as month + 1 - startMonth; for example May (4) with startMonth 3 is index 2.
            mTVDatePickerMonth.setCurrentItem(month + 1 - startMonth);
        } else if (year == startYear) {
            mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(startMonth, 12));
            mTVDatePickerMonth.setCurrentItem(month + 1 - startMonth);
        } else if (year == endYear) {
            mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(1, endMonth));
            mTVDatePickerMonth.setCurrentItem(month);
        } else {
            mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(1, 12));
            mTVDatePickerMonth.setCurrentItem(month);
        }
        mTVDatePickerMonth.setGravity(gravity);
        // 日
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            if (startYear == endYear && startMonth == endMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    if (endDay > 31) {
                        // These branches clamp the endDay field itself, so later setReDay calls
                        // receive the clamped value.
                        endDay = 31;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    if (endDay > 30) {
                        endDay = 30;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
                } else {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
                }
                // When the adapter starts at startDay, the day index is day - startDay; when it
                // starts at 1, the index is day - 1.
                mTVDatePickerDay.setCurrentItem(day - startDay);
            } else if (year == startYear && month + 1 == startMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 31));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 30));
                } else {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 29));
                }
                mTVDatePickerDay.setCurrentItem(day - startDay);
            } else if (year == endYear && month + 1 == endMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    if (endDay > 31) {
                        endDay = 31;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, endDay));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    if (endDay > 30) {
                        endDay = 30;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, endDay));
                } else {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, endDay));
                }
                mTVDatePickerDay.setCurrentItem(day - 1);
            } else {
                if (list_big.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 29));
                }
                mTVDatePickerDay.setCurrentItem(day - 1);
            }
        } else {
            if (startYear == endYear && startMonth == endMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    if (endDay > 31) {
                        endDay = 31;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    if (endDay > 30) {
                        endDay = 30;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, endDay));
                }
                mTVDatePickerDay.setCurrentItem(day - startDay);
            } else if (year == startYear && month + 1 == startMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 31));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 30));
                } else {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 28));
                }
                mTVDatePickerDay.setCurrentItem(day - startDay);
            } else if (year == endYear && month + 1 == endMonth) {
                if (list_big.contains(String.valueOf(month + 1))) {
                    if (endDay > 31) {
                        endDay = 31;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, endDay));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    if (endDay > 30) {
                        endDay = 30;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, endDay));
                }
                mTVDatePickerDay.setCurrentItem(day - 1);
            } else {
                if (list_big.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month + 1))) {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    mTVDatePickerDay.setAdapter(new NumericWheelAdapter(startDay, 28));
                }
                mTVDatePickerDay.setCurrentItem(day - 1);
            }
        }
        mTVDatePickerDay.setGravity(gravity);

        // 添加"年"监听
        OnItemSelectedListener wheelListener_year = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int year_num = index + startYear;
                currentYear = year_num;
                int month_num = mTVDatePickerMonth.getCurrentItem();
                if (startYear == endYear) {// 开始年等于终止年
                    mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
                    if (month_num > mTVDatePickerMonth.getAdapter().getItemsCount() - 1) {
                        month_num = mTVDatePickerMonth.getAdapter().getItemsCount() - 1;
                        mTVDatePickerMonth.setCurrentItem(month_num);
                    }
                    month_num += startMonth;

                    if (startMonth == endMonth) {// 开始月等于终止月
                        setReDay(year_num, month_num, startDay, endDay, list_big, list_little);
                    } else if (month_num == startMonth) {
                        // 最小的月
                        setReDay(year_num, month_num, startDay, 31, list_big,
                                list_little);
                    } else if (month_num == endMonth) {
                        // 最大的月
                        setReDay(year_num, month_num, 1, endDay, list_big,
                                list_little);
                    } else {
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else if (year_num == startYear) {
                    mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(startMonth, 12));
                    if (month_num > mTVDatePickerMonth.getAdapter().getItemsCount() - 1) {
                        month_num = mTVDatePickerMonth.getAdapter().getItemsCount() - 1;
                        mTVDatePickerMonth.setCurrentItem(month_num);
                    }
                    month_num += startMonth;
                    if (month_num == startMonth) {
                        // 最小的月
                        setReDay(year_num, month_num, startDay, 31, list_big,
                                list_little);
                    } else {
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else if (year_num == endYear) {
                    mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(1, endMonth));
                    if (month_num > mTVDatePickerMonth.getAdapter().getItemsCount() - 1) {
                        month_num = mTVDatePickerMonth.getAdapter().getItemsCount() - 1;
                        mTVDatePickerMonth.setCurrentItem(month_num);
                    }
                    month_num += 1;
                    if (month_num == endMonth) {
                        setReDay(year_num, month_num, 1, endDay, list_big,
                                list_little);
                    } else {
                        setReDay(year_num, month_num, 1, 31, list_big, list_little);
                    }
                } else {
                    mTVDatePickerMonth.setAdapter(new NumericWheelAdapter(1, 12));
                    // In years with no limits the month adapter is always 1..12, so the current
                    // index plus one is the month directly.
                    month_num = 1 + mTVDatePickerMonth.getCurrentItem();
                    setReDay(year_num, month_num, 1, 31, list_big, list_little);
                }
            }
        };

        // 添加"月"监听
        OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int month_num = index + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (startYear == endYear) {
                    month_num = month_num + startMonth - 1;
                    if (startMonth == endMonth) {// 开始月等于终止月
                        setReDay(currentYear, month_num, startDay, endDay,
                                list_big, list_little);
                    } else if (startMonth == month_num) {
                        // 最小的月
                        setReDay(currentYear, month_num, startDay, 31, list_big,
                                list_little);
                    } else if (endMonth == month_num) {
                        setReDay(currentYear, month_num, 1, endDay, list_big,
                                list_little);
                    } else {
                        setReDay(currentYear, month_num, 1, 31, list_big,
                                list_little);
                    }
                } else if (currentYear == startYear) {// 说明选中的起始年
                    month_num = month_num + startMonth - 1;
                    if (month_num == startMonth) {
                        setReDay(currentYear, month_num, startDay, 31, list_big,
                                list_little);
                    } else {
                        setReDay(currentYear, month_num, 1, 31, list_big,
                                list_little);
                    }
                } else if (currentYear == endYear) {
                    if (month_num == endMonth) {
                        // In the end year the month adapter starts at 1, so the current item plus
                        // one is the month.
                        setReDay(currentYear, mTVDatePickerMonth.getCurrentItem() + 1, 1, endDay, list_big,
                                list_little);
                    } else {
                        setReDay(currentYear, mTVDatePickerMonth.getCurrentItem() + 1, 1, 31, list_big,
                                list_little);
                    }
                } else {
                    setReDay(currentYear, month_num, 1, 31, list_big, list_little);
                }
            }
        };

        // 设置"年"的监听
        mTVDatePickerYear.setOnItemSelectedListener(wheelListener_year);
        // 设置"月"的监听
        mTVDatePickerMonth.setOnItemSelectedListener(wheelListener_month);
    }

    /**
     * Seeds the wheels from the device clock in the default time zone; Calendar.MONTH is 0-based,
     * which is what setSolar expects.
     */
    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        setSolar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Rebuilds the date from the wheel indices using the same offsets as the adapters. Month is
     * index + startMonth in the start year and index + 1 otherwise. Day adds startDay only for the
     * start month of the start year. Numbers are not zero-padded; for example indices 124, 2, 4
     * with default limits give "2024-3-5".
     */
    public String getTime() {
        StringBuilder sb = new StringBuilder();
        if (currentYear == startYear) {
            // Equivalent to the month index being 0, meaning the starting month, whose day adapter
            // begins at startDay.
            if (mTVDatePickerMonth.getCurrentItem() + startMonth == startMonth) {
                sb.append((mTVDatePickerYear.getCurrentItem() + startYear)).append("-").append((mTVDatePickerMonth.getCurrentItem() + startMonth))
                        .append("-").append((mTVDatePickerDay.getCurrentItem() + startDay));
            } else {
                sb.append((mTVDatePickerYear.getCurrentItem() + startYear)).append("-").append((mTVDatePickerMonth.getCurrentItem() + startMonth))
                        .append("-").append((mTVDatePickerDay.getCurrentItem() + 1));
            }
        } else {
            sb.append((mTVDatePickerYear.getCurrentItem() + startYear)).append("-").append((mTVDatePickerMonth.getCurrentItem() + 1))
                    .append("-").append((mTVDatePickerDay.getCurrentItem() + 1));
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_date_picker_cancel) {
            dismiss();
        } else if (id == R.id.tv_date_picker_ok) {
            // Without a listener, OK does nothing and the dialog stays open.
            if (mOnTimeSelectListener == null) {
                return;
            }
            // SimpleDateFormat parsing accepts the unpadded numbers from getTime because the
            // hyphens separate the fields. The resulting Date is midnight of that day in the
            // default time zone.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(getTime());
                mOnTimeSelectListener.onTimeSelect(date);
            } catch (ParseException e) {
                // A parse failure is only logged; the dialog still closes without calling the
                // listener.
                e.printStackTrace();
            }
            dismiss();
        }
    }

    /**
     * This and the following style setters apply the same value to all three wheels and can be
     * called after construction to override config's defaults.
     */
    public void setAlphaGradient(boolean alpha) {
        mTVDatePickerYear.setAlphaGradient(alpha);
        mTVDatePickerMonth.setAlphaGradient(alpha);
        mTVDatePickerDay.setAlphaGradient(alpha);
    }

    public void setItemsVisible(int itemsVisible) {
        mTVDatePickerYear.setItemsVisibleCount(itemsVisible);
        mTVDatePickerMonth.setItemsVisibleCount(itemsVisible);
        mTVDatePickerDay.setItemsVisibleCount(itemsVisible);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mTVDatePickerYear.setLineSpacingMultiplier(lineSpacingMultiplier);
        mTVDatePickerMonth.setLineSpacingMultiplier(lineSpacingMultiplier);
        mTVDatePickerDay.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorCenter(int textColorCenter) {
        mTVDatePickerYear.setTextColorCenter(textColorCenter);
        mTVDatePickerMonth.setTextColorCenter(textColorCenter);
        mTVDatePickerDay.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        mTVDatePickerYear.setTextColorOut(textColorOut);
        mTVDatePickerMonth.setTextColorOut(textColorOut);
        mTVDatePickerDay.setTextColorOut(textColorOut);
    }

    public void setTitleText(String title) {
        mTVDatePickerTitle.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mOnTimeSelectListener = listener;
    }

    /**
     * Receives the selected date once the user confirms with OK.
     */
    public interface OnTimeSelectListener {

        void onTimeSelect(Date date);
    }

}
