package unnamed;

import android.view.View;

public final class ViewAttachObservable extends Observable2<ViewProvider> {
    public final View view;

    public ViewAttachObservable(@NotNull View observableView) {
        super();
        view = observableView;
    }

    @Override
    public void subscribeActual(@NotNull Observer2<? super ViewProvider> observer) {
        // Subscription happens only on the main thread. Otherwise the method returns here and no
        // listener is added.
        if (!ThreadChecks.checkMainThread(observer)) {
            return;
        }

        Listener listener = new Listener(view, observer);
        // onSubscribe comes before the listener is added, so the observer can dispose before any
        // event arrives.
        observer.onSubscribe(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public static final class Listener extends MainThreadDisposable implements View.OnAttachStateChangeListener {
        public final Observer2<? super ViewProvider> observer;
        public final View view;

        public Listener(@NotNull View view, @NotNull Observer2<? super ViewProvider> observer) {
            super();
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Disposing removes the listener, so the view no longer holds it.
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(@NotNull View v) {
            // Events after disposal are dropped. The event carries the subscribed view, not the
            // callback argument.
            if (!isDisposed()) {
                observer.onNext(new ViewAttachedEvent(view));
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NotNull View v) {
            if (!isDisposed()) {
                observer.onNext(new ViewDetachedEvent(view));
            }
        }
    }
}
