/*
 * A dialog in which the user picks a date and a time in two child picker fragments and adds a
 * remark, then confirms or cancels. Both pickers write into one shared ClockInDateBean, and each
 * change refreshes timeText with its formatted value. Confirm dismisses first, then passes the
 * formatted value and the trimmed remark to the listener if one is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.module_clock.bean.ClockInDateBean;
import cn.lanmevio.module_clock.controller.ClockDatePickerFragment;
import cn.lanmevio.module_clock.controller.ClockTimePickerFragment;

import java.util.Calendar;

/**
 * 补卡: picks the day (ClockDatePickerFragment, today at first) and the time
 * (ClockTimePickerFragment, now at first) a clock-in was, with a remark, and hands both on as
 * "yyyy-MM-dd HH:mm" and the remark.
 */
public class ShiftPicker extends DialogFragment {

    public interface ShiftPickListener {
        void onPick(String time, String remark);
    }

    public FragmentActivity activity;
    public ShiftPickListener listener;
    public ClockInDateBean date = new ClockInDateBean();
    public AppCompatTextView timeText;

    /**
     * The empty constructor lets the fragment manager recreate the dialog; fields set through the
     * other constructor or the setter are then empty.
     */
    public ShiftPicker() {
    }

    public ShiftPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setShiftPickListener(ShiftPickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.clock_dialog_shift_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeText = view.findViewById(R.id.tv_shift_picker_time);
        AppCompatEditText remarkEdit = view.findViewById(R.id.et_shift_picker_remark);
        Calendar today = Calendar.getInstance();
        date.year = today.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added: January gives MONTH 0 and month 1.
        date.month = today.get(Calendar.MONTH) + 1;
        date.day = today.get(Calendar.DATE);
        // Both pickers go in through one transaction, and commitNow adds them at once, before the
        // click handlers below are set.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_shift_picker_date, new ClockDatePickerFragment(new ClockDatePickerFragment.DateSelectListener() {
                    // Browsing to another month does not change the chosen date.
                    @Override
                    public void onMonthChanged(int year, int month, int day) {
                    }

                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        date.year = year;
                        date.month = month;
                        date.day = day;
                        // A day tap keeps the hour and minute already in date.
                        timeText.setText(date.getDate());
                    }
                }))
                .replace(R.id.fl_shift_picker_time, new ClockTimePickerFragment((hour, minute) -> {
                    date.hour = hour;
                    date.minute = minute;
                    timeText.setText(date.getDate());
                }))
                .commitNow();
        view.findViewById(R.id.tv_shift_picker_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_shift_picker_confirm).setOnClickListener(v -> {
            // Dismiss runs before the callback, so the listener is called while the dialog is
            // already closing.
            dismiss();
            if (listener != null) {
                // A null text gives an empty remark; otherwise spaces at both ends are trimmed, so
                // "  late  " becomes "late".
                listener.onPick(date.getDate(), remarkEdit.getText() == null ? "" : remarkEdit.getText().toString().trim());
            }
        });
    }
}
