/*
 * Shows a web page in a WebView, taking its URL and title from the launching intent and wiring a
 * title bar, a progress bar and a JavaScript bridge around it. onCreate runs initViews,
 * setupWebView and initListeners in that order, so the bridge and views exist before settings and
 * clients are attached, and the page is loaded last, after the token cookie step. When the page
 * asks for a file, the WebChromeClient stores the page's callback and shows a camera-or-gallery
 * dialog; the picker's result returns through onActivityResult, which hands a URI to whichever
 * callback is pending and then clears it. Bridge calls from the page open other screens through
 * ARouter, and a login result refreshes the page session. Two form-encoded POST requests go
 * through Retrofit, with results delivered on the main thread.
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.widget.WebTitleView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.HttpBean;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.WebUrlConfig;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.Logger;
import org.reactivestreams.Subscriber;
import io.reactivex.Flowable;
import unnamed.RetrofitManager;
import cn.lanmevio.common.utils.WebUtils;
import unnamed.StatusBarUtil;
import unnamed.R;
import cn.lanmevio.common.utils.JSCommonInterface;
import unnamed.PhotoUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import cn.lanmevio.common.utils.HttpBaseParamsMap;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.NetworkUtils;
import unnamed.CacheUtils;

/**
 * Acts as the listener handed to the JavaScript bridge in initViews; the interface methods further
 * down are the ones the bridge can call back into.
 */
public class WikiWebActivity extends FragmentActivity implements JSCommonInterface.JSListener {

    //调用拍照
    public static final int REQUEST_CAMERA = 1234;
    //调用相册
    public static final int REQUEST_GALLERY = 5678;
    /**
     * 0x1000 is 4096, distinct from 1234 and 5678, so the switch in onActivityResult can tell a
     * login result from a camera or gallery result.
     */
    public static final int REQUEST_LOGIN = 0x1000;
    /**
     * Both keys are written by newIntent and read back in onCreate.
     */
    public static final String URL_KEY = "web_url_key";
    public static final String TITLE_KEY = "web_title_key";

    public ProgressBar progressBar;
    public WebView webView = null;

    /**
     * The launch URL; besides the first load it is the host reference for the sameHost checks in
     * onPageFinished and shouldOverrideUrlLoading, and the target of the cookie step.
     */
    public String url = "";

    /**
     * Shown on the title bar after every page finishes, and compared in onBackPressed to decide
     * whether back closes the screen at once.
     */
    public String title = "";

    // 与js交互的通道对象
    public JSCommonInterface jsBridge;
    //网页选择文件的回调
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-URI callback stored by the openFileChooser variants, while filePathCallback holds the
     * array form from onShowFileChooser; the result handlers deliver one value and then null the
     * field, so a later result finds no stale callback.
     */
    public ValueCallback<Uri> fileCallback;
    //拍照存放地址
    public String cameraFilePath;
    /**
     * Content URI of the photo file; replaced when rotateAndSave returns a new path, used as the
     * result when the camera returns no data, and used as the media scan target.
     */
    public Uri cameraUri;
    /**
     * Created in initListeners before loadUrl, so onProgressChanged has it by the time the first
     * progress report arrives.
     */
    public WebProgressAnimationUtil progressHelper;
    /**
     * Last page URL seen by onLoadResource; comparing against it makes the title bar rebuild once
     * per page change instead of once per loaded resource.
     */
    public String currentUrl;

    public WebTitleView titleView;

    /**
     * Built once in showChooserDialog and shown again each time the page requests a file.
     */
    public AlertDialog.Builder chooserDialogBuilder;

    public WikiWebActivity() {
    }

