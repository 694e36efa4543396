/*
 * Follows the web screens as a user reaches them in the running app, under StartDriver's process
 * rule, with pages served by the backend that WebScreens.backend names. Screens are launched from
 * the intents the app fires, taken with next() and started with start(). WebView events are driven
 * by hand through the shadow's WebViewClient and WebChromeClient, and timed UI changes are reached
 * by idling the main looper for set durations. The tests cover a home entrance's page with its
 * title, progress, share and history; the bridge's sign-in, house list, consult and close calls;
 * the down payment page's wiki links; and a file chooser that hands a picked, taken or absent
 * picture back to the page.
 */
package cn.lanmevio.common.web;

import static cn.lanmevio.common.web.WebScreens.backend;
import static cn.lanmevio.common.web.WebScreens.get;
import static cn.lanmevio.common.web.WebScreens.load;
import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.webkit.CookieManager;

import cn.lanmevio.common.utils.JSCommonInterface;
import cn.lanmevio.module_fast.controller.HouseListActivity;

import org.robolectric.shadows.ShadowActivity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import cn.lanmevio.common.R;
import cn.lanmevio.module_home.controller.HomeV2Fragment;
import cn.lanmevio.module_home.controller.ReferenceDownPaymentActivity;
import cn.lanmevio.module_home.controller.ReferenceDownPaymentContentFragment;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The web screens' jobs as the app reaches them: the page, its title and progress, its history, the bridge's calls. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aHomeEntranceOpensItsPageWhichShowsItsTitleSharesTheEntranceAndGoesBackThroughItsHistory() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The client package and the storage permissions are set up for the share later in this
        // test.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start(new Intent(app, MainActivity.class));
        // The home tab's fragment is read from MainActivity's fragments array at index TAB_HOME.
        HomeV2Fragment home = (HomeV2Fragment) main.fragments[MainActivity.TAB_HOME];
        // waitFor polls until the first entrance view exists before it is tapped.
        assertTrue(waitFor(() -> home.qualityV2View.contentLayout.getChildCount() > 0));
        home.qualityV2View.contentLayout.getChildAt(0).performClick();

        // 本周捡漏's marketing page, from the backend, with its title and progress
        WebActivity page = start(next());
        // next() returns the intent the tap fired, and start() launches it as a WebActivity.
        ShadowWebView view = shadowOf(page.webView);
        String url = backend() + "/h5/bargain";
        assertEquals(url, view.getLastLoadedUrl());
        // Reporting a started page and then 50% progress shows the bar at 50 after 400 ms.
        view.getWebViewClient().onPageStarted(page.webView, url, null);
        view.getWebChromeClient().onProgressChanged(page.webView, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE + " 50", page.progressBar.getVisibility() + " " + page.progressBar.getProgress());
        // load returns the loaded page's title, which the title bar also shows.
        assertEquals("本周捡漏", load(page.webView));
        assertEquals("本周捡漏", page.titleView.titleText.getText().toString());
        // A further 1600 ms after the load, the bar is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("loaded: the bar goes", View.GONE, page.progressBar.getVisibility());

        // a marketing page shares the entrance's share: a mini program card of its link
        view.getWebViewClient().onLoadResource(page.webView, url + "/app.js");
        // The page's app.js resource makes the right title icon visible.
        assertEquals(View.VISIBLE, page.titleView.rightIcon.getVisibility());
        page.titleView.rightIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Counted once the panel is open, before the friend click.
        int before = ShareAction.SENT.size();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.share_to_friend).performClick();
        assertEquals("分享成功", StartDriver.toast("分享成功"));
        UMMin card = (UMMin) ShareAction.SENT.get(before);
        // The card carries the entrance's title and description together with the page url.
        assertEquals("本周捡漏 低于市场价的好房 " + url, card.title + " " + card.description + " " + card.url);

        // a link of the page opens in it; back goes back to the page, then closes the screen
        view.getWebViewClient().shouldOverrideUrlLoading(page.webView, url + "/more");
        // A link on the page's own site loads in the same WebView, which gives it a second history
        // entry.
        assertEquals("本周捡漏 更多", load(page.webView));
        page.onBackPressed();
        // The first back returns the WebView to the entrance page; the second, with no history
        // left, finishes the screen.
        assertEquals(url, page.webView.getUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePagesCallsSignInWithTheTokenHandedToThePageOpenTheHouseListConsultAndClose() throws Exception {
        // an outside link banner: its page, for a visitor
        WebActivity page = WebScreens.tapHomeBanner(1);
        assertEquals("折扣房专场", load(page.webView));
        String url = backend() + "/h5/discount-week";
        CookieManager cookies = CookieManager.getInstance();
        // The cookie for the page url carries app_type=Android; if it does not, the cookie string
        // is the failure message.
        assertTrue(cookies.getCookie(url), cookies.getCookie(url).contains("app_type=Android"));
        // Before sign-in, the backend answers the page's cookies as it would a visitor.
        assertTrue(get(url, cookies.getCookie(url)).contains("未登录"));

        // the page's login (appJump(1)) opens the login page; signed in, the page gets the user's token and is told
        JSCommonInterface bridge = (JSCommonInterface) shadowOf(page.webView).getJavascriptInterface(JSCommonInterface.METHOD_NAME);
        bridge.appJump(1);
        // appJump(1) starts the login screen for a result with request code REQUEST_LOGIN.
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WebActivity.REQUEST_LOGIN, login.requestCode);
        // Signs in on that login screen, then hands RESULT_OK back to the page as the login would.
        StartDriver.signIn(start(login.intent), "13900000251");
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(get(url, cookies.getCookie(url)).contains("您好，"));
        // After the result, the page's cookies identify the user; the WebView is told through a
        // javascript: url calling window.appFun(), and the last script it ran holds the signed-in
        // phone.
        assertEquals("javascript: window.appFun()", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(shadowOf(page.webView).getLastEvaluatedJavascript().contains("13900000251"));

        // the page opens the house list, and a consult takes the user's phone to the backend
        bridge.jumpHouseList();
        // jumpHouseList fires an intent for HouseListActivity.
        assertEquals(HouseListActivity.class.getName(), next().getComponent().getClassName());
        bridge.consultHouseDetail(1001);
        // The consult dialog shows only after idling; with the user signed in, confirm goes
        // straight through with the known phone.
        shadowOf(Looper.getMainLooper()).idle();
        page.consultPresenter.confirmButton.performClick();
        assertEquals("提交成功，拍卖经理将尽快与您联系", StartDriver.toast("提交成功，拍卖经理将尽快与您联系"));

        // The title bar's close icon finishes the screen.
        page.titleView.closeIcon.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDownPaymentPagesWikiOpensItsArticleAndAllArticles() throws Exception {
        // the reference down payment of a house (its details page opens it with the house)
        ARouter.getInstance().build("/home/home/ReferenceDownPayment").withString("houseId", "1001")
                .withString("houseData", "{\"begin_price_wan\":\"420\"}").navigation();
        // The route navigation fires the intent that next() picks up.
        ReferenceDownPaymentActivity payment = start(next());
        // The content fragment is the first fragment in the activity's fragment manager.
        ReferenceDownPaymentContentFragment content = (ReferenceDownPaymentContentFragment) payment.getSupportFragmentManager().getFragments().get(0);
        // waitFor polls until the adapter holds wiki items.
        assertTrue(waitFor(() -> content.adapter.items.size() > 0));
        content.adapter.listener.onItemClick(content.adapter.items.get(0));
        WikiWebActivity article = start(next());
        // The article url is the backend's wikiDetail path followed by the item's wiki_id.
        assertEquals(backend() + "/m/encyclopedias/wikiDetail/" + content.adapter.items.get(0).wiki_id, shadowOf(article.webView).getLastLoadedUrl());
        assertEquals("百科词条 " + content.adapter.items.get(0).wiki_id, load(article.webView));
        assertEquals("百科详情", article.titleView.titleText.getText().toString());

        // The wiki layout opens the page of all articles.
        content.layoutWiki.performClick();
        WikiWebActivity all = start(next());
        assertEquals("全部百科", load(all.webView));
    }

    @Test
    public void aPicturePickedOrTakenForThePageIsHandedBackToIt() throws Exception {
        // Camera and storage access are granted before the chooser is used.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebActivity page = WebScreens.tapHomeBanner(1);
        assertEquals("折扣房专场", load(page.webView));
        List<Object> handedBack = new ArrayList<>();
        // Records each hand-back: the uris as a list, or null when the page is told there is no
        // picture.
        ValueCallback<Uri[]> input = uris -> handedBack.add(uris == null ? null : Arrays.asList(uris));
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();

        // the page's picture input, from the album
        chrome.onShowFileChooser(page.webView, input, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("image/*", ((Intent) album.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The album result's data uri reaches the page as a one-element array.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Arrays.asList(picked), handedBack.get(0));

        // taken with the camera: the camera writes where it is told, the page gets the picture turned upright and saved
        chrome.onShowFileChooser(page.webView, input, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 is the camera; the inner intent's EXTRA_OUTPUT names where the picture must be
        // written.
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        Uri target = ((Intent) camera.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40x30 PNG is written to that file, as the camera would write it.
        try (OutputStream out = new FileOutputStream(inCache(target))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The uri handed back belongs to the app's image provider, and the file it names decodes
        // as a bitmap.
        Uri taken = ((List<Uri>) handedBack.get(1)).get(0);
        assertEquals(app.getPackageName() + ".image.provider", taken.getAuthority());
        assertTrue(BitmapFactory.decodeFile(inCache(taken).getPath()) != null);

        // the chooser closed without a choice: the page hears there is none
        chrome.onShowFileChooser(page.webView, input, null);
        // Cancelling the chooser dialog without a pick hands null back to the page.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, handedBack.get(2));
    }

    /** The file of the app's external cache that a uri of its image provider names. */
    private File inCache(Uri uri) {
        // Removes a leading /external_cache/ segment and resolves the rest inside the external
        // cache directory, so /external_cache/a.jpg becomes <cache>/a.jpg; a path without that
        // prefix is resolved unchanged under the same directory.
        return new File(app.getExternalCacheDir(), uri.getPath().replaceFirst("^/external_cache/", ""));
    }
}
