/*
 * Builds one tab from the tab_item layout and shows selection through the label's size and color
 * and through the indicator. select applies the selected size and color and bold weight, and grows
 * the indicator from scale 0 to 1 over 200 ms. deselect applies the unselected size and
 * widget_tab_text_color and hides the indicator at once. The label stays bold in both states, so
 * weight does not mark the selection.
 */
package cn.lanmevio.library_widget.view.tab;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class TabItemView2 extends LinearLayoutCompat {
    public AppCompatTextView textView;
    public Context           context;
    public View              contentView;
    public View              indicatorView;

    public TabItemView2(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The content spans the full width and wraps its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        textView = contentView.findViewById(R.id.tabItemText);
        indicatorView = contentView.findViewById(R.id.tabItemIndicator);
        addView(contentView, params);
    }

    private void animateHide() {
        // Shrinks the indicator to scale 0 over 200 ms and leaves its visibility untouched.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(indicatorView, scaleX, scaleY);
        animator.setDuration(200);
        animator.start();
    }

    private void animateShow() {
        // Because it starts at scale 0, it also restores an indicator that was left shrunk.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(indicatorView, scaleX, scaleY);
        animator.setDuration(200);
        animator.start();
    }

    public void select() {
        // getDimension already applies density, so pixels are the right unit here and the value is
        // not scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.widget_tab_text_size_selected));

        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_color_selected));
        textView.setTypeface(null, Typeface.BOLD);
        textView.invalidate();
        indicatorView.setVisibility(VISIBLE);
        animateShow();
    }

    public void deselect() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.widget_tab_text_size_unselected));

        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_color));
        textView.setTypeface(null, Typeface.BOLD);
        textView.invalidate();
        // INVISIBLE holds the indicator's space, so the label keeps its position.
        indicatorView.setVisibility(INVISIBLE);
    }
}
