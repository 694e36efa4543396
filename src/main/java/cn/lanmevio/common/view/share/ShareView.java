/*
 * Inflates a share panel and, once setup has supplied the activity, content and listener, sends
 * the share content to a WEIXIN target through ShareUtils. When the content asks for a watermark,
 * a click first derives a watermarked image URL from the remembered base image and probes it with
 * an HTTP GET. It then writes the chosen URL back into the content before sharing. The probe
 * answers on an OkHttp worker thread, so both share methods post to the UI thread, request storage
 * permissions, check that the WEIXIN client is installed and only then call toShare. baseImg and
 * writtenImg persist between clicks so that a later click does not watermark a URL this view
 * already rewrote.
 */
package cn.lanmevio.common.view.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.view.share.model.ShareContentBean;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ImageUrlUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.R;
import unnamed.ToastUtils;

public class ShareView extends LinearLayoutCompat implements View.OnClickListener {

    public LinearLayoutCompat friendButton;
    public LinearLayoutCompat circleButton;
    public AppCompatImageView closeButton;

    /**
     * Null until setup runs; onClick and both share methods return early while it is null.
     */
    public FragmentActivity activity = null;
    public ShareContentBean content = null;

    /**
     * Both are created in setup together with activity and used without null checks, so the
     * activity checks in onClick and the share methods are what keep them from being reached
     * before setup.
     */
    public ShareUtils shareHelper;
    public RxPermissions rxPermissions;

    public IShareListener shareListener = null;

    /**
     * baseImg is the image URL the watermark is built from; writtenImg is the last URL this view
     * wrote into content.shareImg, which lets baseImage tell its own writes apart from new
     * content.
     */
    private String baseImg;
    private String writtenImg;

    public ShareView(Context context) {
        super(context);
        initView(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // These params apply because the layout is inflated without a root.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_share_layout, null);
        friendButton = layout.findViewById(R.id.share_to_friend);
        circleButton = layout.findViewById(R.id.share_to_circle);
        closeButton = layout.findViewById(R.id.share_close);
        friendButton.setOnClickListener(this);
        circleButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        addView(layout, params);
    }

    /**
     * Must run before any click is handled: it supplies the three values onClick checks and builds
     * the helper and the permission requester for this activity.
     */
    public void setup(FragmentActivity activity, ShareContentBean content, IShareListener shareListener) {
        this.activity = activity;
        this.content = content;
        this.shareListener = shareListener;
        shareHelper = new ShareUtils();
        rxPermissions = new RxPermissions(this.activity);
    }

    @Override
    public void onClick(View v) {
        // A missing activity, content or listener means setup has not run or was given nulls, so
        // the click is ignored.
        if (activity == null) {
            return;
        }
        if (content == null) {
            return;
        }
        if (shareListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.share_to_circle) {
            if (content == null) {
                return;
            }
            // On the circle path, a failed probe still shares, with content.shareImg left as it
            // already was.
            if (content.isWatermark) {
                String imgUrl = ImageUrlUtils.appendWatermark(baseImage());
                downloadImage(imgUrl, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        // The chained assignment stores the URL both in the content and in
                        // writtenImg, so the next baseImage call recognises it and keeps the
                        // original base.
                        content.shareImg = writtenImg = imgUrl;
                        shareToWeChatCircle();
                    }

                    @Override
                    public void onFailure2() {
                        shareToWeChatCircle();
                    }
                });
            } else {
                shareToWeChatCircle();
            }
        } else if (id == R.id.share_to_friend) {
            if (content == null) {
                return;
            }
            if (content.isWatermark) {
                // base is held in a local so the failure branch can fall back to a resized copy of
                // the original instead of the watermarked URL.
                String base = baseImage();
                String imgUrl = ImageUrlUtils.appendWatermark(base);
                downloadImage(imgUrl, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        content.shareImg = writtenImg = imgUrl;
                        shareToWeChat();
                    }

                    // The fallback adds an image-processing query asking for a fit-within resize
                    // to at most 500 wide by 600 high as JPEG; writtenImg is set as well, so the
                    // next click still resolves the base to the original URL.
                    @Override
                    public void onFailure2() {
                        // 水印图片不可用时改用缩放后的原图
                        content.shareImg = writtenImg = base + "?x-oss-process=image/resize,h_600,w_500,m_lfit,/format,jpeg";
                        shareToWeChat();
                    }
                });
            } else {
                shareToWeChat();
            }
        }
    }

    /**
     * Does nothing if setup never ran; otherwise asks the helper to cancel its loading.
     */
    public void release() {
        if (shareHelper == null) {
            return;
        }
        shareHelper.cancelLoading();
    }

    /**
     * If content.shareImg differs from writtenImg, it was set from outside and becomes the new
     * base; if it equals writtenImg, it is this view's own rewrite and the previous base is kept.
     * Example: shareImg a.jpg gives base a.jpg; after a successful probe both shareImg and
     * writtenImg hold the watermarked URL W, so the next click still returns a.jpg rather than
     * watermarking W. If shareImg is null before anything was written, both are null and the base
     * stays null.
     */
    private String baseImage() {
        if (!TextUtils.equals(content.shareImg, writtenImg)) {
            baseImg = content.shareImg;
        }
        return baseImg;
    }

    /**
     * Called both from the click and from OkHttp callback threads, so the work is posted to the UI
     * thread. RxPermissions emits true only when every requested permission is granted. The share
     * then goes to WEIXIN_CIRCLE only if the WEIXIN client is installed; otherwise a warning toast
     * is shown.
     */
    public final void shareToWeChatCircle() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rxPermissions.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
                        .subscribe(granted -> {
                            if (granted) {
                                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                                    shareHelper.toShare(activity, content, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                                } else {
                                    ToastUtils.show(activity, R.drawable.common_toast_warning, "请安装微信客户端", Toast.LENGTH_SHORT);
                                }
                            } else {
                                ToastUtils.show(activity, R.drawable.common_toast_warning, "请在设置中打开相册访问权限", Toast.LENGTH_SHORT);
                            }
                        });
            }
        });
    }

    /**
     * Same flow as shareToWeChatCircle, with SHARE_MEDIA.WEIXIN as the target.
     */
    public final void shareToWeChat() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rxPermissions.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
                        .subscribe(granted -> {
                            if (granted) {
                                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                                    shareHelper.toShare(activity, content, SHARE_MEDIA.WEIXIN, shareListener);
                                } else {
                                    ToastUtils.show(activity, R.drawable.common_toast_warning, "请安装微信客户端", Toast.LENGTH_SHORT);
                                }
                            } else {
                                ToastUtils.show(activity, R.drawable.common_toast_warning, "请在设置中打开相册访问权限", Toast.LENGTH_SHORT);
                            }
                        });
            }
        });
    }

    /**
     * The result of the downloadImage probe: onFailure2 covers both a network error and a
     * non-success HTTP status. Both methods run on an OkHttp worker thread.
     */
    public interface ShareCallback {
        void onSuccess();

        void onFailure2();
    }

    /**
     * 请求图片地址，根据请求结果回调
     */
    public void downloadImage(String url, ShareCallback callback) {
        // An empty or non-http URL returns without calling either callback, so the watermark share
        // never starts.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue is asynchronous, so onClick returns before either callback fires. Only the
        // status is inspected and the body is never read.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback == null) {
                    return;
                }
                callback.onFailure2();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (response.isSuccessful()) {
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess();
                    } else {
                        if (callback == null) {
                            return;
                        }
                        callback.onFailure2();
                    }
                } finally {
                    // Closing in finally releases the connection even if a callback throws.
                    response.close();
                }
            }
        });
    }
}
