/*
 * A Maybe operator that races a main source against a timeout signal source, other. The operator
 * subscribes to other before the main source, so a source that finishes synchronously can cancel
 * the already-started timeout. TimeoutMainObserver's own atomic reference decides the race: the
 * first side to swap it to DISPOSED delivers a result, and the other side is disposed or its error
 * goes to RxJavaPlugins. When the timeout wins, the fallback is subscribed through a
 * DownstreamObserver that relays straight downstream, or a TimeoutException is sent if there is no
 * fallback.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutFallbackObservable<T, U> extends SourceWrapper<T, T> {
   public final MaybeSource<U> other;
   public final MaybeSource<? extends T> fallback;

   public TimeoutFallbackObservable(MaybeSource<T> source, MaybeSource<U> other, MaybeSource<? extends T> fallback) {
      super(source);
      this.other = other;
      this.fallback = fallback;
   }

   @Override
   public void subscribeActual(MaybeObserver<? super T> observer) {
      TimeoutFallbackObservable.TimeoutMainObserver<T, U> parent = new TimeoutFallbackObservable.TimeoutMainObserver(observer, this.fallback);
      // Downstream gets the parent as its Disposable before either subscription starts, so it can
      // cancel both.
      observer.onSubscribe(parent);
      this.other.subscribe(parent.timeoutObserver);
      this.source.subscribe(parent);
   }

   public static final class TimeoutMainObserver<T, U> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
      public static final long serialVersionUID = -5955289211445418871L;
      public final MaybeObserver<? super T> downstream;
      public final TimeoutFallbackObservable.TimeoutObserver<T, U> timeoutObserver;
      public final MaybeSource<? extends T> fallback;
      /**
       * Null when no fallback was given; dispose() checks for this.
       */
      public final TimeoutFallbackObservable.DownstreamObserver<T> fallbackObserver;

      public TimeoutMainObserver(MaybeObserver<? super T> actual, MaybeSource<? extends T> fallback) {
         this.downstream = actual;
         this.timeoutObserver = new TimeoutFallbackObservable.TimeoutObserver(this);
         this.fallback = fallback;
         if (fallback != null) {
            this.fallbackObserver = new TimeoutFallbackObservable.DownstreamObserver(actual);
         } else {
            this.fallbackObserver = null;
         }

      }

      public void onTimeout() {
         // DisposableHelper.dispose returns true only for the caller that moved the reference to
         // DISPOSED, so a main source that has already finished stops the timeout here.
         if (DisposableHelper.dispose(this)) {
            MaybeSource<? extends T> f = this.fallback;
            if (f == null) {
               this.downstream.onError(new TimeoutException());
            } else {
               f.subscribe(this.fallbackObserver);
            }
         }

      }

      public void onTimeoutError(Throwable ex) {
         if (DisposableHelper.dispose(this)) {
            this.downstream.onError(ex);
         } else {
            // The main source already ended, so this late error goes to the global handler rather
            // than sending a second terminal event.
            RxJavaPlugins.onError(ex);
         }

      }

      @Override
      public void onSubscribe(Disposable d) {
         DisposableHelper.set(this, d);
      }

      @Override
      public void onSuccess(T value) {
         // The timeout source is cancelled first so it cannot fire after this value, and getAndSet
         // lets only one terminal event through.
         DisposableHelper.dispose(this.timeoutObserver);
         if (this.getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
            this.downstream.onSuccess(value);
         }

      }

      @Override
      public void onError(Throwable ex) {
         DisposableHelper.dispose(this.timeoutObserver);
         if (this.getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
            this.downstream.onError(ex);
         } else {
            // Reached when the timeout already won; downstream has ended, so the error goes to the
            // global handler.
            RxJavaPlugins.onError(ex);
         }

      }

      @Override
      public void onComplete() {
         DisposableHelper.dispose(this.timeoutObserver);
         if (this.getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
            this.downstream.onComplete();
         }

      }

      @Override
      public void dispose() {
         // Cancels the main source, the timeout source and, when present, the fallback
         // subscription.
         DisposableHelper.dispose(this);
         DisposableHelper.dispose(this.timeoutObserver);
         TimeoutFallbackObservable.DownstreamObserver<T> fo = this.fallbackObserver;
         if (fo != null) {
            DisposableHelper.dispose(fo);
         }

      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed(this.get());
      }
   }

   public static final class TimeoutObserver<T, U> extends AtomicReference<Disposable> implements MaybeObserver<Object> {
      public static final long serialVersionUID = 8663801314800248617L;
      public final TimeoutFallbackObservable.TimeoutMainObserver<T, U> parent;

      public TimeoutObserver(TimeoutFallbackObservable.TimeoutMainObserver<T, U> parent) {
         this.parent = parent;
      }

      @Override
      public void onSubscribe(Disposable d) {
         DisposableHelper.set(this, d);
      }

      /**
       * Both a value and completion from other count as the timeout firing, while an error from
       * other is passed on as-is.
       */
      @Override
      public void onSuccess(Object value) {
         this.parent.onTimeout();
      }

      @Override
      public void onError(Throwable ex) {
         this.parent.onTimeoutError(ex);
      }

      @Override
      public void onComplete() {
         this.parent.onTimeout();
      }
   }

   /**
    * Relays the fallback's signals straight downstream. Its stored Disposable lets the parent's
    * dispose() cancel the fallback.
    */
   public static final class DownstreamObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T> {
      public static final long serialVersionUID = 8663801314800248617L;
      public final MaybeObserver<? super T> downstream;

      public DownstreamObserver(MaybeObserver<? super T> actual) {
         this.downstream = actual;
      }

      @Override
      public void onSubscribe(Disposable d) {
         DisposableHelper.set(this, d);
      }

      @Override
      public void onSuccess(T value) {
         this.downstream.onSuccess(value);
      }

      @Override
      public void onError(Throwable ex) {
         this.downstream.onError(ex);
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }
   }
}
