/*
 * Shows a web page from the URL passed in the launch intent and links it to native features
 * through a JavaScript bridge. onCreate builds the views and the bridge, writes the token cookie,
 * builds the photo-source dialog, then configures the WebView and loads the page. When the page
 * asks for a file, the WebChromeClient stores its callback and shows the dialog. The dialog checks
 * permissions and opens the camera or gallery, and onActivityResult passes the picked URI back to
 * whichever callback is waiting. Bridge calls arrive through the JSListener methods, and a login
 * started there returns through REQUEST_LOGIN to refresh the page's user data.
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
import com.google.gson.Gson;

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
import unnamed.PreferenceUtils;

/**
 * Implements the bridge's listener so page scripts can trigger native navigation, login and
 * sharing, and handles clicks on the back and share buttons.
 */
public class EvaluationWebActivity extends FragmentActivity implements JSCommonInterface.JSListener ,View.OnClickListener {
    /**
     * Request codes let onActivityResult tell camera, gallery and login results apart; all three
     * must stay distinct.
     */
    public static final int REQUEST_CAMERA = 1234;
    public static final int REQUEST_GALLERY = 5678;
    public static final int REQUEST_LOGIN = 4096;
    /**
     * Key under which createIntent stores the URL and onCreate reads it back.
     */
    public static final String EXTRA_URL_KEY = "web_url_key";

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatTextView shareButton;
    public ProgressBar progressBar;
    public WebView webView = null;

    public WebProgressAnimationUtil progressHelper;
    public JSCommonInterface jsBridge;
    public String initialUrl;
    public WebShare webShare;
    public String pageTitle;

