/*
 * Hosts a promotional web page in a WebView and connects it to the app: a title bar, an optional
 * back button and share button, a JavaScript bridge, page-driven navigation, and image upload from
 * the camera or the gallery. onCreate reads the Intent extras that createIntent wrote, then
 * initViews, initBridge and initWebView run in that order, because each uses objects the previous
 * step created. When a page asks for a file, the WebChromeClient stores the pending callback and
 * shows a picker dialog. The chosen source returns through onActivityResult, which hands one Uri
 * or null back to the page. The login flow also returns through onActivityResult, which then
 * refreshes the token cookie and the page's user data.
 */
package cn.lanmevio.common.web;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.web.webshare.WebShare;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

import cn.lanmevio.common.utils.JSCommonInterface;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.PhotoUtils;
import unnamed.NetworkUtils;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.WebUrlConfig;
import cn.lanmevio.common.utils.WebUtils;
import cn.lanmevio.hhfp.R;

public class PromoteWebActivity extends FragmentActivity implements JSCommonInterface.JSListener{

    /**
     * Request codes that onActivityResult uses to tell camera, gallery and login results apart.
     */
    public static final int REQUEST_CAMERA = 1234;

    public static final int REQUEST_ALBUM = 5678;

    public static final int REQUEST_LOGIN = 4096;


    public WebView webView = null;
    public JSCommonInterface jsBridge;
    /**
     *  返回按钮
     */
    public AppCompatImageView backButton;
    /**
     *  标题
     */
    public AppCompatTextView titleView;
    /**
     *  分享按钮
     */
    public AppCompatImageView shareButton;
    public ProgressBar progressBar;

    /**
     *  初始标题
     */
    public String title;
    /**
     *  页面标题
     */
    public String pageTitle;
    /**
     *  显示的标题
     */
    public String displayTitle;
    public WebProgressAnimationUtil progressHelper;
    public String url;
    public boolean showBackButton = true;
    public boolean showShareButton;

    public WebShare webShare;
    public String shareTitle;
    public String shareImageUrl;
    public String shareDescription;
    /**
     * The page URL seen by the last onLoadResource call that went on to super, so repeated
     * resource loads on the same page return early.
     */
    public String lastLoadedUrl;

    /**
     * Pending upload callbacks: uploadCallback is set by the single-Uri openFileChooser path and
     * filePathCallback by onShowFileChooser; each is set to null once a value has been delivered.
     */
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Where the camera writes its photo; onActivityResult may replace cameraUri with the Uri of
     * the rotated copy.
     */
    public Uri cameraUri;
    public String photoPath;
    /**
     * Built once in showChooseDialog and shown again for every file request, so it must exist
     * before the page can ask for a file.
     */
    public Builder dialogBuilder;

