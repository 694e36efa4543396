/*
 * Operator that pairs each item of the main source with the most recent item of a second source
 * through combiner. WithLatestFromObserver handles the main stream and stores the latest other
 * value in itself as its AtomicReference. OtherObserver only writes into that slot or reports
 * errors. Main items that arrive before the other source has emitted anything are dropped. The two
 * streams' Disposables live in separate slots, so each side's terminal event can act on the
 * other's slot.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class WithLatestFromObservable<T, U, R> extends AbstractWithLatest<T, R> {

    public final BiFunction<? super T, ? super U, ? extends R> combiner;

    public final ObservableSource4<? extends U> other;

    public WithLatestFromObservable(ObservableSource4<T> source,
                                    BiFunction<? super T, ? super U, ? extends R> combiner,
                                    ObservableSource4<? extends U> other) {
        super(source);
        this.combiner = combiner;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer2<? super R> observer) {
        SerializedObserver<R> serial = new SerializedObserver<R>(observer);
        WithLatestFromObserver<T, U, R> parent = new WithLatestFromObserver<T, U, R>(serial, combiner);

        // The downstream receives the parent as its Disposable before either source is subscribed,
        // so it can cancel during subscription.
        serial.onSubscribe(parent);

        // Subscribing other first lets values it emits during subscription be stored before the
        // main source's first item is checked.
        other.subscribe(new OtherObserver(parent));

        source.subscribe(parent);
    }

    public static final class WithLatestFromObserver<T, U, R> extends AtomicReference<U>
            implements Observer2<T>, Disposable {

        public static final long serialVersionUID = -312246233408980075L;

        public final Observer2<? super R> downstream;

        public final BiFunction<? super T, ? super U, ? extends R> combiner;

        public final AtomicReference<Disposable> mainDisposable = new AtomicReference<Disposable>();

        public final AtomicReference<Disposable> otherDisposable = new AtomicReference<Disposable>();

        public WithLatestFromObserver(Observer2<? super R> actual, BiFunction<? super T, ? super U, ? extends R> combiner) {
            this.downstream = actual;
            this.combiner = combiner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.f(mainDisposable, d);
        }

        @Override
        public void onNext(T value) {
            U u = get();
            if (u != null) {
                R r;
                try {
                    // A null from the combiner becomes a NullPointerException here and is handled
                    // like any other combiner failure.
                    r = Objects.requireNonNull(combiner.apply(value, u), "The combiner returned a null value");
                } catch (Throwable e) {
                    ErrorHandler.throwIfFatal(e);
                    dispose();
                    downstream.onError(e);
                    return;
                }
                downstream.onNext(r);
            }
        }

        @Override
        public void onError(Throwable e) {
            DisposableHelper.a(otherDisposable);
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            DisposableHelper.a(otherDisposable);
            downstream.onComplete();
        }

        public void otherError(Throwable e) {
            DisposableHelper.a(mainDisposable);
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            DisposableHelper.a(mainDisposable);
            DisposableHelper.a(otherDisposable);
        }

        @Override
        public boolean isDisposed() {
            // Only the main slot decides the result.
            return DisposableHelper.b(mainDisposable.get());
        }

        public boolean setOtherDisposable(Disposable o) {
            return DisposableHelper.f(otherDisposable, o);
        }
    }

    public final class OtherObserver implements Observer2<U> {
        public final WithLatestFromObserver<T, U, R> parent;

        public OtherObserver(WithLatestFromObserver<T, U, R> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            parent.setOtherDisposable(d);
        }

        @Override
        public void onNext(U value) {
            // Each value overwrites the previous one. For example, if other emits 1 then 2, main
            // item "a" gives combiner.apply("a", 2).
            parent.lazySet(value);
        }

        @Override
        public void onError(Throwable e) {
            parent.otherError(e);
        }

        /**
         * Completion of the other source is ignored: its last value stays stored, and main items
         * keep combining with it.
         */
        @Override
        public void onComplete() {
        }

    }
}
