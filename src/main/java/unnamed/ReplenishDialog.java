package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Tells how a clock-in went: which (state 4100 clock-in, 4101 clock-out), at what time, and how
 * (mode 4097 normal, 4098 late or early, 4099 outside the range). Confirming hands on to the
 * callback.
 */
public class ReplenishDialog extends ClockPromptDialog {

    public interface ReplenishCallback {
        void onConfirm();
    }

    public ReplenishCallback callback;

    public ReplenishDialog(Context context, ReplenishCallback callback) {
        super(context);
        this.callback = callback;
    }

    public ReplenishDialog build() {
        create();
        remarkEdit.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        confirmButton.setText("我知道了");
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        return this;
    }

    public void setData(int mode, int state, String time) {
        boolean clockIn = state == 4100;
        titleText.setText(clockIn ? "上班打卡成功" : "下班打卡成功");
        timeText.setText("打卡时间 " + (time == null ? "" : time));
        if (mode == 4098) {
            addressText.setText(clockIn ? "迟到" : "早退");
        } else if (mode == 4099) {
            addressText.setText("外勤");
        } else {
            addressText.setText("正常");
        }
    }
}
