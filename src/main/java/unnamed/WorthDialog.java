/*
 * Wraps a full-screen PopupWindow over the worth layout. The constructor inflates the layout,
 * finds the HTML text view and wires the back icon to dismiss the popup. setContent fills the
 * text, and showAtLocation shows the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.lanmevio.module_fast.utils.HtmlTextView;

/**
 * 项目价值的全文（HTML），满屏弹出，点返回收起
 */
public class WorthDialog {

    public PopupWindow popupWindow;

    public HtmlTextView contentView;

    public WorthDialog(Context context) {
        // The last argument, true, makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.fast_dialog_bad_assets_worth_view, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = popupWindow.getContentView();
        contentView = view.findViewById(R.id.tv_bad_assets_worth_info_content);
        view.findViewById(R.id.iv_bad_assets_worth_info_back).setOnClickListener(v -> popupWindow.dismiss());
        // A background drawable is set, transparent so the layout's own look shows through.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.assets_popup_animation);
    }

    public void setContent(String html) {
        contentView.setHtmlFromString(html);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
