/*
 * A bottom sheet that lists a reported customer's contacts. The constructor builds the shared
 * follow-select layout once, and setContacts fills it with one text row per contact that has a
 * phone. Tapping a row dials that phone through AppUtils.toDial and closes the dialog.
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

import cn.lanmevio.common.utils.AppUtils;
import cn.lanmevio.module_my.bean.NoticeContactListBean;

import java.util.List;

/**
 * 报备客户的联系人: one row a contact (name and phone); a tapped one is dialled.
 */
public class ContactDialog extends Dialog {

    public Context context;
    public LinearLayout itemsLayout;

    public ContactDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.my_dialog_follow_select, null);
        ((AppCompatTextView) root.findViewById(R.id.tv_follow_select_title)).setText("选择联系人");
        root.findViewById(R.id.tv_follow_select_cancel).setOnClickListener(v -> dismiss());
        itemsLayout = root.findViewById(R.id.ll_follow_select_items);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width and only as tall as its rows, held at the bottom by the gravity
            // above.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setContacts(List<NoticeContactListBean.ListBean> contacts) {
        // Clears the earlier rows, so calling setContacts again replaces the list rather than
        // appending to it.
        itemsLayout.removeAllViews();
        for (NoticeContactListBean.ListBean contact : contacts) {
            // Null contacts and contacts without a phone get no row, since there is nothing to
            // dial.
            if (contact == null || TextUtils.isEmpty(contact.phone)) continue;
            AppCompatTextView row = (AppCompatTextView) LayoutInflater.from(context).inflate(R.layout.my_item_follow_select, itemsLayout, false);
            // Name, two spaces, then phone, or the phone alone when the name is empty; e.g. name
            // "A" and phone "123" show "A  123".
            row.setText((TextUtils.isEmpty(contact.name) ? "" : contact.name + "  ") + contact.phone);
            row.setOnClickListener(v -> {
                // The lambda captures this loop's contact, so each row dials its own number.
                AppUtils.toDial(context, contact.phone);
                dismiss();
            });
            itemsLayout.addView(row);
        }
    }
}
