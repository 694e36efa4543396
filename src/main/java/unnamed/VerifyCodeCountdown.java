/*
 * Runs a resend countdown for a verification-code button. Clicks on the TextView disable it and
 * the EditText, then tick the label down each second until both are restored. The pipeline and
 * consumer are kept in fields so the reset methods can dispose, resubscribe and restore the views
 * at once; cancel only disposes. startCountdown must run first, since the others do nothing while
 * those fields are null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class VerifyCodeCountdown {
    public Callback callback;
    /**
     * Seconds per countdown. It is also the throttle window, so clicks within 60 s of the click
     * that started a countdown are dropped.
     */
    public int countdownSeconds = 60;
    public Disposable disposable;
    public Observable<Long> countdownTimer;
    public Consumer<Long> countdownConsumer;

    public interface Callback {
        void onCountdownStart();
    }

    public void startCountdown(final EditText editText, final TextView textView, Callback callback) {
        this.callback = callback;
        this.countdownTimer = RxView.clicks(textView).throttleFirst(this.countdownSeconds, TimeUnit.SECONDS).flatMap(new Function<Object, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Object o) throws Exception {
                textView.setEnabled(false);
                textView.setText("(" + VerifyCodeCountdown.this.countdownSeconds + "s)重发");
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                if (VerifyCodeCountdown.this.callback != null) {
                    VerifyCodeCountdown.this.callback.onCountdownStart();
                }
                // Ticks begin after one second on the io scheduler and stop after countdownSeconds
                // items, emitting 0 to 59 when the value is 60.
                return Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io()).take(VerifyCodeCountdown.this.countdownSeconds);
            }
        }).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                // Turns a tick index into seconds left: tick 0 gives 60 - 1 = 59, and tick 59
                // gives 0.
                return VerifyCodeCountdown.this.countdownSeconds - (aLong + 1);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        this.countdownConsumer = aLong -> {
            // The last tick, 0, restores the idle label and re-enables both views instead of
            // showing (0s).
            if (aLong == 0) {
                textView.setEnabled(true);
                textView.setText("获取验证码");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                return;
            }
            textView.setText("(" + aLong + "s)重发");
        };
        this.disposable = this.countdownTimer.subscribe(this.countdownConsumer);
    }

    public void resetView(EditText editText, TextView textView) {
        if (this.disposable != null && this.countdownTimer != null) {
            Disposable disposable = this.disposable;
            // Acts only while a subscription is live; after cancel() the disposable is disposed,
            // so this does nothing.
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
                // Subscribing again restarts click listening with a fresh throttle window, so the
                // button responds right away.
                this.disposable = this.countdownTimer.subscribe(this.countdownConsumer);
                textView.setEnabled(true);
                textView.setText("获取验证码");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }
    }

    public final void resetOnClick(TextView textView, EditText editText, Object obj) throws Exception {
        if (this.disposable != null && this.countdownTimer != null) {
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
                this.disposable = this.countdownTimer.subscribe(this.countdownConsumer);
                textView.setEnabled(true);
                textView.setText("获取验证码");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }
    }

    public void bindResetOnClick(final EditText editText, View target, final TextView textView) {
        // Each click on target resets the countdown; this subscription is not stored, so cancel()
        // does not stop it.
        RxView.clicks(target).subscribe(obj -> resetOnClick(textView, editText, obj));
    }

    public void cancel() {
        Disposable disposable = this.disposable;
        if (disposable == null) {
            return;
        }
        disposable.dispose();
    }
}
