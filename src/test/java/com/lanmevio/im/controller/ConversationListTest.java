/*
 * Robolectric tests of the main screen's message tab. Before each test the IM client and app
 * process are reset. A test then has an agent send messages through the backend's IM endpoint,
 * opens the message tab, signs in and polls with waitFor until the rows, unread counts, notice
 * marks or badge reach the expected state. The helpers at the end read the views: badge parses the
 * tab badge, settled waits until it stops changing, and row climbs from a text to its conversation
 * row.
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
import static com.lanmevio.im.controller.ImScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;
import cn.lanmevio.module_my.controller.HouseMessageFragment;
import cn.lanmevio.module_my.controller.MyMessageActivity;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The message tab: signing in signs into IM; the conversations, their last message, time and unread count; what opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Before
    public void newProcess() {
        // Signs the IM client out and resets the app process, so no sign-in or conversation
        // carries over from an earlier test.
        ImScreens.newProcess();
    }

    @After
    public void close() {
        // Closes every activity the test started, so the next test begins with no screens open.
        StartDriver.closeAll();
    }

    @Test
    public void afterLoginTheConversationsShowTheirLastMessageAndUnreadCountFollowNewMessagesAndOpenTheChat() throws Exception {
        // The nanoTime suffix makes the text unique to this run, so withText finds this run's row
        // and not one left by an earlier message with the same words.
        String first = "您好，这套房子周末可以看 " + System.nanoTime();
        // Sent before the screen opens, so the list has to fetch it after sign-in rather than show
        // it from a live push.
        agentSays(AGENT, first);
        MainActivity main = ImScreens.messages();
        View list = main.findViewById(unnamed.R.id.refresh_layout);
        assertTrue(waitFor(() -> withText(main.getWindow().getDecorView(), "暂无聊天，登录后查看") != null));

        tap(withText(main.getWindow().getDecorView(), "立即登录"));
        // The login tap only records an intent; next() takes it, start() launches the login page,
        // and signIn comes back to the main screen afterwards.
        ImScreens.signIn(start(next()));
        assertTrue(waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        RecyclerView conversations = main.findViewById(unnamed.R.id.rv_conversation);
        // The unread count can arrive after the message text, so the wait also requires the row's
        // first text to be digits.
        assertTrue(waitFor(() -> list.getVisibility() == View.VISIBLE && withText(conversations, first) != null
                && texts(row(conversations, first)).get(0).matches("\\d+")));
        View row = row(conversations, first);
        List<String> shown = texts(row);
        // The test relies on these positions in the row's texts: the unread count first, the
        // agent's name third from last and an hh:mm time second from last.
        assertEquals("王敏", shown.get(shown.size() - 3));
        assertTrue(shown.get(0).matches("\\d+"));
        assertTrue(shown.get(shown.size() - 2).matches("\\d\\d:\\d\\d"));

        String second = "我把房源资料发您 " + System.nanoTime();
        agentSays(AGENT, second);
        // The row is looked up by the second text because the row shows only the latest message.
        assertTrue(waitFor(() -> withText(conversations, second) != null && texts(row(conversations, second)).get(0).matches("\\d+")));
        int unread = Integer.parseInt(texts(row(conversations, second)).get(0));
        // The count covers both messages and may include older unread ones, so only a lower bound
        // is checked.
        assertTrue(unread >= 2);

        tap(row(conversations, second));
        // next() returns the intent the tap fired without launching it, so only its target and
        // extras are checked.
        Intent chat = next();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(AGENT, chat.getStringExtra("receiverId"));
        assertEquals("王敏", chat.getStringExtra("title"));
    }

    @Test
    public void theMainScreensBadgeCountsTheUnreadMessagesAndFallsWhenAConversationIsRead() throws Exception {
        String text = "南湖新上了一套湖景房 " + System.nanoTime();
        // Two messages make that conversation's unread count at least 2.
        agentSays(ImScreens.OTHER_AGENT, text);
        agentSays(ImScreens.OTHER_AGENT, text + "，要看看吗");
        MainActivity main = ImScreens.messages();
        ImScreens.signIn();
        RecyclerView conversations = main.findViewById(unnamed.R.id.rv_conversation);
        // the row and then its unread count (the count may come a moment after the message)
        assertTrue(waitFor(() -> withText(conversations, text + "，要看看吗") != null
                && texts(row(conversations, text + "，要看看吗")).get(0).matches("\\d+")));
        int unread = Integer.parseInt(texts(row(conversations, text + "，要看看吗")).get(0));
        assertTrue(unread >= 2);
        // The badge sums every conversation and may still be climbing as counts arrive, so it is
        // read only after it stops changing; it must be at least this row's count.
        int before = settled(main.messageBadge);
        assertTrue(before >= unread);

        tap(row(conversations, text + "，要看看吗"));
        // Launching the chat marks the conversation read, so the badge should drop by exactly that
        // row's count.
        start(next());
        assertTrue(waitFor(() -> badge(main.messageBadge) == before - unread));
    }

    @Test
    public void theNoticeGroupsShowTheirUnreadMarkUntilReadThrough() throws Exception {
        MainActivity main = ImScreens.messages();
        // the title bar's 客服 carries its word under its disc
        assertEquals(Arrays.asList("消息", "客服"), texts((View) main.findViewById(unnamed.R.id.iv_service).getParent()));
        ImScreens.signIn();
        View follow = main.findViewById(unnamed.R.id.house_view_follow);
        View culture = main.findViewById(unnamed.R.id.house_view_culture);
        assertTrue(waitFor(() -> withText(follow, "关注房源动态") != null && withText(culture, "星岚文化") != null));
        View mark = follow.findViewById(unnamed.R.id.unread_badge);
        assertTrue(waitFor(() -> mark.getVisibility() == View.VISIBLE));

        tap(follow.findViewById(unnamed.R.id.container));
        // Opening the follow group clears only its own mark; the culture group's mark stays
        // visible, so the marks are tracked separately.
        assertTrue(waitFor(() -> mark.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, culture.findViewById(unnamed.R.id.unread_badge).getVisibility());
    }

    @Test
    public void theBadgeCountsTheGroupsNoticesUntilEachGroupIsOpened() throws Exception {
        MainActivity main = ImScreens.messages();
        // a new user: no chats, no notice read
        ImScreens.signIn(StartDriver.open("/my/Login"), "13800000132");
        assertTrue(waitFor(() -> badge(main.messageBadge) == 3));
        // each group's row previews its latest notice
        assertEquals("起拍价已调整，快去看看吧", ((android.widget.TextView) main.findViewById(unnamed.R.id.house_view_follow).findViewById(unnamed.R.id.content)).getText().toString());
        assertEquals("本周六东城区看房团，名额有限", ((android.widget.TextView) main.findViewById(unnamed.R.id.house_view_culture).findViewById(unnamed.R.id.content)).getText().toString());

        // Each pair is a group's view id and the badge expected after opening it. 3 falling to 1
        // after the follow group means it holds 2 unread notices, and 1 falling to 0 means the
        // culture group holds 1.
        for (int[] group : new int[][]{{unnamed.R.id.house_view_follow, 1}, {unnamed.R.id.house_view_culture, 0}}) {
            tap(main.findViewById(group[0]).findViewById(unnamed.R.id.container));
            Activity list = start(next());
            // Finishing the list and resuming the main screen is what makes it fetch the badge
            // again.
            list.onBackPressed();
            StartDriver.comeBack(list);
            assertTrue(waitFor(() -> badge(main.messageBadge) == group[1]));
        }
        // 消息中心 (its route, as an agent's header opens it) agrees: no count on its tabs, its promotion not unread
        MyMessageActivity center = StartDriver.open("/my/myMessage");
        assertTrue(waitFor(() -> center.tabLayout.getTabCount() == 2));
        // The second tab holds the culture group's notice, so the wait confirms that tab has
        // loaded before its labels and dot are checked.
        center.tabLayout.getTabAt(1).select();
        assertTrue(waitFor(() -> withText(center.getWindow().getDecorView(), "本周六东城区看房团，名额有限") != null));
        assertEquals(List.of("房源动态", "推广消息"), texts(center.tabLayout));
        assertTrue(center.findViewById(unnamed.R.id.records_promote_dot).getVisibility() != View.VISIBLE);
    }

    @Test
    public void houseMessagesReadInTheMessageCenterLowerTheBadgeAndTheFollowGroupsRow() throws Exception {
        MainActivity main = ImScreens.messages();
        ImScreens.signIn(StartDriver.open("/my/Login"), "13800000133");
        View mark = main.findViewById(unnamed.R.id.house_view_follow).findViewById(unnamed.R.id.unread_badge);
        assertTrue(waitFor(() -> badge(main.messageBadge) == 3 && mark.getVisibility() == View.VISIBLE));

        // both house messages' houses opened in 消息中心: each read
        MyMessageActivity center = StartDriver.open("/my/myMessage");
        assertTrue(waitFor(() -> center.tabLayout.getTabCount() == 2));
        // Page 0 of the pager adapter is cast to HouseMessageFragment to reach its list.
        RecyclerView houses = ((HouseMessageFragment) center.pagerAdapter.getItem(0)).listView.recyclerView;
        assertTrue(waitFor(() -> houses.getAdapter().getItemCount() == 2));
        // Tapping each of the two items' house area opens the house and marks that message read.
        for (int at = 0; at < 2; at++) {
            tap(((unnamed.HouseMessageAdapter.HouseMessageViewHolder) StartDriver.holder(houses, at)).houseDetailContainer);
        }
        // both reads have reached the stand-in before the main screen asks again
        assertTrue(waitFor(() -> {
            for (com.google.gson.JsonElement user : StartDriver.data().getAsJsonArray("users")) {
                com.google.gson.JsonObject one = user.getAsJsonObject();
                if ("13800000133".equals(one.get("phone").getAsString()) && one.has("read_notices")) {
                    return one.getAsJsonArray("read_notices").size() == 2;
                }
            }
            return false;
        }));
        center.finish();
        StartDriver.comeBack(center);
        // 3 minus the 2 house messages read leaves 1, the culture group's notice, and the follow
        // group's mark is hidden.
        assertTrue(waitFor(() -> badge(main.messageBadge) == 1 && mark.getVisibility() != View.VISIBLE));
    }

    @Test
    public void aHouseNoticeTellsTheStartTheHousesDetailsShow() throws Exception {
        MainActivity main = ImScreens.messages();
        ImScreens.signIn(StartDriver.open("/my/Login"), "13800000134");
        View follow = main.findViewById(unnamed.R.id.house_view_follow);
        assertTrue(waitFor(() -> withText(follow, "关注房源动态") != null));
        tap(follow.findViewById(unnamed.R.id.container));
        View page = start(next()).getWindow().getDecorView();
        // A one-element array lets the lambda store the notice text it finds.
        String[] words = new String[1];
        assertTrue(waitFor(() -> (words[0] = texts(page).stream().filter(text -> text.startsWith("和平里小区 3室2厅")).findFirst().orElse(null)) != null));
        View card = withText(page, words[0]);
        // Climbs from the text view to the first ancestor that holds a send_time view, which is
        // the notice's card.
        while (card.findViewById(unnamed.R.id.send_time) == null) {
            card = (View) card.getParent();
        }
        String sent = ((android.widget.TextView) card.findViewById(unnamed.R.id.send_time)).getText().toString();
        tap(card.findViewById(unnamed.R.id.house_detail_container));
        cn.lanmevio.module_fast.controller.HouseDetailsActivity details = start(next());
        android.widget.TextView start = details.tagListView.startTimeText;
        // Waits for the "开拍时间 " prefix followed by a four-digit year, so the substrings below fall
        // on the date and the time.
        assertTrue(waitFor(() -> start.getText().toString().matches("开拍时间 \\d{4}-.*")));
        String begins = start.getText().toString().substring("开拍时间 ".length());
        // 今日 is the day the house starts, and the words name no hour but its own
        assertTrue(words[0], words[0].contains("今日") && begins.startsWith(sent.substring(0, 10)));
        // If the notice names an hh:mm time it must contain the start's time part, which is begins
        // from index 11 on, after the ten-character date and a space.
        assertTrue(words[0] + " / " + begins, !words[0].matches(".*\\d\\d:\\d\\d.*") || words[0].contains(begins.substring(11)));
    }

    /** The count on the message tab's badge (0 when it is hidden). */
    static int badge(android.widget.TextView badge) {
        // A hidden badge counts as 0; a visible one is parsed from its text.
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    /** The badge's count once it stays the same for a second. */
    static int settled(android.widget.TextView badge) {
        // last[0] holds the previous reading and last[1] the run of equal readings; starting at -1
        // makes the first reading start the run at 0.
        int[] last = {-1, 0};
        waitFor(() -> {
            int now = badge(badge);
            last[1] = now == last[0] ? last[1] + 1 : 0;
            last[0] = now;
            // Done after 20 equal readings in a row. waitFor's result is not checked, so on a
            // timeout the last reading is returned anyway.
            return last[1] >= 20;
        });
        return last[0];
    }

    /** The conversation row (the adapter's item) that shows the text. */
    static View row(RecyclerView conversations, String text) {
        View view = withText(conversations, text);
        // Climbs until the view is a direct child of the RecyclerView, that is, the adapter's item
        // view.
        while (view.getParent() != conversations) {
            view = (View) view.getParent();
        }
        return view;
    }
}
