/*
 * Drives an agent's page under Robolectric. Each test opens the page through the router with an
 * agent id, waits for the profile to load, then checks what the page shows and what its taps lead
 * to. The helper agentPage is the one way in, and it is called again to get a fresh page, which is
 * how a test sees whether a follow made on an earlier page was kept. Tests that need a user call
 * signIn before opening the page; the others run as a guest.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_main.StartDriver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginManager;

/** An agent's page as the app opens it for an agent (/my/my/AgentMain with the agent's id). */
@RunWith(RobolectricTestRunner.class)
public class AgentMainTest {

    /**
     * Each test runs inside the process rule, so the sign-ins, routes and started screens of one
     * test are set up around that test alone.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Opens the page for the given id and returns it only after its agentInfo has loaded, so
     * callers can read profile fields at once. The router's navigation is turned into a started
     * activity by taking its intent with next().
     */
    private static AgentMainActivity agentPage(long id) throws Exception {
        ARouter.getInstance().build("/my/my/AgentMain").withLong("id", id).navigation();
        AgentMainActivity page = start(next());
        // waitFor reports a timeout as false, so the assertion stops the test here instead of
        // letting a null agentInfo fail later.
        assertTrue(waitFor(() -> page.agentInfo != null));
        return page;
    }

    @Test
    public void showsTheProfileHousesAndAnswersAndAllAnswersOpen() throws Exception {
        AgentMainActivity page = agentPage(501);
        assertEquals("王敏的店铺", page.titleText.getText().toString());
        assertEquals("王敏", page.infoView.fullNameText.getText().toString());
        // the address its share gives answers the agent's page
        assertTrue(cn.lanmevio.common.web.WebScreens.get(page.agentInfo.share.link_url).contains("<title>经纪人店铺 501</title>"));
        // the agent's one praise rate, 98% as the other pages show it
        assertEquals("98.0", page.infoView.praiseRateText.getText().toString());
        assertEquals("贷款专家", page.infoView.label2Text.getText().toString());
        // Only the start of the houses' title is checked, because the count in brackets depends on
        // the listed houses.
        assertTrue(waitFor(() -> page.houseListView.getVisibility() == View.VISIBLE));
        assertTrue(page.houseListView.titleView.getText().toString().startsWith("我熟悉的房源("));
        assertTrue(waitFor(() -> page.askView.getVisibility() == View.VISIBLE));
        // The title counts all 5 answers while the adapter holds only 3, so the page shows a
        // preview and "more" is the way to the rest.
        assertEquals("我的回答(5)", page.askView.titleView.getText().toString());
        assertEquals(3, page.askView.adapter.getItemCount());

        // The "more" tap starts the all-answers screen; its title extra is checked before the
        // screen is started from the same intent.
        page.askView.moreView.performClick();
        Intent all = next();
        assertEquals("王敏的回答", all.getStringExtra("title"));
        AgentMainAskAllActivity answers = start(all);
        assertEquals("王敏的回答", answers.titleText.getText().toString());
        // The full list loads asynchronously, so the count of 5 is waited for rather than read at
        // once.
        assertTrue(waitFor(() -> answers.listAdapter.getItemCount() == 5));
        assertEquals("和平里小区的房子能贷款吗？", answers.listAdapter.items.get(0).ask_content);
    }

