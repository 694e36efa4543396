/*
 * Shows save, WeChat and Moments buttons from the view_share_image_widget layout and routes each
 * click through a storage permission request before acting on the stored bitmap. On a grant, the
 * two share buttons confirm that WeChat is installed and delegate to ShareImageUtils.toShare with
 * WEIXIN or WEIXIN_CIRCLE. The save button passes the bitmap to the listener's onPictureBackups,
 * and a denial or missing app shows a warning toast. Clicks read state that only initShare sets,
 * so initShare has to be called after construction and before the user taps.
 */
package cn.lanmevio.common.view.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.ToastUtils;

/**
 * Same share row as ShareImageView, but inflated from the shareImageWidget layout. Clicks do
 * nothing until initShare supplies the activity, bitmap and callback.
 */
public class ShareImageWidget extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Null until initShare; onClick returns early while any of these three is null.
     */
    public FragmentActivity activity;
    public Bitmap shareBitmap;
    public IShareListener imageSaver;
    public RxPermissions permissionRequester;
    /**
     * This view's cancelLoading forwards to the helper's cancelLoading.
     */
    public ShareImageUtils shareHelper;
    public LinearLayoutCompat saveButton;
    public LinearLayoutCompat wechatButton;
    public LinearLayoutCompat wechatCircleButton;

    /**
     * Starts with no activity, bitmap or listener, so every click returns early until initShare.
     */
    public ShareImageWidget(Context context) {
        super(context);
        this.activity = null;
        this.shareBitmap = null;
        this.imageSaver = null;
        this.initView(context);
    }

    private void initView(final Context context) {
        // Inflating with a null root discards the layout's root parameters, so these
        // width-matching, height-wrapping parameters are applied when the row is added.
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        View relativeLayout = LayoutInflater.from(context).inflate(R.layout.view_share_image_widget, null);
        this.wechatButton = relativeLayout.findViewById(R.id.share_wechat);
        this.wechatCircleButton = relativeLayout.findViewById(R.id.share_wechat_circle);
        this.saveButton = relativeLayout.findViewById(R.id.share_save);
        this.wechatButton.setOnClickListener(this);
        this.wechatCircleButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.addView(relativeLayout, lp);
    }

    /**
     * Runs on the permission result. True leads to the WEIXIN install check and then a share to
     * WEIXIN_CIRCLE; false shows the album-permission toast.
     */
    private void shareToWechatCircle(Boolean shareWechatPermission) throws Exception {
        if (shareWechatPermission) {
            if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.WEIXIN)) {
                this.shareHelper.toShare(this.activity, this.shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE, this.imageSaver);
            } else {
                ToastUtils.show(this.activity, R.drawable.common_toast_warning, "请安装微信客户端", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.show(this.activity, R.drawable.common_toast_warning, "请在设置中打开相册访问权限", Toast.LENGTH_SHORT);
        }

    }

    /**
     * Same flow as the Moments path, except that SHARE_MEDIA.WEIXIN is passed to toShare.
     */
    private void shareToWechat(Boolean shareWechatPermission) throws Exception {
        if (shareWechatPermission) {
            if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.WEIXIN)) {
                this.shareHelper.toShare(this.activity, this.shareBitmap, SHARE_MEDIA.WEIXIN, this.imageSaver);
            } else {
                ToastUtils.show(this.activity, R.drawable.common_toast_warning, "请安装微信客户端", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.show(this.activity, R.drawable.common_toast_warning, "请在设置中打开相册访问权限", Toast.LENGTH_SHORT);
        }

    }

    /**
     * With permission, the bitmap is handed to onPictureBackups without any WeChat check.
     */
    private void saveImage(Boolean shareWechatPermission) throws Exception {
        if (shareWechatPermission) {
            this.imageSaver.onPictureBackups(this.shareBitmap);
        } else {
            ToastUtils.show(this.activity, R.drawable.common_toast_warning, "请在设置中打开相册访问权限", Toast.LENGTH_SHORT);
        }

    }

    /**
     * Does nothing before initShare has created the presenter.
     */
    public void cancelLoading() {
        if (this.shareHelper == null) {
            return;
        }

        this.shareHelper.cancelLoading();
    }

    /**
     * Each call builds a new ShareImageUtils and RxPermissions and overwrites the stored state;
     * the bitmap field holds the same object the caller passed.
     */
    public void initShare(FragmentActivity activity, Bitmap shareBitmap, IShareListener imageSaver) {
        this.activity = activity;
        this.shareBitmap = shareBitmap;
        this.imageSaver = imageSaver;
        this.shareHelper = new ShareImageUtils();
        this.permissionRequester = new RxPermissions(this.activity);
    }

    @Override
    public void onClick(View view) {
        // Any missing piece makes the click a no-op. The requester used below is created together
        // with the activity in initShare.
        if (this.activity == null) {
            return;
        }

        if (this.shareBitmap == null) {
            return;
        }

        if (this.imageSaver == null) {
            return;
        }

        int vid = view.getId();
        // Every branch asks for the same write and read storage pair, and the Boolean it gets is
        // true only if both are granted. Clicks on views with any other id are ignored.
        if (vid == R.id.share_wechat_circle) {
            this.permissionRequester.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).subscribe((shareWechatPermission) -> {
                this.shareToWechatCircle(shareWechatPermission);
            });
        } else if (vid == R.id.share_wechat) {
            this.permissionRequester.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).subscribe((shareWechatPermission) -> {
                this.shareToWechat(shareWechatPermission);
            });
        } else if (vid == R.id.share_save) {
            this.permissionRequester.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).subscribe((shareWechatPermission) -> {
                this.saveImage(shareWechatPermission);
            });
        }
    }

    /**
     * XML constructor; it reads no custom attributes of its own.
     */
    public ShareImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = null;
        this.shareBitmap = null;
        this.imageSaver = null;
        this.initView(context);
    }
}
