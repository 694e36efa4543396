/*
 * Builds a Completable that relays the source's completion or error unless the other source
 * terminates first. In that case the other source's signal goes downstream and the main source is
 * disposed. One TakeUntilObserver subscribes to the source and owns an OtherObserver for the other
 * source. An AtomicBoolean lets exactly one terminal event or dispose win, and the winner disposes
 * the opposite subscription. Late errors go to RxJavaPlugins.onError and late completions are
 * dropped.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Mirrors the main Completable and terminates early when the other source terminates.
 */
public final class TakeUntilObservable extends Completable {

    public final Completable source;

    public final CompletableSource other;

    public TakeUntilObservable(Completable source, CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        TakeUntilObserver parent = new TakeUntilObserver(observer);
        // Downstream gets the disposable before either source is subscribed, so it can cancel
        // before any signal arrives.
        observer.onSubscribe(parent);
        // other is subscribed first. If it terminates at once, this observer is already disposed,
        // so setOnce disposes the main source's upstream as soon as its onSubscribe arrives.
        other.subscribe(parent.otherObserver);
        source.subscribe(parent);
    }

    public static final class TakeUntilObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable {

        public static final long SERIAL_ID = 3533011714830024923L;

        public final CompletableObserver downstream;

        public final OtherObserver otherObserver;

        /**
         * Set by the first of onComplete, onError, complete, error or dispose; every later path
         * sees true and stops.
         */
        public final AtomicBoolean done;

        public TakeUntilObserver(CompletableObserver downstream) {
            this.downstream = downstream;
            this.otherObserver = new OtherObserver(this);
            this.done = new AtomicBoolean();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(Throwable t) {
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(otherObserver);

                downstream.onError(t);
            } else {
                // A second error cannot reach downstream, so it goes to the global error handler
                // instead of vanishing.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(otherObserver);

                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                DisposableHelper.dispose(otherObserver);
            }
        }

        @Override
        public boolean isDisposed() {
            // Also reports true after normal termination, not only after an explicit dispose.
            return done.get();
        }

        public void complete() {
            if (done.compareAndSet(false, true)) {
                // Cancels the main source, since the other source ending is what ends this
                // Completable.
                DisposableHelper.dispose(this);

                downstream.onComplete();
            }
        }

        public void error(Throwable exc) {
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);

                downstream.onError(exc);
            } else {
                RxJavaPlugins.onError(exc);
            }
        }

        public static final class OtherObserver extends AtomicReference<Disposable>
                implements CompletableObserver {

            public static final long SERIAL_ID = 5176264485428790318L;

            public final TakeUntilObserver parent;

            public OtherObserver(TakeUntilObserver parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable t) {
                // Forwards the other source's signal to the parent, which decides through done
                // whether it still reaches downstream.
                parent.error(t);
            }

            @Override
            public void onComplete() {
                parent.complete();
            }
        }
    }
}
