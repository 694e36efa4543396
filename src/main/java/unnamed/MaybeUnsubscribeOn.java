/*
 * Maybe operator that passes every signal through unchanged but moves disposal of the upstream
 * onto the given scheduler. The wrapping observer stores the upstream Disposable in its own
 * AtomicReference and hands itself downstream as the Disposable.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeUnsubscribeOn<T> extends SourceWrapper<T, T> {
    public final Scheduler scheduler;

    public MaybeUnsubscribeOn(MaybeSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new UnsubscribeOnObserver<T>(observer, scheduler));
    }

    /**
     * Serves at once as upstream observer, downstream Disposable and the Runnable the scheduler
     * runs.
     */
    public static final class UnsubscribeOnObserver<T>
    extends AtomicReference<Disposable>
    implements MaybeObserver<T>, Disposable, Runnable {
        public static final long serialVersionUID = 3256698449646456986L;

        public final MaybeObserver<? super T> downstream;

        public final Scheduler scheduler;

        public Disposable upstream;

        public UnsubscribeOnObserver(MaybeObserver<? super T> actual, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream, so downstream is told of the subscription
            // once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onSuccess(T v) {
            downstream.onSuccess(v);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        // The upstream is disposed on the scheduler, not on the calling thread.
        @Override
        public void dispose() {
            // getAndSet lets only the first dispose schedule the work; repeats find DISPOSED and
            // return.
            Disposable d = getAndSet(DisposableHelper.DISPOSED);
            if (d != DisposableHelper.DISPOSED) {
                // Copied to a plain field before scheduling because the reference now holds
                // DISPOSED; run reads this copy.
                upstream = d;
                scheduler.scheduleDirect(this);
            }
        }

        @Override
        public void run() {
            upstream.dispose();
        }
    }
}
