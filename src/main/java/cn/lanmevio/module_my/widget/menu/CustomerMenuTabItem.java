/*
 * Draws a single tab header, a title plus an arrow icon inflated from a layout. It has three
 * looks: collapsed and unused, collapsed and used (highlight colour with an alternate down arrow),
 * and expanded (selected, highlight colour, up arrow). CustomerMenuView switches between these
 * with expand, resetState and updateIndicator, and sets the label with setText.
 */
package cn.lanmevio.module_my.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.module_my.R;

public class CustomerMenuTabItem extends LinearLayoutCompat {

    public AppCompatTextView titleView;
    public AppCompatImageView iconView;

    public Context context;

    public CustomerMenuTabItem(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerMenuTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The layout is inflated without a root and added full width with wrapped height.
     */
    private void init() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_view_customer_menu_tab_item, null);
        titleView = contentView.findViewById(R.id.tv_multi_menu_tab_item_title);
        iconView = contentView.findViewById(R.id.iv_multi_menu_tab_item_icon);
        addView(contentView, params);
    }

    /**
     * Clearing the selected flag matters: CustomerMenuView reads isSelected() on this view to
     * decide whether a tap on an already selected tab collapses it or expands it again.
     */
    public void resetState(boolean isUsed) {
        setSelected(false);
        updateIndicator(isUsed);
    }

    /**
     * This changes only the colour and icon and leaves the selected flag as it is; isUsed picks
     * the highlight colour and the alternate down arrow.
     */
    public void updateIndicator(boolean isUsed) {
        if (isUsed) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.c_c88958));
            iconView.setImageResource(R.mipmap.ic_arrow_drop_down2);
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            iconView.setImageResource(R.mipmap.ic_arrow_drop_down);
        }
    }

    /**
     * Setting selected to true marks the tab as open for CustomerMenuView's click handler, in
     * addition to the up arrow and highlight colour.
     */
    public void expand() {
        setSelected(true);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.c_c88958));
        iconView.setImageResource(R.mipmap.ic_arrow_drop_up);
    }

    public void setText(String title) {
        titleView.setText(title);
    }
}
