/*
 * A singleton Continuation for a coroutine that has already finished: reading its context or
 * resuming it throws IllegalStateException, and toString returns the same message instead of
 * throwing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stub for completed continuation.
 */
public final class CompletedContinuation implements Continuation<Object> {

    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
