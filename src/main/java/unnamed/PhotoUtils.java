/*
 * Turns a photo file into a downsampled, upright PNG in the app's cache. rotateAndSave reads the
 * EXIF rotation, decodes a reduced bitmap, rotates it with a matrix and writes it under a
 * timestamped name in a MyPhoto folder. Each step hands its bitmap on and recycles the one it
 * replaces, so callers must not reuse a bitmap they passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoUtils {
    public static final String PHOTO_DIR = "/MyPhoto";
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";
    public static final String PNG_SUFFIX = ".png";

    /**
     * Reads orientation from the original file before decoding, since the decoded bitmap carries
     * no EXIF data. Returns the new PNG path, or null if decoding or writing fails.
     */
    public static String rotateAndSave(String path, Context context) {
        int rotation = readExifRotation(path);
        Bitmap decoded = decodeSampledBitmap(path);
        if (decoded == null) {
            return null;
        }
        Bitmap result = rotateBitmap(rotation, decoded);
        return saveBitmap(result, context);
    }

    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        // Shrinks each side by the sample size; BitmapFactory rounds this down to a power of two,
        // so 10 acts as 8 and a 4000x3000 photo decodes to about 500x375.
        opts.inSampleSize = 10;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static String getCacheRoot(Context ctx) {
        String cachePath;
        // Uses the external cache when storage is mounted or built in, otherwise the internal
        // cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = ctx.getExternalCacheDir().getPath();
        } else {
            cachePath = ctx.getCacheDir().getPath();
        }

        return cachePath;
    }

    public static String createPhotoFile(Context context) {
        File dir = new File(getCacheRoot(context) + PHOTO_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        // Names are second-resolution timestamps, so two saves in the same second share one path
        // and the later overwrites the earlier.
        String path = "/" + date + PNG_SUFFIX;

        return dir + path;
    }

    public static int readExifRotation(String path) {

        if (TextUtils.isEmpty(path)) {
            Log.d("ChenX", "path为空");
            return 0;
        }
        ExifInterface exifInterface;
        int rotation = 0;
        try {
            exifInterface = new ExifInterface(path);
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; flipped or transposed orientations, a
            // missing tag and read errors all give 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;

                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;

                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;

                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    public static Bitmap rotateBitmap(int rotation, Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }

        // Fall back to the original bitmap when rotating fails
        if (result == null) {
            result = bmp;
        }

        // Recycles the input only when a new bitmap was made; if rotation failed or createBitmap
        // handed back the input itself, that bitmap stays alive as the result.
        if (bmp != result) {
            bmp.recycle();
        }

        return result;
    }

    public static String saveBitmap(Bitmap bmp, Context context) {
        String path = createPhotoFile(context);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                // Runs whether writing succeeded or not, so the bitmap passed in is recycled here
                // unless closing the stream throws first.
                if (bmp != null) {
                    bmp.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return path;
    }
}
