/*
 * Compound widget with two buttons, two labels and a state icon. Each click is routed by view id
 * to the matching method of an optional BottomViewListener. The listener can be set at any time
 * after construction, and clicks before that are dropped.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

public class AgentMainBottomView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;

    public BottomViewListener listener;

    public LinearLayoutCompat firstButton, secondButton;
    public AppCompatImageView icon;
    public AppCompatTextView firstLabel, secondLabel;

    /**
     * Each method matches exactly one of the four clickable views.
     */
    public interface BottomViewListener {
        void onFirstButtonClick();
        void onSecondButtonClick();
        void onFirstLabelClick();
        void onSecondLabelClick();
    }

    public AgentMainBottomView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Both constructors inflate the same layout, so every view field is set before any method
        // can run.
        initView();
    }

    public AgentMainBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.agent_main_bottom_widget, this, true);

        firstButton = view.findViewById(R.id.firstButton);
        icon = view.findViewById(R.id.icon);
        secondButton = view.findViewById(R.id.secondButton);
        firstLabel = view.findViewById(R.id.firstLabel);
        secondLabel = view.findViewById(R.id.secondLabel);

        //设置点击回调
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        firstLabel.setOnClickListener(this);
        secondLabel.setOnClickListener(this);
    }

    /**
     * State 1 shows one image; every other value, including 0 and negatives, shows the other.
     */
    public void setIcon(int state) {
        if (state == 1) {
            icon.setImageResource(R.mipmap.icon_my_gou);
        } else {
            icon.setImageResource(R.drawable.agent_not_followed);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener separately, so a null listener makes every click a no-op
        // without any error.
        int id = v.getId();
        if (id == R.id.firstButton) {
            if (listener == null) {
                return;
            }
            listener.onFirstButtonClick();
        } else if (id == R.id.secondButton) {
            if (listener == null) {
                return;
            }
            listener.onSecondButtonClick();
        } else if (id == R.id.firstLabel) {
            if (listener == null) {
                return;
            }
            listener.onFirstLabelClick();
        } else if (id == R.id.secondLabel) {
            if (listener == null) {
                return;
            }
            listener.onSecondLabelClick();
        }
    }

    public void setOnViewListener(BottomViewListener listener) {
        this.listener = listener;
    }
}
