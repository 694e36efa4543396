/*
 * Builds the new-house filter menu in an activity with four tabs and four room choices, opens the
 * third tab and checks two picks and then a reset. Here attachContent runs before setTabs, and the
 * switch listener is set to menu::toggleTab before any tab click. Each confirm or reset adds one
 * result to the list, and the tab title follows the result's name.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMenuResultBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The new-house list's filter menu: room counts chosen in a panel are reported and name the tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewHouseMenuViewTest {

    @Test
    public void roomCountsAreReportedAndResetClearsThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewHouseMenuView menu = new NewHouseMenuView(activity);
        activity.setContentView(menu);
        menu.attachContent(activity, new View(activity));
        List<HouseTabBean> tabs = new ArrayList<>();
        for (String title : new String[]{"区域", "价格", "户型", "更多"}) {
            HouseTabBean tab = new HouseTabBean();
            tab.title = title;
            tabs.add(tab);
        }
        menu.setTabs(tabs);
        NewHouseMultiMenuBean data = new NewHouseMultiMenuBean();
        // Room values are integers, with 0 for "不限"; rows 2 and 3 are "二室" and "三室", so the
        // reported values are 2 and 3.
        data.rooms_app = Arrays.asList(item("不限", 0), item("一室", 1), item("二室", 2), item("三室", 3));
        menu.setMultiMenu(data);
        List<NewHouseMenuResultBean> results = new ArrayList<>();
        menu.setOnPriceMenuListener(results::add);
        menu.setOnSwitchChangeListener(menu::toggleTab);

        // Tab index 2 is "户型"; the click's work is posted, so the looper is idled before the panel
        // is read.
        menu.tabLayout.getTabAt(2).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewHouseTypeMenuView panel = menu.menuPopup.typeMenu;
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(panel.recyclerView, 2);
        tap(panel.recyclerView, 3);
        panel.confirmButton.performClick();
        assertEquals("多选", results.get(0).houseType.name);
        assertEquals(Arrays.asList(2, 3), results.get(0).houseType.value);
        // Two rooms give "多选" as both the result name and the tab title.
        assertEquals("多选", ((NewHouseMenuTabItem) menu.tabLayout.getTabAt(2).getCustomView()).titleView.getText().toString());

        menu.tabLayout.getTabAt(2).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset sends a result right away, with no confirm, its houseType null, and the tab title
        // goes back to "户型".
        panel.resetButton.performClick();
        assertNull(results.get(1).houseType);
        assertEquals("户型", ((NewHouseMenuTabItem) menu.tabLayout.getTabAt(2).getCustomView()).titleView.getText().toString());
    }

    /**
     * val is the room count as an int, and the panel reports it as given.
     */
    private static MultiItemBean item(String name, int val) {
        MultiItemBean bean = new MultiItemBean();
        bean.name = name;
        bean.val = val;
        return bean;
    }
}
