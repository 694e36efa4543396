/*
 * Checks four house lists against their card holders in a Robolectric activity.
 * RefreshHouseListView is paged through Backend.HELPER, HouseListView is tested with its reminder
 * buttons, HouseListTertiaryView with its empty placeholder, and SamePriceHouseListView with its
 * countdown. Each test instance builds one activity and one events list, and its helpers share
 * them. Cards are read through StartDriver.holder and cast to HouseListAdapter4.HouseViewHolder,
 * whose static getters reach the card's views; this applies to the tertiary list too. Every click
 * is preceded by LoginManager.getInstance().prepare() so it is not refused.
 */
package cn.lanmevio.library_widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.common.CommonApplication;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.HouseListAdapter4;
import unnamed.HouseListTertiaryAdapter;
import unnamed.LoginManager;
import unnamed.SamePriceHouseAdapter;

/** The auction-house lists on HouseListAdapter4's cards, fed page by page from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HouseListViewsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @Test
    public void pagesComeFromTheBackendAndLoadMoreAppendsTheNext() throws Exception {
        // the app's refresh header and footer, which CommonApplication registers as it loads
        Class.forName(CommonApplication.class.getName());
        RefreshHouseListView view = new RefreshHouseListView(activity);
        activity.setContentView(view);
        // the host's part: page 1 replaces (appendData), later pages append (setData)
        int[] page = {1};
        load(view, 1);
        view.getRefreshLayout().setOnLoadMoreListener(layout -> load(view, ++page[0]));
        // awaitRows polls until the first page's four houses are in the adapter, or until ten
        // seconds pass.
        awaitRows(view.getAdapter(), 4);

        HouseListAdapter4.HouseViewHolder first = card(view.recyclerView, 0);
        assertEquals("\u3000\u3000\u3000东城区·和平里小区 3室2厅 南北通透", text(HouseListAdapter4.HouseViewHolder.getRegionText(first)));
        assertEquals("7.5折", text(HouseListAdapter4.HouseViewHolder.getDiscountText(first)));
        assertEquals("3室2厅1卫 | 98.5㎡ | 南北", text(HouseListAdapter4.HouseViewHolder.getHouseInfoText(first)));
        assertEquals("起拍价", text(HouseListAdapter4.HouseViewHolder.getPriceLabel(first)));
        assertEquals("420", text(HouseListAdapter4.HouseViewHolder.getBeginPriceText(first)));

        // autoLoadMore fires the listener set above. Idling two seconds runs whatever that posts
        // to the main looper.
        view.getRefreshLayout().autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitRows(view.getAdapter(), 8);
        assertEquals("\u3000\u3000\u3000南湖区·湖滨一号 3室1厅 湖景", text(HouseListAdapter4.HouseViewHolder.getRegionText(card(view.recyclerView, 4))));
        // each card's state follows its house's times: to come, under way, ended
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 8; i++) {
            HouseBean.ListBean house = view.getAdapter().houseList.get(i);
            // The expected label follows the house's own times: before begin_time it is 距离开拍,
            // before end_time it is 拍卖结束, and otherwise 结束时间. For example, a house with begin_time
            // now+60 expects 距离开拍.
            assertEquals(now < house.begin_time ? "距离开拍" : now < house.end_time ? "拍卖结束" : "结束时间", text(HouseListAdapter4.HouseViewHolder.getStatusLabel(card(view.recyclerView, i))));
        }
        // The ids of all eight houses appear in order, showing that page 2 was added after page 1
        // rather than replacing it.
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008), view.getNoIdList());
    }

    @Test
    public void cardButtonsFollowTheAuctionStateAndTheReminder() {
        HouseListView view = new HouseListView(activity, null);
        activity.setContentView(view);
        // House 1 is in progress, house 2 is to come and house 3 ended a minute ago. appendList
        // fills an empty list, so positions 0 to 2 follow that order.
        view.appendList(new ArrayList<>(Arrays.asList(house(1, 1, 3600), house(2, 2, 3600), house(3, 3, -60))));
        view.getAdapter().setListener(new HouseListAdapter4.ItemActionListener() {
            public void onItemClick(HouseBean.ListBean item) { events.add("open " + item.id); }
            public void onRemindClick(HouseBean.ListBean item, int position) { events.add("remind " + item.id + " at " + position); }
            public void onAuctionClick(HouseBean.ListBean item) { events.add("auction " + item.id); }
            public void onAuctionEnd(HouseBean.ListBean item) { events.add("ended " + item.id); }
            public void onBannerClick() { events.add("banner"); }
        });
        assertEquals("咨询详情", remindText(view, 0));
        assertEquals("设置提醒", remindText(view, 1));
        assertEquals("结束时间", text(HouseListAdapter4.HouseViewHolder.getStatusLabel(card(view.recyclerView, 2))));
        assertEquals("相似推荐", remindText(view, 2));
        // This tap happens while the card still reads 咨询详情.
        tapRemind(view, 0);
        // the auction's reminder is open (setLimit marks it), then the reminder is set
        view.setLimit(0);
        // updateItem takes house id 1, which sits at position 0.
        view.updateItem(1, 1);
        assertEquals("取消提醒", remindText(view, 0));
        tapRemind(view, 0);
        tapRemind(view, 1);
        tapRemind(view, 2);
        LoginManager.getInstance().prepare();
        // Position 1 holds house 2, so this root click is about house 2.
        HouseListAdapter4.HouseViewHolder.getRootLayout(card(view.recyclerView, 1)).performClick();
        // The list pins which callbacks the five clicks produce and in what order. Only
        // onRemindClick carries a position.
        assertEquals(Arrays.asList("remind 1 at 0", "auction 1", "auction 2", "ended 3", "open 2"), events);
    }

    @Test
    public void aNextPageIsToldToTheListAsNewCardsUnderTheShownOnes() {
        HouseListView view = new HouseListView(activity, null);
        activity.setContentView(view);
        view.appendList(new ArrayList<>(Arrays.asList(house(1, 1, 3600))));
        card(view.recyclerView, 0);
        List<String> told = StartDriver.told(view.getAdapter());
        // One card is shown, so the two new houses must be reported as an insertion of two items
        // at position 1.
        view.setListData(Arrays.asList(house(2, 2, 3600), house(3, 3, -60)));
        assertEquals(Arrays.asList("inserted 1+2"), told);
        assertEquals("结束时间", text(HouseListAdapter4.HouseViewHolder.getStatusLabel(card(view.recyclerView, 2))));
    }

    @Test
    public void tertiaryListReplacesThenAppendsAndShowsThePlaceholderWhenEmpty() {
        HouseListTertiaryView view = new HouseListTertiaryView(activity);
        activity.setContentView(view);
        view.getAdapter().setOnItemActionListener(new HouseListTertiaryAdapter.OnItemActionListener() {
            public void onItemClick(HouseBean.ListBean bean) { events.add("open " + bean.id); }
            public void onRemindClick(HouseBean.ListBean bean) { events.add("remind " + bean.id); }
        });
        // showList replaces the list and setListData appends to it. One house plus one gives two
        // rows, and the next showList brings the count back to one.
        view.showList(new ArrayList<>(Arrays.asList(house(1, 1, 3600))));
        view.setListData(new ArrayList<>(Arrays.asList(house(2, 1, 3600))));
        assertEquals(2, view.getAdapter().getItemCount());
        view.showList(new ArrayList<>(Arrays.asList(house(3, 1, 3600))));
        assertEquals(1, view.getAdapter().getItemCount());
        // updateItem is given house 3, the only row, before its reminder button is tapped.
        view.updateItem(3, 1);
        tapRemind(view.recyclerView, 0);
        LoginManager.getInstance().prepare();
        HouseListAdapter4.HouseViewHolder.getRootLayout(card(view.recyclerView, 0)).performClick();
        assertEquals(Arrays.asList("remind 3", "open 3"), events);

        // An empty list hides the RecyclerView and shows the placeholder instead.
        view.showList(new ArrayList<>());
        assertEquals(View.GONE, view.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, view.placeholderView.getVisibility());
    }

    @Test
    public void samePriceCardCountsDownToTheStartAndThenToTheEnd() {
        SamePriceHouseListView view = new SamePriceHouseListView(activity, null);
        activity.setContentView(view);
        SamePriceHouseListBean.HouseBean upcoming = new SamePriceHouseListBean.HouseBean();
        upcoming.id = 9;
        upcoming.state = 2;
        // The times are passed as local date strings with second precision, so the milliseconds of
        // now are dropped. Begin lands about three seconds ahead and end about two hours ahead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        upcoming.begin_time_second = format.format(new Date(System.currentTimeMillis() + 3000));
        upcoming.end_time_second = format.format(new Date(System.currentTimeMillis() + 7200 * 1000));
        upcoming.tags = new ArrayList<>();
        upcoming.begin_price_wan = "300";
        upcoming.market_price_wan = "400";
        view.setHouseList(Arrays.asList(upcoming));
        SamePriceHouseAdapter.HouseViewHolder card = (SamePriceHouseAdapter.HouseViewHolder) StartDriver.holder(view.recyclerView, 0);
        assertEquals("距离开拍 设置提醒", text(card.badgeText) + " " + text(card.actionText));
        // Four seconds of main-looper time carry the card past its begin time. The adapter changes
        // the state on the same bean object it was given, so upcoming.state reads 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        card = (SamePriceHouseAdapter.HouseViewHolder) StartDriver.holder(view.recyclerView, 0);
        assertEquals(1, upcoming.state);
        assertEquals("拍卖结束 咨询详情", text(card.badgeText) + " " + text(card.actionText));
        // End was set 7200 s after creation and about 4 s have passed, so about 7196 s remain,
        // shown as 1小时59分56秒. The regex accepts any second count from 50 to 59.
        assertTrue(text(card.endTimeText), text(card.endTimeText).matches("1小时59分5\\d秒"));
        // Cancels the countdowns so they stop posting once the test is done.
        view.getAdapter().cancelAllTimers();
    }

    /**
     * Requests one page of /house/list-super. Page 1 goes to appendData and later pages go to
     * setData. finishLoadMore ends the footer's loading state after either one.
     */
    private void load(RefreshHouseListView view, int page) {
        Backend.HELPER.subscribeRequest(Backend.API.houses("/house/list-super", Backend.page(activity, "/house/list-super", page)),
                new HttpSubscriber<HouseBean>(activity, false) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        if (page == 1) view.appendData(bean.list);
                        else view.setData(bean.list);
                        view.getRefreshLayout().finishLoadMore();
                    }
                });
    }

    /**
     * Polls for up to ten seconds of real time. Each pass runs the main looper's queued tasks and
     * then yields to other threads. The loop stops once there are rows or more, and the final
     * assert fails either on a timeout or on extra rows.
     */
    private static void awaitRows(HouseListAdapter4 adapter, int rows) {
        long deadline = System.currentTimeMillis() + 10000;
        while (adapter.getItemCount() < rows && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(rows, adapter.getItemCount());
    }

    private static String remindText(HouseListView view, int position) {
        return text(HouseListAdapter4.HouseViewHolder.getRemindText(card(view.recyclerView, position)));
    }

    private static void tapRemind(HouseListView view, int position) {
        tapRemind(view.recyclerView, position);
    }

    /**
     * Re-arms LoginManager so the click is accepted, then clicks the card's remind button.
     */
    private static void tapRemind(androidx.recyclerview.widget.RecyclerView list, int position) {
        LoginManager.getInstance().prepare();
        HouseListAdapter4.HouseViewHolder.getRemindButton(card(list, position)).performClick();
    }

    private static HouseListAdapter4.HouseViewHolder card(androidx.recyclerview.widget.RecyclerView list, int position) {
        return (HouseListAdapter4.HouseViewHolder) StartDriver.holder(list, position);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** condition 1 in progress, 2 to come, 3 ended; the state changes secondsToGo from now. */
    private static HouseBean.ListBean house(int id, int condition, long secondsToGo) {
        HouseBean.ListBean bean = new HouseBean.ListBean();
        bean.id = id;
        bean.condition = condition;
        bean.title = "海景花园";
        bean.region_1_name = "南山";
        bean.begin_price = 3000000;
        bean.market_price = 4000000;
        bean.tags = new ArrayList<>();
        int now = (int) (System.currentTimeMillis() / 1000);
        bean.begin_time = now + (int) secondsToGo;
        bean.end_time = now + (int) secondsToGo;
        return bean;
    }
}
