/*
 * Adapts an ObservableSource3 to a Flowable. Each subscription wraps the Subscriber in a
 * SourceObserver, which hands itself to the Subscriber as its Subscription, turns cancel into
 * disposing the source's Disposable, and forwards completion and errors.
 */
package unnamed;

public final class ObservableFromSource<T> extends Flowable<T> implements HasUpstreamSource {
    public final ObservableSource3 source;

    public ObservableFromSource(ObservableSource3 source) {
        this.source = source;
    }
    @Override
    public ObservableSource3 source() {
        return source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new SourceObserver<T>(subscriber));
    }

    /**
     * Relays the terminal events of an ObservableSource3 to a Subscriber.
     *
     * @param <T> the Subscriber's value type
     */
    public static final class SourceObserver<T> extends BasicObserver<T> implements Observer {

        public final Subscriber<? super T> downstream;

        public Disposable disposable;



        public SourceObserver(Subscriber<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second onSubscribe is not passed on.
            if (DisposableHelper.validate(disposable, d)) {
                this.disposable = d;
                downstream.onSubscribe(this);

            }
        }

        @Override
        public void cancel() {
            // After disposing, the DISPOSED marker replaces the real Disposable so that reference
            // is dropped.
            disposable.dispose();
            disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            // Marked DISPOSED before forwarding, so the finished source's Disposable is not kept.
            disposable = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            disposable = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }
    }
}
