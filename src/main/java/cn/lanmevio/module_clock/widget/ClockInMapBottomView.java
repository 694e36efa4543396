/*
 * Bottom panel of the map clock-in screen. It shows the address, a live clock and a send button
 * labelled by the status passed to bind. Taps on the location row, the contact text and the send
 * row go to a listener. Before sending, the remarks are trimmed, and for the outside status an
 * empty value is refused with a toast. bind sets the status, starts the clock from a server time
 * in seconds and shows the address.
 */
package cn.lanmevio.module_clock.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.utils.TimeUtils;
import cn.lanmevio.common.view.ToastUtil;

import unnamed.ClockTimer;
import unnamed.R;

/**
 * 描述：地图打卡底部布局
 */
public class ClockInMapBottomView extends LinearLayoutCompat implements View.OnClickListener {

    //内部布局
    private LinearLayoutCompat locationLayout;
    private AppCompatTextView contactText;
    private AppCompatTextView addressText;
    private AppCompatTextView mustText;
    private AppCompatEditText remarksEdit;
    private LinearLayoutCompat sendLayout;
    private AppCompatTextView sendTimeText;
    private AppCompatTextView sendNameText;

    //上下文
    private Context context;

    //计时器
    private ClockTimer timer;

    //标记
    public static final int STATUS_NORMAL = 4097;//正常上班
    public static final int STATUS_EARLY_LEAVE = 4098;//早退下班
    public static final int STATUS_LATE = 4099;//迟到上班
    public static final int STATUS_OUTSIDE = 4100;//外勤
    /**
     * Set only by bind; it is 0 until then, which matches no constant, so remarks are never
     * required before bind.
     */
    private int status;

    public ClockInMapBottomView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public ClockInMapBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated with no parent and then added with full-width, wrap-height params, so the
        // layout root's own layout attributes are replaced by these.
        View mView = LayoutInflater.from(context).inflate(R.layout.clock_view_clock_in_map_bottom, null);
        locationLayout = mView.findViewById(R.id.ll_clock_in_map_bottom_location);
        contactText = mView.findViewById(R.id.tv_clock_in_map_bottom_contact);
        addressText = mView.findViewById(R.id.tv_clock_in_map_bottom_address);
        mustText = mView.findViewById(R.id.tv_clock_in_map_bottom_must);
        remarksEdit = mView.findViewById(R.id.et_clock_in_map_bottom_remarks);
        sendLayout = mView.findViewById(R.id.ll_clock_in_map_bottom_send);
        sendTimeText = mView.findViewById(R.id.tv_clock_in_map_bottom_send_time);
        sendNameText = mView.findViewById(R.id.tv_clock_in_map_bottom_send_name);

        //定时器
        timer = new ClockTimer();

        locationLayout.setOnClickListener(this);
        contactText.setOnClickListener(this);
        sendLayout.setOnClickListener(this);

        this.addView(mView, layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Each branch returns silently when no listener is set; the send branch checks the
        // listener before validating, so no toast shows without one.
        int id = view.getId();
        if (id == R.id.ll_clock_in_map_bottom_location) {
            if (listener == null) return;
            listener.onLocationClick();
        } else if (id == R.id.tv_clock_in_map_bottom_contact) {
            if (listener == null) return;
            listener.onContactClick();
        } else if (id == R.id.ll_clock_in_map_bottom_send) {
            if (listener == null) return;

            String remarks = remarksEdit.getText().toString().trim();
            // Only STATUS_OUTSIDE requires remarks, and because they are trimmed, spaces alone
            // count as empty; other statuses may send an empty string.
            if (status == STATUS_OUTSIDE && TextUtils.isEmpty(remarks)) {
                ToastUtil.show(context, R.drawable.ic_toast_error, "请填写备注", Toast.LENGTH_SHORT);
                return;
            }
            listener.onSend(remarks);
        }
    }

    /**
     * onSend receives the trimmed remarks text.
     */
    public interface BottomViewListener {
        void onLocationClick();
        void onContactClick();
        void onSend(String remarks);
    }

    private BottomViewListener listener;

    public void setOnItemListener(BottomViewListener listener) {
        this.listener = listener;
    }

    /**
     * A status outside the four constants is still stored, but the label and the required marker
     * keep their previous state.
     */
    public void bind(int status, long nowTime, String address) {
        this.status = status;

        if (status == STATUS_NORMAL) {
            mustText.setVisibility(GONE);
            sendNameText.setText("正常打卡");
        } else if (status == STATUS_EARLY_LEAVE) {
            mustText.setVisibility(GONE);
            sendNameText.setText("早退打卡");
        } else if (status == STATUS_LATE) {
            mustText.setVisibility(GONE);
            sendNameText.setText("迟到打卡");
        } else if (status == STATUS_OUTSIDE) {
            mustText.setVisibility(VISIBLE);
            sendNameText.setText("外勤打卡");
        }

        //设置当前时间
        timer.start(new Handler() {
            // nowTime is in seconds and multiplied by 1000 to seed the timer, e.g. 90 becomes
            // 90000; each message's "time" stamp is formatted onto the send button. The Handler
            // uses the calling thread's Looper, so bind should run on the main thread.
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) return;
                Bundle bundle = msg.getData();
                if (bundle == null) return;

                //获取当前时间戳
                long time = bundle.getLong("time");
                //转换时间格式
                sendTimeText.setText(TimeUtils.stampToTime1(time));
            }
        }, nowTime * 1000, 1000);

        addressText.setText(address);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The clock ticks only while the view is shown: closing its screen stops it, and the next
        // bind starts it again.
        timer.stop();
        super.onDetachedFromWindow();
    }
}
