/*
 * Shows a house's VR page in a WebView, with an optional agent card and a share button. ARouter
 * fills four Intent strings: houseName becomes the title, vrLink is the URL loaded, and agent and
 * share are JSON texts that initData parses with Gson into beans. onCreate has to inject before
 * initViews, initWebView and initData run, because each later step uses what the one before it
 * set. A null agent bean hides the card and disables calling, and a null share bean makes the
 * share button do nothing. The share dialog is released and dismissed on every onStop, and the
 * WebView is destroyed in onDestroy.
 */
package cn.lanmevio.module_fast.controller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.ShareCallback;
import unnamed.ShareDialog;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

@Route(path = "/fast/HouseVR")
public class HouseVRActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set by injection; null when the Intent has no such extra.
     */
    @Autowired
    public String houseName;

    @Autowired
    public String vrLink;

    /**
     * JSON text parsed into agentInfo in initData.
     */
    @Autowired
    public String agent;

    /**
     * JSON text parsed into shareInfo in initData.
     */
    @Autowired
    public String share;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView shareButton;

    public WebView webView;

    public LinearLayoutCompat agentLayout;
    public AppCompatImageView agentAvatar;
    public AppCompatTextView agentName;
    public AppCompatTextView agentRole;

    public AppCompatImageView callButton;

    public HouseDetailsAgentListBean agentInfo;
    public HouseDetailsBean.ShareBean shareInfo;
    /**
     * Created in initData, then released and dismissed in each onStop.
     */
    public ShareDialog shareDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_house_vr);
        // Must precede initData, which reads all four injected strings.
        ARouter.getInstance().inject(this);
        initViews();
        // Needs webView assigned by initViews and must run before initData calls loadUrl, so the
        // settings apply to the first page.
        initWebView();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (shareDialog == null) return;
        // The share view is released and the dialog dismissed on every stop.
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown.
        webView.destroy();
        super.onDestroy();
    }

    private void initViews() {
        backButton = findViewById(R.id.vr_back);
        titleView = findViewById(R.id.vr_title);
        shareButton = findViewById(R.id.vr_share);
        webView = findViewById(R.id.vr_web_view);
        agentLayout = findViewById(R.id.vr_agent_layout);
        agentAvatar = findViewById(R.id.vr_agent_avatar);
        agentName = findViewById(R.id.vr_agent_name);
        agentRole = findViewById(R.id.vr_agent_role);
        callButton = findViewById(R.id.vr_agent_call);


        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        callButton.setOnClickListener(this);

    }

    private void initData() {
        shareDialog = new ShareDialog(this, R.style.details_share_dialog_style);
        titleView.setText(houseName);


        // Gson returns null for a null JSON string and throws JsonSyntaxException for malformed
        // JSON.
        shareInfo = new Gson().fromJson(share, HouseDetailsBean.ShareBean.class);
        agentInfo = new Gson().fromJson(agent, HouseDetailsAgentListBean.class);

        // When no agent JSON was passed, agentInfo is null and the card is hidden; onClick also
        // checks agentInfo before calling.
        if (agentInfo != null) {
            agentLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, agentAvatar, agentInfo.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
            agentName.setText(agentInfo.full_name);
            agentRole.setText("拍卖经理");
        } else {
            agentLayout.setVisibility(View.GONE);
        }

        webView.loadUrl(vrLink);


    }


    public final void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vr_back) {
            finish();
        } else if (v.getId() == R.id.vr_share) {
            // Without parsed share data, the button does nothing.
            if (shareInfo == null) return;
            shareHouse(shareInfo.title, shareInfo.cover_url, shareInfo.link_url, shareInfo.content);
        } else if (v.getId() == R.id.vr_agent_call) {
            if (agentInfo == null) return;
            // Calling is skipped when the agent has no four_zero_zero number.
            if (TextUtils.isEmpty(agentInfo.four_zero_zero)) return;
            NetworkUtils.callPhone(this, agentInfo.four_zero_zero);
        }
    }


    /**
     * 显示分享对话
     */
    public void shareHouse(String title, String shareImg, String shareUrl, String description) {
        ShareContentBean bean = new ShareContentBean();
        bean.title = title;
        bean.shareImg = shareImg;
        bean.shareUrl = shareUrl;
        bean.description = description;
        // Every share from this screen requests a watermark.
        bean.isWatermark = true;
        shareDialog.showShare(bean, new ShareCallback() {
            @Override
            public void onShareError(String error) {
                ToastUtils.show(HouseVRActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(HouseVRActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // On success, the toast is shown and then the dialog is dismissed, if it still
                // exists.
                if (shareDialog == null) return;
                ToastUtils.show(HouseVRActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareStart() {

            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
    }

}
