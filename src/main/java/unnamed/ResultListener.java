/*
 * Callback interface that delivers a non-null CallbackResult to its implementer.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 结果监听器
 */
public interface ResultListener {

    void onResult(@NonNull CallbackResult result);
}
