/*
 * Abstract Observer that delivers at most one result downstream through DeferredScalarDisposable.
 * onSubscribe accepts the upstream only if none is set yet, keeps it, and then passes itself
 * downstream as the Disposable. A result left in value by subclasses is emitted by onComplete,
 * which completes empty when value is null, while onError drops it.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * 转发观察者, 抽象基类.
 */
public abstract class ForwardingFuseableObserver<T, R> extends DeferredScalarDisposable<R> implements Observer<T> {
    public static final long serialVersionUID = -266195175408988651L;

    /**
     * 上游.
     */
    public Disposable upstream;

    /**
     * 构造器.
     */
    public ForwardingFuseableObserver(Observer<? super R> downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Disposing this object also disposes the upstream, after the base class has been
        // disposed.
        upstream.dispose();
    }

    @Override
    public void onComplete() {
        R v = value;
        if (v != null) {
            // Clearing value before complete(v) means this field no longer holds the result once
            // it is delivered.
            value = null;
            complete(v);
        } else {
            complete();
        }
    }

    @Override
    public void onError(Throwable e) {
        value = null;
        error(e);
    }

}
