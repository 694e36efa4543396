/*
 * Drives BadAssetsMenuView through its area, price and sort popups and checks the
 * BadAssetsMenuResultBean each choice reports. Each test attaches content, gives the menu a
 * BadAssetsParamBean with the options and then three tabs, and points the switch listener back to
 * toggleTab so tab taps open the matching popup. open clicks a tab's custom view and idles the
 * main looper so the popup is shown before its rows are tapped. Every report appends one result,
 * which is read by index.
 */
package cn.lanmevio.library_widget.view.menu.badassets;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.BadAssetsMenuResultBean;
import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;
import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean02;
import cn.lanmevio.library_widget.bean.BadAssetsParamBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The distressed-asset list's menu: area rows, price tags or bounds, and sort are reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadAssetsMenuViewTest {

    @Test
    public void areaPriceAndSortChoicesAreReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BadAssetsMenuView menu = new BadAssetsMenuView(activity);
        activity.setContentView(menu);
        menu.attachContent(activity, new View(activity));
        BadAssetsParamBean param = new BadAssetsParamBean();
        param.region = Arrays.asList(row("不限", 0), row("福田", 1), row("南山", 2));
        param.type = Arrays.asList(row("不限", 0), row("住宅", 1));
        param.search_order_by = Arrays.asList(row("默认", 0), row("价格从低到高", 3));
        BadAssetsMultiItemBean02 tag = new BadAssetsMultiItemBean02();
        tag.label = "5折以下";
        tag.value = "0-5";
        param.discount_price_tags = Arrays.asList(tag);
        // setParam fills the popups' option lists before any tab is opened.
        menu.setParam(param);
        List<HouseTabBean> tabs = new ArrayList<>();
        for (String title : new String[]{"区域", "类型", "价格"}) {
            HouseTabBean tab = new HouseTabBean();
            tab.title = title;
            tabs.add(tab);
        }
        menu.setTabs(tabs);
        List<BadAssetsMenuResultBean> results = new ArrayList<>();
        menu.setOnPriceMenuListener(results::add);
        // A tab switch is answered by the menu's own toggleTab.
        menu.setOnSwitchChangeListener(menu::toggleTab);

        open(menu, 0);
        BadAssetsMenuChildView area = menu.popupMenu.areaMenu;
        // Rows 1 and 2 (福田 and 南山) are picked together.
        tap(area.recyclerView, 1);
        tap(area.recyclerView, 2);
        area.confirmButton.performClick();
        // A choice of more than one area is named 多选 and carries the picked values.
        assertEquals("多选", results.get(0).location.name);
        assertEquals(Arrays.asList(1, 2), results.get(0).location.value);

        open(menu, 2);
        BadAssetsPriceMenuView price = menu.popupMenu.priceMenu;
        tap(price.recyclerView, 0);
        price.confirmButton.performClick();
        // A tag reports its label as the name and its value string in a list.
        assertEquals("5折以下", results.get(1).price.name);
        assertEquals(Arrays.asList("0-5"), results.get(1).price.value);

        open(menu, 2);
        price.minEdit.setText("300");
        // The bounds are typed in reverse: min 300 and max 100.
        price.maxEdit.setText("100");
        price.confirmButton.performClick();
        // The bounds are put in order, giving 100-300万 with minPrice 100 and maxPrice 300, and
        // there is no tag value.
        assertEquals("100-300万", results.get(2).price.name);
        assertEquals(100, results.get(2).price.minPrice);
        assertEquals(300, results.get(2).price.maxPrice);
        assertNull(results.get(2).price.value);

        menu.sortIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the sort is 价格从低到高 with value 3. It is reported on the tap, without a confirm.
        tap(menu.popupMenu.sortMenu.recyclerView, 1);
        assertEquals(3, results.get(3).sort.value);
    }

    @Test
    public void theSortIconOpensTheSortAgainAfterItsTabWasTappedBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BadAssetsMenuView menu = new BadAssetsMenuView(activity);
        activity.setContentView(menu);
        menu.attachContent(activity, new View(activity));
        BadAssetsParamBean param = new BadAssetsParamBean();
        param.region = Arrays.asList(row("不限", 0));
        param.type = Arrays.asList(row("不限", 0));
        param.search_order_by = Arrays.asList(row("默认", 0), row("价格从低到高", 3));
        menu.setParam(param);
        List<HouseTabBean> tabs = new ArrayList<>();
        for (String title : new String[]{"区域", "类型", "价格"}) {
            HouseTabBean tab = new HouseTabBean();
            tab.title = title;
            tabs.add(tab);
        }
        menu.setTabs(tabs);
        menu.setOnSwitchChangeListener(menu::toggleTab);

        // 区域, then the sort, then 区域 again: the sort icon opens the sort once more
        open(menu, 0);
        menu.sortIcon.performClick();
        open(menu, 0);
        menu.sortIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sort counts as tab index 3, after the three tabs 0 to 2, and its popup is open.
        assertEquals(3, menu.selectedTabIndex);
        assertTrue(menu.popupMenu.isShowing());
    }

    private static void open(BadAssetsMenuView menu, int tab) {
        menu.tabLayout.getTabAt(tab).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BadAssetsMultiItemBean row(String label, int value) {
        BadAssetsMultiItemBean bean = new BadAssetsMultiItemBean();
        bean.label = label;
        bean.value = value;
        return bean;
    }
}
