/*
 * Renders HouseListV2View in a Robolectric activity and checks three things: what a house card
 * shows, how its action button follows the auction state and the reminder, and how the countdown
 * moves a starting auction into progress. show builds the view, loads the rows made by house, and
 * records every adapter callback as a string in events, which the assertions compare in order.
 * After anything that rebinds a row, the holder is fetched again through card. Each click goes
 * through tap so that it is accepted.
 */
package cn.lanmevio.library_widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HouseListAdapter12;
import unnamed.LoginManager;

/** House cards of the V2 list: what a card shows, its reminder button and its countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HouseListV2ViewTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void cardShowsTheHouseAndItsReminderFollowsTheState() {
        // House 7 is in progress (state 1) and ends in an hour. House 8 ended a minute ago (state
        // 3).
        HouseListV2View view = show(house(7, 1, 3600), house(8, 3, -60));
        HouseListAdapter12.HouseViewHolder card = card(view, 0);
        assertEquals("\u3000\u3000\u3000南山区·海景花园", card.areaText.getText().toString()); // room left for the discount
        assertEquals("3室2厅 | 89㎡ | 南", card.tagsText.getText().toString());
        assertEquals("300", card.priceText.getText().toString());
        assertEquals("法拍 满五唯一", card.tagOne.getText() + " " + card.tagTwo.getText());
        assertEquals("8.5折", card.discountText.getText().toString());
        assertEquals("拍卖结束", card.stateLabel.getText().toString()); // in progress: counting down to its end

        // In progress without auction reminders: the button consults (a phone is left); then it
        // turns the reminder on and off.
        assertEquals("咨询详情", card.actionText.getText().toString());
        tap(card.actionLayout);
        // After setLimit(0), notifyItemChanged rebinds row 0 so the button text is worked out
        // again. The holder is then looked up afresh to read that text.
        view.setLimit(0);
        view.getAdapter().notifyItemChanged(0);
        card = card(view, 0);
        assertEquals("设置提醒", card.actionText.getText().toString());
        tap(card.actionLayout);
        // updateItem is given the house id 7, not the row position 0. The card is then fetched
        // again to read its rebound text.
        view.updateItem(7, 1);
        card = card(view, 0);
        assertEquals("取消提醒", card.actionText.getText().toString());
        tap(card.actionLayout);

        HouseListAdapter12.HouseViewHolder ended = card(view, 1);
        assertEquals("结束时间", ended.stateLabel.getText().toString());
        assertEquals("相似推荐", ended.actionText.getText().toString());
        tap(ended.actionLayout);
        tap(ended.cardContainer);
        // The five clicks must produce exactly this sequence. The numbers are house ids; only the
        // reminder callback also carries the row position (0).
        assertEquals(Arrays.asList("remind 7 at 0", "cancel 7", "cancel 7", "ended 8", "detail 8"), events);
    }

    @Test
    public void countdownRunsAndAStartingAuctionGoesInProgress() {
        HouseListV2View view = show(house(9, 2, 3));
        HouseListAdapter12.HouseViewHolder card = card(view, 0);
        assertEquals("距离开拍", card.stateLabel.getText().toString());
        // House 9 begins three seconds after house() ran, so by the time of the bind the display
        // reads 3, 2 or 1 seconds. The regex allows that slack, and the message argument prints
        // the actual text on failure.
        assertTrue(card.countdownText.getText().toString(), card.countdownText.getText().toString().matches("0小时0分[123]秒"));
        // Advancing the main looper four seconds runs the countdown past the three-second begin
        // time. The card then shows the in-progress label, and the adapter's own bean holds state
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        card = card(view, 0);
        assertEquals("拍卖结束", card.stateLabel.getText().toString());
        assertEquals(1, view.getAdapter().items.get(0).state);
        // The timers are stopped before the test ends, and idle then runs whatever the looper
        // already holds.
        view.getAdapter().stopAllTimers();
        shadowOf(Looper.getMainLooper()).idle();

    }

    @Test
    public void aNextPageIsToldToTheListAsNewCardsUnderTheShownOnes() {
        HouseListV2View view = show(house(7, 3, -60));
        card(view, 0);
        // told returns a list that records the adapter's change notifications from here on. The
        // card(view, 0) call above has already laid out the shown row.
        List<String> told = StartDriver.told(view.getAdapter());
        // One card is already shown, so the two new houses must be reported as an insertion at
        // position 1 of two items, not as a full refresh.
        view.setListData(new ArrayList<>(Arrays.asList(house(8, 3, -60), house(9, 3, -60))));
        assertEquals(Arrays.asList("inserted 1+2"), told);
        assertEquals("结束时间", card(view, 2).stateLabel.getText().toString());
    }

    /** A tap as the user makes it: not within a second of the last one (LoginManager refuses those). */
    private static void tap(android.view.View view) {
        LoginManager.getInstance().prepare();
        view.performClick();
    }

    /**
     * Each call builds a new activity, puts the view in it and loads the houses before installing
     * the listener. Only clicks made after that are recorded.
     */
    private HouseListV2View show(HouseItemBean.ListBean... houses) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseListV2View view = new HouseListV2View(activity, null);
        activity.setContentView(view);
        view.setContentVisible(true);
        view.setListData(new ArrayList<>(Arrays.asList(houses)));
        view.getAdapter().setListener(new HouseListAdapter12.ItemActionListener() {
            public void onBannerClick() { events.add("banner"); }
            public void onDetailClick(HouseItemBean.ListBean bean) { events.add("detail " + bean.id); }
            public void onEndedClick(HouseItemBean.ListBean bean) { events.add("ended " + bean.id); }
            public void onSetReminder(HouseItemBean.ListBean bean, int position) { events.add("remind " + bean.id + " at " + position); }
            public void onCancelReminder(HouseItemBean.ListBean bean) { events.add("cancel " + bean.id); }
        });
        return view;
    }

    private static HouseListAdapter12.HouseViewHolder card(HouseListV2View view, int position) {
        return (HouseListAdapter12.HouseViewHolder) StartDriver.holder(view.recyclerView, position);
    }

    /**
     * Times are set in seconds from now, by state. State 2 begins in secondsToGo and ends two
     * hours after that. State 1 began an hour ago and ends in secondsToGo. State 3 ends in
     * secondsToGo because the later if overrides the +7200. For house(8, 3, -60), begin is
     * now−3600 and end is now−60, so that auction has ended.
     */
    private static HouseItemBean.ListBean house(long id, int state, long secondsToGo) {
        HouseItemBean.ListBean bean = new HouseItemBean.ListBean();
        bean.id = id;
        bean.state = state;
        bean.title = "海景花园";
        bean.region_1_name = "南山区";
        bean.house_jushi = "3";
        bean.house_ting = "2";
        bean.area_super = "89㎡";
        bean.area_type = 1;
        bean.face = "南";
        bean.begin_price_wan = "300";
        bean.market_price_wan = "360";
        bean.begin_price_discount = "8.5";
        bean.type_name = "法拍";
        HouseItemBean.ListBean.TagsBean tag = new HouseItemBean.ListBean.TagsBean();
        tag.tag_name = "满五唯一";
        bean.tags = new ArrayList<>(Arrays.asList(tag));
        long now = System.currentTimeMillis() / 1000;
        bean.begin_time = state == 2 ? now + secondsToGo : now - 3600;
        bean.end_time = state == 1 ? now + secondsToGo : now + secondsToGo + 7200;
        if (state == 3) bean.end_time = now + secondsToGo;
        return bean;
    }
}
