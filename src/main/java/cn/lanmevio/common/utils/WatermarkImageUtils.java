/*
 * Turns an image address into its thumbnail form and attaches a fixed image-processing watermark
 * query.
 */
package cn.lanmevio.common.utils;

import android.text.TextUtils;

/**
 * 图片上添加水印的工具类
 */
public class WatermarkImageUtils {

    //阿里云的 图片的水印
    private static String VALUE_STRING_WATERMARK = "?x-oss-process=image/watermark," +
            "image_d2F0ZXJfbmV3LnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzUw," +
            "g_center,t_70";

    /**
     * 获取水印图
     */
    public static String getWatermarkImage(String oldUrl) {

        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(oldUrl)) {
            return oldUrl;
        }

        String newUrl = oldUrl;

        //压缩
        if(oldUrl.contains("/pic/")) {
            newUrl = oldUrl.replaceFirst("/pic/", "/thumbnail/");
        }

        // An existing processing query is dropped and replaced; otherwise the watermark is
        // appended with & instead of ? when a query exists. E.g. a/pic/b.jpg?w=1 becomes
        // a/thumbnail/b.jpg?w=1&x-oss-process=...
        if(oldUrl.contains("x-oss-process")) {
            String[] split = newUrl.split("\\?");
            if(split.length >= 1) {
                return split[0] + VALUE_STRING_WATERMARK;
            }else {
                return newUrl + VALUE_STRING_WATERMARK;
            }
        }else {
            if (newUrl.contains("?")) {
                return newUrl + "&" + VALUE_STRING_WATERMARK.substring(1);
            }
            return newUrl + VALUE_STRING_WATERMARK;
        }
    }
}
