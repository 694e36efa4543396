package cn.lanmevio.common.web;

import static cn.lanmevio.common.web.WebScreens.backend;
import static cn.lanmevio.common.web.WebScreens.load;
import static cn.lanmevio.common.web.WebScreens.next;
import static cn.lanmevio.common.web.WebScreens.start;
import static cn.lanmevio.common.web.WebScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import cn.lanmevio.common.R;
import cn.lanmevio.common.view.HouseHelpDialogTest;
import cn.lanmevio.module_home.controller.HomeV2Fragment;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The web screens' jobs as the app reaches them: the page, its title and progress, its history, the bridge's calls. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void router() {
        WebScreens.router();
    }

    @After
    public void close() {
        WebScreens.closeAll();
    }

    @Test
    public void aHomeEntranceOpensItsPageWhichShowsItsTitleSharesTheEntranceAndGoesBackThroughItsHistory() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start(new Intent(app, MainActivity.class));
        HomeV2Fragment home = (HomeV2Fragment) main.fragments[MainActivity.TAB_HOME];
        assertTrue(waitFor(() -> home.qualityV2View.contentLayout.getChildCount() > 0));
        home.qualityV2View.contentLayout.getChildAt(0).performClick();

        // 本周捡漏's marketing page, from the backend, with its title and progress
        WebActivity page = start(next());
        ShadowWebView view = shadowOf(page.webView);
        String url = backend() + "/h5/bargain";
        assertEquals(url, view.getLastLoadedUrl());
        view.getWebViewClient().onPageStarted(page.webView, url, null);
        view.getWebChromeClient().onProgressChanged(page.webView, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE + " 50", page.progressBar.getVisibility() + " " + page.progressBar.getProgress());
        assertEquals("本周捡漏", load(page.webView));
        assertEquals("本周捡漏", page.titleView.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("loaded: the bar goes", View.GONE, page.progressBar.getVisibility());

        // a marketing page shares the entrance's share: a mini program card of its link
        view.getWebViewClient().onLoadResource(page.webView, url + "/app.js");
        assertEquals(View.VISIBLE, page.titleView.rightIcon.getVisibility());
        page.titleView.rightIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = ShareAction.SENT.size();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.share_to_friend).performClick();
        assertEquals("分享成功", HouseHelpDialogTest.awaitToast("分享成功"));
        UMMin card = (UMMin) ShareAction.SENT.get(before);
        assertEquals("本周捡漏 低于市场价的好房 " + url, card.title + " " + card.description + " " + card.url);

        // a link of the page opens in it; back goes back to the page, then closes the screen
        view.getWebViewClient().shouldOverrideUrlLoading(page.webView, url + "/more");
        assertEquals("本周捡漏 更多", load(page.webView));
        page.onBackPressed();
        assertEquals(url, page.webView.getUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
