package unnamed;

/**
 * 转发观察者, 抽象基类.
 */
public abstract class ForwardingFuseableObserver<T, R> extends ForwardingObserverBase<R> implements Observer2<T> {
    public static final long serialVersionUID = -266195175408988651L;

    /**
     * 上游.
     */
    public UpstreamDisposable upstream;

    /**
     * 构造器.
     */
    public ForwardingFuseableObserver(Observer2<? super R> downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(UpstreamDisposable d) {
        if (DisposableValidator.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        // Marks this observer disposed first, then disposes upstream.
        super.dispose();
        upstream.dispose();
    }

    @Override
    public void onComplete() {
        // The held value is cleared before it is emitted. With no value held, the stream completes
        // empty.
        R v = value;
        if (v != null) {
            value = null;
            complete(v);
        } else {
            completeEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        value = null;
        error(e);
    }

}
