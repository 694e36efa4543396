/*
 * Robolectric tests that cover the distressed-asset lists: the kind tabs of the main list page,
 * each kind's pages, menu filters and "猜您喜欢" recommendations, the page's layout when a filter
 * opens, its banners and subscription dialog, and the search results' asset page. Lists are driven
 * by calling onLoadMore and onRefresh directly and then waiting on adapter counts and the hasMore
 * flag. Where a list runs out, recommendations are appended after it. The first appended row
 * carries isShowLike and the header name, and the tests locate the boundary by that flag. The
 * layout tests compare window-relative tops from the shared top() helper.
 */
package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.view.menu.badassets.BadAssetsMenuChildView;
import cn.lanmevio.module_home.controller.SearchResultActivity;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The distressed-asset lists: the list page's kinds (/fast/badAssetsMain, from the home's 更多), a
 * kind's assets filtered by its menu and paged, then the recommended ones without those shown; and
 * the 不良资产包 page of the search results.
 */
@RunWith(RobolectricTestRunner.class)
public class BadAssetsListsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Keeps the rows' order, so the result can be compared to a List.of in sequence.
     */
    private static List<Long> ids(List<BadAssetsBean.ListBean> rows) {
        return rows.stream().map(row -> row.id).collect(Collectors.toList());
    }

    @Test
    public void eachKindListsItsAssetsByTheMenuThenRecommendsTheOthers() throws Exception {
        BadAssetsMainActivity main = StartDriver.open("/fast/badAssetsMain");
        // The kind tabs exist only after their data arrives, hence the wait for three pages.
        assertTrue(StartDriver.waitFor(() -> main.pagerAdapter.getCount() == 3));
        assertEquals("物权资产", ((TextView) main.tabLayout.getTabAt(1).getCustomView().findViewById(unnamed.R.id.U9)).getText().toString());

        // 全部资产: ten a page, the last page ends the list (nothing is left to recommend)
        BadAssetsListFragment all = (BadAssetsListFragment) main.pagerAdapter.getItem(0);
        assertTrue(StartDriver.waitFor(() -> all.refreshListView.getAdapter().getItemCount() == 10));
        // Load-more is called directly instead of scrolling. The second page adds four rows to the
        // ten, and because that page is short the list ends with hasMore false.
        all.onLoadMore(all.refreshListView.getRefreshLayout());
        assertTrue(StartDriver.waitFor(() -> all.refreshListView.getAdapter().getItemCount() == 14 && !all.hasMore));

        // 物权资产: its nine, then the debts as recommendations under 猜您喜欢
        main.tabLayout.getTabAt(1).select();
        BadAssetsListFragment goods = (BadAssetsListFragment) main.pagerAdapter.getItem(1);
        // Nine assets of this kind plus five appended recommendations make fourteen rows.
        assertTrue(StartDriver.waitFor(() -> goods.refreshListView.getAdapter().getItemCount() == 14));
        List<BadAssetsBean.ListBean> rows = goods.refreshListView.getAdapter().items;
        assertTrue(rows.subList(0, 9).stream().allMatch(row -> row.type == 1));
        // Only the first recommended row carries the flag and the "猜您喜欢" name, so it marks where
        // the kind's own rows stop.
        assertTrue(rows.get(9).isShowLike);
        assertEquals("猜您喜欢", rows.get(9).likeName);
        assertTrue(rows.subList(9, 14).stream().allMatch(row -> row.type == 2));

        // the area menu: 朝阳 only, then the others recommended
        goods.menuView.tabLayout.getTabAt(0).getCustomView().performClick();
        // The popup menu is built on the first tab tap, so it can be null until then.
        assertTrue(StartDriver.waitFor(() -> goods.menuView.popupMenu != null && goods.menuView.popupMenu.isShowing()));
        BadAssetsMenuChildView area = goods.menuView.popupMenu.areaMenu;
        StartDriver.tap(area.recyclerView, 2);
        area.confirmButton.performClick();
        // Waiting for the flag at index 3 means the filter left three matching rows ahead of the
        // recommendations.
        assertTrue(StartDriver.waitFor(() -> goods.menuResult != null && goods.refreshListView.getAdapter().items.size() > 3
                && goods.refreshListView.getAdapter().items.get(3).isShowLike));
        assertEquals(List.of(7001L, 7005L, 7008L), ids(goods.refreshListView.getAdapter().items.subList(0, 3)));
        // The recommendations after the filtered rows leave out 7001, which is already listed
        // above them.
        assertFalse(ids(goods.refreshListView.getAdapter().items.subList(3, goods.refreshListView.getAdapter().items.size())).contains(7001L));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aListThatEndedPagesAgainAfterARefresh() throws Exception {
        BadAssetsMainActivity main = StartDriver.open("/fast/badAssetsMain");
        assertTrue(StartDriver.waitFor(() -> main.pagerAdapter.getCount() == 3));
        BadAssetsListFragment all = (BadAssetsListFragment) main.pagerAdapter.getItem(0);
        assertTrue(StartDriver.waitFor(() -> all.refreshListView.getAdapter().getItemCount() == 10));
        all.onLoadMore(all.refreshListView.getRefreshLayout());
        // The test waits for the header container to become visible as the sign that the last page
        // has loaded.
        assertTrue(StartDriver.waitFor(() -> all.refreshListView.headerContainer.getVisibility() == View.VISIBLE));
        // The condition is never true, so this always waits the full 500 ms, and its result is
        // ignored.
        StartDriver.waitFor(() -> false, 500); // the footer settles on its end
        all.onRefresh(all.refreshListView.getRefreshLayout());
        // Refreshing restores hasMore and resets the list to its first ten rows.
        assertTrue(StartDriver.waitFor(() -> all.hasMore && all.refreshListView.getAdapter().getItemCount() == 10));
        // autoLoadMore returns true when it can start a load, showing that load-more was enabled
        // again after the refresh.
        assertTrue(all.refreshListView.getRefreshLayout().autoLoadMore());
        assertTrue(StartDriver.waitFor(() -> all.refreshListView.getAdapter().getItemCount() == 14));
    }

    @Test
    public void aFilterTabCollapsesTheHeadToTheCompactBarWithTheKindTabsAndFilterRowUnderItAndTheListToTheBottom() throws Exception {
        BadAssetsMainActivity main = StartDriver.open("/fast/badAssetsMain");
        assertTrue(StartDriver.waitFor(() -> main.pagerAdapter.getCount() == 3));
        BadAssetsListFragment all = (BadAssetsListFragment) main.pagerAdapter.getItem(0);
        // The filter row is the parent of the menu's tab layout.
        View filterRow = (View) all.menuView.tabLayout.getParent();
        StartDriver.tap(all.menuView.tabLayout.getTabAt(0).getCustomView());
        assertTrue(StartDriver.waitFor(() -> all.menuView.popupMenu != null && all.menuView.popupMenu.isShowing()));
        // The popup's window y must sit at or below the filter row's bottom, so the menu opens
        // under the row and does not cover it.
        assertTrue(all.menuView.popupMenu.getWindow().getAttributes().y >= top(filterRow) + filterRow.getHeight());
        StartDriver.tap(all.menuView.popupMenu.overlay);

        assertEquals(View.VISIBLE, main.collapsedTopLayout.getVisibility());
        assertEquals(1f, main.collapsedTopLayout.getAlpha(), 0f);
        // Each band's top equals the bottom of the band above it: collapsed bar, then the kind
        // tabs, then the filter row, with no gap or overlap.
        assertEquals(top(main.collapsedTopLayout) + main.collapsedTopLayout.getHeight(), top(main.tabLayout));
        assertEquals(top(main.tabLayout) + main.tabLayout.getHeight(), top(filterRow));
        View page = main.findViewById(android.R.id.content);
        // The list's bottom matches the content view's bottom, so it fills to the foot of the
        // page.
        assertEquals(top(page) + page.getHeight(), top(all.refreshListView) + all.refreshListView.getHeight());
    }

    @Test
    public void eachBannersWordNamesTheDialogItsTapOpens() throws Exception {
        BadAssetsMainActivity main = StartDriver.open("/fast/badAssetsMain");
        // full width, one above the other
        int width = main.bottomBar.getWidth() - main.bottomBar.getPaddingLeft() - main.bottomBar.getPaddingRight();
        assertEquals(List.of(width, width), List.of(main.banner01Layout.getWidth(), main.banner02Layout.getWidth()));
        assertTrue(top(main.banner02Layout) >= top(main.banner01Layout) + main.banner01Layout.getHeight());
        for (View banner : List.of(main.banner01Layout, main.banner02Layout)) {
            // The banner's first text is the word the dialog's title must repeat.
            String word = StartDriver.texts(banner).get(0);
            StartDriver.tap(banner);
            assertTrue(main.subscribeDialog.dialog.isShowing());
            assertEquals(word, main.subscribeDialog.titleText.getText().toString());
            // Hidden before the next banner so its tap is checked on a fresh showing of the same
            // dialog.
            main.subscribeDialog.hideDialog();
        }
    }

    @Test
    public void anEmptyListsButtonNamesTheSubscriptionItOpensWhichTakesThePhoneAndItsCode() throws Exception {
        BadAssetsMainActivity main = StartDriver.open("/fast/badAssetsMain");
        assertTrue(StartDriver.waitFor(() -> main.pagerAdapter.getCount() == 3));
        BadAssetsListFragment all = (BadAssetsListFragment) main.pagerAdapter.getItem(0);
        assertTrue(StartDriver.waitFor(() -> all.refreshListView.getAdapter().getItemCount() == 10));
        StartDriver.tap(all.menuView.tabLayout.getTabAt(2).getCustomView());
        assertTrue(StartDriver.waitFor(() -> all.menuView.popupMenu != null && all.menuView.popupMenu.isShowing()));
        // A minimum price of 90000 empties the list, which brings up the empty view with its
        // "订阅通知" button.
        all.menuView.popupMenu.priceMenu.minEdit.setText("90000");
        StartDriver.tap(all.menuView.popupMenu.priceMenu.confirmButton);
        // withText gives null until a view with that text exists, so this waits for the empty
        // view.
        assertTrue(StartDriver.waitFor(() -> StartDriver.withText(all.refreshListView, "订阅通知") != null));
        StartDriver.tap(StartDriver.withText(all.refreshListView, "订阅通知"));
        unnamed.PhoneInputDialog dialog = all.subscribeDialog;
        assertEquals("订阅通知", dialog.titleText.getText().toString());
        dialog.phoneEdit.setText("13800000777");
        StartDriver.tap(dialog.sendCodeButton);
        // The code is the one StartDriver reports as sent to that phone.
        dialog.codeEdit.setText(StartDriver.sms("13800000777"));
        StartDriver.tap(dialog.confirmButton);
        assertEquals("提交成功", StartDriver.toast("提交成功"));
    }

    /**
     * Uses window coordinates, so every layout comparison in these tests shares one frame.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void theSearchResultsListTheKeywordsAssetsThenRecommendedOnes() throws Exception {
        SearchResultActivity result = StartDriver.open(ARouter.getInstance().build("/home/SearchResult")
                .withString("title", "朝阳").withString("keyword", "朝阳").withInt("typeIndex", 2));
        // The tab is found by its title, not its position. If the title were missing, indexOf
        // would give -1 and getTabAt would return null, so the test would fail at select.
        int index = result.pagerAdapter.getTitles().indexOf("不良资产包");
        result.tabLayout.getTabAt(index).select();
        SearchBadAssetsListFragment page = (SearchBadAssetsListFragment) result.pagerAdapter.getItem(index);
        // Five keyword matches plus nine recommendations make fourteen rows.
        assertTrue(StartDriver.waitFor(() -> page.listView.getAdapter().getItemCount() == 14));
        List<BadAssetsBean.ListBean> rows = page.listView.getAdapter().items;
        assertTrue(rows.subList(0, 5).stream().allMatch(row -> row.title.contains("朝阳")));
        assertTrue(rows.get(5).isShowLike);
        assertTrue(rows.subList(5, 14).stream().noneMatch(row -> row.title.contains("朝阳")));

        // Row 5 is the first recommendation, and its tap must carry that row's id_code.
        StartDriver.tap(StartDriver.row(page.listView.recyclerView, 5).findViewById(unnamed.R.id.ll_container));
        assertEquals(rows.get(5).id_code, StartDriver.next().getStringExtra("id_code"));
    }
}
