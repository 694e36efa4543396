package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This utility class schedules execution of blocking tasks in a background thread and provides
 * a simple facility to get called back on completion of the task.
 */
@Deprecated
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class BackgroundTaskRunner {
    /**
     * MSG_RUN messages carry the Runnable in msg.obj. MSG_CLEANUP carries nothing and triggers
     * quitIfIdle().
     */
    public static final int MSG_CLEANUP = 0;
    public static final int MSG_RUN = 1;

    public final String threadName;
    public final int priority;
    public final int keepAliveMillis;
    /**
     * Guards thread, handler and startCount. Every read and write of those three fields happens
     * inside synchronized (lock).
     */
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public HandlerThread thread;
    @GuardedBy("mLock")
    public Handler handler;
    @GuardedBy("mLock")
    public int startCount;

    /**
     * Runs on the background HandlerThread. It returns true for every message, including unknown
     * codes, so the Handler's own handleMessage is never reached.
     */
    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLEANUP: {
                    quitIfIdle();
                    return true;
                }
                case MSG_RUN: {
                    runAndScheduleQuit((Runnable) msg.obj);
                    return true;
                }
            }
            return true;
        }
    };

    /**
     * Constructs a {@link BackgroundTaskRunner}.
     *
     * @param threadName      The name of the thread to use for blocking interactions.
     * @param priority        A {@link Process} thread priority to use for this thread.
     * @param keepAliveMillis The duration a thread should remain persistent after executing all
     *                        of its tasks.
     */
    public BackgroundTaskRunner(String threadName, int priority, int keepAliveMillis) {
        this.threadName = threadName;
        this.priority = priority;
        this.keepAliveMillis = keepAliveMillis;
        startCount = 0;
    }

    /**
     * Returns the number of times that the background thread this runner uses has been started.
     */
    @ThreadSafe
    public int getStartCount() {
        synchronized (lock) {
            return startCount;
        }
    }

    /**
     * @return The running state.
     */
    @ThreadSafe
    public boolean isRunning() {
        synchronized (lock) {
            return thread != null;
        }
    }

    /**
     * This is run on the background HandlerThread once all the Runnables that have been scheduled
     * have been processed and the keep-alive time has been reached.
     */
    public void quitIfIdle() {
        synchronized (lock) {
            // This check and postTask both hold the lock. So either a task queued first and the
            // thread stays, or the thread is cleared first and postTask starts a new one.
            if (handler.hasMessages(MSG_RUN)) {
                // Runnables were added during the keep-alive time after the last one finished.
                return;
            }
            // Clearing thread makes the next postTask create a fresh HandlerThread and bump
            // startCount.
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    /**
     * This is run on the background HandlerThread to run the desired {@link Runnable}.
     */
    public void runAndScheduleQuit(Runnable r) {
        // Runs outside the lock, so a long task does not block callers of postTask, isRunning or
        // getStartCount.
        r.run();

        synchronized (lock) {
            // Removing and re-sending restarts the keep-alive from the end of this task. With
            // keepAliveMillis 10000 and tasks ending at t=0 and t=3000, the quit check fires at
            // t=13000.
            handler.removeMessages(MSG_CLEANUP);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_CLEANUP), keepAliveMillis);
        }
    }

    /**
     * Starts the thread lazily. Tasks run one at a time on that single thread, in the order they
     * were posted.
     */
    public final void postTask(Runnable task) {
        synchronized (lock) {
            if (thread == null) {
                // Need to start up a thread.
                thread = new HandlerThread(threadName, priority);
                thread.start();
                handler = new Handler(thread.getLooper(), callback);
                startCount++;
            }
            // Cancels a pending keep-alive so the thread is not torn down while this task waits in
            // the queue.
            handler.removeMessages(MSG_CLEANUP);

            Message msg = handler.obtainMessage(MSG_RUN, task);
            handler.sendMessage(msg);
        }
    }

    /**
     * Asynchronously calls the given {@link Callable} method on a background thread and post the
     * result back on the caller thread via the given {@link ResultCallback}.
     *
     * @param callable The {@link Callable} to call.
     * @param callback A {@link ResultCallback} to be called when the task finished.
     */
    public <T> void executeAsync(final Callable<T> callable, final ResultCallback<T> callback) {
        // Created on the calling thread before posting; the result is delivered through it.
        final Handler resultHandler = CallerHandler.create();
        postTask(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    // Any exception is swallowed and the callback receives null, so a null result
                    // and a failure look the same.
                    result = callable.call();
                } catch (Exception e) {
                    // Ignore
                }
                final T finalResult = result;
                resultHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(finalResult);
                    }
                });
            }
        });
    }

    /**
     * Blocks the current thread to call the given {@link Callable} method on a background thread.
     *
     * @param callable         The {@link Callable} to call.
     * @param timeoutInMillis  A timeout to run the task in milliseconds.
     * @return Returns the result of the background task.
     * @throws InterruptedException On timeout.
     */
    public <T> T executeBlocking(final Callable<T> callable, int timeoutInMillis)
            throws InterruptedException {
        // A per-call lock, separate from the field lock. The pending flag covers the case where
        // the task finishes before this thread starts waiting.
        final ReentrantLock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        final AtomicReference<T> result = new AtomicReference<>();
        final AtomicBoolean pending = new AtomicBoolean(true);
        postTask(new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Exception e) {
                    // Ignore
                }
                // pending is cleared and signalled under the lock, so it cannot fall between the
                // caller's pending check and its await.
                lock.lock();
                try {
                    pending.set(false);
                    condition.signal();
                } finally {
                    lock.unlock();
                }
            }
        });

        lock.lock();
        try {
            if (!pending.get()) {
                return result.get();
            }
            // For example, 500 ms becomes 500,000,000 ns. awaitNanos returns the time left, and
            // the loop absorbs spurious wakeups. A timeout of 0 or less checks once and then
            // throws.
            long remainingNanos = TimeUnit.MILLISECONDS.toNanos(timeoutInMillis);
            do {
                try {
                    // An interrupt does not end the wait; only completion or the timeout does.
                    remainingNanos = condition.awaitNanos(remainingNanos);
                } catch (InterruptedException e) {
                    // Ignore and keeps waiting until the timeout.
                }
                if (!pending.get()) {
                    return result.get();
                }
            } while (remainingNanos > 0);
            // A timeout is reported as InterruptedException. The task keeps running and its result
            // is dropped.
            throw new InterruptedException("timeout");
        } finally {
            lock.unlock();
        }
    }

    /**
     * A callback interface to post back a result returned by a background task.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }
}
