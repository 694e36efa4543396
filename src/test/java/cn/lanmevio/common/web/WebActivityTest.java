/*
 * Starts WebActivity directly through its createIntent and checks two paths. In the first, the
 * page's JavaScript bridge, taken from the shadow WebView under JSCommonInterface.METHOD_NAME,
 * asks for a share; the panel then sends a UMMin card whose description has lost its HTML tags,
 * and closes. In the second, two finished loads of the chat pages leave a back press to finish the
 * screen.
 */
package cn.lanmevio.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.lanmevio.common.R;
import cn.lanmevio.common.utils.JSCommonInterface;
import cn.lanmevio.module_main.StartDriver;

/** The web page screen loads its address, and a share asked for by the page goes through the share panel to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsItsUrlAndThePageShareReachesWeChat() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing com.tencent.mm lets the friend share go through instead of stopping at the
        // install toast.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(app, "https://m.example.test/house/1", "房源")).setup().get();
        ShadowWebView page = shadowOf(activity.webView);
        // The WebView loads exactly the url given to createIntent.
        assertEquals("https://m.example.test/house/1", page.getLastLoadedUrl());

        // the page calls window.lanmevio.share(...)
        JSCommonInterface bridge = (JSCommonInterface) page.getJavascriptInterface(JSCommonInterface.METHOD_NAME);
        // Called directly, as the page's script would call it; the panel can be found only after
        // the main looper is idled.
        bridge.share("好房", "https://img.example.test/1.jpg", "https://m.example.test/share/1", "<p>三室两厅</p>");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());

        // Counted before the click, so the card sent is read at this index.
        int before = ShareAction.SENT.size();
        panel.findViewById(R.id.share_to_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UMMin card = (UMMin) ShareAction.SENT.get(before);
        assertEquals("https://m.example.test/share/1", card.url);
        assertEquals("好房", card.title);
        // The description's <p> tags are gone from the card.
        assertEquals("三室两厅", card.description);
        assertFalse(panel.isShowing());
        assertEquals("分享成功", StartDriver.toast("分享成功"));
    }

    @Test
    public void theServicePageClosesOnBackAfterItsPagesLoaded() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(RuntimeEnvironment.getApplication(), "https://m.example.test/chat", "客服")).setup().get();
        ShadowWebView page = shadowOf(activity.webView);
        // Each address is pushed into the history and reported finished, as two page loads would
        // be.
        for (String url : new String[]{"https://m.example.test/chat", "https://m.example.test/chat/2"}) {
            page.pushEntryToHistory(url);
            page.getWebViewClient().onPageFinished(activity.webView, url);
        }
        // Even with two history entries, back finishes this screen instead of going back a page.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