    /**
     * Builds the launch intent; if a caller skips it, both extras read as null, which
     * onBackPressed and the scale check in setupWebView tolerate.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WikiWebActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        return intent;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Wires the title bar, then prepares progress, cookie and chooser dialog, and only then loads
     * the page.
     */
    private void initListeners() {

        titleView.setOnTitleClickListener(new WebTitleView.WebTitleClickListener() {

            @Override
            public void onBackClick() {

                onBackPressed();

            }

            @Override
            public void onCloseClick() {

                // Close skips the page history entirely, unlike back, which may step back inside
                // the WebView first.
                webView.destroy();
                finish();

            }

            @Override
            public void onRightIconClick() {

            }

            @Override
            public void onOperationClick() {

                // The three operation and icon clicks only forward to the bridge with the WebView;
                // which page function runs is decided there.
                jsBridge.appFun(webView);

            }

            @Override
            public void onRightIconTwoClick() {

                jsBridge.appFunRight(webView);

            }

            @Override
            public void onRightIconOneClick() {

                jsBridge.appFunLeft(webView);

            }

            @Override
            public void onTabChanged(int tabToken) {
                // Switching tabs loads one of two map pages; onLoadResource then marks the
                // matching tab when it sees /map/FPF.html or /map/XF.html.
                if (webView == null) return;
                if (tabToken == WebTitleView.TAB_FIRST) {

                    webView.loadUrl(WebUrlConfig.FPF_MAP_URL);

                } else if (tabToken == WebTitleView.TAB_SECOND) {

                    webView.loadUrl(WebUrlConfig.XF_MAP_URL);

                }

            }

        });

        progressHelper = new WebProgressAnimationUtil(progressBar);

        // The cookie step runs before loadUrl, so whatever it writes is in place when the first
        // request goes out.
        jsBridge.setTokenToCookie(this, url);

        // Must run before any page can ask for a file, because the chrome client calls show() on
        // chooserDialogBuilder and would find it null otherwise.
        showChooserDialog();

        webView.loadUrl(url);

    }

