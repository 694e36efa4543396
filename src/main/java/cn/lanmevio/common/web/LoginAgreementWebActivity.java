/*
 * Shows one web page whose address and title come from the launching intent extras "url" and
 * "name". onCreate runs initViews, setupTitleAndLoad and initWebView in that order. The first
 * creates the JavaScript bridge and finds the views, the second wires the title bar and progress
 * helper and passes the url to the bridge's cookie setup, and the third configures the WebView and
 * loads the url. Back, from either the title bar or the system button, steps back through web
 * history; once there is none, it destroys the WebView and finishes the activity.
 */
package cn.lanmevio.common.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.WebUtils;
import cn.lanmevio.common.widget.WebTitleView;

import cn.lanmevio.common.utils.JSCommonInterface;
import unnamed.NetworkUtils;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.R;
import unnamed.StatusBarUtil;
import unnamed.WebUrlConfig;

/**
 * Implements the bridge listener so the interface created in initViews can call back into this
 * activity, but every callback below has an empty body.
 */
public class LoginAgreementWebActivity extends FragmentActivity implements JSCommonInterface.JSListener {
    public WebView webView = null;
    public WebTitleView titleView;
    public ProgressBar progressBar;
    public WebProgressAnimationUtil progressHelper;
    public JSCommonInterface jsBridge;
    public String title;
    public String url;

    /**
     * Must run after initViews, since it uses titleView, progressBar and jsBridge. The
     * progressHelper it creates is read later by the chrome client's progress callback, so the
     * callback cannot work without it.
     */
    private void setupTitleAndLoad() {
        titleView.setOnTitleClickListener(new WebTitleView.WebTitleClickListener() {
            @Override
            public void onTabChanged(int tabToken) {
            }

            @Override
            public void onOperationClick() {
            }

            @Override
            public void onBackClick() {
                // Title-bar back behaves the same as onBackPressed.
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
            public void onRightIconClick() {

            }
        });
        progressHelper = new WebProgressAnimationUtil(progressBar);
        // Sets the cookie for url here, which is before initWebView calls loadUrl.
        jsBridge.setTokenToCookie(this, url);
    }

    private void initViews() {
        // The bridge is created first because setupTitleAndLoad and initWebView both use it.
        jsBridge = new JSCommonInterface(this);
        titleView = findViewById(R.id.title_view);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        titleView.setTitle(getTitleText());
        Log.d("okhttp", url);
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history; otherwise it tears down the WebView
        // and closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page scripts reach jsBridge through the global name "lanmevio".
        webView.addJavascriptInterface(jsBridge, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Pages outside the app's own site are shown zoomed out
        if (!TextUtils.isEmpty(url))
            if (!url.contains(WebUrlConfig.BASE_URL))
                webView.setInitialScale(50);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                // Gives the helper the bar's current value before any animation starts, so the
                // animation begins from where the bar stands.
                progressHelper.setCurrentProgress(progressBar.getProgress());
                // The first report of 100 or more sets the bar full and starts the dismiss
                // animation, and the anim flag blocks a repeat. For example, reports 30, 100, 100
                // animate the bar to 30, then snap and dismiss, then take the else branch with
                // 100.
                if (newProgress >= 100 && !progressHelper.isAnimStart()) {
                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(newProgress);
                    progressHelper.startDismissAnimation(progressBar.getProgress());
                } else {
                    progressHelper.startProgressAnimation(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String titleFromWeb) {
                super.onReceivedTitle(view, titleFromWeb);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only pages on the same host as BASE_URL have the user data written into their
                // local storage.
                if (WebUtils.sameHost(WebUrlConfig.BASE_URL, url))
                    jsBridge.setUserToLocalStorage(LoginAgreementWebActivity.this, webView);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets visibility and alpha at every page start, so the bar shows again for each
                // navigation.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.0f);
            }
        });

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends the app version to the default agent; with version name 2.1.0 the suffix is "
        // hhfp/2.1.0".
        String ua = webView.getSettings().getUserAgentString() +
                " hhfp/" +
                NetworkUtils.getVersionName(this);
        webView.getSettings().setUserAgentString(ua);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.layout_web_activity);
        // Either extra may be missing; getTitleText turns a null or empty title into "".
        title = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        initViews();
        setupTitleAndLoad();
        initWebView();
    }

    @Override
    public void jumpLogin() {

    }

    @Override
    public void jumpHouseDetails(long houseId) {

    }

    @Override
    public void jumpCommunityList() {

    }

    @Override
    public void jumpAgentsList() {

    }

    @Override
    public void jumpHouseList() {

    }

    @Override
    public void jumpCommunityDetails(long communityId, long houseId) {

    }

    @Override
    public void consultHouseDetail(long houseId) {

    }

    @Override
    public void jumpALetter() {

    }

    @Override
    public void updateTitleButton(int titleMode) {

    }

    @Override
    public void jumpCustomerService() {

    }

    @Override
    public void jumpQualityHouse() {

    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {

    }

    @Override
    public void jumpNewHouseDetails(long id, String idCode) {

    }

    /**
     * Returns "" for a null or empty title. Otherwise it strips the 《 and 》 marks, so "《Terms》"
     * becomes "Terms".
     */
    public final String getTitleText() {
        if (TextUtils.isEmpty(title))
            return "";
        else
            return title.replace("《", "").replace("》", "");
    }

}
