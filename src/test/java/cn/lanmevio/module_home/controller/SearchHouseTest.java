/*
 * Hosts the house list fragment, got from its route with a list of type codes, in a plain
 * activity, and drives its paging by calling onLoadMore directly. The list first pages through
 * houses of the given types while loadByType is set. It then appends recommended houses marked
 * isShowLike, with no id repeated. A type with no houses shows the empty view with the recommended
 * houses under it. Tapping a row opens that house's details with its id.
 */
package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LoginManager;

/**
 * The house list of /home/houseList (its route's "type" list): the houses of those types, then
 * recommended auctions (upcoming and ongoing) without those shown, and a house opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHouseTest {

    /**
     * The host activity is built and set up once per test instance, and each test adds its own
     * fragment into its content view.
     */
    private final ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();

    @Before
    public void router() {
        // Each test starts with StartDriver's fresh process, ahead of the route lookup in open.
        StartDriver.newProcess();
    }

    @After
    public void close() {
        // The host is torn down in lifecycle order after each test.
        host.pause().stop().destroy();
    }

    private SearchHouseFragment open(Integer... types) {
        SearchHouseFragment list = (SearchHouseFragment) ARouter.getInstance().build("/home/houseList")
                .withIntegerArrayList("type", new ArrayList<>(Arrays.asList(types))).navigation();
        // commitNow attaches the fragment at once, so its views exist when open returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list;
    }

    @Test
    public void housesOfTheTypesComeFirstThenRecommendedOnesAndAHouseOpens() throws Exception {
        SearchHouseFragment list = open(5);
        assertTrue(StartDriver.waitFor(() -> list.houseListView.getAdapter().getItemCount() > 0));
        // Each pass must grow the list, or waitFor fails the test.
        while (list.loadByType) { // the houses of the type page on until they run out
            int shown = list.houseListView.getAdapter().getItemCount();
            list.onLoadMore(list.refreshLayout);
            assertTrue(StartDriver.waitFor(() -> list.houseListView.getAdapter().getItemCount() > shown));
        }
        assertTrue(StartDriver.waitFor(() -> list.houseListView.getAdapter().houseList.stream().anyMatch(h -> h.isShowLike)));
        List<HouseBean.ListBean> houses = list.houseListView.getAdapter().houseList;
        // The first isShowLike house is where the recommended houses begin.
        int typed = houses.indexOf(houses.stream().filter(h -> h.isShowLike).findFirst().get());
        // A start past index 0 proves at least one house of the type came first.
        assertTrue(typed > 0);
        // Type 5's houses all carry the 住宅 type name.
        assertTrue(houses.subList(0, typed).stream().allMatch(h -> "住宅".equals(h.type_name)));
        assertTrue(houses.subList(typed, houses.size()).stream().allMatch(h -> h.condition == 1 || h.condition == 2));
        // Distinct ids equal to the size means no recommended house repeats one already shown.
        assertEquals(houses.size(), houses.stream().map(h -> h.id).distinct().count());
        // The empty container stays hidden because houses of the type were found.
        assertEquals(View.GONE, list.houseListView.container.getVisibility());

        String details = StartDriver.destination("/fast/HouseDetailsList");
        LoginManager.getInstance().prepare(); // a tap of another test within the last second is not refused
        StartDriver.tap(list.houseListView.recyclerView, 2);
        Intent opened = StartDriver.next();
        assertEquals(details, opened.getComponent().getClassName());
        // The tapped row's position matches the adapter list, so the id extra is that house's id.
        assertEquals(houses.get(2).id, opened.getLongExtra("id", 0));
    }

    @Test
    public void noHouseOfTheTypesShowsTheEmptyViewOverTheRecommendedOnes() {
        // Type 99 has no houses, so only recommended ones load.
        SearchHouseFragment list = open(99);
        assertTrue(StartDriver.waitFor(() -> list.houseListView.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, list.houseListView.getEmptyListView().getVisibility());
        assertEquals("在线咨询", list.houseListView.getEmptyListView().secondButton.getText().toString()); // its primary button opens 客服
        // Loading by type has already stopped, so no further page of typed houses follows.
        assertFalse(list.loadByType);
    }
}
