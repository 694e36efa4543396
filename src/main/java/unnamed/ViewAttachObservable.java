/*
 * Emits an event each time the given view is attached to or detached from a window:
 * ViewAttachedEvent on attach and ViewDetachedEvent on detach. Subscription only proceeds when
 * ThreadChecks.checkMainThread passes. Listener is both the observer's Disposable and the view's
 * attach-state listener, and disposing it removes it from the view. Only future transitions are
 * reported; the current attach state is not emitted on subscribe.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;

public final class ViewAttachObservable extends Observable2<ViewProvider> {
    public final View view;

    public ViewAttachObservable(@NonNull View observableView) {
        super();
        view = observableView;
    }

    @Override
    public void subscribeActual(@NonNull Observer2<? super ViewProvider> observer) {
        if (!ThreadChecks.checkMainThread(observer)) {
            return;
        }

        Listener listener = new Listener(view, observer);
        // The observer receives the Disposable before the listener is registered on the view.
        observer.onSubscribe(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public static final class Listener extends MainThreadDisposable implements View.OnAttachStateChangeListener {
        public final Observer2<? super ViewProvider> observer;
        public final View view;

        public Listener(@NonNull View view, @NonNull Observer2<? super ViewProvider> observer) {
            super();
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull View v) {
            // Drops callbacks that reach the listener after it has been disposed.
            if (!isDisposed()) {
                observer.onNext(new ViewAttachedEvent(view));
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v) {
            if (!isDisposed()) {
                observer.onNext(new ViewDetachedEvent(view));
            }
        }
    }
}
