/*
 * Checks the community search reached from the map's search bar. open starts the map, clicks the
 * search bar, captures the intent it fires and starts the search screen from that intent. The
 * intent is kept so the search's result can be handed back to the map. The tests type keywords and
 * check the result rows, the empty page, the clear button and where the map moves.
 */
package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_main.StartDriver.row;
import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import cn.lanmevio.module_fast.widget.mapfind.MapFindHouseView;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

/** The map's community search (/fast/MapFindSearch from the map's search bar): the community picked, the map moves to it. */
@RunWith(RobolectricTestRunner.class)
public class MapFindSearchTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private MapFindHouseActivity map;
    private MapFindSearchActivity search;
    /**
     * Kept so that receiveResult can pair the search's result with the request that started it.
     */
    private Intent searchIntent;

    @Before
    public void open() throws ClassNotFoundException {
        map = MapScreens.openMapFromFastTab();
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "东城区")));
        map.searchLayout.performClick();
        searchIntent = StartDriver.next();
        search = StartDriver.start(searchIntent);
    }

    @Test
    public void theCommunityPickedIsWhereTheMapGoesWithItsHouses() {
        search.searchInput.setText("和平里");
        assertTrue(StartDriver.waitFor(() -> search.resultList.getVisibility() == View.VISIBLE));
        TextView title = row(search.resultList, 0).findViewById(R.id.map_search_title);
        assertEquals("和平里小区", title.getText().toString());
        // Exactly one colour span overlaps the first two characters, where the typed keyword
        // matches the title.
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, 2, android.text.style.ForegroundColorSpan.class).length);
        tap(search.resultList, 0);

        assertTrue(search.isFinishing());
        // Robolectric does not return results between activities by itself, so the search's result
        // code and intent are handed to the map here.
        shadowOf(map).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The pick opens the community's drawer with its houses, and the map zooms to the focus
        // level.
        assertTrue(StartDriver.waitFor(() -> map.communityHouseListView.isDrawerOpen()
                && MapScreens.shows(map.communityHouseListView, "中心写字楼 整层办公")));
        assertEquals("和平里小区", map.communityHouseListView.titleText.getText().toString());
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平里小区")));
        assertEquals(MapFindHouseView.ZOOM_LEVEL_FOCUS, map.mapView.getBaiduMap().getMapStatus().zoom, 0.01);
    }

    @Test
    public void aKeywordNoCommunityHasShowsTheEmptyPage() {
        search.searchInput.setText("无此小区");
        assertTrue(StartDriver.waitFor(() -> search.emptyLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.resultList.getVisibility());
        search.clearButton.performClick();
        assertEquals(View.GONE, search.emptyLayout.getVisibility());
    }

    @Test
    public void anAnswerArrivingAfterTheInputIsClearedShowsNoRows() {
        search.searchInput.setText("和平里");
        search.clearButton.performClick();
        // Waits up to 3000 ms for a list that must not appear. The result of the wait is ignored,
        // because timing out is the expected outcome.
        StartDriver.waitFor(() -> search.resultList.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.GONE, search.resultList.getVisibility());
    }
}
