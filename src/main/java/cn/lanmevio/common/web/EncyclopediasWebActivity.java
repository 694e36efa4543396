/*
 * Hosts one web page in a WebView with an app header that changes with the page, and bridges the
 * page to native screens, login and photo upload. onCreate reads the start URL from the intent,
 * then runs initViews, initWebHelper and initWebView in that order, because each step uses fields
 * the step before it set. The page's JavaScript reaches the JSListener callbacks here through the
 * "lanmevio" bridge object. A page's file-chooser request stores its callback and shows a
 * camera/gallery dialog; the picked image comes back through onActivityResult, which completes
 * whichever callback is stored. The login result also returns through onActivityResult, which
 * re-syncs the session and reloads the page.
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
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import unnamed.CacheUtils;
import unnamed.NetworkUtils;
import cn.lanmevio.common.utils.WebUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.PhotoUtils;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import cn.lanmevio.common.utils.JSCommonInterface;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import cn.lanmevio.hhfp.R;
import unnamed.WebUrlConfig;

/**
 * Built with this activity as its listener, webHelper forwards calls from page JavaScript into the
 * jump, share and login methods below.
 */
public class EncyclopediasWebActivity extends FragmentActivity implements JSCommonInterface.JSListener, View.OnClickListener {
    /**
     * Each request code is distinct, so onActivityResult can route login, camera and gallery
     * results apart.
     */
    public static final int REQUEST_CODE_LOGIN = 4096;
    public static final String WEB_URL_KEY = "web_url_key";
    /**
     * Camera and gallery results are the only ones that complete or cancel a pending file chooser.
     */
    public static final int REQUEST_CODE_CAMERA = 1234;
    public static final int REQUEST_CODE_GALLERY = 5678;

    //文件选择
    public Uri photoUri;// 拍摄后生成的URI
    /**
     * Set by startCameraCapture before the camera opens and read again when the camera result
     * arrives, so it must outlive the trip to the camera app.
     */
    public String photoPath;// 拍摄后生成图片的存储路径
    /**
     * Callback from onShowFileChooser that takes an array of URIs; it is cleared after each
     * answer, so at most one answer is delivered per request.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-URI callback stored by the openFileChooser overloads; onActivityResult answers it
     * before filePathCallback when both are set.
     */
    public ValueCallback<Uri> uploadCallback;
    //对话框处理
    public AlertDialog.Builder dialogBuilder;

    public WebView webView = null;
    public String webUrl;
    public WebShare webShare;
    public JSCommonInterface webHelper;

    public ProgressBar progressBar;
    public WebProgressAnimationUtil progressHelper;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public LinearLayoutCompat serviceLayout;
    public LinearLayoutCompat askLayout;
    public LinearLayoutCompat listLayout;

    //当前H5页面标题
    public String pageTitle;

    /**
     * Runs after initViews, because it needs progressBar and webHelper. It builds the chooser
     * dialog before initWebView installs the callbacks that show it.
     */
    private void initWebHelper() {
        progressHelper = new WebProgressAnimationUtil(progressBar);
        webHelper.setTokenToCookie(this, webUrl);
        //文件选择
        showImageChooserDialog();
    }


    /**
     * webHelper is created here first, so initWebHelper and initWebView can use it. All four
     * header controls share the onClick below.
     */
    private void initViews() {
        webHelper = new JSCommonInterface(this);
        backButton = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        serviceLayout = findViewById(R.id.ll_web_service);
        askLayout = findViewById(R.id.ll_web_ask);
        listLayout = findViewById(R.id.ll_web_list);

        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);

        backButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        askLayout.setOnClickListener(this);
        listLayout.setOnClickListener(this);
    }


    /**
     * The URL travels under WEB_URL_KEY, which onCreate reads back into webUrl.
     */
    public static Intent createIntent(Context context, String webUrl) {
        Intent intent = new Intent(context, EncyclopediasWebActivity.class);
        intent.putExtra(WEB_URL_KEY, webUrl);
        return intent;
    }


    /**
     * Last page URL seen by onLoadResource, used so the header is rebuilt only when the page URL
     * changes.
     */
    public String currentUrl;

    private void initWebView() {
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setDomStorageEnabled(true);//支持本地缓存
        webView.getSettings().setJavaScriptEnabled(true);//执行JS脚本
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);//显示缩放图标
        webView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小

        // Exposes webHelper to page scripts as the global object "lanmevio", so page calls land in
        // the JSListener methods of this activity.
        webView.addJavascriptInterface(webHelper, "lanmevio");//设置需要与JS交互的接口

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Pages whose URL does not contain WebUrlConfig.ADAPTED_URL start at 50 percent scale;
        // adapted pages and an empty URL keep the default.
        if (!TextUtils.isEmpty(webUrl) && !webUrl.contains(WebUrlConfig.ADAPTED_URL)) {
            webView.setInitialScale(50);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Kept for back handling: a page titled "发送留言" closes the activity instead of
                // stepping back in history.
                pageTitle = title;
            }

            //文件选择
            // 选择文件后的回调
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Log.e("DevLog", "运行方法 onShowFileChooser");

                // Returning true commits this activity to call the callback later, either with the
                // picked image in handleFilePathResult or with null in cancelFileChooser.
                EncyclopediasWebActivity.this.filePathCallback = filePathCallback;
                dialogBuilder.show();
                return true;
            }

            // 选择文件后的回调
            public final void openFileChooser(ValueCallback<Uri> filePathCallback) {
                Log.e("DevLog", "运行方法 openFileChooser-1");
                uploadCallback = filePathCallback;
                dialogBuilder.show();
            }

            // 选择文件后的回调
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                Log.e("DevLog", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(filePathCallback);
            }

            // 选择文件后的回调
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                Log.e("DevLog", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(filePathCallback);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                // The helper first takes the bar's current value, so each animation starts from
                // where the bar already is.
                progressHelper.setCurrentProgress(progressBar.getProgress());
                // At 100 or more, the dismiss animation starts only once; isAnimStart blocks a
                // second start when the 100 report repeats. Below 100, for example 40, the bar
                // just animates toward 40.
                if (newProgress >= 100 && !progressHelper.isAnimStart()) {
                    progressHelper.setAnimStart(true);
                    progressBar.setProgress(newProgress);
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
                // Alpha is reset to 1 so the bar is fully visible for each new page, even after a
                // dismiss animation on the previous one.
                progressBar.setVisibility(View.VISIBLE);//显示进度条
                progressBar.setAlpha(1f);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                // Fires for every resource, so the check uses the page URL, not the resource URL.
                // A page with 30 images still updates the header once, because later calls match
                // currentUrl and return.
                String urlString = view.getUrl();
                if (TextUtils.isEmpty(urlString)) {
                    return;
                }

                if (urlString.equals(currentUrl)) {
                    return;
                }
                currentUrl = view.getUrl();
                // Order matters: the first matching branch sets the title and which of the ask,
                // service and list buttons show. searchWiki and allwikis match only at the very
                // end of the URL, so a query string after them falls through to the default
                // branch.
                if (currentUrl.contains("encyclopedias/index")) {
                    titleView.setText("拍卖问答");
                    askLayout.setVisibility(View.VISIBLE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else if (currentUrl.contains("encyclopedias/allQAList")) {
                    titleView.setText("拍卖问答");
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                } else if (currentUrl.endsWith("/encyclopedias/searchWiki")) {
                    titleView.setText("全部百科");
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else if (currentUrl.endsWith("/encyclopedias/allwikis")) {
                    titleView.setText("全部百科");
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else if (currentUrl.contains("/encyclopedias/wikidetail")) {
                    titleView.setText("百科详情");
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else if (currentUrl.contains("/encyclopedias/wikiDetail")) {
                    titleView.setText("百科详情");
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else if (currentUrl.contains("encyclopedias/submitQA")) {
                    titleView.setText("问答");
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.GONE);
                } else if (currentUrl.contains("Chatpre.aspx")) {
                    titleView.setText("示例公司客服助手");
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.GONE);
                } else {
                    titleView.setText(view.getTitle());
                    askLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                }

                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The user data is written into localStorage only when the finished page has the
                // same host as the start URL, so pages on other hosts do not receive it.
                if (WebUtils.sameHost(webUrl, url))
                    webHelper.setUserToLocalStorage(EncyclopediasWebActivity.this, webView);//加载完成后的回调
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Unless the activity itself was opened on a URL containing "zoosnet", any request
                // to a host containing that text gets an empty response with no MIME type,
                // encoding or body, so it is not loaded. A null host skips the check and loads
                // normally.
                if (!webUrl.contains("zoosnet")) {
                    // 直接从request.getUrl()中获取请求域名
                    String domain = request.getUrl().getHost();
                    if (!TextUtils.isEmpty(domain) && domain.contains("zoosnet")) {
                        return new WebResourceResponse(null, null, null);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            //重写拦截处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never navigates on its own. Same-host
                // http(s) links load in place, and everything else, such as tel: or another site,
                // goes to an external app. Any exception from parsing or starting that app is
                // caught and the tap does nothing.
                try {
                    //只在本站内加载，其他站点交给系统浏览器打开（不带JS接口和登录信息）
                    if ((url.startsWith("https://") || url.startsWith("http://")) && WebUtils.sameHost(webUrl, url)) {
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

        // Compatibility mode lets an HTTPS page load some plain-HTTP content, under the WebView's
        // own policy.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);




// 在原有User Agent后拼接追加字符串
        String originalUserAgentString = webView.getSettings().getUserAgentString();
        // Adds " hhfp/" and the app version name to the default user agent, so pages can tell they
        // run inside this app and which version.
        String newUserAgentString = originalUserAgentString + " hhfp/" + NetworkUtils.getVersionName(this);
        webView.getSettings().setUserAgentString(newUserAgentString);
        // Loading starts only after both clients are installed, so the first page already gets the
        // title, progress and routing handling.
        webView.loadUrl(webUrl);

        WebUtils webUtils = new WebUtils();
        webUtils.save(this, webView);
    }



    @Override
    public void jumpQualityHouse() {
        // Reads the home-entrance JSON saved in CacheUtils; an empty cache does nothing.
        String json = CacheUtils.getString(this, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        HomeEntranceBean homeEntranceBean = gson.fromJson(json, HomeEntranceBean.class);
        // Navigates only when the bean parsed, its is_marketing_template flag equals 1 and its
        // marketing_url is non-empty. The share object is turned back into JSON to travel in the
        // intent.
        if (homeEntranceBean != null && homeEntranceBean.is_marketing_template == 1) {
            if (!TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                String shareData = gson.toJson(homeEntranceBean.share);
                startActivity(WebActivity.createShareIntent(this, homeEntranceBean.marketing_url, shareData, true));
            }
        }
    }

    @Override
    public void jumpCommunityList() {
        // Only shows a toast with the method name; no screen is opened.
        Toast.makeText(this, "jumpCommunityList", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void jumpAgentsList() {
        Toast.makeText(this, "jumpAgentsList", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
        // webShare is created at the end of onCreate, after the page starts loading.
        webShare.share2(title, shareImg, shareUrl, description);
    }

    @Override
    public void jumpHouseList() {
        // The list screen receives an empty "type" list, so no type filter is passed.
        ArrayList<String> types = new ArrayList<>();

        ARouter.getInstance()
                .build("/fast/Child/HouseList")
                .withStringArrayList("type", types)
                .navigation();

    }

    @Override
    public void jumpHouseDetails(long houseId) {
        ARouter.getInstance().build("/fast/HouseDetailsList")
                .withLong("id", houseId).navigation();
    }

    @Override
    public void jumpCommunityDetails(long communityId, long houseId) {
        ARouter.getInstance().build("/fast/CommunityDetailsList")
                .withLong("id", communityId)
                .withLong("house_id", houseId)
                .navigation();
    }

    @Override
    public void jumpLogin() {
        // Using navigation with REQUEST_CODE_LOGIN sends the login result back to
        // onActivityResult, which refreshes the session.
        ARouter.getInstance().build("/my/Login")
                .withTransition(R.anim.login_enter, R.anim.login_exit)
                .navigation(this, REQUEST_CODE_LOGIN);
    }

    /**
     * These bridge callbacks have empty bodies, so the matching page calls have no effect in this
     * activity.
     */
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
    public void consultHouseDetail(long id) {
    }

    @Override
    public void jumpNewHouseDetails(long id, String idCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result ends here. For camera or gallery, the pending chooser is answered with
        // null, so the page is not left waiting.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_GALLERY) {
                cancelFileChooser();
            }
            return;
        }


        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                //相机返回
                String path = PhotoUtils.rotateAndSave(photoPath, this);
                if (path != null) photoUri = FileProvider.getUriForFile(
                        this,
                        getPackageName() + ".image.provider",
                        new File(path)
                );
                //相机结果使用拍摄时指定的输出文件
                data = null;
                break;
            }
            // A gallery pick keeps data, whose getData() URI the handlers pass to the page.
            case REQUEST_CODE_GALLERY: {
                //相册返回
                break;
            }
            case REQUEST_CODE_LOGIN: {
                //登录回传
                webHelper.setTokenToCookie(this, webUrl);
                webHelper.setUserToLocalStorage(this, webView);//加载完成后的回调
                webHelper.appFun(webView);
                webView.reload();

                return;
            }
            default: {
                return;
            }
        }

        //处理相册/相机拿到的图片
        if (uploadCallback != null) {
            handleUploadResult(resultCode, data);
        } else if (filePathCallback != null) {
            handleFilePathResult(resultCode, data);
        } else {
            Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // A page titled "发送留言" closes the activity at once, even with history to go back to.
        if ("发送留言".equals(pageTitle)) {
            webView.destroy();
            finish();
            return;
        }

        // Otherwise back steps through the WebView history, and the WebView is destroyed and the
        // activity finished only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The header back button repeats onBackPressed exactly.
        if (id == R.id.web_back) {
            if ("发送留言".equals(pageTitle)) {
                webView.destroy();
                finish();
                return;
            }

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.destroy();
                finish();
            }
        } else if (id == R.id.ll_web_service) {//客服
            // The customer-service chat opens in a separate WebActivity, not in this WebView.
            Intent intent = WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服");
            startActivity(intent);

        } else if (id == R.id.ll_web_ask) {//提交
            // appFunLeft and appFunRight call into the current page, so the submit and list
            // buttons act on whatever page is showing.
            if (webHelper == null) {
                return;
            }
            webHelper.appFunLeft(webView);
        } else if (id == R.id.ll_web_list) {//列表
            if (webHelper == null) {
                return;
            }
            webHelper.appFunRight(webView);

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_encyclopedias_web);
        // webUrl must be read before the init calls, which use it for the cookie, the initial
        // scale and the first load.
        webUrl = getIntent().getStringExtra(WEB_URL_KEY);
        initViews();
        initWebHelper();
        initWebView();
        webShare = new WebShare(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards the case where onCreate did not reach the line that creates webShare.
        if (webShare == null) {
            return;
        }
        webShare.closeShareDialog();
    }

    //选择框被取消，返回空结果
    public void cancelFileChooser() {
        // Only one callback gets the null answer, filePathCallback first. Both are then cleared,
        // so a later result cannot answer a request that was already closed.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
        }
        filePathCallback = null;
        uploadCallback = null;
    }

    //打开相册
    public final void startGalleryPick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The chooser wraps an openable image request; its result returns under
        // REQUEST_CODE_GALLERY.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_GALLERY);
    }

    //打开相机
    public final void startCameraCapture() {
        // The empty file and its content URI are made before launch and kept in fields, because
        // onActivityResult needs them after the camera returns.
        photoPath = PhotoUtils.createPhotoFile(this);
        // The authority is the package name plus ".image.provider" and must match the FileProvider
        // the app declares, or getUriForFile throws.
        photoUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".image.provider",
                new File(photoPath)
        );
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_CAMERA);
    }

    //本地相册刷新
    public final void scanImageFile() {
        // Asks the media scanner to index photoUri, so a new camera photo shows up in the gallery.
        Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentScan.setData(photoUri);
        sendBroadcast(intentScan);
    }

    /**
     * 获取图片的最终结果
     */
    public final void handleUploadResult(int resultCode, Intent data) {
        Log.e("DevLog", "返回调用方法--chooseBelow");
        // With data present the picked URI is used, or null when it has none. With data absent, as
        // after the camera, the captured photoUri is used.
        if (Activity.RESULT_OK == resultCode) {
            //扫描相册
            scanImageFile();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Log.e("DevLog", "系统返回URI：" + result.toString());
                    uploadCallback.onReceiveValue(result);
                } else {
                    uploadCallback.onReceiveValue(null);
                }
            } else {
                Log.e("DevLog", "自定义结果：" + photoUri.toString());
                uploadCallback.onReceiveValue(photoUri);
            }
        } else {
            uploadCallback.onReceiveValue(null);
        }
        // Cleared after answering, so the single-URI request gets exactly one value.
        uploadCallback = null;
    }

    public final void handleFilePathResult(int resultCode, Intent data) {
        Log.e("DevLog", "返回调用方法--chooseAbove");

        if (Activity.RESULT_OK == resultCode) {
            //扫描相册
            scanImageFile();

            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // 这里是针对从文件中选图片
                    Uri[] datas = new Uri[]{uri};
                    Log.e("DevLog", "系统返回URI：" + uri.toString());
                    Log.e("DevLog", "系统返回URI：" + datas);
                    filePathCallback.onReceiveValue(datas);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                // No intent data means a camera capture, so the one-element array holds the file
                // written by the camera.
                Uri[] datas = new Uri[]{photoUri};
                filePathCallback.onReceiveValue(datas);
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        // Cleared so the next onShowFileChooser starts from a clean state and cancelFileChooser
        // cannot answer this request a second time.
        filePathCallback = null;
    }

    //选择要上传的图片位置
    public final void showImageChooserDialog() {
        final String[] items = {"拍照", "相册"};
        // The builder is kept in a field and reused: each chooser request calls
        // dialogBuilder.show() on it, producing a fresh dialog each time.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("请选择");
        dialogBuilder.setItems(
                items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        String[] grantedPermissions = new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };

                        // Camera and both storage permissions are requested on every tap. With
                        // several permissions, RxPermissions emits true only when all are granted,
                        // so one refusal takes the toast-and-cancel branch.
                        new RxPermissions(EncyclopediasWebActivity.this)
                                .request(grantedPermissions)
                                .subscribe(isGranted -> {
                                    if (isGranted) {
                                        Log.d("", items[i] + "");
                                        // 拍照
                                        if (items[i] == "拍照") {
                                            startCameraCapture();
                                        } else if (items[i] == "相册") {
                                            // 相册选取
                                            startGalleryPick();
                                        }
                                    } else {
                                        ToastUtils.show(
                                                EncyclopediasWebActivity.this,
                                                R.drawable.common_toast_warning,
                                                "请在设置中打开相册和相机访问权限",
                                                Toast.LENGTH_SHORT
                                        );
                                        // On refusal the pending chooser is answered with null, so
                                        // the page's file input is released.
                                        cancelFileChooser();
                                    }
                                });
                    }
                }
        );
        // Dismissing the dialog without choosing, by back or an outside tap, also answers the
        // chooser with null.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
    }
}
