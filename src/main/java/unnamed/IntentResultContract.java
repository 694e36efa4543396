package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contract that turns an input into an {@link Intent} and parses the returned result
 * into an output.
 *
 * @param <I> Input from the caller, available to all methods in the
 *            output contract.
 * @param <O> Output parsed from the result.
 */
public abstract class IntentResultContract<I, O> {

    /**
     * Get an {@link SynchronousResult} for a given input to return immediately
     * without launching the actual {@link Intent} for a result.
     * This is useful for cases where it is known that an input won't result in an
     * intent needing to be launched.
     *
     * @param context application context.
     * @param input the input required to execute this contract.
     * @return {@link SynchronousResult} which will be returned immediately, rather than launching
     *         the intent and waiting for a result.
     */
    @Nullable
    public SynchronousResult<O> getSynchronousResult(@NonNull Context context,
                                                     @SuppressLint("UnknownNullness") I input) {
        // Returning null means the intent is always launched. Override this to answer some inputs
        // immediately without launching anything.
        return null;
    }

    /**
     * Create an intent populated with the data from {@code input}.
     *
     * @param context application context.
     * @param input   input to this contract, available in
     *                every method in the contract.
     * @return Intent that will be launched.
     */
    @NonNull
    public abstract Intent createIntent(@NonNull Context context,
                                        @SuppressLint("UnknownNullness") I input);

    /**
     * Convert a result to the result output type.
     *
     * @param resultCode result code of the launched intent.
     * @param intent     intent returned with the result.
     * @return the parsed result of the activity.
     */
    @SuppressLint("UnknownNullness")
    public abstract O parseResult(int resultCode, @Nullable Intent intent);

    /**
     * Wrapper for a synchronous result.
     * @param <T> The type of the output result
     */
    public static final class SynchronousResult<T> {
        /**
         * May hold null. A SynchronousResult wrapping null still counts as an immediate result,
         * which is different from getSynchronousResult returning null.
         */
        @SuppressLint("UnknownNullness")
        public final T value;

        public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
            this.value = value;
        }

        /**
         * Gets the value of the synchronous result.
         */
        @SuppressLint("UnknownNullness")
        public T getValue() {
            return value;
        }
    }
}
