/*
 * Wraps the my_tab_item layout as one tab whose label and indicator show whether it is selected.
 * select makes the label bold in the selected color, makes the indicator visible and grows it from
 * zero to full scale. deselect restores normal weight and the unselected color and hides the
 * indicator at once, without animation. Both states use the same text size resource, so only
 * color, weight and the indicator differ.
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

public class MyTabItemView extends LinearLayoutCompat {
    public AppCompatTextView textView;
    public Context           context;
    public View              contentView;
    public View              indicatorView;

    public MyTabItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The content fills this container's width and wraps its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.my_tab_item, null);
        textView = contentView.findViewById(R.id.myTabText);
        indicatorView = contentView.findViewById(R.id.myTabIndicator);
        addView(contentView, params);
    }

    public final void animateHide() {
        // Scales the indicator from full size down to nothing over 200 ms and leaves its
        // visibility unchanged.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(indicatorView, scaleX, scaleY);
        animator.setDuration(200);
        animator.start();
    }

    public final void animateShow() {
        // Because it starts from scale 0, it also brings an indicator left shrunk by animateHide
        // back to full size.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(indicatorView, scaleX, scaleY);
        animator.setDuration(200);
        animator.start();
    }

    public void select() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.widget_tab_text_size));

        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_color));
        textView.setTypeface(null, Typeface.BOLD);
        textView.invalidate();
        // Visibility is set before the animation starts so that the growth from scale 0 is drawn.
        indicatorView.setVisibility(VISIBLE);
        animateShow();
    }

    public void deselect() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.widget_tab_text_size));

        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_color_unselected));
        textView.setTypeface(null, Typeface.NORMAL);
        textView.invalidate();
        // INVISIBLE keeps the indicator's space so the label does not move; any scale left by an
        // earlier animation stays as it was.
        indicatorView.setVisibility(INVISIBLE);
    }
}
