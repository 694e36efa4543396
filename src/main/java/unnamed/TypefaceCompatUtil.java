/*
 * Helpers that turn font data into read-only memory-mapped ByteBuffers. A raw resource goes
 * through a temporary cache file: createTempFile finds a free name, writeResourceToFile and
 * copyStreamToFile fill it, mapFileToBuffer maps it, and createBufferFromResource deletes the file
 * afterwards. Font provider results are mapped directly from content URIs by mapUriToBuffer and
 * collected per URI by readFontBuffers. I/O failures give null or false instead of an exception.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class TypefaceCompatUtil {
    public static final String FONT_FILE_PREFIX = ".font";
    public static final String TAG = "TypefaceCompatUtil";

    // Null-safe close that discards any IOException, used in finally blocks where a failed close
    // must not hide the result.
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Nullable
    public static ByteBuffer createBufferFromResource(Context context, Resources resources, int id) {
        // Returns null if no temp file can be made or the copy fails. The file is deleted in every
        // case once mapping is done.
        File tempFile = createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (writeResourceToFile(tempFile, resources, id)) {
                return mapFileToBuffer(tempFile);
            }
            return null;
        } finally {
            tempFile.delete();
        }
    }

    // Returns copyStreamToFile's result; the resource stream is closed even when the copy throws.
    public static boolean writeResourceToFile(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(id);
            return copyStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed on this thread only for the length of the copy, and the previous
        // policy is restored in finally.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // Opened without append, so any existing contents are overwritten.
            fileOutputStream = new FileOutputStream(file, false);
            // Copies in 1024-byte chunks until read returns -1, which ends the copy with true.
            byte[] buffer = new byte[1024];
            while (true) {
                int i = inputStream.read(buffer);
                if (i != -1) {
                    fileOutputStream.write(buffer, 0, i);
                } else {
                    return true;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            // The file may be left partly written; the caller decides what to do with it.
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    @Nullable
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Name is unique per process and thread; a counter resolves leftovers
        String prefix = FONT_FILE_PREFIX + Process.myPid() + "-" + Process.myTid() + "-";
        // Tries suffixes 0 to 99. createNewFile returns false for a name that already exists, and
        // if all 100 names exist or fail, null is returned.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Nullable
    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Try-with-resources closes the descriptor and the stream after mapping. The cancellation
        // signal is passed to the resolver's open call.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                // Maps the whole file from offset 0.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Nullable
    public static ByteBuffer mapFileToBuffer(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            FileChannel channel = fileInputStream.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    @NonNull
    public static Map<Uri, ByteBuffer> readFontBuffers(@NonNull Context context, @NonNull FontsContractCompat.FontInfo[] fonts, @Nullable CancellationSignal cancellationSignal) {
        HashMap map = new HashMap<>();
        for (FontsContractCompat.FontInfo font : fonts) {
            // Only fonts with result code 0 are mapped. Each URI is mapped once even if several
            // entries share it, and a failed mapping stores null.
            if (font.getResultCode() == 0) {
                Uri uri = font.getUri();
                if (!map.containsKey(uri)) {
                    map.put(uri, mapUriToBuffer(context, cancellationSignal, uri));
                }
            }
        }
        // Returned as a read-only view, so callers cannot add or remove entries.
        return Collections.unmodifiableMap(map);
    }
}
