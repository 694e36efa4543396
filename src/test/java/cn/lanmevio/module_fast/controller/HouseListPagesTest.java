/*
 * Robolectric tests that open the app's house-list screens through ARouter routes and check what
 * they load and draw. Each test turns a route into an Intent, starts it with StartDriver, and
 * polls with waitFor until the asynchronous list loads land. The first test goes on from the list
 * page to the web page and tertiary list its entries open. The other two check a community's
 * houses filtered by state, and a search-results fragment hosted in a bare activity.
 */
package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2TabItem;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import unnamed.HouseListAdapter4;
import unnamed.LoginManager;

/** The house list pages opened from elsewhere in the app: the list page and its tertiary list, a community's houses, search results. */
@RunWith(RobolectricTestRunner.class)
public class HouseListPagesTest {

    /**
     * Each test method runs inside the process that StartDriver.process() sets up.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void theListPageFiltersByItsExtrasCountsItsHousesAndOpensItsTertiaryList() throws Exception {
        // the home page's 法拍住宅
        HouseListActivity page = StartDriver.start(routed(ARouter.getInstance().build("/fast/Child/HouseList")
                .withInt("pageType", 1).withStringArrayList("type", new ArrayList<>(Arrays.asList("5", "2")))));
        assertTrue(waitFor(() -> page.listFragment.refreshHouseList != null && page.listFragment.refreshHouseList.getAdapter().getItemCount() > 0));
        assertTrue(page.listFragment.refreshHouseList.getAdapter().items.stream().allMatch(house -> Arrays.asList("住宅", "公寓").contains(house.type_name)));
        assertEquals("更多", ((HouseMenuV2TabItem) page.listFragment.houseMenu.getmTLMultiMenuTabLayout().getTabAt(3).getCustomView()).titleView.getText().toString());
        // the banner counts the houses of its business type (住宅: type 5, as 法拍住宅 lists) on auction (not ended) in the
        // stand-in's data, and of those the ones beginning this week (Monday to Sunday)
        long now = System.currentTimeMillis() / 1000;
        // The expected total comes from the data StartDriver serves: houses of type "5" whose
        // end_time, in epoch seconds, is still after now.
        List<Long> begins = StreamSupport.stream(StartDriver.data().getAsJsonArray("houses").spliterator(), false)
                .filter(house -> "5".equals(house.getAsJsonObject().get("type").getAsString()) && house.getAsJsonObject().get("end_time").getAsLong() > now)
                .map(house -> house.getAsJsonObject().get("begin_time").getAsLong()).collect(Collectors.toList());
        // The Monday of the current week at midnight in the system zone, in epoch seconds. The
        // week is the half-open range [monday, monday + 604800), so a house beginning exactly
        // seven days later is left out.
        long monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        long week = begins.stream().filter(begin -> begin >= monday && begin < monday + 7 * 86400).count();
        // Both banner texts are a count followed by 套; for example, 4 houses on auction with 1
        // beginning this week must read "4套" and "1套".
        assertTrue(waitFor(() -> (begins.size() + "套").contentEquals(page.allCountText.getText()) && (week + "套").contentEquals(page.weekCountText.getText())));

        LoginManager.getInstance().prepare();
        page.shareEntry.performClick(); // 成交数据, of the month the page was told
        // next() yields the Intent that the click started. Only its target class and URL extra are
        // checked; the web page itself is never launched.
        Intent web = StartDriver.next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(WebActivity.KEY_WEB_URL).endsWith("2026-11"));

        LoginManager.getInstance().prepare();
        page.serviceEntry.performClick(); // 超值捡漏: the bargains (the home's 捡漏 tab's), not the houses near the subway
        HouseListTertiaryActivity tertiary = StartDriver.start(StartDriver.next());
        assertEquals("超值捡漏", tertiary.titleText.getText().toString());
        // ids prints the adapter's ids with List.toString, so this checks both which houses are
        // listed and their order.
        assertTrue(waitFor(() -> tertiary.listFragment.refreshHouseList != null && ids(tertiary.listFragment).equals("[1001, 1006]")));
    }

    @Test
    public void aCommunitysHousesInTheStatesAskedFor() throws Exception {
        HouseAllActivity all = StartDriver.start(routed(ARouter.getInstance().build("/fast/HouseAll")
                .withString("title", "预告中房源").withLong("id", 3001).withIntegerArrayList("state", new ArrayList<>(Arrays.asList(2)))));
        // The state extra holds only 2, so just one of the community's houses is expected once the
        // load finishes.
        assertTrue(waitFor(() -> all.listAdapter.getItemCount() == 1));
        assertEquals("预告中房源 1009", all.tvTitle.getText() + " " + all.listAdapter.houseList.get(0).id);
    }

    @Test
    public void searchResultsShortOfAPageAreFollowedByTheOtherHouses() throws Exception {
        // closed after the test, so its list does not reload on a later test's login
        AppCompatActivity host = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        // This route resolves to a Fragment rather than an activity, so navigation() returns the
        // instance. It is attached with commitNow so that it exists before the wait starts.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/fast/houseList").withString("keyword", "湖滨").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HouseListFragment results = (HouseListFragment) fragment;
        assertTrue(waitFor(() -> results.refreshListView.getAdapter().houseList.stream().anyMatch(house -> house.isShowLike)));
        List<HouseBean.ListBean> houses = results.refreshListView.getAdapter().houseList;
        // The first house flagged isShowLike starts the appended other houses. Its index is the
        // number of real matches, which the next line requires to be between 1 and 9.
        int others = houses.indexOf(houses.stream().filter(house -> house.isShowLike).findFirst().get());
        assertTrue(others > 0 && others < 10);
        assertTrue(houses.subList(0, others).stream().allMatch(house -> house.title.contains("湖滨")));
        assertTrue(houses.subList(others, houses.size()).stream().noneMatch(house -> house.title.contains("湖滨")));
        // Equal sizes mean no id repeats, so no matched house is listed again among the others.
        assertEquals(houses.size(), houses.stream().map(house -> house.id).distinct().count());
        // a struck 4-digit market price (山前别墅's 2300万) is drawn no larger than its start price (1800万)
        int villa = houses.indexOf(houses.stream().filter(house -> house.market_price == 23000000).findFirst().get());
        // Takes the laid-out view holder at the villa's adapter position, so that its drawn text
        // sizes can be compared.
        HouseListAdapter4.HouseViewHolder card = (HouseListAdapter4.HouseViewHolder) StartDriver.holder(results.refreshListView.recyclerView, villa);
        assertTrue(card.marketPriceView.numberPaint.getTextSize() <= card.beginPriceText.getTextSize());
    }

    /**
     * Calling navigation() lets ARouter start the route; the Intent it produced is handed back for
     * StartDriver.start, which gives the test the activity instance.
     */
    private static Intent routed(Postcard postcard) {
        postcard.navigation();
        return StartDriver.next();
    }

    /**
     * Collects the adapter's item ids in list order.
     */
    private static String ids(HouseListV2Fragment list) {
        List<Long> ids = new ArrayList<>();
        for (HouseItemBean.ListBean house : list.refreshHouseList.getAdapter().items) {
            ids.add(house.id);
        }
        return ids.toString();
    }
}
