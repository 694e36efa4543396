/*
 * Shows one web page in a full-screen activity and connects it to the app. onCreate reads the
 * start URL from the intent, finds the views, creates the JavaScript bridge, prepares the photo
 * chooser dialog, configures the WebView and loads the URL. Page script calls back through the
 * bridge's listener methods here, many of which open other screens through ARouter or pass data to
 * the share helper. For file uploads, the chrome client stores a pending callback and shows the
 * chooser. The camera or gallery activity then returns to onActivityResult, which answers that
 * callback and clears it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.web.webshare.WebShare;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.ArrayList;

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

/**
 * Acts as the bridge's listener, so calls from page script arrive here, and as the click listener
 * for the title bar's back and share buttons.
 */
public class SchoolWebActivity extends FragmentActivity implements JSCommonInterface.JSListener, View.OnClickListener {

    /**
     * Intent extra key for the start URL; createIntent writes it and onCreate reads it.
     */
    public static final String EXTRA_WEB_URL = "web_url_key";
    //登录类型
    public static final int LOGIN_REQUEST_CODE = 0x1000;

    /**
     * Start URL, also used as the reference host for same-host checks and for token injection.
     * shouldInterceptRequest calls contains on it for every request, so it must be non-null.
     */
    public String initialUrl;
    /**
     * Path of the file for the pending camera capture; startCameraCapture sets it and the camera
     * result reads it.
     */
    public String photoPath;
    /**
     * Latest title from onReceivedTitle; one specific title makes back close the activity instead
     * of stepping back through history.
     */
    public String pageTitle;
    /**
     * Last page URL seen in onLoadResource, used to skip share-button updates while the page stays
     * the same.
     */
    public String currentUrl;

    /**
     * Content URI of the camera output; it is passed to the camera and returned to the page when a
     * result carries no data.
     */
    public Uri cameraImageUri;

    public JSCommonInterface jsBridge;
    public WebShare webShare;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView shareButton;
    public ProgressBar progressBar;
    public WebProgressAnimationUtil progressHelper;
    public WebView webView = null;
    /**
     * A builder, not a dialog: each show() builds and shows a new dialog, so one setup serves
     * every upload request.
     */
    public AlertDialog.Builder chooserDialog;

    public static final int CAMERA_REQUEST_CODE = 1234;
    public static final int GALLERY_REQUEST_CODE = 5678;
    /**
     * Pending callback from onShowFileChooser; each result handler answers it and then sets it to
     * null.
     */
    public ValueCallback<Uri[]> fileCallbackArray;
    /**
     * Pending single-URI callback from the openFileChooser hooks, answered and cleared by
     * onChooseBelowResult.
     */
    public ValueCallback<Uri> fileCallback;

