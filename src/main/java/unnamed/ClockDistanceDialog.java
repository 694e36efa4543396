package unnamed;

import android.content.Context;

import cn.lanmevio.module_clock.controller.ClockInHomeFragment;

import com.baidu.location.BDLocation;

/**
 * Asks before a clock-in that is not a plain one: updating a clock-out (TYPE_NORMAL inside the
 * range, TYPE_LOCATION outside it), a late one (TYPE_GROUP), one outside the range (TYPE_RETRY) or
 * both (TYPE_SIGN). Outside the range a remark is needed.
 */
public class ClockDistanceDialog extends ClockPromptDialog {

    public interface ClockDistanceCallback {
        void onConfirm(String text);
    }

    public ClockDistanceCallback callback;

    public ClockDistanceDialog(Context context, ClockDistanceCallback callback) {
        super(context);
        this.callback = callback;
    }

    public ClockDistanceDialog build() {
        create();
        confirmWithRemark("请填写备注", remark -> {
            if (callback != null) {
                callback.onConfirm(remark);
            }
        });
        return this;
    }

    public void setData(int status, long currentTime, BDLocation location) {
        boolean outside = status == ClockInHomeFragment.TYPE_LOCATION || status == ClockInHomeFragment.TYPE_RETRY
                || status == ClockInHomeFragment.TYPE_SIGN;
        remarkNeeded = outside;
        if (status == ClockInHomeFragment.TYPE_LOCATION) {
            titleText.setText("确定更新为外勤打卡吗？");
        } else if (status == ClockInHomeFragment.TYPE_GROUP) {
            titleText.setText("您已迟到，确定打卡吗？");
        } else if (status == ClockInHomeFragment.TYPE_RETRY) {
            titleText.setText("确定外勤打卡吗？");
        } else if (status == ClockInHomeFragment.TYPE_SIGN) {
            titleText.setText("您已迟到，确定外勤打卡吗？");
        } else {
            titleText.setText("确定更新打卡吗？");
        }
        showTime(currentTime);
        addressText.setText((outside ? "不在考勤范围内 " : "在考勤范围内 ") + place(location));
        remarkEdit.setHint(outside ? "请填写备注（必填）" : "备注（选填）");
    }
}
