/*
 * Turns a CompletionStage into a one-shot signal for an Observer3: an exception becomes onError, a
 * non-null result onSuccess, and a null result onComplete. Each subscription builds an AtomicRef
 * holding a WhenCompleteObserver, hands that observer downstream as its Disposable, and only then
 * registers the ref with whenComplete. Because of that order, onSubscribe comes before any signal,
 * even when the stage has already completed and whenComplete runs at once.
 */
package unnamed;

import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

/**
 * Signals the value, the error or the empty completion of a {@link CompletionStage} source.
 *
 * @param <T> the value type
 */
public final class CompletionStageObservable<T> extends AbstractMaybe<T> {

    public final CompletionStage<T> stage;

    public CompletionStageObservable(CompletionStage<T> stage) {
        this.stage = stage;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        CompletionStageSupport.AtomicRef<T> ref = new CompletionStageSupport.AtomicRef<>();
        WhenCompleteObserver<T> parent = new WhenCompleteObserver<>(observer, ref);
        // The ref holds the parent before onSubscribe, so a downstream that calls isDisposed
        // during onSubscribe sees false.
        ref.lazySet(parent);
        observer.onSubscribe(parent);

        stage.whenComplete(ref);
    }

    public static final class WhenCompleteObserver<T> implements Disposable, BiConsumer<T, Throwable> {

        public final Observer3<? super T> downstream;

        public final CompletionStageSupport.AtomicRef<T> reference;

        public WhenCompleteObserver(Observer3<? super T> downstream, CompletionStageSupport.AtomicRef<T> reference) {
            this.downstream = downstream;
            this.reference = reference;
        }

        @Override
        public void dispose() {
            // Disposal clears the shared ref, and isDisposed reads that null as the disposed
            // state.
            reference.set(null);
        }

        @Override
        public boolean isDisposed() {
            return reference.get() == null;
        }

        @Override
        public void accept(T v, Throwable ex) {
            if (ex != null) {
                downstream.onError(ex);
            } else {
                // A stage completed with a null value carries no item, so it is reported as an
                // empty completion.
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onComplete();
                }
            }
        }
    }
}
