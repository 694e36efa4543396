/*
 * Bottom-anchored share dialog that hosts a ShareView inflated from pop_share. Every constructor
 * stores the activity before calling initView and initWindow, because inflation and ShareView
 * setup both need it. showShare configures the ShareView with content and a callback, then shows
 * the dialog. setShareBean converts a BadAssetsDetailsBean.ShareBean into web-share content.
 * setOnShareListener takes over the friend and circle buttons so the listener is told of a click
 * before ShareView handles it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.view.share.ShareView;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    //分享
    public ShareView shareView;
    public FragmentActivity activity;

    public ShareDialog(@NonNull FragmentActivity context) {
        super(context);
        // Must be assigned before initView, which inflates the layout with this activity.
        this.activity = context;
        initView();
        initWindow();
    }

    public ShareDialog(@NonNull FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
        initView();
        initWindow();
    }

    public ShareDialog(@NonNull FragmentActivity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.activity = context;
        initView();
        initWindow();
    }

    /**
     * Does nothing when findViewById did not find the share view in the layout.
     */
    public void releaseShareView() {
        if(shareView == null)
            return;

        shareView.release();
    }

    public final void initView() {
        View view = View.inflate(activity, R.layout.pop_share, null);
        shareView = view.findViewById(R.id.sv_share_layout);

        view.findViewById(R.id.cancel_share).setOnClickListener(this);

        setContentView(view);
    }

    /**
     * 显示分享弹窗
     * @param contentBean 分享数据
     * @param shareCallback 分享回调
     */
    public void showShare(ShareContentBean contentBean, ShareListener shareCallback) {
        // Any null argument makes showShare return silently: the dialog stays hidden and no error
        // is reported.
        if(activity == null) {
            return;
        }

        if(contentBean == null) {
            return;
        }

        if(shareCallback == null) {
            return;
        }

        shareView.setup(activity, contentBean, shareCallback);
        show();
    }

    public final void initWindow() {
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height makes the dialog a panel along the
        // bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is wired to this listener. cancel() also fires the
        // OnCancelListener passed to the third constructor.
        if(v.getId() == R.id.cancel_share) {
            //取消
            cancel();
        }
    }

    /**
     * 分享给微信好友 / 朋友圈：点按钮时先报给 listener（带 setShareBean 的数据，未设时为 null），再由分享面板去分享
     */
    public interface OnShareListener {
        void onWechatShare(BadAssetsDetailsBean.ShareBean shareBean);

        void onMomentsShare(BadAssetsDetailsBean.ShareBean shareBean);
    }

    public OnShareListener onShareListener;
    public BadAssetsDetailsBean.ShareBean shareBean;

    public void setOnShareListener(OnShareListener listener) {
        this.onShareListener = listener;
        // setOnClickListener replaces the button's current listener, so the click is forwarded to
        // shareView.onClick to keep the panel's own share handling.
        shareView.friendButton.setOnClickListener(v -> {
            if (onShareListener != null) {
                onShareListener.onWechatShare(shareBean);
            }
            shareView.onClick(v);
        });
        shareView.circleButton.setOnClickListener(v -> {
            if (onShareListener != null) {
                onShareListener.onMomentsShare(shareBean);
            }
            shareView.onClick(v);
        });
    }

    /**
     * 不良资产的分享数据：标题、卖点与价格为描述，封面为图，链接为分享的网页
     */
    public void setShareBean(BadAssetsDetailsBean.ShareBean bean) {
        this.shareBean = bean;
        // The bean is stored even when null. With a null bean or activity, the ShareView keeps
        // whatever setup it had before.
        if (bean == null || activity == null) {
            return;
        }
        ShareContentBean content = new ShareContentBean();
        content.isWebShare = true;
        content.title = bean.share_title;
        content.description = bean.share_xiangmuliangdian;
        content.shareUrl = bean.share_url;
        content.shareImg = bean.share_cover;
        // This listener ignores start, success, error and cancel, so a share set up here reports
        // nothing back beyond the OnShareListener button callbacks.
        shareView.setup(activity, content, new ShareListener() {
            @Override
            public void onShareStart() {
            }

            @Override
            public void onShareSuccess() {
            }

            @Override
            public void onShareError(String error) {
            }

            @Override
            public void onShareCancel() {
            }
        });
    }
}
