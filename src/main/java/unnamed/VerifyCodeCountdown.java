package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * While a countdown runs, the resend label is disabled and the input field cannot take focus. Both
 * are restored when the count reaches 0 or on a reset.
 */
public class VerifyCodeCountdown {
    public Callback callback;
    public int countdownSeconds = 60;
    public io0 disposable;
    public xj3<Long> countdownTimer;
    public z80<Long> countdownConsumer;

    public interface Callback {
        void onCountdownStart();
    }

    public void startCountdown(final EditText editText, final TextView textView, Callback callback) {
        this.callback = callback;
        this.countdownTimer = qy4.c(textView).O6(this.countdownSeconds, TimeUnit.SECONDS).q2(new in1<Object, rt3<Long>>() {
            @Override
            public rt3<Long> apply(Object o) throws Exception {
                textView.setEnabled(false);
                // The first label shows the full countdownSeconds before any tick arrives.
                textView.setText("(" + VerifyCodeCountdown.this.countdownSeconds + "s)重发");
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                if (VerifyCodeCountdown.this.callback != null) {
                    VerifyCodeCountdown.this.callback.onCountdownStart();
                }
                return xj3.u3(1L, TimeUnit.SECONDS, t15.e()).x6(VerifyCodeCountdown.this.countdownSeconds);
            }
        }).P3(new in1<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                // With countdownSeconds 60, tick 0 shows 59 and tick 59 gives 0, which ends the
                // countdown.
                return VerifyCodeCountdown.this.countdownSeconds - (aLong + 1);
            }
        }).r4(x7.e());
        this.countdownConsumer = aLong -> {
            // 0 is the last value, so the views are restored and "(0s)" is never shown.
            if (aLong == 0) {
                textView.setEnabled(true);
                textView.setText("获取验证码");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                return;
            }
            textView.setText("(" + aLong + "s)重发");
        };
        this.disposable = this.countdownTimer.c6(this.countdownConsumer);
    }

    /**
     * Acts only while the subscription is live. It disposes it and subscribes again so a later
     * trigger can start a new countdown, then restores the views.
     */
    public void resetView(EditText editText, TextView textView) {
        if (this.disposable != null && this.countdownTimer != null) {
            io0 disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
                this.disposable = this.countdownTimer.c6(this.countdownConsumer);
                textView.setEnabled(true);
                textView.setText("获取验证码");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Same reset as resetView, with the arguments in the order bindResetOnClick passes them.
     */
    public final void resetOnClick(TextView textView, EditText editText, Object obj) throws Throwable {
        if (this.disposable != null && this.countdownTimer != null) {
            io0 disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
                this.disposable = this.countdownTimer.c6(this.countdownConsumer);
                textView.setEnabled(true);
                textView.setText("获取验证码");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Every emission from target resets a running countdown.
     */
    public void bindResetOnClick(final EditText editText, View target, final TextView textView) {
        qy4.c(target).c6(obj -> resetOnClick(textView, editText, obj));
    }

    /**
     * Does nothing if startCountdown has not run. Otherwise it disposes the whole chain without
     * resubscribing.
     */
    public void cancel() {
        io0 disposable = this.disposable;
        if (disposable == null) {
            return;
        }
        disposable.dispose();
    }
}
