/*
 * Share-app screen: on creation it builds a ShareDialog and asks ShareAppPresenter for share data,
 * which comes back in onShareInfoLoaded. That data is kept in shareBean, and its Android link is
 * drawn as a QR code. Tapping the share button turns shareBean into a ShareContentBean and opens
 * the dialog, and a successful share is reported back through the presenter. The dialog is closed
 * whenever the activity stops.
 */
package cn.lanmevio.module_my.controller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.ShareAppBean;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.QrCodeUtils;
import unnamed.ShareAppPresenter;
import unnamed.ShareAppView;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * @des 分享APP
 */
@Route(path = "/my/ShareApp")
public class ShareAppActivity
        extends BaseMVPActivity<ShareAppView, ShareAppPresenter>
        implements ShareAppView
        , View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatImageView qrCodeImage;
    public AppCompatTextView shareButton;
    /**
     * Null until onShareInfoLoaded receives data; shareApp does nothing while it is null.
     */
    public ShareAppBean shareBean;
    public ShareDialog shareHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_share_app);
        initViews();
        initShareHelper();
    }

    /**
     * The dialog is created before the request is sent, so it exists by the time data can arrive
     * and a share can start.
     */
    private void initShareHelper() {
        shareHelper = new ShareDialog(this, R.style.AlertDialogStyle);
        presenter.getShareAppInfo(this,true);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_share_app_back);
        qrCodeImage = findViewById(R.id.iv_share_app_qr_code);
        shareButton = findViewById(R.id.tv_share_app_share);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public ShareAppPresenter createPresenter() {
        return new ShareAppPresenter();
    }

    /**
     * Runs each time the activity leaves the foreground, including when another app opens over it
     * to share, and releases the dialog's share view and closes it. shareHelper is null only if
     * onCreate stopped before initShareHelper.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (shareHelper == null) {
            return;
        }
        shareHelper.releaseShareView();
        shareHelper.dismiss();
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onShareError(int code, String msg) {
        // Shows the message supplied with the error, in the same way as onError at the end of the
        // class.
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onShareInfoLoaded(ShareAppBean data) {
        // A null result keeps any earlier bean and QR image.
        if (data == null) {
            return;
        }
        // Stores the bean for shareApp, then renders android_link_url as a 600-size QR bitmap; the
        // link actually shared is link_url.
        this.shareBean = data;
        // 生成二维码图片
        Bitmap bitmap = QrCodeUtils.createQrBitmap(data.android_link_url, 600);
        qrCodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_share_app_back) {
            finish();
        } else if (id == R.id.tv_share_app_share) {
            shareApp();
        }
    }

    // 分享APP
    public void shareApp() {
        // Before share data has loaded, or if it failed to load, a tap on share has no effect.
        if (shareBean == null) {
            return;
        }
        ShareContentBean contentBean = new ShareContentBean();
        contentBean.title = shareBean.title;
        // Appends an image-processing crop parameter as the query string of the cover URL.
        contentBean.shareImg = shareBean.cover_url + "?x-oss-process=image/crop,y_20";
        contentBean.shareUrl = shareBean.link_url;
        contentBean.description = shareBean.content;
        contentBean.isWebShare = true;
        shareHelper.showShare(contentBean, new ShareListener() {
            @Override
            public void onShareStart() {
            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {
            }

            @Override
            public void onShareError(String error) {
                // Failure and cancellation from the dialog show fixed texts, unlike the view
                // callbacks, which show the message they receive.
                ToastUtils.show(ShareAppActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(ShareAppActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // After the success toast, the share is recorded through the presenter and the
                // dialog is closed.
                if (shareHelper == null) {
                    return;
                }
                ToastUtils.show(ShareAppActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                presenter.reportShare(ShareAppActivity.this,false);
                shareHelper.dismiss();
            }
        });
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }
}
