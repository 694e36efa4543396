/*
 * Abstract pass-through stage between a Reactive Streams upstream and a ConditionalSubscriber
 * downstream that also presents itself downstream as a QueueSubscription. onSubscribe stores the
 * upstream subscription, keeps it as the fusion queue when it supports that, and then hands this
 * object downstream. request, cancel, isEmpty and clear delegate to those stored objects, and
 * onComplete and onError share the done flag.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

/**
 * 转发融合订阅者, 抽象基类.
 */
public abstract class ForwardingFuseableSubscriber<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {

    /**
     * 下游.
     */
    public final ConditionalSubscriber<? super R> downstream;

    /**
     * 上游直接转发的订阅.
     */
    public Subscription subscription;

    /**
     * 上游转发过来的融合模式.
     */
    public int fusionMode;

    /**
     * 上游直接转发过来的融合队列.
     */
    public QueueSubscription<T> queue;

    /**
     * 已完成.
     */
    public boolean done;

    /**
     * 构造器.
     */
    public ForwardingFuseableSubscriber(ConditionalSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * 开始.
     * 默认空实现.
     */
    public void onStart() {
        // 空实现.
    }

    /**
     * 检查是否可以订阅.
     */
    public boolean canSubscribe() {
        return true;
    }

    /**
     * 错误捕获并取消上游并结束当前订阅.
     */
    public final void failAndCancel(Throwable ex) {
        // Fatal errors are rethrown here before the upstream is cancelled. Other errors cancel the
        // upstream and then go through onError, so the done check still applies.
        Exceptions.throwIfFatal(ex);
        subscription.cancel();
        onError(ex);
    }

    @Override
    public final boolean offer(R p0, R p1) {
        // This queue view does not accept items from downstream, so both offer overloads throw.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(R p0) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(subscription, s)) {
            this.subscription = s;
            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>) s;
            }
            // When canSubscribe returns false, the subscription is still stored, but downstream
            // gets no onSubscribe and onStart does not run. When it returns true, onStart runs
            // only after downstream has received this object.
            if (canSubscribe()) {
                this.downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }

    /**
     * 向上游请求融合, 模式含标志位4时不融合.
     */
    public final int requestFusion(int fusionMode) {
        QueueSubscription<T> qs = queue;
        // Fusion is not attempted when no queue was captured or when bit 4 is set in the requested
        // mode, and 0 (no fusion) is returned. Otherwise the upstream decides, and only a nonzero
        // answer is recorded in fusionMode.
        if (qs != null && (fusionMode & 4) == 0) {
            int m = qs.requestFusion(fusionMode);
            if (m != 0) {
                this.fusionMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // This relies on queue, which onSubscribe sets only when the upstream subscription is a
        // QueueSubscription.
        return queue.isEmpty();
    }

    @Override
    public void request(long n) {
        subscription.request(n);
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // A second terminal error goes to RxJavaPlugins instead of downstream, so downstream gets at
        // most one terminal signal.
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

}
