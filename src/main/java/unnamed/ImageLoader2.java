/*
 * Loads a URL into an ImageView through Glide. It shows a placeholder while loading and an error
 * image on failure, keeps the memory cache on, and disk-caches all variants.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader2 {


    /**
     * @param context     上下文
     * @param url         链接地址
     * @param errorHolder 错误时占位图片
     * @param holder      加载时提示图片
     * @param imageView   ImageView
     */
    public static void loadImage(Context context, String url, int errorHolder, int holder, ImageView imageView) {

        // A null context or URL returns silently and leaves the ImageView unchanged.
        if (context == null)
            return;
        if (url == null) {
            return;
        }

        Glide.with(context).load(url).skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(holder)
                .error(errorHolder)
                .into(imageView);
    }
}
