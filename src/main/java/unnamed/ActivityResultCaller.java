package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Registers a contract with its callback. The two overloads differ only in whether the caller
 * passes the registry.
 */
public interface ActivityResultCaller {

    @NonNull4
    <I, O> ActivityResultLauncher<I> registerForActivityResult(
            @NonNull4 ActivityResultContract<I, O> contract,
            @NonNull4 ActivityResultRegistry registry,
            @NonNull4 ActivityResultCallback<O> callback);

    @NonNull4
    <I, O> ActivityResultLauncher<I> registerForActivityResult(
            @NonNull4 ActivityResultContract<I, O> contract,
            @NonNull4 ActivityResultCallback<O> callback);
}
