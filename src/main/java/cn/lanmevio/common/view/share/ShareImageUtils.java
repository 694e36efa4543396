/*
 * Shares a single bitmap to one platform through the Umeng ShareAction API. A loading dialog stays
 * up until the platform reports a result, error or cancel, and each outcome is passed on to an
 * IShareListener. The instance keeps the activity, the listener and a lazily created loading
 * dialog between the call to toShare and the asynchronous callbacks, so one instance follows one
 * share at a time.
 */
package cn.lanmevio.common.view.share;

import android.app.Dialog;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.dalnonor.http.utils.DialogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareImageUtils {
    /**
     * Created on the first showLoading with the activity stored at that moment, then reused by
     * later calls even if they pass another activity.
     */
    private Dialog mLoadingDialog;
    private FragmentActivity mActivity;
    private IShareListener mIShareListener;

    public ShareImageUtils() {

    }

    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtils.createLoadingDialog(mActivity, "请稍后");
        }
        mLoadingDialog.show();
    }

    public void cancelLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

    /**
     * A null listener or activity returns silently; a null bitmap is reported through onShareError
     * and no loading dialog is shown.
     */
    public void toShare(FragmentActivity activity, Bitmap imgBitmap, SHARE_MEDIA shareMedia, final IShareListener iShareListener) {
        if (iShareListener == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // The listener is stored before the bitmap check, so it is replaced even when the call
        // ends in an error.
        this.mIShareListener = iShareListener;
        if (imgBitmap == null) {
            iShareListener.onShareError("参数异常-图片生成失败");
            return;
        }
        mActivity = activity;
        showLoading();
        UMImage image = new UMImage(mActivity, imgBitmap);
        //缩略图
        UMImage thumb = new UMImage(mActivity, imgBitmap);
        image.setThumb(thumb);
        // Quality compression with PNG output is applied by the SDK when it prepares the image.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;

        new ShareAction(mActivity)
                .withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // onStart leaves the loading dialog up; only the three terminal callbacks
                        // below close it.
                        mIShareListener.onShareStart();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The loading dialog is closed before the listener is notified, so the
                        // listener runs with the dialog already gone.
                        cancelLoading();
                        if (mIShareListener == null) {
                            return;
                        }
                        mIShareListener.onShareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        cancelLoading();
                        if (mIShareListener == null) {
                            return;
                        }
                        mIShareListener.onShareError(t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        cancelLoading();
                        if (mIShareListener == null) {
                            return;
                        }
                        mIShareListener.onShareCancel();
                    }

                })
                .share();
    }
}
