/*
 * Queues posted events and drains them on the EventBus executor, with at most one drain run
 * scheduled at a time. The scheduled flag, read and set under this object's lock in post, decides
 * whether a post must start a new run.
 */
package unnamed;

import java.util.logging.Level;
import org.greenrobot.eventbus.EventBus;

/**
 * 事件分发器
 */
public final class EventDispatcher implements Runnable, Poster {
    public final EventBus host;
    public final EventQueue queue;
    public volatile boolean scheduled;

    public EventDispatcher(EventBus host) {
        this.host = host;
        queue = new EventQueue();
    }

    @Override
    public void post(Operation operation, Object value) {
        Envelope envelope = Envelope.of(operation, value);
        synchronized (this) {
            queue.add(envelope);
            // Only the first post after the queue drains submits a run; later posts just add to
            // the queue that run is already draining.
            if (!scheduled) {
                scheduled = true;
                host.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean released = false;
        try {
            // 循环从队列中获取数据, 通知订阅者
            while (true) {
                // 最多等待1秒获取数据
                Envelope envelope = queue.poll(1000);
                // After waiting up to one second with no event, the queue is polled again under
                // the lock; post takes the same lock, so an event it adds either is found here or
                // sees scheduled false and starts a new run.
                if (envelope == null) {
                    synchronized (this) {
                        // poll again, and we have lock, so if still no data, we exit the loop
                        envelope = queue.pollNow();
                        if (envelope == null) {
                            scheduled = false;
                            released = true;
                            return;
                        }
                    }
                }
                host.dispatch(envelope);
            }
        } catch (InterruptedException e) {
            host.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // An interrupted run also clears the flag, so the next post schedules a fresh run.
            if (!released) {
                scheduled = false;
            }
        }
    }
}
