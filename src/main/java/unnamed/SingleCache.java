/*
 * Shares one subscription to a SingleSource among all subscribers and replays its outcome. The
 * first subscriber triggers the subscription to the source. Subscribers that arrive before the
 * result are kept in a copy-on-write array held in an AtomicReference. When the source succeeds or
 * fails, the array is swapped for TERMINATED and each live subscriber is signalled. Later
 * subscribers fail to register and receive the cached value or error directly.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleCache<T> extends Single<T> implements SingleObserver<T> {
    public final SingleSource<? extends T> source;

    public final AtomicReference<CacheObserver<T>[]> observers;

    public final AtomicInteger wip;

    /**
     * EMPTY and TERMINATED are both zero-length and are told apart only by reference, never by
     * length.
     */
    public static final CacheObserver[] EMPTY = new CacheObserver[0];

    public static final CacheObserver[] TERMINATED = new CacheObserver[0];

    public T value;
    public Throwable error;

    @SuppressWarnings("unchecked")
    public SingleCache(SingleSource<? extends T> source) {
        this.source = source;
        this.wip = new AtomicInteger();
        this.observers = new AtomicReference<>(EMPTY);
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {

        CacheObserver<T> co = new CacheObserver<T>(observer, this);
        // onSubscribe comes first, so a subscriber may dispose before being registered.
        observer.onSubscribe(co);

        if (add(co)) {
            // A subscriber that disposed during onSubscribe is removed. It still counts toward
            // wip, so it can still start the source.
            if (co.isDisposed()) {
                remove(co);
            }
            // wip is never decremented, so only the first subscriber ever subscribes to the
            // source.
            if (wip.getAndIncrement() == 0){
                source.subscribe(this);
            }
        } else {
            // A failed add means TERMINATED is set. value or error was written before that swap,
            // so it is visible here.
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onSuccess(value);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // not used
    }

    @Override
    public void onSuccess(T value) {
        this.value = value;
        // getAndSet takes the current subscribers and closes registration in one step, so no
        // subscriber is missed or signalled twice.
        for (CacheObserver<T> observer : observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onSuccess(value);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        for (CacheObserver<T> observer : observers.getAndSet(TERMINATED)) {
            if (!observer.isDisposed()) {
                observer.downstream.onError(e);
            }
        }
    }

    /**
     * Retries until the compare-and-set wins. Returns false once the cache has terminated.
     */
    public boolean add(CacheObserver<T> observer) {
        for (;;) {
            CacheObserver<T>[] current = observers.get();
            if (current == TERMINATED) {
                return false;
            }
            int n = current.length;

            @SuppressWarnings("unchecked")
            CacheObserver<T>[] next = new CacheObserver[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = observer;
            if (observers.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    public void remove(CacheObserver<T> observer) {
        for (;;) {
            CacheObserver<T>[] current = observers.get();
            int n = current.length;
            // Length zero covers both EMPTY and TERMINATED, so removal after termination does
            // nothing.
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (current[i] == observer) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            CacheObserver<T>[] next;

            // Removing the last subscriber restores the shared EMPTY array.
            if (n == 1) {
                next = EMPTY;
            } else {
                next = new CacheObserver[n - 1];
                // Copies around position j. Example: with n 3 and j 1, index 0 is copied and then
                // index 2 moves to index 1.
                System.arraycopy(current, 0, next, 0, j);
                System.arraycopy(current, j + 1, next, j, n - j - 1);
            }

            if (observers.compareAndSet(current, next)) {
                return;
            }
        }
    }

    /**
     * The AtomicBoolean value is the disposed flag, which is false until dispose is called.
     */
    public static final class CacheObserver<T>
            extends AtomicBoolean
            implements Disposable {


        public static final long serialVersionUID = 7514387411091976596L;

        public final SingleObserver<? super T> downstream;

        public final SingleCache<T> parent;

        public CacheObserver(SingleObserver<? super T> downstream, SingleCache<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // Only the first dispose call removes the observer from the parent.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }

}
