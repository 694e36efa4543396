/*
 * Decodes image files into bitmaps, either at full size or sampled down toward a target size,
 * reads the EXIF rotation, turns bitmaps upright, and writes JPEGs to disk under a size or
 * dimension limit. Sampling works in two passes: a bounds-only decode fills outWidth and
 * outHeight, then a real decode uses an inSampleSize chosen from them. saveBitmap and
 * rotateAndRecycle recycle the bitmap they are given, so callers must not use it afterwards. The
 * compress, scale and save-to-name methods are instance methods and need a BitmapUtils object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    /**
     * Writes bitmap as a quality-100 JPEG into StorageUtils.saveDir, named from the current time
     * to the second plus index; for example, index 3 with suffixes "png" gives "<time>_3.png",
     * which is still JPEG-encoded because suffixes only sets the extension. Two calls in the same
     * second with the same index choose the same name. The bitmap is recycled whatever the
     * outcome, and the File is returned even if writing threw. The method returns null only when
     * StorageUtils reports no SD card, after showing a toast.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String suffixes, int index) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = dateFormat.format(new Date(System.currentTimeMillis()));
        String fileName = format + "_" + index;
        if (StorageUtils.isSdCardAvailable()) {
            File rootFile = new File(StorageUtils.saveDir);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            File saveFile = new File(rootFile, fileName + "." + suffixes);

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
                try {
                    // Flush runs only after a successful encode, and close in finally runs either
                    // way.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                } finally {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return saveFile;
        } else {
            Toast.makeText(context, "SD卡不可用", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Picks a sample factor from bounds already stored in options, so a bounds-only decode must
     * run first. Each side's ratio to the request is rounded, and the smaller ratio wins so that
     * neither side falls far below its target. Example: 4000x3000 against 1080x1920 gives
     * widthRatio round(3.70)=4 and heightRatio round(1.56)=2, so the result is 2. If both sides
     * already fit, it stays 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Decodes the whole image in ARGB_8888 with no sampling, so memory grows with the pixel count.
     * BitmapFactory returns null when the file cannot be decoded.
     */
    public static Bitmap decodeFile(String filePath) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * Turns the EXIF orientation tag into degrees for postRotate, using raw tag values. A missing
     * tag reads as ORIENTATION_NORMAL; that value, any unlisted value, or an IOException (which is
     * printed, not thrown) all leave 0.
     */
    public static int readExifRotation(String filePath) {
        int rotation=0;
        try {
            ExifInterface exifInterface = new ExifInterface(
                    filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 将图片旋转至水平方向并转换成Uri
     *
     * @param path
     * @return 图片的uri
     */
    public static Uri getImageUri(Activity activity, String path) {
        // Only a rotated image is re-encoded: it is decoded at full size, turned upright and
        // inserted into MediaStore with no title or description, which yields a content Uri.
        // Otherwise the original file is returned untouched as a file Uri.
        int rotation = readExifRotation(path);
        if (rotation != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap rotateBitmap = rotateBitmap(bitmap, rotation);
            return Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), rotateBitmap, null, null));
        } else {
            return Uri.fromFile(new File(path));
        }
    }

    /**
     * Decodes at a size matched to the screen: calculateInSampleSize compares the bounds with the
     * display's width and height in pixels. inJustDecodeBounds must be switched back off first, or
     * the second decode would again fill only the bounds and return null.
     */
    public static Bitmap decodeSampledBitmap(Context context, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        options.inSampleSize = calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Maps ORIENTATION_ROTATE_90, _180 and _270 to 90, 180 and 270 degrees. Every other
     * orientation value, and any IOException, gives 0.
     */
    public static int getRotationDegrees(String filePath) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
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

    /**
     * Recycles each non-null bitmap that is not yet recycled; a null array and null entries are
     * skipped.
     */
    public static void recycleBitmaps(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 按指定角度旋转图片
     *
     * @param bitmap
     * @param rotation
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // With filter true, createBitmap interpolates and builds a bitmap of the rotated size,
            // so 90 or 270 swaps width and height. The source is left for the caller to recycle,
            // and a null input comes back as null.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * With rotation 0 the sampled bitmap is returned as is. Otherwise only the rotated copy
     * survives, because rotateAndRecycle recycles the sampled one.
     */
    public static Bitmap decodeRotatedBitmap(Context context, String filePath, int rotation) {
        Bitmap bitmap = decodeSampledBitmap(context, filePath);
        if (rotation != 0) {
            return rotateAndRecycle(bitmap, rotation);
        }
        return bitmap;
    }

    /**
     * Like rotateBitmap, but bitmap must be non-null, and the input is recycled once the rotated
     * copy exists, so the caller keeps only the returned bitmap.
     */
    public static Bitmap rotateAndRecycle(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }

    /**
     * rotation 单位是（度）
     *
     * @param rotation
     * @return
     */
    public static Bitmap rotateBitmapCopy(int rotation, Bitmap bitmap) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Same steps as rotateBitmap with the arguments swapped; the source is not recycled.
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return rotateBitmap;
        } else {
            return bitmap;
        }
    }

    /**
     * 压缩bitmap
     *
     * @param bitmap
     * @param fileName
     * @param limitedSize Kb单位
     * @throws IOException
     */
    public void compressToFile(Bitmap bitmap, String fileName, int limitedSize) throws IOException {
        // Quality starts at 100 and drops by 10 until the size, in whole KB, is within
        // limitedSize or quality reaches 0. Example: with a limit of 200, sizes of 350, 260 and then 190 KB stop at
        // quality 80.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        // The last attempt is quality 0; after it the loop ends and that output is written even if
        // it still exceeds limitedSize.
        while ((byteArrayOutputStream.toByteArray().length / 1024) > limitedSize && quality > 0) {
            byteArrayOutputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        // Only the final encoding reaches disk, replacing any existing file. close in finally runs
        // even when write throws, and the exception still propagates.
        FileOutputStream fileOutputStream = new FileOutputStream(fileName);
        try {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * 压缩bitmap文件
     *
     * @param fileName
     * @param limitedSize Kb单位
     * @param isDeleted
     * @throws IOException
     */
    public void compressFileToFile(String fileName, String limitedName, int limitedSize, boolean isDeleted) throws IOException {
        // The source is decoded at full size. If compressToFile throws, the exception leaves
        // before the delete, so the source file is kept. Example: ("a.jpg", "b.jpg", 200, true)
        // writes b.jpg and only then removes a.jpg.
        Bitmap bitmap = decodeFile(fileName);
        compressToFile(bitmap, limitedName, limitedSize);
        if (isDeleted) {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 缩放bitmap
     *
     * @param bitmap
     * @param width  期望的宽度
     * @param height 期望的高度
     * @return
     */
    public Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        // Samples through a JPEG round-trip so the source bitmap is not touched: an encoding above
        // 1024 KB is redone at quality 50, and those bytes then get a bounds pass and a sampled
        // decode.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        if ((byteArrayOutputStream.toByteArray().length / 1024) > 1024) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Set before the bounds pass, RGB_565 stays in options for the real decode, using 2 bytes
        // per pixel instead of ARGB_8888's 4.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(byteArrayInputStream, null, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int beWidth = 1;
        // The factor comes from the longer side and is truncated: 3000x2000 with width 1000 takes
        // this branch, giving 3000/1000 = 3. A square image matches neither branch and keeps 1.
        if (w > h && w > width) {
            beWidth = (int) (w / width);
        } else if (w < h && h > height) {
            beWidth = (int) (h / height);
        }
        // Catches a negative target; for example, width -100 gives 3000/-100 = -30, which is reset
        // to 1.
        if (beWidth <= 0) {
            beWidth = 1;
        }
        options.inSampleSize = beWidth;
        // A new stream is needed because the bounds pass has already read the first one.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
    }

    /**
     * Same sampling rule as scaleBitmap, but read straight from the file with no JPEG round-trip.
     * Example: a 1500x4000 portrait with height 1000 takes the second branch, giving 4000/1000 =
     * 4.
     */
    public Bitmap decodeScaledFile(String filePath, float width, float height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int beWidth = 1;
        if (w > h && w > width) {
            beWidth = (int) (w / width);
        } else if (w < h && h > height) {
            beWidth = (int) (h / height);
        }
        if (beWidth <= 0) {
            beWidth = 1;
        }
        options.inSampleSize = beWidth;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 保存scale后的bitmap
     *
     * @param bitmap
     * @param fileName
     * @param width
     * @param height
     * @throws FileNotFoundException
     */
    public void saveScaledBitmap(Bitmap bitmap, String fileName, float width, float height) throws FileNotFoundException {
        // The parameter is rebound to the scaled copy; the caller's bitmap is not recycled here.
        bitmap = scaleBitmap(bitmap, width, height);
        saveBitmapToFile(bitmap, fileName);
    }

    public void saveScaledFile(String filePath, String fileName, float width, float height, boolean isDeleted) throws FileNotFoundException {
        // The source is deleted only after saveBitmapToFile returns; a FileNotFoundException when
        // opening fileName leaves it in place.
        Bitmap bitmap = decodeScaledFile(filePath, width, height);
        saveBitmapToFile(bitmap, fileName);
        if (isDeleted) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Writes a quality-100 JPEG. Failure to open the file throws FileNotFoundException, while an
     * IOException on close is only printed.
     */
    public void saveBitmapToFile(Bitmap bitmap, String fileName) throws FileNotFoundException {
        FileOutputStream fileOutputStream = new FileOutputStream(fileName);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
