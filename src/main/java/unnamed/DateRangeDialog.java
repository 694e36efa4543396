/*
 * A dialog with two DatePickers for a start day and an end day, pinned to the bottom of the
 * screen. The constructor inflates the layout, presets the pickers to one month back and today,
 * wires cancel and confirm, then sets the content and the window size. Confirm turns both pickers
 * into midnight Dates, puts them in order for the listener and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 业绩的日期范围: a start and an end date, from a month ago to today at first; 确定 hands both to
 * the listener (a start after the end is handed as the end, and the other way round).
 */
public class DateRangeDialog extends Dialog {

    public DatePicker startPicker;
    public DatePicker endPicker;
    public AppCompatTextView cancelText;
    public AppCompatTextView confirmText;
    public OnDateRangeListener listener;

    public DateRangeDialog(Context context, int theme) {
        super(context, theme);
        // Inflated with no parent because the dialog only takes the view in setContentView below.
        View root = LayoutInflater.from(context).inflate(R.layout.my_dialog_date_range, null);
        startPicker = root.findViewById(R.id.dp_date_range_start);
        endPicker = root.findViewById(R.id.dp_date_range_end);
        cancelText = root.findViewById(R.id.tv_date_range_cancel);
        confirmText = root.findViewById(R.id.tv_date_range_confirm);
        Calendar start = Calendar.getInstance();
        // Calendar.add clamps the day to the shorter month: on the 31st, after a 30-day month, the
        // start day is the 30th.
        start.add(Calendar.MONTH, -1);
        Calendar end = Calendar.getInstance();
        startPicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        endPicker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        cancelText.setOnClickListener(v -> dismiss());
        confirmText.setOnClickListener(v -> {
            Date from = dateOf(startPicker);
            Date to = dateOf(endPicker);
            if (listener != null) {
                // If the start picker is later than the end picker, the two are swapped. Equal
                // days are not "after", so they keep their order.
                if (from.after(to)) listener.onDateRangeSelected(to, from);
                else listener.onDateRangeSelected(from, to);
            }
            // Closes whether or not a listener was set.
            dismiss();
        });
        setContentView(root);
        Window window = getWindow();
        // getWindow() can return null, so the bottom gravity and full-width layout are applied
        // only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Date dateOf(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so two pickers on the same day
        // give equal Dates and after() compares whole days only.
        calendar.clear();
        // DatePicker and Calendar both count months from 0, so the month passes through unchanged.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }

    public void setOnDateRangeListener(OnDateRangeListener listener) {
        this.listener = listener;
    }

    public interface OnDateRangeListener {
        void onDateRangeSelected(Date startDate, Date endDate);
    }
}
