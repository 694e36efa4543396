package unnamed;

import java.io.File;

/**
 * StorageUtils (the upload image cache) under the name and method names its caller uses.
 */
public class CacheFileHelper extends StorageUtils {

    public static File getCacheFile() {
        return getCacheDir();
    }

    public static boolean delete(String path) {
        return deleteDir(path);
    }
}
