/*
 * Reuses the clock prompt layout as a read-only note. build() hides the remark input and cancel
 * button and makes confirm just close the dialog, and setData fills in the remark and the current
 * place.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.baidu.location.BDLocation;

/**
 * Shows a clock-in's remark, with the place one is at now.
 */
public class RemarkDialog extends ClockPromptDialog {

    public RemarkDialog(Context context) {
        super(context);
    }

    public RemarkDialog build() {
        create();
        remarkEdit.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        confirmButton.setText("知道了");
        confirmButton.setOnClickListener(v -> dismiss());
        titleText.setText("备注");
        return this;
    }

    public void setData(BDLocation location, String remark) {
        timeText.setText(remark);
        addressText.setText("当前位置 " + place(location));
    }
}