    /**
     * 显示类似SelectItemDialog选择拍照或者相册
     */
    private void showChooserDialog() {
        // The tapped index picks from this array: 0 is the camera, 1 is the gallery.
        final String[] items = {"拍照", "相册"};
        chooserDialogBuilder = new AlertDialog.Builder(this);
        chooserDialogBuilder.setTitle("请选择");
        chooserDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {

                // Camera and both storage permissions are requested together; RxPermissions emits
                // a single boolean that is true only when all of them are granted.
                new RxPermissions(WikiWebActivity.this)
                        .request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                        .subscribe(granted -> {
                            if (granted) {
                                Log.d("", "" + items[which]);

                                // Chooses the camera or the gallery from the tapped item.
                                if (items[which] == "拍照") {
                                    startCameraIntent();
                                } else if (items[which] == "相册") {
                                    startGalleryIntent();
                                }
                            } else {
                                // On denial the pending page callback is answered with null so the
                                // file input is not left waiting, and then both fields are
                                // cleared.
                                ToastUtils.show(WikiWebActivity.this, R.drawable.icon_toast_error, "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
                                restoreFileCallbacks();
                                filePathCallback = null;
                                fileCallback = null;
                            }
                        });

            }
        });
        chooserDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing the dialog with back or an outside tap answers the pending callback
                // with null as well.
                restoreFileCallbacks();
            }
        });
    }

    //初始化全局
    private void initViews() {

        //js接口实例化
        jsBridge = new JSCommonInterface(this);

        titleView = findViewById(R.id.web_title_view);

        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        Log.d("okhttp", url);
    }

    // 从相册获取
    private void startGalleryIntent() {
        // Asks for any openable image; the returned Intent carries the picked URI in its data,
        // which the result handlers pass on.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_GALLERY);

    }

    // 拍照
    private void startCameraIntent() {
        // The authority is the package name plus ".image.provider", so for a package a.b it is
        // a.b.image.provider. The camera writes the full image to EXTRA_OUTPUT, which is why the
        // result handlers fall back to cameraUri rather than reading returned data.
        cameraFilePath = PhotoUtils.createPhotoFile(this);
        cameraUri = FileProvider.getUriForFile(this,
                getPackageName() + ".image.provider", new File(cameraFilePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
                REQUEST_CAMERA);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a non-OK result from the camera or gallery, the handlers are still called so the page
        // gets null; a cancelled login does nothing.
        if (resultCode != RESULT_OK) {
            // 取消选择时也要释放网页的文件回调
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
                // fileCallback is checked first, so if both callbacks are pending only the
                // single-URI one is answered.
                if (fileCallback != null) {
                    handleChooseBelowResult(resultCode, data);
                } else if (filePathCallback != null) {
                    handleChooseAboveResult(resultCode, data);
                }
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // If rotateAndSave returns null the URI of the original file stays in cameraUri.
                String path = PhotoUtils.rotateAndSave(cameraFilePath, this);//转换文件存放路径
                if (path != null) cameraUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".image.provider", new File(path));
                // 拍照结果以cameraUri为准
                data = null;
            case REQUEST_GALLERY:
                if (fileCallback != null) {
                    handleChooseBelowResult(resultCode, data);
                } else if (filePathCallback != null) {
                    handleChooseAboveResult(resultCode, data);
                } else {
                    // Reached when a picker returns OK but no page callback is pending.
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_LOGIN:

                // After login the cookie and the page's stored user are refreshed before the
                // page's app function runs again, so it sees the new session.
                jsBridge.setTokenToCookie(this, url);
                jsBridge.setUserToLocalStorage(this, webView);
                jsBridge.appFun(webView);

                break;
            default:
                break;
        }
    }

    /**
     * 把选择结果返回给onShowFileChooser的回调
     */
    private void handleChooseAboveResult(int resultCode, Intent data) {
        // With RESULT_OK: data holding a URI gives {uri}, data without a URI gives null, and no
        // data (the camera path) gives {cameraUri}; any other result code gives null. The field is
        // nulled afterwards in every case.
        Log.e("FileChooser", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            // Scans cameraUri on every OK result, before the URI is handed to the page.
            scanMediaFile();

            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] results = new Uri[]{uri};
                    Log.e("FileChooser", "系统返回URI：" + uri.toString());
                    Log.e("FileChooser", "系统返回URI：" + results);
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                filePathCallback.onReceiveValue(new Uri[]{cameraUri});
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    /**
     * 把选择结果返回给openFileChooser的回调
     *
     * @param resultCode
     * @param data
     */
    private void handleChooseBelowResult(int resultCode, Intent data) {

        // Same decision table as handleChooseAboveResult, but it delivers a single Uri instead of
        // an array.
        Log.e("FileChooser", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            scanMediaFile();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Log.e("FileChooser", "系统返回URI：" + uri.toString());
                    fileCallback.onReceiveValue(uri);
                } else {
                    fileCallback.onReceiveValue(null);
                }
            } else {
                Log.e("FileChooser", "自定义结果：" + cameraUri.toString());
                fileCallback.onReceiveValue(cameraUri);
            }
        } else {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Pages titled 客服 or 地图找房 close at once without stepping through history; other pages step
        // back while the WebView has history, and close when it has none.
        if ("客服".equals(title)) {
            webView.destroy();
            finish();
        } else if ("地图找房".equals(title)) {
            webView.destroy();
            finish();
        } else if (webView.canGoBack()) {

            webView.goBack();

        } else {
            webView.destroy();
            finish();
        }
    }

    private void setupWebView() {

        // JavaScript and DOM storage (localStorage and sessionStorage) are switched on, and pinch
        // zoom is allowed with the on-screen zoom buttons hidden.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);// 支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置与JS交互的权限
        webView.addJavascriptInterface(jsBridge, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Only a non-empty URL lacking ADAPTED_PAGE_MARK starts at 50 percent scale; a URL
        // containing the mark, or a null or empty one, keeps the default scale.
        if (!TextUtils.isEmpty(url) && !url.contains(WebUrlConfig.ADAPTED_PAGE_MARK)) {
            webView.setInitialScale(50);
        }

        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {

            //扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // Stores the single-URI callback and shows the chooser dialog; the two variants
                // below only log their extra arguments and delegate here.
                Log.e("FileChooser", "运行方法 openFileChooser-1");
                fileCallback = uploadMsg;
                chooserDialogBuilder.show();
            }

            public void openFileChooserWithType(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("FileChooser", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooserWithCapture(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("FileChooser", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Log.e("FileChooser", "运行方法 onShowFileChooser");
                // The parameter shadows the field, hence the qualified name. Returning true means
                // the app takes charge and must answer the callback itself; fileChooserParams is
                // not consulted, so the dialog always offers the camera or image gallery.
                WikiWebActivity.this.filePathCallback = filePathCallback;
                chooserDialogBuilder.show();
                return true;

            }

            @Override
            public void onProgressChanged(WebView view, int progress) {

                // Hands the bar's current value to the helper before any animation starts. The
                // first report of 100 snaps the bar to 100 and starts the dismiss animation; the
                // AnimStart flag sends a repeated 100 to the else branch instead. Reports of 30,
                // 70 and 100 give two progress animations and one dismiss.
                if (progressBar == null) return;

                progressHelper.setCurrentProgress(progressBar.getProgress());

                if (progress >= 100 && !progressHelper.isAnimStart()) {

                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(progress);
                    progressHelper.startDismissAnimation(progressBar.getProgress());

                } else {

                    progressHelper.startProgressAnimation(progress);

                }


            }

            @Override
            public void onReceivedTitle(WebView view, final String title) {
                // The page's own title is not used; onPageFinished shows the launch title instead.
                super.onReceivedTitle(view, title);
            }

        });

        //加载的过程中监听网页加载情况
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {

                // Runs for every resource, but the early returns limit the title bar work to the
                // first resource of a new page URL.
                Log.d("WebViewLog", "onLoadResource=--" + url);

                String pageUrl = view.getUrl();
                if (TextUtils.isEmpty(pageUrl)) return;
                if (pageUrl.equals(currentUrl)) return;

                currentUrl = view.getUrl();

                // First match wins; for example a page URL containing /houseDetail? gets the
                // secondary consult icon, and /map/XF.html selects the second tab and shows the
                // agent icon.
                if (currentUrl.contains("/houseDetail?")
                        || currentUrl.contains("/houseVR/")
                        || currentUrl.contains("/legalManagerHouse?")
                        || currentUrl.contains("/forensicManagerDetails?")
                        ) {

                    titleView.setRightIcon(R.drawable.wiki_zixun, WebTitleView.TYPE_SECONDARY);

                } else if (currentUrl.contains("/map/FPF.html")) {

                    titleView.setTabMode(WebTitleView.TAB_FIRST, false);
                    titleView.setRightIcon(R.drawable.wiki_delegate_agent, WebTitleView.TYPE_DEFAULT);

                } else if (currentUrl.contains("/map/XF.html")) {

                    titleView.setTabMode(WebTitleView.TAB_SECOND, false);
                    titleView.setRightIcon(R.drawable.wiki_delegate_agent, WebTitleView.TYPE_DEFAULT);

                } else if (currentUrl.contains("/addEdit?")) {

                    titleView.setOperation("发布");

                } else if (currentUrl.contains("/addPosterApp/")) {
                    titleView.setRightIcons(R.drawable.wiki_delegate_agent, R.drawable.wiki_delegate_community);
                } else {

                    // Any other page has its right-side views hidden, so buttons from the previous
                    // page do not remain.
                    titleView.hideRightViews();

                }

                super.onLoadResource(view, url);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Passes every request through unchanged.
                return super.shouldInterceptRequest(view, request);
            }

            // 页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Restores visibility and full opacity for each new page, whatever state the
                // previous page's progress animation left the bar in.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.0f);
            }

            // 页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // User data is written into the page only when the finished page is on the same
                // host as the launch URL.
                if (WebUtils.sameHost(WikiWebActivity.this.url, url)) {
                    jsBridge.setUserToLocalStorage(WikiWebActivity.this, webView);
                }

                titleView.setTitle(title);
            }

            //点击超链接事件，点击后跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Same-host http and https links load inside the WebView; other hosts and
                    // other schemes go to the system as ACTION_VIEW, and any exception, such as no
                    // app handling the scheme, is swallowed. Returning true means the WebView
                    // never navigates on its own.
                    if ((url.startsWith("https://") || url.startsWith("http://")) && WebUtils.sameHost(WikiWebActivity.this.url, url)) {
                        view.loadUrl(url);
                    } else {
                        //非http链接和其他站点交给系统处理
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }

                return true;

            }

        });

        // Compatibility mode lets some insecure content load inside an https page instead of
        // blocking all of it.
        webView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //修改UA
        String ua = webView.getSettings().getUserAgentString() + " hhfp/" + NetworkUtils.getVersionName(this);
        webView.getSettings().setUserAgentString(ua);

        new WebUtils().save(this, webView);

    }

    /**
     * 通知系统多媒体数据库刷新
     */
    private void scanMediaFile() {
        // Asks the media scanner to index whatever cameraUri points to, so a captured photo shows
        // up in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(cameraUri);
        sendBroadcast(intent);
    }

    /**
     * Answers a pending callback with null, checking the array form first; it does not clear the
     * fields, so callers that need that null them themselves.
     */
    public void restoreFileCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(WikiWebActivity.this, R.color.trim_page_item_background, true);

        setContentView(R.layout.web_app_content);

        Logger.logPage("web页面");

        // Both extras can be null when the activity is started without newIntent.
        url = getIntent().getStringExtra(URL_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);

        initViews();

        setupWebView();

        initListeners();

    }

    private <T> T createApi(Class<T> serviceClass) {
        // Builds the Retrofit service from the shared manager.
        return RetrofitManager.getInstance().create(serviceClass);
    }

    public void sendVerifyCode(final Context context, long phone, boolean flag) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, HttpApi.SEND_CODE_PATH);
        // sign() is called only after every field is in the map, so all of them are present when
        // it runs.
        params.put("phone", phone);
        params.put("type", "3");
        params.sign();

        HttpApi api = createApi(HttpApi.class);
        final Flowable<HttpBean<Object>> flowable = api.sendCode(HttpApi.SEND_CODE_PATH, params);
        subscribeRequest(flowable, new HttpSubscriber<Object>(context, flag) {

            @Override
            public void onFail(int code, String info) {
                super.onFail(code, info);

                // Failures show the server's info text; on success nothing is done beyond the base
                // subscriber.
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);

            }
        });

    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
    }

    public void submitElecPhone(final Context context, long house_id, String phone, String code, boolean loading) {

        HttpBaseParamsMap params = new HttpBaseParamsMap(context, HttpApi.SAVE_ELEC_PATH);
        // The request type is fixed at 141 here, while sendVerifyCode sends type "3".
        int type = 141;
        params.put("house_id", house_id);
        params.put("type", type);
        params.put("phone", phone);
        params.put("code", code);

        params.sign();

        HttpApi api = createApi(HttpApi.class);
        final Flowable<HttpBean<Object>> flowable = api.saveElecPhone(HttpApi.SAVE_ELEC_PATH, params);
        subscribeRequest(flowable, new HttpSubscriber<Object>(context, loading) {

            @Override
            public void onFail(int code, String info) {
                super.onFail(code, info);
                ToastUtils.show(context, R.drawable.icon_toast_error, info, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // A successful response with null data shows no toast.
                if (data == null) {
                    return;
                }

                ToastUtils.show(context, R.drawable.icon_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);

            }
        });

    }

    @Override
    public void jumpALetter() {

    }

    @Override
    public void jumpCustomerService() {
    }

    public interface HttpApi {
        String SEND_CODE_PATH = "user/sendcode";
        String SAVE_ELEC_PATH = "phone/save-elec";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> sendCode(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> saveElecPhone(@Url String url, @FieldMap Map<String, Object> params);

    }

    private <T> void subscribeRequest(Flowable<T> flowable, Subscriber<T> subscriber) {
        // In RxJava only the subscribeOn nearest the source takes effect, so the request runs on
        // the io scheduler; results are observed on the main thread so subscribers can show
        // toasts.
        flowable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void jumpCommunityList() {
        // Only shows a toast with the method name; no screen is opened.
        Toast.makeText(WikiWebActivity.this, "jumpCommunityList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpAgentsList() {
        Toast.makeText(WikiWebActivity.this, "jumpAgentsList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpCommunityDetails(long communityId, long houseId) {
        ARouter.getInstance()
                .build("/fast/CommunityDetailsList")
                .withLong("id", communityId)
                .withLong("house_id", houseId)
                .navigation();
    }

    @Override
    public void jumpNewHouseDetails(long id, String id_code) {

        // Opens the new-house detail route with region1 fixed at 0.
        ARouter.getInstance()
                .build("/fast/newHouseDetail")
                .withLong("id", id)
                .withString("id_code", id_code)
                .withInt("region1", 0)
                .navigation();
    }

    @Override
    public void jumpHouseDetails(long id) {
        ARouter.getInstance()
                .build("/fast/HouseDetailsList")
                .withLong("id", id)
                .navigation();
    }

    @Override
    public void jumpLogin() {

        // Started for a result under REQUEST_LOGIN, so onActivityResult refreshes the page session
        // when login succeeds.
        ARouter.getInstance()
                .build("/my/Login")
                .withTransition(R.anim.login_enter, R.anim.login_exit)
                .navigation(WikiWebActivity.this, REQUEST_LOGIN);

    }

    @Override
    public void jumpHouseList() {

        // The list is passed empty, so the house list opens with no type filter from this screen.
        ArrayList<String> list = new ArrayList<>();

        ARouter.getInstance()
                .build("/fast/Child/HouseList")
                .withStringArrayList("type", list)
                .navigation();

    }

    /**
     * 按缓存的首页入口配置打开营销模板页
     */
    @Override
    public void jumpQualityHouse() {
        String json = CacheUtils.getString(this, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
        // An empty or missing cache entry means no entrance config has been stored, so nothing
        // opens.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        HomeEntranceBean bean = gson.fromJson(json, HomeEntranceBean.class);
        // Opens only when the entry is a marketing template (flag equal to 1) with a non-empty
        // URL; its share object is serialised back to JSON for WebActivity.
        if (bean != null && bean.is_marketing_template == 1) {
            if (TextUtils.isEmpty(bean.marketing_url)) {
                return;
            }
            String shareJson = gson.toJson(bean.share);
            startActivity(WebActivity.createShareIntent(this, bean.marketing_url, shareJson, true));
        }
    }

    @Override
    public void consultHouseDetail(final long houseId) {

        // 切换到主线程执行
        WikiWebActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Logs the click with the house id as text, then reads the logged-in user, which
                // may be null.
                Logger.logEvent("点击咨询详情", "" + houseId);

                UserBean user = UserSessionStore.getUser(WikiWebActivity.this);

                if (user != null) {

                    String phone = user.phone;

                }

            }
        });

    }

    @Override
    public void updateTitleButton(int titleMode) {
    }

}
