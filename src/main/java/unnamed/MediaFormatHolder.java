/*
 * Reads values from a MediaFormat through FormatAccessor, giving 0 or null when no format was
 * given instead of failing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;

/**
 * 该类{@link android.media.MediaFormat}包装类
 *
 */
public class MediaFormatHolder implements FormatAccessor {

    /**
     * 媒体格式
     */
    public final MediaFormat format;

    public MediaFormatHolder(MediaFormat format) {
        this.format = format;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int getInt(String key) {
        // A null format yields 0, the same as a stored 0, so callers cannot tell the two apart.
        if (format == null) {
            return 0;
        } else {
            return format.getInteger(key);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public String getString(String key) {
        if (format == null) {
            return null;
        } else {
            return format.getString(key);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String toString() {
        // Example output: unnamed.MediaFormatHolder{null} when no format is held; a subclass shows
        // its own class name.
        StringBuilder result = new StringBuilder(128);
        result.append(getClass().getName());
        result.append('{');
        if (format != null) {
            result.append(format.toString());
        } else {
            result.append("null");
        }
        result.append('}');
        return result.toString();
    }
}
