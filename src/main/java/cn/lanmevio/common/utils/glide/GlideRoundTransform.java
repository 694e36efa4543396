/*
 * Glide bitmap transformation that centre-crops the decoded bitmap to the requested size and
 * redraws it with corners rounded by a radius fixed at construction. equals, hashCode and the disk
 * cache key all derive from that radius, so Glide treats instances with the same radius as one
 * transformation and caches their results separately from other radii.
 */
package cn.lanmevio.common.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

public class GlideRoundTransform extends BitmapTransformation {
    private float radius = 0.0f;

    public GlideRoundTransform(int dp) {
        super();
        // dp becomes pixels through the system display density, so 8 dp at density 3.0 gives a 24
        // px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded rectangle span exactly outWidth by outHeight.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Pool bitmaps come back cleared, so the corners outside the arcs stay transparent in the
        // ARGB_8888 result.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0F, 0F, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }


    public String getId() {
        // Class name plus the radius rounded to an int, so radii of 24.4 and 24.0 give the same
        // id.
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public boolean equals(Object o) {
        // Exact float comparison, matching the radius bytes written into the cache key.
        return o instanceof GlideRoundTransform &&
                radius == ((GlideRoundTransform) o).radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(-75522150,
                Util.hashCode(radius));
    }

    private static final String ID = "com.bumptech.glide.load.resource.bitmap.FillSpace";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius bytes follow the fixed id, so keys differ whenever the radius does.
        messageDigest.update(ByteBuffer.allocate(20).putFloat(radius).array());
    }
}
