/*
 * A tab cell for a house menu that inflates one title-and-icon layout and restyles both as its
 * state changes. It is selected by selectTab or setActive and unselected by deselectTab or
 * setActiveDeselected. The unselected look comes from updateTabStyle, which reads the active
 * field, so active has to be set before that style is applied.
 */
package cn.lanmevio.library_widget.view.menu.house;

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

public class HouseMenuTabItem extends LinearLayoutCompat {

    public Context context;
    public AppCompatTextView titleView;
    public AppCompatImageView iconView;
    public boolean active;

    public HouseMenuTabItem(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseMenuTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The layout is inflated with no parent, so its root's own size attributes are dropped; these
     * full-width, content-height params are what size it here.
     */
    private void initView(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        View root = LayoutInflater.from(context).inflate(R.layout.y1_menu_tab_view, null);
        titleView = root.findViewById(R.id.y1_tab_title);
        iconView = root.findViewById(R.id.y1_tab_icon);
        this.addView(root, params);
    }

    /**
     * Leaves active unchanged and gives the same colour and icon as setActive(false).
     */
    public void selectTab(){
        setSelected(true);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_222C36));
        iconView.setImageResource(R.mipmap.y1_tab_active);
    }

    /**
     * Always leaves the tab selected; active picks the 555 colour and selected-active icon,
     * otherwise the selectTab look.
     */
    public void setActive(boolean active) {
        this.active = active;
        setSelected(true);
        if(active) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_555));
            iconView.setImageResource(R.mipmap.y1_tab_selected_active);
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_222C36));
            iconView.setImageResource(R.mipmap.y1_tab_active);
        }
    }

    /**
     * Keeps the stored active value, so an active tab shows its active unselected look.
     */
    public void deselectTab(boolean newStyle) {
        setSelected(false);
        updateTabStyle(newStyle);
    }

    /**
     * Replaces active before restyling so updateTabStyle reads the new value.
     */
    public void setActiveDeselected(boolean active, boolean newStyle) {
        this.active = active;
        setSelected(false);
        updateTabStyle(newStyle);
    }

    /**
     * With newStyle false both branches give the C40100 text and red icon, so only the new style
     * lets active change the look; for example active true with newStyle true gives the 555 colour
     * and find icon.
     */
    public void updateTabStyle(boolean newStyle) {
        if(active) {
            if(newStyle) {
                titleView.setTextColor(ContextCompat.getColor(context,R.color.widget_color_555));
                iconView.setImageResource(R.mipmap.y1_tab_find_active);
            } else {
                titleView.setTextColor(ContextCompat.getColor(context,R.color.widget_color_C40100));
                iconView.setImageResource(R.mipmap.y1_tab_active_red);
            }
        } else {
            if(newStyle) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_222C36));
                iconView.setImageResource(R.mipmap.y1_tab_unactive);
            } else {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_C40100));
                iconView.setImageResource(R.mipmap.y1_tab_active_red);
            }
        }
    }

    public void setText(String text){
        titleView.setText(text);
    }

}
