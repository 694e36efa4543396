/*
 * Tests the map search menu with options requested from the backend through
 * MapFindParamsFromBackend, so the counts and coordinates asserted come from that response. setUp
 * keeps only each result's location part, and openRegions clicks tab 0 and idles the looper to
 * reach the region panel with its three linked lists: province, city and district. The tests cover
 * several streets, a whole district, a subway station, reset, and re-tapping entries that are
 * already checked.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;

import com.baidu.mapapi.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map search's menu: regions and subway lines from the backend, the chosen ones reported with their coordinates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapFindMenuViewTest {
    private MapFindMenuView menu;
    private final List<MapFindRegionResultBean> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        menu = new MapFindMenuView(activity);
        activity.setContentView(menu);
        menu.setParam(MapFindParamsFromBackend.fetch(activity));
        menu.setupTabs(activity);
        // Only the location part is kept; after a reset it is null, which the second test checks.
        menu.setOnMultiMenuListener(result -> results.add(result.location));
    }

    @Test
    public void listsTheBackendsRegionsAndReportsTheChosenStreetsWithCoordinates() {
        MapFindRegionMenuView panel = openRegions();
        assertEquals(2, panel.provinceList.getAdapter().getItemCount()); // 区域, 地铁
        // The first top-level entry lists four rows in the middle list.
        assertEquals(4, panel.cityList.getAdapter().getItemCount());

        tap(panel.cityList, 1); // 西城区: 全部 and two streets
        assertEquals(3, panel.districtList.getAdapter().getItemCount());
        tap(panel.districtList, 1);
        // Each value joins the district id and the street id with a dash, and the coordinate list
        // follows the same order as the picks.
        tap(panel.districtList, 2);
        panel.confirmButton.performClick();

        MapFindRegionResultBean result = results.get(0);
        assertEquals("多选", result.name);
        assertEquals(Arrays.asList("12-1201", "12-1202"), result.value);
        // LatLng's toString output is compared, so this assert depends on its exact text form.
        assertEquals("[latitude: 39.92, longitude: 116.36, latitude: 39.91, longitude: 116.35]", result.latLngList.toString());
        assertEquals("多选", tabTitle());
        // Confirming closes the popup.
        assertFalse(menu.popupMenu.isShowing());
    }

    @Test
    public void wholeDistrictSubwayStationAndReset() {
        MapFindRegionMenuView panel = openRegions();
        tap(panel.cityList, 2); // 南湖区 opens with its 全部 checked
        panel.confirmButton.performClick();
        assertEquals("南湖区", results.get(0).name);
        // The whole district's value pairs its id with 0.
        assertEquals(Arrays.asList("13-0"), results.get(0).value);
        assertLatLng(39.86, 116.40, results.get(0).latLngList.get(0)); // the district's own point

        panel = openRegions();
        tap(panel.provinceList, 1); // 地铁: 1号线 opens with its stations
        // Row 2 of the station list; the value puts the line id before the station id, and
        // line_uid carries the line alone.
        tap(panel.districtList, 2);
        panel.confirmButton.performClick();
        MapFindRegionResultBean station = results.get(1);
        assertEquals("中心站", station.name);
        assertEquals(Arrays.asList("L1-L1-2"), station.value);
        assertEquals("L1", station.line_uid);
        assertEquals(1, station.latLngList.size());
        assertLatLng(39.91, 116.40, station.latLngList.get(0));

        panel = openRegions();
        // Reset followed by confirm sends a null location, and the tab title returns to its label.
        panel.resetButton.performClick();
        panel.confirmButton.performClick();
        assertNull(results.get(2));
        assertEquals("区域", tabTitle());
    }

    @Test
    public void tappingTheCheckedEntriesAgainKeepsTheChosenStreet() {
        MapFindRegionMenuView panel = openRegions();
        tap(panel.cityList, 1); // 西城区
        tap(panel.districtList, 2);
        panel.confirmButton.performClick();
        // The title after picking one street is kept to compare against after the re-taps.
        String street = tabTitle();

        panel = openRegions();
        tap(panel.provinceList, 0); // 区域, already checked
        panel.confirmButton.performClick();
        // Re-tapping the checked top-level entry leaves the street pick intact.
        assertEquals(street, tabTitle());

        panel = openRegions();
        tap(panel.cityList, 1); // 西城区, already checked
        panel.confirmButton.performClick();
        assertEquals(street, tabTitle());
        // Index 2 is the third confirm; its value is still only the one street, "12-1202".
        assertEquals(Arrays.asList("12-1202"), results.get(2).value);
    }

    private MapFindRegionMenuView openRegions() {
        // Tab 0 opens the regions popup; the looper is idled so the panel is shown before use.
        menu.tabLayout.getTabAt(0).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return menu.popupMenu.regionMenu;
    }

    private String tabTitle() {
        return ((MapFindMenuTabItem) menu.tabLayout.getTabAt(0).getCustomView()).titleView.getText().toString();
    }

    /**
     * Coordinates are compared within 1e-9, so tiny floating-point differences don't fail the
     * test.
     */
    private static void assertLatLng(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }
}
