/*
 * Builds the dialog once in the constructor and reuses it: setContent fills the title and text
 * views, showDialog shows it, and the confirm button dismisses it. Text set while the dialog is
 * showing appears at once, since the same views stay attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 说明弹窗：标题、说明文字和“知道了”按钮，点按钮关闭
 */
public class InfoDialog {

    public Context context;
    public Dialog dialog;
    public AppCompatTextView titleText;
    public AppCompatTextView contentText;
    public AppCompatTextView confirmButton;

    public InfoDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.details_dialog_info, null);
        titleText = view.findViewById(R.id.tv_info_title);
        contentText = view.findViewById(R.id.tv_info_content);
        confirmButton = view.findViewById(R.id.tv_info_confirm);
        // Built with the AlertDialogStyle theme; the inflated view becomes its whole content.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Dismissed, not discarded, so the same dialog can be shown again with new content.
        confirmButton.setOnClickListener(v -> dialog.dismiss());
    }

    public void setContent(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
    }

    public void showDialog() {
        dialog.show();
    }
}
