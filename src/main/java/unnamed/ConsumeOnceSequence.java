/*
 * Wraps a Kotlin sequence so that only one iterator can be obtained from it. The first iterator()
 * call takes the wrapped sequence out of the reference and iterates it, and each later call throws
 * IllegalStateException.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A wrapper on a [Sequence] that can iterate once.
 *
 */
public final class ConsumeOnceSequence<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sequence;

    public ConsumeOnceSequence(@NonNull Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    @NonNull
    public Iterator<T> iterator() {
        // getAndSet reads and clears in one atomic step, so two threads calling at once cannot
        // both get the sequence.
        Sequence<T> andSet = sequence.getAndSet(null);
        if (andSet == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return andSet.iterator();
    }
}
