package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * 上传前压缩图片的缓存目录。Files are written there before upload and the whole directory is
 * deleted once the upload has been submitted.
 */
public class StorageUtils {

    public static String saveDir = Environment.getExternalStorageDirectory().getPath() + "/example/cache";

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getCacheDir() {
        return new File(saveDir);
    }

    /**
     * 删除文件或目录（连同其中的文件）；不存在时什么也不做
     */
    public static boolean deleteDir(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
