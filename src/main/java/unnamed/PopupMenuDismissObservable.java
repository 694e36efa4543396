package unnamed;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.widget.PopupMenu;

public final class PopupMenuDismissObservable extends Observable<Unit> {
    public final PopupMenu popupMenu;

    public PopupMenuDismissObservable(@be3 PopupMenu view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.popupMenu = view;
    }

    @Override
    public void subscribeActual(@be3 Observer<? super Unit> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // If this check fails, no dismiss listener is installed and the observer is never given a
        // disposable.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        PopupMenuDismissDisposable disposable = new PopupMenuDismissDisposable(this.popupMenu, observer);
        // A PopupMenu holds only one dismiss listener, so a new subscription replaces the one set
        // by any earlier subscription.
        popupMenu.setOnDismissListener(disposable);
        observer.onSubscribe(disposable);
    }

    public static final
    class PopupMenuDismissDisposable extends MainThreadDisposable implements PopupMenu.OnDismissListener {
        public final PopupMenu popupMenu;
        public final Observer<? super Unit> observer;

        public PopupMenuDismissDisposable(@be3 PopupMenu view, @be3 Observer<? super Unit> observer) {
            super();
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.popupMenu = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Clears the menu's dismiss listener, whichever subscription set it.
            popupMenu.setOnDismissListener(null);
        }

        @Override
        public void onDismiss(@be3 PopupMenu popupMenu) {
            Intrinsics.checkParameterIsNotNull(popupMenu, "popupMenu");
            // Dismissals that happen after disposal are not passed on.
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }
    }
}
