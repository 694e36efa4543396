/*
 * Runs one process-wide CountDownTimer with a one-second interval and passes its ticks to the
 * registered TickListeners, holding a partial wake lock while it runs. getInstance creates the
 * single instance lazily and also calls start3 on every call. start3 returns at once while a
 * countdown is running; otherwise it clears all listeners, acquires the wake lock and starts a new
 * timer. Ticks update remainingMillis and go to a copy of the listener set only while running is
 * true. stop, reset and onFinish set running to false and release the lock, so acquire and release
 * are paired through that flag.
 */
package cn.lanmevio.library_widget.view.countdowntime;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.PowerManager;

import java.util.HashSet;
import java.util.Set;

// 管理器类
public class CountdownManager {
    private static CountdownManager instance;
    private PowerManager.WakeLock wakeLock;

    private CountDownTimer countDownTimer;

    private long remainingMillis = 10000000L;

    /**
     * This is true exactly between the acquire in start3 and the release in stop, reset or
     * onFinish. Every release is guarded by it, so the lock is only released after start3 acquired
     * it.
     */
    private boolean running=false;

    // 监听器接口
    public interface TickListener {
        void onTick2(long millis);
    }

    /**
     * Because this is a HashSet, adding the same listener twice keeps one entry, and each listener
     * gets one call per tick.
     */
    private Set<TickListener> listeners=new HashSet<>();

    private CountdownManager(Context context) {
        //初始化唤醒锁
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::CountdownTimerWakeLock");
    }

    /**
     * Every call, not only the first, tries to start a 100000000 ms countdown. While one is
     * running this does nothing. Once it has been stopped, reset or has finished, the next
     * getInstance call starts a fresh countdown and drops all listeners in doing so.
     */
    public static CountdownManager getInstance(Context context) {
        if (instance == null) {
            instance = new CountdownManager(context);
        }
        instance.start3(100000000L);
        return instance;
    }

    //清空监听器
    public void clearListeners() {
        try {
            listeners.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isRunning(){return running;}


    // 添加监听器
    public void addListener(TickListener listener) {
        try {
            listeners.add(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 移除监听器
    public void removeListener(TickListener listener) {
        try {
            listeners.remove(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 通知所有监听器
    private void notifyListeners(long millis) {
        try {

            // Ticks that arrive after stop or reset are dropped. onFinish notifies before it
            // clears running, so the final zero still reaches listeners.
            if(!this.running){
                return;
            }
            // 复制一份，避免回调中移除监听器时并发修改
            HashSet<TickListener> snapshot=new HashSet<TickListener>();
            snapshot.addAll(listeners);
            for (TickListener listener : snapshot) {
                listener.onTick2(millis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        try {

            // Only a running timer is cancelled and its lock released; remainingMillis is set to
            // zero either way.
            if (this.running) {
                countDownTimer.cancel();
                this.running = false;
                wakeLock.release();
            }
            remainingMillis = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {

            if (!this.running) {
                return;
            }
            countDownTimer.cancel();
            this.running = false;
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void start3(long millis) {

        try {
            if(running==true){
                return ;
            }
            remainingMillis = millis;
            this.running = true;
            // Listeners registered before a restart are removed here, so they have to register
            // again after each new start.
            this.clearListeners();
            wakeLock.acquire(); // 获取唤醒锁

            // Ticks come about every 1000 ms. For the 100000000 ms used by getInstance, that is
            // roughly 100000 onTick calls, about 27.8 hours.
            countDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    CountdownManager.this.remainingMillis = millisUntilFinished;
                    notifyListeners(CountdownManager.this.remainingMillis);
                }

                @Override
                public void onFinish() {
                    CountdownManager.this.remainingMillis = 0;
                    notifyListeners(CountdownManager.this.remainingMillis);
                    // The flag check keeps the lock from being released a second time if stop or
                    // reset already released it.
                    if (CountdownManager.this.running) {
                        CountdownManager.this.running = false;
                        wakeLock.release(); // 释放唤醒锁
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
