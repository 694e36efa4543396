package unnamed;

import android.content.Context;

import cn.lanmevio.module_clock.controller.ClockInHomeFragment;

import com.baidu.location.BDLocation;

/**
 * Asks before clocking out early: the time and place, and a remark, which is needed when one is
 * outside the range (status TYPE_LOCATION; TYPE_NORMAL inside it).
 */
public class ClockInDialog extends ClockPromptDialog {

    public interface ClockInDialogCallback {
        void onConfirm(String remark);
    }

    public ClockInDialogCallback callback;

    public ClockInDialog(Context context, ClockInDialogCallback callback) {
        super(context);
        this.callback = callback;
    }

    public ClockInDialog build() {
        create();
        confirmWithRemark("请填写备注", remark -> {
            if (callback != null) {
                callback.onConfirm(remark);
            }
        });
        return this;
    }

    public void setData(int status, long currentTime, BDLocation location) {
        boolean outside = status == ClockInHomeFragment.TYPE_LOCATION;
        remarkNeeded = outside;
        titleText.setText(outside ? "还未到下班时间，确定打外勤早退卡吗？" : "还未到下班时间，确定打早退卡吗？");
        showTime(currentTime);
        addressText.setText((outside ? "不在考勤范围内 " : "在考勤范围内 ") + place(location));
        remarkEdit.setHint(outside ? "请填写备注（必填）" : "备注（选填）");
    }
}