    public static Intent createIntent(Context ctx, String url) {
        Intent intent = new Intent(ctx, SchoolWebActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary, true);

        setContentView(R.layout.activity_school_web);
        initialUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
        // Order matters: initViews creates jsBridge and finds progressBar, initHelpers uses both
        // and builds chooserDialog, and setupWebView needs all of these.
        initViews();
        initHelpers();
        setupWebView();

        webShare = new WebShare(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards a stop that arrives before webShare is assigned at the end of onCreate.
        if (null == webShare) return;
        webShare.closeShareDialog();
    }

    private void initViews() {
        jsBridge = new JSCommonInterface(this);
        backButton = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        shareButton = findViewById(R.id.web_share);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void initHelpers() {
        progressHelper = new WebProgressAnimationUtil(progressBar);
        // Writes the token cookie for the start URL before setupWebView makes the first load.
        jsBridge.setTokenToCookie(this, initialUrl);
        // Only builds the dialog; the file chooser hooks show it later.
        showPhotoChooser();
    }

    private void setupWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page script reaches the bridge as window.lanmevio, and the bridge reports back to this
        // activity through JSListener.
        webView.addJavascriptInterface(jsBridge, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // INITIAL_SCALE
        if (!TextUtils.isEmpty(initialUrl) && !initialUrl.contains(WebUrlConfig.URL_MARKER)){
            webView.setInitialScale(50);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("ZhangS", "运行方法 openFileChooser-1");
                //Hold a reference to the current callback so we can fulfill it later
                fileCallback = uploadMsg;
                //Show the chooser
                chooserDialog.show();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("ZhangS", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                Log.e("ZhangS", "运行方法 openFileChooser-3 (acceptType: " + acceptType +
                                "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("ZhangS", "运行方法 onShowFileChooser");
                // Returning true commits the activity to answer this callback later, through
                // onActivityResult or cancelFileChooser; WebView does not offer another chooser
                // until it is answered.
                fileCallbackArray = filePathCallback;
                chooserDialog.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null == progressBar) return;
                // Below 100, or once the helper's flag is set, the bar animates toward
                // newProgress. The first 100 that arrives with the flag clear sets the flag, snaps
                // the bar to 100 and starts the dismiss animation.
                progressHelper.setCurrentProgress(progressBar.getProgress());
                if (newProgress < 100 || progressHelper.isAnimStart()) {
                    progressHelper.startProgressAnimation(newProgress);
                } else {
                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(newProgress);
                    progressHelper.startDismissAnimation(progressBar.getProgress());
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                pageTitle = title;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // This hook fires for every subresource; comparing against currentUrl limits the
                // work to real page changes.
                String target = view.getUrl();
                if (TextUtils.isEmpty(target)) return;
                if (target.equals(currentUrl)) return;
                currentUrl = view.getUrl();
                // Pages whose URL contains this page name hide the share button; every other page
                // shows it.
                if (currentUrl.contains("Chatpre.aspx")){
                    shareButton.setVisibility(View.GONE);
                } else {
                    shareButton.setVisibility(View.VISIBLE);
                }
                super.onLoadResource(view, url);
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // When the start URL lacks this substring, any request whose host contains it gets
                // an empty response with no type, encoding or body, so it is blocked. A start URL
                // that contains it lets such requests through.
                if (!initialUrl.contains("zoosnet")) {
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
                    if (!(url.startsWith("https://") || url.startsWith("http://")) || !WebUtils.sameHost(initialUrl, url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception ignored) {
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Makes the bar visible and fully opaque at each page start, undoing any
                // visibility or alpha change left by the previous load.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.f);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // User data goes into local storage only for pages on the start URL's host.
                if (WebUtils.sameHost(initialUrl, url))
                    jsBridge.setUserToLocalStorage(SchoolWebActivity.this, webView);
            }
        });

        // Lets an https page load http subresources under the WebView's compatibility rules.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //ua
        String ua = webView.getSettings().getUserAgentString() + " hhfp/" + NetworkUtils.getVersionTag(this);
        webView.getSettings().setUserAgentString(ua);
        webView.loadUrl(initialUrl);

        WebUtils webUtils = new WebUtils();
        webUtils.save(this, webView);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A failed or cancelled camera or gallery result still answers the pending chooser with
        // null. A cancelled login result needs no action.
        if (resultCode != RESULT_OK) {
            // Release a pending file chooser so the page can open it again
            if (requestCode == CAMERA_REQUEST_CODE || requestCode == GALLERY_REQUEST_CODE) {
                cancelFileChooser();
            }
            return;
        }
        if (requestCode == CAMERA_REQUEST_CODE) {
            // When a path is returned, the URI is rebuilt from it with the same provider authority
            // that startCameraCapture uses.
            String suf = PhotoUtils.rotateAndSave(photoPath, this);
            if (suf != null) cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider",
                    new File(suf));
            // The camera result is passed on with null data, so both handlers fall back to
            // cameraImageUri.
            if (null != fileCallback) onChooseBelowResult(resultCode, null);
            else if (null != fileCallbackArray) onChooseAboveResult(resultCode, null);
            else Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
        } else if (requestCode == LOGIN_REQUEST_CODE) {
            // After login, the sequence is cookie, then local storage, then the bridge's app call,
            // all on the current WebView.
            jsBridge.setTokenToCookie(this, initialUrl);
            jsBridge.setUserToLocalStorage(this, webView);
            jsBridge.appFun(webView);
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            // Gallery results pass the intent, whose data URI is the picked image.
            if (null != fileCallback) onChooseBelowResult(resultCode, intent);
            else if (null != fileCallbackArray) onChooseAboveResult(resultCode, intent);
            else Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The special title closes the screen right away; otherwise back steps through history
        // until none is left.
        if ("发送留言".equals(pageTitle)) {
            webView.destroy();
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            finish();
        }
    }

    /**
     * No-op: the page may call it, but this screen has no action for it.
     */
    @Override
    public void jumpNewHouseDetails(long hid, String idCode) {

    }

    @Override
    public void jumpLogin() {
        ARouter.getInstance().build("/my/Login")
                .withTransition(R.anim.login_enter, R.anim.login_exit)
                .navigation(this, LOGIN_REQUEST_CODE);
    }

    @Override
    public void jumpALetter() {

    }

    @Override
    public void consultHouseDetail(long hid) {

    }

    @Override
    public void jumpCustomerService() {

    }

    @Override
    public void jumpQualityHouse() {

    }

    @Override
    public void updateTitleButton(int titleMode) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Same rule as onBackPressed, so the on-screen arrow and the system back key behave alike.
        if (id == R.id.web_back) {
            if ("发送留言".equals(pageTitle)) {
                webView.destroy();
                finish();
            } else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.destroy();
                finish();
            }
        }
        else if (id == R.id.web_share) {
            // Hands the request to the bridge with the WebView. share() below is the listener
            // method that passes title, image, URL and description to webShare.
            if (null == jsBridge) return;
            jsBridge.shareFun(webView);
        }
    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
        webShare.share2(title, shareImg, shareUrl, description);
    }

    @Override
    public void jumpHouseList() {
        // Opens the house list with an empty type list.
        ArrayList<String> types = new ArrayList<>();
        ARouter.getInstance().build("/fast/Child/HouseList")
                .withStringArrayList("type", types)
                .navigation();
    }

    @Override
    public void jumpHouseDetails(long hid) {
        ARouter.getInstance().build("/fast/HouseDetailsList")
                .withLong("id", hid)
                .navigation();
    }

    @Override
    public void jumpCommunityList() {
        Toast.makeText(this, "jumpCommunityList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpCommunityDetails(long cid, long houseId) {
        ARouter.getInstance().build("/fast/CommunityDetailsList")
                .withLong("id", cid)
                .withLong("house_id", houseId)
                .navigation();
    }

    @Override
    public void jumpAgentsList() {
        Toast.makeText(this, "jumpAgentsList", Toast.LENGTH_SHORT).show();
    }


    /**
     * Answers whichever callback is pending with null, checking the array callback first, so the
     * page stops waiting.
     */
    public void cancelFileChooser() {
        if (null != fileCallbackArray) fileCallbackArray.onReceiveValue(null);
        else if (null != fileCallback) fileCallback.onReceiveValue(null);
    }

    private void showPhotoChooser() {
        // Item order matters: which indexes this array, with 0 for camera and 1 for gallery.
        final String[] photoTypes = new String[]{"拍照", "相册"};
        chooserDialog = new AlertDialog.Builder(this);
        chooserDialog.setTitle("请选择");
        chooserDialog.setItems(photoTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // The same three permissions are requested for either choice.
                String[] permissions = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                RxPermissions rx = new RxPermissions(SchoolWebActivity.this);
                // RxPermissions emits true only when every requested permission is granted.
                rx.request(permissions).subscribe(granted -> {
                    if (granted) {
                        Log.d("", "" + photoTypes[which]);
                        String sel = photoTypes[which];
                        if (sel == "拍照") {
                            startCameraCapture();
                        } else if (sel == "相册") {
                            pickImageFromGallery();
                        }
                    } else {
                        ToastUtils.show(SchoolWebActivity.this, R.drawable.common_toast_warning,
                                "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
                        // A denial still answers the pending callback, so the page can open the
                        // chooser again.
                        cancelFileChooser();
                    }
                });
            }
        });
        // Closing the dialog with back or an outside tap releases the pending upload.
        chooserDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
    }

    private void startCameraCapture() {
        // The file and its URI are made before launch, because the camera writes to EXTRA_OUTPUT
        // and returns no data.
        photoPath = PhotoUtils.createPhotoFile(this);
        cameraImageUri = FileProvider.getUriForFile(this,
                getPackageName() + ".image.provider", new File(photoPath));
        // camera
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        Intent chooserIntent = Intent.createChooser(cameraIntent, "Image Chooser");
        startActivityForResult(chooserIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * Trace with OK: a data URI gives a one-element array; data without a URI gives null; no data
     * at all, as from the camera, gives the array [cameraImageUri]. Any other result code gives
     * null.
     */
    private void onChooseAboveResult(int resultCode, Intent data) {
        Log.e("ZhangS", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            scanMediaFile();
            if (data != null) {
                final Uri uri = data.getData();
                if (uri != null) {
                    Uri[] dataUris = new Uri[1];
                    dataUris[0] = uri;
                    Log.e("ZhangS", "系统返回URI：" + uri.toString());
                    Log.e("ZhangS", "系统返回URI：" + dataUris);
                    fileCallbackArray.onReceiveValue(dataUris);
                } else {
                    fileCallbackArray.onReceiveValue(null);
                }
            } else {
                fileCallbackArray.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            fileCallbackArray.onReceiveValue(null);
        }
        // Cleared after answering, since a callback can be answered only once.
        fileCallbackArray = null;
    }

    /**
     * Same decision tree as onChooseAboveResult, but it answers a single Uri instead of an array.
     */
    private void onChooseBelowResult(int resultCode, Intent data) {
        Log.e("ZhangS", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            scanMediaFile();
            if (null != data) {
                Uri result = data.getData();
                if (null != result) {
                    Log.e("ZhangS", "系统返回URI：" + result.toString());
                    fileCallback.onReceiveValue(result);
                } else {
                    fileCallback.onReceiveValue(null);
                }
            } else {
                Log.e("ZhangS", "自定义结果：" + cameraImageUri.toString());
                fileCallback.onReceiveValue(cameraImageUri);
            }
        } else {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }

    private void pickImageFromGallery() {
        // Asks for any openable image; the picked item comes back as the result intent's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
                GALLERY_REQUEST_CODE);
    }

    /**
     * Broadcasts a media scan request for cameraImageUri.
     */
    private void scanMediaFile() {
        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final Uri contentUri = cameraImageUri;
        intent.setData(contentUri);
        this.sendBroadcast(intent);
    }
}
