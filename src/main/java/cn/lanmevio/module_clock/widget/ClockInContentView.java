/*
 * Shows one clock-in record: its time, status and outside labels, address, and the update, fill
 * and remark actions. bindData turns the bean's numeric flags into visibility, text and colour for
 * each child view, and keeps the bean for later taps. Taps on the three action views go to the
 * registered listener. The fill tap also passes the bean last bound, so the caller can act on that
 * record.
 */
package cn.lanmevio.module_clock.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.module_clock.bean.ClockInBean;

import unnamed.R;

/**
 * @description 智能考勤-签到-内容
 */

public class ClockInContentView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public AppCompatTextView timeText;
    public AppCompatTextView statusText;
    public AppCompatTextView outsideText;
    public LinearLayoutCompat addressLayout;
    public AppCompatTextView addressText;
    public AppCompatTextView updateButton;
    public AppCompatTextView fillText;
    public AppCompatTextView remarkButton;

    /**
     * The last non-null bean given to bindData; it is passed to onFillClick and stays null until
     * then.
     */
    public ClockInBean clockInBean;

    public interface OnClockInContentListener {
        void onUpdateClick();
        void onFillClick(ClockInBean clockInBean);
        void onRemarkClick();
    }

    public int fillState;

    public OnClockInContentListener listener;

    public ClockInContentView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ClockInContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this view, so looking up children on view or on
        // this (as for addressLayout) searches the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.clock_view_clock_in_content, this, true);
        timeText = view.findViewById(R.id.tv_clock_in_content_time);
        statusText = view.findViewById(R.id.tv_clock_in_content_label01);
        outsideText = view.findViewById(R.id.tv_clock_in_content_label02);
        addressLayout = findViewById(R.id.ll_clock_in_content_address_layout);
        addressText = view.findViewById(R.id.tv_clock_in_content_address);
        updateButton = view.findViewById(R.id.tv_clock_in_content_operation_update);
        fillText = view.findViewById(R.id.tv_clock_in_content_operation_fill);
        remarkButton = view.findViewById(R.id.tv_clock_in_content_operation_remark);

        updateButton.setOnClickListener(this);
        fillText.setOnClickListener(this);
        remarkButton.setOnClickListener(this);
    }

    public void bindData(ClockInBean clockInBean) {
        // A null bean keeps the previous bean and everything already on screen.
        if (clockInBean == null) return;
        this.clockInBean = clockInBean;
        String clockTime = clockInBean.clock_time;

        // A null or empty clock time shows the "not clocked in" text instead of a time.
        if (TextUtils.isEmpty(clockTime)) {
            timeText.setText("打卡时间 未打卡");
        } else {
            timeText.setText("打卡时间 " + clockTime);
        }

        int clockType = clockInBean.clock_type;

        // Only types 2, 3 and 5 show a status label, each with its own text; any other type, for
        // example 1, hides the label.
        if (clockType == 2) {
            statusText.setVisibility(VISIBLE);
            statusText.setText("迟到");
        } else if (clockType == 3) {
            statusText.setVisibility(VISIBLE);
            statusText.setText("早退");
        } else if (clockType == 5) {
            statusText.setVisibility(VISIBLE);
            statusText.setText("缺卡");
        } else {
            statusText.setVisibility(GONE);
        }

        if (clockInBean.is_outside == 1) {
            outsideText.setVisibility(VISIBLE);
        } else {
            outsideText.setVisibility(GONE);
        }
      
        // Without an address the whole address row is hidden, so no empty address line is left on
        // screen.
        if (TextUtils.isEmpty(clockInBean.address)) {
            addressLayout.setVisibility(GONE);

        } else {
            addressLayout.setVisibility(VISIBLE);
            addressText.setText(clockInBean.address);
        }

        if (clockInBean.is_update == 1) {
            updateButton.setVisibility(VISIBLE);
        } else {
            updateButton.setVisibility(GONE);
        }

        // State 1 shows an actionable fill text in clock_c_4970AE, states 2–4 show their status
        // text in c_999999, and any other value hides it; for example, fill 3 shows "补卡已通过" in
        // grey.
        fillState = clockInBean.fill;
        if (fillState == 1) {
            fillText.setVisibility(VISIBLE);
            fillText.setText("申请补卡");
            fillText.setTextColor(ContextCompat.getColor(context,R.color.clock_c_4970AE));
        } else if (fillState == 2) {
            fillText.setVisibility(VISIBLE);
            fillText.setText("已申请补卡");
            fillText.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
        } else if (fillState == 3) {
            fillText.setVisibility(VISIBLE);
            fillText.setText("补卡已通过");
            fillText.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
        } else if (fillState == 4) {
            fillText.setVisibility(VISIBLE);
            fillText.setText("补卡已拒绝");
            fillText.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
        } else {
            fillText.setVisibility(GONE);
        }

        // The remark action appears only when remark_is_show is exactly 1.
        if (clockInBean.remark_is_show == 1) {
            remarkButton.setVisibility(VISIBLE);
        } else {
            remarkButton.setVisibility(GONE);
        }
      
    }

   
    @Override
    public void onClick(View v) {
        // Every branch checks the listener, so taps before setOnClockInContentListener do nothing;
        // a fill tap passes null if no bean has been bound yet.
        int vId = v.getId();
        if (vId == R.id.tv_clock_in_content_operation_update) {
            if (listener == null) return;
            listener.onUpdateClick();
        } else if (vId == R.id.tv_clock_in_content_operation_fill) {
            if (listener == null) return;
            listener.onFillClick(clockInBean);
        } else if (vId == R.id.tv_clock_in_content_operation_remark) {
            if (listener == null) return;
            listener.onRemarkClick();
        }
        
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnClockInContentListener(OnClockInContentListener listener) {
        this.listener = listener;
    }
}
