/*
 * Hosts one web page in a WebView and builds a title bar, JavaScript bridge, progress bar and
 * photo-upload flow around it. Three static factories build the intents, and onCreate reads
 * whichever extras are present to get the URL and title. It then calls initViews,
 * initTitleListener and initWebView in that order, since each one uses fields set by the one
 * before; webShare is created last. When the page asks for a file, a stored WebView callback and a
 * camera/gallery dialog start the upload, and onActivityResult later sends a URI to the pending
 * callback and clears it. Page scripts call back through the JSListener methods for navigation,
 * sharing and a phone-consultation dialog that posts signed form requests through Retrofit.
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
import cn.lanmevio.common.web.webshare.WebShare;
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
import unnamed.RetrofitManager;
import io.reactivex.Flowable;
import unnamed.HouseHelpDialog;
import cn.lanmevio.common.utils.JSCommonInterface;
import unnamed.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.PhotoUtils;
import cn.lanmevio.common.utils.WebProgressAnimationUtil;
import unnamed.R;
import cn.lanmevio.common.utils.HttpBaseParamsMap;
import unnamed.SpUtils;
import unnamed.StatusBarUtil;
import org.reactivestreams.Subscriber;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;
import cn.lanmevio.common.utils.WebUtils;
import unnamed.NetworkUtils;

/**
 * Implements the bridge listener so that the JSCommonInterface built with this activity in
 * initViews can send page calls to the jump, share and consult methods below.
 */
public class WebActivity extends FragmentActivity implements JSCommonInterface.JSListener {

    /**
     * Request code given to the login route in jumpLogin; on a RESULT_OK return, onActivityResult
     * writes the token cookie and the localStorage user again, then calls appFun.
     */
    public static final int REQUEST_LOGIN = 0x1000;

    /**
     * Extra keys read by onCreate for the plain and share intents; createBeanIntent does not use
     * them.
     */
    public static final String KEY_WEB_URL   = "web_url_key";
    public static final String KEY_WEB_TITLE = "web_title_key";

    /**
     * Request codes for the camera and gallery activities; onActivityResult uses them to choose
     * between rotating a captured photo and reading a picked URI, and it answers the pending
     * callback with null when either returns without RESULT_OK.
     */
    public static final int REQUEST_CAMERA = 0x04D2;
    public static final int REQUEST_GALLERY = 0x162E;
    /**
     * 返回按钮处理的变量
     **/
    public String currentUrl;
    /**
     * Last title reported by the page, after the text substitution in onReceivedTitle;
     * onPageFinished shows it, and onBackPressed checks it for the message page.
     */
    public String pageTitle;
    /**
     * Title given by the caller; the values "客服" and "地图找房" make the back key close the activity,
     * and onReceivedTitle shows it while the page URL still equals url.
     */
    public String title = "";
    /**
     * Set only by the plain intent, where it is a copy of title; the value "来源" makes back close
     * the activity instead of going back in history.
     */
    public String source;

    /**
     * Dialog built in consultHouseDetail; the network callbacks stop its countdown or dismiss it,
     * and they check for null first.
     */
    public HouseHelpDialog consultPresenter;
    public JSCommonInterface jsBridge;
    public WebProgressAnimationUtil progressController;
    public ProgressBar progressBar;
    public WebTitleView titleView;
    public WebView webView = null;
    /**
     * 上传文件回调
     **/
    public ValueCallback<Uri> uploadCallback;
    /**
     * Array callback from onShowFileChooser; it and uploadCallback are set to null after a value
     * is delivered. When both are set, onActivityResult prefers uploadCallback and
     * cancelFileChooser prefers this one.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Built in showImageChooser during initTitleListener; the chooser hooks in initWebView call
     * show on it, so it must exist before the page can ask for a file.
     */
    public AlertDialog.Builder chooserDialog;

    /**
     * FileProvider URI of the photo file; after capture it is replaced by the URI of the rotated
     * file, and it is what scanMediaFile broadcasts.
     */
    public Uri cameraUri;
    /**
     * Path of the photo file created before capture; onActivityResult passes it to rotateAndSave.
     */
    public String imagePath;

    /**
     * Page to load; stays empty unless the banner link or the KEY_WEB_URL extra supplies it.
     */
    public String url = "";
    public WebShare webShare;

    /**
     * When true, the right icon shares locally from bannerBean or shareBean instead of asking the
     * page, and pages that match no known path still get a share icon.
     */
    public boolean isMlink;
    public BannerBean bannerBean;
    public ShareBean shareBean;