    /**
     * Built once in showChooserDialog and shown again for every file request from the page.
     */
    public AlertDialog.Builder chooserDialogBuilder;
    /**
     * Path of the file the camera app writes into, read again after capture to rotate the photo.
     */
    public String cameraFilePath;
    /**
     * Callback from the single-URI openFileChooser overloads; onActivityResult checks it before
     * filePathCallback, and each handler clears its own field after answering.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Content URI handed to the camera; after capture it may be replaced by the URI of the rotated
     * copy.
     */
    public Uri cameraImageUri;
    /**
     * Last page URL seen in onLoadResource, kept so the title and share button update only when
     * the page URL changes.
     */
    public String currentUrl;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, EvaluationWebActivity.class);
        intent.putExtra(EXTRA_URL_KEY, url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_evaluation_web);

        initialUrl = getIntent().getStringExtra(EXTRA_URL_KEY);
        // Order matters: initViews creates jsBridge and finds progressBar, which initData and
        // setupWebView both use.
        initViews();
        initData();
        setupWebView();

        // Created after loading starts, so onStop checks it for null before closing the share
        // dialog.
        webShare = new WebShare(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webShare == null) return;
        webShare.closeShareDialog();
    }

    private void initData() {
        progressHelper = new WebProgressAnimationUtil(this.progressBar);
        // Puts the token into a cookie for the start URL before setupWebView loads it, so the
        // first request already carries it.
        jsBridge.setTokenToCookie(this, this.initialUrl); // 注册JSbridge需要的必须数据
        showChooserDialog();
    }

    private void initViews() {
        // The bridge must exist before setupWebView registers it with the WebView.
        jsBridge = new JSCommonInterface(this);

        backButton = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        shareButton = findViewById(R.id.web_share);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void openGallery() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // The result comes back through onActivityResult under REQUEST_GALLERY.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_GALLERY);
    }

    private void openCamera() {
        // getUriForFile needs a FileProvider declared with this exact authority; without one it
        // throws IllegalArgumentException.
        cameraFilePath = PhotoUtils.createPhotoFile(this);
        cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(cameraFilePath));

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 取消拍照或选图时也要回调网页，否则文件选择会一直挂起
        if (resultCode != RESULT_OK && requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) return;

        switch (requestCode) {
            // This case has no break and runs on into REQUEST_GALLERY. Setting intent to null
            // makes the handlers fall back to cameraImageUri, because the photo was written to the
            // file given in EXTRA_OUTPUT.
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // A null return keeps the URI of the file as first captured.
                    String photoPath = PhotoUtils.rotateAndSave(cameraFilePath, this);
                    if (photoPath != null) cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(photoPath));
                    intent = null;
                }
            case REQUEST_GALLERY:
                // If both callbacks are null, nothing is waiting for a file, so only a toast is
                // shown.
                if (uploadMessage != null) {
                    handleUploadMessageResult(resultCode, intent);
                } else if (filePathCallback != null) {
                    handleFilePathResult(resultCode, intent);
                } else {
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_LOGIN:
                // After login, the token cookie and the user data in localStorage are written
                // again, then appFun is called so the open page sees the new session.
                jsBridge.setTokenToCookie(this, this.initialUrl); // 注册JSbridge需要的必须数据
                jsBridge.setUserToLocalStorage(this, this.webView);
                jsBridge.appFun(this.webView);
                break;
        }
    }

    /**
     * Asks the media scanner to index the photo so it appears in the gallery.
     */
    private void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(this.cameraImageUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Answers an older file request. A successful result with a data URI sends that URI; a
     * successful result with an intent but no URI sends null. A successful result with no intent,
     * as in the camera case, sends cameraImageUri, and any other result sends null. The callback
     * is then cleared so a later result cannot answer it twice.
     */
    private void handleUploadMessageResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            scanMediaFile();
            if (null != data) {
                Uri uri = data.getData();
                if (null != uri) {
                    Log.e("FileChooser", "系统返回URI：" + uri.toString());
                    uploadMessage.onReceiveValue(uri);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
            } else {
                Log.e("FileChooser", "自定义结果：" + cameraImageUri.toString());
                uploadMessage.onReceiveValue(cameraImageUri);
            }

        } else {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = null;
    }

    /**
     * Same decision as handleUploadMessageResult, but for the array callback from
     * onShowFileChooser, so a single URI is wrapped in a one-element array.
     */
    private void handleFilePathResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            scanMediaFile();
            if (null != data) {
                Uri uri = data.getData();
                if (null != uri) {
                    Uri[] uris = new Uri[]{uri};
                    Log.e("FileChooser", "系统返回URI：" + uri.toString());
                    Log.e("FileChooser", "系统返回URI：" + uris);
                    filePathCallback.onReceiveValue(uris);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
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
        // Page scripts reach the bridge as window.lanmevio.
        webView.addJavascriptInterface(jsBridge, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Pages whose URL does not contain the base URL open at 50 percent scale.
        if (!TextUtils.isEmpty(initialUrl) && !initialUrl.contains(WebUrlConfig.BASE_URL)) {
            webView.setInitialScale(50);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            // None of the three openFileChooser overloads carries @Override; the two longer ones
            // log their arguments and pass only the callback on to this one.
            public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("FileChooser", "运行方法 openFileChooser-1");
                uploadMessage = uploadMsg;
                chooserDialogBuilder.show();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("FileChooser", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("FileChooser", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                Log.e("FileChooser", "运行方法 onShowFileChooser");
                // Stores the callback in the activity field, not in the parameter of the same
                // name. Returning true tells the WebView the app will call it back later.
                EvaluationWebActivity.this.filePathCallback = filePathCallback;
                chooserDialogBuilder.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null)
                    return;

                // Animation starts from the bar's current value. For example, a jump from 30 to 70
                // animates from 30 toward 70, while the first report of 100 sets the bar to 100
                // and starts the dismiss animation instead.
                progressHelper.setCurrentProgress(progressBar.getProgress());

                if (newProgress >= 100 && !progressHelper.isAnimStart()) {
                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(newProgress);
                    progressHelper.startDismissAnimation(progressBar.getProgress());
                } else
                    progressHelper.startProgressAnimation(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // onBackPressed and onClick compare this title to choose between closing and going
                // back.
                pageTitle = title;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the bar at full opacity again for each page load.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1f);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // User data goes into localStorage only for pages on the same host as the start
                // URL.
                if (WebUtils.sameHost(initialUrl, url))
                    jsBridge.setUserToLocalStorage(EvaluationWebActivity.this, EvaluationWebActivity.this.webView);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // This runs for every resource a page loads, so comparing against currentUrl skips
                // the work until the page URL itself changes.
                String url1 = view.getUrl();
                if (TextUtils.isEmpty(url1)) {
                    return;
                }
                if (url1.equals(currentUrl)) {
                    return;
                }
                currentUrl = view.getUrl();
                // The endsWith test comes first. A URL such as ".../assessHouse/search" does not
                // end with "assessHouse", so it reaches the contains tests below and hides the
                // share button.
                if (currentUrl.endsWith("assessHouse")) {
                    shareButton.setVisibility(View.VISIBLE);
                    titleView.setText("估成交价");
                } else if (currentUrl.contains("/assessHouse/search")) {
                    titleView.setText("估成交价");
                    shareButton.setVisibility(View.GONE);
                } else if (currentUrl.contains("/assessHouse/detail")) {
                    titleView.setText("估价明细");
                    shareButton.setVisibility(View.GONE);
                } else if (currentUrl.contains("Chatpre.aspx")) {
                    titleView.setText("示例公司在线客服");
                    shareButton.setVisibility(View.GONE);
                } else {
                    shareButton.setVisibility(View.GONE);
                    titleView.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // 非 http/https 链接和其他站点的链接交给系统处理
                    if (!(url.startsWith("https://") || url.startsWith("http://")) || !WebUtils.sameHost(initialUrl, url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    view.loadUrl(url);
                } catch (Exception e) {

                }
                return true;
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(
                    WebView view,
                    WebResourceRequest request) {
                // Unless the start URL itself contains "zoosnet", any request to a host containing
                // it gets an empty response, so that content never loads.
                if (!initialUrl.contains("zoosnet")) {
                    String host = request.getUrl().getHost();
                    if (!TextUtils.isEmpty(host) && host.contains("zoosnet")) {
                        return new WebResourceResponse(null, null, null);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });

        // Lets an https page load some http content.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        String HTTP_HEADER = "hhfp/";
        // Adds a suffix to the default user agent, giving "<default agent> hhfp/<versionName>".
        String userAgent = webView.getSettings().getUserAgentString() + " " + HTTP_HEADER + NetworkUtils.getVersionName(this);

        webView.getSettings().setUserAgentString(userAgent);
        webView.loadUrl(initialUrl);
        WebUtils webUtils = new WebUtils();
        webUtils.save(this, webView);
    }

    private void showChooserDialog() {
        final String item1 = "拍照";
        final String item2 = "相册";
        final String[] items = {item1, item2};
        chooserDialogBuilder = new AlertDialog.Builder(this);
        chooserDialogBuilder.setTitle("请选择");
        chooserDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] mPermissionList = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // RxPermissions emits true only when all three permissions are granted; any
                // refusal shows a toast and answers the page with no file.
                new RxPermissions(EvaluationWebActivity.this).request(mPermissionList).subscribe(granted -> {
                    if (granted) {
                        Log.d("", "" + items[which]);
                        // Comparing with == works here because the array holds the same String
                        // objects as item1 and item2.
                        if (items[which] == item1) {
                            EvaluationWebActivity.this.openCamera();
                        } else if (items[which] == item2) {
                            EvaluationWebActivity.this.openGallery();
                        }
                    } else {
                        ToastUtils.show(EvaluationWebActivity.this, R.drawable.common_toast_warning, "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
                        EvaluationWebActivity.this.cancelFileChooser();
                    }
                });
            }
        });
        // Dismissing the dialog without a choice must still answer the page, or its file request
        // stays pending.
        chooserDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EvaluationWebActivity.this.cancelFileChooser();
            }
        });

    }

    /**
     * filePathCallback is answered first; uploadMessage is answered only when no array callback is
     * waiting.
     */
    public void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
    }

    @Override
    public void onBackPressed() {
        // On the page titled "发送留言", back closes the activity instead of stepping back through the
        // page history.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The back button follows the same rules as onBackPressed.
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
        } else if (id == R.id.web_share) {
            if (jsBridge == null) return;

            jsBridge.shareFun(webView);
        }
    }

    @Override
    public void jumpQualityHouse() {

        // Reads the home entrance JSON saved in preferences. It goes on only when that JSON
        // parses, is_marketing_template equals 1 and marketing_url is not empty. The share object
        // is then turned back into JSON for the next activity.
        String marketing_template = PreferenceUtils.getString(this, PreferenceUtils.KEY_HOME_ENTRANCE_SECOND);
        if (TextUtils.isEmpty(marketing_template)) return;
        Gson gson = new Gson();
        HomeEntranceBean homeEntranceBean = gson.fromJson(marketing_template, HomeEntranceBean.class);
        if (homeEntranceBean == null) return;
        if (homeEntranceBean.is_marketing_template != 1) return;
        if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) return;


        String shareEntity = gson.toJson(homeEntranceBean.share);
        // 点击后跳转到指定WebView
        startActivity(WebActivity.createShareIntent(this, homeEntranceBean.marketing_url, shareEntity, true));
    }

    @Override
    public void jumpHouseDetails(long houseId) {
        // Opens the house details route with the given id.
        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseId).navigation();
    }

    @Override
    public void jumpNewHouseDetails(long id, String idCode) {
    }

    @Override
    public void jumpALetter() {
    }

    @Override
    public void jumpCustomerService() {
    }

    @Override
    public void jumpHouseList() {
        // Passes an empty list of types to the house list route.
        ArrayList<String> types = new ArrayList<>();
        ARouter.getInstance().build("/fast/Child/HouseList").withStringArrayList("type", types).navigation();
    }

    @Override
    public void jumpLogin() {
        // Starting the route with REQUEST_LOGIN sends its result to onActivityResult, which
        // refreshes the token and user data.
        ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(this, REQUEST_LOGIN);
    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
        // Share data comes from the page through the bridge and is handed to webShare.
        webShare.share2(title, shareImg, shareUrl, description);
    }

    @Override
    public void updateTitleButton(int titleMode) {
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
    public void consultHouseDetail(long houseId) {
    }

    @Override
    public void jumpCommunityDetails(long communityId, long houseId) {
        // Sends both the community id and the house id to the community details route.
        ARouter.getInstance().build("/fast/CommunityDetailsList").withLong("id", communityId).withLong("house_id", houseId).navigation();
    }
}
