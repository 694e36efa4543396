/*
 * Consumer that keeps the most recent Disposable it receives, overwriting any earlier one.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CapturedValueConsumer implements Consumer<Disposable> {
    public Disposable value;

    @Override
    public void accept(Disposable t) {
        value = t;
    }
}
