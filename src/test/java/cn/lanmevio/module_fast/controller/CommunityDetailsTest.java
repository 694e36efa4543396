/*
 * Robolectric tests that walk the map on the fast tab down to one community and then check that
 * community's page. The @Before method taps the district, street and community labels in turn,
 * waiting for each label before tapping it. It then opens the community from the drawer and waits
 * for its details bean, so every test starts on a loaded page held in the shared field. Taps that
 * leave the page are checked through the intents read back from StartDriver.next. The pixel checks
 * use drawn, which needs a laid-out view and native graphics mode.
 */
package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import cn.lanmevio.common.web.FullScreenWebActivity;
import cn.lanmevio.module_fast.widget.CommunityDetailsInfoView;
import cn.lanmevio.module_fast.widget.CommunityDetailsServiceView;
import cn.lanmevio.module_fast.widget.CommunityDetailsTitleView;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.controller.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A community's page (/fast/CommunityDetailsList from the map's drawer): its facts, prices,
 * houses for sale and the houses around, its surroundings; following it needs a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Set by open before each test and read only after its detailsBean is non-null.
     */
    private CommunityDetailsActivity community;

    @Before
    public void open() throws Exception {
        // Each level's labels exist only after the level above was tapped, so every tap is
        // preceded by a wait for its label; tapping first would find no view to hit.
        MapFindHouseActivity map = MapScreens.openMapFromFastTab();
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "东城区")));
        MapScreens.tap(map.mapView, "东城区");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平街道")));
        MapScreens.tap(map.mapView, "和平街道");
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(map.mapView.mapView, "和平里小区")));
        MapScreens.tap(map.mapView, "和平里小区");
        // The drawer opens after the community tap. The next tap on the same name targets the
        // drawer's list, not the map.
        assertTrue(StartDriver.waitFor(() -> map.communityHouseListView.isDrawerOpen()));
        MapScreens.tap(map.communityHouseListView, "和平里小区");
        Intent details = StartDriver.next();
        // getLongExtra falls back to 0 when the extra is missing, so a missing id fails this as 0
        // rather than throwing.
        assertEquals(3001L, details.getLongExtra("id", 0));
        community = StartDriver.start(details);
        // detailsBean turns non-null once the details are loaded; the tests read the page's views
        // only after this wait.
        assertTrue(StartDriver.waitFor(() -> community.detailsBean != null));
    }

    @Test
    public void showsTheCommunitysFactsPricesHousesAndSurroundings() {
        View page = community.getWindow().getDecorView();
        assertEquals("和平里小区", community.basicView.titleView.getText().toString());
        assertEquals("东城区和平里东街", community.basicView.addressView.getText().toString());
        // The price and the estimate come from different fields, so each is checked: 56500 against
        // 58000.
        assertEquals("56500元/㎡", community.basicView.priceView.getText().toString());
        assertEquals("58000元/㎡", community.basicView.estimateView.getText().toString());
        assertEquals("1套", community.basicView.onlineTotalView.getText().toString());
        // the facts' row under their names
        assertTrue(MapScreens.shows(community.basicView, "所属板块") && MapScreens.shows(community.basicView, "容积率"));
        assertEquals("1998年", community.infoView.buildYearView.getText().toString());
        assertEquals("和平物业", community.infoView.propertyCompanyView.getText().toString());
        // Both house lists are visible only once their data arrives, hence the wait before reading
        // their rows.
        assertTrue(StartDriver.waitFor(() -> community.sameCommunityHouseList.getVisibility() == View.VISIBLE
                && community.nearbyHouseList.getVisibility() == View.VISIBLE));
        assertTrue(MapScreens.shows(community.sameCommunityHouseList, "和平里小区 3室2厅 南北通透"));
        assertTrue(MapScreens.shows(community.nearbyHouseList, "朝阳门公寓 1室1厅 精装"));
        assertTrue(MapScreens.shows(community.peripheryView, "东城区和平里东街"));
        // the map's name in its bubble, the bubble as wide as the name, not the map
        View name = StartDriver.withText(community.peripheryView.mapView, "和平里小区");
        // The name's direct parent must be the bubble layout itself. It must also be under half
        // the map's width: on a 1080px map the bubble must be narrower than 540px, so a bubble
        // stretched to the map fails.
        View bubble = (View) name.getParent();
        assertTrue(bubble.getId() == unnamed.R.id.house_details_location_popups_layout && bubble.getWidth() < community.peripheryView.mapView.getWidth() / 2);
        assertEquals(View.VISIBLE, community.bottomView.getVisibility());

        // its surroundings: the map around it
        community.basicView.priceLayout.performClick();
        // Tapping the price row starts the surroundings screen. Its latitude is compared within
        // 1e-6, and a missing extra reads as 0 and fails.
        Intent around = StartDriver.next();
        assertEquals(39.9512, around.getDoubleExtra("lat", 0), 1e-6);
        assertEquals("和平里小区", around.getStringExtra("name"));
    }

    @Test
    public void aSurroundingsWordOpensItsKindsTab() throws Exception {
        // The surroundings tap is made signed in, as in the other surroundings test. The selected
        // tab's text is a CharSequence, so it is compared with contentEquals.
        StartDriver.signInAtBackend("13900000020");
        StartDriver.tap(StartDriver.withText(community.peripheryView, "购物"));
        HousePeripheryActivity around = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> "购物".contentEquals(around.tabLayout.getTabAt(around.tabLayout.getSelectedTabPosition()).getText())));
    }

    @Test
    public void followingACommunityNeedsASignInThenTogglesIt() throws Exception {
        // Not signed in, the follow button starts the login screen instead of changing the follow
        // state.
        community.titleView.moreButton.performClick();
        assertEquals(LoginActivity.class.getName(), StartDriver.next().getComponent().getClassName());

        StartDriver.signInAtBackend("13900000020");
        community.titleView.moreButton.performClick();
        // After sign-in each tap flips mode, 0 to 1 and back. The waits cover the request made
        // between tap and state change.
        assertTrue(StartDriver.waitFor(() -> community.titleView.mode == 1));
        community.titleView.moreButton.performClick();
        assertTrue(StartDriver.waitFor(() -> community.titleView.mode == 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTitleBarTellsItsIconsApartAndIsSolidWhiteOnceScrolled() {
        CommunityDetailsTitleView title = community.titleView;
        assertIconsToldApart(title);
        // Scrolling to the info section's top switches the bar to STYLE_EXPANDED with tabs. The
        // wait also needs a tab height above 0, since drawn cannot make a bitmap of a view with
        // zero height.
        community.scrollView.scrollTo(0, community.infoView.getTop());
        assertTrue(StartDriver.waitFor(() -> title.style == CommunityDetailsTitleView.STYLE_EXPANDED
                && title.tabLayout.isShown() && title.tabLayout.getHeight() > 0));
        // The icons are compared again because the expanded style draws them anew.
        assertIconsToldApart(title);
        // white behind the icons, the title and the tabs: no pixel of the bar lets the page through
        Bitmap bar = drawn(title);
        int[] pixels = new int[bar.getWidth() * bar.getHeight()];
        bar.getPixels(pixels, 0, bar.getWidth(), 0, 0, bar.getWidth(), bar.getHeight());
        // Every pixel of the drawn bar must be fully opaque: one alpha below 255 anywhere fails
        // the test.
        for (int pixel : pixels) {
            assertEquals(255, Color.alpha(pixel));
        }
        // Two pixels above the tabs' top, halfway across, must be exactly white. This is the strip
        // between the title row and the tabs.
        assertEquals(Color.WHITE, bar.getPixel(bar.getWidth() / 2, title.tabLayout.getTop() - 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServiceBandShowsOnThePageAndOpensTheServicePage() throws Exception {
        CommunityDetailsServiceView band = community.serviceView;
        // The label is looked for in the band's parent, not in the band itself.
        assertTrue(band.isShown() && band.getHeight() > 0 && MapScreens.shows((View) band.getParent(), "9大服务保障"));
        int middle = drawn(band).getPixel(band.getWidth() / 2, band.getHeight() / 2);
        // The middle pixel must be opaque and not white, so the band draws its own colour there.
        // The hex string is the failure message.
        assertTrue(Integer.toHexString(middle), Color.alpha(middle) == 255 && middle != Color.WHITE);
        band.performClick();
        Intent service = StartDriver.next();
        assertEquals(FullScreenWebActivity.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aCommunityFromAHousesDetailsShowsItsAuctionPriceAndFacts() throws Exception {
        // 1007's community 山前花园, by its details' 小区详情
        HouseDetailsActivity villa = StartDriver.open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/fast/HouseDetailsList").withLong("id", 1007));
        assertTrue(StartDriver.waitFor(() -> villa.houseDetails != null));
        villa.basicMoreView.detailLayout.performClick();
        // The community row of the house details starts the community page, which loads its own
        // details before any check.
        CommunityDetailsActivity hill = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> hill.detailsBean != null));
        assertEquals("54000元/㎡", hill.basicView.priceView.getText().toString());
        CommunityDetailsInfoView info = hill.infoView;
        // Joining the six fields with spaces lets one assertion report every field's value when
        // any of them is wrong.
        assertEquals("5.6万㎡ 45% 4.5元/㎡/月 0.8 180个 北山物业", info.areaView.getText() + " " + info.greenRateView.getText() + " "
                + info.propertyFeeView.getText() + " " + info.plotRatioView.getText() + " " + info.parkingView.getText() + " "
                + info.propertyCompanyView.getText());
        // its agents those of its houses' details: 1007's 钱芳
        assertTrue(StartDriver.waitFor(() -> MapScreens.shows(hill.agentListView, "钱芳")));
    }

    @Test
    public void theTitleTabsLandOnTheirSectionsAndStayMarked() {
        // The tab landing positions depend on where the three sections sit, so all three must be
        // visible first.
        assertTrue(StartDriver.waitFor(() -> community.agentListView.getVisibility() == View.VISIBLE
                && community.sameCommunityHouseList.getVisibility() == View.VISIBLE && community.nearbyHouseList.getVisibility() == View.VISIBLE));
        // from 同小区房源, 周边配套 then 拍卖经理
        community.scrollView.scrollTo(0, community.sameCommunityHouseList.getTop());
        // waitFor on a condition that is never true only pauses for the given 300, letting the
        // scroll settle before the tabs are tapped.
        StartDriver.waitFor(() -> false, 300);
        // Each result is the marked tab's title plus 0, meaning the section's top ended within the
        // tolerance under the bar and that tab stayed selected.
        assertEquals("周边配套 0", landsOn("周边配套", community.peripheryView));
        assertEquals("拍卖经理 0", landsOn("拍卖经理", community.agentListView));
    }

    /** Taps the title tab; the tab then marked and how far the section's top is from just under the title bar (0 when within 16dp). */
    private String landsOn(String title, View section) {
        com.google.android.material.tabs.TabLayout tabs = community.titleView.tabLayout;
        // Every tab whose custom view carries the title is tapped. If none carries it, nothing is
        // tapped and the measurement reflects the current scroll.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (StartDriver.withText(tabs.getTabAt(i).getCustomView(), title) != null) {
                StartDriver.tap(tabs.getTabAt(i).view);
            }
        }
        // Pauses so the scroll started by the tab tap can finish before positions are read.
        StartDriver.waitFor(() -> false, 300);
        int[] top = new int[2], bar = new int[2];
        section.getLocationOnScreen(top);
        community.titleView.getLocationOnScreen(bar);
        // This is the distance from the bar's bottom edge to the section's top: a bar at y 0 that
        // is 150 high, with the section at y 170, gives 20.
        int gap = top[1] - bar[1] - community.titleView.getHeight();
        View marked = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView();
        return ((android.widget.TextView) marked.findViewById(unnamed.R.id.tv_tab_title)).getText() + " "
                + (gap >= 0 && gap <= 16 * community.getResources().getDisplayMetrics().density ? 0 : gap);
    }

    /** Back, share and follow: three marks, none drawn as another is. */
    private static void assertIconsToldApart(CommunityDetailsTitleView title) {
        // Each pair of icons is compared pixel for pixel with sameAs, and any identical pair
        // fails.
        Bitmap back = drawn(title.backButton), share = drawn(title.shareButton), follow = drawn(title.moreButton);
        assertFalse(back.sameAs(share) || back.sameAs(follow) || share.sameAs(follow));
    }

    private static Bitmap drawn(View view) {
        // createBitmap rejects a zero width or height, so callers must wait until the view is laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only the view and its children onto the bitmap, without the window behind them.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
