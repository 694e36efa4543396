/*
 * Turns a push-based ObservableSource into a pull-based Iterable by making one object both the
 * Observer that receives items and the Iterator handed to the caller. On the source's thread,
 * items are enqueued or the done flag is set, and waiters are woken under the lock. On the
 * caller's thread, the queue is drained, and the caller blocks on the condition while the queue is
 * empty and not done. The queue allows one producer and one consumer, so one iterator is read from
 * one thread.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Consume an observable in a blocking fashion by an iterable observer.
 * @param <T> the value type
 */
public final class BlockingIterable<T> implements Iterable<T> {
    public final ObservableSource<? extends T> source;
    public final int bufferSize;
    public BlockingIterable(ObservableSource<? extends T> source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    @Override
    public Iterator<T> iterator() {
        // Each call subscribes again, so two iterators get separate queues and separate
        // subscriptions to the source.
        BlockingIterableSubscriber<T> bis = new BlockingIterableSubscriber<T>(bufferSize);
        source.subscribe(bis);
        return bis;
    }

    public static final class BlockingIterableSubscriber<T>
    extends AtomicReference<Disposable>
    implements Observer<T>, Iterator<T>, Disposable {

        public static final long serialVersionUID = 6695226475494099826L;

        public final SpscLinkedArrayQueue<T> queue;

        public final Lock lock;

        public final Condition notEmpty;

        public volatile boolean done;
        /**
         * onError writes error before the volatile done, so a reader that sees done as true also
         * sees the error.
         */
        public Throwable error;

        public BlockingIterableSubscriber(int bufferSize) {
            queue = new SpscLinkedArrayQueue<T>(bufferSize);
            lock = new ReentrantLock();
            notEmpty = lock.newCondition();
        }

        @Override
        public void onSubscribe(Disposable s) {
            // setOnce keeps the first upstream Disposable in this AtomicReference, which is what
            // dispose() later cancels.
            DisposableHelper.setOnce(this, s);
        }

        @Override
        public void onNext(T t) {
            queue.offer(t);
            signalConsumer();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            signalConsumer();
        }

        @Override
        public void onComplete() {
            done = true;
            signalConsumer();
        }

        public void signalConsumer() {
            lock.lock();
            try {
                notEmpty.signalAll();
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public boolean hasNext() {
            for (;;) {
                // done is read before isEmpty on purpose: items are offered before done is set, so
                // done true plus an empty queue means nothing more can arrive; the other order
                // could miss an item offered in between.
                boolean d = done;
                boolean empty = queue.isEmpty();
                if (d) {
                    Throwable e = error;
                    // An error is thrown as soon as done is seen, even if items are still queued.
                    if (e != null) {
                        throw ExceptionHelper.wrapOrThrow(e);
                    }
                    if (empty) {
                        return false;
                    }
                }
                if (empty) {
                    try {
                        BlockingHelper.verifyNonBlocking();
                        lock.lock();
                        try {
                            // The check repeats under the lock, and signalConsumer takes the same
                            // lock, so a signal sent between the unlocked check and await is not
                            // lost.
                            while (!done && queue.isEmpty()) {
                                notEmpty.await();
                            }
                        } finally {
                            lock.unlock();
                        }
                    } catch (InterruptedException ex) {
                        dispose();
                        signalConsumer();
                        throw ExceptionHelper.wrapOrThrow(ex);
                    }
                } else {
                    return true;
                }
            }
        }

        @Override
        public T next() {
            if (hasNext()) {
                return queue.poll();
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

}
