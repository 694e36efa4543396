/*
 * A tab header made of a title and an arrow icon, inflated from a layout, with three looks:
 * selected, used (a filter value is applied) and normal. select sets the view's selected flag and
 * highlights it. unselect clears the flag and falls back to updateStyle, which picks the
 * highlighted or normal look from isUsed. MapFindMenuView creates one of these per tab and drives
 * these calls.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import android.content.Context;
import android.graphics.Typeface;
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

/***
 * 地图找房TAB项
 */
public class MapFindMenuTabItem extends LinearLayoutCompat {
    public AppCompatTextView titleView;
    public AppCompatImageView iconView;

    public Context context;

    public MapFindMenuTabItem(@NonNull Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public MapFindMenuTabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.map_find_menu_tab_item,null,false);
        titleView = contentView.findViewById(R.id.tabTitle);
        iconView = contentView.findViewById(R.id.tabIcon);
        addView(contentView,params);
    }

    /**
     * The view's own selected flag is what MapFindMenuView reads with isSelected to decide whether
     * a second tap on the same tab closes the popup.
     */
    public void select(){
        setSelected(true);

        titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_highlight));
        iconView.setImageResource(R.drawable.ic_tab_arrow_selected);

        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Fake bold on the paint is set together with the bold typeface, and the normal branch of
        // updateStyle clears both, so the two must be changed as a pair.
        titleView.getPaint().setFakeBoldText(true);
    }

    public void unselect(boolean isUsed){
        setSelected(false);
        updateStyle(isUsed);
    }

    /**
     * Used and selected share the highlight colour and bold text; only the arrow drawable tells
     * them apart, while the normal look reverts colour, icon and weight.
     */
    public void updateStyle(boolean isUsed){
        if(isUsed){
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_highlight));
            iconView.setImageResource(R.drawable.ic_tab_arrow_used);

            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.getPaint().setFakeBoldText(true);
        }
        else{
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_menu_text_normal));
            iconView.setImageResource(R.drawable.ic_tab_arrow_normal);

            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleView.getPaint().setFakeBoldText(false);
        }
    }

    public void setText(String text){
        titleView.setText(text);
    }
}
