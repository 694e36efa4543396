package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.library_widget.view.ListTaps.row;
import static cn.lanmevio.library_widget.view.ListTaps.tap;
import static cn.lanmevio.module_fast.controller.FastScreens.idle;
import static cn.lanmevio.module_fast.controller.FastScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2View;
import cn.lanmevio.library_widget.view.menu.house.MapFindFilterDialog;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseListAdapter12;

/** The Fast tab's house list: pages, its filter menus, opening a house, following one. */
@RunWith(RobolectricTestRunner.class)
public class FastListsTest {

    private HouseListV2Fragment list;
    /** How many times the list was replaced (a first page answered), and that count when a menu opened. */
    private final int[] pages = new int[1];
    private int opened;

    @Before
    public void openTheFastTab() throws Exception {
        FastScreens.routes();
        MainActivity main = FastScreens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", MainActivity.TAB_FAST));
        FastFragment fast = (FastFragment) main.fragments[MainActivity.TAB_FAST];
        assertTrue(waitFor(() -> fast.houseListFragment != null && fast.houseListFragment.refreshHouseList != null
                && fast.houseListFragment.refreshHouseList.getAdapter().getItemCount() > 0));
        list = fast.houseListFragment;
        list.refreshHouseList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pages[0]++;
            }
        });
    }

    @After
    public void close() {
        FastScreens.closeAll();
    }

    @Test
    public void listPagesAndTheMenusNarrowOrderAndReset() {
        assertEquals("[1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010]", ids());
        list.refreshHouseList.getRefreshLayout().autoLoadMore();
        assertTrue(waitFor(() -> houses().size() == 12));

        MapFindFilterDialog menu = open(0);
        tap(menu.regionMenu.cityList, 2); // 南湖区, all of it
        menu.regionMenu.confirmButton.performClick();
        assertEquals("[1005, 1006, 1011]", shown());
        assertEquals("南湖区", tabTitle(0));

        menu = open(4);
        tap(menu.sortMenu.recyclerView, 2); // 价格从高到低
        assertEquals("[1005, 1006, 1011]", shown());
        menu = open(4);
        tap(menu.sortMenu.recyclerView, 1); // 价格从低到高
        assertEquals("[1011, 1006, 1005]", shown());

        menu = open(2);
        tap(menu.houseTypeMenu.recyclerView, 2); // 三室
        menu.houseTypeMenu.confirmButton.performClick();
        assertEquals("[1005]", shown());
        menu = open(2);
        menu.houseTypeMenu.resetButton.performClick();
        menu.houseTypeMenu.confirmButton.performClick();
        assertEquals("[1011, 1006, 1005]", shown());

        menu = open(3);
        tap(menu.moreMenu.typeList, 1); // 公寓
        menu.moreMenu.confirmButton.performClick();
        assertEquals("[1011]", shown());
        menu = open(1);
        tap(menu.priceMenu.presetList, 1); // 200-500万: none of them
        menu.priceMenu.confirmButton.performClick();
        assertEquals("[]", shown());
        assertEquals(View.VISIBLE, list.refreshHouseList.footerContainer.getVisibility());

        menu = open(0);
        tap(menu.regionMenu.provinceList, 1); // 地铁
        tap(menu.regionMenu.cityList, 1); // 2号线
        tap(menu.regionMenu.districtList, 2); // 山前站
        menu.regionMenu.confirmButton.performClick();
        assertEquals("[]", shown());
        menu = open(3);
        menu.moreMenu.resetButton.performClick();
        menu.moreMenu.confirmButton.performClick();
        assertEquals("[1010]", shown()); // near 山前站, 200-500万
        menu = open(1);
        menu.priceMenu.resetButton.performClick();
        menu.priceMenu.confirmButton.performClick();
        assertEquals("[1010, 1012, 1007]", shown()); // cheaper first
        menu = open(4);
        tap(menu.sortMenu.recyclerView, 0); // 默认排序
        assertEquals("[1007, 1010, 1012]", shown());
        menu = open(0);
        menu.regionMenu.resetButton.performClick();
        menu.regionMenu.confirmButton.performClick();
        assertEquals("[1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010]", shown());
        assertEquals("区域", tabTitle(0));
    }

    /** Opens the menu under a tab (区域, 价格, 户型, 更多, 排序) as a tap does. */
    private MapFindFilterDialog open(int tab) {
        HouseMenuV2View menu = list.houseMenu;
        opened = pages[0];
        menu.getmTLMultiMenuTabLayout().getTabAt(tab).getCustomView().performClick();
        idle(400);
        return (MapFindFilterDialog) ShadowDialog.getLatestDialog();
    }

    private String tabTitle(int tab) {
        View item = list.houseMenu.getmTLMultiMenuTabLayout().getTabAt(tab).getCustomView();
        return ((cn.lanmevio.library_widget.view.menu.house.HouseMenuV2TabItem) item).titleView.getText().toString();
    }

    private List<HouseItemBean.ListBean> houses() {
        return list.refreshHouseList.getAdapter().items;
    }

    private String ids() {
        List<Long> ids = new ArrayList<>();
        for (HouseItemBean.ListBean house : houses()) {
            ids.add(house.id);
        }
        return ids.toString();
    }

    /** The list once the request the menu made is answered. */
    private String shown() {
        assertTrue(waitFor(() -> pages[0] > opened));
        return ids();
    }
}
