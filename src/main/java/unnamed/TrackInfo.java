package unnamed;

/**
 * Metadata about a media track.
 */
public interface TrackInfo {
    /**
     * Returned by getTrackType when the type is not known; the known types are 1 to 5.
     */
    int TYPE_UNKNOWN = 0x00;

    int TYPE_DEFAULT       = 0x01;
    int TYPE_VIDEO         = 0x02;
    int TYPE_AUDIO         = 0x03;
    int TYPE_TEXT          = 0x04;
    int TYPE_IMAGE         = 0x05;

    String getLabel();

    String getMimeType();

    /**
     * Returns one of the {@code TYPE_*} constants defined in this interface.
     */
    int getTrackType();

    MediaFormat getFormat();
}
