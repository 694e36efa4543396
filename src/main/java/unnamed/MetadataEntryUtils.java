package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

/** Stub accessors for {@link Metadata.Entry} data. */
public final class MetadataEntryUtils {
  /** Leaves the builder unchanged. */
  public static void populateMediaMetadata(
      Metadata.Entry metadataEntry, MediaMetadata.Builder builder) {}

  /** Always returns {@code null}. */
  @Nullable
  public static Format getEntryFormat(Metadata.Entry metadataEntry) {
    // Callers must handle null. No format is ever derived from the entry.
    return null;
  }

  /** Always returns {@code null}. */
  @Nullable
  public static byte[] getEntryData(Metadata.Entry metadataEntry) {
    // Callers must handle null. No payload bytes are ever returned.
    return null;
  }
}
