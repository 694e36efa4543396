package unnamed;

import android.content.Context;

import java.util.Date;

/**
 * 下次跟进时间: the date and time wheels of WheelDatePickerDialog under the names the follow-up
 * form calls.
 */
public class FollowTimeDialog extends WheelDatePickerDialog {

    public FollowTimeDialog(Context context, int theme) {
        super(context, theme);
        setTitle("下次跟进时间");
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        setOnDateSetListener(listener::onTimeSelect);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
