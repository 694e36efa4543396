/*
 * Hosts a WebView for a qualifications page whose URL and title arrive as Intent extras. onCreate
 * reads them, then sets up views, title-bar listeners and WebView settings in that order, because
 * each step reads fields the previous one set. Page JavaScript reaches the activity through
 * JSCommonInterface, and the JSListener callbacks route to ARouter screens, sharing, login or a
 * consult dialog. File uploads from the page pass through a pending callback field, a
 * camera/gallery picker, a permission request and onActivityResult. Back handling depends on
 * titleMode, which the page sets, and on the last page title and URL tracked by the WebView
 * clients.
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
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.common.web.webshare.WebShare;
import cn.lanmevio.common.widget.QualificationsWebTitleView;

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
import unnamed.RetrofitManager;
import unnamed.CacheUtils;
import io.reactivex.Flowable;
import unnamed.HouseHelpDialog;
import unnamed.NetworkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.PhotoUtils;
import cn.lanmevio.common.utils.HttpBaseParamsMap;
import unnamed.StatusBarUtil;
import org.reactivestreams.Subscriber;
import unnamed.ToastUtils;
import cn.lanmevio.common.utils.JSCommonInterface;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.WebUrlConfig;
import cn.lanmevio.common.utils.WebUtils;
import cn.lanmevio.hhfp.R;

/**
 * Implements JSListener so calls the page makes through JSCommonInterface land on the callback
 * methods below.
 */
public class QualificationsWebActivity extends FragmentActivity implements JSCommonInterface.JSListener {
    public static final String WEB_URL_KEY = "web_url_key";
    public static final String WEB_TITLE_KEY = "web_title_key";

    /**
     * Request codes for startActivityForResult; onActivityResult tells camera, gallery and login
     * results apart by these values.
     */
    public static final int REQUEST_CAMERA = 1234;
    public static final int REQUEST_FILE = 5678;
    public static final int REQUEST_LOGIN = 4096;

    public WebShare webShare;
    /**
     * Pending single-Uri callback from the openFileChooser hooks; onActivityResult checks it
     * before filePathCallback and clears it once answered.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending array callback from onShowFileChooser; it must receive a value, even null, or the
     * page cannot open another chooser.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Content URI of the camera output file; it is replaced by the rotated copy after capture and
     * returned when the camera result carries no data.
     */
    public Uri cameraUri;
    public String photoPath;
    /**
     * Built once in showPickerDialog and shown again by each file chooser hook.
     */
    public AlertDialog.Builder dialogBuilder;
    public JSCommonInterface presenter;
    public WebView webView = null;
    public String url, titleText,pageTitle;
    public QualificationsWebTitleView titleView;
    public ProgressBar progressBar;
    public WebProgressAnimationUtil progressHelper;
    /**
     * Title bar mode pushed by the page through updateTitleButton; onBackPressed treats 3 as a
     * page-handled back and 4 as a history back that resets the mode to 2.
     */
    public int titleMode;
    /**
     * Set by ConsultTask so the request callbacks can stop its countdown or dismiss it.
     */
    public HouseHelpDialog consultDialog;
    /**
     * Last main page URL seen by MyWebClient.onLoadResource; a value containing homebuyers makes
     * back and the right icon close the activity.
     */
    public String viewUrl;

