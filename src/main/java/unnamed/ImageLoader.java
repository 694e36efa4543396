/*
 * Static aliases over GlideImgManager's loaders, so several names reach the same call: both load
 * and loadImage with a placeholder go to glideImageLoader, the three-argument load goes to
 * glideView2, and loadResource and loadDrawable both go to glideGif. Only loadWithPlaceholder
 * builds its own Glide request, for a bundled resource rather than a URL.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.common.utils.glide.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * GlideImgManager's loads under the names the lists and cards call them by.
 */
public class ImageLoader extends GlideImgManager {

    public static void load(Context context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        glideImageLoader(context, imageView, url, placeholderResId, errorResId);
    }

    /**
     * Does exactly what the five-argument load does.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        glideImageLoader(context, imageView, url, placeholderResId, errorResId);
    }

    /** Rounded corners of radius dp. */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderResId, int errorResId, int radius) {
        // Same as the first loadImage, with the radius passed on to glideImageLoader's rounded
        // variant.
        glideImageLoader(context, imageView, url, placeholderResId, errorResId, radius);
    }

    public static void load(ImageView imageView, String url, int placeholderResId, int errorResId, int radius) {
        // Takes the context from the view itself, for callers that hold only the view.
        glideImageLoader(imageView.getContext(), imageView, url, placeholderResId, errorResId, radius);
    }

    public static void load(Context context, ImageView imageView, String url) {
        glideView2(context, imageView, url);
    }

    /** A bundled animation (the VR icons). */
    public static void loadResource(Context context, ImageView imageView, int resId) {
        glideGif(context, imageView, resId);
    }

    public static void loadDrawable(Context context, ImageView imageView, int resId) {
        // Does exactly what loadResource does.
        glideGif(context, imageView, resId);
    }

    /** At the picture's own size, for the banners' ScaleImageView. */
    public static void loadScaleImage(Context context, AppCompatImageView imageView, String url, int placeholderResId, int errorResId) {
        // Passes through to glideAutoSizeImage; the view must be an AppCompatImageView.
        glideAutoSizeImage(context, imageView, url, placeholderResId, errorResId);
    }

    /** A bundled picture with rounded corners of radius dp. */
    public static void loadWithPlaceholder(Context context, ImageView imageView, int resId, int placeholderResId, int errorResId, int radius) {
        // CenterCrop runs before the rounding transform, so the corners are rounded on the image
        // already cropped to fill the view.
        Glide.with(context).load(resId).placeholder(placeholderResId).error(errorResId)
                .transforms(new CenterCrop(), new GlideRoundTransform(radius)).into(imageView);
    }
}
