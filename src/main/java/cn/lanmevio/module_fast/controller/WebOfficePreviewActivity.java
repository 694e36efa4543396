/*
 * Previews an office document in a WebView by loading an online viewer page with the document's
 * address, received as the "url" extra, appended as an encoded query value. onCreate inflates the
 * layout, injects fileUrl, binds views and WebView callbacks, applies settings and only then
 * loads, so the address and settings are in place for the first request. The progress bar is shown
 * at each page start, animated toward each reported progress value, and given its dismiss
 * animation once progress reaches 100. The back key walks WebView history before closing, while
 * the toolbar back button closes at once.
 */
package cn.lanmevio.module_fast.controller;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.StatusBarUtil;

@Route(path = "/fast/WebOfficePreview")
public class WebOfficePreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Ends in "src=", so the encoded file address appended in loadDocument becomes the value of
     * that query parameter.
     */
    public static final String OFFICE_VIEWER_URL = "https://view.officeapps.live.com/op/view.aspx?src=";

    @Autowired
    public String fileUrl;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public ProgressBar progressBar;
    public WebView webView;
    public WebProgressAnimationUtil progressHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.home_status_bar,true);
        setContentView(R.layout.activity_web_office_preview);
        // Must follow setContentView and precede loadDocument, which reads fileUrl.
        ARouter.getInstance().inject(this);
        initViews();
        configureWebSettings();
        loadDocument();
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the WebView before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void loadDocument() {
        titleView.setText("文档");
        // fileUrl is URL-encoded before it is appended. If fileUrl is null, Java string concatenation appends the
        // text "null" instead.
        webView.loadUrl(OFFICE_VIEWER_URL + Uri.encode(fileUrl));
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_office_back);
        titleView = findViewById(R.id.tv_office_title);
        progressBar = findViewById(R.id.pb_office_loading);
        webView = findViewById(R.id.wv_office);
        progressHelper = new WebProgressAnimationUtil(progressBar);
        backButton.setOnClickListener(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                // Tells the helper where the bar currently stands, so the next animation starts
                // from the shown value.
                progressHelper.setCurrentProgress(progressBar.getProgress());
                // Below 100 the bar animates toward the new value; the first report of 100 snaps
                // the bar to 100 and starts the dismiss animation.
                if (newProgress >= 100 && !progressHelper.isAnimStart()) {
                    // 防止调用多次动画
                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(newProgress);
                    // 以最终的progress为起始进度开始属性动画
                    progressHelper.startDismissAnimation(progressBar.getProgress());
                } else {
                    progressHelper.startProgressAnimation(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //开始加载页面时显示进度条
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.0f);
            }
        });
    }

    /**
     * Runs before loadDocument, so the first request already uses these settings.
     */
    private void configureWebSettings() {
        //开启DOM存储功能
        webView.getSettings().setDomStorageEnabled(true);
        //开启JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //设置是否支持变焦
        webView.getSettings().setSupportZoom(true);
        //支持缩放，设置缩放工具是否可用
        webView.getSettings().setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webView.getSettings().setDisplayZoomControls(false);
        //缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置此属性，可任意比例缩放
        webView.getSettings().setUseWideViewPort(true);
        // Narrow-columns layout fits text columns to the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button closes the activity directly without going back through WebView
        // history.
        if (v.getId() == R.id.iv_office_back) {
            finish();
        }
    }
}
