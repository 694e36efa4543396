/*
 * Shares a bitmap as an image to one social platform through the Umeng ShareAction API, with a
 * loading dialog shown while the share runs. share2 stores the activity and callback in fields and
 * opens the dialog. The platform listener then cancels the dialog on result, error or cancel
 * before passing the outcome to the stored callback. The callback field is overwritten on each
 * share2 call, so a share still in progress reports to whichever callback was stored last.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.dalnonor.http.utils.DialogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharePresenter
{
    public FragmentActivity activity;
    public ShareCallback shareCallback;
    public Dialog loadingDialog;
    
    public void dismissDialog()
    {
        // Does nothing if no share has shown a dialog yet.
        if (loadingDialog != null)
        {
            loadingDialog.cancel();
        }
    }
    
    public final void showLoadingDialog()
    {
        // The dialog is created once, against the first activity passed in, and then reused for
        // every later share.
        if (loadingDialog == null)
        {
            loadingDialog = DialogUtils.createLoadingDialog(activity, "请稍后");
        }
        
        loadingDialog.show();
    }
    
    /**
     * A null callback or activity returns with no callback at all. A null bitmap reports
     * onShareError before any dialog is shown.
     */
    public void share2(FragmentActivity activity, Bitmap bitmap, SHARE_MEDIA shareMedia, ShareCallback shareCallback)
    {
        if (shareCallback == null)
        {
            return;
        }
        
        if (activity == null)
        {
            return;
        }
        
        // Stored before the bitmap check, so even a rejected call replaces the callback an earlier
        // share would report to.
        this.shareCallback = shareCallback;
        
        if (bitmap == null)
        {
            shareCallback.onShareError("参数异常-图片生成失败");
            return;
        }
        
        this.activity = activity;
        
        showLoadingDialog();
        
        UMImage image = new UMImage(this.activity, bitmap);
        
        // The same bitmap is also used as its own thumbnail.
        UMImage thumb = new UMImage(this.activity, bitmap);
        image.setThumb(thumb);
        // Compression is done by quality, using the PNG format.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        
        new ShareAction(this.activity).withMedia(image).setPlatform(shareMedia).setCallback(new UMShareListener()
        {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform)
            {
                SharePresenter.this.shareCallback.onShareStart();
            }
            
            //分享成功的回调
            @Override
            public void onResult(SHARE_MEDIA platform)
            {
                // The dialog is cancelled before the callback runs, both here and in onError and
                // onCancel.
                dismissDialog();
                
                if (SharePresenter.this.shareCallback == null)
                {
                    return;
                }
                
                SharePresenter.this.shareCallback.onShareSuccess();
            }
            
            //分享失败的回调
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t)
            {
                dismissDialog();
                
                if (SharePresenter.this.shareCallback == null)
                {
                    return;
                }
                
                SharePresenter.this.shareCallback.onShareError(t.getMessage());
            }
            
            //分享取消的回调
            @Override
            public void onCancel(SHARE_MEDIA platform)
            {
                dismissDialog();
                
                if (SharePresenter.this.shareCallback == null)
                {
                    return;
                }
                
                SharePresenter.this.shareCallback.onShareCancel();
            }
        }).share();
    }
}
