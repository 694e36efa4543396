/*
 * Shows a centered custom toast with an optional icon and a message, keeping it on screen by
 * showing it again on a timer until a cancel timer fires. show() builds the view and always passes
 * 3000 ms to showMyToast. showMyToast starts one timer that calls toast.show() at once and then
 * every 3000 ms, and a second timer that cancels the toast and both timers after cnt ms.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil extends Toast {
	
	
	public ToastUtil(Context context) {
		super(context);
	}
	
	public static void show(Context context, @DrawableRes int resId, String msg, int duration) {
		// Null or empty messages show nothing.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		ToastUtil toastUtil = new ToastUtil(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.view_toast_layout, null);

		// A non-zero drawable id shows the icon and left-aligns the text. Zero hides the icon and
		// centers the text instead.
		if (resId != 0) {
			layout.findViewById(R.id.iv_toast_icon).setVisibility(View.VISIBLE);
			((AppCompatImageView) layout.findViewById(R.id.iv_toast_icon)).setImageResource(resId);
			((AppCompatTextView) layout.findViewById(R.id.tv_toast_content)).setGravity(Gravity.LEFT);
		} else {
			layout.findViewById(R.id.iv_toast_icon).setVisibility(View.GONE);
			((AppCompatTextView) layout.findViewById(R.id.tv_toast_content)).setGravity(Gravity.CENTER);
		}

		((AppCompatTextView) layout.findViewById(R.id.tv_toast_content)).setText(msg);
		
		toastUtil.setGravity(Gravity.CENTER, 0, 0);
		toastUtil.setView(layout);

		showMyToast(toastUtil, 3000);
	}

	public static void showMyToast(final Toast toast, final int cnt) {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				toast.show();
			}
		}, 0, 3000);
		final Timer cancelTimer = new Timer();
		cancelTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				toast.cancel();
				timer.cancel();
				cancelTimer.cancel();
			}
		}, cnt);
	}
}
