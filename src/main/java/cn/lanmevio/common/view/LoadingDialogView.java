/*
 * Shows a loading dialog with a message while avoiding flicker: showDialog() delays the show by
 * 300 ms, and a hideDialog() call inside that window cancels it so the dialog never appears. Once
 * it is shown, hideDialog() keeps it on screen until at least 500 ms have passed since it
 * appeared. The flags stop the same runnable being posted twice, and mDismissed stops a pending
 * show after a hide. The context must be an Activity, because both paths cast it to check
 * isFinishing().
 */
package cn.lanmevio.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.lanmevio.common.R;

public class LoadingDialogView extends AlertDialog {

    private Context mContext;

    private TextView tvMessage;
    private static final int MIN_SHOW_DELAYED_TIME = 300;
    private static final int MIN_HIDE_DELAYED_TIME = 500;
    /**
     * Time the dialog was actually shown; -1 means it is not on screen.
     */
    private long mStartTime = -1;
    private boolean mPostedShow = false;
    private boolean mPostedHide = false;
    private boolean mDismissed = false;
    /**
     * Bound to the looper of the constructing thread, so the dialog must be built on a looper
     * thread such as the main thread.
     */
    private Handler mHandler = new Handler();

    private final Runnable mDelayedShow = new Runnable() {

        @Override
        public void run() {
            if (((Activity) LoadingDialogView.this.mContext).isFinishing()) {
                return;
            }
            mPostedShow = false;
            // A hideDialog() that ran after the post but before this runnable leaves mDismissed
            // true, so the show is skipped.
            if (!mDismissed) {
                mStartTime = System.currentTimeMillis();
                show();
            }
        }
    };
    private final Runnable mDelayedHide = new Runnable() {

        @Override
        public void run() {
            mPostedHide = false;
            mStartTime = -1;
            if (LoadingDialogView.this.mContext != null && (!((Activity) LoadingDialogView.this.mContext).isFinishing())) {
                dismiss();
            }
        }
    };


    /**
     * Removes pending show and hide posts so neither runs after the window is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mHandler.removeCallbacks(mDelayedHide);
        mHandler.removeCallbacks(mDelayedShow);
    }

    public LoadingDialogView(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;


        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_loading_dialog, null);

        //设置控件和属性
        tvMessage = view.findViewById(R.id.tipTextView);

        setView(view);
        getWindow().setDimAmount(0.0f);//背景不变暗
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Repeat calls within the 300 ms delay only update the message and do not post again.
     */
    public void showDialog(String message){
        tvMessage.setText(message);
        mStartTime = -1;
        mDismissed = false;
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        if (!mPostedShow) {
            mHandler.postDelayed(mDelayedShow, MIN_SHOW_DELAYED_TIME);
            mPostedShow = true;
        }
    }

    public void hideDialog(){
        mDismissed = true;
        mHandler.removeCallbacks(mDelayedShow);
        mPostedShow = false;
        // Example: shown at t=1000 and hidden at t=1200 gives diff 200, so the dismiss is posted
        // for 300 ms later, at t=1500; with mStartTime at -1 it dismisses at once.
        long diff = System.currentTimeMillis() - mStartTime;
        if (diff < MIN_HIDE_DELAYED_TIME && mStartTime != -1) {
            if (!mPostedHide) {
                mHandler.postDelayed(mDelayedHide, MIN_HIDE_DELAYED_TIME - diff);
                mPostedHide = true;
            }
        } else {
            if (mContext != null && (!((Activity) mContext).isFinishing())) {
                dismiss();
            }
        }
    }
}
