/*
 * Robolectric tests of two discount house lists: the menu-filtered list on the discount main
 * screen, and the list fragment that a route hosts for a search keyword. The first test pages the
 * full list from 10 to 14 items. It then applies the price and district menus and checks that
 * matching houses come first and recommended ones follow from the first item flagged isShowLike.
 * The second test tries one keyword with matches and one without. With no matches, recommendations
 * start at position 0 and the subscribe notice's container shows.
 */
package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.view.DiscountHouseListView;
import cn.lanmevio.library_widget.view.RefreshDiscountHouseListView;
import cn.lanmevio.library_widget.view.menu.discounthouse.DiscountHouseMenuTabItem;
import cn.lanmevio.library_widget.view.menu.discounthouse.DiscountHouseMenuView;
import cn.lanmevio.library_widget.view.menu.discounthouse.DiscountPriceMenuView;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseDiscountAdapter;

/**
 * The discount houses with the filter menus (from the discount home's "all" link) and the ones a
 * search finds (the search result's discount page, by its route with the keyword): paging, and
 * recommended houses after fewer than a page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountHouseListsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListPagesAndItsMenusFilterIt() throws ClassNotFoundException {
        // The list is the first child of the menu view's content container, and its adapter is
        // read directly.
        DiscountHouseMainActivity main = StartDriver.open("/fast/discountMain");
        assertTrue(StartDriver.waitFor(() -> main.findViewById(unnamed.R.id.discount_house_menu_view) != null));
        DiscountHouseMenuView menu = main.findViewById(unnamed.R.id.discount_house_menu_view);
        RefreshDiscountHouseListView list = (RefreshDiscountHouseListView) menu.contentContainer.getChildAt(0);
        HouseDiscountAdapter adapter = list.getAdapter();
        assertTrue(StartDriver.waitFor(() -> adapter.getItemCount() == 10));
        // autoLoadMore returns true when it starts a load. The second page adds 4 to the first 10,
        // making 14; after that nothing is left, so it returns false.
        assertTrue(list.getRefreshLayout().autoLoadMore());
        assertTrue(StartDriver.waitFor(() -> adapter.getItemCount() == 14));
        StartDriver.waitFor(() -> !list.getRefreshLayout().isLoading());
        assertFalse(list.getRefreshLayout().autoLoadMore());

        // 价格: 100-300万 finds five houses; the recommended ones follow under their header
        menu.tabLayout.getTabAt(1).getCustomView().performClick();
        assertTrue(StartDriver.waitFor(() -> menu.popupMenu != null && menu.popupMenu.isShowing()));
        DiscountPriceMenuView price = menu.popupMenu.priceMenu;
        price.minEdit.setText("100");
        price.maxEdit.setText("300");
        price.confirmButton.performClick();
        // With five matches at 0 to 4, position 5 is the first recommended house.
        assertTrue(StartDriver.waitFor(() -> adapter.getItemCount() > 5 && adapter.beans.get(5).isShowLike));
        List<String> found = new ArrayList<>();
        for (DiscountHouseBean house : adapter.beans.subList(0, 5)) {
            // Prices are whole 万, and both bounds are inclusive. A price that parseInt rejects
            // fails with NumberFormatException, and the price string is the failure message.
            assertTrue(house.sale_price, Integer.parseInt(house.sale_price) >= 100 && Integer.parseInt(house.sale_price) <= 300);
            found.add(house.id_code);
        }
        assertEquals("为您推荐", adapter.beans.get(5).likeName);
        // No recommended house may repeat one of the five matches.
        for (DiscountHouseBean house : adapter.beans.subList(5, adapter.beans.size())) {
            assertFalse(found.contains(house.id_code));
        }
        // After confirming, the tab's variable title holds the chosen range.
        assertEquals("100-300万", menu.tabBeans.get(1).variableTitle);
        // the tab's title shrinks and ends in … inside its tab
        DiscountHouseMenuTabItem priceTab = (DiscountHouseMenuTabItem) menu.tabLayout.getTabAt(1).getCustomView();
        View pair = (View) priceTab.titleView.getParent();
        // The title's parent must stay within the tab's bounds while the title's first line is
        // ellipsized.
        assertTrue(pair.getLeft() >= 0 && pair.getRight() <= priceTab.getWidth() && priceTab.titleView.getLayout().getEllipsisCount(0) > 0);

        // 区域 东城 (the first district), all of it: of those, 朝阳门公寓 alone
        menu.tabLayout.getTabAt(0).getCustomView().performClick();
        assertTrue(StartDriver.waitFor(() -> menu.popupMenu.locationMenu.isShown()));
        // Per the comment above, position 1 is the first district and street position 0 takes all
        // of it.
        tap(menu.popupMenu.locationMenu.districtRecycler, 1);
        tap(menu.popupMenu.locationMenu.streetRecycler, 0);
        menu.popupMenu.locationMenu.confirmButton.performClick();
        // One house matches, so position 1 already starts the recommended houses.
        assertTrue(StartDriver.waitFor(() -> adapter.getItemCount() > 1 && adapter.beans.get(1).isShowLike));
        assertEquals("DH2003", adapter.beans.get(0).id_code);
    }

    @Test
    public void aSearchShowsWhatItFindsThenRecommendedHousesOrTheSubscribeNotice() {
        DiscountHouseListView found = list("山后");
        HouseDiscountAdapter adapter = found.getAdapter();
        // Two matches fill positions 0 and 1, so position 2 is the first recommended house.
        assertTrue(StartDriver.waitFor(() -> adapter.getItemCount() > 2 && adapter.beans.get(2).isShowLike));
        assertEquals("山后家园 2室2厅 次新房", adapter.beans.get(0).title);
        assertEquals("山后家园 3室1厅 满五唯一", adapter.beans.get(1).title);
        // With matches, the notice container is GONE; with none, it is VISIBLE.
        assertEquals(View.GONE, found.container.getVisibility());

        DiscountHouseListView none = list("没有这套房");
        assertTrue(StartDriver.waitFor(() -> none.getAdapter().getItemCount() > 0));
        assertTrue(none.getAdapter().beans.get(0).isShowLike);
        assertEquals(View.VISIBLE, none.container.getVisibility());
        assertTrue(StartDriver.texts(none).contains("订阅新上折扣房"));
    }

    private static DiscountHouseListView list(String keyword) {
        // Hosts the list fragment from its route with the keyword and returns the list view inside
        // it.
        DiscountHouseListFragment page = StartDriver.host(ARouter.getInstance().build("/fast/discountHouseList").withString("keyword", keyword));
        return page.getView().findViewById(unnamed.R.id.discount_house_list_view);
    }
}
