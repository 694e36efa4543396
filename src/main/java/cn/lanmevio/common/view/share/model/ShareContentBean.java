/*
 * Mutable share payload; ShareView reads isWatermark and may overwrite shareImg with a rewritten
 * image URL.
 */
package cn.lanmevio.common.view.share.model;

public class ShareContentBean {
    public boolean isWebShare;
    public boolean isWatermark;//true图片带有水印，false图片不带水印

    public String title;
    public String description;
    public String shareUrl;
    public String shareImg;
}
