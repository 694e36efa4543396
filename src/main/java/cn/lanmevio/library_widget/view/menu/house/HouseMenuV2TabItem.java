/*
 * A second-version tab cell that inflates its own title-and-icon layout and restyles it on
 * selection, without any active state. selectTab applies the selected look, and deselectTab clears
 * selection and defers to updateTabStyle, where newStyle picks the icon and title weight. The text
 * colour is C40100 in every state, so only the icon and the weight tell the states apart.
 */
package cn.lanmevio.library_widget.view.menu.house;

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

public class HouseMenuV2TabItem extends LinearLayoutCompat {

    public Context context;
    public AppCompatTextView titleView;
    public AppCompatImageView iconView;

    public HouseMenuV2TabItem(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseMenuV2TabItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflated without a parent, so these params alone make the root full width and content
     * height.
     */
    private void initView(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        View root = LayoutInflater.from(context).inflate(R.layout.y1_menu_v2_tab_view, null);
        titleView = root.findViewById(R.id.y1_tab_title);
        iconView = root.findViewById(R.id.y1_tab_icon);
        this.addView(root, params);
    }

    /**
     * Bold is set both through the typeface and through the paint's fake-bold flag.
     */
    public void selectTab(){
        setSelected(true);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_C40100));
        iconView.setImageResource(R.mipmap.y1_filter_tab_active);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.getPaint().setFakeBoldText(true);
    }

    public void deselectTab(boolean newStyle) {
        setSelected(false);
        updateTabStyle(newStyle);
    }

    /**
     * newStyle true keeps the bold title and differs from the selected look only by icon; false
     * restores normal weight and also clears fake bold, which selectTab may have left on.
     */
    public void updateTabStyle(boolean newStyle) {
        if(newStyle) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_C40100));
            iconView.setImageResource(R.mipmap.y1_filter_tab_unactive);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.getPaint().setFakeBoldText(true);
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_color_C40100));
            iconView.setImageResource(R.mipmap.y1_filter_tab_offical);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleView.getPaint().setFakeBoldText(false);
        }
    }

    public void setText(String text){
        titleView.setText(text);
    }

}
