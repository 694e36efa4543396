/*
 * Hosts one web page in a WebView, with a back button, a chat button, a load progress bar, a
 * JavaScript bridge and sharing. The page URL comes from the launching intent. onCreate binds the
 * views, then sets up progress tracking, the token cookie and the photo picker dialog, and only
 * then configures and loads the WebView, so the bridge and dialog exist before any page callback
 * needs them. When the page asks for a file, the chrome client stores the page's callback and
 * shows the picker; the choice requests permissions and starts the camera or gallery, and
 * onActivityResult passes the resulting Uri back through the stored callback and clears it. Calls
 * from page script arrive as the JSListener methods, which open routed screens or start login,
 * whose result pushes fresh user data into the page.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.web.webshare.WebShare;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.ArrayList;

import unnamed.WebUrlConfig;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import cn.lanmevio.common.utils.WebUtils;
import unnamed.StatusBarUtil;
import cn.lanmevio.common.utils.JSCommonInterface;
import cn.lanmevio.hhfp.R;
import unnamed.PhotoUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.ToastUtils;
import unnamed.NetworkUtils;

/**
 * 税费等带有分享功能的H5页面.
 * 也包含与Android交互的功能(打开相机, 选取照片)
 */

public class TaxationWebActivity extends FragmentActivity implements View.OnClickListener, JSCommonInterface.JSListener {

    /**
     * Extra key under which newIntent stores the page URL and onCreate reads it back.
     */
    public static final String EXTRA_WEB_URL = "web_url_key";

    /**
     * Request code for the camera; onActivityResult answers the page's pending file callback with
     * the captured photo, or with null if the result is not OK.
     */
    public static final int REQUEST_CAMERA = 1234;

    /**
     * Request code for the gallery picker; handled like the camera code except that the picked Uri
     * comes from the result intent.
     */
    public static final int REQUEST_GALLERY = 5678;

    /**
     * Request code for the routed login screen; a successful result re-sends the token cookie and
     * user data to the page.
     */
    public static final int REQUEST_LOGIN = 0x1000;

    public AppCompatTextView titleView;

    public LinearLayoutCompat chatButton;

    public AppCompatImageView backButton;

    public ProgressBar progressBar;

    /**
     * Content Uri of the file the camera writes to; openCamera sets it, and a camera result may
     * replace it with the Uri of the processed file before it goes to the page.
     */
    public Uri cameraUri;

    /**
     * Pending callback from onShowFileChooser; it is nulled after it receives a value so the page
     * is answered once per request.
     */
    public ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Pending single-Uri callback from the openFileChooser variants; it is cleared the same way as
     * fileChooserCallback.
     */
    public ValueCallback<Uri> uploadCallback;

    /**
     * Built once in showPickerDialog during onCreate and shown again for every file request from
     * the page.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * Path of the photo file created for the camera, read back when the camera result arrives.
     */
    public String cameraFilePath;

    public WebView webView = null;

    /**
     * Last top-level page URL seen in onLoadResource, so the many per-resource callbacks for one
     * page do the work only once.
     */
    public String lastUrl;

    /**
     * Title last reported by the page; back handling compares it to decide whether to close the
     * screen instead of going back in history.
     */
    public String pageTitle;

    /**
     * Starting URL from the intent; the client callbacks also use it as the reference for host
     * checks.
     */
    public String url;

    public WebProgressAnimationUtil progressTracker;

    public WebShare shareHelper;

    public JSCommonInterface jsBridge;

