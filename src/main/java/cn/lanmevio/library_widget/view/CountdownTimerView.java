/*
 * Shows an HH:MM:SS countdown as three rounded red boxes split by colons, driven by a Handler that
 * reposts tickRunnable every second. Time is measured against SystemClock.elapsedRealtime:
 * baseTime marks when counting effectively began, and pausedTime keeps the elapsed time across a
 * pause, so start, pause, start continues from where it stopped. setCountdownMillis sets the
 * duration and resets, and start must follow it. The window attach and detach hooks stop and
 * restart ticks without changing running, and setSelectedStatus recolors the boxes and colons.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountdownTimerView extends LinearLayout {

    public static final int BACKGROUND_RED = Color.parseColor("#FA0C0C");
    public static final int TEXT_COLOR_WHITE = Color.WHITE;
    public static final int TEXT_RED = Color.parseColor("#FA0C0C");
    public static final float DEFAULT_CORNER_RADIUS = 4f; // 固定的圆角半径，单位：dp
    public static final int UNSELECTED_BACKGROUND = Color.parseColor("#40ffffff"); // 25%透明度白色

    public TextView hourView, minuteView, secondView, dividerView, divider2View;
    /**
     * Handler() binds to the Looper of the thread that builds the view, so ticks run on that
     * thread.
     */
    public Handler handler = new Handler();
    public long countdownMillis = 0;
    /**
     * Elapsed milliseconds saved at pause; start subtracts this from the clock so counting resumes
     * instead of restarting.
     */
    public long pausedTime = 0;
    public long baseTime;
    public boolean running = false;
    public FinishListener finishListener;

    public interface FinishListener {
        void onFinish();
    }

    // Runnable for handling countdown ticks
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Remaining time is recomputed from the clock on each tick, so delays in delivering
            // posts do not build up in the shown value.
            long elapsedTime = SystemClock.elapsedRealtime() - baseTime;
            long millisRemaining = countdownMillis - elapsedTime;

            // A countdown of 0 ms fails this test on the first tick and finishes at once.
            if (millisRemaining > 0) {
                updateTimeText(millisRemaining);
                handler.postDelayed(this, 1000); // Next tick after 1 second
            } else {
                // Countdown finished
                updateTimeText(0);
                // running is cleared before the listener runs, so calling start inside onFinish is
                // not blocked by the running guard.
                running = false;
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }
    };

    public CountdownTimerView(Context context) {
        super(context);
        initViews();
    }

    public CountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CountdownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // Runs after the child views exist because it writes into them; countdownMillis is still 0
        // here, so it shows 00:00:00.
        updateTimeText(countdownMillis);
    }

    // Create a time view with rounded corners and set the size and colors
    public final TextView createTimeView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12); // Set text size (SP)
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // Set bold font
        // Padding values are raw pixels, while the corner radius below is converted from dp.
        textView.setPadding(6, 2, 6, 2);
        textView.setTextColor(TEXT_COLOR_WHITE);
        textView.setGravity(Gravity.CENTER);

        // Each time box gets its own GradientDrawable, which setViewBackgroundColor later casts
        // back and recolors.
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_RED);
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
    public void start() {
        if (running) return; // Prevent multiple starts
        running = true;
        // pausedTime is 0 after construction or reset, so baseTime becomes now; after a pause it
        // moves baseTime back by the time already counted.
        baseTime = SystemClock.elapsedRealtime() - pausedTime;
        handler.post(tickRunnable);
    }

    // Pause the countdown timer

    public void pause() {
        if (!running) return; // Prevent multiple pauses
        running = false;
        // Example: 10 s into a 60 s countdown, pausedTime becomes 10,000, and the next start
        // resumes with 50 s left.
        pausedTime = SystemClock.elapsedRealtime() - baseTime;
        handler.removeCallbacks(tickRunnable);
    }

    // Reset the countdown timer
    public void reset() {
        // Clears pausedTime so the next start counts the full duration; the finish listener is
        // kept.
        running = false;
        pausedTime = 0;
        handler.removeCallbacks(tickRunnable);
        updateTimeText(countdownMillis);
    }

    // Update the time display with hours, minutes, and seconds
    public final void updateTimeText(long millis) {
        // Integer division truncates: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
        // 01:02:05. Hours are not wrapped, so 100 hours shows 100.
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        hourView.setText(String.format("%02d", hours));
        minuteView.setText(String.format("%02d", minutes));
        secondView.setText(String.format("%02d", seconds));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Picks the ticks up again after a detach while the countdown was still running.
        if (running) {
            // Removing first keeps a second copy of tickRunnable from being queued if one is still
            // pending.
            handler.removeCallbacks(tickRunnable);
            handler.post(tickRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // running stays true, so onAttachedToWindow can repost; elapsed time keeps counting on the
        // clock while the view is detached.
        handler.removeCallbacks(tickRunnable);
    }

    // Set the countdown duration in milliseconds
    public void setCountdownMillis(long millis) {
        countdownMillis = millis;
        // reset stops any running countdown, so start must be called again after the duration
        // changes.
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
        // The colons have no drawable background, so their setters change the text color instead.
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
        // Only valid for the three time boxes; the dividers carry no GradientDrawable background.
        drawable.setColor(color);
    }
}
