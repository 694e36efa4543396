/*
 * Callback receiving each uploaded Uri with progress and index-of-count, or an error.
 */
package unnamed;

import android.net.Uri;
import androidx.annotation.NonNull;

public interface UploadListener {
    void onUploaded(@NonNull Uri uri, int progress, int maxProgress, int index, int count);

    void onError(@NonNull Throwable e);
}
