/*
 * Adapts Glide to the picture selector's ImageEngine, so album covers, grid thumbnails and full
 * images are all loaded through Glide. Callers get the one shared instance from createGlideEngine,
 * which the holder class builds the first time it is used. Each method first checks the Context
 * with ContextChecker and returns without starting a request when the check fails. The pause and
 * resume methods act on the request manager Glide keeps for that same context.
 */
package cn.lanmevio.common.utils.photo;

import android.content.Context;
import android.widget.ImageView;

import cn.lanmevio.hhfp.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.ContextChecker;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.luck.picture.lib.engine.ImageEngine;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideEngine implements ImageEngine{

    /**
     * Returns the holder's field; the JVM initialises InstanceHolder only once and the constructor
     * is private, so a single GlideEngine is ever built.
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        // The 180 by 180 target is halved by sizeMultiplier 0.5, so the bitmap is decoded at about
        // 90 by 90. It is center-cropped to a square first and then given 8 pixel rounded corners,
        // so the corners fall on the cropped edges.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5F)
                .transform(new CenterCrop(),new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        // Unlike the album cover, the grid keeps the full 200 by 200 target, with no multiplier
        // and no corner rounding.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .downsample(DownsampleStrategy.DEFAULT)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        // With no override, Glide sizes the request to the ImageView's own measured size.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    private GlideEngine() {


    }
    public static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();

        private InstanceHolder() {
        }
    }
}