    /**
     * Builds the launch Intent; onCreate reads both extras back with the same keys.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, QualificationsWebActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        intent.putExtra(WEB_TITLE_KEY, title);
        return intent;
    }

    private void initViews() {
        // Created first, since the listeners call it and initWebView registers it as the page's
        // JavaScript interface.
        presenter = new JSCommonInterface(this);
        titleView = findViewById(R.id.web_title_view);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        // Logs url, which onCreate sets before calling this method.
        Log.d("okhttp",url);
    }

    private void initListeners() {
        titleView.setOnTitleClickListener(new QualificationsWebTitleView.TitleClickListener() {
            @Override
            public void onLeftIconClick() {
                if (presenter == null) {
                    return;
                }
                presenter.appFunBack(webView);
            }

            @Override
            public void onRightIconClick() {
                // Same exit rules as the last branches of onBackPressed: close on the message page
                // or a homebuyers URL, otherwise load RETURN_URL inside the WebView.
                if ("发送留言".equals(pageTitle)) {
                    webView.destroy();
                    finish();
                }else if(viewUrl != null && viewUrl.contains("homebuyers")){
                    webView.destroy();

                    finish();
                }else{
                    webView.loadUrl(WebUrlConfig.RETURN_URL);
                }


            }

            @Override
            public void onTitleTypeClick() {
                // Mirrors the mode-4 branch of onBackPressed: reset to mode 2 and step back in
                // history when possible.
                titleMode = 2;
                titleView.setTitleType(2);
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        progressHelper = new WebProgressAnimationUtil(progressBar);

        // Writes the login token into the cookie store for url before initWebView loads it.
        presenter.setTokenToCookie(this, url);

        // Only builds the picker dialog; the chrome client's file chooser hooks show it.
        showPickerDialog();
    }

    private void showPickerDialog() {
        final String[] items = new String[]{"拍照", "相册"};

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("请选择");

        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            // Called after the permission request; granted is true only when all three permissions
            // were given, and names[which] is the tapped item.
            public final void onPermissionResult(String[] names, int which, Boolean granted) throws Exception {
                if (granted) {
                    Log.d("", "" + names[which]);
                    String name = names[which];
                    if (name == "拍照") {
                        startCamera();
                    } else if (name == "相册") {
                        startGallery();
                    }

                } else {
                    // On refusal the page's pending callback gets null and both fields are
                    // cleared, so no later result reaches a callback already answered.
                    cancelFileChooser();
                    filePathCallback = null;
                    uploadMessage = null;
                    ToastUtils.show(QualificationsWebActivity.this, R.drawable.common_toast_fail,
                            "请在设置中打开相册和相机访问权限",
                            Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Camera and storage permissions are requested together whichever item was tapped,
                // so either choice needs all three.
                String[] permissions = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // RxPermissions request emits one Boolean for the whole set; the lambda passes it
                // on with the captured items and index.
                new RxPermissions(QualificationsWebActivity.this)
                        .request(permissions)
                        .subscribe(granted -> onPermissionResult(items, which, granted));
            }

        });
        // Dismissing the dialog without a choice still answers the page with null.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 取消文件加载
                cancelFileChooser();
            }
        });

    }

    /**
     * 取消选择时向网页回传 null
     */
    public void cancelFileChooser() {
        // Only one callback is answered, preferring the array one; the fields stay set here, and
        // callers that must clear them do so afterwards.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }

    }

    /**
     * 选择图片
     */
    private void startGallery() {
        // GET_CONTENT with OPENABLE limits the picker to images that can be opened as streams; the
        // chosen Uri returns in the result's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_FILE);
    }


