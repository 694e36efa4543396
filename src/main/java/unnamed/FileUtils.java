/*
 * Static helpers for reading a whole file into memory and for querying external storage: whether
 * it is mounted, its root path, its total size, and a download path for an update file under that
 * root.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    public static final String UPDATE_DIR = "/example/update";

    /**
     * Reads in 1000-byte chunks into a growing buffer; returns null for a null file or any
     * IOException, closing the input stream on failure.
     */
    public static byte[] readBytes(File fp) {
        if (fp == null) return null;
        FileInputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream;
        try {
            inputStream = new FileInputStream(fp);
            byteArrayOutputStream = new ByteArrayOutputStream(1000);
            byte[] buf = new byte[1000];
            int n;
            while ((n = inputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, n);
            }
            inputStream.close();
            byteArrayOutputStream.close();

            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public static byte[] readBytes(String fp) {
        File file = new File(fp);
        return readBytes(file);
    }

    public static float getExternalStorageTotalSize() {
        String sdcard = Environment.getExternalStorageState();
        if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(path.getPath());
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();

            // Cast to float before multiplying so the byte total is computed as a float.
            return (float)blockSize * blockCount;
        }
        return 0;
    }

    public static boolean isExternalStorageMounted() {
        String sdcard = Environment.getExternalStorageState();
        if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static String getExternalStorageRoot() {
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Returns null when storage is not mounted and just the root when url is empty; otherwise
     * keeps the part from the last slash, e.g. "a/b/app.apk" gives root +
     * "/example/update/app.apk". A non-empty url needs a slash in it, since lastIndexOf returns -1
     * otherwise.
     */
    public static String getUpdateFilePath(String url) {
        String ext_root = getExternalStorageRoot();
        if (ext_root == null || url.isEmpty()) {
            return ext_root;
        }
        return ext_root + UPDATE_DIR + url.substring(url.lastIndexOf("/"), url.length());
    }
}
