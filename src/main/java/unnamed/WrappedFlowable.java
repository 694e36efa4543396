/*
 * Adapts an Observable to a Flowable. Each subscriber gets a bridge object that is both the
 * Observable's observer and the subscriber's subscription. Every signal passes straight through,
 * and cancel disposes the upstream Observable subscription.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Turns an Observable into a Flowable. Requested amounts are ignored, so every item
 * reaches the subscriber as soon as it is emitted.
 */
public final class WrappedFlowable<T> extends Flowable<T> {

    public final Observable<T> source;

    public WrappedFlowable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // A new bridge is made for each subscriber, so each one has its own upstream subscription.
        source.subscribe(new ForwardingSubscriber(s));
    }

    public static final class ForwardingSubscriber<T> implements Observer<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public Disposable upstream;

        public ForwardingSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored before handing the subscription downstream, because the subscriber may cancel
            // inside its own onSubscribe, and cancel needs upstream already set.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // no-op
        }

        @Override
        public void cancel() {
            upstream.dispose();
        }
    }
}
