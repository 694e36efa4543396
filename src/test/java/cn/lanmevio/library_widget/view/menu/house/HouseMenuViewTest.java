/*
 * Exercises the house list filter menu in an activity. setUp builds four tabs, attaches the popup
 * content, and loads price presets and a district with streets through applyCondition. Each test
 * opens a tab by clicking its custom view and idling the main looper, works one panel of
 * menu.menuPopup, and reads what the price listener collected in results, one entry per confirm or
 * reset. The tests cover a price preset, typed price bounds and reset, and district streets
 * against the whole district.
 */
package cn.lanmevio.library_widget.view.menu.house;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.LocationStreetBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;
import cn.lanmevio.library_widget.bean.PriceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The house list's filter menu: tabs open panels, a confirmed choice is reported and names its tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HouseMenuViewTest {
    private HouseMenuView menu;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<MultiMenuResultBean> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        menu = new HouseMenuView(activity);
        activity.setContentView(menu);
        List<HouseTabBean> tabs = new ArrayList<>();
        for (String title : new String[]{"区域", "价格", "户型", "更多"}) {
            HouseTabBean tab = new HouseTabBean();
            tab.title = title;
            tabs.add(tab);
        }
        menu.setTabs(tabs);
        menu.setOnPriceMenuListener(results::add);
        menu.attachContent(activity, new View(activity), null);
        // The looper is idled after attachContent so anything it posted runs before the condition
        // data is applied.
        shadowOf(Looper.getMainLooper()).idle();

        MultiConditionBean condition = new MultiConditionBean();
        // Each price preset holds min then max in val; "不限" uses 0 and 0.
        condition.price = Arrays.asList(price("不限", 0, 0), price("100-200万", 100, 200), price("200-300万", 200, 300));
        // The district with id "0" is listed first; "南山区" has a street with id "0" plus two more,
        // so its street list shows three rows.
        condition.region_list = Arrays.asList(district("0", "不限"),
                district("12", "南山区", street("0", "全南山"), street("5", "蛇口"), street("6", "科技园")));
        menu.applyCondition(condition);
    }

    @Test
    public void pricePresetIsReportedAndNamesTheTab() {
        clickTab(1);
        // The price tab is index 1, so its panel is the one made visible in the shared popup.
        assertTrue(menu.menuPopup.isShowing());
        PriceMenuView panel = menu.menuPopup.priceMenu;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(3, panel.priceRecycler.getAdapter().getItemCount());

        // Row 1 is the "100-200万" preset; its val pair is reported wrapped in an outer list.
        tap(panel.priceRecycler, 1);
        panel.confirmButton.performClick();

        assertEquals(1, results.size());
        assertEquals("100-200万", results.get(0).price.name);
        assertEquals(Arrays.asList(Arrays.asList(100, 200)), results.get(0).price.value);
        // After confirm the tab title switches to the chosen name and the popup closes.
        assertEquals("100-200万", ((HouseMenuTabItem) menu.tabLayout.getTabAt(1).getCustomView()).titleView.getText().toString());
        assertFalse(menu.menuPopup.isShowing());
    }

    @Test
    public void typedPriceBoundsWinOverPresetsAndAreOrdered() {
        clickTab(1);
        PriceMenuView panel = menu.menuPopup.priceMenu;
        // A preset is tapped first, but the typed bounds below win; 500 and 300 are reported
        // ordered as 300-500.
        tap(panel.priceRecycler, 2);
        panel.minPriceEdit.setText("500");
        panel.maxPriceEdit.setText("300");
        panel.confirmButton.performClick();
        assertEquals("300-500万", results.get(0).price.name);
        assertEquals(Arrays.asList(Arrays.asList(300, 500)), results.get(0).price.value);

        clickTab(1);
        panel.minPriceEdit.setText("200");
        // An empty maximum with minimum 200 is reported as 200, 0 and named with "以上" after the
        // minimum.
        panel.maxPriceEdit.setText("");
        panel.confirmButton.performClick();
        assertEquals("200万以上", results.get(1).price.name);
        assertEquals(Arrays.asList(Arrays.asList(200, 0)), results.get(1).price.value);

        clickTab(1);
        // Reset still hands the listener a result, with its price null, and the tab title falls
        // back to its original text.
        panel.resetButton.performClick();
        assertNull(results.get(2).price);
        assertEquals("价格", ((HouseMenuTabItem) menu.tabLayout.getTabAt(1).getCustomView()).titleView.getText().toString());
    }

    @Test
    public void streetsOfADistrictAreReportedWithItsId() {
        clickTab(0);
        LocationMenuView panel = menu.menuPopup.locationMenu;
        // Row 1 is "南山区"; tapping it loads its three streets.
        tap(panel.districtList, 1);
        assertEquals(3, panel.streetList.getAdapter().getItemCount());
        // Two streets chosen give one list: the district id first, then each street id in order,
        // 12, 5, 6.
        tap(panel.streetList, 1);
        tap(panel.streetList, 2);
        panel.confirmView.performClick();
        assertEquals("多选", results.get(0).location.name);
        assertEquals(Arrays.asList(Arrays.asList("12", "5", "6")), results.get(0).location.value);

        // The whole district excludes its streets and reports the district's name.
        clickTab(0);
        tap(panel.districtList, 1);
        // Street row 0 has id "0", so the value is 12 then 0, and streets 5 and 6 from the earlier
        // confirm are not in it.
        tap(panel.streetList, 0);
        panel.confirmView.performClick();
        assertEquals("南山区", results.get(1).location.name);
        assertEquals(Arrays.asList(Arrays.asList("12", "0")), results.get(1).location.value);
    }

    /**
     * Tab clicks post their work, so the looper is idled before the popup is inspected.
     */
    private void clickTab(int index) {
        menu.tabLayout.getTabAt(index).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * PriceBean.val holds min then max as a two-item list.
     */
    private static PriceBean price(String name, int min, int max) {
        PriceBean bean = new PriceBean();
        bean.name = name;
        bean.val = Arrays.asList(min, max);
        return bean;
    }

    /**
     * The streets go into a new ArrayList, so childs is a growable list.
     */
    private static LocationDistrictBean district(String id, String name, LocationStreetBean... streets) {
        LocationDistrictBean bean = new LocationDistrictBean();
        bean.id = id;
        bean.name = name;
        bean.childs = new ArrayList<>(Arrays.asList(streets));
        return bean;
    }

    private static LocationStreetBean street(String id, String name) {
        LocationStreetBean bean = new LocationStreetBean();
        bean.id = id;
        bean.name = name;
        return bean;
    }
}
