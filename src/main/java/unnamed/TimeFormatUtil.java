package unnamed;

/**
 * TimeUtils (chat and conversation list time) under the name its callers use.
 */
public class TimeFormatUtil extends TimeUtils {
}
