package unnamed;

import android.widget.PopupMenu;

public final class PopupMenuDismissObservable extends xj3<z26> {
    public final PopupMenu popupMenu;

    public PopupMenuDismissObservable(@be3 PopupMenu view) {
        super();
        be2.q(view, "view");
        this.popupMenu = view;
    }

    @Override
    public void f6(@be3 jw3<? super z26> observer) {
        be2.q(observer, "observer");
        // If this check fails, no dismiss listener is installed and the observer is never given a
        // disposable.
        if (!pe4.a(observer)) {
            return;
        }

        PopupMenuDismissDisposable disposable = new PopupMenuDismissDisposable(this.popupMenu, observer);
        // A PopupMenu holds only one dismiss listener, so a new subscription replaces the one set
        // by any earlier subscription.
        popupMenu.setOnDismissListener(disposable);
        observer.c(disposable);
    }

    public static final
    class PopupMenuDismissDisposable extends ap2 implements PopupMenu.OnDismissListener {
        public final PopupMenu popupMenu;
        public final jw3<? super z26> observer;

        public PopupMenuDismissDisposable(@be3 PopupMenu view, @be3 jw3<? super z26> observer) {
            super();
            be2.q(view, "view");
            be2.q(observer, "observer");
            this.popupMenu = view;
            this.observer = observer;
        }

        @Override
        public void c() {
            // Clears the menu's dismiss listener, whichever subscription set it.
            popupMenu.setOnDismissListener(null);
        }

        @Override
        public void onDismiss(@be3 PopupMenu popupMenu) {
            be2.q(popupMenu, "popupMenu");
            // Dismissals that happen after disposal are not passed on.
            if (!isDisposed()) {
                observer.onNext(z26.a);
            }
        }
    }
}
