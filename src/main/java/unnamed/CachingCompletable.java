/*
 * Completable that subscribes to its source at most once and replays the single terminal event to
 * every observer. Observers sit in a copy-on-write array held by an AtomicReference, and add and
 * remove swap in a new array with compareAndSet retry loops. The first subscription flips the
 * connected flag and subscribes this object upstream. On termination the array is swapped for the
 * TERMINATED marker, so later subscribers fail add and get the stored error or completion at once.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingCompletable extends Completable implements CompletableObserver {

    /**
     * Never mutated in place; each change publishes a fresh array, so a reader iterating a
     * snapshot is never disturbed.
     */
    public final AtomicReference<InnerDisposable[]> observers;
    public final CompletableSource source;
    public final AtomicBoolean connected;
    public Throwable error;

    // 初始化数组
    public static final InnerDisposable[] EMPTY = new InnerDisposable[0];
    // 当前订阅者被清空 所有订阅者被取消
    public static final InnerDisposable[] TERMINATED = new InnerDisposable[0];

    public CachingCompletable(CompletableSource source) {
        this.source = source;
        observers = new AtomicReference<>(EMPTY);
        connected = new AtomicBoolean();
    }

    /**
     * Returns false only once termination has happened; a failed compareAndSet means another
     * thread changed the array, so the copy is rebuilt from the new one.
     */
    public boolean add(final InnerDisposable inner) {
        for (;;) {
            InnerDisposable[] array = observers.get();
            if (array == TERMINATED) {
                return false;
            }
            // 数组长度
            int n = array.length;
            // 复制数组
            InnerDisposable[] newArray = new InnerDisposable[n + 1];
            System.arraycopy(array, 0, newArray, 0, n);
            // 在数组后添加新订阅者
            newArray[n] = inner;
            // 更新数组
            if (observers.compareAndSet(array, newArray)) {
                return true;
            }
        }
    }

    /**
     * Removing from TERMINATED or EMPTY exits through the length-zero check, and an observer not
     * found leaves the array untouched; for example removing index 1 of [a,b,c] copies a, then c,
     * giving [a,c].
     */
    public void remove(final InnerDisposable inner) {
        for (;;) {
            InnerDisposable[] array = observers.get();
            int len = array.length;
            if (len == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < len; i++) {
                if (array[i] == inner) {
                    index = i;
                    break;
                }
            }
            if(index < 0) {
                return;
            }
            InnerDisposable[] newArray;
            if (len == 1) {
                newArray = EMPTY;
            } else {
                newArray = new InnerDisposable[len - 1];
                System.arraycopy(array, 0, newArray, 0, index);
                System.arraycopy(array, index + 1, newArray, index, len - index - 1);
            }
            if (observers.compareAndSet(array, newArray)) {
                return;
            }
        }
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // 将订阅者封装成 InnerDisposable (扩张了 observer 的功能)
        final InnerDisposable inner = new InnerDisposable(observer);
        // 订阅者加入相应上游后执行 onSubscribe 订阅者回调通知
        observer.onSubscribe(inner);
        // onSubscribe runs before add so the observer can dispose early; if it did, it is taken
        // back out, since its own dispose may have run before it was in the array.
        if (add(inner)) {
            // 添加当前订阅者, 并判断是否已处理 disposed
            if (inner.isDisposed()) {
                remove(inner);
            }
            // 判断是被订阅
            if (connected.compareAndSet(false, true)) {
                source.subscribe(this);
            }
        } else {
            // error is written before the array is swapped to TERMINATED, and this branch runs
            // only after add saw TERMINATED, so the stored error is visible here; null means the
            // source completed.
            Throwable e = error;
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        // getAndSet hands the current observers to exactly one terminal call and closes the array
        // to newcomers in the same step.
        for (InnerDisposable inner : observers.getAndSet(TERMINATED)) {
            // The boolean is the disposed flag; disposed observers get no event.
            if (!inner.get()) {
                inner.downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        for (InnerDisposable inner : observers.getAndSet(TERMINATED)) {
            if (!inner.get()) {
                inner.downstream.onComplete();
            }
        }
    }

    // inner 包装 downstream
    public final class InnerDisposable extends AtomicBoolean implements Disposable {

        public static final long serialVersionUID = 8943152917179642732L;
        public final CompletableObserver downstream;

        public InnerDisposable(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // compareAndSet makes dispose idempotent, so the observer is removed from the array
            // only once.
            if (compareAndSet(false, true)) {
                CachingCompletable.this.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
