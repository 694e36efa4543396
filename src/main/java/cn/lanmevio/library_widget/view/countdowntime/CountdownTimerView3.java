/*
 * Shows a countdown as three red rounded boxes for hours, minutes and seconds, separated by two
 * colon labels, in a horizontal LinearLayout built by initViews. The view does not count by
 * itself: registerListener subscribes it to the shared CountdownManager. On each tick it ignores
 * the value passed in and computes countdownMillis minus the current wall-clock time, which makes
 * countdownMillis an absolute end time in epoch milliseconds. Once that time has passed, the view
 * shows zeros, calls the finish listener and unsubscribes. setSelectedStatus recolors the boxes
 * and colons, and detaching from the window also unsubscribes.
 */
package cn.lanmevio.library_widget.view.countdowntime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.Logger;

/**
 * Suppresses the lint warning for the String.format calls without a Locale in updateDisplay.
 */
@SuppressLint("DefaultLocale")
public class CountdownTimerView3 extends LinearLayout implements CountdownManager.TickListener {

    private static final float CORNER_RADIUS_DP = 4;
    private static final int WHITE_COLOR = 0xFFFFFFFF;
    private static final int SELECTED_COLOR = Color.parseColor("#FA0C0C");
    private static final int ACTIVE_TEXT_COLOR = Color.parseColor("#FA0C0C");
    /**
     * ARGB white with alpha 0x40, roughly 25% opacity, used for the box backgrounds when the view
     * is not selected.
     */
    private static final int UNSELECTED_COLOR = Color.parseColor("#40ffffff");

    private long countdownMillis = 0;
    private CountDownTimer countDownTimer;
    private OnCountdownFinishListener finishListener;
    private boolean running=false;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private TextView dividerView;
    private TextView divider2View;

    public CountdownTimerView3(Context context) {
        super(context);
        initViews();
    }

    public CountdownTimerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CountdownTimerView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Expects an absolute end time in epoch milliseconds, because onTick2 subtracts
     * System.currentTimeMillis() from it. With the default of 0, every tick sees a negative
     * remainder and shows zeros.
     */
    public void setCountdownMillis(long millis) {
        this.countdownMillis = millis;
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.finishListener = listener;
    }

    private TextView createTimeLabel(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setPadding(6, 0, 6, 0); // 左右有间距
        textView.setTextColor(ACTIVE_TEXT_COLOR);
        textView.setGravity(Gravity.CENTER); // 居中
        return textView;
    }
    private TextView createTimeBox(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The padding is in raw pixels, while the corner radius below is converted from dp.
        textView.setPadding(6, 2, 6, 2);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER); // 居中

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(SELECTED_COLOR);
        drawable.setCornerRadius(dpToPx(CORNER_RADIUS_DP));
        textView.setBackground(drawable);
        return textView;
    }

    /**
     * Scales by the screen density; for example, 4 dp at density 2.75 gives 11 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    // 公共方法：设置小时背景颜色
    public void setHourBackgroundColor(int color) {
        setBoxColor(hourView, color);
    }
    // 公共方法：设置分钟背景颜色
    public void setMinuteBackgroundColor(int color) {
        setBoxColor(minuteView, color);
    }
    // 公共方法：设置秒钟背景颜色
    public void setSecondBackgroundColor(int color) {
        setBoxColor(secondView, color);
    }
    // 公共方法：设置分割符文字颜色
    public void setDividerBackgroundColor(int color) {
        dividerView.setTextColor(color);
    }
    // 公共方法：设置分割符2文字颜色
    public void setDivider2BackgroundColor(int color) {
        divider2View.setTextColor(color);
    }

    // 私有辅助方法：设置框的背景颜色
    private void setBoxColor(TextView textView, int color) {
        // Relies on the background being the GradientDrawable set in createTimeBox. Only the three
        // time boxes have one; the colon labels get no background.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.setColor(color);
    }


    private void initViews() {

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourView = createTimeBox("00");
        minuteView = createTimeBox("00");
        secondView = createTimeBox("00");
        dividerView = createTimeLabel(":");
        divider2View = createTimeLabel(":");

        // The order of the addView calls gives the layout hh:mm:ss from left to right.
        addView(hourView);
        addView(dividerView);
        addView(minuteView);
        addView(divider2View);
        addView(secondView);
    }

    //被注销
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // getInstance here also tries to start the shared countdown, which does nothing while one
        // is running.
        CountdownManager manager =CountdownManager.getInstance(getContext());
        manager.removeListener(this);
    }

    public void setSelectedStatus(boolean selected){
        if (selected) {
            setHourBackgroundColor(SELECTED_COLOR);
            setMinuteBackgroundColor(SELECTED_COLOR);
            setSecondBackgroundColor(SELECTED_COLOR);
            // When the view is selected, the colon text takes the same red as the boxes.
            setDividerBackgroundColor(SELECTED_COLOR);
            setDivider2BackgroundColor(SELECTED_COLOR);
        } else {
            setHourBackgroundColor(UNSELECTED_COLOR);
            setMinuteBackgroundColor(UNSELECTED_COLOR);
            setSecondBackgroundColor(UNSELECTED_COLOR);
            setDividerBackgroundColor(WHITE_COLOR);
            setDivider2BackgroundColor(WHITE_COLOR);
        }

    }

    public void registerListener() {
        Logger.i("倒计时驱动","注册倒计时");
        CountdownManager manager =CountdownManager.getInstance(getContext());
        // If the manager later restarts through start3, its listener set is cleared and this view
        // has to call registerListener again.
        manager.addListener(this); //注册
    }

    private void updateDisplay(long millisUntilFinished) {
        // For 3723000 ms: hours = 3723000 / 3600000 = 1, minutes = 123000 / 60000 = 2, seconds =
        // 3000 / 1000 = 3, shown as 01:02:03. Hours do not wrap at 24, so 100 hours shows as
        // "100".
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes =(millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
        hourView.setText(String.format("%02d", hours));
        minuteView.setText(String.format("%02d", minutes));
        secondView.setText(String.format("%02d", seconds));
    }

    public interface OnCountdownFinishListener {
        void onFinish();
    }

    @Override
    public void onTick2(long countdownMillis) {
        // The remainder comes from the end time and the wall clock rather than from the manager's
        // count, so a late or missed tick does not shift the display.
        long millis=this.countdownMillis-System.currentTimeMillis();
        Logger.i("倒计时x", "倒计时剩余时间--" + millis);

        if (millis >= 0) {
            updateDisplay(millis);
        } else {
            updateDisplay(0);
            // The view removes itself only when a finish listener is set; without one it stays
            // registered and shows zeros on every tick. Removing itself during this callback works
            // because the manager iterates over a copy of its listener set.
            if (finishListener != null) {
                finishListener.onFinish();
                CountdownManager manager =CountdownManager.getInstance(getContext());
                manager.removeListener(this);
                Logger.i("倒计时驱动","注销倒计时");
            }
        }

    }

}
