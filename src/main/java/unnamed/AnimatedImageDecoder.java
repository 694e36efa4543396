/*
 * Plugs animated image decoding into Glide on API 28 and later through the platform ImageDecoder.
 * Each static factory wraps a fresh AnimatedImageDecoder in a StreamDecoder or a
 * ByteBufferDecoder. Glide calls handles() first, which sniffs the header through the shared
 * parsers. It then calls decode(), which turns the input into an ImageDecoder.Source and passes it
 * to decodeAnimated. The resulting AnimatedImageDrawable is wrapped in AnimatedDrawableResource,
 * which reports an estimated byte size and stops the animation on recycle.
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
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

// WebP 图片为 Glide 提供解码支持库
// 仅支持 API 28+
@RequiresApi(Build.VERSION_CODES.P)
public final class AnimatedImageDecoder {

    /**
     * 本地图头解析数据
     */
    public final List<ImageHeaderParser> parsers;

    /**
     * 字节数据池
     */
    public final ArrayPool arrayPool;

    /**
     *
     * @param parsers 图头解析数据库
     * @param arrayPool 字节数据池
     */
    public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        // The parser list is read on every handles() call, while arrayPool is used only when
        // sniffing an InputStream.
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }


    public static ResourceDecoder<ByteBuffer, Drawable> createByteBufferDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        AnimatedImageDecoder decoder = new AnimatedImageDecoder(parsers, arrayPool);
        return new ByteBufferDecoder(decoder);
    }

    public static ResourceDecoder<InputStream, Drawable> createStreamDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        AnimatedImageDecoder decoder = new AnimatedImageDecoder(parsers, arrayPool);
        return new StreamDecoder(decoder);
    }

    public Resource<Drawable> decodeAnimated(@NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options) throws IOException {

        // DefaultOnHeaderDecodedListener receives width, height and options, and adjusts the
        // decoder once the header has been read.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));

        // Only an animated result is accepted; a still image decodes to another Drawable type and
        // ends in IOException.
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        } else {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
    }

    public boolean canDecodeStream(InputStream is) throws IOException {
        // The stream is sniffed with buffers from arrayPool; the parsers decide the ImageType, and
        // only animated types pass.
        return isAnimatedType(ImageHeaderParserUtils.getType(parsers, is, arrayPool));
    }

    public boolean canDecodeBuffer(ByteBuffer byteBuffer) throws IOException {
        return isAnimatedType(ImageHeaderParserUtils.getType(parsers, byteBuffer));
    }

    public final boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
        // && binds tighter than ||, so ANIMATED_WEBP passes on every supported API while
        // ANIMATED_AVIF passes only from API 31 (S) up; any other type gives false.
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
    }

    public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {

        /**
         * AnimatedImageDecoder
         */
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
            // The whole stream is read into memory first, because the ImageDecoder source here is
            // built from a ByteBuffer, not from a stream.
            ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
            ImageDecoder.Source imageSource = ImageDecoder.createSource(byteBuffer);
            return decoder.decodeAnimated(imageSource, width, height, options);
        }

        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
            return decoder.canDecodeStream(source);
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {

        /**
         * AnimatedImageDecoder
         */
        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
            ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
            return decoder.decodeAnimated(imageSource, width, height, options);
        }

        @Override
        public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
            // This is the same check as the stream path, but on a ByteBuffer, which needs no array
            // pool.
            return decoder.canDecodeBuffer(source);
        }
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {

        /**
         * 大小因子
         */
        public static final int SIZE_FACTOR = 2;

        /**
         * 动画Drawable
         */
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @NonNull
        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        /**
         * Returns the same drawable on every call, so everything that receives it shares one
         * animation state.
         */
        @NonNull
        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        /**
         * Worked example: a 100 x 50 drawable gives 100 * 50 * 4 bytes per ARGB_8888 pixel * 2 =
         * 40,000, the figure Glide weighs in its memory cache.
         */
        @Override
        public int getSize() {
            // Estimate size as the ARGB buffer size times SIZE_FACTOR.

            return drawable.getIntrinsicWidth()
                * drawable.getIntrinsicHeight()
                * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                * SIZE_FACTOR;
        }

        @Override
        public void recycle() {
            // Playback is stopped, and then every registered animation callback is removed so none
            // fires after release.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

}
