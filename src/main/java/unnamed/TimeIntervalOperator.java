package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Pairs each item with the time elapsed since the previous item, or since subscription for the
 * first item.
 */
public final class TimeIntervalOperator<T> extends FlowableFilterOperator<T, TimedValue2<T>> {

    public final h15 scheduler;

    public final TimeUnit unit;

    public TimeIntervalOperator(Flowable2<T> source, TimeUnit unit,
                                h15 scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(dp5<? super TimedValue2<T>> s) {
        source.subscribe(new TimeIntervalSubscriber<T>(s, unit, scheduler));
    }

    public static final class TimeIntervalSubscriber<T> implements FlowableObserver<T>, np5 {

        public final dp5<? super TimedValue2<T>> downstream;

        public final TimeUnit unit;
        public final h15 scheduler;

        public np5 upstream;
        public long lastTime;

        public TimeIntervalSubscriber(dp5<? super TimedValue2<T>> downstream, TimeUnit unit,
                                      h15 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void onSubscribe(np5 s) {
            if (SubscriptionHelper2.validate(this.upstream, s)) {
                // Taken at subscription so that the first item's delta is measured from here.
                this.lastTime = scheduler.now(unit);
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long now = scheduler.now(unit);
            long last = lastTime;
            lastTime = now;
            // For example, subscribing at 100 ms with items at 130 ms and 175 ms gives deltas of
            // 30 and 45.
            long delta = now - last;
            downstream.onNext(new TimedValue2<T>(t, delta, unit));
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
            // Demand passes through unchanged because each upstream item produces exactly one
            // output.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
