/*
 * Wraps the tab_item_indicator_below layout as one tab and switches it between selected and
 * unselected. It swaps the label color and shows or hides the tabIndicator view, while text size
 * and weight stay as the layout sets them.
 */
package cn.lanmevio.library_widget.view.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class LoanMethodTabItemView extends ConstraintLayout {
    public AppCompatTextView textView;
    public Context           context;
    public View              contentView;
    public View              indicatorView;

    public LoanMethodTabItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // A null root means the layout's root attributes are dropped, and this container's default
        // params apply when the view is added.
        contentView = LayoutInflater.from(context).inflate(R.layout.tab_item_indicator_below, null);
        indicatorView = contentView.findViewById(R.id.tabIndicator);
        textView = contentView.findViewById(R.id.tabText);
        addView(contentView);
    }

    public void select() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_selected));
        textView.invalidate();
        indicatorView.setVisibility(VISIBLE);
    }

    public void deselect() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_tab_text_unselected));
        textView.invalidate();
        // INVISIBLE keeps the indicator's space, so the label does not shift between states.
        indicatorView.setVisibility(INVISIBLE);
    }
}
