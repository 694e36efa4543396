/*
 * Builds the menu in code on each show: a rounded bar of white TextViews, measured before showing
 * so it can be placed by its own size. A tap closes the popup, then reports the message's list
 * position and the item index. A long press reports the pressed item and the anchor. The
 * PopupWindow is kept in a field so dismiss can close it later.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 聊天消息长按后的菜单：一排文字项，显示在按下位置的上方，点击一项后关闭
 */
public class PopupMenu2 {

    public interface MenuActionListener {
        /** position 为消息在列表中的位置，menuIndex 为菜单项的序号 */
        void onItemClick(View itemView, int position, int menuIndex);

        boolean onItemLongClick(View itemView, View originView, int menuIndex);
    }

    public Context context;
    public PopupWindow popupWindow;

    public PopupMenu2(Context context) {
        this.context = context;
    }

    /**
     * Shows the items over the point (x, y) of the screen: centred on x, its bottom at y.
     */
    public void show(final View anchor, final int position, int x, int y, List<String> items, final MenuActionListener listener) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(6));
        bar.setBackground(background);
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local so each listener keeps its own index.
            final int menuIndex = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(dp(14), dp(8), dp(14), dp(8));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the listener runs, so the menu is gone whatever the
                    // listener does.
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(v, position, menuIndex);
                    }
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // With no listener, the long press is not consumed.
                    return listener != null && listener.onItemLongClick(v, anchor, menuIndex);
                }
            });
            bar.addView(item);
        }
        // Measuring with UNSPECIFIED gives the bar's natural size before it is attached. The
        // offsets below need that size.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable plus outside-touchable lets a tap outside the bar close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START,
                x - bar.getMeasuredWidth() / 2, Math.max(0, y - bar.getMeasuredHeight()));
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private int dp(float value) {
        // Converts dp to pixels for this display, dropping any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
