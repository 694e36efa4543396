/*
 * Decodes animated WebP data into a Glide Resource that holds an Android AnimatedImageDrawable,
 * using the platform ImageDecoder. The two nested ResourceDecoder adapters turn a ByteBuffer or an
 * InputStream into an ImageDecoder.Source and pass it to the shared decode method. Their handles
 * checks ask the configured header parsers whether the data is animated WebP. Decoded drawables
 * are wrapped in AnimatedDrawableResource, which reports an estimated byte size and stops the
 * animation when recycled. All of it needs API level 28 (Android P) or newer.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Decodes animated WebP images from {@link InputStream}s and {@link ByteBuffer}s. */
@Deprecated
@RequiresApi(Build.VERSION_CODES.P)
public final class AnimatedWebpDecoder {

    /**
     * Header parsers that handles uses to identify the image type; arrayPool lends byte buffers to
     * the parsers when the type is read from a stream.
     */
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public AnimatedWebpDecoder(
            List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * Each factory call wraps a new AnimatedWebpDecoder; the returned adapter converts the input
     * and delegates both decoding and the handles check to it.
     */
    public static ResourceDecoder<ByteBuffer, Drawable> asByteBufferDecoder(
            List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
    }

    public static ResourceDecoder<InputStream, Drawable> asStreamDecoder(
            List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new StreamDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
    }

    public Resource<Drawable> decode(
            @NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options)
            throws IOException {
        // DefaultOnHeaderDecodedListener receives the header and applies the requested width,
        // height and options before any pixels are decoded.
        Drawable result = ImageDecoder.decodeDrawable(source,
                new DefaultOnHeaderDecodedListener(width, height, options));
        // ImageDecoder yields an AnimatedImageDrawable only for animated input; any other
        // drawable, such as one from a single-frame image, is rejected with an IOException instead
        // of being returned.
        if (!(result instanceof AnimatedImageDrawable)) {
            throw new IOException(
                    "Received unexpected drawable type for animated webp, failing: " + result);
        }
        return new AnimatedWebpDecoder.AnimatedDrawableResource((AnimatedImageDrawable) result);
    }

    public boolean handles(InputStream source) throws IOException {
        // True only for ANIMATED_WEBP, so plain WebP and other formats are left to other decoders;
        // the parsers read the header from the stream with buffers from arrayPool.
        return isAnimatedWebp(com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source, arrayPool));
    }

    public boolean handles(ByteBuffer source) throws IOException {
        return isAnimatedWebp(com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source));
    }

    public final boolean isAnimatedWebp(ImageHeaderParser.ImageType type) {
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(
                @NonNull ByteBuffer source, int width, int height, @NonNull Options options)
                throws IOException {
            ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
            return decoder.decode(imageSource, width, height, options);
        }

        @Override
        public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
                throws IOException {
            return decoder.handles(source);
        }
    }

    public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {

        public final AnimatedWebpDecoder decoder;

        public StreamDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(
                @NonNull InputStream source, int width, int height, @NonNull Options options)
                throws IOException {
            // The whole stream is read into memory first, so a large animation is held in full as
            // a ByteBuffer while it is decoded.
            ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
            ImageDecoder.Source imageSource = ImageDecoder.createSource(byteBuffer);
            return decoder.decode(imageSource, width, height, options);
        }

        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options)
                throws IOException {
            return decoder.handles(source);
        }
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {
        /**
         * getSize counts this many full ARGB_8888 frames for the drawable.
         */
        public static final int BUFFER_COUNT = 2;

        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void recycle() {
            // Recycling only stops playback and drops registered callbacks; the drawable itself is
            // not released.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        @Override
        public int getSize() {
            // Estimated bytes are width × height × 4 bytes per ARGB_8888 pixel × BUFFER_COUNT, so
            // a 100×50 animation reports 100 × 50 × 4 × 2 = 40,000.
            return drawable.getIntrinsicWidth()
                    * drawable.getIntrinsicHeight()
                    * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                    * BUFFER_COUNT;
        }

        @NonNull
        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }
    }
}
