/*
 * Static helpers that accept a VideoRendererEventListener together with the arguments of one video
 * renderer callback and do nothing with either. Every body is empty, so a call never reaches the
 * listener, never throws, and returns without side effects, even when the listener or any argument
 * is null. Calling code can therefore invoke these unconditionally, and nothing is delivered.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Empty default implementations of the video renderer listener callbacks.
 */
public final class VideoRendererEventsKt {

    /**
     * Neither the dropped-frame count nor the elapsed time is used.
     */
    public static void notifyDroppedFrames(VideoRendererEventListener videoRendererEventListener, int count, long elapsedMs) {}

    /**
     * The output object and render time are ignored, so no first-frame notification is delivered.
     */
    public static void notifyRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Object output, long renderTimeMs) {}

    /**
     * The exception is discarded here, neither logged nor rethrown.
     */
    public static void notifyVideoCodecError(VideoRendererEventListener videoRendererEventListener, Exception error) {}

    /**
     * Decoder name, timestamp and initialization duration are all dropped.
     */
    public static void notifyVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long timestampMs, long durationMs) {}

    public static void notifyVideoDecoderReleased(VideoRendererEventListener videoRendererEventListener, String decoderName) {}

    public static void notifyVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {}

    public static void notifyVideoEnabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {}

    /**
     * The offset and frame count go unused.
     */
    public static void notifyVideoFrameProcessingOffset(VideoRendererEventListener videoRendererEventListener, long offsetUs, int frameCount) {}

    /**
     * Kept alongside the evaluation-taking variant; both are equally empty, so either call behaves
     * the same.
     */
    @Deprecated
    public static void notifyVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format) {}

    /**
     * The nullable reuse evaluation is accepted and ignored, so passing null is no different from
     * passing a value.
     */
    public static void notifyVideoInputFormatChangedWithEvaluation(VideoRendererEventListener videoRendererEventListener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {}

    /**
     * The new video size is never forwarded to the listener.
     */
    public static void notifyVideoSizeChanged(VideoRendererEventListener videoRendererEventListener, VideoSize videoSize) {}
}
