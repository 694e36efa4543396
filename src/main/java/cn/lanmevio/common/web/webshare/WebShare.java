package cn.lanmevio.common.web.webshare;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;

import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.ToastUtils;

/**
 * Opens the share dialog from the stored fields. Callers fill those fields through share2 or
 * share3, and the dialog is shown later on the main thread.
 */
public class WebShare {

    private FragmentActivity mActivity;

    /**
     * Bound to the main looper, so the dialog is shown on the UI thread no matter which thread calls
     * share2 or share3.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String mTitle;
    private String mShareImg;
    private String mShareUrl;
    private String mDescription;
    private boolean mIsWatermark;
    private boolean mIsWebShare;

    public WebShare(FragmentActivity activity) {
        mActivity = activity;
        mShareDialog = new ShareDialog(activity, R.style.AlertDialogStyle);
    }

    public void closeShareDialog() {
        if (mShareDialog == null) {
            return;
        }
        mShareDialog.releaseShareView();
        mShareDialog.dismiss();
    }

    private ShareDialog mShareDialog;

    /**
     * Reads the fields when it runs. share2 and share3 post a copy of their own values, so a
     * later call does not replace the values of an earlier one.
     */
    public void share() {
        showShare(snapshot());
    }

    private synchronized ShareContentBean snapshot() {
        ShareContentBean bean = new ShareContentBean();
        bean.title = mTitle;
        bean.shareImg = mShareImg;
        bean.shareUrl = mShareUrl;
        bean.description = mDescription;
        bean.isWatermark = mIsWatermark;
        bean.isWebShare = mIsWebShare;
        return bean;
    }

    private void postShare(final ShareContentBean bean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showShare(bean);
            }
        });
    }

    private void showShare(ShareContentBean bean) {
        mShareDialog.showShare(bean, new ShareListener() {
            @Override
            public void onShareError(String msg) {
                ToastUtils.show(mActivity, R.drawable.common_toast_fail,
                        "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(mActivity, R.drawable.common_toast_fail,
                        "取消分享", Toast.LENGTH_SHORT);
            }

            // Only success dismisses the dialog. Failure and cancel show a toast and leave the
            // dialog open.
            @Override
            public void onShareSuccess() {
                if (mShareDialog == null) return;
                ToastUtils.show(mActivity, R.drawable.common_toast_success,
                        "分享成功", Toast.LENGTH_SHORT);
                mShareDialog.dismiss();
            }

            @Override
            public void onShareStart() {

            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
    }

    /**
     * @param shareTitle       标题
     * @param shareImg         分享图片
     * @param shareUrl         分享地址
     * @param shareDescription 分享描述
     */
    public synchronized void share2(
            String shareTitle, String shareImg, String shareUrl, String shareDescription) {

        mTitle = shareTitle;
        mShareImg = shareImg;
        mShareUrl = shareUrl;
        mDescription = shareDescription;
        // mIsWatermark is not set here, so it keeps the value from the last share3 call, or false
        // if there was none.
        mIsWebShare = false;
        postShare(snapshot());
    }

    /**
     * @param shareTitle       标题
     * @param shareImg         分享图片
     * @param shareUrl         分享地址
     * @param shareDescription 分享描述
     * @param isWaterMark      是否需要添加水印
     * @param isWebShare       是否为网页分享
     */
    public synchronized void share3(
            String shareTitle, String shareImg, String shareUrl, String shareDescription, boolean isWaterMark, boolean isWebShare) {
        mTitle = shareTitle;
        mShareImg = shareImg;
        mShareUrl = shareUrl;
        mDescription = shareDescription;
        mIsWatermark = isWaterMark;
        mIsWebShare = isWebShare;
        postShare(snapshot());
    }

    public class ShareRunnable implements Runnable {

        @Override
        public void run() {
            share();
        }
    }
}
