/*
 * Gives ExoPlayer a single-element array holding a new WavExtractor on each call, so only WAV
 * input is probed and no extractor instance is shared.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.util.Map;

/**
 * Factory for {@link WavExtractor} instances.
 */
public final class WavExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new WavExtractor()};
    }

}
