/*
 * Hosts a web page in a WebView and connects it to native screens. onCreate reads the URL, title,
 * share image and back-button flag from the Intent, then sets up the views and bridge, the
 * photo-source dialog and the WebView in that order, because each step uses objects built by the
 * one before. Page scripts reach the JSListener methods through the bridge object to share, log in
 * or open native pages through ARouter. When a page asks for a file, the WebView callback is
 * stored and the camera/gallery dialog is shown. onActivityResult then hands the picked or
 * photographed URI back to that stored callback.
 */
package cn.lanmevio.common.web;

import android.Manifest;
import android.app.Activity;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.web.webshare.WebShare;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.io.File;

import unnamed.CacheUtils;
import cn.lanmevio.common.utils.JSCommonInterface;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.PhotoUtils;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.NetworkUtils;
import unnamed.WebUrlConfig;
import cn.lanmevio.common.utils.WebUtils;
import cn.lanmevio.hhfp.R;

public class HomeBannerWebActivity extends FragmentActivity implements JSCommonInterface.JSListener {

    /**
     * Intent extra keys; createIntent writes all four and onCreate reads them back, with the back
     * flag defaulting to true when the extra is absent.
     */
    public static final String WEB_URL_KEY = "web_url_key";
    public static final String WEB_TITLE_KEY = "web_title_key";
    public static final String WEB_SHARE_IMG_KEY = "web_share_img_key";
    public static final String WEB_IS_SHOW_BACK_KEY = "web_is_show_back_key";

    public WebView webView = null;

    public WebProgressAnimationUtil progressHelper;
    public ProgressBar progressBar;

    /**
     * Address from the Intent; it is loaded once in setupWebView, used as the shared link, checked
     * in shouldInterceptRequest and used when writing the login cookie.
     */
    public String url;
    /**
     * Last page address seen by onLoadResource, kept only to skip repeat handling while the page
     * address stays the same.
     */
    public String currentUrl;
    public String pageTitle;
    public String extraTitle;
    public String shareImage;
    /**
     * Header text that the share button also uses: the page's own title once the view reports a
     * URL, otherwise extraTitle; null until the first title arrives.
     */
    public String displayTitle;
    public boolean showBackButton = true;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView shareButton;

    public JSCommonInterface presenter;
    public WebShare webShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        StatusBarUtil.applyStatusBar(this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_home_banner_web);

        url = getIntent().getStringExtra(WEB_URL_KEY);
        extraTitle = getIntent().getStringExtra(WEB_TITLE_KEY);
        shareImage = getIntent().getStringExtra(WEB_SHARE_IMG_KEY);
        showBackButton = getIntent().getBooleanExtra(WEB_IS_SHOW_BACK_KEY, true);

        // initViews creates presenter and finds progressBar, which setupPresenters needs, and
        // setupPresenters builds pickDialog, which the chooser callbacks in setupWebView show.
        initViews();

        setupPresenters();

        setupWebView();

