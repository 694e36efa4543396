/*
 * Shows the URL passed through createIntent in a WebView, with a custom title bar and an animated
 * progress bar. onCreate removes the window title, colours the status bar, sets the layout and
 * reads the URL. It then wires the views, the title bar and the WebView in that order, because the
 * title bar step builds the progress controller that the WebView's progress callback uses, and the
 * URL loads last. Back from the title bar or from the system key steps back through the WebView
 * history first, and otherwise destroys the WebView and finishes.
 */
package cn.lanmevio.common.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import cn.lanmevio.common.widget.WebTitleView;

import unnamed.R;
import unnamed.StatusBarUtil;

public class AgreementWebActivity extends FragmentActivity {

    /**
     * createIntent uses these keys to pass the page URL and title; onCreate reads the URL back
     * with EXTRA_WEB_URL.
     */
    public static final String EXTRA_WEB_URL = "web_url_key";
    public static final String EXTRA_WEB_TITLE = "web_title_key";

    public String url;
    public String title;

    public WebTitleView titleView;
    public ProgressBar progressBar;
    public WebView webView = null;

    public WebProgressAnimationUtil progressController;

    /**
     * Must run after initViews, because it uses titleView and progressBar; only back and close get
     * behaviour, and the other callbacks are empty.
     */
    private void initTitleBar() {
        titleView.setOnTitleClickListener(new WebTitleView.WebTitleClickListener() {
            @Override
            public void onTabChanged(int tabToken) {
            }

            @Override
            public void onBackClick() {
                // At the first page in the history, the WebView is destroyed before finish; close
                // skips the history and does this at once.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webView.destroy();
                    finish();
                }
            }

            @Override
            public void onCloseClick() {
                webView.destroy();
                finish();
            }

            @Override
            public void onRightIconOneClick() {

            }

            @Override
            public void onRightIconTwoClick() {

            }

            @Override
            public void onOperationClick() {

            }

            @Override
            public void onRightIconClick() {

            }
        });
        // Created here, before initWebView loads the URL, because the progress callback calls it
        // without a null check.
        progressController = new WebProgressAnimationUtil(progressBar);
    }

    /**
     * Follows the same rule as the title bar's back button, so neither back path leaves while
     * WebView history remains.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            finish();
        }
    }

    private void initViews() {
        titleView = findViewById(R.id.web_title_view);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_web_view);

        Log.d("okhttp", url);
    }

    private void initWebView() {
    /* 设置处理页面被强制发生跳转的行为为在WebView内打开 */
        webView.setWebViewClient(new WebViewClient() {
            // Makes the bar fully visible at the start of every load, including links followed
            // inside the WebView.
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.0f);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }

                // 根据加载进度更新进度条
                progressController.setCurrentProgress(progressBar.getProgress());
                // isAnimStart limits the finishing path to one run when 100 is reported repeatedly.
                // Below 100, the controller just tracks the new value.
                if (newProgress >= 100 && !progressController.isAnimStart()) {
                    progressController.setAnimStart(true);
                    // The bar is set to the final value before the dismiss animation, which then
                    // starts from that value.
                    progressBar.setProgress(newProgress);
                    progressController.startDismissAnimation(progressBar.getProgress());
                } else {
                    progressController.startProgressAnimation(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Swaps one fixed brand name in the page title for another before showing it; a
                // null title reaches setTitle unchanged.
                if (title != null && title.contains("云杉竞拍网")) {
                    title = title.replace("云杉竞拍网", "云杉商城");
                }
                titleView.setTitle(title);
            }
        });
        // Loaded only after both clients are attached, so the first page's start, progress and
        // title events reach them.
        webView.loadUrl(url);
    }

    public static Intent createIntent(Context context, String url, String webTitle) {
        Intent intent = new Intent(context, AgreementWebActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_WEB_TITLE, webTitle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, R.color.background, true);
        setContentView(R.layout.activity_web_agreement);
        // Read before initViews, because initViews logs it and initWebView loads it.
        url = getIntent().getStringExtra(EXTRA_WEB_URL);
        initViews();
        initTitleBar();
        initWebView();
    }
}
