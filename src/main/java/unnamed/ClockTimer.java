package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * The clock of the clock-in buttons: from a given time (milliseconds) it goes on with the device's
 * clock and hands the time to a handler every period, as a message whose data holds it under
 * "time". Starting it again drops the earlier run.
 */
public class ClockTimer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(Handler target, long startTime, long period) {
        stop();
        long startedAt = SystemClock.elapsedRealtime();
        tick = new Runnable() {
            @Override
            public void run() {
                Message message = target.obtainMessage();
                Bundle data = new Bundle();
                data.putLong("time", startTime + SystemClock.elapsedRealtime() - startedAt);
                message.setData(data);
                target.sendMessage(message);
                main.postDelayed(this, period);
            }
        };
        main.post(tick);
    }

    public void stop() {
        if (tick != null) {
            main.removeCallbacks(tick);
            tick = null;
        }
    }
}