        // The share button and the share callback use this only once tapped or called, and onStop
        // checks it for null.
        webShare = new WebShare(this);
    }

    private void setupPresenters() {
        progressHelper = new WebProgressAnimationUtil(progressBar);
        // Writes the login token into the cookie for url before setupWebView loads that address.
        presenter.setTokenToCookie(this, url);
        // Only builds the dialog; the file chooser callbacks show it later.
        showPickDialog();
    }

    /**
     * Built once and reused for every file request; choosing an item or cancelling must end with a
     * value passed to the pending WebView callback, or the page stays waiting.
     */
    public AlertDialog.Builder pickDialog;

    private void showPickDialog() {
        final String[] items = {"拍照", "相册"};
        pickDialog = new AlertDialog.Builder(this);
        pickDialog.setTitle("请选择");

        pickDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Camera and storage permissions are requested together for either choice, so if
                // any one is refused the single boolean is false, the warning toast shows and the
                // chooser is cancelled.
                final String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
                new RxPermissions(HomeBannerWebActivity.this)
                        .request(permissions)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Log.d("", "" + items[which]);
                                // The first item opens the camera and the second opens the
                                // gallery.
                                if (items[which] == "拍照") {
                                    launchCamera();
                                } else if (items[which] == "相册") {
                                    launchGallery();
                                }
                            } else {
                                ToastUtils.show(HomeBannerWebActivity.this, R.drawable.common_toast_warning, "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
                                cancelFileChooser();
                            }
                        });
            }
        });

        // Dismissing the dialog without a choice still answers the WebView with null, so the page
        // can ask for a file again.
        pickDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
    }

    private void initViews() {
        presenter = new JSCommonInterface(this);

        backButton = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        shareButton = findViewById(R.id.web_share);
        progressBar = findViewById(R.id.web_progress);

        webView = findViewById(R.id.web_view);

        Log.d("okhttp", url);

        if (showBackButton) {
            backButton.setVisibility(View.VISIBLE);
        } else backButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever displayTitle holds at the time of the tap, together with the
                // entry url and the Intent's share image.
                webShare.share3(displayTitle, shareImage, url, "示例平台", true,false);
            }
        });
    }

    /**
     * 跳转经纪人列表
     */
    @Override
    public void jumpAgentsList() {
        Toast.makeText(this, "jumpAgentsList", Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转小区列表
     */
    @Override
    public void jumpCommunityList() {
        Toast.makeText(this, "jumpCommunityList", Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转楼盘列表
     */
    @Override
    public void jumpHouseList() {
        Toast.makeText(this, "jumpHouseList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpALetter() {

    }

    // 分享事件回调
    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
        webShare.share2(title, shareImg, shareUrl, description);
    }

    @Override
    public void jumpCustomerService() {

    }

    @Override
    public void jumpLogin() {
        // Opens the login screen for a result; the REQUEST_LOGIN branch of onActivityResult then
        // pushes the new session into the page.
        ARouter.getInstance().build("/my/Login")
                .withTransition(R.anim.login_enter, R.anim.login_exit)
                .navigation(this, REQUEST_LOGIN);
    }

    @Override
    public void consultHouseDetail(long id) {

    }

    @Override
    public void updateTitleButton(int titleMode) {

    }

    /**
     * 相册请求码
     */
    public static final int REQUEST_GALLERY = 5678;
    /**
     * 拍照请求码
     */
    public static final int REQUEST_CAMERA = 1234;
    /**
     * Array callback stored by onShowFileChooser; onActivityResult checks fileCallback first and
     * only uses this one when fileCallback is null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> fileCallback;
    /**
     * Content URI of the camera output file, set in launchCamera and replaced after rotateAndSave
     * returns a path.
     */
    public Uri cameraUri;
    public String photoPath;
    /**
     * 4096, distinct from the two picker codes, so onActivityResult can tell the login flow apart
     * from them.
     */
    public static final int REQUEST_LOGIN = 0x1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            // 取消拍照或选图时也回传空结果，网页才能再次选择文件
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
                cancelFileChooser();
            }
            // A cancelled login or an unknown request code needs no further handling.
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                // Gallery results keep data, so the handlers read the picked URI from it.
                break;
            case REQUEST_CAMERA:
                // Rotates the photo at photoPath and saves it; when a path comes back, cameraUri
                // is pointed at that file through the same FileProvider authority that
                // launchCamera uses.
                String string = PhotoUtils.rotateAndSave(photoPath, this);
                if (string != null) cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(string));
                // 拍照结果以输出文件为准
                data = null;
                break;
            case REQUEST_LOGIN:
                // After login, refreshes the cookie token, copies the user into the page's local
                // storage and calls the page's app hook; the file callbacks are not touched.
                presenter.setTokenToCookie(this, url);
                presenter.setUserToLocalStorage(this, webView);
                presenter.appFun(webView);
                return;
            default:
                return;
        }
        // The single-URI callback takes precedence; if neither callback is pending, the result has
        // nowhere to go and only a toast is shown.
        if (fileCallback != null) {
            handleSingleResult(resultCode, data);
        } else if (filePathCallback != null) {
            handleArrayResult(resultCode, data);
        } else {
            Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Answers the array callback. A gallery pick with data URI X gives [X]; a camera result
     * arrives with data null and gives [cameraUri]; a null data URI or a non-OK code gives null.
     * The field is cleared afterwards so a later result cannot reach a callback already answered.
     */
    private void handleArrayResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseAbove");
        Uri[] result = null;
        if (Activity.RESULT_OK == resultCode) {
            // Runs for every OK result, gallery ones included, and always scans cameraUri.
            scanMediaFile();
            if (data != null) {
                // 得到相册的图片
                Uri systemCallbackUri = data.getData();
                if (systemCallbackUri != null) {
                    result = new Uri[]{systemCallbackUri};
                    Log.e("FileChooser", "系统返回URI：" + systemCallbackUri.toString());
                    Log.e("FileChooser", "系统返回URI：" + result);
                    filePathCallback.onReceiveValue(result);
                }else {
                    filePathCallback.onReceiveValue(null);
                }
            } else { // 处理相机返回的结果
                filePathCallback.onReceiveValue(new Uri[]{cameraUri});
            }
        }else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    /**
     * 处理单个 Uri 回调的选择结果
     */
    private void handleSingleResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (data != null) {
                // 得到相册的图片
                Uri rawResult = data.getData();
                if (rawResult != null) {
                    Log.e("FileChooser", "系统返回URI：" + rawResult.toString());
                    fileCallback.onReceiveValue(rawResult);
                } else {
                    fileCallback.onReceiveValue(null);
                }
            } else {
                // 处理相机返回的结果
                Log.e("FileChooser", "自定义结果：" + cameraUri.toString());
                fileCallback.onReceiveValue(cameraUri);
            }
        }else{
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }


    /**
     * Passes null to whichever callback is pending, preferring the array one, so the page learns
     * that no file was chosen.
     */
    public void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
    }

