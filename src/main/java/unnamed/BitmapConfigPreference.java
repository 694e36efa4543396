/*
 * Lists two bitmap pixel formats and names one of them as DEFAULT.
 */
package unnamed;

/**
 * 位图的像素格式选择
 */
public enum BitmapConfigPreference {
    /**
     * 默认格式，ARGB_8888
     */
    PREFER_ARGB_8888,

    PREFER_RGB_565;

    public static final BitmapConfigPreference DEFAULT = PREFER_ARGB_8888;

}
