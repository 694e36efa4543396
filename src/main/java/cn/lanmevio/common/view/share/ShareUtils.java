/*
 * Checks a ShareContentBean and shares it through the Umeng ShareAction API. For WEIXIN with
 * isWebShare false it builds a mini program card; every other case uses a web link card. toShare
 * rejects a null listener or activity silently, reports a null bean or an empty title, link or
 * image to the listener as errors, and turns an empty description into "". Only then does it store
 * the activity and show the loading dialog. The activity, listener and loading dialog are instance
 * state that the builders and the asynchronous callbacks read, so each instance handles one share
 * at a time.
 */
package cn.lanmevio.common.view.share;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.R;
import cn.lanmevio.common.utils.HtmlUtils;
import cn.lanmevio.common.view.share.model.ShareContentBean;

import com.dalnonor.http.utils.DialogUtils;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareUtils {
    private Dialog mLoadingDialog;
    private FragmentActivity mActivity;
    private IShareListener mIShareListener;
    /**
     * Charset name passed to URLEncoder in getURLEncoderString.
     */
    private static final String ENCODE = "UTF-8";

    public ShareUtils() {

    }

    /**
     * Reads mActivity, so it works only after toShare has stored the activity. The thumbnail comes
     * from shareImg when that is non-empty, or else from the launcher icon.
     */
    private UMMin getUMMin(ShareContentBean shareBean) {
        UMMin umMin = new UMMin(shareBean.shareUrl);
        if (!TextUtils.isEmpty(shareBean.shareImg)) {
            umMin.setThumb(new UMImage(mActivity, shareBean.shareImg));
        } else {
            umMin.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
        }
        umMin.setTitle(shareBean.title);
        umMin.setDescription(HtmlUtils.stripHtml(shareBean.description));
        umMin.setPath("pages/index/main?shareUrl=" + getURLEncoderString(shareBean.shareUrl));
        umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");

        return umMin;
    }

    /**
     * Builds a link card from the bean, with HTML stripped from the description and the same image
     * fallback as getUMMin; it also depends on mActivity being set.
     */
    private UMWeb getUMWeb(ShareContentBean shareBean) {
        UMWeb web = new UMWeb(shareBean.shareUrl);
        web.setTitle(shareBean.title);
        web.setDescription(HtmlUtils.stripHtml(shareBean.description));
        if (!TextUtils.isEmpty(shareBean.shareImg)) {
            web.setThumb(new UMImage(mActivity, shareBean.shareImg));
        } else {
            web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
        }
        return web;
    }

    /**
     * Returns "" for null input, and also when encoding throws, because result keeps its initial
     * value. Spaces become "+", so "a b&c" encodes to "a+b%26c".
     */
    public static String getURLEncoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLEncoder.encode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showLoading() {
        // The loading dialog is created once per instance with the activity current at that time
        // and reused afterwards.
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
     * Validation failures never show the loading dialog; when every check passes, exactly one
     * branch below builds the media and starts the share.
     */
    public void toShare(FragmentActivity activity, ShareContentBean shareBean, SHARE_MEDIA shareMedia, final IShareListener iShareListener) {
        if (iShareListener == null) {
            return;
        }
        if (activity == null) {
            return;

        }
        // Writes the bean as JSON to the debug log; this happens before the null check, so a null
        // bean is logged as "null".
        Log.d("ShareUtils", new Gson().toJson(shareBean));
        // The listener is stored before validation, so later error reports and the share callbacks
        // all go to the most recent caller's listener.
        this.mIShareListener = iShareListener;
        if (shareBean == null) {
            iShareListener.onShareError("参数异常-分享内容为空");
            return;
        }
        //标题
        if (TextUtils.isEmpty(shareBean.title)) {
            mIShareListener.onShareError("参数异常-分享标题为空");
            return;
        }
        //链接
        if (TextUtils.isEmpty(shareBean.shareUrl)) {
            mIShareListener.onShareError("参数异常-分享链接为空");
            return;
        }
        //图片
        if (TextUtils.isEmpty(shareBean.shareImg)) {
            mIShareListener.onShareError("参数异常-分享图片为空");
            return;
        }
        if (TextUtils.isEmpty(shareBean.description)) {
            // An empty or null description becomes "", so the builders never pass a null
            // description to HtmlUtils.stripHtml.
            shareBean.description = "";
        }
        // Stored only after validation passes, so a rejected call keeps whatever activity an
        // earlier call left.
        this.mActivity = activity;
        showLoading();
        // For example, WEIXIN with isWebShare true shares a link, WEIXIN with isWebShare false
        // shares a mini program card, and any other platform shares a link whatever isWebShare
        // says.
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            if (shareBean.isWebShare) {
                UMWeb umWeb = getUMWeb(shareBean);
                new ShareAction(this.mActivity)
                        .withMedia(umWeb)
                        .setPlatform(shareMedia)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // onStart only notifies; the loading dialog stays up until a
                                // terminal callback.
                                mIShareListener.onShareStart();
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                // The loading dialog is closed before success is reported, and the
                                // same holds for error and cancel below.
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
            } else {
                // Mini program card for WEIXIN when isWebShare is false; its callbacks match the
                // link branch above.
                UMMin umMin = getUMMin(shareBean);
                new ShareAction(this.mActivity)
                        .withMedia(umMin)
                        .setPlatform(shareMedia)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                mIShareListener.onShareStart();
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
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
        } else {
            // Every platform other than WEIXIN gets a link card, with callbacks matching the
            // WEIXIN branches.
            UMWeb umWeb = getUMWeb(shareBean);
            new ShareAction(this.mActivity)
                    .withMedia(umWeb)
                    .setPlatform(shareMedia)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            mIShareListener.onShareStart();
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // Closes the loading dialog first, then reports success if a listener
                            // is set.
                            cancelLoading();
                            if (mIShareListener == null) {
                                return;
                            }
                            mIShareListener.onShareSuccess();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            // Passes the SDK's Throwable message to the listener, after the
                            // loading dialog is closed.
                            cancelLoading();
                            if (mIShareListener == null) {
                                return;
                            }
                            mIShareListener.onShareError(t.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            // A user cancel closes the loading dialog and is reported as
                            // onShareCancel, separate from errors.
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
}