    /**
     *  进入页面所需参数
     *
     * @param context Context
     * @param url 真实的 URL
     * @param title 标题
     * @param shareTitle 分享标题
     * @param shareImageUrl 分享图片
     * @param shareDescription 分享描述
     * @param showBackButton 是否显示后退按钮
     * @param showShareButton 是否显示分享按钮
     * @return {@link Intent}
     */
    public static Intent createIntent(final Context context, final String url, final String title,
                                      final String shareTitle, final String shareImageUrl, final String shareDescription,
                                      final boolean showBackButton, final boolean showShareButton) {
        // The keys are the constants near the end of the class; onCreate reads them back with
        // defaults of true for the back button and false for the share button when an extra is
        // missing.
        final Intent intent = new Intent(context, PromoteWebActivity.class);

        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_SHOW_BACK, showBackButton);
        intent.putExtra(KEY_SHARE_TITLE, shareTitle);
        intent.putExtra(KEY_SHARE_IMAGE_URL, shareImageUrl);
        intent.putExtra(KEY_SHARE_DESCRIPTION, shareDescription);
        intent.putExtra(KEY_IS_SHOW_SHARE, showShareButton);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this comes first,
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary, true);

        setContentView(R.layout.activity_promote_web);

        // The extras are read before initViews because that method logs url and uses both
        // visibility flags.
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra(KEY_TITLE);
        showBackButton = getIntent().getBooleanExtra(KEY_IS_SHOW_BACK, true);
        shareTitle = getIntent().getStringExtra(KEY_SHARE_TITLE);
        shareImageUrl = getIntent().getStringExtra(KEY_SHARE_IMAGE_URL);
        shareDescription = getIntent().getStringExtra(KEY_SHARE_DESCRIPTION);
        showShareButton = getIntent().getBooleanExtra(KEY_IS_SHOW_SHARE, false);

        // 加载布局文件
        initViews();
        // 上传图片
        initBridge();
        // 初始化Web
        initWebView();
        // 分享
        webShare = new WebShare(this);
    }

    /**
     * Besides finding the views, this creates jsBridge, which initBridge and initWebView both rely
     * on, so it has to run first.
     */
    private void initViews() {
        jsBridge = new JSCommonInterface(this);
        backButton = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        shareButton = findViewById(R.id.web_share);
        progressBar = findViewById(R.id.web_progress);
        webView = (findViewById(R.id.web_view));

        Log.d("okhttp", url);

        if(showBackButton){
            backButton.setVisibility(View.VISIBLE);
        }else {
            backButton.setVisibility(View.GONE);
        }

        if(showShareButton) {
            shareButton.setVisibility(View.VISIBLE);
        }else {
            shareButton.setVisibility(View.GONE);
        }

        // 返回按钮点击事件
        backButton.setOnClickListener((view) -> {
            finish();
        });

        // 分享按钮点击事件
        shareButton.setOnClickListener((view) -> {
            // Shares the URL the activity was started with, not the page currently shown, together
            // with the share text from the extras.
            webShare.share3(shareTitle, shareImageUrl, url, shareDescription, true,false);
        });
    }


    /**
     * Sets up JavaScript, DOM storage, zoom and wide-viewport layout, installs the clients, and
     * starts the first load of url.
     */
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

        // Exposes jsBridge to page scripts as the global object lanmevio; the JSListener methods
        // below are the callbacks it forwards to.
        webView.addJavascriptInterface(jsBridge, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Pages outside BASE_URL open at 50 percent scale. For example, an external URL gets
        // setInitialScale(50), while a URL that contains BASE_URL keeps the default scale.
        if(!TextUtils.isEmpty(url) && !url.contains(WebUrlConfig.BASE_URL)){
            webView.setInitialScale(50);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                // progressHelper wraps progressBar, which initBridge creates; if the bar was not
                // found, no animation is attempted.
                if (progressBar == null) {
                    return;
                }
                progressHelper.setCurrentProgress(progressBar.getProgress());
                // The dismissal starts only once: the first report of 100 sets the flag, so later
                // reports of 100 fall into the else branch while the flag stays set.
                if (newProgress >= 100 && !progressHelper.isAnimStart()) {

                    // 防止调用多次
                    progressHelper.setAnimStart(true);

                    progressBar.setProgress(newProgress);
                    progressHelper.startDismissAnimation(progressBar.getProgress());
                } else {
                    progressHelper.startProgressAnimation(newProgress);
                }
            }

            /**
             * 加载对应 HTML 页面标题
             *
             * @param view {@link WebView}
             * @param title {@link String} --> 页面 HTML 对应的标题内容
             */
            @Override
            public void onReceivedTitle(final WebView view, final String title) {
                super.onReceivedTitle(view, title);
                // 获取 HTML 页面本身对应的 title 标题内容
                pageTitle = title;
                String currentUrl = view.getUrl();
                Log.d("appWeb", String.valueOf(currentUrl));

                // The HTML title is shown when the WebView reports a URL; otherwise the title from
                // the Intent is shown.
                if (!TextUtils.isEmpty(currentUrl)) {
                    displayTitle = pageTitle;

                    // 更新标题展示
                    titleView.setText(displayTitle);
                } else {
                    displayTitle = PromoteWebActivity.this.title;
                    titleView.setText(displayTitle);
                }
            }

            // These methods are not overrides. Each stores the single-Uri callback and shows the
            // same picker dialog; the two longer forms only log their extra arguments and delegate
            // here.
            public final void openFileChooser(ValueCallback<Uri> filePathCallback) {
                Log.e("WangJ", "运行方法 openFileChooser-1");
                uploadCallback = filePathCallback;
                dialogBuilder.show();
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                Log.e("WangJ", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(filePathCallback);
            }

            public void openFileChooserWithCapture(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                Log.e("WangJ", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(filePathCallback);
            }

            // Returning true tells the WebView that this activity now owns the callback, so each
            // exit path (dialog cancel, permission denial, non-OK result or a delivered Uri) must
            // call onReceiveValue once.
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("WangJ", "运行方法 onShowFileChooser");
                PromoteWebActivity.this.filePathCallback = filePathCallback;
                dialogBuilder.show();
                return true;
            }
        });

        // 用WebViewClient使页面在WebView中打开
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d("WebViewLog", "onLoadResource=--" + url);
                // Only the first resource load seen for each page URL reaches super; a call with
                // an empty page URL, or with the URL already recorded in lastLoadedUrl, returns
                // before super.
                String currentUrl = view.getUrl();
                if(TextUtils.isEmpty(currentUrl)){
                    return;
                }
                if (currentUrl.equals(lastLoadedUrl)) {
                    return;
                }
                lastLoadedUrl = view.getUrl();
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 调用js中函数
                if (WebUtils.sameHost(WebUrlConfig.BASE_URL, url)) {
                    jsBridge.setUserToLocalStorage(PromoteWebActivity.this, webView);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Makes the bar visible and fully opaque again at the start of every navigation,
                // before new progress arrives.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1f);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {


                // Unless the activity's own url contains "zoosnet", any request whose host
                // contains that text gets an empty response with null MIME type, encoding and
                // data. For example, a page script on such a host is never fetched.
                if (!url.contains("zoosnet")){
                    String host = request.getUrl().getHost();
                    if (!TextUtils.isEmpty(host)){
                        if (host.contains("zoosnet")){
                            return new WebResourceResponse(null, null, null);
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // HTTP(S) links on the BASE_URL host load inside this WebView; every other URL,
                // including other hosts and non-web schemes, goes out as ACTION_VIEW. An
                // exception, such as no app handling the URL, is swallowed. Returning true means
                // the WebView never navigates by itself here.
                try {
                    if ((url.startsWith("https://") || url.startsWith("http://")) && WebUtils.sameHost(WebUrlConfig.BASE_URL, url)) {
                        view.loadUrl(url);
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(callIntent);
                    }
                } catch (Exception exception) {

                }
                return true;
            }
        });

        // Lets an HTTPS page load some HTTP subresources under the WebView's compatibility policy
        // instead of blocking them all.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        String userAgentString = webView.getSettings().getUserAgentString();
        // Appends the app marker and version to the default agent string. For example, with
        // version name 2.3.0 the agent ends in " hhfp/2.3.0".
        userAgentString = userAgentString + " hhfp" + "/" + NetworkUtils.getVersionName(this);
        webView.getSettings().setUserAgentString(userAgentString);
        webView.loadUrl(url);

        WebUtils webUtils = new WebUtils();
        webUtils.save(this,webView);
    }

    /**
     * Needs progressBar and jsBridge from initViews. The token cookie is set here, before
     * initWebView calls loadUrl, and the upload dialog is built here, before any page can ask for
     * a file.
     */
    private void initBridge() {
        progressHelper = new WebProgressAnimationUtil(progressBar);
        jsBridge.setTokenToCookie(this, url);
        showChooseDialog();
    }

    // 选择图片
    private void showChooseDialog() {
        final String items[] = {"拍照", "相册"};

        dialogBuilder = new Builder(this);
        dialogBuilder.setTitle("请选择");
        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // Permissions are requested on every pick. RxPermissions emits true only when all
                // three are granted; otherwise a warning is shown and the pending callback gets
                // null, so the page is not left waiting.
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                new RxPermissions(PromoteWebActivity.this).request(permissions).subscribe(b -> {
                    if (b) {
                        Log.d("", "" + items[which]);
                        if (items[which] == "拍照") {
                            openCamera();
                        } else if (items[which] == "相册") {
                            openAlbum();
                        }
                    } else {
                        ToastUtils.show(PromoteWebActivity.this, R.drawable.common_toast_warning, "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
                        cancelFileChooser();
                    }
                });
            }
        });
        // Dismissing the dialog without choosing an item also releases the pending callback with
        // null.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
    }


    /**
     * The camera writes its image to EXTRA_OUTPUT, so its result Intent carries no Uri;
     * onActivityResult therefore uses cameraUri. The authority packageName + ".image.provider"
     * must match a FileProvider declared for the app.
     */
    private void openCamera() {
        // create a file to save the image
        photoPath = PhotoUtils.createPhotoFile(this);
        cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(photoPath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CAMERA);
    }

    /**
     * Opens a chooser for any openable image; the picked Uri comes back in the result Intent's
     * data.
     */
    private void openAlbum() {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(pickIntent, "Image Chooser"), REQUEST_ALBUM);
    }

    /**
     * Sends null to whichever callback is pending, checking filePathCallback first, then sets it
     * to null. When both are set, only one is cleared per call.
     */
    public void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    /**
     * Any non-OK result for a camera or gallery request cancels the upload. A camera result
     * replaces cameraUri with the rotated file when rotateAndSave returns a path, then
     * deliberately falls into the gallery case. A login result refreshes the cookie and
     * localStorage and calls appFun on the page.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_ALBUM) {
                cancelFileChooser();
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                String path = PhotoUtils.rotateAndSave(photoPath, PromoteWebActivity.this);
                if (path != null) cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(path));
            case REQUEST_ALBUM:
                // For the camera, the data is forced to null so the handlers deliver cameraUri.
                // For example, a photo taken for onShowFileChooser reaches the page as new
                // Uri[]{cameraUri}.
                Intent resultData = requestCode == REQUEST_CAMERA ? null : data;
                if (uploadCallback != null) {
                    handleUploadResult(resultCode, resultData);
                } else if (filePathCallback != null) {
                    handleFilePathResult(resultCode, resultData);
                } else {
                    // Reached when a pick result arrives but neither callback is pending.
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_LOGIN:
                jsBridge.setTokenToCookie(this, url);
                jsBridge.setUserToLocalStorage(PromoteWebActivity.this, webView);
                jsBridge.appFun(PromoteWebActivity.this.webView);
            default:
                break;
        }
    }

    /**
     * Broadcasts whatever cameraUri currently holds; both handlers call this on every OK result,
     * gallery picks included.
     */
    private void notifyMediaScanner() {
        final Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(cameraUri);
        sendBroadcast(scanIntent);
    }

    /**
     * A resultCode of -1 equals RESULT_OK. With data, the Uri in the data is delivered, or null if
     * there is none; without data, cameraUri is delivered. Each path clears uploadCallback.
     */
    private void handleUploadResult(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseBelow");
        Uri result = null;

        if (-1 == resultCode) {
            notifyMediaScanner();
            if (data != null) {
                result = data.getData();
                if (result != null) {
                    Log.e("WangJ", "系统返回URI：" + result.toString());
                } else {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                    return;
                }
            } else {
                result = cameraUri;
                Log.e("WangJ", "自定义结果：" + result.toString());
            }
        } else {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
            return;
        }

        uploadCallback.onReceiveValue(result);

        uploadCallback = null;
    }

    private void handleFilePathResult(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        Uri[] results = null;

        if (-1 == resultCode) {
            notifyMediaScanner();

            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    results = new Uri[]{result};
                    Log.e("WangJ", "系统返回URI：" + result.toString());
                    Log.e("WangJ", "系统返回URI：" + results);
                } else {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                    return;
                }
            } else {
                results = new Uri[]{cameraUri};
            }
        } else {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
            return;
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Pages opened with the title "客服" or "地图找房", or whose HTML title is "发送留言", close
        // straight away; any other page first walks back through the WebView history.
        if ("客服".equals(title)) {
            webView.destroy();
            finish();
        } else if ("地图找房".equals(title)) {
            webView.destroy();
            finish();
        } else if ("发送留言".equals(pageTitle)) {
            webView.destroy();
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.destroy();
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Sets the field to null after destroying, so this method never destroys the same WebView
        // twice.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // 关闭分享框
        if (webShare == null) {
            return;
        }
        webShare.closeShareDialog();
    }

    /**
     * Extra keys shared by createIntent and onCreate; both sides must use the same constants.
     */
    public static final String KEY_URL = "web_url_key";

    public static final String KEY_TITLE = "web_title_key";

    public static final String KEY_IS_SHOW_BACK = "web_is_show_back_key";

    public static final String KEY_SHARE_TITLE = "web_share_title_key";

    public static final String KEY_SHARE_IMAGE_URL = "web_share_image_url_key";

    public static final String KEY_SHARE_DESCRIPTION = "web_share_description_key";

    public static final String KEY_IS_SHOW_SHARE = "web_is_show_share_key";


    /**
     * These three list callbacks only show a toast with the method's name.
     */
    @Override
    public void jumpHouseList() {
        Toast.makeText(this, "jumpHouseList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpCommunityList() {
        Toast.makeText(this, "jumpCommunityList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpAgentsList() {
        Toast.makeText(this, "jumpAgentsList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpNewHouseDetails(long id , String code) {
        // Opens the new-house detail route with the id, the code as id_code, and region1 fixed at
        // 0.
        ARouter.getInstance().build("/fast/newHouseDetail")
                .withLong("id", id).withString("id_code",code).withInt("region1",0).navigation();
    }

    @Override
    public void jumpHouseDetails(long id) {
        ARouter.getInstance().build("/fast/HouseDetailsList")
                .withLong("id", id).navigation();
    }

    @Override
    public void jumpCommunityDetails(long id, long houseId) {
        ARouter.getInstance().build("/fast/CommunityDetailsList")
                .withLong("id", id).withLong("house_id", houseId).navigation();
        //跳转小区详情
    }

    @Override
    public void consultHouseDetail(long id) {


    }

    /**
     * Shares the values the page supplies through share2, unlike the title-bar button, which uses
     * share3 with the Intent's values.
     */
    @Override
    public void share(String title , String shareImg, String shareUrl,String description) {
        webShare.share2(title, shareImg, shareUrl, description);
    }

    @Override
    public void jumpLogin() {
        // Started for result with REQUEST_LOGIN so that onActivityResult can push the new token
        // and user data into the page.
        ARouter.getInstance().build("/my/Login")
                .withTransition(R.anim.login_enter, R.anim.login_exit)
                .navigation(this, REQUEST_LOGIN);
        //跳转登陆页面
    }

    @Override
    public void jumpALetter() {

    }

    @Override
    public void jumpCustomerService() {

    }

    @Override
    public void updateTitleButton(int titleMode) {
    }

    @Override
    public void jumpQualityHouse() {
    }
}
