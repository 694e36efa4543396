package unnamed;

import android.net.Uri;

/**
 * Reports each uploaded uri with its progress and position, or the failure.
 */
public interface UploadListener {
    void onUploaded(@NonNull4 Uri uri, int progress, int maxProgress, int index, int count);

    void onError(@NonNull4 Throwable e);
}
