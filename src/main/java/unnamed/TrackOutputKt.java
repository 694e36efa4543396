/*
 * Static helpers that forward to TrackOutput.sampleData with the sample data part fixed at 0, the
 * main part. They read either from a DataReader, returning the appended byte count or the
 * end-of-input result, or from a ParsableByteArray.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TrackOutputKt {
    public static int sampleDataFromReader(TrackOutput $this$sampleData, DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return $this$sampleData.sampleData(input, length, allowEndOfInput, 0);
    }

    public static void sampleDataFromArray(TrackOutput $this$sampleData, ParsableByteArray data, int length) {
        $this$sampleData.sampleData(data, length, 0);
    }
}
