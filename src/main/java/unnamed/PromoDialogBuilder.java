/*
 * build inflates the view and creates the Dialog, so it must run before any setter or show, since
 * they all use the fields it fills. The close icon only dismisses. The positive button dismisses
 * and then calls the given listener with the button view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 活动提示弹窗：标题、内容、补充说明和一个按钮（点击后关闭并执行按钮的事件）
 */
public class PromoDialogBuilder {

    public Context context;
    public Dialog dialog;
    public AppCompatTextView titleText;
    public AppCompatTextView messageText;
    public AppCompatTextView subMessageText;
    public AppCompatTextView positiveButton;

    public PromoDialogBuilder(Context context) {
        this.context = context;
    }

    public PromoDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_dialog_promo, null);
        titleText = view.findViewById(R.id.tv_promo_title);
        messageText = view.findViewById(R.id.tv_promo_message);
        subMessageText = view.findViewById(R.id.tv_promo_sub_message);
        positiveButton = view.findViewById(R.id.tv_promo_button);
        // The lambda reads dialog when tapped, which is after build has assigned it below.
        view.findViewById(R.id.iv_promo_close).setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return this;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setSubMessage(String subMessage) {
        subMessageText.setText(subMessage);
        // An empty or null sub-message hides its line; any other text shows it.
        subMessageText.setVisibility(TextUtils.isEmpty(subMessage) ? View.GONE : View.VISIBLE);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(v -> {
            // The dialog closes even when no listener is given.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setCancelable(boolean cancelable) {
        // This governs cancelling by the back key and by touching outside; the close icon and the
        // button still dismiss.
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }
}
