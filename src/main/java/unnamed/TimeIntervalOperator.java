/*
 * Wraps each upstream item in a Timed holding the time since the previous item, or since
 * subscription for the first one, read from the given Scheduler's clock in the given unit.
 * Requests, cancellation and terminal events pass straight through unchanged.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.schedulers.Timed;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;

public final class TimeIntervalOperator<T> extends SourceMapOperator<T, Timed<T>> {

    public final Scheduler scheduler;

    public final TimeUnit unit;

    public TimeIntervalOperator(Flowable<T> source, TimeUnit unit,
                                Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Subscriber<? super Timed<T>> s) {
        // A new subscriber per subscription gives each subscriber its own lastTime.
        upstream.subscribe(new TimeIntervalSubscriber<T>(s, unit, scheduler));
    }

    public static final class TimeIntervalSubscriber<T> implements FlowableSubscriber<T>, Subscription {

        public final Subscriber<? super Timed<T>> downstream;

        public final TimeUnit unit;
        public final Scheduler scheduler;

        public Subscription upstream;
        /**
         * Clock reading at the previous item; set in onSubscribe so the first delta counts from
         * subscription. Example: subscribe at 100 ms, items at 130 ms and 180 ms give deltas of 30
         * and 50.
         */
        public long lastTime;

        public TimeIntervalSubscriber(Subscriber<? super Timed<T>> downstream, TimeUnit unit,
                                      Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.lastTime = scheduler.now(unit);
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Reads and writes lastTime without synchronization, relying on onNext calls being
            // serial as the Reactive Streams rules require.
            long now = scheduler.now(unit);
            long last = lastTime;
            lastTime = now;
            long delta = now - last;
            downstream.onNext(new Timed<T>(t, delta, unit));
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
