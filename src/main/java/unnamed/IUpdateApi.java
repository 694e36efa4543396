package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * How the update check reaches the network: the version check and the download of the new APK.
 */
public interface IUpdateApi {

    void asyncPost(Context context, String apiUrl, Map<String, String> params, UpdateCheckCallback callBack);

    void download(String url, String path, String name, DownloadCallback callback);
}
