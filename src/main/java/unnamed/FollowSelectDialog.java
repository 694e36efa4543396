/*
 * Full-width dialog docked at the bottom of the window, built from my_dialog_follow_select.
 * setData fills the rows and may be called again, and setOnSelectListener may come before or after
 * it, because each row reads the listener field only when tapped. Both the cancel text and any row
 * tap dismiss the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.module_my.bean.FollowParamBean;

import java.util.List;

/**
 * 写跟进的选择弹窗: a title and one row an option (its name, or its title when it has no name);
 * a tapped option goes to the listener with the dialog's type, and the dialog closes.
 */
public class FollowSelectDialog extends Dialog {

    public Context context;
    public AppCompatTextView titleText;
    public AppCompatTextView cancelText;
    public LinearLayout itemsLayout;
    public OnSelectListener listener;

    public FollowSelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The view is inflated with no parent, so the layout root's own size is not applied; the
        // size is set on the window below instead.
        View root = LayoutInflater.from(context).inflate(R.layout.my_dialog_follow_select, null);
        titleText = root.findViewById(R.id.tv_follow_select_title);
        cancelText = root.findViewById(R.id.tv_follow_select_cancel);
        itemsLayout = root.findViewById(R.id.ll_follow_select_items);
        cancelText.setOnClickListener(v -> dismiss());
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Width matches the screen and height wraps the content; this is skipped when there is
            // no window.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setData(String title, int type, List<FollowParamBean.FollowParamChildBean> items) {
        titleText.setText(title);
        // Old rows are removed first, so a second call replaces the options instead of adding to
        // them.
        itemsLayout.removeAllViews();
        for (FollowParamBean.FollowParamChildBean item : items) {
            // Null entries are skipped, so there can be fewer rows than list entries; the list
            // itself must not be null.
            if (item == null) continue;
            // The row layout's root must be an AppCompatTextView for this cast. It is not attached
            // here but added to the layout below.
            AppCompatTextView row = (AppCompatTextView) LayoutInflater.from(context).inflate(R.layout.my_item_follow_select, itemsLayout, false);
            row.setText(TextUtils.isEmpty(item.name) ? item.title : item.name);
            row.setOnClickListener(v -> {
                // type and item are captured for this row; with no listener set, the tap still
                // closes the dialog.
                if (listener != null) listener.onSelect(type, item);
                dismiss();
            });
            itemsLayout.addView(row);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int type, FollowParamBean.FollowParamChildBean item);
    }
}
