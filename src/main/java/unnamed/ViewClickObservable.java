/*
 * Turns clicks on one view into an Observable that emits Unit for each click. Subscribing installs
 * a ViewClickListener as the view's click listener, and disposing removes it.
 */
package unnamed;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import kotlin.Unit;

import android.view.View;
import androidx.annotation.NonNull;

public final class ViewClickObservable extends Observable<Unit> {

    /**
     * 视图
     */
    public final View view;


    public ViewClickObservable(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(@NonNull Observer<? super Unit> observer) {

        // Off the main thread, checkMainThread has already sent an error to the observer, so
        // nothing is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        ViewClickListener listener = new ViewClickListener(view, observer);
        // onSubscribe comes before the listener is set, so the observer can dispose before any
        // click arrives.
        observer.onSubscribe(listener);
        // setOnClickListener replaces any earlier listener, so only the latest subscriber on this
        // view receives clicks.
        view.setOnClickListener(listener);
    }

    public static final class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {


        /**
         * 视图
         */
        public final View view;

        /**
         * 观察器
         */
        public final Observer<? super Unit> observer;


        public ViewClickListener(@NonNull View view, @NonNull Observer<? super Unit> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Clearing the listener unhooks the view from this observer.
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(@NonNull View v) {
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }
    }

}