    /**
     * Builds the intent onCreate expects, carrying the page URL under EXTRA_WEB_URL.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, TaxationWebActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        return intent;
    }

    /**
     * 取消文件选择，在选择对话框被取消时调用
     */
    public void cancelFileChooser() {
        // Answering with null tells the WebView the pick ended without a file, so the page can ask
        // again; only the callback that is set gets answered, then both are cleared.
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
        }
        fileChooserCallback = null;
        uploadCallback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_taxation_web);
        url = getIntent().getStringExtra(EXTRA_WEB_URL);
        // Order matters: initViews creates jsBridge, which initData uses, and initData builds
        // dialogBuilder, which the file chooser callbacks set up in initWebView show.
        initViews();
        initData();
        initWebView();

        // Created after the page starts loading; onStop checks for null before closing its dialog.
        shareHelper = new WebShare(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null == shareHelper) {
            return;
        }
        shareHelper.closeShareDialog();
    }

    private void initData() {
        progressTracker = new WebProgressAnimationUtil(progressBar);
        // Writes the login token as a cookie for the page URL before initWebView makes the first
        // load.
        jsBridge.setTokenToCookie(this, url);
        showPickerDialog();
    }

    private void initViews() {
        jsBridge = new JSCommonInterface(this);

        backButton = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        chatButton = findViewById(R.id.web_chat);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);

        backButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.web_back) {
            // Pages titled "发送留言" close the screen directly instead of stepping back through
            // history; elsewhere back navigates history until there is none left.
            if ("发送留言".equals(pageTitle)) {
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
        } else if (id == R.id.web_chat) {
            // The chat page opens in a separate WebActivity titled "客服", not in this WebView.
            String chatUrl = "https://dvt.zoosnet" +
                    ".net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng" +
                    "=cn&e=android";
            startActivity(WebActivity.createIntent(this, chatUrl,
                    "客服"));
        }
    }

    private void openGallery() {
        // CATEGORY_OPENABLE limits the choice to items that can be opened as streams; the pick
        // comes back under REQUEST_GALLERY as the result intent's data.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");// 设置只有图片可选，*为全选
        Intent intent = Intent.createChooser(i, "Image Chooser");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void openCamera() {
        // The camera writes to the EXTRA_OUTPUT Uri, so its result carries no data;
        // onActivityResult passes a null intent and the result methods then use cameraUri. The
        // authority has to match a FileProvider declared for this package.
        cameraFilePath = PhotoUtils.createPhotoFile(TaxationWebActivity.this);
        cameraUri = FileProvider.getUriForFile(TaxationWebActivity.this,
                getPackageName() + ".image.provider",
                new File(cameraFilePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        Intent intent2 = Intent.createChooser(intent, "Image Chooser");
        startActivityForResult(intent2, REQUEST_CAMERA);
    }

    /**
     * Asks the media scanner to index whatever cameraUri currently holds so the photo shows up in
     * other apps.
     */
    private void notifyMediaScanner() {
        Intent intent =
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(cameraUri);
        sendBroadcast(intent);
    }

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
        // Page scripts reach the bridge as the global object "lanmevio"; only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(jsBridge, "lanmevio");
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // Pages not on the main host start at 50 percent scale, on top of the wide viewport and
        // overview mode set above.
        if (!TextUtils.isEmpty(url) && !url.contains(WebUrlConfig.MAIN_HOST)) {
            webView.setInitialScale(50);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                pageTitle = title;
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                Log.e("ZhaoK", "运行方法 onShowFileChooser");

                // Returning true takes ownership of the callback, so it must be answered once; the
                // picker dialog, permission denial and activity result paths all do that.
                fileChooserCallback = filePathCallback;
                dialogBuilder.show();
                return true;
            }

            // These openFileChooser overloads carry no @Override and are matched by name; each
            // variant forwards here, ignoring the accept type and capture hint.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("ZhaoK", "运行方法 openFileChooser-1");
                uploadCallback = uploadMsg;
                dialogBuilder.show();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                Log.e("ZhaoK", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                Log.e("ZhaoK",
                        "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (TaxationWebActivity.this.progressBar == null) return;

                // The tracker animates from the bar's current value. At 100, with no dismissal
                // running, the bar jumps to full and fades; the flag sends later reports to
                // startProgressAnimation instead. Reports of 30, 80, 100 animate to 30, then 80,
                // then start one dismissal.
                progressTracker.setCurrentProgress(progressBar.getProgress());

                if (newProgress >= 100 && !progressTracker.isAnimStart()) {
                    progressTracker.setAnimStart(true);
                    progressBar.setProgress(newProgress);
                    progressTracker.startDismissAnimation(progressBar.getProgress());
                } else {
                    progressTracker.startProgressAnimation(newProgress);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Restores visibility and full alpha so the bar shows for each new load, whatever
                // state an earlier dismissal left it in.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1f);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // User data is put into the page's local storage only when the finished page is on
                // the same host as the starting URL.
                if (WebUtils.sameHost(TaxationWebActivity.this.url, url))
                    jsBridge.setUserToLocalStorage(TaxationWebActivity.this, webView);
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {

                // Unless the starting page is itself the chat site, any subresource whose host
                // contains that marker gets an empty response with no MIME type, encoding or data,
                // so it never loads.
                if (!TaxationWebActivity.this.url.contains("zoosnet")) {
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
                    // Non-http(s) schemes and URLs on other hosts go to an external app through
                    // ACTION_VIEW; same-host http(s) links load here. Every path returns true,
                    // including when no app can handle the URL, so the WebView never loads a URL
                    // on its own. For example, "tel:123" leaves the app, while a same-host https
                    // link stays.
                    if ((!url.startsWith("https://") && !url.startsWith("http://")) || !WebUtils.sameHost(TaxationWebActivity.this.url, url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    return true;
                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                // onLoadResource fires for every resource; comparing the page URL with lastUrl
                // shows the chat button and calls super only once per page change.
                if (TextUtils.isEmpty(view.getUrl())) {
                    return;
                }

                if (view.getUrl().equals(lastUrl)) {
                    return;
                }

                lastUrl = view.getUrl();
                chatButton.setVisibility(View.VISIBLE);
                super.onLoadResource(view, url);
            }
        });

        // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all of
        // it.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Appends " hhfp/<app version>" to the default user agent so pages can tell they are
        // running inside the app.
        String userAgent = webView.getSettings().getUserAgentString() + " hhfp" + "/" + NetworkUtils.getAppVersion(this);
        webView.getSettings().setUserAgentString(userAgent);

        webView.loadUrl(url);

        WebUtils webUtils = new WebUtils();
        webUtils.save(this, webView);
    }

    // 构建拍照/相册选择对话框, 选择后先申请相机和存储权限
    private void showPickerDialog() {
        final String[] items = new String[]{"拍照", "相册"};
        // Built before any file request; its item clicks and its cancel path are the only ways the
        // pending callback gets answered before an activity result.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("请选择");
        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // Camera and both storage permissions are requested together for either choice;
                // the subscriber gets true only when all are granted, otherwise it shows a warning
                // and answers the pending callback with null.
                String[] permissions = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,};
                new RxPermissions(TaxationWebActivity.this)
                        .request(permissions).subscribe(hasAllPermissions -> {
                    if (hasAllPermissions) {
                        Log.d("", "" + items[which]);
                        if (items[which] == "拍照") {
                            openCamera();
                        } else if (items[which] == "相册") {
                            openGallery();
                        }
                    } else {
                        ToastUtils.show(TaxationWebActivity.this,
                                R.drawable.common_toast_warning, "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
                        cancelFileChooser();
                    }
                });
            }
        });
        // Dismissing the dialog without choosing still answers the page, so it is not left waiting
        // on a callback.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // A non-OK camera or gallery result cancels the pending callback; a non-OK login result is
        // simply ignored.
        if (Activity.RESULT_OK != resultCode) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
                cancelFileChooser();
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA:
                // 相机照片保存在EXTRA_OUTPUT指定的文件中, 处理后重新生成Uri
                String resultPath = PhotoUtils.rotateAndSave(cameraFilePath, this);
                if (resultPath != null) cameraUri = FileProvider.getUriForFile(TaxationWebActivity.this,
                        getPackageName() + ".image.provider",
                        new File(resultPath));
                // The single-Uri callback is checked first; the null intent makes the result
                // methods fall back to cameraUri.
                if (uploadCallback != null) {
                    onUploadResult(resultCode, null);
                } else if (fileChooserCallback != null) {
                    onFileChooserResult(resultCode, null);
                } else {
                    // No file request is pending, so there is no callback to pass the photo to.
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_GALLERY:
                if (uploadCallback != null) {
                    onUploadResult(resultCode, intent);
                } else if (fileChooserCallback != null) {
                    onFileChooserResult(resultCode, intent);
                } else {
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_LOGIN:
                // After login the token cookie and local storage are refreshed before appFun is
                // called on the page.
                jsBridge.setTokenToCookie(this, url);
                jsBridge.setUserToLocalStorage(this, webView);
                jsBridge.appFun(webView);
                break;
        }
    }

    private void onFileChooserResult(int resultCode, Intent intent) {
        Log.e("ZhaoK", "返回调用方法--chooseAbove");
        // onActivityResult filters out non-OK results before calling, so from there resultCode is
        // always RESULT_OK.
        if (Activity.RESULT_OK != resultCode) {
            fileChooserCallback.onReceiveValue(null);
        } else {
            notifyMediaScanner();
            // A gallery result supplies its Uri as data and answers null if there is none; the
            // camera's null intent selects cameraUri instead.
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    Log.e("ZhaoK", "系统返回URI：" + result.toString());
                    Log.e("ZhaoK", "系统返回URI：" + results);
                    fileChooserCallback.onReceiveValue(results);
                } else {
                    fileChooserCallback.onReceiveValue(null);
                }
            } else {
                fileChooserCallback.onReceiveValue(new Uri[]{cameraUri});
            }
        }
        // Cleared so that a later file request starts with no stale callback.
        fileChooserCallback = null;
    }

    private void onUploadResult(int resultCode, Intent intent) {
        Log.e("ZhaoK", "返回调用方法--chooseBelow");
        // Same flow as onFileChooserResult, but the page receives a single Uri instead of an
        // array.
        if (Activity.RESULT_OK != resultCode) {
            uploadCallback.onReceiveValue(null);
        } else {
            notifyMediaScanner();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Log.e("ZhaoK", "系统返回URI：" + result.toString());
                    uploadCallback.onReceiveValue(result);
                } else {
                    uploadCallback.onReceiveValue(null);
                }
            } else {
                Log.e("ZhaoK", "自定义结果：" + cameraUri.toString());
                uploadCallback.onReceiveValue(cameraUri);
            }
        }
        uploadCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the header back button: a "发送留言" page closes the screen, otherwise history
        // is walked back first.
        if ("发送留言".equals(pageTitle)) {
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
    public void jumpAgentsList() {
        Toast.makeText(this, "jumpAgentsList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpCommunityList() {
        Toast.makeText(this, "jumpCommunityList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpALetter() {

    }

    @Override
    public void jumpHouseList() {
        // Opens the routed house list with fixed type, area and condition filter lists.
        ArrayList<String> type = new ArrayList<>();
        type.add("5");
        type.add("1");
        ArrayList<String> area = new ArrayList<>();
        area.add("0-50");
        area.add("50-70");
        area.add("70-90");
        ArrayList<String> condition = new ArrayList<>();
        condition.add("1");
        condition.add("2");
        ARouter.getInstance().build("/fast/Child/HouseList")
                .withStringArrayList("type", type)
                .withStringArrayList("area", area)
                .withStringArrayList("condition", condition).navigation();
    }

    @Override
    public void jumpHouseDetails(long houseId) {
        // The house id from the page is passed to the routed detail screen under "id".
        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseId).navigation();
    }

    @Override
    public void consultHouseDetail(long houseId) {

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
    public void jumpNewHouseDetails(long houseId, String idCode) {

    }

    @Override
    public void jumpCommunityDetails(long communityId, long houseId) {
        ARouter.getInstance().build("/fast/CommunityDetailsList").withLong("id", communityId).withLong("house_id", houseId).navigation();
    }

    @Override
    public void jumpLogin() {
        // Started for result with REQUEST_LOGIN, so a successful login comes back through
        // onActivityResult and refreshes the page's user data.
        ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(this,
                REQUEST_LOGIN);
    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
        // Delegates to WebShare; any share dialog it opens is closed in onStop.
        shareHelper.share2(title, shareImg, shareUrl, description);
    }
}
