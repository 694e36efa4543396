/*
 * Hosts a full-screen WebView page whose URL and title come from one of three intent shapes built
 * by the static factory methods, and links that page to the app through a JavaScript bridge.
 * onCreate runs initViews, initData and setupWebView in that order: the bridge and views must
 * exist before the progress helper is set up, and the photo chooser dialog must exist before the
 * page can ask for a file. A file input on the page opens that dialog. After a permission request,
 * the camera or gallery is launched, and onActivityResult passes the picked URI back through
 * whichever WebView callback is pending. Scrolling swaps a top header for a fading bottom header,
 * and the bridge's listener methods route page requests to native screens.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.view.ContentConstraintLayout;
import cn.lanmevio.common.web.webshare.WebShare;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import cn.lanmevio.common.utils.JSCommonInterface;
import unnamed.Logger;
import unnamed.LoginManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.PhotoUtils;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.R;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.WebUrlConfig;
import cn.lanmevio.common.utils.WebUtils;
import unnamed.NetworkUtils;
import unnamed.DensityUtil;

/**
 * Implements the bridge listener so calls from page script land on this activity, and the click
 * listener for the back and close buttons.
 */
public class FullScreenWebActivity extends FragmentActivity implements JSCommonInterface.JSListener, View.OnClickListener {
    public WebView webView = null;
    public String title = "";

    public WebShare webShare;

    public String lastUrl;
    public String url = ""; // The one to navigate
    public String pageTitle; // the navigated page's title, used to determine whether the page has been navigated to some specific page

    /**
     * Set only when the activity is started with a bean JSON extra; its title and link become
     * title and url.
     */
    public BannerBean bannerBean;
    /**
     * Parsed from the share JSON extra on the share path; the URL for that path comes from a
     * separate extra.
     */
    public ShareBean shareBean;
    /**
     * Read from the intent on the bean and share paths only; on the plain path it stays false.
     */
    public boolean isMlink;

    /**
     * 标题文本
     */
    public AppCompatTextView titleView;
    /**
     * 关闭按钮
     */
    public AppCompatImageView closeButton;
    /**
     * 返回按钮
     */
    public AppCompatImageView backButton;
    /**
     * 另一标题文本
     */
    public AppCompatTextView bottomTitleView;

    public ProgressBar progressBar;

    /**
     * Created in initData around progressBar; it tracks the animated progress and whether the
     * dismiss animation has begun.
     */
    public WebProgressAnimationUtil progressHelper;


    public SmartRefreshLayout refreshLayout;
    public ContentConstraintLayout topLayout, bottomLayout;
    public NestedScrollView scrollView;

    //-------------------------------------------------------
    public static final String WEB_URL_KEY = "web_url_key";
    public static final String WEB_TITLE_KEY = "web_title_key";
    /**
     * Request codes passed to startActivityForResult. onActivityResult dispatches on them, and
     * only the camera and gallery codes feed the file callbacks.
     */
    public static final int REQUEST_CAMERA = 1234;
    public static final int REQUEST_GALLERY = 5678;
    public static final int REQUEST_LOGIN = 4096;
    public ValueCallback<Uri> singleFileCallback; // Callback for the single-uri file chooser
    public ValueCallback<Uri[]> filePathCallback; // Callback for onShowFileChooser
    public String  cameraImagePath; // Path of the photo taken by the camera
    /**
     * FileProvider URI for the camera output. After capture it is replaced by the rotated copy's
     * URI, and it is handed to the page when the result carries no data intent.
     */
    public Uri cameraImageUri;
    /**
     * Built once in showChooseDialog and shown again for every file request from the page.
     */
    public AlertDialog.Builder chooseDialog;

