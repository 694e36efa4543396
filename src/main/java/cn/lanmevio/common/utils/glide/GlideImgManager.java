/*
 * Static helpers that start Glide loads into views, each with its own mix of scaling, placeholder
 * and error drawables, memory and disk caching, and animation. Several loaders return early when
 * the context or URL is null, and the rest hand their arguments straight to Glide. Circular and
 * rounded shapes come from the nested GlideCircleTransform and from GlideRoundTransform, which
 * Glide runs on the decoded bitmap before it reaches the view. No state is kept between calls;
 * Glide's own caches hold loaded results.
 */
package cn.lanmevio.common.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.common.R;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class GlideImgManager {

    /**
     * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline and truncating:
     * at 480 dpi the scale is 3.0, so 10.5 dp gives 31.5 and returns 31.
     */
    private static int dip2pxMethod(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dipValue * scale);
    }

    public static void glideAutoSizeImage(Context context, AppCompatImageView appCompatImageView, String coverUrl, int placeholderResId, int errorResId) {
        if (context == null) {
            return;
        }
        if (coverUrl == null) {
            return;
        }
        // Any exception raised while building or starting the request is printed and swallowed, so
        // a failed setup never reaches the caller.
        try {
            // Integer.MIN_VALUE in both dimensions is Glide's SIZE_ORIGINAL marker, so the source
            // is decoded at full size instead of the view's measured size; RESOURCE disk caching
            // stores only the transformed result, not the raw download.
            Glide.with(context)
                    .load(coverUrl)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, which leaves Glide's normal handling in
                        // place, so the resource or the error drawable is still set on the view.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }
                    })
                    .skipMemoryCache(false)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .dontAnimate()
                    .into(appCompatImageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据Glide圆形
    public static void glideCircle(Context context, ImageView imageView, String headImg, int placeholderResId, int errorResId) {
        // circleCrop centre-crops to the target size and masks the result to a circle; the
        // placeholder and error drawables travel in the same options object.
        RequestOptions options = new RequestOptions().circleCrop().placeholder(placeholderResId)
                .error(errorResId);

        Glide.with(context)
                .load(headImg)
                .skipMemoryCache(false)
                .apply(options)
                .dontAnimate()
                .into(imageView);
    }

    //根据Glide设置图片显示
    public static void glideFitCenter(Context context, ImageView imageView, String imgUrl, int placeholderResId, int errorResId) {
        if (context == null) {
            return;
        }
        if (imgUrl == null) {
            return;
        }
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha, halving
        // bitmap memory; the timeout is in milliseconds, so loads give up after 60 seconds.
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).timeout(60000);
        // FitCenter scales the whole image to fit inside the view and keeps its aspect ratio;
        // DiskCacheStrategy.NONE, applied last, writes nothing to disk, so only the memory cache
        // can spare a repeat download.
        Glide.with(context).load(imgUrl).skipMemoryCache(false)
                .transform(new FitCenter()).placeholder(placeholderResId).error(errorResId).dontAnimate()
                .apply(options.diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }


    //根据Glide设置banner图片显示
    public static void glideFitCenterBanner(Context context, ImageView imageView, String imgUrl, int placeholderResId, int errorResId) {
        if (context == null) {
            return;
        }
        if (imgUrl == null) {
            return;
        }
        // centerCrop fills the view and trims whatever overflows, and RESOURCE caching keeps the
        // cropped result on disk for later requests of the same size.
        Glide.with(context).load(imgUrl).skipMemoryCache(false).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholderResId).error(errorResId)
                .dontAnimate()
                .into(imageView);
    }

    //根据Glide设置图片显示
    public static void glideGif(Context context, ImageView imageView, int resId) {
        // asGif forces GIF decoding so the drawable animates; the model is a resource id, so
        // nothing comes from the network.
        Glide.with(context).asGif().centerCrop().load(resId).into(imageView);
    }


    //根据Glide设置图片显示
    public static void glideImageLoader(Context context, ImageView imageView, String imgUrl, int placeholderResId, int errorResId) {
        if (context == null) {
            return;
        }
        if (imgUrl == null) {
            return;
        }
        // centerInside only shrinks an image to fit and never enlarges it; ALL caches both the
        // downloaded data and the transformed result on disk.
        Glide.with(context).load(imgUrl).skipMemoryCache(false).centerInside().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId).error(errorResId).dontAnimate().into(imageView);
    }

    public static void glideView(final Context context, final View view, String htmlUrl) {
        // The SimpleTarget has no view to measure, so its no-argument constructor asks for the
        // original size; the bitmap then becomes the view's background, stretched to its bounds,
        // with density taken from the context's resources.
        Glide.with(context).asBitmap().load(htmlUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), resource);
                        view.setBackground(bitmapDrawable);
                    }
                });

    }

    //根据Glide设置图片显示
    public static void glideView2(Context context, ImageView imageView, String imgUrl) {
        // asBitmap decodes one still frame, so an animated source shows only its first frame.
        Glide.with(context)
                .asBitmap()
                .centerCrop()
                .load(imgUrl)
                .into(imageView);
    }

    //根据Glide设置水印图片显示
    public static void glideWatermark(Context context, ImageView imageView, String imgUrl, int placeholderResId, int errorResId) {
        if (context == null) {
            return;
        }
        if (imgUrl == null) {
            return;
        }
        // Hands every argument to glideFitCenter, which repeats these null checks, so the load is
        // identical to that method's.
        glideFitCenter(context, imageView, imgUrl, placeholderResId, errorResId);
    }


    /**
     * mSize is the border width in dp, stroked in the white colour resource; LoadingImage serves
     * as both placeholder and error drawable, and the memory cache is skipped while the
     * transformed result is kept on disk.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String imgUrl, int LoadingImage, int mSize) {
        RequestOptions options = new RequestOptions()
                .placeholder(LoadingImage).error(LoadingImage)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true);
        Glide.with(context)
                .load(imgUrl)
                .centerCrop()
                .placeholder(LoadingImage)
                .transform(new GlideCircleTransform(context, mSize, context.getResources().
                        getColor(R.color.white)))
                .apply(options).into(imageView);
    }

    /**
     * Crops the largest centred square from a bitmap, paints it as a filled circle and strokes a
     * border ring on top.
     */
    public static class GlideCircleTransform extends BitmapTransformation {

        public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
            // Border width is dp times the system display density rather than the context's, so 2
            // dp at density 2.0 gives a 4 px stroke.
            mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(borderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                int outWidth, int outHeight) {
            // outWidth and outHeight are not used; the result's size comes only from the source
            // and the border width.
            return circleCrop(pool, toTransform);
        }


        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }

        private Bitmap circleCrop(@NonNull BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // The side is the shorter edge minus half the border width, truncated: a 100x80 source
            // with a 4 px border gives 78, cut from offsets (11, 1) so the square stays centred.
            int mDstWidth = (int) (Math.min(source.getWidth(), source.getHeight()) - mBorderWidth / 2f);

            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - mDstWidth) / 2,
                    (source.getHeight() - mDstWidth) / 2, mDstWidth, mDstWidth);

            // A bitmap of matching size and config is reused from Glide's pool when one is free;
            // otherwise a new one is allocated.
            Bitmap result = pool.get(mDstWidth, mDstWidth, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(mDstWidth, mDstWidth, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // squared and result are the same size, so the CLAMP shader maps pixels one to one and
            // the circle at (r, r) with radius r touches every edge.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = mDstWidth / 2f;
            canvas.drawCircle(r, r, r, paint);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // ring inside the bitmap: with r 39 and a 4 px border it spans radii 35 to 39.
            if (mBorderPaint != null) {
                //减去宽度的一半
                float borderRadius = r - mBorderWidth / 2;
                //画边框
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }
            return result;
        }

        private Paint mBorderPaint;
        private float mBorderWidth;
    }

    public static void glideFitCenterBanner(Context context, ImageView imageView, String imgUrl,
                                            int placeholderResId, int errorResId, final int radius) {
        // transforms replaces the earlier centerInside, so the image is centre-cropped to the view
        // and then given corners of radius dp.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(radius);
        Glide.with(context).load(imgUrl).skipMemoryCache(false).
                centerInside().
                diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholderResId).dontAnimate().error(errorResId)
                .transforms(new CenterCrop(), glideRoundTransform)
                .into(imageView);
    }

    //根据Glide设置图片显示
    public static void glideImageLoader(Context context, ImageView imageView, String imgUrl,
                                        int placeholderResId, int errorResId, final int radius) {
        // Same chain as the rounded banner overload, centre crop then rounded corners, but ALL
        // disk caching stores both the source data and the result.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(radius);
        Glide.with(context).load(imgUrl).skipMemoryCache(false).
                diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId).dontAnimate().error(errorResId)
                .transforms(new CenterCrop(), glideRoundTransform)
                .into(imageView);
    }
}
