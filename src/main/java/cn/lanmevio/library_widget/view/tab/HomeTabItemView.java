/*
 * Builds one tab item from the home_tab_item layout and switches it between a selected and an
 * unselected look. select and deselect change the label color and the fake-bold flag, and show or
 * hide the tabIndicator image. Both apply the same text size resource, so the size does not change
 * with state.
 */
package cn.lanmevio.library_widget.view.tab;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class HomeTabItemView extends ConstraintLayout {
    public AppCompatImageView iconView;
    public AppCompatTextView  textView;
    public Context      context;
    public View         contentView;

    public HomeTabItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null root drops the layout root's own layout attributes, and addView
        // then gives it this ConstraintLayout's default params.
        contentView = LayoutInflater.from(context).inflate(R.layout.home_tab_item, null);
        iconView = contentView.findViewById(R.id.tabIndicator);
        textView = contentView.findViewById(R.id.tabText);
        addView(contentView);
    }

    public void select() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_color));
        // Fake bold thickens the strokes through the Paint without changing the typeface; the
        // invalidate below redraws with the changed Paint.
        textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_tab_text_size));
        textView.invalidate();
        iconView.setVisibility(VISIBLE);
    }

    public void deselect() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_color_unselected));
        textView.getPaint().setFakeBoldText(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widget_tab_text_size));
        textView.invalidate();
        iconView.setVisibility(INVISIBLE);
    }
}
