/*
 * Builds a dismiss-on-tap tip popup once and shows it under an anchor only after the anchor has
 * been laid out.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 首页标题栏首次显示时的提示（在这里搜索房源、地图找房），点一下即关闭
 */
public class MenuPopup {

    public final PopupWindow popup;

    public MenuPopup(Activity activity) {
        View content = LayoutInflater.from(activity).inflate(R.layout.home_popup_first_menu, null);
        // Focusable (the last argument), so a tap outside the popup dismisses it too.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        content.setOnClickListener(v -> popup.dismiss());
    }

    /** Shown under the anchor once it is laid out. */
    public void show(View anchor) {
        anchor.post(() -> {
            // A null token means the anchor is not attached to a window, and showing the popup
            // then would throw.
            if (anchor.getWindowToken() != null) {
                popup.showAsDropDown(anchor);
            }
        });
    }
}
