/*
 * Lets the user pick a time of day on two wheels, 0–23 for hours and 0–59 for minutes, and reports
 * every change to an optional listener. onCreateView finds the wheels, then attaches adapters and
 * listeners and starts both wheels at the current time, then applies a shared look. That order
 * matters: the styling setters and setupWheels use the wheel fields that initViews sets, and the
 * styling also needs the context saved in onAttach.
 */
package cn.lanmevio.module_clock.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;

import com.contrarywind.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import unnamed.BaseFragment;
import unnamed.R;

/**
 * @description 打卡-时间选择器
 */

public class ClockTimePickerFragment extends BaseFragment {

    public Context context;
    public WheelView hourWheel;
    public WheelView minuteWheel;

    /**
     * The latest picked values, first set from the clock and then by the wheel listeners; each
     * callback reports both, so the wheel that did not move contributes its stored value.
     */
    public int hour;
    public int minute;

    public interface OnTimeChangedListener {
        void onTimeSelected(int hour, int minute);
    }

    public OnTimeChangedListener listener;
    /**
     * The system uses this constructor when it recreates the fragment; no listener is set then.
     */
    public ClockTimePickerFragment() {
    }

    /**
     * The listener may be null. setupWheels checks it before calling it while the view is
     * created.
     */
    public ClockTimePickerFragment(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clock_fragment_clock_time_picker, container, false);
        initViews(view);
        setupWheels();
        setupDefaults();
        return view;
    }

    private void initViews(View view) {
        hourWheel = view.findViewById(R.id.wv_clock_time_picker_hour);
        minuteWheel = view.findViewById(R.id.wv_clock_time_picker_minute);
    }

    private void setupWheels() {
        // The adapter starts at 0, so a wheel index equals its value: index 14 means hour 14, and
        // the same holds for minutes 0–59.
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = index;
                if (listener == null) return;
                listener.onTimeSelected(hour, minute);
            }
        });

        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = index;
                if (listener == null) return;
                listener.onTimeSelected(hour, minute);
            }
        });

        // Starts both wheels at the current local time and reports it once, so the caller has a
        // time even if the user never scrolls.
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(minute);
        if (listener != null) listener.onTimeSelected(hour, minute);
    }

    /**
     * Applies one visual setup to both wheels through the public setters below.
     */
    private void setupDefaults() {
        setItemsVisibleCount(7);
        setLineSpacing(2.5f);
        setTextColorCenter(ContextCompat.getColor(context,R.color.common_c333333));
        setTextColorOut(ContextCompat.getColor(context,R.color.common_999999));
        setAlphaGradient(true);
        // A colour int of 0 is fully transparent in ARGB.
        setDividerColor(0);
    }

    /**
     * Each setter applies the same value to both wheels so they stay alike; they can be used only
     * after onCreateView has found the wheels.
     */
    public void setLineSpacing(float lineSpacing) {
        hourWheel.setLineSpacingMultiplier(lineSpacing);
        minuteWheel.setLineSpacingMultiplier(lineSpacing);
    }

    public void setTextColorCenter(int textColorCenter) {
        hourWheel.setTextColorCenter(textColorCenter);
        minuteWheel.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        hourWheel.setTextColorOut(textColorOut);
        minuteWheel.setTextColorOut(textColorOut);
    }

    public void setDividerColor(int dividerColor) {
        hourWheel.setDividerColor(dividerColor);
        minuteWheel.setDividerColor(dividerColor);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        hourWheel.setAlphaGradient(alphaGradient);
        minuteWheel.setAlphaGradient(alphaGradient);
    }

    public void setItemsVisibleCount(int itemsVisibleCount) {
        hourWheel.setItemsVisibleCount(itemsVisibleCount);
        minuteWheel.setItemsVisibleCount(itemsVisibleCount);
    }

}