    @Test
    public void followAsksAGuestToSignInAndThenToggles() throws Exception {
        AgentMainActivity guest = agentPage(502);
        // 李强's page shares his shop as 王敏's does
        assertTrue(cn.lanmevio.common.web.WebScreens.get(guest.agentInfo.share.link_url).contains("<title>经纪人店铺 502</title>"));
        // 502 has one answer: the answers' section shows without "more"
        assertTrue(waitFor(() -> guest.askView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, guest.askView.moreView.getVisibility());
        // As a guest, the follow button starts the login screen instead of following.
        guest.bottomView.firstButton.performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        signIn("13800000101");
        // The page is opened again after the sign-in, so the new page loads the agent as seen by
        // the signed-in user.
        AgentMainActivity page = agentPage(502);
        // The drawable object is kept so the wait below can tell when the tap has swapped the
        // icon.
        Drawable before = page.bottomView.icon.getDrawable();
        page.bottomView.firstButton.performClick();
        assertTrue(waitFor(() -> page.bottomView.icon.getDrawable() != before));
        // The resource id the new icon came from is compared with the followed icon's mipmap,
        // which says more than the object having changed.
        int followed = shadowOf(page.bottomView.icon.getDrawable()).getCreatedFromResId();
        assertEquals(cn.lanmevio.module_my.R.mipmap.icon_my_gou, followed);
        // the follow is kept: the page opened again shows it, and a second tap takes it back
        AgentMainActivity again = agentPage(502);
        assertEquals(1, again.agentInfo.is_follow);
        again.bottomView.firstButton.performClick();
        // The second tap unfollows, so the icon must come from a resource other than the followed
        // one.
        assertTrue(waitFor(() -> shadowOf(again.bottomView.icon.getDrawable()).getCreatedFromResId() != followed));
    }

    @Test
    public void anAuctionedHouseTakesTheUsersOwnPhoneAndSetsItsReminder() throws Exception {
        // This test signs in first, so the reminder dialog starts from the user's bound phone
        // rather than an empty phone field.
        signIn("13900000222");
        AgentMainActivity page = agentPage(501);
        assertTrue(waitFor(() -> page.houseListView.adapter.getItemCount() > 0));
        // findFirst().get() throws when no listed house has condition 1, which fails the test
        // before any tap.
        int at = page.houseListView.adapter.houseList.indexOf(page.houseListView.adapter.houseList.stream().filter(house -> house.condition == 1).findFirst().get()); // a house whose auction is in progress
        LoginManager.getInstance().prepare();
        // row returns the view of the row at that index, so the tap lands on the remind button of
        // the chosen house.
        StartDriver.row(page.houseListView.recyclerView, at).findViewById(R.id.hl_remind_button).performClick();
        // the bound phone is shown masked; confirming leaves it for the auction manager's call
        assertEquals(View.VISIBLE, page.sellDialog.resultLayout.getVisibility());
        page.sellDialog.confirmButton.performClick();
        // Confirming marks the same house as reminded; the list entry is read again by index after
        // the wait.
        assertTrue(waitFor(() -> page.houseListView.adapter.houseList.get(at).is_remind == 1));
        assertEquals("提交成功，拍卖经理将尽快与您联系", toast("提交成功，拍卖经理将尽快与您联系"));
    }

    /**
     * No sign-in here, so the dialog asks for a phone and an SMS code.
     */
    @Test
    public void aRejectedPhoneOnALaterHouseShowsTheRejectionAndLeavesTheHouse() throws Exception {
        AgentMainActivity page = agentPage(501);
        assertTrue(waitFor(() -> page.houseListView.adapter.getItemCount() > 1));
        // a house after the first row whose auction is in progress
        int at = java.util.stream.IntStream.range(1, page.houseListView.adapter.getItemCount())
                .filter(i -> page.houseListView.adapter.houseList.get(i).condition == 1).findFirst().getAsInt();
        StartDriver.row(page.houseListView.recyclerView, at).findViewById(R.id.hl_remind_button).performClick();
        page.sellDialog.phoneEdit.setText("13800000361");
        page.sellDialog.sendCodeButton.performClick();
        // The code typed must differ from the one sent: if the SMS holds 11111 the test types
        // 22222, otherwise 11111.
        String wrong = "11111".equals(StartDriver.sms("13800000361")) ? "22222" : "11111";
        page.sellDialog.codeEdit.setText(wrong);
        // The privacy box is ticked so that the refusal comes from the code and not from the
        // unchecked box.
        page.sellDialog.privacyLayout.checkImage.performClick();
        page.sellDialog.confirmButton.performClick();
        assertEquals("验证码错误", toast("验证码错误"));
        // After the refusal, the house keeps is_remind 0.
        assertEquals(0, page.houseListView.adapter.houseList.get(at).is_remind);
    }
}
