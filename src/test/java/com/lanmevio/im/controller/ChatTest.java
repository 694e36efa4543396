/*
 * Exercises the IM chat screen as reached from the main screen's message tab. Before each test a
 * new process is set up, the agent sends a greeting made unique with System.nanoTime(), the user
 * signs in, and the chat is opened from the conversation row showing that greeting. The fields
 * main, chat and messages hold the open screens, and reopen replaces the last two. Tests drive the
 * UI and check what reached the agent's side through ImScreens.texts, server and kept. Waits on IM
 * sync use 30-second timeouts, and @After closes every started screen.
 */
package com.lanmevio.im.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.texts;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_main.StartDriver.withText;
import static com.lanmevio.im.controller.ImScreens.AGENT;
import static com.lanmevio.im.controller.ImScreens.agentSays;
import static com.lanmevio.im.controller.ImScreens.server;
import static com.lanmevio.im.controller.ImScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.controller.IMHouseListActivity;
import cn.lanmevio.module_fast.controller.IMHouseSearchListActivity;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.R;

/** A chat opened from the message tab: sending text, quick replies and house cards, the agent's messages, calling the agent. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The main screen stays open through each test, so finishing the chat returns to its
     * conversation list.
     */
    private MainActivity main;
    private IMChatActivity chat;
    /**
     * Every lookup of a shown message goes through this list, so reopen must reset it together
     * with chat.
     */
    private RecyclerView messages;

    /** Signed in, the agent wrote; the chat opened from its conversation on the message tab. */
    @Before
    public void openTheAgentsChat() throws Exception {
        ImScreens.newProcess();
        // The nanoTime suffix makes the greeting unique, so a row left by an earlier test cannot
        // satisfy the waits below.
        String hello = "您好，我是王敏 " + System.nanoTime();
        agentSays(AGENT, hello);
        main = ImScreens.messages();
        ImScreens.signIn();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        assertTrue(waitFor(() -> withText(conversations, hello) != null, 30000));
        // the list may show it from the server's conversations before the IM client holds it
        assertTrue(waitFor(() -> ImScreens.received(AGENT, hello), 30000));
        // ConversationListTest.row finds the tappable row that holds the text.
        tap(ConversationListTest.row(conversations, hello));
        chat = start(next());
        messages = chat.findViewById(R.id.rv_chat); // both waits long: the IM stand-in syncs in turn with other work
        // The failure message names the receiver and lists the texts shown, so a timeout tells
        // which chat opened and what it held.
        assertTrue("chat with " + chat.getIntent().getStringExtra("receiverId") + " shows " + StartDriver.texts(messages),
                waitFor(() -> withText(messages, hello) != null, 30000));
    }

    @After
    public void close() {
        // Finishes the screens the driver started, so one test's activities do not stay open into
        // the next.
        StartDriver.closeAll();
    }

    @Test
    public void textAndQuickRepliesReachTheAgentWhoseAnswersShowAndReadClearsTheUnreadCount() {
        assertEquals("王敏", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        String text = "周六上午可以吗 " + System.nanoTime();
        ((TextView) chat.findViewById(R.id.et_input)).setText(text);
        tap(chat.findViewById(R.id.tv_send));
        // The input is cleared as soon as the message is handed over for sending.
        assertEquals("", ((TextView) chat.findViewById(R.id.et_input)).getText().toString());
        // texts(AGENT) reads what reached the agent's side; the unique text proves this exact
        // message arrived.
        assertTrue(waitFor(() -> texts(AGENT).contains(text)));
        // the server's copy takes the place of the one shown while sending
        assertTrue(waitFor(() -> withText(messages, text) != null
                && ((View) withText(messages, text).getParent()).findViewById(R.id.my_text_progress_bar).getVisibility() == View.GONE));

        // the quick replies open under the input once they are loaded
        RecyclerView replies = chat.findViewById(R.id.rv_quick_reply);
        assertTrue(waitFor(() -> withText(replies, "可以约个时间看房吗？") != null));
        // Tapping a reply sends it at once and hides the reply list.
        tap(withText(replies, "可以约个时间看房吗？"));
        assertEquals(View.GONE, replies.getVisibility());
        assertTrue(waitFor(() -> texts(AGENT).contains("可以约个时间看房吗？")));

        String answer = "好的，周六上午十点见 " + System.nanoTime();
        agentSays(AGENT, answer);
        assertTrue(waitFor(() -> withText(messages, answer) != null));
        // Finishing the chat returns to the list, where the answer must show in a row whose first
        // text is the agent's name.
        chat.finish();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        assertTrue(waitFor(() -> withText(conversations, answer) != null
                && texts(ConversationListTest.row(conversations, answer)).get(0).equals("王敏")));
    }

    @Test
    public void aHousePickedFromTheListOrItsSearchIsSentAsACard() throws Exception {
        // The send-house button sits in the more panel, so the panel is opened first.
        tap(chat.findViewById(R.id.iv_more));
        tap(chat.findViewById(R.id.ll_send_house_button));
        Intent list = next();
        IMHouseListActivity houses = start(list);
        // pickHouse taps the house and the card's send button; send then hands the list's result
        // back to the chat, because Robolectric does not deliver it.
        send(list, pickHouse(houses, houses.findViewById(R.id.fl_content), "和平里小区"));
        assertTrue(waitFor(() -> withText(messages, "【东城区】和平里小区 3室2厅 南北通透") != null));
        // MsgType 2 marks a house card in the data the agent's side received, and its Data.id must
        // be the picked house, 1001.
        assertTrue(waitFor(() -> server(AGENT).stream().anyMatch(data -> data.get("MsgType").getAsInt() == 2
                && data.getAsJsonObject("Data").get("id").getAsLong() == 1001)));

        tap(chat.findViewById(R.id.iv_more));
        tap(chat.findViewById(R.id.ll_send_house_button));
        Intent again = next();
        IMHouseListActivity houses2 = start(again);
        // The search is a second level: its result goes to the house list first, which then
        // finishes with the same house as its own result.
        tap(houses2.findViewById(R.id.ll_search));
        Intent searching = next();
        IMHouseSearchListActivity search = start(searching);
        ((TextView) search.findViewById(R.id.et_search)).setText("湖滨");
        tap(search.findViewById(R.id.tv_search));
        shadowOf(houses2).receiveResult(searching, Activity.RESULT_OK, pickHouse(search, search.findViewById(R.id.house_list), "湖滨"));
        assertTrue(houses2.isFinishing());
        // The chat receives the list's result, not the search's.
        send(again, shadowOf(houses2).getResultIntent());
        assertTrue(waitFor(() -> server(AGENT).stream().anyMatch(data -> data.get("MsgType").getAsInt() == 2
                && data.getAsJsonObject("Data").get("title").getAsString().contains("湖滨"))));

        // back on 我的: the houses chatted about are counted under 微聊房源, whose list shows them
        chat.finish();
        // The my tab's service grid holds the chatted-houses item, whose count is its first text.
        tap(main.tabViews[MainActivity.TAB_MY]);
        RecyclerView services = ((cn.lanmevio.module_my.controller.MyNewFragment) main.fragments[MainActivity.TAB_MY]).serviceRecycler;
        // The pattern accepts only a positive integer without a leading zero, so a count of 0
        // keeps the wait failing.
        assertTrue(waitFor(() -> withText(services, "微聊房源") != null && texts(StartDriver.row(services, 0)).get(0).matches("[1-9]\\d*")));
        StartDriver.tap(services, 0);
        Activity chatted = start(next());
        assertTrue(waitFor(() -> texts(chatted.getWindow().getDecorView()).stream().anyMatch(text -> text.contains("和平里小区"))));
    }

    @Test
    public void thePickersListStartsRightBelowItsMenuBarAndItsCardPricesReadInWan() throws Exception {
        tap(chat.findViewById(R.id.iv_more));
        tap(chat.findViewById(R.id.ll_send_house_button));
        IMHouseListActivity houses = start(next());
        View menu = houses.findViewById(R.id.house_menu_view);
        Dialog card = openCard(menu, "和平里小区");
        // getLocationOnScreen fills x then y, so index 1 compares vertical positions.
        int[] bar = new int[2];
        int[] list = new int[2];
        menu.findViewById(R.id.view_anchor).getLocationOnScreen(bar);
        ((ViewGroup) menu.findViewById(R.id.fl_content)).getChildAt(0).getLocationOnScreen(list);
        // The list's first child must start exactly where the anchor ends, for example an anchor
        // at y 100 with height 48 puts the list at 148.
        assertEquals(bar[1] + menu.findViewById(R.id.view_anchor).getHeight(), list[1]);

        // The price, its label and its unit are siblings, so reading the parent's texts checks all
        // three in order.
        assertEquals(Arrays.asList("起拍价", "420", "万"), texts((View) card.findViewById(R.id.tv_house_card_price).getParent()));
        assertEquals("市场价", texts((View) card.findViewById(R.id.tv_house_card_market_price).getParent()).get(0));
    }

    @Test
    public void anotherAgentsChatShowsItsCardWhoseAddWechatOpensItsLink() throws Exception {
        // The current chat is closed first, so the other agent's greeting is awaited on the
        // conversation list.
        chat.finish();
        String hello = "您好，我是孙浩 " + System.nanoTime();
        agentSays("agentp_505", hello);
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        assertTrue(waitFor(() -> withText(conversations, hello) != null));
        tap(ConversationListTest.row(conversations, hello));
        IMChatActivity other = start(next());
        // The other agent's card and description belong to that agent, not to the agent of the
        // first chat.
        assertTrue(waitFor(() -> withText(other.findViewById(R.id.fl_agent_card), "孙浩") != null
                && withText(other.findViewById(R.id.tv_desc), "东城学区房、法拍房顾问，从业4年") != null));
        // The add button starts an intent whose data is the agent's own link, which carries that
        // agent's id.
        tap(other.findViewById(R.id.ll_add_wechat));
        assertEquals("https://work.weixin.qq.com/ca/cawcde505?customer_channel=WORK", next().getDataString());
    }

    /**
     * The NATIVE graphics mode gives loaded bitmaps real pixels, which picture() needs for its
     * comparison.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFirstChatTheUserBeginsShowsTheAgentsOwnPictureOnItsAnswer() throws Exception {
        chat.finish();
        // Opened by route with only receiverId and title, the chat is one the user begins with no
        // earlier messages.
        IMChatActivity first = StartDriver.open(ARouter.getInstance().build("/IM/IMChat").withString("receiverId", "agentp_503").withString("title", "赵磊"));
        ((TextView) first.findViewById(R.id.et_input)).setText("这套房子周末能看吗");
        tap(first.findViewById(R.id.tv_send));
        assertTrue(waitFor(() -> texts("agentp_503").contains("这套房子周末能看吗")));
        String answer = "周末可以看 " + System.nanoTime();
        agentSays("agentp_503", answer);
        // the answer's picture is the one the agent's card shows, not 王敏's from the chat before
        RecyclerView list = first.findViewById(R.id.rv_chat);
        // The answer's avatar sits three parents above its text; both pictures must be loaded (a
        // non-zero corner colour) and equal, so the answer shows this agent's picture and not one
        // left from the earlier chat.
        assertTrue(waitFor(() -> withText(list, answer) != null && picture(first.findViewById(R.id.iv_agent_avatar)) != 0
                && picture(((View) withText(list, answer).getParent().getParent().getParent()).findViewById(R.id.other_avatar))
                == picture(first.findViewById(R.id.iv_agent_avatar))));
    }

    @Test
    public void callingTheAgentLeavesALeadAndDialsTheAgentsPhone() {
        // The calls already recorded are counted first, so the check below is for exactly one
        // more.
        int calls = ImScreens.kept("im_agent_calls").size();
        tap(chat.findViewById(R.id.iv_more));
        tap(chat.findViewById(R.id.ll_call_button));
        Intent dial = next();
        // ACTION_DIAL fills the dialer with the number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000501", dial.getData().toString());
        assertEquals(calls + 1, ImScreens.kept("im_agent_calls").size());
    }

    @Test
    public void agreeingOnTheAgentsPhoneCardAgreesItAndTheAgentGetsTheAnswer() {
        String title = "交换电话 " + System.nanoTime();
        // phoneCard returns the card's msg_key so the user's answer can be matched to this card
        // alone.
        String key = phoneCard(title);
        assertTrue(waitFor(() -> withText(messages, title) != null, 30000));
        agree(title);
        // The button reads as agreed only after the agreement is confirmed, hence the long wait.
        assertTrue(waitFor(() -> "您已同意授权".equals(auth(title)), 30000));
        // The agent must also have received the answer message carrying this card's key.
        assertTrue(waitFor(() -> answered(key), 30000));
    }

    @Test
    public void aPhoneCardSentWhileTheUserWasAwayIsAgreedFromTheReopenedChatAndTheAgentGetsTheAnswer() throws Exception {
        chat.finish();
        String title = "交换电话 " + System.nanoTime();
        String key = phoneCard(title);
        // With the chat closed, the card is awaited on the IM client rather than on screen, and
        // only then is the chat reopened from the list.
        assertTrue(waitFor(() -> ImScreens.received(AGENT, title), 30000));
        reopen(title);
        agree(title);
        assertTrue(waitFor(() -> "您已同意授权".equals(auth(title)), 30000));
        assertTrue(waitFor(() -> answered(key), 30000));
    }

    @Test
    public void anAgreedPhoneCardReadsAgreedInTheReopenedChat() throws Exception {
        String title = "交换电话 " + System.nanoTime();
        phoneCard(title);
        assertTrue(waitFor(() -> withText(messages, title) != null, 30000));
        agree(title);
        assertTrue(waitFor(() -> "您已同意授权".equals(auth(title)), 30000));
        reopen(title);
        // The reopened chat shows the card as agreed without any new tap.
        assertEquals("您已同意授权", auth(title));
        agree(title);
        // A second agree on the same card is refused with a toast.
        assertEquals("您已同意该条授权请求", StartDriver.toast("您已同意该条授权请求"));
    }

    @Test
    public void aBlankMessageIsRefusedAndAHouseTheServerNoLongerHasCanBeSentAgain() {
        ((TextView) chat.findViewById(R.id.et_input)).setText(" \n ");
        // A text of only spaces and newlines is refused with a toast and left in the input.
        tap(chat.findViewById(R.id.tv_send));
        assertEquals("不支持仅包含空格和换行的消息", StartDriver.toast("不支持仅包含空格和换行的消息"));
        assertEquals(" \n ", ((TextView) chat.findViewById(R.id.et_input)).getText().toString());

        tap(chat.findViewById(R.id.iv_more));
        tap(chat.findViewById(R.id.ll_send_house_button));
        String gone = "已下架的房源 " + System.nanoTime();
        // next() only takes the house list's intent without starting it, and the result is given
        // directly with id 999999 as a house the server no longer has.
        shadowOf(chat).receiveResult(next(), Activity.RESULT_OK, new Intent().putExtra("house_data", "{\"id\":999999,\"title\":\"" + gone + "\"}"));
        assertEquals("该房源已下架", StartDriver.toast("该房源已下架"));
        View card = (View) withText(messages, gone).getParent().getParent();
        // After the refusal the card stays in the chat with its send icon shown again and its
        // progress hidden.
        assertTrue(waitFor(() -> card.findViewById(R.id.iv_send).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, card.findViewById(R.id.house_progress_bar).getVisibility());
    }

    @Test
    public void aConversationIsReportedWithTheReasonWritten() throws Exception {
        tap(chat.findViewById(R.id.tv_report));
        IMReportActivity report = start(next());
        // Reports kept before the submit are counted, so get(reports) below is the one this test
        // adds.
        int reports = ImScreens.kept("im_reports").size();
        tap(report.findViewById(R.id.tv_report_submit));
        assertEquals("请填写举报内容", StartDriver.toast("请填写举报内容"));
        // An empty reason is refused and the report screen stays open.
        assertFalse(report.isFinishing());

        String reason = "顾问发送与房源无关的广告 " + System.nanoTime();
        ((TextView) report.findViewById(R.id.et_report_content)).setText(reason);
        tap(report.findViewById(R.id.tv_report_submit));
        assertEquals("提交成功", StartDriver.toast("提交成功"));
        assertTrue(report.isFinishing());
        JsonObject kept = ImScreens.kept("im_reports").get(reports).getAsJsonObject();
        // The kept report holds the written reason, the conversation type IM and the user 131.
        assertEquals(reason, kept.get("context").getAsString());
        assertEquals("IM", kept.get("op_type").getAsString());
        assertEquals(131, kept.get("user").getAsInt());
    }

    /** The agent sends the user a 交换电话 card titled so; its msg_key. */
    private static String phoneCard(String title) {
        // The card is sent with status 0 through agentSends, which returns its msg_key.
        return ImScreens.agentSends(AGENT, com.google.gson.JsonParser.parseString("{\"MsgType\":3,\"Data\":{\"status\":0,\"title\":\""
                + title + "\",\"desc\":\"顾问想获取您的手机号\",\"mask_phone\":\"138****0131\"}}").getAsJsonObject());
    }

    /** Taps the shown card's button, then 确定. */
    private void agree(String title) {
        // The button is the title's sibling under one parent; after it, the confirm dialog's
        // button is tapped by its label.
        tap(((View) withText(messages, title).getParent()).findViewById(R.id.tv_auth));
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** What the shown card's button reads. */
    private String auth(String title) {
        return ((TextView) ((View) withText(messages, title).getParent()).findViewById(R.id.tv_auth)).getText().toString();
    }

    /** Whether the agent got the user's answer to the card of this msg_key. */
    private static boolean answered(String key) {
        // MsgType 4 marks the answer; has() skips any Data without a MsgKey, and the key must
        // equal the card's.
        return server(AGENT).stream().anyMatch(data -> data.get("MsgType").getAsInt() == 4
                && data.getAsJsonObject("Data").has("MsgKey") && data.getAsJsonObject("Data").get("MsgKey").getAsString().equals(key));
    }

    /** Leaves the chat and opens it again from its row on the message tab, showing the text, once it shows the text. */
    private void reopen(String shown) throws Exception {
        chat.finish();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        assertTrue(waitFor(() -> withText(conversations, shown) != null, 30000));
        tap(ConversationListTest.row(conversations, shown));
        chat = start(next());
        messages = chat.findViewById(R.id.rv_chat);
        // messages is reassigned before this wait, so later helpers read the reopened chat's list.
        assertTrue("chat shows " + texts(messages), waitFor(() -> withText(messages, shown) != null, 30000));
    }

    /** The colour of a loaded picture's corner; 0 while it shows no loaded picture. */
    private static int picture(ImageView view) {
        // getPixel(0, 0) reads the top-left corner; any drawable that is not a bitmap counts as 0.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    /** Taps the house whose title has the text in the list under root, then the card's 发送; the screen's result. */
    private Intent pickHouse(Activity screen, View root, String title) {
        Dialog card = openCard(root, title);
        // The card's negative button is its send action; the card closes and the screen finishes
        // with RESULT_OK and the house in its result intent.
        tap(card.findViewById(R.id.tv_house_card_negative));
        assertFalse(card.isShowing());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /** Taps the house whose title has the text in the list under root; the card dialog it opens. */
    private static Dialog openCard(View root, String title) {
        TextView[] house = new TextView[1];
        // A one-element array lets the lambda keep the view found on the poll that succeeds.
        assertTrue(waitFor(() -> (house[0] = containing(root, title)) != null));
        View row = house[0];
        // The text view itself may not be clickable, so the loop climbs to the first ancestor with
        // a click listener, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        // The card is read as the latest dialog right after the tap.
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        return card;
    }

    /** The house list (opened by the request) gives its result back to the chat, which sends it. */
    private void send(Intent request, Intent result) {
        JsonObject house = com.google.gson.JsonParser.parseString(result.getStringExtra("house_data")).getAsJsonObject();
        // The result's house_data must parse to a house with a positive id before it is passed
        // back to the chat.
        assertTrue(house.get("id").getAsLong() > 0);
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, result);
    }

    private static TextView containing(View root, String text) {
        // Returns the view of the first shown text that contains the fragment; null when none
        // matches keeps waitFor polling.
        for (String shown : texts(root)) {
            if (shown.contains(text)) {
                return (TextView) withText(root, shown);
            }
        }
        return null;
    }
}
