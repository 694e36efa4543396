/*
 * Wraps an inflated empty-state layout with two buttons and routes their taps to the primary or
 * secondary callback of an OnEmptyActionListener, if one is set.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

/**
 * @ Des     : 空视图
 */

public class EmptyListView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public AppCompatTextView firstButton;
    public AppCompatTextView secondButton;
    public OnEmptyActionListener listener;

    public EmptyListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout root's own layout params, so explicit
        // full-width, wrap-height params are passed to addView instead.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_list_view, null);
        // The field names do not follow the ids: firstButton holds the secondary button and
        // secondButton holds the primary one.
        firstButton = view.findViewById(R.id.empty_button_secondary);
        secondButton = view.findViewById(R.id.empty_button_primary);
        //事件监听
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        addView(view, layoutParams);
    }

    public void setOnEmptyListener(OnEmptyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Matching on view id rather than on the fields lets one handler serve both buttons. A tap
        // with no listener set does nothing.
        if (v.getId() == R.id.empty_button_secondary) {
            if (listener == null) {
                return;
            }
            listener.onSecondaryClick();
        } else if (v.getId() == R.id.empty_button_primary) {
            if (listener == null) {
                return;
            }
            listener.onPrimaryClick();
        }
    }

    public interface OnEmptyActionListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }
}
