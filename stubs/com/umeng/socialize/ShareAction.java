/*
 * Stands in for Umeng share's share request (com.umeng.socialize.ShareAction), which no registry serves. With no
 * network and no WeChat, share() hands the content to nobody: it checks it, keeps it in SENT and reports on the
 * main thread: onStart, then onResult when the platform's client is installed and the content is complete,
 * onError when it is not, onCancel when the activity is gone before the result.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    /** Every share that reached a client, oldest first: the content object (UMWeb, UMMin or UMImage). */
    public static final List<Object> SENT = new ArrayList<>();

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onStart(platform);
        });
        main.post(() -> {
            String problem = check();
            if (problem == null && (activity.isFinishing() || activity.isDestroyed())) {
                if (callback != null) callback.onCancel(platform);
                return;
            }
            if (problem == null) {
                SENT.add(media);
            }
            if (callback == null) return;
            if (problem == null) callback.onResult(platform);
            else callback.onError(platform, new Throwable(problem));
        });
    }

    private String check() {
        if (platform == null) return "no platform";
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) return "client not installed: " + platform;
        if (media instanceof UMWeb) {
            String url = ((UMWeb) media).url;
            return url == null || url.isEmpty() ? "no address to share" : null;
        }
        if (media instanceof UMImage) {
            return ((UMImage) media).hasContent() ? null : "no image to share";
        }
        return "nothing to share";
    }
}
