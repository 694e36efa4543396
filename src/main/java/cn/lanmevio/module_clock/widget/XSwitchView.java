/*
 * Provides a two-segment toggle built from an inflated layout with a left and a right text view.
 * Clicking a side gives it the selected background and white text, strips the other side's
 * background and recolours its text, then calls the matching listener method. The selection is
 * held only in this styling, so clicking the already-chosen side restyles it and fires the
 * callback again.
 */
package cn.lanmevio.module_clock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class XSwitchView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public AppCompatTextView leftTextView, rightTextView;

    public XSwitchView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Null until setOnXSwitchViewListener is called; clicks still restyle the segments while it is
     * null.
     */
    public XSwitchView.SwitchListener listener;

    public XSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the MATCH_PARENT params are supplied when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.clock_view_switch, null);
        leftTextView = view.findViewById(R.id.tv_switch_view_left);
        rightTextView = view.findViewById(R.id.tv_switch_view_right);
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        addView(view, params);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_switch_view_left) {
            leftTextView.setBackgroundResource(R.drawable.clock_shape_switch_left_selected);
            leftTextView.setTextColor(ContextCompat.getColor(context, R.color.cFFFFFF));
            // Resource 0 removes the background, leaving only the text colour to mark the
            // unselected side.
            rightTextView.setBackgroundResource(0);
            rightTextView.setTextColor(ContextCompat.getColor(context, R.color.c_c88958));
            if (listener == null) {
                return;
            }
            listener.onLeftSelected();
        } else if (id == R.id.tv_switch_view_right) {
            rightTextView.setBackgroundResource(R.drawable.clock_shape_switch_right_selected);
            rightTextView.setTextColor(ContextCompat.getColor(context, R.color.cFFFFFF));
            leftTextView.setBackgroundResource(0);
            leftTextView.setTextColor(ContextCompat.getColor(context, R.color.c_c88958));
            if (listener == null) {
                return;
            }
            listener.onRightSelected();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops callbacks but not the restyling.
     */
    public void setOnXSwitchViewListener(XSwitchView.SwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Called after the clicked side has been restyled, once for every click on that side.
     */
    public interface SwitchListener {

        void onRightSelected();

        void onLeftSelected();
    }
}
