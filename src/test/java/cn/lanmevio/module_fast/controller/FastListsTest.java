/*
 * Robolectric tests open the main screen on its Fast tab and drive the house list fragment inside
 * it: paging, the filter menus under its five tabs, the screens a house card opens, card layout on
 * a phone, and following a house from its action button. Setup waits for the first page and
 * registers an observer whose onChanged calls are counted in pages. open() records that count when
 * a menu opens, and shown() waits for it to grow, so each filter check reads the list the menu's
 * own request produced. Route-based helpers read the intent the last navigation started through
 * StartDriver.next.
 */
package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_main.StartDriver.holder;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2View;
import cn.lanmevio.library_widget.view.menu.house.MapFindFilterDialog;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter12;
import unnamed.HouseListAdapter4;
import unnamed.LoginManager;
import unnamed.SamePriceHouseAdapter;

/** The Fast tab's house list: pages, its filter menus, opening a house, following one. */
@RunWith(RobolectricTestRunner.class)
public class FastListsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * The Fast tab's list fragment, set by openTheFastTab and replaced each time a test runs that
     * method again.
     */
    private HouseListV2Fragment list;
    /** How many times the list was replaced (a first page answered), and that count when a menu opened. */
    private final int[] pages = new int[1];
    private int opened;

    @Before
    public void openTheFastTab() throws Exception {
        // The main screen is started straight on its Fast tab through the type extra.
        MainActivity main = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", MainActivity.TAB_FAST));
        FastFragment fast = (FastFragment) main.fragments[MainActivity.TAB_FAST];
        // The fragment, its refresh list and a first house may each be missing just after the
        // start, so all three are awaited.
        assertTrue(waitFor(() -> fast.houseListFragment != null && fast.houseListFragment.refreshHouseList != null
                && fast.houseListFragment.refreshHouseList.getAdapter().getItemCount() > 0));
        list = fast.houseListFragment;
        // Only onChanged is overridden, so ranges inserted by loading more are not counted; the
        // count tracks whole-list replacements.
        list.refreshHouseList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // pages is a one-element array so this inner class can change it.
                pages[0]++;
            }
        });
    }

    @Test
    public void listPagesAndTheMenusNarrowOrderAndReset() {
        // The ids of the unfiltered first page, compared at the end once every menu has been
        // reset.
        String firstPage = ids();
        assertEquals(10, houses().size());
        // Loading more appends a page; the distinct-id check then shows that no house appears
        // twice across pages.
        list.refreshHouseList.getRefreshLayout().autoLoadMore();
        assertTrue(waitFor(() -> houses().size() > 10));
        assertEquals(houses().size(), houses().stream().map(house -> house.id).distinct().count());

        MapFindFilterDialog menu = open(0);
        tap(menu.regionMenu.cityList, 2); // 南湖区, all of it
        menu.regionMenu.confirmButton.performClick();
        assertTrue(all(shown(), house -> "南湖".equals(house.region_1_name)));
        // Choosing a district also renames the region tab after it.
        assertEquals("南湖区", tabTitle(0));

        menu = open(4);
        tap(menu.sortMenu.recyclerView, 2); // 价格从高到低
        // Sorting keeps the region filter in force.
        assertTrue(all(shown(), house -> "南湖".equals(house.region_1_name)));
        assertTrue(byPrice(-1));
        menu = open(4);
        tap(menu.sortMenu.recyclerView, 1); // 价格从低到高
        // The region list sorted by rising price, which the 户型 reset below must restore exactly.
        List<HouseItemBean.ListBean> region = shown();
        assertTrue(byPrice(1));

        menu = open(2);
        tap(menu.houseTypeMenu.recyclerView, 3); // 三室
        menu.houseTypeMenu.confirmButton.performClick();
        assertTrue(all(shown(), house -> "3".equals(house.house_jushi) && "南湖".equals(house.region_1_name)));
        // The 三室 filter must narrow the list, not leave it as it was.
        assertTrue(houses().size() < region.size());
        menu = open(2);
        menu.houseTypeMenu.resetButton.performClick();
        menu.houseTypeMenu.confirmButton.performClick();
        // Resetting 户型 and confirming brings back the region list in the same order.
        assertEquals(ids(region), ids(shown()));

        menu = open(3);
        tap(menu.moreMenu.typeList, 2); // 公寓
        menu.moreMenu.confirmButton.performClick();
        assertTrue(all(shown(), house -> "公寓".equals(house.type_name) && "南湖".equals(house.region_1_name)));
        menu = open(1);
        tap(menu.priceMenu.presetList, 2); // 200-500万: none of them
        menu.priceMenu.confirmButton.performClick();
        // With 公寓 and 200-500万 together nothing matches, so the list is empty and the footer shows
        // its empty-list text.
        assertEquals("[]", ids(shown()));
        assertEquals(View.VISIBLE, list.refreshHouseList.footerContainer.getVisibility());
        assertTrue(list.refreshHouseList.footerContainer.getChildAt(0).isShown()
                && "暂无相关房源".contentEquals(((android.widget.TextView) list.refreshHouseList.footerContainer.getChildAt(0)).getText()));

        menu = open(0);
        tap(menu.regionMenu.provinceList, 1); // 地铁
        tap(menu.regionMenu.cityList, 1); // 2号线
        tap(menu.regionMenu.districtList, 2); // 山前站
        menu.regionMenu.confirmButton.performClick();
        // The station with the 公寓 filter still on also finds nothing.
        assertEquals("[]", ids(shown()));
        menu = open(3);
        menu.moreMenu.resetButton.performClick();
        menu.moreMenu.confirmButton.performClick();
        // Resetting 更多 drops 公寓 but keeps the station and the price range: each house is near 山前站
        // and priced from 200 to 500 万 inclusive.
        assertTrue(all(shown(), house -> house.nearby_subway.contains("山前站") && inRange(house, 200, 500)));
        int inPriceRange = houses().size();
        menu = open(1);
        menu.priceMenu.resetButton.performClick();
        menu.priceMenu.confirmButton.performClick();
        assertTrue(all(shown(), house -> house.nearby_subway.contains("山前站")));
        // Removing the price range must widen the list, and the rising price order chosen earlier
        // still holds.
        assertTrue(houses().size() > inPriceRange);
        assertTrue(byPrice(1)); // cheaper first
        List<HouseItemBean.ListBean> nearStation = new ArrayList<>(houses());
        menu = open(4);
        tap(menu.sortMenu.recyclerView, 0); // 默认排序: the list's own order
        // The default order is expected to be by ascending id, so the copied station list is
        // sorted by id and compared with the list now shown.
        nearStation.sort(java.util.Comparator.comparingLong(house -> house.id));
        assertEquals(ids(nearStation), ids(shown()));
        menu = open(0);
        menu.regionMenu.resetButton.performClick();
        menu.regionMenu.confirmButton.performClick();
        // With every menu reset the list is again the first page and the region tab is back to 区域.
        assertEquals(firstPage, ids(shown()));
        assertEquals("区域", tabTitle(0));
    }

    @Test
    public void oneAndTwoRoomsTogetherListTheHousesOfBoth() {
        MapFindFilterDialog menu = open(2);
        tap(menu.houseTypeMenu.recyclerView, 1); // 一室
        tap(menu.houseTypeMenu.recyclerView, 2); // 二室
        menu.houseTypeMenu.confirmButton.performClick();
        assertEquals(10, shown().size());
        list.refreshHouseList.getRefreshLayout().autoLoadMore();
        assertTrue(waitFor(() -> houses().size() > 10));
        // The tab title and ids are joined into one string so a failure shows both; 多选 is the
        // tab's title for two choices, and the eleven ids span the first two pages.
        assertEquals("多选 [1002, 1004, 1008, 1010, 1011, 1013, 1101, 1103, 1104, 1106, 1108]", tabTitle(2) + " " + ids());
    }

    @Test
    public void toComeListsTheHousesToCome() {
        MapFindFilterDialog menu = open(3);
        tap(menu.moreMenu.stateList, 1); // 即将开始
        menu.moreMenu.confirmButton.performClick();
        assertEquals("即将开始 [1004, 1009, 1010, 1011, 1013, 1014, 1012, 1107]", tabTitle(3) + " " + ids(shown()));
    }

    @Test
    public void aCardsStruckMarketPriceIsDrawnNoLargerThanItsStartPrice() {
        for (int at = 0; at < houses().size(); at++) {
            // The message names the house id and the size, so a failing card can be found.
            float market = card(at).marketPriceView.numberPaint.getTextSize();
            assertTrue(houses().get(at).id + " " + market, market <= card(at).priceText.getTextSize());
        }
        // the start price's size shrinks as the number grows: 1250 (the third card) smaller than 420 (the first)
        assertTrue(card(2).priceText.getTextSize() < card(0).priceText.getTextSize());
    }

    @Test
    public void aHouseOpensItsDetailsAndItsMoreAndSamePriceLists() throws Exception {
        // LoginManager is prepared so the click below is not refused, as press explains.
        LoginManager.getInstance().prepare();
        ((HouseListAdapter12.HouseViewHolder) holder(list.refreshHouseList.recyclerView, 1)).cardContainer.performClick(); // 1002
        assertEquals(1002, detailsOpened());

        // the details page's "更多" of the nearby houses (1005's district, 南湖), and of its community's houses on sale
        HouseMoreActivity more = StartDriver.start(routed(ARouter.getInstance().build("/fast/HouseMore")
                .withInt("type", 200).withLong("id", 1005)));
        assertTrue(waitFor(() -> more.houseAdapter.getItemCount() > 1));
        assertEquals("周边推荐", more.titleView.getText().toString());
        // Every nearby house is in 南湖 and 1005 itself is left out.
        assertTrue(more.houseAdapter.houseList.stream().allMatch(house -> "南湖".equals(house.region_1_name) && house.id != 1005));
        // The second row's house, whose id the details intent must carry after its click.
        int nearby = more.houseAdapter.houseList.get(1).id;
        LoginManager.getInstance().prepare();
        HouseListAdapter4.HouseViewHolder.getRootLayout((HouseListAdapter4.HouseViewHolder) holder(more.houseList, 1)).performClick();
        assertEquals(nearby, detailsOpened());
        HouseMoreActivity community = StartDriver.start(routed(ARouter.getInstance().build("/fast/HouseMore")
                .withInt("type", 500).withLong("id", 3001).withString("state_custom_id", "1,2")));
        assertTrue(waitFor(() -> community.houseAdapter.getItemCount() == 1));
        assertEquals("同小区在拍房源 [1009]", community.titleView.getText() + " " + moreIds(community));

        // the details page's "更多同价房源": within a fifth of 1005's 380万, the nearest prices first
        HouseSamePriceMoreActivity samePrice = StartDriver.start(routed(ARouter.getInstance().build("/fast/SamePriceHouseMore").withLong("id", 1005)));
        assertTrue(waitFor(() -> samePrice.houseListView.getAdapter().getItemCount() > 1));
        assertEquals("同价位房源", samePrice.titleView.getText().toString());
        // gap holds the previous house's distance from 380, so each house must be no nearer to 380
        // than the one before it.
        double gap = 0;
        for (SamePriceHouseListBean.HouseBean house : samePrice.houseListView.getAdapter().houses) {
            double next = Math.abs(Double.parseDouble(house.begin_price_wan) - 380);
            // next * 5 <= 380 keeps the price within a fifth of 380: a house at 450 gives next 70
            // and 350 <= 380, so it passes; one at 460 gives 400 and fails.
            assertTrue(house.id + " " + next, house.id != 1005 && next * 5 <= 380 && next >= gap);
            gap = next;
        }
        // a time the card shows is in minutes, as the other lists show it
        assertTrue(java.util.stream.IntStream.range(0, samePrice.houseListView.getAdapter().getItemCount()).anyMatch(at -> ((SamePriceHouseAdapter.HouseViewHolder) holder(samePrice.houseListView.recyclerView, at))
                .endTimeText.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")));
        // The first card's id, which its click must pass to the details page.
        int first = samePrice.houseListView.getAdapter().houses.get(0).id;
        LoginManager.getInstance().prepare();
        ((SamePriceHouseAdapter.HouseViewHolder) holder(samePrice.houseListView.recyclerView, 0)).cardLayout.performClick();
        assertEquals(first, detailsOpened());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCardsCountdownAndEndTimeKeepToOneLineOnAPhone() throws Exception {
        // the longest countdown and an end time with seconds, in the time text of the 找房 card, of the
        // 周边推荐 and 同价位房源 更多 pages' cards and of the details' 周边推荐 row, each as wide as a 360dp phone gives it
        HouseMoreActivity more = StartDriver.start(routed(ARouter.getInstance().build("/fast/HouseMore").withInt("type", 200).withLong("id", 1005)));
        HouseSamePriceMoreActivity samePrice = StartDriver.start(routed(ARouter.getInstance().build("/fast/SamePriceHouseMore").withLong("id", 1005)));
        HouseDetailsActivity details = StartDriver.start(routed(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1005)));
        // Each screen is paired by index with the id of the time text it holds in times.
        View[] screens = {list.getView(), more.houseList, samePrice.houseListView, details.nearbyListView};
        int[] times = {unnamed.R.id.hv_countdown_text, unnamed.R.id.hl_countdown_text, unnamed.R.id.card_end_time_text, unnamed.R.id.item_adapter_house_text_time};
        for (int at = 0; at < screens.length; at++) {
            View screen = screens[at];
            int id = times[at];
            // A view's width stays zero until it is laid out, so the wait requires both the view
            // and a real width.
            assertTrue(waitFor(() -> screen.findViewById(id) != null && screen.findViewById(id).getWidth() > 0));
            TextView time = screen.findViewById(id);
            for (String text : List.of("12天23小时59分59秒", "2026-12-16 00:00:00")) {
                time.setText(text);
                // Re-measuring at the view's own width with unlimited height lays each text out as
                // that screen would.
                time.measure(View.MeasureSpec.makeMeasureSpec(time.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                // The first line ends at the text's length only if the whole text fits on one
                // line.
                assertEquals(text, text.length(), time.getLayout().getLineEnd(0));
            }
        }
    }

    @Test
    public void followingAHouseNeedsALoginAndTogglesItsReminder() throws Exception {
        // The login route is made to resolve to StartDriver.RouteTarget, which is how the opening
        // of the login is recognised below.
        StartDriver.routeToTarget("/my/Login");
        // The first house whose state is 1; get throws when the page has none, failing the test.
        int at = houses().indexOf(houses().stream().filter(house -> house.state == 1).findFirst().get()); // a house whose auction is in progress
        assertEquals("咨询详情", action(at));

        // signed out: the phone is left with its code, then the login opens; the house is not followed
        press(card(at).actionLayout);
        FindHousePhoneDialog dialog = list.popup;
        dialog.phoneEdit.setText("13800000004");
        dialog.sendCodeButton.performClick();
        // The code can be read back only once it was sent, so the test waits for it.
        assertTrue(waitFor(() -> smsSent("13800000004")));
        dialog.codeEdit.setText(StartDriver.smsCode("13800000004"));
        dialog.privacyLayout.checkImage.performClick();
        dialog.confirmButton.performClick();
        // Confirming while signed out opens the login route, seen here as RouteTarget.
        assertEquals(StartDriver.RouteTarget.class.getName(), StartDriver.next().getComponent().getClassName());
        assertEquals("提交成功，拍卖经理将尽快与您联系", StartDriver.toast("提交成功，拍卖经理将尽快与您联系"));
        // The action reads 设置提醒 rather than 取消提醒, so the house was not followed.
        assertEquals("设置提醒", action(at));

        // signed in: the list reloads; the bound phone is confirmed and the house followed, then unfollowed
        StartDriver.signInAtBackend("13800000004");
        // The page count taken before the event, so the wait below sees the reload the sign-in
        // causes.
        int loaded = pages[0];
        EventBus.getDefault().post(new LoginChangeEvent());
        assertTrue(waitFor(() -> pages[0] > loaded));
        press(card(at).actionLayout);
        // Signed in, the dialog opens on its result layout with the bound phone, and confirming
        // follows the house.
        assertEquals(View.VISIBLE, list.popup.resultLayout.getVisibility());
        list.popup.confirmButton.performClick();
        assertTrue(waitFor(() -> "取消提醒".equals(action(at))));
        assertEquals("提交成功，拍卖经理将尽快与您联系", StartDriver.toast("提交成功，拍卖经理将尽快与您联系"));
        // A second press on a followed house unfollows it with no dialog to confirm.
        press(card(at).actionLayout);
        assertTrue(waitFor(() -> "设置提醒".equals(action(at))));
        assertEquals("房源提醒取消成功", StartDriver.toast("房源提醒取消成功"));
    }

    @Test
    public void aHouseConsultedOnShowsItsReminderAfterReopening() throws Exception {
        StartDriver.signInAtBackend("13800000005");
        // The tab is opened again after signing in so the list loads as that user; setup's list is
        // replaced.
        openTheFastTab();
        int at = houses().indexOf(houses().stream().filter(house -> house.state == 1).findFirst().get());
        press(card(at).actionLayout);
        list.popup.confirmButton.performClick();
        assertTrue(waitFor(() -> "取消提醒".equals(action(at))));
        // A fresh list must still show 取消提醒, so the follow was kept and not only drawn on the
        // card.
        openTheFastTab();
        assertEquals("取消提醒", action(at));
    }

    @Test
    public void aConsultLeftSignedOutShowsItsReminderOnceSignedInWithItsPhone() throws Exception {
        // 1005 is chosen by id, and its position in the list is where its card is read.
        int at = houses().indexOf(houses().stream().filter(house -> house.id == 1005).findFirst().get());
        press(card(at).actionLayout);
        FindHousePhoneDialog dialog = list.popup;
        dialog.phoneEdit.setText("13800000101");
        dialog.sendCodeButton.performClick();
        dialog.codeEdit.setText(StartDriver.sms("13800000101"));
        dialog.privacyLayout.checkImage.performClick();
        dialog.confirmButton.performClick();
        // the login page the app opens, signed in there with that phone
        StartDriver.signIn(StartDriver.start(StartDriver.next()), "13800000101");
        assertTrue(waitFor(() -> "取消提醒".equals(action(at))));
    }

    /** A tap as the user makes it: not within a second of the last one (LoginManager refuses those). */
    private static void press(View view) {
        // prepare is called before each click so that LoginManager accepts it.
        LoginManager.getInstance().prepare();
        view.performClick();
    }

    private HouseListAdapter12.HouseViewHolder card(int position) {
        return (HouseListAdapter12.HouseViewHolder) holder(list.refreshHouseList.recyclerView, position);
    }

    private String action(int position) {
        return card(position).actionText.getText().toString();
    }

    private static boolean smsSent(String phone) {
        return StartDriver.smsCode(phone) != null;
    }

    /** The route's activity started as the router starts it. */
    private static Intent routed(Postcard postcard) {
        // navigation starts the route's activity, and StartDriver.next returns the intent it used,
        // which callers start themselves.
        postcard.navigation();
        return StartDriver.next();
    }

    /** The id the house details page was opened with. */
    private static long detailsOpened() {
        Intent details = StartDriver.next();
        // Fails unless the last started intent is for the details page; a missing id extra reads
        // as 0.
        assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details.getLongExtra("id", 0);
    }

    private static String moreIds(HouseMoreActivity more) {
        List<Integer> ids = new ArrayList<>();
        for (HouseBean.ListBean house : more.houseAdapter.houseList) {
            ids.add(house.id);
        }
        return ids.toString();
    }

    /** Opens the menu under a tab (区域, 价格, 户型, 更多, 排序) as a tap does. */
    private MapFindFilterDialog open(int tab) {
        HouseMenuV2View menu = list.houseMenu;
        // The page count at this moment is what shown() waits to exceed.
        opened = pages[0];
        menu.getmTLMultiMenuTabLayout().getTabAt(tab).getCustomView().performClick();
        // The main looper is advanced 400 ms so work the tab's click posts with a delay runs
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return (MapFindFilterDialog) ShadowDialog.getLatestDialog();
    }

    private String tabTitle(int tab) {
        View item = list.houseMenu.getmTLMultiMenuTabLayout().getTabAt(tab).getCustomView();
        return ((cn.lanmevio.library_widget.view.menu.house.HouseMenuV2TabItem) item).titleView.getText().toString();
    }

    private List<HouseItemBean.ListBean> houses() {
        // The adapter's own list, not a copy; shown() copies it.
        return list.refreshHouseList.getAdapter().items;
    }

    private String ids() {
        return ids(houses());
    }

    private static String ids(List<HouseItemBean.ListBean> houses) {
        List<Long> ids = new ArrayList<>();
        for (HouseItemBean.ListBean house : houses) {
            ids.add(house.id);
        }
        return ids.toString();
    }

    /** Whether every house shown is of the kind; false for none shown. */
    private static boolean all(List<HouseItemBean.ListBean> houses, java.util.function.Predicate<HouseItemBean.ListBean> kind) {
        // An empty list gives false, so a filter that wrongly empties the list fails the check
        // rather than passing it.
        return !houses.isEmpty() && houses.stream().allMatch(kind);
    }

    /** Whether the list is in the order of its starting prices (1 rising, -1 falling). */
    private boolean byPrice(int direction) {
        for (int i = 1; i < houses().size(); i++) {
            // A pair is out of order when the comparison times direction is negative; equal prices
            // pass. For falling order with 600 after 500, compare gives 1, times -1 is -1, and the
            // method returns false.
            if (direction * Double.compare(price(houses().get(i)), price(houses().get(i - 1))) < 0) {
                return false;
            }
        }
        return true;
    }

    private static double price(HouseItemBean.ListBean house) {
        return Double.parseDouble(house.begin_price_wan);
    }

    private static boolean inRange(HouseItemBean.ListBean house, double min, double max) {
        return price(house) >= min && price(house) <= max;
    }

    /** The list once the request the menu made is answered. */
    private List<HouseItemBean.ListBean> shown() {
        // Waits for a list replacement after the menu opened, so the list read is the answer to
        // that menu's request and not the earlier one.
        assertTrue(waitFor(() -> pages[0] > opened));
        // The copy keeps this state fixed when later requests change the adapter.
        return new ArrayList<>(houses());
    }
}
