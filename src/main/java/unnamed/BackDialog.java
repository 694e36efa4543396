package unnamed;

import android.content.Context;

import cn.lanmevio.common.view.AppDialog;

/**
 * Asks before leaving a page whose work is not done (取消 stays, 确认 leaves through the listener).
 */
public class BackDialog extends AppDialog {

    public interface OnBackListener {
        void onBack();
    }

    public OnBackListener listener;

    public BackDialog(Context context) {
        super(context);
    }

    public BackDialog build() {
        builder();
        setTitle("提示");
        setContent("确认退出当前页面？");
        setLeftButton("取消", v -> dismiss());
        setRightButton("确认", v -> {
            dismiss();
            if (listener != null) {
                listener.onBack();
            }
        });
        return this;
    }

    public void setOnBackListener(OnBackListener listener) {
        this.listener = listener;
    }
}