/**
 * 打开相册
 */
private void launchGallery() {
    // Lets the user pick any openable image; the result comes back under REQUEST_GALLERY.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_GALLERY);
}
/**
 * 打开相机
 */
private void launchCamera() {
    // The file is created first and its content URI is passed as EXTRA_OUTPUT, so the camera
    // writes there and the result carries no data; onActivityResult relies on photoPath and
    // cameraUri instead.
    photoPath = PhotoUtils.createPhotoFile(this);
    cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(photoPath));
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
    startActivityForResult(Intent.createChooser(cameraIntent, "Image Chooser"), REQUEST_CAMERA);
}
/**
 * 通知媒体库扫描拍照文件
 */
private void scanMediaFile() {
    // Asks the media scanner to index the file at cameraUri so it shows up in the gallery.
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    mediaScanIntent.setData(cameraUri);
    sendBroadcast(mediaScanIntent);
}

    /**
     * 加载WebView相关配置
     */
    private void setupWebView() {
        // JavaScript and DOM storage are both needed by the bridge, which writes the user into the
        // page's local storage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Exposes presenter to page scripts as window.lanmevio; pages reach this activity's
        // listener methods through it.
        webView.addJavascriptInterface(presenter, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Pages whose address lacks WebUrlConfig.DOMAIN_MARK start at 50 percent scale; a null or
        // empty url or a matching one keeps the default.
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains(WebUrlConfig.DOMAIN_MARK))
                webView.setInitialScale(50);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                pageTitle = title;
                // This local shadows the field currentUrl, which is left unchanged here.
                String currentUrl = view.getUrl();
                Log.d("appWeb", String.valueOf(currentUrl));

                // For example, a page at a real address titled T shows T; if the view reports no
                // URL, the Intent title is shown instead.
                if(!TextUtils.isEmpty(currentUrl)){

                    displayTitle = pageTitle;
                    titleView.setText(displayTitle);

                } else {
                    displayTitle = extraTitle;
                    titleView.setText(displayTitle);
                }

            }

            /**
             * 自定义Chooser
             * **/
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("FileChooser", "运行方法 onShowFileChooser");
                // Returning true tells WebView the chooser is handled here and that the callback
                // will be answered later, from onActivityResult or cancelFileChooser.
                HomeBannerWebActivity.this.filePathCallback = filePathCallback;
                pickDialog.show();
                return true;
            }

            // These overloads carry no @Override and match the hooks older WebView versions look
            // up by name; all three store the single-URI callback and show the same dialog.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.e("FileChooser", "运行方法 openFileChooser-1");
                fileCallback = valueCallback;
                pickDialog.show();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e("FileChooser", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("FileChooser", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(valueCallback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null == progressBar) return;

                // Hands the bar's displayed value to the helper so the next animation starts from
                // it.
                progressHelper.setCurrentProgress(progressBar.getProgress());

                // At 100 with no animation running, the flag is set, the bar jumps to 100 and the
                // dismiss animation starts; at 60 the bar animates toward 60; another 100 while
                // the flag is set also goes to startProgressAnimation.
                if (newProgress >= 100 && !progressHelper.isAnimStart()) {

                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(newProgress);

                    progressHelper.startDismissAnimation(progressBar.getProgress());

                } else progressHelper.startProgressAnimation(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // 页面地址未变化时不再处理
                Log.d("WebViewLog", "onLoadResource=--" + url);
                // Compares the page address, not the resource url, so only the first resource
                // after a page change reaches super and updates currentUrl.
                String webViewUrl = view.getUrl();
                if (TextUtils.isEmpty(webViewUrl)) {
                    return;
                }
                if (webViewUrl.equals(currentUrl)) {
                    return;
                }
                currentUrl = view.getUrl();
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Rewrites the user into local storage after every finished page, including pages
                // reached through links.
                presenter.setUserToLocalStorage(HomeBannerWebActivity.this, webView);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Restores visibility and full alpha at each page start so the bar shows again for
                // every new page.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1f);
            }

            @Override
            public @Nullable
            WebResourceResponse shouldInterceptRequest(WebView view,
                                                       WebResourceRequest request) {
                // Here url is the activity field, not the request. When the entry address does not
                // contain "zoosnet", any request whose host contains it gets an empty response
                // with no MIME type, encoding or body.
                if (!url.contains("zoosnet")) {
                    String host = request.getUrl().getHost();
                    if (!TextUtils.isEmpty(host) && host.contains("zoosnet")) {
                        return new WebResourceResponse(null, null, null);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Web links stay in this view, and any other scheme is handed to the system
                    // through ACTION_VIEW; errors such as no app for the scheme are caught.
                    // Returning true in every case means WebView never loads the URL by itself.
                    if (url.startsWith("https://") || url.startsWith("http://")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                return true;
            }
        });
        // 以兼容模式加载混合内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Appends " hhfp/" and NetworkUtils.getHhfp to the default agent; it is set before loadUrl
        // so the first request already carries it.
        String originalUserAgent = webView.getSettings().getUserAgentString();
        String hhfp = NetworkUtils.getHhfp(this);
        String finalUserAgent = originalUserAgent + " hhfp/" + hhfp;
        webView.getSettings().setUserAgentString(finalUserAgent);
        webView.loadUrl(url);

        new WebUtils().save(this, webView);
    }

    /**
     * Builds the Intent whose extras onCreate reads; isShowBack controls whether the header back
     * button is visible.
     */
    public static Intent createIntent(Context context, String url, String title, String shareImg, boolean isShowBack) {
        Intent intent = new Intent(context, HomeBannerWebActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        intent.putExtra(WEB_TITLE_KEY, title);
        intent.putExtra(WEB_SHARE_IMG_KEY, shareImg);
        intent.putExtra(WEB_IS_SHOW_BACK_KEY, isShowBack);
        return intent;
    }

    @Override
    public void onBackPressed() {

        // Two Intent titles and one page title close the screen at once without walking back
        // through history; otherwise back steps through WebView history and finishes only at its
        // start.
        if ("客服".equals(extraTitle)) {
            webView.destroy();
            finish();
        } else if ("地图找房".equals(extraTitle)) {
            webView.destroy();
            finish();
        } else if ("发送留言".equals(pageTitle)) {
            webView.destroy();
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Nulls the field after destroying it, so a second call skips the WebView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webShare == null) {
            return;
        }
        // Closes any open share dialog when the screen leaves the foreground.
        webShare.closeShareDialog();
    }

    @Override
    public void jumpNewHouseDetails(long buildingId, String buildingSid) {
        // Opens the new house page with both identifiers and region1 fixed at 0.
        ARouter.getInstance().build("/fast/newHouseDetail")
                .withLong("id", buildingId)
                .withString("id_code", buildingSid)
                .withInt("region1", 0)
                .navigation();
    }

    @Override
    public void jumpCommunityDetails(long communityId, long houseId) {
        // Opens the community page with both the community id and the house id.
        ARouter.getInstance().build("/fast/CommunityDetailsList")
                .withLong("id", communityId)
                .withLong("house_id", houseId)
                .navigation();
    }

    @Override
    public void jumpHouseDetails(long houseId) {
        ARouter.getInstance().build("/fast/HouseDetailsList")
                .withLong("id", houseId).navigation();
    }

    @Override
    public void jumpQualityHouse() {
        // 1. 获取保存的数据
        String homeEntranceJson = CacheUtils.getString(this, CacheUtils.KEY_HOME_ENTRANCE_SECOND);

        // 2. 检查是否有缓存数据
        if (TextUtils.isEmpty(homeEntranceJson)) {
            return;
        }

        // 3. 解析JSON数据
        Gson gson = new Gson();
        // Maps the cached text onto HomeEntranceBean; fields missing from the JSON keep their
        // defaults, so a missing is_marketing_template reads 0 and stops at the next check.
        HomeEntranceBean bean = gson.fromJson(homeEntranceJson, HomeEntranceBean.class);

        // 4. 检查跳转条件
        if (bean == null || bean.is_marketing_template != 1) {
            return;
        }

        // 5. 检查URL是否为空
        if (TextUtils.isEmpty(bean.marketing_url)) {
            return;
        }

        // 6. 准备分享数据
        String webShareJson = gson.toJson(bean.share);

        // 7. 启动新页面
        Intent intent = WebActivity.createShareIntent(
                this,
                bean.marketing_url,
                webShareJson,
                true
        );
        // Opens WebActivity with the marketing URL and the share object serialized back to JSON; a
        // null share becomes the text "null".
        startActivity(intent);

    }

}
