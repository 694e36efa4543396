package unnamed;

import java.io.File;

/**
 * The course of IUpdateApi.download; progress runs from 0 to 1 of totalSize bytes.
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(float progress, long totalSize);

    void onError(String error);

    void onFinish(File file);
}
