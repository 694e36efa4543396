/*
 * Turns item clicks on an AdapterView into a stream of ItemClickEvent values. Subscribing creates
 * an ItemClickListener, hands it to the observer as its disposable, then installs it on the view.
 * Disposing clears the view's item click listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemClickObservable extends Observable2<ItemClickEvent> {
	public final AdapterView<?> view;

	public ItemClickObservable(@NonNull AdapterView<?> view) {
		super();
		Intrinsics.q(view, "view");
		this.view = view;
	}

	@Override
	public void subscribeActual(@NonNull Observer2<? super ItemClickEvent> observer) {
		Intrinsics.q(observer, "observer");
		// Stop when the observer is rejected.
		if (!ObserverChecks.validate(observer)) return;

		ItemClickListener listener = new ItemClickListener(view, observer);
		observer.onSubscribe(listener);
		// An AdapterView holds one item click listener, so a newer subscription replaces an
		// earlier one and only the latest subscriber receives clicks.
		view.setOnItemClickListener(listener);
	}

	public static final class ItemClickListener extends AbstractDisposable
			implements AdapterView.OnItemClickListener {
		public final AdapterView<?> view;

		public final Observer2<? super ItemClickEvent> observer;

		public ItemClickListener(@NonNull AdapterView<?> view,
				@NonNull Observer2<? super ItemClickEvent> observer) {
			Intrinsics.q(view, "view");
			Intrinsics.q(observer, "observer");
			this.view = view;
			this.observer = observer;
		}

		@Override
		public void onDispose() {
			view.setOnItemClickListener(null);
		}

		@Override
		public void onItemClick(@NonNull AdapterView<?> parent, @Nullable View view, int position,
				long id) {
			Intrinsics.q(parent, "parent");
			// Clicks arriving after dispose are dropped rather than forwarded.
			if (!isDisposed()) {
				observer.onNext(new ItemClickEvent(parent, view, position, id));
			}
		}
	}
}
