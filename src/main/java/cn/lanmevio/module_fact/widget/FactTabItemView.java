/*
 * Builds a tab item from an inflated layout holding an icon and a label, and switches its look
 * between selected and unselected. select and deselect each set color, weight, size and icon
 * visibility together, so whichever was called last decides the whole look.
 */
package cn.lanmevio.module_fact.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class FactTabItemView extends ConstraintLayout
{
    public Context context;

    public View rootView;

    public AppCompatImageView iconView;

    public AppCompatTextView labelView;

    public FactTabItemView(@NonNull Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }
    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 不指定父容器加载布局，再手动添加到当前控件
        rootView = inflater.inflate(R.layout.fact_tab_item_view, null);
        //初始化组件
        iconView = rootView.findViewById(R.id.tab_icon);
        labelView = rootView.findViewById(R.id.tab_label);
        // The layout was inflated with no parent, so its root's layout attributes are not applied;
        // addView gives it default parameters.
        addView(rootView);
    }
    //选中状态
    public void select()
    {
        labelView.setTextColor(ContextCompat.getColor(context, R.color.tab_selected_text));
        labelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Fake bold on the paint is set in addition to the bold typeface, and deselect clears
        // both.
        labelView.getPaint().setFakeBoldText(true);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        labelView.invalidate();
        iconView.setVisibility(VISIBLE);
    }
    //未选中状态
    public void deselect()
    {
        labelView.setTextColor(ContextCompat.getColor(context, R.color.tab_normal_text));
        labelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        labelView.getPaint().setFakeBoldText(false);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        labelView.invalidate();
        // INVISIBLE rather than GONE keeps the icon's space, so the label does not shift between
        // states.
        iconView.setVisibility(INVISIBLE);
    }

}
