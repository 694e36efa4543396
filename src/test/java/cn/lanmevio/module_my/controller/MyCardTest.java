/*
 * Checks the agent's card screen reached through a push. After the card info loads, one test picks
 * another template on the template screen, hands its result back, and shares the card picture;
 * another waits for the QR code and checks that the shared picture is the card with the QR code
 * drawn in. Shares are read from ShareAction.SENT starting at the size recorded before the tap. A
 * user who is not an agent gets a refusal and no card.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.row;
import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.AgentTools.viaPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.bean.CardTemplateBean;
import cn.lanmevio.module_my.widget.CardTemplateSmallView01;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The agent's card (/my/MyCard): its templates, and sharing its picture. */
@RunWith(RobolectricTestRunner.class)
public class MyCardTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A fixed screen size and native graphics let the views be laid out and measured for real,
     * which the visible-rect check of the phone line needs.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherTemplateIsSavedAndTheCardIsSharedToWeChat() throws Exception {
        signIn(AgentTools.AGENT_PHONE);
        MyCardActivity card = viaPush("/my/MyCard");
        assertTrue(waitFor(() -> card.cardInfo != null));
        assertEquals("王敏", card.cardView.nameText.getText().toString());
        assertEquals("从业6年", card.cardView.qualificationsText.getText().toString());
        assertEquals(View.VISIBLE, card.templateButton.getVisibility());

        card.templateButton.performClick();
        Intent pick = next();
        MyCardTemplateActivity templates = start(pick);
        assertTrue(waitFor(() -> templates.templateAdapter.getItemCount() == 3));
        // The template screen opens with the card's current template already selected.
        assertEquals(card.cardInfo.card_template.id, templates.templateAdapter.getSelectedTemplateId());
        // a template's small card holds its phone line whole
        CardTemplateSmallView01 small = (CardTemplateSmallView01) templates.recyclerView.getChildAt(0);
        Rect phone = new Rect();
        // The phone line is visible and at least one line high, so it is not cut off.
        assertTrue(small.agentPhone.getGlobalVisibleRect(phone) && phone.height() >= small.agentPhone.getLineHeight());
        // The row picked must differ from the card's template: with template id 3 row 0 is chosen,
        // otherwise row 2, which relies on the third template having id 3.
        int other = card.cardInfo.card_template.id == 3 ? 0 : 2;
        CardTemplateBean chosen = templates.templateAdapter.templates.get(other);
        row(templates.recyclerView, other).performClick();
        assertEquals(chosen.id, templates.templateAdapter.getSelectedTemplateId());
        templates.okButton.performClick();
        assertTrue(waitFor(templates::isFinishing));
        // The template screen's result is handed to the card screen, which then reloads the card
        // with the new template.
        shadowOf(card).receiveResult(pick, shadowOf(templates).getResultCode(), null);
        assertTrue(waitFor(() -> card.cardInfo.card_template.id == chosen.id));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package and storage permissions are set up ahead of the tap, so the share can go on to
        // the send.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(waitFor(() -> card.shareWidget.shareBitmap != null));
        // The list size before the tap makes SENT.get(before) the entry this tap adds, whatever
        // earlier shares left in it.
        int before = ShareAction.SENT.size();
        card.shareWidget.wechatButton.performClick();
        assertEquals("分享成功", toast("分享成功"));
        assertTrue(ShareAction.SENT.get(before) instanceof UMImage);
    }

    @Test
    public void theCardIsDrawnWithItsQrCodeIntoThePictureSharedToMoments() throws Exception {
        signIn(AgentTools.AGENT_PHONE);
        MyCardActivity card = viaPush("/my/MyCard");
        assertTrue(waitFor(() -> card.cardInfo != null));
        // the QR code arrives within the 500 ms the card waits before it is drawn (the clock stands meanwhile)
        long deadline = System.currentTimeMillis() + 10000;
        // Each pass sleeps 20 ms of wall time and then runs the main looper's pending tasks; after
        // 10 seconds the loop stops and the cast below fails.
        while (!(card.cardView.qrCodeView.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap qr = ((BitmapDrawable) card.cardView.qrCodeView.getDrawable()).getBitmap();
        assertTrue(waitFor(() -> card.shareWidget.shareBitmap != null));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int before = ShareAction.SENT.size();
        card.shareWidget.wechatCircleButton.performClick();
        assertEquals("分享成功", toast("分享成功"));
        UMImage sent = (UMImage) ShareAction.SENT.get(before);
        // Width and height are compared as one "WxH" string, so a failure shows both sizes; the
        // shared picture has the size of the card view.
        assertEquals(card.cardView.getWidth() + "x" + card.cardView.getHeight(), sent.bitmap.getWidth() + "x" + sent.bitmap.getHeight());
        assertTrue(sent.bitmap.getHeight() > 0);
        // The shadow description of the shared bitmap includes that of the QR bitmap, which shows
        // the QR code was drawn into the picture.
        assertTrue(shadowOf(sent.bitmap).getDescription().contains(shadowOf(qr).getDescription()));
        // The picture is shared as PNG.
        assertEquals(Bitmap.CompressFormat.PNG, sent.compressFormat);
    }

    @Test
    public void aUserWhoIsNoAgentGetsNoCard() throws Exception {
        signIn("13800000101");
        MyCardActivity card = viaPush("/my/MyCard");
        // A non-agent gets the refusal toast, the card info stays null, and the template button is
        // not shown.
        assertEquals("仅限经纪人使用", toast("仅限经纪人使用"));
        assertEquals(null, card.cardInfo);
        assertNotEquals(View.VISIBLE, card.templateButton.getVisibility());
    }
}