    public JSCommonInterface jsBridge;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.color_FFFFFF, false);
        setContentView(R.layout.activity_full_screen_web);
        Logger.logPageView("web页面");
        String beanJson = getIntent().getStringExtra("beanJson");
        String shareJson = getIntent().getStringExtra("ShareBean");
        // Three intent shapes, checked in this order: a bean JSON (newBeanIntent), a share JSON
        // (newShareIntent), or plain URL and title extras (newWebIntent). A share intent leaves
        // title as the empty string.
        if(beanJson!=null){
            Gson gson = new Gson();
            bannerBean = gson.fromJson(beanJson, BannerBean.class);
            title = bannerBean.title;
            url = bannerBean.link;
            isMlink = getIntent().getBooleanExtra("isMlink", false);
        }else if(shareJson!=null){
            Gson gson = new Gson();
            shareBean = gson.fromJson(shareJson, ShareBean.class);
            isMlink = getIntent().getBooleanExtra("isMlink", false);
            url = getIntent().getStringExtra(WEB_URL_KEY);
        }
        else {
            url = getIntent().getStringExtra(WEB_URL_KEY);
            title = getIntent().getStringExtra(WEB_TITLE_KEY);
        }

        // Order matters here. initViews creates jsBridge and finds progressBar, and initData uses
        // both. setupWebView needs jsBridge for the script interface and needs chooseDialog from
        // initData for file requests.
        initViews();

        initData();

        setupWebView();
        // Assigned only after the first load has been started, which is why onStop checks it for
        // null.
        webShare = new WebShare(this);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        progressHelper = new WebProgressAnimationUtil(progressBar);
        // Runs before setupWebView issues the first load, so whatever the bridge stores for this
        // URL is in place for that load.
        jsBridge.setTokenToCookie(this, url);


        showChooseDialog();
    }

    /**
     * Only builds the dialog; it is shown later from the chrome client's file-chooser hooks.
     */
    private void showChooseDialog() {
        // 相机或相册
        final String items[] = {"拍照", "相册"};
        chooseDialog = new AlertDialog.Builder(this);
        chooseDialog.setTitle("请选择");
        chooseDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
                // RxPermissions emits a single Boolean that is true only when every listed
                // permission is granted; the chosen index goes along to onPermissionResult.
                new RxPermissions(FullScreenWebActivity.this).request(permissions).subscribe(e -> onPermissionResult(items, which, e));
            }
        });
        // Dismissing the dialog without a choice must still answer the pending file callback, or
        // the page's file input never gets a reply.
        chooseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetFileCallbacks();
            }
        });
    }

    /**
     * which indexes items: 0 takes a photo and 1 opens the gallery. A denial answers the pending
     * callback with null and shows a toast asking the user to enable access in settings.
     */
    private void onPermissionResult(String[] items, int which, Boolean e) {

        if (e) {
            Log.d("", items[which] + "");
            if (items[which] == "拍照") {
                openCamera();
            } else if (items[which] == "相册") {
                openGallery();
            }

        } else {
            resetFileCallbacks();
            ToastUtils.show(FullScreenWebActivity.this, R.mipmap.toast_icon, "请在设置中打开相册和相机访问权限",
                    Toast.LENGTH_SHORT);

        }

    }


    //-----------------------------------------------------------------------------------------
    /**
     * 初始化控件
     */
    private void initViews() {
        // Created here rather than in setupWebView because initData uses it first.
        jsBridge = new JSCommonInterface(this);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Refresh and load-more are both turned off, so the layout adds no pull gestures of its
        // own.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        scrollView = findViewById(R.id.nsv);
        topLayout = findViewById(R.id.top_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title_view);
        closeButton = findViewById(R.id.close_button);
        bottomTitleView = findViewById(R.id.bottom_title_view);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        Log.d("okhttp",url);
        int statusBarHeight = DensityUtil.getStatusBarHeight(this);
        // Scroll distance over which the bottom header fades in: the status bar height plus 54dp.
        // For example, with a 72px status bar and 54dp equal to 162px, threshold is 234.
        final int threshold = statusBarHeight + DensityUtil.dp2px(54.0F);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past the threshold the bottom header is fully opaque. Below it, any nonzero
                // scroll shows the bottom header with alpha scrollY/threshold, so 117 of 234 gives
                // 0.5. At exactly 0 the top header returns and the bottom one is hidden.
                if (scrollY > threshold) {
                    topLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setAlpha(1);
                } else {
                    if (scrollY == 0) {
                        topLayout.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        topLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                    bottomLayout.setAlpha((float) scrollY / threshold);
                }
            }
        });
    }


    /**
     * Plain path: onCreate reads the URL and title straight from these extras.
     */
    public static Intent newWebIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        intent.putExtra(WEB_TITLE_KEY, title);
        return intent;
    }

    /**
     * string is the share JSON parsed into ShareBean. No title extra is set, so the title stays
     * empty.
     */
    public static Intent newShareIntent(Context context, String url,String string,boolean isMlink) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        intent.putExtra("ShareBean",string);
        intent.putExtra("isMlink", isMlink);
        intent.putExtra(WEB_URL_KEY, url);
        return intent;
    }

    /**
     * URL and title come from the bean JSON itself, so neither extra is set.
     */
    public static Intent newBeanIntent(Context context,String beanJson,boolean isMlink){
        Intent intent = new Intent(context,FullScreenWebActivity.class);
        intent.putExtra("beanJson",beanJson);
        intent.putExtra("isMlink", isMlink);
        return intent;
    }

    /**
     * Open gallery
     */
    private void openGallery() {
        // GET_CONTENT with the openable category limits results to images that can be opened as a
        // stream; the result arrives under REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent intentChoose = Intent.createChooser(intent, "Image Chooser");
        startActivityForResult(intentChoose, REQUEST_GALLERY);
    }

    /**
     * Open camera
     */
    private void openCamera() {
        // The photo file is created first so the camera app has a target; its path is kept for the
        // rotation step after capture.
        cameraImagePath = PhotoUtils.createPhotoFile(this);

        // The authority is the package name plus a fixed suffix and must match a FileProvider the
        // app declares, or getUriForFile throws.
        cameraImageUri = FileProvider.getUriForFile(this,
                getPackageName() + ".image.provider",
                new File(cameraImagePath));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes to the file and typically returns no data intent,
        // which is why the result handlers fall back to cameraImageUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        Intent chooser = Intent.createChooser(intent, "Image Chooser");
        startActivityForResult(chooser, REQUEST_CAMERA);
    }

    /**
     * Scan the photo
     */
    private void scanMediaFile() {
        // Asks the media scanner to index the file at cameraImageUri so the captured photo shows
        // up in other apps.
        Intent scanIntent =
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(cameraImageUri);
        sendBroadcast(scanIntent);
    }

    private void setupWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        // 是否支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // 是否支持缩放显示
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // 设置缓存模式
        // LOAD_DEFAULT：根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE：不使用缓存，只从网络获取数据。
        // LOAD_CACHE_ONLY：不使用网络，只读取本地缓存数据。
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // 页面将自适应手机屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Add JS interface
        webView.addJavascriptInterface(jsBridge, "lanmevio");

        // 开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 链接不含指定地址时，初始缩放为50%
        if (!TextUtils.isEmpty(url) && !url.contains(WebUrlConfig.MAIN_HOST)) {
            webView.setInitialScale(50);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Log.e("WebDebug", "运行方法 onShowFileChooser");
                FullScreenWebActivity.this.filePathCallback = filePathCallback;
                chooseDialog.show();
                return true;
            }

            // These openFileChooser variants carry no @Override. Each funnels into this
            // one-argument form, which stores the single-URI callback and shows the same dialog.
            public final void openFileChooser(ValueCallback<Uri> uploadFile) {
                Log.e("WebDebug", "运行方法 openFileChooser-1");
                singleFileCallback = uploadFile;
                chooseDialog.show();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                Log.e("WebDebug", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                        String capture) {
                Log.e("WebDebug", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " +
                        capture + ")");
                openFileChooser(uploadFile);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                // The helper is first told where the bar currently is, so its animation starts
                // from there. The first report of 100 or more sets the bar and starts the dismiss
                // animation once; other values animate toward the new progress.
                progressHelper.setCurrentProgress(progressBar.getProgress());
                if (newProgress >= 100 && !progressHelper.isAnimStart()) {
                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(newProgress);
                    progressHelper.startDismissAnimation(progressBar.getProgress());
                } else {
                    progressHelper.startProgressAnimation(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Kept apart from title: onBackPressed compares this received page title to decide
                // whether back should close the screen.
                pageTitle = title;
            }
        });

        //通过自定义的webViewClient替我们去处理请求跳转，是我们自己来请求url,自己来加载url获取内容，本站url点击跳转的时候,自己重新加载url（其他站点交给系统浏览器），shouldOverrideUrlLoading
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d("WebViewLog", "onLoadResource=--" + url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, the bridge pushes the user into the page's local
                // storage. title is then overwritten with the document title, which onBackPressed
                // compares.
                jsBridge.setUserToLocalStorage(FullScreenWebActivity.this ,webView);
                title = view.getTitle();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Makes the bar visible and opaque at the start of every load, including
                // navigations inside the page.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1f);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if ((url.startsWith("https://") || url.startsWith("http://")) && WebUtils.sameHost(FullScreenWebActivity.this.url, url)) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {

                }
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }

        });

        // Compatibility mode lets a secure page load some insecure subresources, such as images.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //自定义UserAgent
        String desc = webView.getSettings().getUserAgentString();
        // Every request from this WebView then carries the marker hhfp/ followed by the device id
        // in its user agent.
        desc += " hhfp/" + NetworkUtils.getDeviceId(this);
        webView.getSettings().setUserAgentString(desc);
        // The first load happens here, after the clients, settings and user agent are in place.
        webView.loadUrl(url);
        WebUtils webUtils = new WebUtils();
        webUtils.save(this, webView);
    }


    //返回键监听
    @Override
    public void onBackPressed() {
        if ("客服".equals(title)) {
            webView.destroy();
            this.finish();
        } else if("地图找房".equals(title)){
            webView.destroy();
            this.finish();
        }
        else if("发送留言".equals(pageTitle)){
            webView.destroy();
            this.finish();
        }
        else {
            // Otherwise back walks the WebView history, and the screen closes only once there is
            // none left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.destroy();
                this.finish();
            }
        }
    }

    /**
     * Reset the file upload callbacks
     */
    public void resetFileCallbacks() {
        // Only one callback is answered, and the multi-URI one takes precedence; null tells the
        // WebView that nothing was chosen.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed camera or gallery result still answers the pending file callback.
        // Other request codes, login included, are ignored on failure.
        if (Activity.RESULT_OK != resultCode) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
                resetFileCallbacks();
            }
            return;
        }

        switch(requestCode) {
            // The camera case rotates the saved photo; if that yields a new file, its URI replaces
            // cameraImageUri. intent is cleared so the handlers below use cameraImageUri, and
            // control then falls through to the gallery case's break.
            case REQUEST_CAMERA:
                String outputImagePath = PhotoUtils.rotateAndSave(cameraImagePath, this);
                if (outputImagePath != null) cameraImageUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".image.provider", new File(outputImagePath));
                intent = null;
            case REQUEST_GALLERY:
                break;
            case REQUEST_LOGIN:
                // After returning from login, the bridge refreshes the cookie and local storage
                // for the page and calls appFun; no file callback is involved.
                jsBridge.setTokenToCookie(this, url);
                jsBridge.setUserToLocalStorage(FullScreenWebActivity.this ,webView);
                jsBridge.appFun(webView);
                return;
            default:
                return;
        }

        // If callback is present then type is <input type="file" /> was performed
        if (singleFileCallback != null) {
            handleSingleFileResult(resultCode, intent);
        } else if (filePathCallback != null) {
            handleMultiFileResult(resultCode, intent);
        } else {
            Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached only with RESULT_OK. A null intent means a camera capture, so the camera URI is
     * sent. A gallery intent sends its data URI, and if that is null the page gets null. The
     * callback is then cleared so a later result cannot answer it twice.
     */
    private void handleMultiFileResult(int resultCode, Intent intent) {
        Log.e("WebDebug", "返回调用方法--chooseAbove");
        Uri results[] = null;
        // Check that the response is a good one
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (intent == null) {
                // If there is not data, then we may have taken a photo
                results = new Uri[]{cameraImageUri};
            } else {
                Uri result = intent.getData();
                if (result != null) {
                    results = new Uri[]{result};
                    Log.e("WebDebug", "系统返回URI：" + result.toString());
                    Log.e("WebDebug", "系统返回URI：" + results);
                }
            }
            filePathCallback.onReceiveValue(results);
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    /**
     * Same flow as handleMultiFileResult, but delivers one URI to the callback stored by the
     * one-argument openFileChooser.
     */
    private void handleSingleFileResult(int resultCode, Intent intent) {
        Log.e("WebDebug", "返回调用方法--chooseBelow");
        Uri result = null;
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (intent == null) {
                // If there is not data, then we may have taken a photo
                Log.e("WebDebug", "自定义结果：" + cameraImageUri.toString());
                result = cameraImageUri;
            } else {
                result = intent.getData();
                if (result != null) {
                    Log.e("WebDebug", "系统返回URI：" + result.toString());
                }
            }
            singleFileCallback.onReceiveValue(result);
        } else {
            singleFileCallback.onReceiveValue(null);
        }
        singleFileCallback = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back steps through history when it can. Close, or back with no history, destroys the
        // WebView and finishes.
        if (id == R.id.back_button || id == R.id.close_button) {
            if (id == R.id.back_button && webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.destroy();
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // webShare is assigned last in onCreate, so it may still be null here.
        if (webShare == null) {
            return;
        }
        // Closes any share dialog when the screen leaves the foreground.
        webShare.closeShareDialog();
    }
    @Override
    public void jumpCommunityList() {
        Toast.makeText(this, "jumpCommunityList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpNewHouseDetails(long id, String idCode) {
        // Routes to the new-house detail screen; region1 is always sent as 0.
        ARouter.getInstance().build("/fast/newHouseDetail")
                .withLong("id", id)
                .withString("id_code", idCode)
                .withInt("region1", 0).navigation();
    }

    @Override
    public void jumpCommunityDetails(long fastCommunityId, long newHouseId) {
        ARouter.getInstance().build("/fast/CommunityDetailsList")
                .withLong("id", fastCommunityId)
                .withLong("house_id", newHouseId).navigation();
    }
    @Override
    public void jumpAgentsList() {
        Toast.makeText(this, "jumpAgentsList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpHouseDetails(long id){
        ARouter.getInstance().build("/fast/HouseDetailsList")
                .withLong("id", id)
                .navigation();
    }

    @Override
    public void jumpLogin() {
        // Started for result so that onActivityResult's REQUEST_LOGIN branch can push the new
        // login state into the page.
        ARouter.getInstance().build("/my/Login")
                .withTransition(R.anim.act_preview_from_alpha_in, R.anim.act_preview_to_alpha_out)
                .navigation(this, REQUEST_LOGIN);
    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
        // Delegates to webShare, which is set once onCreate has completed.
        webShare.share2(title,shareImg,shareUrl,description);
    }

    @Override
    public void consultHouseDetail(long id){
    }

    @Override
    public void jumpALetter() {
        // Without a login the request is silently dropped. The share text embeds the current year,
        // read when the call is made.
        if(!LoginManager.getInstance().isLoggedIn()){
            return;
        }
        startActivity(PromoteWebActivity.createIntent(
                this,
                WebUrlConfig.PROMOTE_LETTER_URL,
                "示例拍卖",
                "拍卖房鉴别真假李逵",
                "https://pic.auction.example/img/app/letter_share_card.jpg",
                "尊敬的客户您好！示例拍卖提醒您：《" + Calendar.getInstance().get(Calendar.YEAR) + "年拍卖房客户如何鉴别“真假李逵”......》避坑小贴士。",
                true,
                true
        ));
    }

    @Override
    public void jumpQualityHouse() {
    }

    @Override
    public void jumpHouseList() {
        // The type list is passed empty.
        ArrayList<String> type = new ArrayList<>();
        ARouter.getInstance().build("/fast/Child/HouseList")
                .withStringArrayList("type", type)
                .navigation();
    }

    @Override
    public void jumpCustomerService() {
        // Needs a login, otherwise nothing happens. The two chat addresses differ only in a
        // trailing parameter, chosen by whether this screen was opened with the guarantee page
        // URL.
        if(!LoginManager.getInstance().isLoggedIn()){
            return;
        }
        // 客服
        if((WebUrlConfig.GUARANTEE_URL).equals(url)){
            startActivity(WebActivity.createIntent(
                    this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=m_9dabaozhang",
                    "客服"));
        }else {
            startActivity(WebActivity.createIntent(
                    this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android",
                    "客服"));
        }
    }

    @Override
    public void updateTitleButton(int titleMode) {
    }

}
