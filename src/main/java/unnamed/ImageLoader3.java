/*
 * Loads an image URL into an ImageView with Glide, showing placeholder and error drawables. One
 * variant caches on disk and in memory; the other bypasses both caches.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader3 {

    public static void loadImage(Context context, String url, int errorDrawable, int placeholderDrawable, ImageView imageView) {
        // A null context or URL returns before any request starts, so the view keeps whatever it
        // already shows.
        if (context == null) {
            return;
        }
        if (url == null) {
            return;
        }
        // Integer.MIN_VALUE equals Glide's SIZE_ORIGINAL, so the image keeps its source
        // dimensions. DiskCacheStrategy.ALL stores both source and transformed data, and
        // dontAnimate drops the fade from the placeholder.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .override(Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderDrawable)
                .error(errorDrawable)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same null handling as loadImage, but skips the memory cache and caches nothing on disk.
     */
    public static void loadImageSkipCache(Context context, String url, int errorDrawable, int placeholderDrawable, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (url == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderDrawable)
                .error(errorDrawable)
                .into(imageView);
    }
}
