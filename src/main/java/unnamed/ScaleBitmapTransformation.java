package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;

/**
 * Subclasses supply transformBitmap(). Because transform() is final, the size check and the
 * pooling rules always apply.
 */
public abstract class ScaleBitmapTransformation
        implements ResultTransformer<Bitmap> {
    @NonNull
    @Override
    public final Resource<Bitmap> transform(
            @NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Each dimension must be positive or Integer.MIN_VALUE, as the exception message states.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE requests the bitmap's original size
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);
        final Resource<Bitmap> result;
        // If the bitmap came back unchanged, the original holder is returned rather than a second
        // one around the same bitmap. Otherwise the new bitmap is wrapped so that it goes back to
        // the pool.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, bitmapPool);
        }
        return result;
    }

    /**
     * Transform the bitmap and return the result. If the transformation modified the bitmap in-place
     * and wishes to return it, toTransform may be returned.
     * @param pool A {@link BitmapPool} that can be used to obtain and return intermediate
     *     {@link Bitmap}s used in this transformation.
     * @param toTransform The {@link Bitmap} to transform.
     * @param outWidth The target width of the transformed bitmap.
     * @param outHeight The target height of the transformed bitmap.
     */
    public abstract Bitmap transformBitmap(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
