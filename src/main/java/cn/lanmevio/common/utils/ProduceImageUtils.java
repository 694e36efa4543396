/*
 * Turns a View into a Bitmap and saves bitmaps as JPEGs in the shared Pictures folder.
 * saveUrlImage downloads an image with Glide and passes it to saveBitmapToAlbum. That method picks
 * between MediaStore on Android 10 and later and a plain file plus media scan below it. Every save
 * ends with a toast.
 */
package cn.lanmevio.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 生成图片（把View画成Bitmap）和保存图片到相册
 */
public class ProduceImageUtils {

    /**
     * 把View按它自己的大小画到Bitmap上。A view that has not been laid out yet is measured at its
     * wanted size first, so a card built off screen can be drawn too.
     */
    public static Bitmap drawMeasureView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED lets the view take whatever size it wants. layout then places it at 0,0
            // with that size, so getWidth and getHeight become non-zero.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws on a zero width or height, hence the floor of 1. ARGB_8888 costs 4
        // bytes per pixel, so a 1080×1920 view takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存到系统相册（Pictures），成功或失败都会提示
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond would get the same name.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        boolean saved = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // insert gives null when the MediaStore row cannot be created, and saved then
                // stays false.
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        // saved is true only when the stream opened and compress succeeded.
                        // Quality 100 is the highest JPEG quality.
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    // mkdirs' result is not checked; a missing folder shows up as an IOException
                    // from FileOutputStream.
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // The media scan makes the gallery list the new file. It runs after the stream is
                // closed, and even if compress returned false.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            saved = false;
        }
        Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        return saved;
    }

    /**
     * 下载网络图片并保存到相册
     */
    public static void saveUrlImage(final Context context, String url) {
        // A CustomTarget built without a size asks Glide for the image at its original size. Glide
        // delivers the callbacks on the main thread, where the toasts are shown.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveBitmapToAlbum(context, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
