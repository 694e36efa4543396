/*
 * Robolectric tests for the share-the-app page and for the pages that only display content. The
 * share test decodes the QR image with ZXing to check the download link, then shares twice: once
 * with WeChat missing, to see the install prompt, and once after a package with WeChat's name is
 * installed in the shadow package manager. ShareAction.SENT records what was sent, and the test
 * reads only the entry its own tap added. The display-only pages are checked for title, image or
 * text, and their back buttons for finishing the activity.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.open;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.Account.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.R;

import com.dalnonor.http.utils.AppEnvConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Share the app (/my/ShareApp), and the pages that only show: guarantees, recommended app, official account, about us. */
@RunWith(RobolectricTestRunner.class)
public class SharePagesTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * The Robolectric application, used for permissions, packages, strings and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppsQrCodeLeadsToItsDownloadAndItsLinkIsSharedToWeChat() throws Exception {
        ShareAppActivity share = open("/my/ShareApp");
        ImageView qr = share.findViewById(R.id.iv_share_app_qr_code);
        // The QR image is set after the page starts, so the test waits for it before reading
        // pixels.
        assertTrue(waitFor(() -> qr.getDrawable() != null));
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One ARGB int per pixel, laid out row by row, which is the form RGBLuminanceSource takes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code must carry the backend address from the system property plus the APK path.
        assertEquals(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/download/hhfp-app.apk", read);

        // no WeChat on the phone: it asks for it
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        StartDriver.tap(share, R.id.tv_share_app_share);
        Dialog panel = ShadowDialog.getLatestDialog();
        // The friend button inside the share panel starts the WeChat share.
        panel.findViewById(cn.lanmevio.common.R.id.share_to_friend).performClick();
        assertEquals("请安装微信客户端", toast("请安装微信客户端"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Noting the size first lets the check read the entry this share adds, whatever earlier
        // shares left in the list.
        int before = ShareAction.SENT.size();
        StartDriver.tap(share, R.id.tv_share_app_share);
        ShadowDialog.getLatestDialog().findViewById(cn.lanmevio.common.R.id.share_to_friend).performClick();
        // Runs the work posted to the main thread so the share is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        UMWeb sent = (UMWeb) ShareAction.SENT.get(before);
        assertEquals(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/share/app", sent.url);
        assertEquals("hhfp 找房", sent.title);
        assertEquals("分享成功", toast("分享成功"));
    }

    @Test
    public void theGuaranteeRecommendedAppOfficialAccountAndAboutPagesShow() throws Exception {
        MyGuaranteeActivity guarantee = open("/my/myGuarantee");
        assertEquals("9大服务保障", text(guarantee, R.id.text_my_title));
        assertEquals(R.drawable.mytab_guarantee, shadowOf(((ImageView) guarantee.findViewById(R.id.iv_guarantee)).getDrawable()).getCreatedFromResId());
        // The back icon must finish the page.
        StartDriver.tap(guarantee, R.id.icon_my_title_back);
        assertTrue(guarantee.isFinishing());

        // no route names these two: the pages as their intents start them
        Activity recommend = StartDriver.track(Robolectric.buildActivity(RecommendAppActivity.class, new Intent(app, RecommendAppActivity.class))).setup().get();
        assertEquals("推荐APP", text(recommend, R.id.text_my_title));
        assertNotNull(((ImageView) recommend.findViewById(R.id.iv_recommend_app_qr_code)).getDrawable());
        Activity official = StartDriver.track(Robolectric.buildActivity(OfficialAccountActivity.class, new Intent(app, OfficialAccountActivity.class))).setup().get();
        assertEquals("关注服务号", text(official, R.id.text_my_title));
        StartDriver.tap(official, R.id.icon_my_title_back);
        assertTrue(official.isFinishing());
        Activity about = StartDriver.track(Robolectric.buildActivity(AboutUsActivity.class, new Intent(app, AboutUsActivity.class))).setup().get();
        // The about page only has to show the app's name somewhere in its text.
        assertTrue(StartDriver.texts(about.getWindow().getDecorView()).contains(app.getString(R.string.app_name)));
    }
}
