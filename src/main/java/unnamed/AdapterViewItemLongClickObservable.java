/*
 * Turns long clicks on an AdapterView's items into a stream of events. A subscription made on the
 * main thread creates an ItemLongClickListener, hands it to the observer as its disposable, then
 * installs it on the view. On each long click the handled function decides the outcome: true emits
 * the event and consumes the click, false lets the click fall through, and a thrown exception ends
 * the stream. Disposing the listener detaches it from the view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class AdapterViewItemLongClickObservable extends Observable2<AdapterViewItemLongClickEvent> {
    public final Function1<AdapterViewItemLongClickEvent, Boolean> handled;
    public final AdapterView<?> adapterView;

    public AdapterViewItemLongClickObservable(@NonNull AdapterView<?> view, @NonNull Function1<? super AdapterViewItemLongClickEvent, Boolean> handled) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handled, "handled");
        this.adapterView = view;
        // The function is stored under the exact event type by an unchecked cast; a function that
        // accepts a supertype can still take every event, so the cast holds at run time.
        this.handled = (Function1<AdapterViewItemLongClickEvent, Boolean>) handled;
    }

    @Override
    public void subscribeActual(@NonNull Observer2<? super AdapterViewItemLongClickEvent> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // When the thread check fails, nothing is created or installed and the method returns.
        if (!MainThreadChecker.checkMainThread(observer)) {
            return;
        }
        final ItemLongClickListener listener = new ItemLongClickListener(this.adapterView, observer, this.handled);
        // The observer gets the disposable before the listener goes live, so it can dispose before
        // any click arrives.
        observer.onSubscribe(listener);
        // An AdapterView holds only one item long-click listener, so this replaces any listener
        // already set, including one from an earlier subscription.
        this.adapterView.setOnItemLongClickListener(listener);
    }

    public static final class ItemLongClickListener extends ListenerDisposable implements AdapterView.OnItemLongClickListener {
        public final Observer2<? super AdapterViewItemLongClickEvent> observer;
        public final AdapterView<?> view;
        public final Function1<AdapterViewItemLongClickEvent, Boolean> handled;

        public ItemLongClickListener(@NonNull AdapterView<?> view, @NonNull Observer2<? super AdapterViewItemLongClickEvent> observer, @NonNull Function1<? super AdapterViewItemLongClickEvent, Boolean> handled) {
            super();
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(observer, "observer");
            Intrinsics.checkNotNullParameter(handled, "handled");
            this.view = view;
            this.observer = observer;
            this.handled = (Function1<AdapterViewItemLongClickEvent, Boolean>) handled;
        }

        @Override
        public void onDispose() {
            this.view.setOnItemLongClickListener(null);
        }

        @Override
        public boolean onItemLongClick(@NonNull AdapterView<?> parent, @Nullable View view, int position, long id) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            if (!this.isDisposed()) {
                final AdapterViewItemLongClickEvent event = new AdapterViewItemLongClickEvent(parent, view, position, id);
                try {
                    // Returning true tells the platform the long click was consumed; every other
                    // path, including after disposal or an exception, returns false.
                    if (this.handled.invoke(event).booleanValue()) {
                        this.observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    this.observer.onError(e);
                    this.dispose();
                }
            }
            return false;
        }
    }
}
