/*
 * A single header cell for the filter bar: a title and an icon inflated from a layout. It has
 * three looks. Selected shows the selected colour and the selected icon; used but not selected
 * shows the selected colour and the used icon; the normal look shows the normal colour and icon.
 * select and unselect also set the view's selected flag, which BadAssetsMenuView reads to decide
 * whether a click should close the menu.
 */
package cn.lanmevio.library_widget.view.menu.badassets;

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

import cn.lanmevio.hhfp.R;

public class BadAssetsMenuTabItem extends LinearLayoutCompat {

    public Context context;
    public AppCompatTextView titleView;
    public AppCompatImageView iconView;

    public BadAssetsMenuTabItem(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BadAssetsMenuTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        View inflate = LayoutInflater.from(context).inflate(R.layout.badassets_menu_tab_item, null);
        titleView = inflate.findViewById(R.id.tab_item_title);
        iconView = inflate.findViewById(R.id.tab_item_icon);

        addView(inflate, lp);
    }

    /**
     * Ignores whether the filter is in use, because the selected look wins over the used one.
     */
    public void select() {
        this.setSelected(true);
        titleView.setTextColor(ContextCompat.getColor(
                context, R.color.widget_menu_text_selected));
        iconView.setImageResource(R.drawable.icon_tab_selected);
    }

    /**
     * Clears the flag first, then chooses between the used look and the normal look.
     */
    public void unselect(boolean isUsed) {
        this.setSelected(false);
        updateStyle(isUsed);
    }

    /**
     * Changes only the colour and the icon, not the selected flag. Calling it on a selected cell
     * therefore replaces the selected icon.
     */
    public void updateStyle(boolean isUsed) {
        if (isUsed) {
            titleView.setTextColor(ContextCompat.getColor(
                    context, R.color.widget_menu_text_selected));
            iconView.setImageResource(R.drawable.icon_tab_used);
        } else {
            titleView.setTextColor(ContextCompat.getColor(
                    context, R.color.widget_menu_text_normal));
            iconView.setImageResource(R.drawable.icon_tab_normal);
        }
    }


    public void setText(String title) {
        titleView.setText(title);
    }
}
