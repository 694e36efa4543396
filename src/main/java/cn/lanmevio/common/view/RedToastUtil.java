/*
 * Builds a toast from a custom layout with an optional left icon, centred on screen, and keeps it
 * visible by showing it again on a Timer. Empty or null text shows nothing.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

import java.util.Timer;
import java.util.TimerTask;

public class RedToastUtil extends Toast {
    public RedToastUtil(Context context) {
        super(context);
    }

    /**
     * @param context 上下文
     * @param resId   左边图标的资源
     * @param text    显示的内容
     * @param time    未使用，固定显示3000毫秒
     */
    public static void show(Context context, int resId, String text, int time) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = new RedToastUtil(context);

        View toastView = LayoutInflater.from(context).inflate(R.layout.view_red_toast_layout, null);
        // A resId of 0 means no icon, and the text is centred; with an icon the text is
        // left-aligned.
        if (resId != 0) {
            toastView.findViewById(R.id.iv_toast_icon).setVisibility(View.VISIBLE);
            ((AppCompatImageView) toastView.findViewById(R.id.iv_toast_icon)).setImageResource(resId);
            ((AppCompatTextView) toastView.findViewById(R.id.tv_toast_content)).setGravity(Gravity.LEFT);
        } else {
            toastView.findViewById(R.id.iv_toast_icon).setVisibility(View.GONE);
            ((AppCompatTextView) toastView.findViewById(R.id.tv_toast_content)).setGravity(Gravity.CENTER);
        }
        ((AppCompatTextView) toastView.findViewById(R.id.tv_toast_content)).setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);

        // The duration is always 3000 ms, whatever the time argument is.
        showMyToast(toast, 3000);
    }

    /**
     * 用计时器延长显示
     */
    public static void showMyToast(final Toast toast, final int cnt) {
        // The first timer shows the toast at once and again every 3000 ms; the second timer fires
        // after cnt ms and cancels the toast and both timers. For example, cnt 3000 gives one show
        // at 0 and the cancel at 3000 ms.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        Timer copyTimer = new Timer();
        copyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                copyTimer.cancel();
            }
        }, cnt);
    }
}