    /**
     * 调用系统拍照
     */
    private void startCamera() {
        // The path is kept so onActivityResult can rotate the captured file.
        photoPath = PhotoUtils.createPhotoFile(this);
        // The authority is the package name plus .image.provider, the same string used when
        // onActivityResult rebuilds cameraUri for the rotated file.
        cameraUri = FileProvider.getUriForFile(
                QualificationsWebActivity.this,
                getPackageName() + ".image.provider",
                new File(photoPath)
        );


        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the image to cameraUri instead of returning it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CAMERA);
    }

    private void initWebView() {

        // All settings must be applied before the loadUrl at the end of this method.
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //支持缩放，默认为true。
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //使用默认缓存策略
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);      //调整到适合webView大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //          自适应屏幕

        webSettings.setLoadWithOverviewMode(true);

        // Page scripts reach presenter as the global object lanmevio; the listener callbacks in
        // this class run when they call it.
        webView.addJavascriptInterface(presenter, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Example: a url containing UNSCALED_URL_PART keeps the default scale, while any other
        // non-empty url starts at 50.
        if (!TextUtils.isEmpty(url) && !url.contains(WebUrlConfig.UNSCALED_URL_PART)) {  // 其他页面初始缩放为50%
            webView.setInitialScale(50);
        }

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebClient());

        // 混合内容使用兼容模式
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends hhfp/ and the app version to the stock user agent so served pages can recognise
        // the app.
        String userAgent = webView.getSettings().getUserAgentString() + " " + "hhfp/" + NetworkUtils.getAppVersion(this);
        webView.getSettings().setUserAgentString(userAgent);
        // Loads the Intent url, whose token cookie initListeners has already set.
        webView.loadUrl(url);


        new WebUtils().save(this, webView);
    }


    /**
     * web 客户端
     */

    class MyWebClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            // view.getUrl is the main page URL rather than the resource being loaded, so viewUrl
            // follows navigation, not each script or image.
            String u=view.getUrl();
            if(TextUtils.isEmpty(u)){
                return;
            }
            // Returns early when the page has not changed, so the base method runs only on a
            // change.
            if(u.equals(viewUrl)){
                return;
            }
          viewUrl=view.getUrl();

            Log.d("aaaaaa","mViewUrl="+viewUrl);
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // User data goes to local storage only for pages on the start url host or the
            // RETURN_URL host.
            if (isTrustedPage(url)) {
                presenter.setUserToLocalStorage(QualificationsWebActivity.this, webView);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page load shows the bar at full opacity before onProgressChanged animates it.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setAlpha(1);
        }


        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 非 http(s) 链接和其他站点的链接交给系统打开
            try {
                // Example: a tel: link, or an https link on another host, opens through an
                // ACTION_VIEW intent; an https link on the start host loads in this WebView.
                if ((!url.startsWith("https://") && !url.startsWith("http://")) || !isTrustedPage(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Loads here and returns true, so the WebView does not also handle the same URL.
                view.loadUrl(url);
            } catch (Exception e) {
            }

            // Any exception from parsing or starting the intent is dropped, and true still tells
            // the WebView to skip the URL.
            return true;
        }
    }


    private boolean isTrustedPage(String pageUrl) {
        // Example: with url empty every page is untrusted; otherwise a page passes if
        // WebUtils.sameHost matches it against url or RETURN_URL.
        return !TextUtils.isEmpty(url) && (WebUtils.sameHost(url, pageUrl) || WebUtils.sameHost(WebUrlConfig.RETURN_URL, pageUrl));
    }

    /**
     * 文件选择之类的..
     */

    class MyWebChromeClient extends WebChromeClient {

        /**
         * Older file chooser hook with no Override; both overloads below funnel into this one.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {

            Log.e("FileChooser", "运行方法 openFileChooser-1");

            // Stored for onActivityResult, which answers it with one Uri or null.
            uploadMessage = valueCallback;
            dialogBuilder.show();

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            Log.e("FileChooser", "运行方法 openFileChooser-2 " + "(acceptType: " + acceptType + ")");

            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.e("FileChooser", "运行方法 openFileChooser-3 " + "(acceptType: " + acceptType + "; capture: " + capture + ")");

            openFileChooser(uploadMsg);
        }


        /**
         * 网页请求选择文件时弹出拍照/相册选择框
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            Log.e("FileChooser", "运行方法 onShowFileChooser");
            // 这里给重新赋值,在onActivityResult 可以用来重新触发这个成功的onReceiveValue接口 ...
            QualificationsWebActivity.this.filePathCallback = filePathCallback;

            // Returning true tells the WebView the app will call filePathCallback later, from
            // onActivityResult or cancelFileChooser.
            dialogBuilder.show();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (progressBar == null) {
                return;
            }

            // Syncs the helper with the bar's current value before animating from it.
            progressHelper.setCurrentProgress(progressBar.getProgress());
            // Example: progress 60 animates toward 60; the first 100 while no animation runs marks
            // the animation started, sets the bar to 100 and starts the dismiss animation; calls
            // while isAnimStart reports true go to startProgressAnimation.
            if (newProgress < 100 || progressHelper.isAnimStart()) {
                progressHelper.startProgressAnimation(newProgress);
            } else {
                progressHelper.setAnimStart(true);
                progressBar.setProgress(newProgress);
                final int animEnd = progressBar.getProgress();
                progressHelper.startDismissAnimation(animEnd);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title is kept for the back-handling checks, while the header always
            // shows the fixed qualifications title.
            pageTitle=title;
            Log.d("appWeb",title);
            titleView.setTitle("购房资质");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_FILE) {
                // 取消时也要回调，否则网页无法再次选择文件
                cancelFileChooser();
                // Clearing both makes the next chooser request start with no stale callback.
                filePathCallback = null;
                uploadMessage = null;
            }
            return;
        } else {

            switch (requestCode) {
                case REQUEST_CAMERA: {
                    String oldPath = photoPath;
                    // rotateAndSave returns a new path or null; on null cameraUri keeps pointing
                    // at the original file.
                    String newPath = PhotoUtils.rotateAndSave(oldPath, this);
                    if (newPath != null) cameraUri = FileProvider.getUriForFile(QualificationsWebActivity.this, getPackageName() + ".image.provider", new File(newPath));
                    // Clearing data makes the choose methods answer with cameraUri; with no break,
                    // control falls into the REQUEST_FILE case.
                    data = null;
                }
                case REQUEST_FILE: {
                    // 判断回调需要用 Uri 还是 Uri[]
                    if (uploadMessage != null) {
                        // Example: an openFileChooser hook set uploadMessage, so it gets one Uri;
                        // onShowFileChooser set filePathCallback, so it gets an array; with
                        // neither pending only a toast appears.
                        onChooseBelowResult(resultCode, data);
                    } else if (filePathCallback != null) {
                        onChooseAboveResult(resultCode, data);
                    } else {
                        Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case REQUEST_LOGIN: {
                    // After login the token cookie and local storage user are refreshed before
                    // appFun runs on the page; control then falls into the empty default.
                    presenter.setTokenToCookie(this, url);
                    presenter.setUserToLocalStorage(this, webView);
                    presenter.appFun(webView);
                }
                default:
            }
        }

    }

    /**
     * Answers the single-Uri callback, which the caller has checked is non-null; from
     * onActivityResult resultCode is always OK, and other codes answer null.
     */
    private void onChooseBelowResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            // Asks the media scanner to index cameraUri so the photo can appear in the gallery.
            scanMediaFile();
            if (data != null) {
                Uri result = data.getData();
                if (null != result) {
                    Log.e("FileChooser", "系统返回URI：" + result.toString());
                    uploadMessage.onReceiveValue(result);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
            } else {
                // Null data means a camera result, answered with the saved cameraUri.
                Log.e("FileChooser", "自定义结果：" + cameraUri.toString());
                uploadMessage.onReceiveValue(cameraUri);
            }
        } else {
            uploadMessage.onReceiveValue(null);
        }
        // Cleared after answering so the callback is used only once.
        uploadMessage = null;
    }

    /**
     * Same flow as onChooseBelowResult, but the chosen Uri is wrapped in a one-element array for
     * the newer callback.
     */
    private void onChooseAboveResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (data != null) {
                Uri result = data.getData();
                if (null != result) {
                    Uri[] uris = new Uri[]{result};
                    Log.e("FileChooser", "系统返回URI：" + result.toString());
                    Log.e("FileChooser", "系统返回URI：" + uris);
                    filePathCallback.onReceiveValue(uris);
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
     * 图库扫描
     */
    private void scanMediaFile() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(cameraUri);
        sendBroadcast(intent);
    }


    @Override
    public void onBackPressed() {
        // Mode 3 lets the page handle back via appFunBack; mode 4 resets to mode 2 and steps back
        // in history; other modes follow the title and viewUrl rules shared with the right icon.
        if(titleMode==3){
            if (presenter == null) {
                return;
            }
            presenter.appFunBack(webView);
        }else if(titleMode==4){
            titleMode = 2;
            titleView.setTitleType(2);
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }else if ("发送留言".equals(pageTitle)){
            webView.destroy();
            finish();
        }else if(viewUrl != null && viewUrl.contains("homebuyers")){
            webView.destroy();
            finish();
        }else {
           // Outside those cases back does not leave the activity; it navigates the WebView to
           // RETURN_URL.
           webView.loadUrl(WebUrlConfig.RETURN_URL);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,
                R.color.colorPrimary, true);
        setContentView(R.layout.activity_qualifications_web);
        // Extras are read before the init methods, which all use url.
        url = getIntent().getStringExtra(WEB_URL_KEY);
        titleText = getIntent().getStringExtra(WEB_TITLE_KEY);
        initViews();
        initListeners();
        initWebView();

        // Share requests from the page go through this object; onStop closes its dialog.
        webShare = new WebShare(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webShare == null) {
            return;
        }
        webShare.closeShareDialog();
    }

    @Override
    public void jumpALetter() {

    }

    @Override
    public void jumpCustomerService() {

    }

    @Override
    public void updateTitleButton(int titleMode) {
        // Stored for onBackPressed and applied to the title bar.
        this.titleMode = titleMode;
        titleView.setTitleType(titleMode);
    }

    @Override
    public void share(String title, String shareImg, String shareUrl, String description) {
        webShare.share2(title, shareImg, shareUrl, description);
    }

    @Override
    public void jumpCommunityList() {
        Toast.makeText(this,"jumpCommunityList",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpAgentsList() {
        Toast.makeText(this,"jumpAgentsList",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpNewHouseDetails(long id, String idCode) {


    }

    @Override
    public void jumpHouseList() {
        // Passes an empty type list to the house list route.
        ArrayList<String> list=new ArrayList<>();
        ARouter.getInstance()
                .build("/fast/Child/HouseList")
                .withStringArrayList("type",list)
                .navigation();
    }

    @Override
    public void jumpCommunityDetails(long id, long house_id) {
        ARouter.getInstance()
                .build("/fast/CommunityDetailsList")
                .withLong("id", id)
                .withLong("house_id", house_id)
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
    public void jumpQualityHouse() {

        // Empty cache, a null parse result, a flag other than 1 or an empty marketing_url each
        // return without navigating.
        String json = CacheUtils.getString(this, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
        if(TextUtils.isEmpty(json)){
            return;
        }
        Gson gson=new Gson();

        HomeEntranceBean homeEntranceBean = gson.fromJson(json, HomeEntranceBean.class);
        if(homeEntranceBean==null){
            return;
        }

        if(homeEntranceBean.is_marketing_template==1){
            if(TextUtils.isEmpty(homeEntranceBean.marketing_url)){
                return;
            }

            // The share block is serialised back to JSON so WebActivity receives it as a string.
            String jsonStr = gson.toJson(homeEntranceBean.share);
            Intent intent =  WebActivity.createShareIntent(this,homeEntranceBean.marketing_url,jsonStr,true);
            startActivity(intent);

        }

    }

    @Override
    public void jumpLogin() {
        // Navigating with REQUEST_LOGIN sends the login result to onActivityResult, which
        // refreshes the page's session.
        ARouter.getInstance()
                .build("/my/Login")
                .withTransition(R.anim.login_enter, R.anim.login_exit)
                .navigation(this, REQUEST_LOGIN);
    }

    public final <T> T createService(Class<T> clazz) {
        return RetrofitManager.getInstance().create(clazz);
    }

    public final <T> void subscribeRequest(Flowable<T> flowable, Subscriber<T> subscriber) {
        // The request runs off the main thread and the subscriber receives results on the main
        // thread, so its callbacks can show toasts and touch the dialog.
        flowable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The code argument carries the phone number parsed by ConsultCallback; sign() is called only
     * after every field is put.
     */
    public void sendSmsCode(final Context context, long code, boolean showProgress) {
        final HttpBaseParamsMap params = new HttpBaseParamsMap(context, WebApi.sendCodePath);
        params.put("phone", code);
        params.put("type", "3");
        params.sign();
        Flowable<HttpBean<Object>> flowable2 = createService(WebActivity.HouseApi.class).sendCode(WebApi.sendCodePath, params);
        subscribeRequest(flowable2, new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // A failed send stops the consult dialog's countdown when a dialog has been
                // created.
                if (consultDialog == null) {
                    return;
                }
                consultDialog.stopCountdown();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * Posts the consult lead with type 141 plus the dialog's phone and code for the house.
     */
    public void submitElectricity(final Context context, long houseId, String phone, String code, boolean showProgress) {
        final HttpBaseParamsMap params = new HttpBaseParamsMap(context, WebApi.saveElecPath);
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        Flowable<HttpBean<Object>> flowable2 = createService(WebActivity.HouseApi.class).saveElec(WebApi.saveElecPath, params);
        subscribeRequest(flowable2, new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                ToastUtils.show(context, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // A null result leaves the dialog open and shows no success toast.
                if (result == null) {
                    return;
                }
                if (consultDialog != null) {
                    consultDialog.dismiss();
                }
                ToastUtils.show(context, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            }
        });
    }

    public interface WebApi {
        String sendCodePath = "user/sendcode";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> requestSendCode(@Url String url, @FieldMap Map<String, Object> params);

        String saveElecPath = "phone/save-elec";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> requestSaveElec(@Url String url, @FieldMap Map<String, Object> params);
    }

    @Override
    public void consultHouseDetail(long houseId) {
        // JavaScript interface calls arrive off the main thread, so dialog creation is posted to
        // the UI thread through ConsultTask.
        runOnUiThread(new ConsultTask(this, houseId));
    }


}
