package unnamed;

/**
 * TimeUtils (chat and conversation list time) under the name its caller uses.
 */
public class TimeFormatUtils extends TimeUtils {
}
