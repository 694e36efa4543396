/*
 * Drives the map house search under Robolectric, opening it the way the app does, from the Fast
 * tab's map button, and waiting for the district markers before each test. The tests then tap
 * markers, pick menu filters or draw on the pad, and check the marker texts, the map's zoom level
 * and the total shown above the map. counted and countedOnTheMap add up the "N套" figures of the
 * markers so they can be compared with that total. Map results arrive asynchronously, so each
 * action is followed by StartDriver.waitFor or an idle of the main looper before anything is read.
 */
package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import cn.lanmevio.library_widget.view.menu.mapfind.MapFindPriceMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindRegionMenuView;
import cn.lanmevio.module_fast.widget.mapfind.MapFindHouseView;
import cn.lanmevio.module_main.StartDriver;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LoginManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The map search (/fast/MapFindHouse): districts, business areas and communities by the zoom, each
 * with its houses' number and average price from the backend stand-in; a subway line with its
 * stations; the menu's filters.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFindHouseTest {

    /**
     * StartDriver's rule runs around every test in this class, and the screens opened here rely on
     * the app process it provides.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Used with matches(), so the whole text must be digits followed by 套. For example, "12套"
     * yields 12, while "共12套房源" or "均价5.6万" does not match and adds nothing.
     */
    private static final Pattern COUNT = Pattern.compile("(\\d+)套");

    /**
     * Reassigned by open before each test, and once per place in the district-total test.
     */
    private MapFindHouseActivity map;

    @Before
    public void open() throws ClassNotFoundException {
        map = MapScreens.openMapFromFastTab();
        // Every test starts from the city-wide level, and 东城区 being drawn marks that level as
        // loaded.
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "东城区")));
    }

    /** The markers' texts. */
    private List<String> markers() {
        // Returns the texts under the Baidu map view in view order. A marker's name comes right
        // before its price lines, which the tests rely on when they read the entries after a
        // name's index.
        return StartDriver.texts(map.mapView.mapView);
    }

    /** The houses the markers count, which the total above the map names. */
    private int counted() {
        // Sums the captured number of each text that is exactly digits plus 套. Names and price
        // lines add zero.
        int sum = 0;
        for (String text : markers()) {
            Matcher count = COUNT.matcher(text);
            sum += count.matches() ? Integer.parseInt(count.group(1)) : 0;
        }
        // Every caller also checks the total. For example, markers showing 3套 and 5套 require
        // 共8套房源.
        assertEquals("共" + sum + "套房源", map.totalText.getText().toString());
        return sum;
    }

    @Test
    public void zoomingInShowsDistrictsThenBusinessAreasThenCommunities() {
        List<String> districts = markers();
        int city = counted();
        // The list is the assertion message, so a failure shows which markers were found.
        assertTrue(districts.toString(), districts.containsAll(List.of("东城区", "西城区", "南湖区", "北山区")));
        // Reads the text right after the district's name, which must be its average price in 万,
        // such as 均价5.6万.
        assertTrue(districts.get(districts.indexOf("东城区") + 1).matches("均价[\\d.]+万"));
        // The starting zoom is below the subway minimum, which is the district level.
        assertTrue(map.mapView.getBaiduMap().getMapStatus().zoom < MapFindHouseView.ZOOM_LEVEL_SUBWAY_MIN);

        // Tapping a district zooms to the region level and replaces the districts with its
        // business areas.
        MapScreens.tap(map.mapView, "东城区");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平街道")));
        // The zoom is a float, so it is compared within 0.01.
        assertEquals(MapFindHouseView.ZOOM_LEVEL_REGION, map.mapView.getBaiduMap().getMapStatus().zoom, 0.01);
        assertFalse(markers().contains("东城区"));
        // 朝阳门街道's one house has ended: none on sale there
        assertFalse(markers().contains("朝阳门街道"));
        // A single district holds only part of the city's houses, so the sum must fall. counted
        // also rechecks the total at this level.
        assertTrue(counted() < city);

        MapScreens.tap(map.mapView, "和平街道");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平里小区")));
        // Tapping a business area zooms to the focus level, where communities are shown.
        assertEquals(MapFindHouseView.ZOOM_LEVEL_FOCUS, map.mapView.getBaiduMap().getMapStatus().zoom, 0.01);
        assertFalse(markers().contains("和平街道"));
        // the community's own prices, as its page shows them (56500元/㎡, 58000元/㎡)
        assertEquals(List.of("拍卖均价：5.65万/m²", "市场均价：5.80万/m²"), markers().subList(markers().indexOf("和平里小区") + 1, markers().indexOf("和平里小区") + 3));

        // a community's houses in the drawer; the map counts the one on sale it lists (1001 has ended)
        MapScreens.tap(map.mapView, "和平里小区");
        // The drawer opens and its adapter fills asynchronously, so both are awaited before its
        // texts are read.
        assertTrue(StartDriver.waitFor(() -> map.communityHouseListView.isDrawerOpen()
                && map.communityHouseListView.adapter.getItemCount() > 0));
        // The drawer's online count matches the single house on sale that the map counted.
        assertEquals("1", map.communityHouseListView.onlineTotalText.getText().toString());
        assertEquals("和平里小区", map.communityHouseListView.titleText.getText().toString());
        assertTrue(MapScreens.shows(map.communityHouseListView, "中心写字楼 整层办公"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aDistrictsTotalCountsTheHousesOfTheBubblesOnTheMap() throws ClassNotFoundException {
        // at a phone's size the view, widened, also brings other districts' streets, whose bubbles lie off the map
        for (String[] place : new String[][]{{"东城区", "和平街道"}, {"南湖区", "湖滨街道"}}) {
            // Reopening the screen for each place makes 南湖区 start from the city level rather than
            // from inside 东城区.
            map = MapScreens.openMapFromFastTab();
            assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, place[0])));
            MapScreens.tap(map.mapView, place[0]);
            assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, place[1])));
            // place[0] is the message, so a failure names the district. The total must equal only
            // the bubbles standing on the map, not every marker.
            assertEquals(place[0], "共" + countedOnTheMap() + "套房源", map.totalText.getText().toString());
        }
    }

    /** The houses the bubbles standing on the map count (the map view's third child holds the bubbles). */
    private int countedOnTheMap() {
        // The cast throws ClassCastException if the third child is not a ViewGroup.
        android.view.ViewGroup bubbles = (android.view.ViewGroup) map.mapView.mapView.getChildAt(2);
        int sum = 0;
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            android.view.View bubble = bubbles.getChildAt(i);
            // A bubble counts when its centre lies inside the layer. For example, x = -30 with
            // width 80 gives a centre of 10, which is counted. x = -100 gives -60, which is
            // skipped.
            float x = bubble.getX() + bubble.getWidth() / 2f, y = bubble.getY() + bubble.getHeight() / 2f;
            // An off-map bubble contributes an empty list, so its texts are never matched. The 套
            // matching is the same as in counted.
            for (String text : x >= 0 && x <= bubbles.getWidth() && y >= 0 && y <= bubbles.getHeight() ? StartDriver.texts(bubble) : List.<String>of()) {
                Matcher count = COUNT.matcher(text);
                sum += count.matches() ? Integer.parseInt(count.group(1)) : 0;
            }
        }
        return sum;
    }

    @Test
    public void aRunningHousesConsultInTheListSheetAsksForAPhoneAsTheFastListDoes() throws Exception {
        // Signs in first so that the consult dialog has a bound phone to show.
        StartDriver.signInAtBackend("13800000009");
        MapScreens.tap(map.mapView, "西城区");
        // Each level's name is awaited before it is tapped, because the markers of the next level
        // load asynchronously.
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "金融街街道")));
        MapScreens.tap(map.mapView, "金融街街道");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "金融街花园")));
        MapScreens.tap(map.mapView, "金融街花园");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.communityHouseListView, "咨询详情")));

        // 1015 in its auction: 咨询详情 opens the phone dialog (the bound phone) and sets no reminder
        LoginManager.getInstance().prepare();
        MapScreens.tap(map.communityHouseListView, "咨询详情");
        // The null check comes first, so a dialog that never opened is an assertion failure rather
        // than a NullPointerException.
        assertTrue(map.consultDialog != null && map.consultDialog.dialog.isShowing());
        // The message and the phone are joined by a space. The phone keeps its first three and
        // last four digits, with the middle masked.
        assertEquals("本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源 138****0009",
                map.consultDialog.messageText.getText() + " " + map.consultDialog.resultPhoneText.getText());
    }

    @Test
    public void aSubwayLineShowsTheLineAndItsStations() {
        // Tab 0 holds the region menu. openMenu idles the looper so the popup is built before its
        // lists are tapped.
        MapFindRegionMenuView regions = openMenu(0).regionMenu;
        tap(regions.provinceList, 1); // 地铁: 1号线
        tap(regions.districtList, 0); // all of it
        // Confirming the subway choice switches the map into line mode.
        regions.confirmButton.performClick();

        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "中心站")));
        assertEquals(MapFindHouseView.STATUS_BUS_LINE, map.mapView.getCurrentStatus());
        assertTrue(markers().containsAll(List.of("东门站", "中心站")));
        assertFalse(markers().contains("东城区"));
        // In line mode the total shows the line's name in place of a house count.
        assertEquals("1号线", map.totalText.getText().toString());
        // The line overlays are added apart from the markers, so they are awaited separately.
        assertTrue(StartDriver.waitFor(() -> map.mapView.busLineOverlays != null && !map.mapView.busLineOverlays.isEmpty()));
        Overlay line = map.mapView.busLineOverlays.get(0);
        assertEquals(2, ((Polyline) line).getPoints().size());
        // the stations fill the view: named between zoom 14 and 16, where a tap goes to the communities there
        float zoom = map.mapView.getBaiduMap().getMapStatus().zoom;
        // The fitted zoom lies in the half-open range from the subway minimum up to the community
        // maximum.
        assertTrue(zoom >= MapFindHouseView.ZOOM_LEVEL_SUBWAY_MIN && zoom < MapFindHouseView.ZOOM_LEVEL_COMMUNITY_MAX);
        MapScreens.tap(map.mapView, "中心站");
        // Equality is exact here, because the tap sets the zoom to the focus constant itself.
        assertTrue(StartDriver.waitFor(() -> map.mapView.getBaiduMap().getMapStatus().zoom == MapFindHouseView.ZOOM_LEVEL_FOCUS));
    }

    @Test
    public void aPriceFilterLeavesOnlyTheDistrictsWithSuchHouses() {
        // Counting before filtering also checks the unfiltered total.
        int all = counted();
        MapFindPriceMenuView prices = openMenu(1).priceMenu;
        tap(prices.presetList, 3); // 500万以上
        prices.confirmButton.performClick();

        // 南湖区 has no house above 500万, so its marker vanishing marks the filter as applied.
        assertTrue(StartDriver.waitFor(() -> !MapScreens.shows(map.mapView.mapView, "南湖区")));
        assertTrue(counted() < all);
        assertTrue(markers().containsAll(List.of("东城区", "西城区", "北山区")));
        // The price tab's title takes the label of the chosen preset.
        assertEquals("500万以上", ((cn.lanmevio.library_widget.view.menu.mapfind.MapFindMenuTabItem)
                map.menuView.tabLayout.getTabAt(1).getCustomView()).titleView.getText().toString());
    }

    @Test
    public void aStateCountsOnlyItsHouses() {
        int all = counted();
        cn.lanmevio.library_widget.view.menu.mapfind.MapFindMoreMenuView more = openMenu(3).moreMenu;
        tap(more.stateList, 1); // 即将开始
        more.confirmButton.performClick();

        // No marker name is known to vanish under this filter, so the test waits for the total to
        // differ from the unfiltered one.
        assertTrue(StartDriver.waitFor(() -> !map.totalText.getText().toString().equals("共" + all + "套房源")));
        int toCome = counted();
        // Upcoming houses are some, but not all, of the city's houses.
        assertTrue(toCome > 0 && toCome < all);
    }

    @Test
    public void anAreaDrawnOnTheMapShowsTheCommunitiesInIt() {
        // The first click enters draw mode and hides the district markers.
        map.drawButton.performClick();
        assertEquals(MapFindHouseView.STATUS_DRAW, map.mapView.getCurrentStatus());
        assertFalse(MapScreens.shows(map.mapView.mapView, "东城区"));

        // a loop around the middle of the map, as a finger draws it
        android.view.View pad = map.mapView.drawView;
        // The pad has a size only after layout, and the loop is placed around its centre.
        assertTrue(StartDriver.waitFor(() -> pad.getWidth() > 0));
        int x = pad.getWidth() / 2, y = pad.getHeight() / 2;
        // The points are the corners of a 180-pixel square around the centre, ending 30 pixels
        // short of the start. For example, a centre of (540, 960) gives (450, 870), (630, 870),
        // (630, 1050), (450, 1050) and (450, 900).
        int[][] loop = {{x - 90, y - 90}, {x + 90, y - 90}, {x + 90, y + 90}, {x - 90, y + 90}, {x - 90, y - 60}};
        // The stroke is DOWN at the first point, then a MOVE at every point including the first,
        // then UP at the last.
        touch(pad, android.view.MotionEvent.ACTION_DOWN, loop[0]);
        for (int[] point : loop) {
            touch(pad, android.view.MotionEvent.ACTION_MOVE, point);
        }
        touch(pad, android.view.MotionEvent.ACTION_UP, loop[loop.length - 1]);

        // Communities inside the drawn area appear on the map.
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平里小区")));
        assertTrue(map.mapView.polygonOverlay instanceof com.baidu.mapapi.map.Polygon);
        // The pad hides once an area has been drawn.
        assertEquals(android.view.View.GONE, pad.getVisibility());

        map.drawButton.performClick(); // out of drawing: the districts again
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "东城区")));
        assertFalse(MapScreens.shows(map.mapView.mapView, "和平里小区"));
    }

    @Test
    public void aTapBeforeTheLoopLeavesTheDrawnAreaTheLoopsAlone() {
        map.drawButton.performClick();
        android.view.View pad = map.mapView.drawView;
        assertTrue(StartDriver.waitFor(() -> pad.getWidth() > 0));
        int x = pad.getWidth() / 2, y = pad.getHeight() / 2;
        // a tap in a corner is too short a stroke to draw an area
        touch(pad, android.view.MotionEvent.ACTION_DOWN, new int[]{20, 20});
        touch(pad, android.view.MotionEvent.ACTION_UP, new int[]{20, 20});
        // The same loop as in the previous test, drawn after the tap.
        int[][] loop = {{x - 90, y - 90}, {x + 90, y - 90}, {x + 90, y + 90}, {x - 90, y + 90}, {x - 90, y - 60}};
        touch(pad, android.view.MotionEvent.ACTION_DOWN, loop[0]);
        for (int[] point : loop) {
            touch(pad, android.view.MotionEvent.ACTION_MOVE, point);
        }
        touch(pad, android.view.MotionEvent.ACTION_UP, loop[loop.length - 1]);

        // the area has the loop's five points only, not the tap's
        assertTrue(StartDriver.waitFor(() -> map.mapView.polygonOverlay instanceof com.baidu.mapapi.map.Polygon));
        // Five points equal the loop's five, so the tap left no point in the polygon.
        assertEquals(5, ((com.baidu.mapapi.map.Polygon) map.mapView.polygonOverlay).getPoints().size());
    }

    /**
     * Down time and event time are 0, and meta state is 0. dispatchTouchEvent delivers the event
     * to the view synchronously.
     */
    private static void touch(android.view.View view, int action, int[] point) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
    }

    /**
     * Clicks the tab, idles the main looper so the popup opens, then returns the dialog holding
     * the region, price and more menus. The tests here use tabs 0, 1 and 3.
     */
    private cn.lanmevio.library_widget.view.menu.mapfind.MapFindMenuDialog openMenu(int tab) {
        map.menuView.tabLayout.getTabAt(tab).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return map.menuView.popupMenu;
    }
}
