package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader3 {

    /**
     * A null context or url returns without touching the view, so any image already shown stays.
     */
    public static void loadImage(Context context, String url, int errorDrawable, int placeholderDrawable, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (url == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .v0(Integer.MIN_VALUE)
                .s(CachePolicy.STANDARD)
                .x0(placeholderDrawable)
                .y(errorDrawable)
                .t()
                .into(imageView);
    }

    /**
     * Same null handling as loadImage, but passes CachePolicy.FRESH instead of STANDARD.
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
                .I0(true)
                .s(CachePolicy.FRESH)
                .x0(placeholderDrawable)
                .y(errorDrawable)
                .into(imageView);
    }
}
