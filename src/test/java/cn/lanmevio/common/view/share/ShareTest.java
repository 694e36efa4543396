/*
 * Checks the share panel end to end under StartDriver's process rule, for the loan calculator's
 * share and for a web page's share. Each panel is opened through share(), which runs an action,
 * idles the main looper and picks the showing dialog that holds the share_to_friend view. Each
 * test notes ShareAction.SENT's size first and reads new entries from that index, so shares sent
 * earlier in the same process do not affect the checks. Storage permissions are granted before
 * each test; the com.tencent.mm package is installed only where a share must go through, and its
 * absence or a missing picture gives a failure toast with nothing sent.
 */
package cn.lanmevio.common.view.share;

import static cn.lanmevio.common.web.WebScreens.backend;
import static cn.lanmevio.common.web.WebScreens.load;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;

import cn.lanmevio.common.R;
import cn.lanmevio.common.utils.JSCommonInterface;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.common.web.WebScreens;
import cn.lanmevio.module_home.controller.LoanCalculatorActivity;
import cn.lanmevio.module_main.StartDriver;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Sharing through the share panel and the Umeng share stand-in: as a mini program or a link, watermarked, and what stops it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void router() {
        // Runs before each test and grants both storage permissions on the shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void theCalculatorSharesAsAMiniProgramToAFriendAndALinkToMomentsOnceWeChatIsThere() throws Exception {
        LoanCalculatorActivity calculator = StartDriver.open("/home/home/LoanCalculator");
        // waitFor polls until the share button is shown, and the test fails if it never is.
        assertTrue(waitFor(() -> calculator.shareButton.isShown()));
        Dialog panel = share(() -> calculator.shareButton.performClick());
        // Without the package, a friend share shows the install toast and leaves the size
        // unchanged.
        int before = ShareAction.SENT.size();
        panel.findViewById(R.id.share_to_friend).performClick();
        assertEquals("请安装微信客户端", StartDriver.toast("请安装微信客户端"));
        assertEquals(before, ShareAction.SENT.size());

        // Once the package is installed, the same panel's friend button goes through.
        installWeChat();
        panel.findViewById(R.id.share_to_friend).performClick();
        assertEquals("分享成功", StartDriver.toast("分享成功"));
        assertFalse(panel.isShowing());
        // A friend share sends a UMMin card with its title and the calculator page's url, a path
        // that carries that url UTF-8 URL-encoded as shareUrl, and a thumbnail on the backend.
        UMMin card = (UMMin) ShareAction.SENT.get(before);
        String link = backend() + "/h5/loan-calculator";
        assertEquals("房贷计算器 " + link, card.title + " " + card.url);
        assertEquals("pages/index/main?shareUrl=" + URLEncoder.encode(link, StandardCharsets.UTF_8.name()), card.path);
        assertEquals(backend() + "/img/calculator-share.png", card.thumb.url);

        // The panel closed after the first share, so it is opened again for the moments share.
        panel = share(() -> calculator.shareButton.performClick());
        panel.findViewById(R.id.share_to_circle).performClick();
        assertEquals("分享成功", StartDriver.toast("分享成功"));
        UMWeb moments = (UMWeb) ShareAction.SENT.get(before + 1);
        // Moments gets a plain UMWeb link rather than the UMMin subclass, with the same url.
        assertFalse(moments instanceof UMMin);
        assertEquals(link, moments.url);
    }

    @Test
    public void aPagesShareWithoutAPictureFailsAndTheBannersPageSharesItsLinkWithTheWatermarkedPicture() throws Exception {
        installWeChat();
        WebActivity page = WebScreens.tapHomeBanner(1);
        assertEquals("折扣房专场", load(page.webView));
        int before = ShareAction.SENT.size();

        // the page's own share without a picture
        JSCommonInterface bridge = (JSCommonInterface) shadowOf(page.webView).getJavascriptInterface(JSCommonInterface.METHOD_NAME);
        // An empty picture argument makes the friend share fail, and nothing is sent.
        Dialog panel = share(() -> bridge.share("折扣房专场", "", backend() + "/h5/discount-week", "本周折扣房一览"));
        panel.findViewById(R.id.share_to_friend).performClick();
        assertEquals("分享失败", StartDriver.toast("分享失败"));
        assertEquals(before, ShareAction.SENT.size());

        // the banner's share, to moments: a link with the picture watermarked
        shadowOf(page.webView).getWebViewClient().onLoadResource(page.webView, backend() + "/h5/discount-week/app.js");
        // After the page's app.js resource loads, the title bar's right icon opens the panel with
        // the banner's own share.
        panel = share(() -> page.titleView.rightIcon.performClick());
        panel.findViewById(R.id.share_to_circle).performClick();
        assertEquals("分享成功", StartDriver.toast("分享成功"));
        UMWeb moments = (UMWeb) ShareAction.SENT.get(before);
        assertEquals("折扣房专场 本周折扣房一览 " + backend() + "/h5/discount-week", moments.title + " " + moments.description + " " + moments.url);
        // Only the start of the thumbnail url is fixed: the banner picture followed by an
        // x-oss-process watermark parameter. The url itself is the failure message.
        assertTrue(moments.thumb.url, moments.thumb.url.startsWith(backend() + "/img/banner-2.png?x-oss-process=image/watermark,"));
    }

    /**
     * Registers a package named com.tencent.mm with the shadow package manager, which is what lets
     * the friend share go through.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** The share panel the action opens. */
    private static Dialog share(Runnable action) {
        action.run();
        // Idling runs the work posted on the main looper, so the panel is showing before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // the share panel that shows (the home page behind may open a dialog of its own meanwhile)
        Dialog panel = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.share_to_friend) != null)
                .reduce((first, last) -> last).orElse(null);
        // reduce keeps the last matching dialog, so the most recently shown panel is returned; the
        // test fails here if none shows.
        assertTrue("no share panel shows", panel != null);
        return panel;
    }
}
