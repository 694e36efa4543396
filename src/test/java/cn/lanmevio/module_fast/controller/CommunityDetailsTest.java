package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.controller.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A community's page (/fast/CommunityDetailsList from the map's drawer): its facts, prices,
 * houses for sale and the houses around, its surroundings; following it needs a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private CommunityDetailsActivity community;

    @Before
    public void open() throws Exception {
        MapFindHouseActivity map = MapScreens.openMapFromFastTab();
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "东城区")));
        MapScreens.tap(map.mapView, "东城区");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平街道")));
        MapScreens.tap(map.mapView, "和平街道");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平里小区")));
        MapScreens.tap(map.mapView, "和平里小区");
        assertTrue(StartDriver.waitFor(() -> map.communityHouseListView.isDrawerOpen()));
        MapScreens.tap(map.communityHouseListView, "和平里小区");
        Intent details = StartDriver.next();
        assertEquals(3001L, details.getLongExtra("id", 0));
        community = StartDriver.start(details);
        assertTrue(StartDriver.waitFor(() -> community.detailsBean != null));
    }

    @Test
    public void showsTheCommunitysFactsPricesHousesAndSurroundings() {
        View page = community.getWindow().getDecorView();
        assertEquals("和平里小区", community.basicView.titleView.getText().toString());
        assertEquals("东城区和平里东街", community.basicView.addressView.getText().toString());
        assertEquals("56500元/㎡", community.basicView.priceView.getText().toString());
        assertEquals("58000元/㎡", community.basicView.estimateView.getText().toString());
        assertEquals("1套", community.basicView.onlineTotalView.getText().toString());
        assertEquals("1998年", community.infoView.buildYearView.getText().toString());
        assertEquals("和平物业", community.infoView.propertyCompanyView.getText().toString());
        assertTrue(StartDriver.waitFor(() -> community.sameCommunityHouseList.getVisibility() == View.VISIBLE
                && community.nearbyHouseList.getVisibility() == View.VISIBLE));
        assertTrue(MapScreens.shows(community.sameCommunityHouseList, "和平里小区 3室2厅 南北通透"));
        assertTrue(MapScreens.shows(community.nearbyHouseList, "朝阳门公寓 1室1厅 精装"));
        assertTrue(MapScreens.shows(community.peripheryView, "东城区和平里东街"));
        assertEquals(View.VISIBLE, community.bottomView.getVisibility());

        // its surroundings: the map around it
        community.basicView.priceLayout.performClick();
        Intent around = StartDriver.next();
        assertEquals(39.9512, around.getDoubleExtra("lat", 0), 1e-6);
        assertEquals("和平里小区", around.getStringExtra("name"));
    }

    @Test
    public void followingACommunityNeedsASignInThenTogglesIt() throws Exception {
        community.titleView.moreButton.performClick();
        assertEquals(LoginActivity.class.getName(), StartDriver.next().getComponent().getClassName());

        StartDriver.signInAtBackend("13900000020");
        community.titleView.moreButton.performClick();
        assertTrue(StartDriver.waitFor(() -> community.titleView.mode == 1));
        community.titleView.moreButton.performClick();
        assertTrue(StartDriver.waitFor(() -> community.titleView.mode == 0));
    }
}
