/*
 * Stands in for Umeng share's image content (com.umeng.socialize.media.UMImage), which no registry serves: an
 * image given as a bitmap, an address or a drawable resource, with an optional thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle { SCALE, QUALITY }

    public final Bitmap bitmap;
    public final String url;
    public final int resId;
    public UMImage thumb;
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, Bitmap bitmap) {
        this(bitmap, null, 0);
    }

    public UMImage(Context context, String url) {
        this(null, url, 0);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId);
    }

    private UMImage(Bitmap bitmap, String url, int resId) {
        this.bitmap = bitmap;
        this.url = url;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Whether there is anything to send: a bitmap, an address or a resource. */
    public boolean hasContent() {
        return bitmap != null || (url != null && !url.isEmpty()) || resId != 0;
    }
}
