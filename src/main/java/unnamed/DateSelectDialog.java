package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date choice of the "more" filter menus: a title, a date picker and a confirm button that hands
 * the chosen day (at midnight) to the listener and closes the dialog.
 */
public class DateSelectDialog extends Dialog {
    public AppCompatTextView titleView;
    public DatePicker datePicker;
    public OnDateSelectedListener listener;

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public DateSelectDialog(Activity activity, int style) {
        super(activity, style);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_select, null);
        titleView = view.findViewById(R.id.tv_date_select_title);
        datePicker = view.findViewById(R.id.dp_date_select);
        view.findViewById(R.id.tv_date_select_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_date_select_confirm).setOnClickListener(v -> confirm());
        setContentView(view);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void confirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (listener != null) listener.onDateSelected(calendar.getTime());
        dismiss();
    }
}
