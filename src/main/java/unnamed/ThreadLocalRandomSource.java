/*
 * Implements Kotlin's platform Random by fetching ThreadLocalRandom.current() on every call rather
 * than storing it, so each calling thread draws from its own generator. Bounds follow
 * ThreadLocalRandom: lower inclusive, upper exclusive, and an empty range or a nonpositive single
 * bound throws IllegalArgumentException.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A bridge to `java.util.concurrent.ThreadLocalRandom`
 */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    @Override
    public double nextDouble(double from) {
        return ThreadLocalRandom.current().nextDouble(from);
    }

    @Override
    public int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long from) {
        return ThreadLocalRandom.current().nextLong(from);
    }


    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @NonNull
    @Override
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
