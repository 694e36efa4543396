package cn.lanmevio.common.utils.photo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.a;

import unnamed.CenterCrop;
import unnamed.ContextChecker;
import unnamed.DownsampleStrategy;
import unnamed.ImageEngine;
import unnamed.RequestOptions;
import unnamed.RoundedCorners;

/**
 * Singleton image loader for the picture selector; PhotoUtils passes it in through
 * createGlideEngine().
 */
public class GlideEngine implements ImageEngine{

    /**
     * The holder class is initialised on the first call only, and the JVM runs that once, so every
     * caller gets the same instance.
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // An unusable context ends the call with nothing loaded, and the image view keeps whatever
        // it showed before.
        if (!ContextChecker.isValid(context)) {
            return;
        }
        a.E(context)
                .m()
                .j(url)
                .w0(180, 180)
                .H0(0.5F)
                .Q0(new CenterCrop(),new RoundedCorners(8))
                .x0(RequestOptions.Defaults.DEFAULT_OPTIONS)
                .o1(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        a.E(context)
                .j(url)
                .w0(200, 200)
                .s(DownsampleStrategy.DEFAULT)
                .m()
                .x0(RequestOptions.Defaults.DEFAULT_OPTIONS)
                .o1(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        a.E(context)
                .j(url)
                .o1(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        a.E(context)
                .j(url)
                .w0(maxWidth, maxHeight)
                .o1(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Same guard as the loaders; an unusable context makes this a no-op.
        if (!ContextChecker.isValid(context)) {
            return;
        }
        a.E(context).J();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextChecker.isValid(context)) {
            return;
        }
        a.E(context).L();
    }

    /**
     * Private so the holder's field is the only instance.
     */
    private GlideEngine() {


    }
    public static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();

        private InstanceHolder() {
        }
    }
}
