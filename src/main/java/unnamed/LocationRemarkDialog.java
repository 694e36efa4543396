/*
 * Turns a ClockPromptDialog into a location feedback prompt. builder() relabels the dialog, hides
 * the time, marks the remark as required and passes the entered remark to RemarkCallback.
 * setLocation writes the located place into the address line.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.baidu.location.BDLocation;

/**
 * Feedback on the place found: where it was found, and a remark telling where one is (needed).
 */
public class LocationRemarkDialog extends ClockPromptDialog {

    public interface RemarkCallback {
        void onConfirm(String remark);
    }

    public RemarkCallback callback;

    public LocationRemarkDialog(Context context, RemarkCallback callback) {
        super(context);
        this.callback = callback;
    }

    public LocationRemarkDialog builder() {
        create();
        titleText.setText("位置反馈");
        timeText.setVisibility(View.GONE);
        remarkEdit.setHint("请说明您所在的位置");
        confirmButton.setText("提交");
        remarkNeeded = true;
        confirmWithRemark("请填写反馈内容", remark -> {
            // The constructor accepts a null callback, so submitting with none does nothing.
            if (callback != null) {
                callback.onConfirm(remark);
            }
        });
        return this;
    }

    public void setLocation(BDLocation location) {
        addressText.setText("当前定位 " + place(location));
    }
}
