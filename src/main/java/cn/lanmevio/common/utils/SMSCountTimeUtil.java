/*
 * Runs a 60-second resend countdown for an SMS verification button, built from RxBinding clicks
 * and RxJava timers. start turns clicks on the countdown view into a stream: a click disables the
 * view, locks the phone field and notifies the listener, then the stream emits the seconds left
 * once per second on the main thread, and reaching zero restores everything. The observable, its
 * consumer and the live subscription are kept in fields so cancel and both reset methods can act
 * on them. The reset methods do nothing until start has set those fields.
 */
package cn.lanmevio.common.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SMSCountTimeUtil {

    /**
     * Countdown length in seconds; it is also the throttle window, so extra clicks during a
     * countdown are dropped.
     */
    private int MAX_COUNT_TIME = 60;

    private Disposable mDisposable;
    private OnGetSMSListener mOnGetSMSListener;
    private Observable<Long> mObservableCountTime;
    private Consumer<Long> mConsumerCountTime;

    /**
     * Does nothing before start; afterwards it stops both the countdown and click listening, and
     * leaves the view as it last was.
     */
    public void cancel() {
        if (mDisposable == null) {
            return;
        }
        mDisposable.dispose();
    }

    /**
     * Wires reset to taps on clickView, so each tap behaves like the two-view reset below, applied
     * to editText.
     */
    public void reset(EditText editText, View clickView, final TextView tvCountTime) {
        RxView.clicks(clickView).subscribe(
                view -> {
                    if (mDisposable != null && mObservableCountTime != null && mDisposable != null) {
                        if (!mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
                            tvCountTime.setEnabled(true);
                            tvCountTime.setText("获取验证码");
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                        }
                    }
                }
        );
    }

    public void start(EditText etPhone, final TextView tvCountTime, OnGetSMSListener listener) {
        mOnGetSMSListener = listener;

        // throttleFirst passes the first click and drops any others for 60 s, so a second
        // countdown cannot begin midway; a fresh subscription starts with a fresh throttle window.
        mObservableCountTime = RxView.clicks(tvCountTime)
                .throttleFirst(MAX_COUNT_TIME, TimeUnit.SECONDS)
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        //不可点击
                        tvCountTime.setEnabled(false);
                        tvCountTime.setText("(" + MAX_COUNT_TIME + "s)重发");
                        etPhone.setFocusable(false);
                        etPhone.setFocusableInTouchMode(false);
                        if (mOnGetSMSListener != null) {
                            //发送验证码
                            mOnGetSMSListener.onGetSMS();
                        }
                        // Ticks 0 to 59 once per second on an io thread; take(60) ends the stream
                        // after the 60th tick.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()).take(MAX_COUNT_TIME);
                    }
                })
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick index into seconds left: tick 0 gives 59 and tick 59
                        // gives 0, so the last value delivered is always 0.
                        return MAX_COUNT_TIME - (aLong + 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // observeOn puts this consumer on the main thread; 0 restores the initial button and field
        // state, and any other value updates the label.
        mConsumerCountTime = integer -> {
            if (integer == 0) {
                //可点击
                tvCountTime.setEnabled(true);
                tvCountTime.setText("获取验证码");
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
            } else {
                tvCountTime.setText("(" + integer + "s)重发");
            }
        };

        // Subscribing starts listening for clicks; no countdown runs until the first click passes
        // the throttle.
        mDisposable =   mObservableCountTime.subscribe(mConsumerCountTime);
    }



    /**
     * Disposing and resubscribing ends any running countdown and its throttle window, then
     * restores the button and field at once.
     */
    public void reset(EditText editText, final TextView tvCountTime) {
        if (mDisposable != null && mObservableCountTime != null && mDisposable != null) {
            // Acts only while the stored disposable is still live. The new result of subscribe replaces
            // it, so a later cancel or reset targets the current one.
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
                tvCountTime.setEnabled(true);
                tvCountTime.setText("获取验证码");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Called from the flatMap once for each click that passes the throttle, just before the
     * countdown begins.
     */
    public interface OnGetSMSListener {
        void onGetSMS();
    }

}
