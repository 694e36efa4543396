/*
 * Emits true when every element of a Flowable passes a predicate, and false as soon as one fails,
 * as a Single. subscribeActual wraps the observer in AllMatchObserver, which requests all elements
 * and tests each one. On the first false it cancels upstream and succeeds with false. Completion
 * without a failure, including an empty source, succeeds with true. fuseToFlowable hands back a
 * FlowableAll over the same source and predicate.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableAll;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public final class AllMatchSingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {

	public final Flowable<T> source;

	public final Predicate<? super T> predicate;

	public AllMatchSingle(Flowable<T> source, Predicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(SingleObserver<? super Boolean> observer) {
		source.subscribe(new AllMatchObserver<T>(observer, predicate));
	}

	@Override
	public Flowable<Boolean> fuseToFlowable() {
		return RxJavaPlugins.onAssembly(new FlowableAll<T>(source, predicate));
	}

	public static final class AllMatchObserver<T> implements FlowableSubscriber<T>, Disposable {

		public final SingleObserver<? super Boolean> downstream;

		public final Predicate<? super T> predicate;

		public Subscription upstream;

		/**
		 * Set once a result or error is sent. Later onNext and onComplete calls are then ignored,
		 * and a late error is handed to RxJavaPlugins.onError.
		 */
		public boolean done;

		public AllMatchObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
			this.downstream = actual;
			this.predicate = predicate;
		}

		@Override
		public void dispose() {
			upstream.cancel();
			upstream = SubscriptionHelper.CANCELLED;
		}

		@Override
		public boolean isDisposed() {
			return upstream == SubscriptionHelper.CANCELLED;
		}

		@Override
		public void onSubscribe(Subscription s) {
			if (SubscriptionHelper.validate(this.upstream, s)) {
				this.upstream = s;

				downstream.onSubscribe(this);

				// Unbounded request, because the answer may need every element before it can be
				// true.
				s.request(Long.MAX_VALUE);
			}
		}

		@Override
		public void onNext(T t) {
			if (done) {
				return;
			}

			boolean b;
			try {
				b = predicate.test(t);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				upstream.cancel();
				upstream = SubscriptionHelper.CANCELLED;
				onError(e);
				return;
			}
			if (!b) {
				done = true;
				upstream.cancel();
				upstream = SubscriptionHelper.CANCELLED;
				downstream.onSuccess(false);
			}
		}

		@Override
		public void onError(Throwable t) {
			if (done) {
				RxJavaPlugins.onError(t);
				return;
			}
			done = true;
			upstream = SubscriptionHelper.CANCELLED;
			downstream.onError(t);
		}

		@Override
		public void onComplete() {
			if (done) {
				return;
			}
			done = true;
			upstream = SubscriptionHelper.CANCELLED;
			downstream.onSuccess(true);
		}
	}
}