    /**
     * 跳转webactivate
     *
     * @param context 这个是跳转的上下文对象
     * @param url     这是webview里面的url地址
     */
    public static Intent createIntent(Context context, String url, String title) {
        // Plain intent: it has neither beanJson nor ShareBean, so onCreate takes its else branch
        // and also copies the title into source.
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra(KEY_WEB_URL, url);
        i.putExtra(KEY_WEB_TITLE, title);
        return i;
    }

    /**
     * shareBean is a ShareBean in JSON form. No title extra is sent, so title stays the empty
     * string.
     */
    public static Intent createShareIntent(Context context, String webUrl, String shareBean, boolean isMlink) {
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("ShareBean", shareBean);
        i.putExtra("isMlink", isMlink);
        i.putExtra(KEY_WEB_URL, webUrl);
        return i;
    }

    /**
     * Carries only the JSON; onCreate takes url and title from the parsed BannerBean's link and
     * title.
     */
    public static Intent createBeanIntent(Context context, String Bannerbean, boolean isMlink) {
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("beanJson", Bannerbean);
        i.putExtra("isMlink", isMlink);
        return i;
    }

    /**
     * Uses titleView, jsBridge and progressBar, so it must run after initViews. It also writes the
     * token cookie for url before initWebView loads it, and it builds the chooser dialog.
     */
    private void initTitleListener() {
        titleView.setOnTitleClickListener(new WebTitleView.WebTitleClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onCloseClick() {
                // Close destroys the WebView before finishing, as every closing branch of
                // onBackPressed does.
                webView.destroy();
                finish();
            }

            @Override
            public void onRightIconClick() {
                // Mlink pages share from local data, and bannerBean is checked before shareBean.
                // link_jump_type 1 calls share2, 2 calls share3 with two true flags, and any other
                // value shares nothing. Non-mlink pages ask the page itself through shareFun.
                if (isMlink) {
                    if (bannerBean != null) {
                        if (bannerBean.link_jump_type == 1) {
                            webShare.share2(
                                    bannerBean.shareTitle
                                    , bannerBean.shareImgUrl
                                    , bannerBean.shareUrl
                                    , bannerBean.shareDescription

                            );
                        } else if (bannerBean.link_jump_type == 2) {
                            webShare.share3(
                                    bannerBean.shareTitle
                                    , bannerBean.shareImgUrl
                                    , bannerBean.shareUrl
                                    , bannerBean.shareDescription
                                    , true
                                    , true

                            );
                        }
                    } else if (shareBean != null) {
                        webShare.share2(shareBean.title, shareBean.cover_url, shareBean.link_url, shareBean.content);
                    }
                } else {
                    jsBridge.shareFun(webView);
                }
            }

            @Override
            public void onOperationClick() {
                jsBridge.appFun(webView);
            }

            @Override
            public void onRightIconOneClick() {
                jsBridge.appFunLeft(webView);
            }

            @Override
            public void onRightIconTwoClick() {
                jsBridge.appFunRight(webView);
            }

            @Override
            public void onTabChanged(int tabToken) {
                // Each tab loads a fixed map URL; onLoadResource then sets the tab mode from the
                // URL path, for example /map/FPF.html selects the first tab.
                if (webView == null) return;
                if (tabToken == WebTitleView.TAB_FIRST) {
                    webView.loadUrl(WebUrlConfig.FPF_MAP_URL);
                } else if (tabToken == WebTitleView.TAB_SECOND) {
                    webView.loadUrl(WebUrlConfig.XF_MAP_URL);
                }
            }
        });
        progressController = new WebProgressAnimationUtil(progressBar);
        jsBridge.setTokenToCookie(this, url);
        showImageChooser();
    }

    /**
     * Only builds the dialog; it is shown from the WebChromeClient file-chooser hooks.
     */
    private void showImageChooser() {
        final String[] items = {"拍照", "相册"};
        chooserDialog = new AlertDialog.Builder(this);
        chooserDialog.setTitle("请选择");
        chooserDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Permissions are requested each time an item is picked. RxPermissions emits one
                // boolean that is true only when all three are granted. On denial the pending
                // callback gets null so the page's file input finishes.
                RxPermissions requester = new RxPermissions(WebActivity.this);
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                requester.request(permissions).subscribe(v -> {
                            if (v) {
                                Log.d("", "" + items[which]);
                                // The picked item text decides: the camera writes into a
                                // FileProvider file, and the gallery uses ACTION_GET_CONTENT.
                                if (items[which] == "拍照") {
                                    launchCamera();
                                } else if (items[which] == "相册") {
                                    launchGallery();
                                }
                            } else {
                                cancelFileChooser();
                                ToastUtils.show(WebActivity.this, R.drawable.common_toast_warning, "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
                            }
                        }
                );
            }
        });
        // Dismissing the dialog without a choice answers the page's pending file request with
        // null.
        chooserDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
    }

    /**
     * Creates the bridge with this activity as its listener and looks up the views, so it must run
     * after setContentView.
     */
    private void initViews() {
        jsBridge = new JSCommonInterface(this);
        titleView = findViewById(R.id.wvt);
        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.wv_content);
        Log.d("okhttp", url);
    }

    /**
     * The picked image comes back under REQUEST_GALLERY, with its URI in the result intent's data.
     */
    private void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_GALLERY);
    }

    /**
     * Answers null and clears the callback; it checks the array callback first and answers at most
     * one callback per call.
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
     * EXTRA_OUTPUT makes the camera write to cameraUri. onActivityResult therefore passes a null
     * intent on, and chooseAbove or chooseBelow fall back to cameraUri. The authority must match a
     * provider declared for the package name plus ".image.provider".
     */
    private void launchCamera() {
        imagePath = PhotoUtils.createPhotoFile(this);
        cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(imagePath));
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(Intent.createChooser(captureIntent, "Image Chooser"), REQUEST_CAMERA);
    }

    /**
     * 订阅请求，结果在主线程回调给subscriber
     */
    private <T> void subscribeRequest(Flowable<T> request, Subscriber<T> subscriber) {
        // Work is subscribed on a background scheduler and results are observed on the main
        // thread, so subscriber callbacks can show toasts and change dialogs.
        request.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Called on every RESULT_OK in chooseAbove and chooseBelow, and it always broadcasts cameraUri
     * whatever the source of the image was.
     */
    private void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        mediaScanIntent.setData(cameraUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Needs chooserDialog and progressController already built. It configures settings, installs
     * both clients, adds the app version to the user agent and then loads url.
     */
    private void initWebView() {

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);//启用数据存储
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        // Exposes jsBridge to page JavaScript as a global object under this name, so page scripts
        // can call its exposed methods.
        webView.addJavascriptInterface(jsBridge, "lanmevio");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The 50% initial scale applies only to a non-empty URL without the mobile marker; empty
        // or mobile URLs keep the default scale.
        if (!TextUtils.isEmpty(url) && !url.contains(WebUrlConfig.MOBILE_URL_MARKER)) {
            webView.setInitialScale(50);
        }
        webView.setWebChromeClient(new WebChromeClient() {

            // Stores the single-URI callback and shows the dialog; the two overloads below log
            // their extra arguments and then forward here.
            public final void openChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("WebUpload", "运行方法 openFileChooser-1");
                uploadCallback = uploadMsg;
                chooserDialog.show();
            }

            public void openChooserWithType(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("WebUpload", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openChooser(uploadMsg);
            }

            public void openChooserWithCapture(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("WebUpload", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openChooser(uploadMsg);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The controller is first synced with the bar's current value. The first report of
                // 100 or more sets the flag, fills the bar and starts the dismiss animation; other
                // reports animate toward the new value. For example, 40 animates to 40, the first
                // 100 dismisses, and a later 100 after the flag is set animates to 100.
                if (progressBar == null) return;
                progressController.setCurrentProgress(progressBar.getProgress());//初始化进度条

                if (newProgress >= 100 && !progressController.isAnimStart()) {
                    progressController.setAnimStart(true);//设置Progress已结束
                    progressBar.setProgress(newProgress);
                    progressController.startDismissAnimation(progressBar.getProgress());
                } else {
                    progressController.startProgressAnimation(newProgress);//更新进度条
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The caller title "客服" always shows the page title. Otherwise the caller title is
                // shown while the page URL equals the launch URL, and the page title after
                // navigation: launched at A with title X, A shows X and a later page B shows B's
                // own title. onPageFinished then sets pageTitle anyway.
                pageTitle = title;
                if (pageTitle != null) {
                    if (pageTitle.contains("示例房源网")) {
                        pageTitle = pageTitle.replace("示例房源网", "示例房源"
                        );
                    }
                }
                if ("客服".equals(WebActivity.this.title)) {
                    titleView.setTitle(pageTitle);
                    return;
                }
                String url = view.getUrl();
                Log.d("appWeb", String.valueOf(url));
                if (!TextUtils.isEmpty(url)) {
                    if (url.equals(WebActivity.this.url)) {
                        titleView.setTitle(WebActivity.this.title);
                    } else {
                        titleView.setTitle(pageTitle);
                    }
                } else {
                    titleView.setTitle(pageTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                    filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("WebUpload", "运行方法 onShowFileChooser");
                // Returning true means the app owns the callback and must answer it, through
                // chooseAbove, chooseBelow or cancelFileChooser.
                WebActivity.this.filePathCallback = filePathCallback;
                chooserDialog.show();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            // Used as a URL-change hook: it fires for every resource but returns early unless the
            // page URL differs from currentUrl, so the title bar is set up once per new page URL.
            // The first matching path wins, so a /houseDetail? page shows the share icon whatever
            // isMlink is.
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d("WebViewLog", "onLoadResource=--" + url);
                String pageUrl = view.getUrl();

                if (TextUtils.isEmpty(pageUrl)) return;

                if (pageUrl.equals(currentUrl)) return;
                currentUrl = view.getUrl();

                if (currentUrl.contains("/houseDetail?") || currentUrl.contains("/houseVR/") || currentUrl.contains("/legalManagerHouse?") || currentUrl.contains("/forensicManagerDetails?")) {
                    titleView.setRightIcon(R.drawable.app_view_share, WebTitleView.TYPE_SECONDARY);
                } else if (currentUrl.contains("/map/FPF.html")) {
                    titleView.setTabMode(WebTitleView.TAB_FIRST, false);
                    titleView.setRightIcon(R.drawable.app_text_switch_compat, WebTitleView.TYPE_DEFAULT);
                } else if (currentUrl.contains("/map/XF.html")) {
                    titleView.setTabMode(WebTitleView.TAB_SECOND, false);

                    titleView.setRightIcon(R.drawable.app_text_switch_compat, WebTitleView.TYPE_DEFAULT);
                } else if (currentUrl.contains("/addEdit?")) {//发布
                    titleView.setOperation("发布");
                } else if (currentUrl.contains("/addPosterApp/")) {
                    titleView.setRightIcons(R.drawable.app_text_switch_compat, R.drawable.app_view_poster);
                } else if (isMlink) {
                    titleView.setRightIcon(R.drawable.app_view_share, WebTitleView.TYPE_SECONDARY);
                } else {
                    titleView.hideRightViews();
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Writes the user into page localStorage after every finished load, then shows the
                // latest page title.
                jsBridge.setUserToLocalStorage(WebActivity.this, webView);
                titleView.setTitle(pageTitle);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Makes the bar visible and opaque again, since the dismiss animation of the last
                // load may have faded it.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1.0f);
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in this WebView; other schemes go to an ACTION_VIEW
                // intent. True is returned in every case so the WebView never loads the link
                // itself; if no app handles the scheme, the exception is caught and the link is
                // ignored.
                try {
                    if (url.startsWith("https://") || url.startsWith("http://")) {
                        view.loadUrl(url);
                    } else {
                        // 非http链接交给系统处理
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                return true;
            }
        });
        // Compatibility mode lets the WebView load some insecure subresources inside secure pages.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Adds the app version name to the default user agent string so requests from the page
        // carry it.
        String userAgent = webView.getSettings().getUserAgentString() + " exampleapp/" + NetworkUtils
                .getVersionName(this);
        webView.getSettings().setUserAgentString(userAgent);
        webView.loadUrl(url);
        new WebUtils().save(this, webView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A non-OK camera or gallery result answers the pending callback with null; other request
        // codes just return. Past this point resultCode is RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
                cancelFileChooser();
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (uploadCallback != null) {
                    chooseBelow(resultCode, data);
                } else if (filePathCallback != null) {
                    chooseAbove(resultCode, data);
                } else {
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_CAMERA:
                // If rotation returns a new path, cameraUri is pointed at it; the null intent then
                // makes the chooser methods deliver cameraUri.
                String outPath = PhotoUtils.rotateAndSave(imagePath, this);
                if (outPath != null) cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".image.provider", new File(outPath));
                if (uploadCallback != null) {
                    chooseBelow(resultCode, null);
                } else if (filePathCallback != null) {
                    chooseAbove(resultCode, null);
                } else {
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                }
                break;
            // Runs only on RESULT_OK: it writes the new login into the cookie and localStorage,
            // then calls appFun so the page can react.
            case REQUEST_LOGIN://WebView中登录后刷新页面
                jsBridge.setTokenToCookie(this, url);
                jsBridge.setUserToLocalStorage(this, webView);
                jsBridge.appFun(webView);
                break;

        }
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
    public void jumpNewHouseDetails(long id, String idCode) {
        // Opens the new-house page with id and id_code; region1 is always 0.
        ARouter.getInstance().build("/fast/newHouseDetail").withLong("id", id).withString("id_code", idCode)
                .withInt("region1", 0).navigation();
    }

    @Override
    public void jumpCommunityDetails(long id, long houseId) {
        ARouter.getInstance().build("/fast/CommunityDetailsList").withLong("id", id).withLong("house_id",
                houseId)
                .navigation();
    }

    @Override
    public void jumpHouseDetails(long houseId) {
        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseId).navigation();
    }

    @Override
    public void jumpLogin() {
        // Uses a request code so the login result comes back to onActivityResult as REQUEST_LOGIN.
        ARouter.getInstance().build("/my/Login").withTransition(R.anim.alpha_in, R.anim.alpha_out).navigation(this, REQUEST_LOGIN);
    }

    @Override
    public void jumpHouseList() {
        ArrayList<String> tag = new ArrayList<>();
        // Opens the list with an empty type list.
        ARouter.getInstance().build("/fast/Child/HouseList").withStringArrayList("type", tag).navigation();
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
        // Reads the cached home-entrance JSON; with none, nothing happens. A new mlink page opens
        // only when is_marketing_template is 1 and marketing_url is not empty. bean.share is
        // turned back into JSON and parsed as ShareBean in onCreate, so Gson keeps only fields
        // whose names match.
        String json = SpUtils.getString(this, SpUtils.KEY_HOME_ENTRANCE_SECOND);
        if (TextUtils.isEmpty(json)) return;

        HomeEntranceBean bean = new Gson().fromJson(json, HomeEntranceBean.class);
        if (bean != null) {
            if (bean.is_marketing_template == 1) {
                if (TextUtils.isEmpty(bean.marketing_url)) return;

                String shareJson = new Gson().toJson(bean.share);
                startActivity(createShareIntent(this, bean.marketing_url, shareJson, true));
            }
        }


    }

    @Override
    public void onBackPressed() {
        // The special caller titles, the page title "发送留言" and the source "来源" close at once even
        // with history; otherwise back goes through WebView history and closes at its start.
        // equals on the literals handles null fields.
        if ("客服".equals(title)) {
            webView.destroy();
            finish();

        } else if ("地图找房".equals(title)) {
            webView.destroy();
            finish();

        } else if ("发送留言".equals(pageTitle)) {
            webView.destroy();
            finish();
        } else if ("来源".equals(source)) {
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
    public void share(String title,
                             String shareImg, String
                                     shareUrl,
                             String description) {
        // Sends share data from the page straight to share2.
        webShare.share2(title,
                shareImg, shareUrl, description);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_web);
        Logger.logPage("web页面");
        // Extras are checked in order: banner JSON, then share JSON, then the plain URL and title.
        // For example, a share intent parses shareBean, reads url from KEY_WEB_URL and leaves
        // title as the empty string.
        String bannerJson = getIntent().getStringExtra("beanJson");
        String shareBeanJson = getIntent().getStringExtra("ShareBean");
        if (bannerJson != null) {
            bannerBean = new Gson().fromJson(bannerJson, BannerBean.class);
            title = bannerBean.title;
            url = bannerBean.link;
            isMlink = getIntent().getBooleanExtra("isMlink", false);
        } else if (shareBeanJson != null) {
            shareBean = new Gson().fromJson(shareBeanJson, ShareBean.class);
            isMlink = getIntent().getBooleanExtra("isMlink", false);
            url = getIntent().getStringExtra(KEY_WEB_URL);
        } else {
            url = getIntent().getStringExtra(KEY_WEB_URL);
            title = getIntent().getStringExtra(KEY_WEB_TITLE);
            source = title;
        }
        initViews();
        initTitleListener();
        initWebView();
        // Created after initWebView; the title-bar share clicks use it.
        webShare = new WebShare(this);

    }


    @Override
    public void onStop() {
        super.onStop();
        // Closes any open share dialog when the activity stops; it does nothing if onCreate never
        // created webShare.
        if (webShare == null) {
            return;
        }
        webShare.closeShareDialog();
    }

    @Override
    public void consultHouseDetail(final long houseId) {
        // Bridge calls can arrive off the main thread, so the dialog is built on the UI thread.
        // Each call builds a new dialog, replaces consultPresenter and fills in the phone number
        // when a user is stored.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              Logger.logEvent("点击咨询详情", houseId + "");
                              boolean isLogin = UserSessionStore.isLoggedIn(WebActivity.this);
                              UserBean u = UserSessionStore.getUser(WebActivity.this);
                              String phone = u != null ? u.phone : null;
                              consultPresenter = new HouseHelpDialog(WebActivity.this).build();
                              consultPresenter.setTitles("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                              consultPresenter.showWithPhone(isLogin, phone, new HouseHelpDialog.PhoneListener() {
                                  @Override
                                  public void onRequestCode(String phone) {
                                      sendVerificationCode(WebActivity.this, Long.parseLong(phone), true);
                                  }

                                  @Override
                                  public void onSubmit(String phone, String vCode) {
                                      submitPhoneInfo(WebActivity.this, houseId, phone, vCode, true);
                                  }
                              });
                              consultPresenter.show();
                          }
                      }
        );
    }

    public void sendVerificationCode(final Context context, long phone, boolean showProgress) {
        // The parameters are built for the send-code path, and sign is called after every field is
        // added. On failure the error is shown and the dialog's countdown is stopped if a dialog
        // exists.
        HttpBaseParamsMap request = new HttpBaseParamsMap(context, HouseApi.sendCodePath);
        request.put("phone", phone);
        request.put("type", "3");
        request.sign();
        subscribeRequest(createService(HouseApi.class).sendCode(HouseApi.sendCodePath, request), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errcode, String errmsg) {
                super.onFail(errcode, errmsg);
                Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
                if (consultPresenter == null) return;
                consultPresenter.stopCountdown();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
            }

        });
    }

    public void submitPhoneInfo(final Context context, long houseId, String phone, String sendCode, boolean showProgress) {
        // Sends the house id, fixed type 141, phone and code, signed after all fields are added.
        // Only a non-null success body dismisses the dialog and shows the confirmation.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, HouseApi.saveElecPath);
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", sendCode);
        params.sign();
        subscribeRequest(createService(HouseApi.class).saveElec(HouseApi.saveElecPath, params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errcode, String errmsg) {
                super.onFail(errcode, errmsg);
                ToastUtils.show(context, R.drawable.common_toast_warning, errmsg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj == null) {
                    return;
                }
                if (consultPresenter != null) {
                    consultPresenter.dismiss();
                }
                ToastUtils.show(context, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            }
        });
    }

    private <T> T createService(Class<T> clazz) {
        // Every call takes its service from the shared RetrofitManager; the @Url paths of HouseApi
        // are passed per call and resolve against its base URL.
        return RetrofitManager.getInstance().create(clazz);
    }

    /**
     * Needs filePathCallback set; callers check this. A gallery URI is sent in a one-element
     * array, null data sends cameraUri, and the callback is cleared so the page can ask again.
     */
    private void chooseAbove(int resultCode, Intent intent) {
        Log.e("WebUpload", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            scanMediaFile();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = {result};
                    Log.e("WebUpload", "系统返回URI：" + result.toString());
                    Log.e("WebUpload", "系统返回URI：" + results);
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                Uri[] results = {cameraUri};
                filePathCallback.onReceiveValue(results);
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    /**
     * Single-URI version of chooseAbove: it needs uploadCallback set, sends the picked URI or
     * cameraUri, and clears the callback afterwards.
     */
    private void chooseBelow(int resultCode, Intent intent) {
        Log.e("WebUpload", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            scanMediaFile();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Log.e("WebUpload", "系统返回URI：" + result.toString());
                    uploadCallback.onReceiveValue(result);
                } else {
                    uploadCallback.onReceiveValue(null);
                }
            } else {
                Log.e("WebUpload", "自定义结果：" + cameraUri.toString());
                uploadCallback.onReceiveValue(cameraUri);
            }
        } else {
            uploadCallback.onReceiveValue(null);
        }
        uploadCallback = null;
    }

    /**
     * Both endpoints are form-encoded POSTs: the path comes from the constants, the fields from
     * the signed map, and each returns a Flowable of HttpBean.
     */
    public interface HouseApi {
        String sendCodePath = "user/sendcode";
        String saveElecPath = "phone/save-elec";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> sendCode(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> saveElec(@Url String url, @FieldMap Map<String, Object> params);
    }
}
