/*
 * A single shared Flowable that hands each subscriber an empty subscription and then never signals
 * an item, an error or completion, so it never ends on its own.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;

public final class EmptyFlowable extends Flowable<Object> {
    public static final Flowable<Object> INSTANCE = new EmptyFlowable();

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        // subscribes without ever emitting or terminating
        s.onSubscribe(EmptySubscription.INSTANCE);
    }
}
