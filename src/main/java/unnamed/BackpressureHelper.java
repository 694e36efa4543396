package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Atomic arithmetic on request counters, capped at Long.MAX_VALUE.
 */
public final class BackpressureHelper {
    /**
     * Utility class, no instances.
     */
    public BackpressureHelper() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Concurrent subtraction bound to 0.
     *
     * @param requested the atomic long keeping track of requests
     * @param n         delta to subtract
     * @return value after subtraction or zero
     */
    public static long produced(@NonNull AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            // Long.MAX_VALUE means unbounded demand and is never decremented.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = r - n;
            // Producing more than was requested is reported and the counter clamps to 0. For
            // example, r = 3 and n = 5 give u = -2, which is reported and stored as 0.
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
        } while (!requested.compareAndSet(r, u));
        return u;
    }

    /**
     * Concurrent subtraction bound to 0 that leaves a Long.MIN_VALUE counter untouched.
     *
     * @param requested the atomic long keeping track of requests
     * @param n         delta to subtract
     * @return value after subtraction or zero
     */
    public static long producedCapped(@NonNull AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            // Checked before subtracting, since Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and
            // would read as unbounded demand.
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = r - n;
            if (u < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
        } while (!requested.compareAndSet(r, u));
        return u;
    }

    /**
     * Cap-add two long values and return the capped result.
     *
     * @param a the first value
     * @param b the second value
     * @return the added value capped at Long.MAX_VALUE
     */
    public static long addCap(long a, long b) {
        final long u = a + b;
        // Assumes non-negative inputs, where overflow wraps negative. For example, Long.MAX_VALUE
        // + 1 gives Long.MIN_VALUE, which is returned as Long.MAX_VALUE.
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Cap-multiply two long values.
     *
     * @param a the first value
     * @param b the second value
     * @return the multiplied value capped at Long.MAX_VALUE
     */
    public static long multiplyCap(long a, long b) {
        long u = a * b;
        // If both operands fit in 31 bits, the product is below 2^62 and cannot overflow, so the
        // division check is skipped. Otherwise a wrapped product fails u / a == b; for example,
        // 2^32 * 2^32 wraps to 0.
        if (((a | b) >>> 31) != 0) {
            if (u / a != b) {
                return Long.MAX_VALUE;
            }
        }
        return u;
    }

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value.
     *
     * @param requested the atomic long keeping track of requests
     * @param n         the value to add, must be positive (not verified)
     * @return the original value before the add
     */
    public static long getAndAddRequest(@NonNull AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            // Already unbounded: there is nothing to add and no write is needed.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // addCap keeps the sum at or below Long.MAX_VALUE. The loop retries if another thread
            // changed the counter since get().
            u = addCap(r, n);
        } while (!requested.compareAndSet(r, u));

        // Returns the value seen before the add; for example, r = 0 and n = 5 store 5 and return
        // 0.
        return r;
    }

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value; a counter holding
     * Long.MIN_VALUE is left untouched.
     *
     * @param requested the atomic long keeping track of requests
     * @param n         the value to add, must be positive (not verified)
     * @return the original value before the add
     */
    public static long getAndAddRequestCapped(@NonNull AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            // Adding to Long.MIN_VALUE would give a negative sum that addCap turns into
            // Long.MAX_VALUE, so it is returned before the add.
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = addCap(r, n);
        } while (!requested.compareAndSet(r, u));

        return r;
    }
}
