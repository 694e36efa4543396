/*
 * Shows the same HH:MM:SS red-box countdown as CountdownTimerView but drives it with an Android
 * CountDownTimer created in start2. No elapsed time is stored, so pause cancels the timer and the
 * next start2 begins again from the full countdownMillis. setCountdownMillis sets the duration and
 * resets the display. Detaching from the window cancels the timer and clears running, and nothing
 * restarts it on reattach. The finish listener and color setters work as in CountdownTimerView.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountdownTimerView2 extends LinearLayout {

    public static final int BACKGROUND_RED = Color.parseColor("#FA0C0C");
    public static final int TEXT_COLOR_WHITE = Color.WHITE;
    public static final int TEXT_RED = Color.parseColor("#FA0C0C");
    public static final float DEFAULT_CORNER_RADIUS = 4f; // 固定的圆角半径，单位：dp
    public static final int UNSELECTED_BACKGROUND = Color.parseColor("#40ffffff"); // 25%透明度白色

    public TextView hourView, minuteView, secondView, dividerView, divider2View;
    public long countdownMillis = 0;
    /**
     * True only between start2 and a cancel or finish; while it is true, countDownTimer holds the
     * live timer.
     */
    public boolean running = false;
    public CountDownTimer countDownTimer;

    public FinishListener finishListener;

    public interface FinishListener {
        void onFinish();
    }

    public CountdownTimerView2(Context context) {
        super(context);
        initViews();
    }

    public CountdownTimerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CountdownTimerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // Initialize the layout and child views
    public final void initViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        hourView = createTimeView("00");
        minuteView = createTimeView("00");
        secondView = createTimeView("00");
        dividerView = createDivider(":");
        divider2View = createDivider(":");

        addView(hourView);
        addView(dividerView);
        addView(minuteView);
        addView(divider2View);
        addView(secondView);

        // Runs after the children exist; countdownMillis is still 0, so it shows 00:00:00.
        updateTimeText(countdownMillis);
    }

    // Create a time view with rounded corners and set the size and colors
    public final TextView createTimeView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12); // Set text size (SP)
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // Set bold font
        textView.setPadding(6, 2, 6, 2);
        textView.setTextColor(TEXT_COLOR_WHITE);
        textView.setGravity(Gravity.CENTER);

        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_RED);
        // The radius is converted from dp, while the padding above is raw pixels.
        background.setCornerRadius(dpToPx(DEFAULT_CORNER_RADIUS));
        textView.setBackground(background);

        return textView;
    }

    // Create a divider (e.g., colon)
    public final TextView createDivider(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setPadding(6, 0, 6, 0);
        textView.setTextColor(TEXT_RED);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    // Convert dp to pixels
    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    // Start the countdown timer
    public void start2() {
        if (running) return; // Prevent multiple starts
        running = true;
        // A new timer is built on every start from the full countdownMillis with a 1000 ms
        // interval; start() returns the timer, so it is stored for cancel.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A value just under a whole second truncates down: 9,998 ms shows 00:00:09.
                updateTimeText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // running is cleared before the listener runs, so the listener can call start2
                // again.
                running = false;
                // Forces 00:00:00, since the last onTick may have left a nonzero second on screen.
                updateTimeText(0);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }.start();
    }

    // Pause the countdown timer
    public void pause() {
        if (!running) return; // Prevent multiple pauses
        // Cancelling drops the remaining time; no value is kept for resuming.
        countDownTimer.cancel();
        running = false;
    }

    // Reset the countdown timer
    public void reset() {
        // A finished timer has already cleared running, so cancel is only called on a live timer.
        if (running) {
            countDownTimer.cancel();
            running = false;
        }
        // Shows the full duration again, whether or not a timer was running.
        updateTimeText(countdownMillis);
    }

    // Update the time display with hours, minutes, and seconds
    public final void updateTimeText(long millis) {
        // Example: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 01:02:05; hours are not wrapped
        // at 24.
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        hourView.setText(String.format("%02d", hours));
        minuteView.setText(String.format("%02d", minutes));
        secondView.setText(String.format("%02d", seconds));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // countDownTimer is null until the first start2. A finished timer can still be cancelled
        // here, which only clears running again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            running = false;
        }
    }

    // Set the countdown duration in milliseconds
    public void setCountdownMillis(long millis) {
        countdownMillis = millis;
        // reset cancels any live timer, so start2 must be called again after a new duration is
        // set.
        reset();
    }

    // Method to set countdown finish listener
    public void setOnCountdownFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

//     Selected status methods with fixed color values

    public void setHourBackgroundColor(int color) {
        setViewBackgroundColor(hourView, color);

    }

    public void setMinuteBackgroundColor(int color) {
        setViewBackgroundColor(minuteView, color);

    }

    public void setSecondBackgroundColor(int color) {
        setViewBackgroundColor(secondView, color);

    }

    public void setDividerBackgroundColor(int color) {
        // The colons have no background drawable, so this sets their text color instead.
        dividerView.setTextColor(color);
    }

    public void setDivider2BackgroundColor(int color) {
        divider2View.setTextColor(color);
    }

    public void setSelectedStatus(boolean isSelected) {
        if (isSelected) {
            setHourBackgroundColor(BACKGROUND_RED);
            setMinuteBackgroundColor(BACKGROUND_RED);
            setSecondBackgroundColor(BACKGROUND_RED);
            setDividerBackgroundColor(BACKGROUND_RED); // Selected separator to red
            setDivider2BackgroundColor(BACKGROUND_RED); // Selected separator 2 to red
        } else {
            setHourBackgroundColor(UNSELECTED_BACKGROUND);
            setMinuteBackgroundColor(UNSELECTED_BACKGROUND);
            setSecondBackgroundColor(UNSELECTED_BACKGROUND);
            setDividerBackgroundColor(TEXT_COLOR_WHITE); // Unselected separator to white
            setDivider2BackgroundColor(TEXT_COLOR_WHITE); // Unselected separator 2 to white
        }
    }

    public final void setViewBackgroundColor(TextView view, int color) {
        // The background is the GradientDrawable set in createTimeView
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        // Only the three time boxes have a GradientDrawable background; the dividers have none.
        drawable.setColor(color);
    }
}
