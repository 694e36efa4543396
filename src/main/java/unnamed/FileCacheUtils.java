package unnamed;

/**
 * StorageUtils (the upload image cache) under the name its caller uses.
 */
public class FileCacheUtils extends StorageUtils {
}
