/*
 * Drives the house details page through its user actions: following, reminders, sharing to WeChat,
 * dialing or chatting with an agent, and leaving a phone number from a community house's consult
 * dialog. Each test opens a house by its ARouter path through openHouse and waits for
 * houseDetails. It then taps views and checks one of three things: the next launched Intent, a
 * toast's text, or a named record count that StartDriver.records reads before and after the
 * action.
 */
package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.lanmevio.common.R;
import cn.lanmevio.module_main.StartDriver;
import unnamed.HouseListAdapter11;
import unnamed.LoginManager;

/** Job: follow and share the house, call or chat with an agent, ask for the phone by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class HouseActionsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Before
    public void setUp() {
        // Sends the sign-in path to RouteTarget, so a follow tapped while signed out shows up as
        // an intent naming RouteTarget, as the first test checks.
        StartDriver.routeToTarget("/my/Login");
        // The chat path is redirected the same way, so the chat's extras are read off the intent
        // and no chat screen has to open.
        StartDriver.routeToTarget("/IM/IMChat");
    }

    /**
     * Defaults to house 1001, whose agent's phone and chat id the agent test asserts.
     */
    private static HouseDetailsActivity openHouse() throws Exception {
        return openHouse(1001);
    }

    /**
     * The id goes in as the long extra id. Waiting for houseDetails keeps tests from tapping
     * before the details arrive.
     */
    private static HouseDetailsActivity openHouse(long id) throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", id));
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null));
        return page;
    }

    @Test
    public void followingNeedsASignInThenTogglesTheFollow() throws Exception {
        HouseDetailsActivity page = openHouse();
        page.titleView.followButton.performClick();
        // Signed out, the follow tap only leads to the sign-in route.
        assertEquals(StartDriver.RouteTarget.class.getName(), StartDriver.next().getComponent().getClassName());

        // Signed in, the same button follows, with followState set to 1. A second tap unfollows,
        // and each step is shown by its own toast.
        StartDriver.signInAtBackend("13900000011");
        page.titleView.followButton.performClick();
        assertTrue(StartDriver.waitFor(() -> page.titleView.followState == 1));
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        page.titleView.followButton.performClick();
        assertEquals("取消关注成功", StartDriver.toast("取消关注成功"));
    }

    @Test
    public void followAndRemindTappedBeforeTheDetailsArriveDoNothingThenWork() throws Exception {
        StartDriver.signInAtBackend("13900000011");
        // navigation() only queues the intent. StartDriver.next takes it below, and the activity
        // is built by hand so the lifecycle stops before the looper delivers the details.
        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1005).navigation();
        // the page up, the main looper not run yet: the details' answer not delivered
        ActivityController<HouseDetailsActivity> opening = StartDriver.track(Robolectric.buildActivity(HouseDetailsActivity.class,
                StartDriver.next())).create().start().postCreate(null).resume();
        HouseDetailsActivity page = opening.get();
        // Both controls already show while houseDetails is still null.
        assertTrue(page.houseDetails == null && page.titleView.followButton.getVisibility() == View.VISIBLE
                && StartDriver.withText(page.basicMoreView.remindLayout, "设置提醒") != null);
        // These early taps must not break the page. After the details arrive, the same taps give
        // the follow and reminder toasts.
        page.titleView.followButton.performClick();
        page.basicMoreView.remindLayout.performClick();
        // visible() lets the main looper run, so the queued details answer is delivered.
        opening.visible();
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null));
        page.titleView.followButton.performClick();
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        page.basicMoreView.remindLayout.performClick();
        assertEquals("房源提醒设置成功", StartDriver.toast("房源提醒设置成功"));
    }

    @Test
    public void theShareGoesToWeChatAndIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An installed WeChat package and the storage permissions let the friend target of the
        // share panel go through.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HouseDetailsActivity page = openHouse();
        // Both counts are taken before the tap: SENT must grow, and the shares record must grow by
        // exactly one.
        int shares = StartDriver.records("shares");
        int sent = ShareAction.SENT.size();

        page.titleView.shareButton.performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.share_to_friend).performClick();
        assertTrue("nothing was shared", StartDriver.waitFor(() -> ShareAction.SENT.size() > sent));
        assertTrue("the share was not recorded", StartDriver.waitFor(() -> StartDriver.records("shares") == shares + 1));
    }

    @Test
    public void aHouseThatDetailsJsonDoesNotListSharesToo() throws Exception {
        // 1102 (和平家园, home.json): its share block is its own record's
        HouseDetailsActivity page = openHouse(1102);
        // The panel must open even when the share block is the house's own record's.
        page.titleView.shareButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAgentIsCalledOrChattedWith() throws Exception {
        HouseDetailsActivity page = openHouse();
        // Signed out, the phone button still dials the agent: an ACTION_DIAL intent with a tel:
        // URI.
        page.bottomView.phoneButton.performClick();
        Intent dial = StartDriver.next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000501", dial.getDataString());

        // Chat needs both the backend sign-in and a logged-in IM SDK.
        StartDriver.signInAtBackend("13900000012");
        // signed in to the chat service too (the IM part's sign-in)
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000000, new V2TIMSDKConfig());
        // The callback is left empty because the login status is polled below instead.
        V2TIMManager.getInstance().login("userp_7", "sig", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Login finishes asynchronously, so its status is awaited before the chat tap.
        assertTrue(StartDriver.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        // a tap within a second of the last guarded one is refused
        LoginManager.getInstance().initTime();
        // view_logs count before the chat tap; the consult must add one.
        int logs = StartDriver.records("view_logs");
        page.bottomView.chatButton.performClick();
        Intent chat = StartDriver.next();
        // The chat route lands on RouteTarget, and its extras carry the agent's name as title, the
        // agent's chat id, and the house as JSON in houseData.
        assertEquals(StartDriver.RouteTarget.class.getName(), chat.getComponent().getClassName());
        assertEquals("王敏", chat.getStringExtra("title"));
        // an agent the chat knows (ChatTest sends to agentp_501 and reads the answers)
        assertEquals("agentp_501", chat.getStringExtra("receiverId"));
        assertTrue(chat.getStringArrayListExtra("houseData").get(0).contains("\"id\":1001"));
        // the consult is logged
        assertTrue(StartDriver.waitFor(() -> StartDriver.records("view_logs") == logs + 1));
        // 1005, whose agent only agent_houses names (records.json)
        HouseDetailsActivity other = openHouse(1005);
        other.bottomView.phoneButton.performClick();
        assertEquals("tel:13800000501", StartDriver.next().getDataString());
        // The guard is reset again because the earlier chat tap was a guarded one.
        LoginManager.getInstance().initTime();
        other.bottomView.chatButton.performClick();
        assertEquals("agentp_501", StartDriver.next().getStringExtra("receiverId"));
    }

    @Test
    public void aCommunityHouseConsultLeavesANewPhoneByItsSmsCode() throws Exception {
        StartDriver.signInAtBackend("13900000013");
        // 1005's community (湖滨一号) has another house in auction, 1006: its action is the consult
        HouseDetailsActivity page = openHouse(1005);
        RecyclerView houses = page.communityView.houseRecycler;
        // The first row's holder must be bound before it is cast and tapped.
        assertTrue(StartDriver.waitFor(() -> houses.findViewHolderForAdapterPosition(0) != null));
        // Resets the tap guard so the row's action opens the consult dialog.
        LoginManager.getInstance().initTime();
        ((HouseListAdapter11.HouseViewHolder) houses.findViewHolderForAdapterPosition(0)).actionContainer.performClick();
        assertTrue(page.consultDialog.dialog.isShowing());
        // The phone left may be recorded as a consult or as a call back, so their sum is compared.
        int consults = StartDriver.records("consults") + StartDriver.records("call_backs");

        // another phone than the account's: it needs the code sent to it
        page.consultDialog.editButton.performClick();
        page.consultDialog.phoneEdit.setText("13900000099");
        page.consultDialog.sendCodeButton.performClick();
        // Waits until StartDriver reads a code issued for that number.
        assertTrue(StartDriver.waitFor(() -> StartDriver.smsCode("13900000099") != null));
        // A made-up code: confirm must be refused with the toast asserted next.
        page.consultDialog.codeEdit.setText("00000");
        page.consultDialog.confirmButton.performClick();
        assertEquals("验证码错误", StartDriver.toast("验证码错误"));

        // The dialog is opened again from the row, so the guard is reset first.
        LoginManager.getInstance().initTime();
        ((HouseListAdapter11.HouseViewHolder) houses.findViewHolderForAdapterPosition(0)).actionContainer.performClick();
        page.consultDialog.editButton.performClick();
        page.consultDialog.phoneEdit.setText("13900000099");
        // Keeps the old code; the wait below holds until a new one replaces it, so the code typed
        // is the fresh one.
        String first = StartDriver.smsCode("13900000099");
        page.consultDialog.sendCodeButton.performClick();
        assertTrue(StartDriver.waitFor(() -> !first.equals(StartDriver.smsCode("13900000099"))));
        page.consultDialog.codeEdit.setText(StartDriver.smsCode("13900000099"));
        page.consultDialog.confirmButton.performClick();
        // A correct code closes the dialog and adds one to the combined count.
        assertFalse(page.consultDialog.dialog.isShowing());
        assertTrue("the phone was not left", StartDriver.waitFor(() -> StartDriver.records("consults") + StartDriver.records("call_backs") == consults + 1));
    }
}
