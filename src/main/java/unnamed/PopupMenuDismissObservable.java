/*
 * Turns each dismissal of a PopupMenu into an Observable emission of Unit. subscribeActual checks
 * that it runs on the main thread, installs a PopupMenuDismissDisposable as the menu's dismiss
 * listener and only then hands it to the observer. Disposing removes the listener again.
 */
package unnamed;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.widget.PopupMenu;
import androidx.annotation.NonNull;

public final class PopupMenuDismissObservable extends Observable<Unit> {
    public final PopupMenu popupMenu;

    public PopupMenuDismissObservable(@NonNull PopupMenu view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.popupMenu = view;
    }

    @Override
    public void subscribeActual(@NonNull Observer<? super Unit> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Off the main thread checkMainThread returns false, and no listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        PopupMenuDismissDisposable disposable = new PopupMenuDismissDisposable(this.popupMenu, observer);
        // A PopupMenu holds a single dismiss listener, so a later subscription replaces this one.
        popupMenu.setOnDismissListener(disposable);
        observer.onSubscribe(disposable);
    }

    public static final
    class PopupMenuDismissDisposable extends MainThreadDisposable implements PopupMenu.OnDismissListener {
        public final PopupMenu popupMenu;
        public final Observer<? super Unit> observer;

        public PopupMenuDismissDisposable(@NonNull PopupMenu view, @NonNull Observer<? super Unit> observer) {
            super();
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.popupMenu = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where touching the menu is
            // allowed.
            popupMenu.setOnDismissListener(null);
        }

        @Override
        public void onDismiss(@NonNull PopupMenu popupMenu) {
            Intrinsics.checkParameterIsNotNull(popupMenu, "popupMenu");
            // Dismissals after disposal emit nothing. No onComplete is ever sent, since the same
            // menu can be dismissed many times.
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }
    }
}
