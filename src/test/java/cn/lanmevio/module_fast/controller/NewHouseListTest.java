/*
 * Drives the new-house list screen under Robolectric: it is opened through the route
 * /fast/newHouseMain and the test checks what the backend's projects put on screen. Each test
 * opens the activity and polls with StartDriver.waitFor until tabs, fragments or rows exist. It
 * then reads the fragments' adapters directly. The filter test applies three menus one after
 * another on the same all-projects fragment, and the match count falls from eight to five to two.
 * The condition-tab tests find their fragment by its param string. The follow test taps twice:
 * once signed out, then after a backend sign-in.
 */
package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.lanmevio.module_my.controller.LoginActivity;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.view.menu.newhouse.NewHouseMenuTabItem;
import cn.lanmevio.library_widget.view.menu.newhouse.NewHouseTypeMenuView;
import cn.lanmevio.module_main.StartDriver;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.NewHouseListAdapter;

/** The new-house list as the home page's entrance opens it: its tabs, the filtered pages, then the recommendations; following a project. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseListTest {

    /**
     * Every test runs inside the rule that StartDriver.process() returns.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Waits until the activity has attached a fragment, casts the first one to the all-projects
     * page, then waits for its first page of projects, so callers start from a loaded list; a
     * different first fragment would throw ClassCastException here.
     */
    private static NewHouseAllFragment allProjects(NewHouseMainActivity main) {
        StartDriver.waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        NewHouseAllFragment all = (NewHouseAllFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Ten rows is the first page; the load-more in the first test expects twelve, so the
        // second page adds two.
        StartDriver.waitFor(() -> all.houseListView.getAdapter().getItemCount() == 10);
        return all;
    }

    /**
     * Native graphics so text is measured with real widths; the price tab's ellipsis and bounds
     * check depend on it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void allProjectsPageOnThenAFilterLeadsIntoRecommendations() throws Exception {
        NewHouseMainActivity main = StartDriver.open("/fast/newHouseMain");
        TabLayout tabs = main.findViewById(unnamed.R.id.tab_layout);
        // Also waits for tab 1's custom view, because its texts are read on the next line.
        StartDriver.waitFor(() -> tabs.getTabCount() == 3 && tabs.getTabAt(1).getCustomView() != null);
        assertEquals("[近期开盘]", StartDriver.texts(tabs.getTabAt(1).getCustomView()).toString());
        NewHouseAllFragment all = allProjects(main);
        // Loads the next page through the fragment's own load-more callback, passing the list's
        // refresh layout as the source.
        all.onLoadMore(all.houseListView.getRefreshLayout());
        StartDriver.waitFor(() -> all.houseListView.getAdapter().getItemCount() == 12);
        // Appending the second page leaves the first project at the top.
        assertEquals("湖畔新城", all.houseListView.getAdapter().listBeans.get(0).title);

        // 户型 四室: the eight projects with four rooms, then the others under 猜您喜欢
        all.menuView.tabLayout.getTabAt(2).getCustomView().performClick();
        // The wait checks the popup for null before touching its type menu, since the popup is
        // read through the menu view only after the tab click.
        StartDriver.waitFor(() -> all.menuView.menuPopup != null && all.menuView.menuPopup.typeMenu.isShown());
        NewHouseTypeMenuView rooms = all.menuView.menuPopup.typeMenu;
        // Row 3 of the room list is the option the comment above names; confirming applies it.
        tap(rooms.recyclerView, 3);
        rooms.confirmButton.performClick();
        // Twelve rows with no further page: eight matches plus four recommendations (12 − 8).
        StartDriver.waitFor(() -> all.houseListView.getAdapter().getItemCount() == 12 && !all.hasMoreData);
        List<NewHouseBean.ListBean> shown = all.houseListView.getAdapter().listBeans;
        // Row 8, the first after the eight matches, carries isShowLike and the header text; row 7,
        // the last match, does not, so the header sits exactly on the first recommendation.
        StartDriver.waitFor(() -> shown.size() == 12 && shown.get(8).isShowLike);
        // Ids absent from the run are the projects the room filter left out.
        assertEquals("[2001, 2002, 2003, 2004, 2005, 2007, 2009, 2011]", shown.subList(0, 8).stream().map(p -> p.id).collect(Collectors.toList()).toString());
        assertEquals("猜您喜欢", shown.get(8).likeName);
        assertFalse(shown.get(7).isShowLike);

        // 总价 200-300万 as well: the five of them at 202-297万; then 区域 南湖 (the first district), all of it: 南站云府 and 和平华庭
        all.menuView.tabLayout.getTabAt(1).getCustomView().performClick();
        // The room filter stays applied, so the price band narrows its eight matches to five.
        StartDriver.waitFor(() -> all.menuView.menuPopup.priceMenu.isShown());
        tap(all.menuView.menuPopup.priceMenu.priceRecyclerView, 1);
        all.menuView.menuPopup.priceMenu.confirmButton.performClick();
        // The waits below read listBeans off this adapter each time, so they see whatever list it
        // holds after each filter.
        NewHouseListAdapter adapter = all.houseListView.getAdapter();
        // waitFor returns whether its condition came true, so wrapping it in assertTrue fails on a
        // timeout here rather than on a later assertion.
        assertTrue(StartDriver.waitFor(() -> adapter.listBeans.size() == 12 && adapter.listBeans.get(5).isShowLike));
        assertEquals("[2004, 2005, 2007, 2009, 2011]", adapter.listBeans.subList(0, 5).stream().map(p -> p.id).collect(Collectors.toList()).toString());
        // the tab's title shrinks and ends in … inside its tab
        NewHouseMenuTabItem priceTab = (NewHouseMenuTabItem) all.menuView.tabLayout.getTabAt(1).getCustomView();
        // The title's parent holds the title and what sits beside it; that parent must lie inside
        // the tab, and the title's first line must be ellipsized.
        View pair = (View) priceTab.titleView.getParent();
        assertTrue(pair.getLeft() >= 0 && pair.getRight() <= priceTab.getWidth() && priceTab.titleView.getLayout().getEllipsisCount(0) > 0);
        all.menuView.tabLayout.getTabAt(0).getCustomView().performClick();
        StartDriver.waitFor(() -> all.menuView.menuPopup.locationMenu.isShown());
        // Row 1 of the district list, then row 0 of its streets for the whole district.
        tap(all.menuView.menuPopup.locationMenu.districtList, 1);
        tap(all.menuView.menuPopup.locationMenu.streetList, 0);
        all.menuView.menuPopup.locationMenu.confirmButton.performClick();
        // With all three filters two projects remain, so the recommendations begin at row 2.
        assertTrue(StartDriver.waitFor(() -> adapter.listBeans.size() == 12 && adapter.listBeans.get(2).isShowLike));
        assertEquals("[2004, 2007]", adapter.listBeans.subList(0, 2).stream().map(p -> p.id).collect(Collectors.toList()).toString());
    }

    /**
     * Eleven rows here are one matching project plus ten recommendations.
     */
    @Test
    public void aConditionTabListsItsProjectsThenRecommendations() throws Exception {
        NewHouseMainActivity main = StartDriver.open("/fast/newHouseMain");
        TabLayout tabs = main.findViewById(unnamed.R.id.tab_layout);
        StartDriver.waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        StartDriver.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        // The fragment is found by its param is_discount, not by position, since the manager holds
        // the all-projects page as well.
        NewHouseListFragment discounted = (NewHouseListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHouseListFragment && "is_discount".equals(((NewHouseListFragment) f).param)).findFirst().get();
        // listView stays null until the fragment has built its view, hence the null check inside
        // the wait.
        StartDriver.waitFor(() -> discounted.listView != null && discounted.listView.getAdapter().getItemCount() == 11);
        List<NewHouseBean.ListBean> shown = discounted.listView.getAdapter().listBeans;
        // only the project with an offer (its card's 优惠 1, its details' one 特价房)
        assertEquals(2001, shown.get(0).id);
        // The single match hides its divider line, being the row just above the recommendation
        // header.
        assertTrue(shown.get(0).goneLine);
        assertEquals("猜您喜欢", shown.get(1).likeName);
        // the list shows, under the hidden "more" link's container
        assertTrue(discounted.listView.recyclerView.isShown());

        // 近期开盘: the one project opening within a month of today (湖滨公园里, opened 22 days ago), then the others
        tabs.getTabAt(1).select();
        // No wait follows the select, so findFirst().get() throws NoSuchElementException if the
        // 近期开盘 fragment is not attached yet.
        NewHouseListFragment recent = (NewHouseListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHouseListFragment && "open_time_type".equals(((NewHouseListFragment) f).param)).findFirst().get();
        StartDriver.waitFor(() -> recent.listView != null && recent.listView.getAdapter().getItemCount() == 11);
        assertEquals("湖滨公园里 猜您喜欢", recent.listView.getAdapter().listBeans.get(0).title + " " + recent.listView.getAdapter().listBeans.get(1).likeName);
    }

    /**
     * Refreshes the discount tab and expects the same layout as the first load.
     */
    @Test
    public void aRefreshListsTheTabsProjectsAgainThenTheRecommendations() throws Exception {
        NewHouseMainActivity main = StartDriver.open("/fast/newHouseMain");
        TabLayout tabs = main.findViewById(unnamed.R.id.tab_layout);
        StartDriver.waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        StartDriver.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        NewHouseListFragment discounted = (NewHouseListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHouseListFragment && "is_discount".equals(((NewHouseListFragment) f).param)).findFirst().get();
        StartDriver.waitFor(() -> discounted.listView != null && discounted.listView.getAdapter().getItemCount() == 11);
        // Holds the list object from the first load.
        List<NewHouseBean.ListBean> before = discounted.listView.getAdapter().listBeans;
        discounted.onRefresh(discounted.refreshLayout);
        // the one project with an offer again, then the recommendations under 猜您喜欢
        assertTrue(StartDriver.waitFor(() -> discounted.listView.getAdapter().listBeans != before && discounted.listView.getAdapter().getItemCount() == 11));
        List<NewHouseBean.ListBean> shown = discounted.listView.getAdapter().listBeans;
        assertTrue(shown.get(0).id == 2001 && !shown.get(0).isShowLike && shown.get(1).isShowLike);
    }

    /**
     * The first tap, made while signed out, must start LoginActivity; StartDriver.next() returns
     * that intent.
     */
    @Test
    public void followNeedsALoginThenFollowsThroughTheBackend() throws Exception {
        NewHouseMainActivity main = StartDriver.open("/fast/newHouseMain");
        NewHouseAllFragment all = allProjects(main);
        // findViewHolderForAdapterPosition returns null until row 0 is laid out, so the test waits
        // for a holder before reading the card.
        StartDriver.waitFor(() -> all.houseListView.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // the card adds the units to the bare price and area
        NewHouseListAdapter.NewHouseViewHolder card = (NewHouseListAdapter.NewHouseViewHolder) all.houseListView.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("18000 建面70-140㎡", card.getAvgPriceText().getText() + " " + card.getBuildAreaText().getText());
        ((NewHouseListAdapter.NewHouseViewHolder) all.houseListView.recyclerView.findViewHolderForAdapterPosition(0)).getFollowIcon().performClick();
        Intent login = StartDriver.next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // After signing in at the backend, the same tap sends the follow; the row's bean turns
        // is_follow 1 and the 关注成功 toast shows.
        StartDriver.signInAtBackend("13900000017");
        ((NewHouseListAdapter.NewHouseViewHolder) all.houseListView.recyclerView.findViewHolderForAdapterPosition(0)).getFollowIcon().performClick();
        StartDriver.waitFor(() -> all.houseListView.getAdapter().listBeans.get(0).is_follow == 1);
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        // the backend keeps it: the list again shows it followed
        all.onRefresh(all.houseListView.getRefreshLayout());
        // Waiting first for project 2001 at row 0 makes sure the refreshed list is in before
        // is_follow is read, so the 1 comes from the reload.
        StartDriver.waitFor(() -> all.houseListView.getAdapter().listBeans.get(0) != null && all.houseListView.getAdapter().listBeans.get(0).id == 2001);
        StartDriver.waitFor(() -> all.houseListView.getAdapter().listBeans.get(0).is_follow == 1);
        assertEquals(1, all.houseListView.getAdapter().listBeans.get(0).is_follow);
    }
}
