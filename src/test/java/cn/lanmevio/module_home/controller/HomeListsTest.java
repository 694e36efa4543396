/*
 * Checks the list screens reached from the home tab under Robolectric. Before each test, setup
 * starts MainActivity and waits until the home fragment's waterfall has loaded its ads. It then
 * names /fast/HouseDetailsList to StartDriver.destination. Each test opens one list by a click or
 * by calling a listener or presenter method directly. It compares what the adapters hold with the
 * raw backend JSON from StartDriver.data(). Card clicks are checked by the id extra of the next
 * started intent. Two private helpers read the today-list pages and their real house rows.
 */
package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.view.TodayHouseListView;
import cn.lanmevio.module_home.bean.HotTopicsBean;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HotTopicsAdapter;
import unnamed.HouseListAdapter13;
import unnamed.HouseListAdapter9;
import unnamed.LoginManager;

/** The lists the home tab opens: today's houses by date, the recent and hot commercial houses, a hot topic; the agents and house list pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    /**
     * Every test runs inside the rule that StartDriver.process() returns.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * The home fragment of the MainActivity started in setup; every test reads from it.
     */
    private HomeV2Fragment home;

    /**
     * Takes the home fragment from MainActivity's fragment array at TAB_HOME. It waits up to 20 s
     * for the first pager page to be the house-flow fragment with its ad list loaded, because the
     * first test reads those ads.
     */
    @Before
    public void openTheHomeTab() throws Exception {
        MainActivity main = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        home = (HomeV2Fragment) main.fragments[MainActivity.TAB_HOME];
        assertTrue("the home page loads", StartDriver.waitFor(() -> home.adapter != null && home.adapter.getItemCount() > 0
                && home.adapter.getFragment(0) instanceof HomeHouseFlowV2Fragment
                && ((HomeHouseFlowV2Fragment) home.adapter.getFragment(0)).houseFlowView.getAdapter().adList != null, 20000));
        // Tests that route somewhere other than house details name their own destination before
        // the click.
        StartDriver.destination("/fast/HouseDetailsList");
    }

    /**
     * Native graphics on a 360dp-wide xhdpi screen, 720 px across: the pixel contrast check and
     * the one-line time text need real drawing at a phone's width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void todaysHousesComeByDateAndOpenTheirDetails() throws Exception {
        // the waterfall's 近期开拍 ad routes by its title
        List<HouseWaterfallAdResultBean> ads = ((HomeHouseFlowV2Fragment) home.adapter.getFragment(0)).houseFlowView.getAdapter().adList;
        // The first ad of the 近期开拍 group; get() throws if the waterfall holds no such group.
        String title = ads.stream().filter(ad -> "近期开拍".equals(ad.name)).findFirst().get().adAdvertisements.get(0).title;
        ((HomeHouseFlowV2Fragment) home.adapter.getFragment(0)).houseFlowView.getAdapter().routeByTitle(title);
        // StartDriver.start builds the activity from the intent that routing by title started.
        TodayHouseListActivity today = StartDriver.start(StartDriver.nextStarted(5000));
        // Needs more than one date tab and the first page built; it also waits for the share
        // button, since shareInfo is read next.
        assertTrue(StartDriver.waitFor(() -> today.tabPagerAdapter.getItemCount() > 1 && page(today, 0) != null
                && today.shareButton.getVisibility() == View.VISIBLE));
        assertEquals("近期开拍的好房", today.shareInfo.share_title);
        // today's tab counts down its time (not 00:00:00) and the page asks for its tabs no more: past the 2 s after
        // which a finished count fetches them again, the tab is still the one first built
        View tab = today.tabLayout.getTabAt(0).getCustomView();
        // This wait is meant to run out: it gives the tab 6 s to be rebuilt, and the assertSame
        // after it proves no rebuild came.
        StartDriver.waitFor(() -> tab != today.tabLayout.getTabAt(0).getCustomView(), 6000);
        assertSame(tab, today.tabLayout.getTabAt(0).getCustomView());
        // The countdown is several child views; their texts joined must not read 00:00:00.
        assertNotEquals("00:00:00", String.join("", StartDriver.texts(tab.findViewById(unnamed.R.id.countdown_view))));
        // the shared address answers its page
        assertTrue(cn.lanmevio.common.web.WebScreens.get(today.shareInfo.link_url).contains("<title>近期开拍的好房</title>"));

        // each date's page holds the houses beginning that day, then says there are no more
        TodayHouseFragment first = page(today, 0);
        // houses() drops null and id-0 rows, so only real house cards count.
        assertTrue(StartDriver.waitFor(() -> houses(first).size() > 0));
        // Each begin time must start with the page's date string, so both must share the same date
        // format.
        for (HouseItemBean.ListBean house : houses(first)) {
            assertTrue(house.begin_time_date_hour, house.begin_time_date_hour.startsWith(first.date));
        }
        assertEquals(View.VISIBLE, first.noMoreText.getVisibility());
        // each card's struck market price drawn no larger than its start price (1800万 beside 2300万, 240万 beside 300万)
        for (int at = 0; at < first.houseListView.getAdapter().getItemCount(); at++) {
            // Only house holders carry the two price views; other row kinds are skipped.
            if (StartDriver.holder(first.houseListView.recyclerView, at) instanceof HouseListAdapter13.HouseViewHolder) {
                HouseListAdapter13.HouseViewHolder card = (HouseListAdapter13.HouseViewHolder) StartDriver.holder(first.houseListView.recyclerView, at);
                // The start price is the failure message, naming the card that broke the rule.
                assertTrue(card.beginPriceText.getText() + "", card.marketPriceView.numberPaint.getTextSize() <= card.beginPriceText.getTextSize());
            }
        }
        // the longest countdown and an end time with seconds keep to one line in a card's time text on a 360dp phone
        // (the date's page as shown, its list laid out again as wide as the page after holder's 1080px)
        page(today, 0).houseListView.recyclerView.requestLayout();
        // The wait ends only when the list is as wide as its list view, so the time text below has
        // the page's width.
        assertTrue(StartDriver.waitFor(() -> page(today, 0) != null && page(today, 0).houseListView != null
                && page(today, 0).houseListView.recyclerView.getChildCount() > 0
                && page(today, 0).houseListView.recyclerView.getWidth() == page(today, 0).houseListView.getWidth()));
        // findViewById returns the first matching view in the list, the first card's time text.
        TextView time = page(today, 0).houseListView.findViewById(unnamed.R.id.th_time_value_text);
        for (String text : List.of("12天23小时59分59秒", "2026-12-16 00:00:00")) {
            time.setText(text);
            // Exactly the current width and unbounded height, so a text too long would wrap onto a
            // second line instead of being clipped.
            time.measure(View.MeasureSpec.makeMeasureSpec(time.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            assertEquals(text, text.length(), time.getLayout().getLineEnd(0));
        }
        // the second date tab tapped: the first tab's seconds count down, their white digits standing out from the
        // ground drawn behind them
        StartDriver.tap(today.tabLayout.getTabAt(1).view);
        // The seconds are read from the fifth child of the countdown view; reordering its children
        // breaks this lookup.
        TextView seconds = (TextView) ((ViewGroup) tab.findViewById(unnamed.R.id.countdown_view)).getChildAt(4);
        String before = seconds.getText().toString();
        // The seconds must change within 3 s, showing the first tab still ticks after another tab
        // is chosen.
        assertTrue(StartDriver.waitFor(() -> !before.equals(seconds.getText().toString()), 3000));
        View screen = today.getWindow().getDecorView();
        // The whole window is drawn into a bitmap so single pixels can be sampled.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] at = new int[2];
        seconds.getLocationInWindow(at);
        // The ground is sampled one pixel in from the left edge at mid-height, taken as background
        // rather than digit.
        int ground = shot.getPixel(at[0] + 1, at[1] + seconds.getHeight() / 2);
        // Starts at 1, the ratio of two equal colours, and keeps the highest ratio any pixel in
        // the seconds' box reaches against the ground.
        double most = 1;
        for (int x = at[0]; x < at[0] + seconds.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + seconds.getHeight(); y++) {
                most = Math.max(most, ColorUtils.calculateContrast(shot.getPixel(x, y), ground));
            }
        }
        // Some pixel must reach a contrast of 3; a box holding only background stays near 1.
        assertTrue("contrast " + most, most >= 3);
        // Choosing the last date tab is what makes the pager drop the first page.
        int last = today.tabPagerAdapter.getItemCount() - 1;
        today.tabLayout.getTabAt(last).select();
        assertTrue(StartDriver.waitFor(() -> page(today, last) != null && houses(page(today, last)).size() > 0));
        // the first date's page, dropped by the pager, counts its cards down no more
        String stoppedAt = time.getText().toString();
        // assertFalse on waitFor: the first card's time text must stay unchanged for 2.5 s, which
        // shows its countdown stopped.
        assertFalse(StartDriver.waitFor(() -> !stoppedAt.equals(time.getText().toString()), 2500));
        // The date strings compare lexically; the last page's date must sort after the first
        // page's.
        assertTrue(page(today, last).date.compareTo(first.date) > 0);
        assertTrue(houses(page(today, last)).get(0).begin_time_date_hour.startsWith(page(today, last).date));

        // The item listener is called directly with a house from the first page, and the started
        // intent must carry that house's id.
        HouseItemBean.ListBean house = houses(first).get(0);
        first.itemListener.onItemClicked(house);
        assertEquals(house.id, StartDriver.nextStarted(5000).getLongExtra("id", 0));
    }

    /**
     * Builds a TodayHouseListView alone in a bare activity, fed with the waterfall's houses
     * without its ad rows.
     */
    @Test
    public void aNextPageOfTodaysHousesIsToldToTheListAsNewCards() {
        List<HouseItemBean.ListBean> houses = new ArrayList<>();
        for (HouseItemBean.ListBean row : ((HomeHouseFlowV2Fragment) home.adapter.getFragment(0)).houseFlowView.getAdapter().houses) {
            // Rows with adData are ads in the waterfall, not houses.
            if (row.adData == null) houses.add(row);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TodayHouseListView view = new TodayHouseListView(activity, null);
        activity.setContentView(view);
        view.appendHouseList(new ArrayList<>(houses.subList(0, 2)));
        // Row 0 is brought in before recording starts, so the first two houses are already shown.
        StartDriver.holder(view.recyclerView, 0);
        // From here on, told collects the adapter's change notifications.
        List<String> told = StartDriver.told(view.getAdapter());
        view.setHouseList(houses.subList(2, 4));
        // The only notification recorded must read "inserted 2+2", an insertion after the first
        // two houses, not a change to the whole list.
        assertEquals(Arrays.asList("inserted 2+2"), told);
        // Row 3 exists after the insertion and is a house card.
        assertTrue(StartDriver.holder(view.recyclerView, 3) instanceof HouseListAdapter13.HouseViewHolder);
    }

    @Test
    public void recentHousesAreThoseNotBegunAndTakeAReminder() throws Exception {
        // the tile names what it opens
        assertTrue(StartDriver.texts((View) home.qualityView.recentHousesImage.getParent()).contains("近期开拍"));
        // The recent-houses tile of the quality view opens RecentlyHouseListActivity.
        home.qualityView.recentHousesImage.performClick();
        RecentlyHouseListActivity recent = StartDriver.start(StartDriver.nextStarted(5000));
        assertTrue(StartDriver.waitFor(() -> recent.adapter.getItemCount() > 0));
        // (the cards count down from the houses' begin and end: past ones turn to ended)
        List<HouseItemBean.ListBean> houses = recent.adapter.items;
        // a card's struck market price drawn no larger than its start price (560万 beside 650万)
        HouseListAdapter9.HouseViewHolder card = (HouseListAdapter9.HouseViewHolder) StartDriver.holder(recent.listRecycler, 0);
        // The struck market price must be drawn no larger than the start price, and the 万 unit
        // must sit beside the start price.
        assertTrue(card.marketPriceView.numberPaint.getTextSize() <= card.beginPriceText.getTextSize());
        assertTrue(StartDriver.texts((View) card.beginPriceText.getParent()).contains("万"));
        // its countdown to the start is white on the upcoming blue, not on the white card
        assertEquals(Color.WHITE, card.countdownText.getCurrentTextColor());
        assertEquals(0xFF4573F0, ((GradientDrawable) card.countdownText.getBackground()).getColor().getDefaultColor());
        // Every listed house must have state 2 in the raw backend data, and the list must run in
        // ascending begin_time; the i == 0 case has no predecessor to compare.
        JsonArray data = StartDriver.data().getAsJsonArray("houses");
        for (int i = 0; i < houses.size(); i++) {
            for (JsonElement one : data) {
                if (one.getAsJsonObject().get("id").getAsLong() == houses.get(i).id) {
                    assertEquals(2, one.getAsJsonObject().get("state").getAsInt());
                }
            }
            assertTrue(i == 0 || houses.get(i - 1).begin_time <= houses.get(i).begin_time);
        }

        // a reminder needs a login; signed in, it is set on the house
        HouseItemBean.ListBean house = houses.get(0);
        // The reminder is set through the presenter directly after a backend sign-in; the same
        // bean turns is_remind 1 when the call succeeds.
        StartDriver.signInAtBackend("13800000801");
        recent.presenter.setHouseRemind(recent, house.id, false, 0);
        assertTrue(StartDriver.waitFor(() -> house.is_remind == 1));
        assertEquals("房源提醒设置成功", StartDriver.toast("房源提醒设置成功"));

        // Clicking the row opens details by id; started from that intent, the details page offers
        // 取消提醒 because the house now has a reminder.
        StartDriver.row(recent.listRecycler, 0).performClick();
        Intent opened = StartDriver.nextStarted(5000);
        assertEquals(house.id, opened.getLongExtra("id", 0));
        // its details know the reminder too
        cn.lanmevio.module_fast.controller.HouseDetailsActivity details = StartDriver.start(opened);
        assertTrue(StartDriver.waitFor(() -> details.houseDetails != null));
        assertEquals("取消提醒", details.basicMoreView.remindTextView.getText().toString());
    }

    @Test
    public void hotCommercialHousesAndTheirFilter() throws Exception {
        // The tile's texts must name 热门商办 before it is clicked.
        assertTrue(StartDriver.texts((View) home.qualityView.subwayHousesImage.getParent()).contains("热门商办"));
        home.qualityView.subwayHousesImage.performClick();
        SubwayHouseListActivity subway = StartDriver.start(StartDriver.nextStarted(5000));
        // Every listed house must have type 3 or 4 in the raw backend data.
        assertTrue(StartDriver.waitFor(() -> subway.houseAdapter.getItemCount() > 0));
        JsonArray data = StartDriver.data().getAsJsonArray("houses");
        for (HouseItemBean.ListBean house : subway.houseAdapter.items) {
            for (JsonElement one : data) {
                if (one.getAsJsonObject().get("id").getAsLong() == house.id) {
                    assertTrue(house.title, Arrays.asList("3", "4").contains(one.getAsJsonObject().get("type").getAsString()));
                }
            }
        }
        // With houses listed, the empty layout stays gone.
        assertEquals(View.GONE, subway.emptyLayout.getVisibility());
        HouseItemBean.ListBean first = subway.houseAdapter.items.get(0);
        StartDriver.row(subway.houseRecyclerView, 0).performClick();
        assertEquals(first.id, StartDriver.nextStarted(5000).getLongExtra("id", 0));

        // the filter opens the house list of the commercial types
        StartDriver.destination("/fast/Child/HouseList");
        // The filter passes the same two types as string extras to the house-list route.
        subway.filterButton.performClick();
        assertEquals(Arrays.asList("3", "4"), StartDriver.nextStarted(5000).getStringArrayListExtra("type"));
    }

    @Test
    public void aHotTopicShowsItsHousesByDistrict() throws Exception {
        // the quality entrance that is no marketing page opens its topic
        assertTrue(StartDriver.waitFor(() -> home.qualityV2View.contentLayout.getChildCount() > 2));
        // The entrance at child index 2 is the topic; the wait above first makes sure there are
        // more than two children.
        home.qualityV2View.contentLayout.getChildAt(2).performClick();
        Intent opened = StartDriver.nextStarted(5000);
        assertEquals(2, opened.getLongExtra("id", 0));
        HotTopicsActivity topic = StartDriver.start(opened);
        assertEquals("地铁沿线", topic.titleView.getText().toString());
        assertTrue(StartDriver.waitFor(() -> topic.houseAdapter.getItemCount() > 0));

        // a district's title before its houses, every house on the topic's subway line
        List<HotTopicsBean.ListHousesBean> rows = topic.houseAdapter.data;
        // Row 0 is a group row, the district title; row 1 is the first house.
        assertEquals(HotTopicsBean.VALUE_INT_GROUP_TYPE, rows.get(0).itemType);
        HotTopicsBean.ListHousesBean house = rows.get(1);
        assertTrue(house.id > 0);
        assertEquals(View.VISIBLE, topic.mainImageView.getVisibility());
        // a house's rooms and area (1003 金融街花园), as its card shows them
        int at = rows.indexOf(rows.stream().filter(row -> row.id == 1003).findFirst().get());
        assertEquals("4室2厅 | 168㎡", ((HotTopicsAdapter.HouseHolder) StartDriver.holder(topic.recyclerView, at)).summaryText.getText().toString());

        StartDriver.row(topic.recyclerView, 1).performClick();
        assertEquals(house.id, StartDriver.nextStarted(5000).getLongExtra("id", 0));

        // a topic the server does not know: its message, no houses
        HotTopicsActivity unknown = StartDriver.start(new Intent(opened).putExtra("id", 99L));
        assertEquals("专题不存在", StartDriver.toast("专题不存在"));
        assertEquals(0, unknown.houseAdapter.getItemCount());
    }

    @Test
    public void theAgentsAndHouseListPagesHostTheirRoutedLists() throws Exception {
        // no route table names these pages: started with the intents their routes would build
        AgentsListActivity agents = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), AgentsListActivity.class));
        // The page's first fragment is the agent list, with type 11.
        SearchAgentsFragment list = (SearchAgentsFragment) agents.getSupportFragmentManager().getFragments().get(0);
        assertEquals(11, list.type);
        assertTrue(StartDriver.waitFor(() -> list.agentsList.adapter.getItemCount() > 0));
        // LoginManager.prepare() runs before the input click, which must then start a page with
        // typeIndex 4.
        LoginManager.getInstance().prepare();
        agents.searchListener.onInputClick();
        assertEquals(4, StartDriver.nextStarted(5000).getIntExtra("typeIndex", -1));

        // The integer type list handed in must reach the hosted fragment's arguments unchanged.
        ArrayList<Integer> types = new ArrayList<>(Arrays.asList(3, 4));
        HouseListActivity houses = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class)
                .putIntegerArrayListExtra("type", types).putExtra("communityId", 0));
        assertEquals(types, houses.getSupportFragmentManager().getFragments().get(0).getArguments().getIntegerArrayList("type"));
    }

    @Test
    public void theRoutedHouseListsFilterByTheirArgumentsAndPage() throws Exception {
        AppCompatActivity host = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        // For a fragment route, ARouter's navigation() returns the fragment instance, so both can
        // be added to one bare activity.
        HouseListNewFragment byKeyword = (HouseListNewFragment) ARouter.getInstance().build("/home/houseListNew").withString("keyword", "和平里").navigation();
        HouseListTertiaryFragment byFeature = (HouseListTertiaryFragment) ARouter.getInstance().build("/home/houseListTertiary").withInt("feature", 1).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, byKeyword).add(android.R.id.content, byFeature).commitNow();

        assertTrue(StartDriver.waitFor(() -> byKeyword.listView.getAdapter().houseList != null && !byKeyword.listView.getAdapter().houseList.isEmpty()));
        // Every house found by keyword has that keyword in its title.
        assertTrue(byKeyword.listView.getAdapter().houseList.stream().allMatch(house -> house.title.contains("和平里")));

        // the feature's houses come a page at a time
        assertTrue(StartDriver.waitFor(() -> byFeature.listView.getAdapter().houseList.size() == 10));
        // The feature list holds ten houses a page; after one load-more it holds more and its page
        // counter reads 2.
        byFeature.onLoadMore(byFeature.listView.getRefreshLayout());
        assertTrue(StartDriver.waitFor(() -> byFeature.listView.getAdapter().houseList.size() > 10));
        assertEquals(2, byFeature.page);
        // Each listed house's features array in the raw data must mention 1.
        JsonArray data = StartDriver.data().getAsJsonArray("houses");
        for (HouseBean.ListBean house : byFeature.listView.getAdapter().houseList) {
            for (JsonElement one : data) {
                if (one.getAsJsonObject().get("id").getAsLong() == house.id) {
                    assertTrue(house.title, one.getAsJsonObject().getAsJsonArray("features").toString().contains("1"));
                }
            }
        }
    }

    /**
     * Returns null while the pager adapter has no fragment at that position, so waits can poll it;
     * otherwise it casts getFragment's result to TodayHouseFragment.
     */
    private static TodayHouseFragment page(TodayHouseListActivity today, int position) {
        return position < today.tabPagerAdapter.fragments.size() ? (TodayHouseFragment) today.tabPagerAdapter.getFragment(position) : null;
    }

    /**
     * Collects the page's non-null houses with a positive id. It returns an empty list while the
     * list view, adapter or items are still missing, so callers may poll it before the page has
     * loaded.
     */
    private static List<HouseItemBean.ListBean> houses(TodayHouseFragment page) {
        List<HouseItemBean.ListBean> houses = new ArrayList<>();
        HouseListAdapter13 adapter = page.houseListView == null ? null : page.houseListView.getAdapter();
        for (HouseItemBean.ListBean bean : adapter == null || adapter.items == null ? new ArrayList<HouseItemBean.ListBean>() : adapter.items) {
            if (bean != null && bean.id > 0) {
                houses.add(bean);
            }
        }
        return houses;
    }

}
