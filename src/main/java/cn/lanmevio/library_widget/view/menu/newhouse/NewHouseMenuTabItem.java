/*
 * Draws one menu tab as a title and an arrow icon, inflated into this layout. The tab has three
 * looks: active (view selected, selected text colour, blue arrow), inactive with a choice
 * (selected text colour, checked arrow) and inactive plain (normal colour and arrow). activate is
 * for the open tab. deactivate clears the view's selected state and then picks one of the two
 * inactive looks from the boolean it is given.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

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

import unnamed.R;

/**
 * 楼盘列表菜单 item
 */

public class NewHouseMenuTabItem extends LinearLayoutCompat {
    public Context context;
    public AppCompatTextView titleView;
    public AppCompatImageView arrowIcon;

    public NewHouseMenuTabItem(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHouseMenuTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The inflated view fills the width and wraps its height inside this layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 初始化底部操作view
        View menuTabItemView = LayoutInflater.from(context).inflate(R.layout.adapter_new_house_menu_tab_list, null);
        titleView = menuTabItemView.findViewById(R.id.tv_menu_tab_title);
        arrowIcon = menuTabItemView.findViewById(R.id.iv_menu_tab_arrow);
        this.addView(menuTabItemView, params);
    }

    /**
     * active item
     */
    public void activate() {
        this.setSelected(true);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_menu_text_selected));
        // The active tab shares its text colour with the inactive-with-choice look, so only this
        // blue arrow tells an open tab apart.
        arrowIcon.setImageResource(R.mipmap.ic_map_find_menu_bottom_blue_arrow);
    }

    /**
     * 取消激活 item
     */
    public void deactivate(boolean selected) {
        // updateAppearance never changes the view's selected state, so calling it alone on an
        // active tab leaves that tab selected.
        this.setSelected(false);
        updateAppearance(selected);
    }

    /**
     * 更新样式
     */
    public void updateAppearance(boolean selected) {
        if (selected) {
            // 选中的状态
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_menu_text_selected));
            arrowIcon.setImageResource(R.mipmap.ic_menu_tab_arrow_checked);
        } else {
            // 没有选中的状态
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_menu_text_normal));
            arrowIcon.setImageResource(R.mipmap.ic_menu_tab_arrow_normal);
        }
    }

    /**
     * 更新菜单名称
     */
    public void setText(String text) {
        titleView.setText(text);
    }
}
