/*
 * Keeps the first onNext value, cancels upstream and calls countDown; later values are dropped,
 * and an error after a value goes to ErrorHooks.
 */
package unnamed;

public final class FirstValueSubscriber<T> extends LatchedSubscriber<T> {

    @Override
    public void onError(Throwable t) {
        if (this.value == null) {
            this.error = t;
        } else {
            ErrorHooks.onError(t);
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        if (this.value == null) {
            this.value = t;
            this.upstream.cancel();
            countDown();
        }
    }
}
