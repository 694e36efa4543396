/*
 * Shared countdown that remembers how much time is left, so a paused countdown can later resume
 * from that point. reset() stores a new duration and stops any running timer. start4() builds a
 * fresh CountDownTimer from millisRemaining with one-second ticks. Each tick writes the remaining
 * time back and forwards it to the listener. onFinish zeroes the time and clears the running flag.
 */
package unnamed;

import android.os.CountDownTimer;

public class CountdownTimerManager {

    public static CountdownTimerManager instance;

    public interface TickListener {
        void onTick10(long millisRemaining);

        void onFinish();
    }

    /**
     * Counting starts from this value, so calling start4() again after a finish starts from zero
     * unless reset() is called first.
     */
    public long millisRemaining = 0;
    public boolean running = false;
    public CountDownTimer timer;
    public TickListener listener;

    public static CountdownTimerManager getInstance() {
        if (instance == null) {
            instance = new CountdownTimerManager();
        }
        return instance;
    }

    public boolean isRunning() {
        return running;
    }

    public void pause() {
        if (!running) {
            return;
        }
        timer.cancel();
        running = false;
    }

    public void stop() {
        if (running) {
            timer.cancel();
            running = false;
        }
    }

    public void reset(long millisRemaining) {
        this.millisRemaining = millisRemaining;
        stop();
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void start4() {
        if (running) {
            return;
        }

        running = true;

        // A new timer is built on each start because a CountDownTimer fixes its duration when it
        // is constructed. For example, pausing at 42000 ms and starting again counts down from
        // 42000.
        timer = new CountDownTimer(millisRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisRemaining = millisUntilFinished;

                if (listener != null) {
                    listener.onTick10(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {

                running = false;
                millisRemaining = 0;

                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }
}
