package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The discount home (opened by its route, as the home page's entrances do): the houses to snap up,
 * the house list paged by pulling up, and the ways on from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountHouseHomeTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private DiscountHouseHomeActivity home;

    @Before
    public void open() throws ClassNotFoundException {
        home = StartDriver.open("/fast/discountHome");
    }

    @Test
    public void theHomeShowsTheHousesToSnapUpAndPagesItsList() throws Exception {
        assertTrue(StartDriver.waitFor(() -> home.houseListView.houseAdapter.getItemCount() == 10
                && home.scrambleView.getVisibility() == View.VISIBLE));
        // the white bar that fades in as the page scrolls covers the title's status bar padding too
        int[] bar = new int[2];
        int[] title = new int[2];
        home.titleBarLayout.getLocationInWindow(bar);
        home.titleLayout.getLocationInWindow(title);
        assertTrue(home.titleLayout.getPaddingTop() > 0);
        assertEquals(title[1], bar[1]);
        assertEquals(home.titleLayout.getHeight(), home.titleBarLayout.getHeight());
        // the marked houses, the biggest saving first, then the card to customer service
        List<DiscountHouseBean> scramble = home.scrambleView.scrambleAdapter.items;
        assertEquals("山前别墅 5室3厅 独栋", scramble.get(0).title);
        assertEquals(420, scramble.get(0).discount);
        assertEquals(scramble.size() + 1, home.scrambleView.scrambleAdapter.getItemCount());
        // the seventh house of the first page carries the banner
        assertTrue(home.houseListView.houseAdapter.beans.get(6).isShowBanner);

        assertTrue(home.refreshLayout.autoLoadMore());
        assertTrue(StartDriver.waitFor(() -> home.houseListView.houseAdapter.getItemCount() == 14));
        assertEquals(2, home.pageIndex);
        StartDriver.waitFor(() -> !home.refreshLayout.isLoading());
        assertFalse("14 houses make two pages", home.refreshLayout.autoLoadMore());

        // a house opens its details with its id; the footer opens all discount houses
        home.houseListView.houseRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = StartDriver.next();
        assertEquals(DiscountHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("DH2001", details.getStringExtra("id"));
        home.houseListView.footerLayout.performClick();
        assertEquals(DiscountHouseMainActivity.class.getName(), StartDriver.next().getComponent().getClassName());
        home.scrambleView.scrambleRecyclerView.scrollToPosition(scramble.size());
        StartDriver.waitFor(() -> home.scrambleView.scrambleRecyclerView.findViewHolderForAdapterPosition(scramble.size()) != null);
        home.scrambleView.scrambleRecyclerView.findViewHolderForAdapterPosition(scramble.size()).itemView.performClick();
        assertEquals(WebActivity.class.getName(), StartDriver.next().getComponent().getClassName());
        // the search box opens the search on its discount-house kind
        String search = StartDriver.destination("/home/Search");
        home.searchLayout.performClick();
        Intent searching = StartDriver.next();
        assertEquals(search, searching.getComponent().getClassName());
        assertEquals(3, searching.getIntExtra("typeIndex", 0));
    }
}
