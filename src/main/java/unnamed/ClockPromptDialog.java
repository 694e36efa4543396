package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.TimeUtils;
import cn.lanmevio.common.view.ToastUtil;

import com.baidu.location.BDLocation;

/**
 * What the clock-in dialogs share (ClockInDialog, ClockDistanceDialog, RemarkDialog,
 * ReplenishDialog, LocationRemarkDialog): a title, the time, the place, a remark, cancel and
 * confirm. create() makes the views and the dialog; the dialogs' build() calls it before anything
 * else.
 */
public class ClockPromptDialog {

    public Context context;
    public Dialog dialog;
    public AppCompatTextView titleText;
    public AppCompatTextView timeText;
    public AppCompatTextView addressText;
    public AppCompatEditText remarkEdit;
    public AppCompatTextView cancelButton;
    public AppCompatTextView confirmButton;
    /** Whether confirming needs a remark (outside the clock-in range, or a place's feedback). */
    public boolean remarkNeeded;

    public ClockPromptDialog(Context context) {
        this.context = context;
    }

    protected void create() {
        View view = LayoutInflater.from(context).inflate(R.layout.clock_dialog_prompt, null);
        titleText = view.findViewById(R.id.tv_clock_dialog_title);
        timeText = view.findViewById(R.id.tv_clock_dialog_time);
        addressText = view.findViewById(R.id.tv_clock_dialog_address);
        remarkEdit = view.findViewById(R.id.et_clock_dialog_remark);
        cancelButton = view.findViewById(R.id.tv_clock_dialog_cancel);
        confirmButton = view.findViewById(R.id.tv_clock_dialog_confirm);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        cancelButton.setOnClickListener(v -> dismiss());
    }

    /** The time (seconds) as the clock shows it. */
    protected void showTime(long seconds) {
        timeText.setText("打卡时间 " + TimeUtils.stampToTime1(seconds * 1000));
    }

    protected static String place(BDLocation location) {
        return location == null || location.getLocationDescribe() == null ? "" : location.getLocationDescribe();
    }

    /** The remark typed, trimmed. */
    protected String remark() {
        return remarkEdit.getText() == null ? "" : remarkEdit.getText().toString().trim();
    }

    /** True when a remark is typed; otherwise tells that one is needed. */
    protected boolean hasRemark(String hint) {
        if (remark().isEmpty()) {
            ToastUtil.show(context, R.mipmap.ic_toast_error, hint, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Confirm closes the dialog and hands on the remark (to the dialog's callback); where a remark
     * is needed and none is typed, it tells so (the hint) instead.
     */
    protected void confirmWithRemark(String hint, java.util.function.Consumer<String> onConfirm) {
        confirmButton.setOnClickListener(v -> {
            if (remarkNeeded && !hasRemark(hint)) {
                return;
            }
            dismiss();
            onConfirm.accept(remark());
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
