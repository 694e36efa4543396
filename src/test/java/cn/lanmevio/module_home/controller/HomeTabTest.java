package cn.lanmevio.module_home.controller;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2TabItem;
import cn.lanmevio.library_widget.view.menu.house.MapFindFilterDialog;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindPriceMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindRegionMenuView;
import cn.lanmevio.module_fast.controller.HouseListActivity;
import cn.lanmevio.module_fast.controller.HouseListV2Fragment;
import cn.lanmevio.module_home.bean.HomeBannerBean;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import org.junit.Before;
import unnamed.CountdownTimers;
import unnamed.HouseListAdapter8;
import unnamed.LoginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The home tab of the main screen: what it loads, where its banners and entrances go, its tabs, menus and pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private MainActivity main;
    private HomeV2Fragment home;

    @Before
    public void openTheMainScreen() throws Exception {
        main = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        home = (HomeV2Fragment) main.fragments[MainActivity.TAB_HOME];
        boolean loaded = StartDriver.waitFor(() -> home.bannerAdapter != null
                && home.entranceView.getAdapter().getItemCount() > 0 && page(0).houseFlowView.getAdapter().getItemCount() > 0, 20000);
        assertTrue("the home page loads: " + home.bannerAdapter + " " + home.entranceView.getAdapter().getItemCount() + " " + page(0)
                + (page(0) == null ? "" : " " + page(0).houseFlowView.getAdapter().getItemCount()), loaded);
    }

    @Test
    public void homeLoadsAndOpensBannersAndEntrancesByTitleOrType() throws Exception {
        assertEquals(10, home.entranceView.getAdapter().getItemCount());
        assertEquals("法拍住宅", home.entranceView.getAdapter().items.get(0).title);
        assertEquals(3, home.bannerAdapter.getRealCount());
        // the title's search box, 地图找房, 关注 and 消息 stand apart
        View map = home.navigationMenu.findViewById(cn.lanmevio.hhfp.R.id.tv_home_title_map);
        assertTrue(home.navigationMenu.findViewById(cn.lanmevio.hhfp.R.id.tv_home_title_search).getRight() < map.getLeft()
                && map.getRight() < home.navigationMenu.findViewById(cn.lanmevio.hhfp.R.id.tv_home_title_follow).getLeft());

        // a pull to refresh asks for the entrances again
        home.entranceView.getAdapter().setData(new ArrayList<>(), false);
        home.onRefresh(home.refreshLayout);
        assertTrue(StartDriver.waitFor(() -> home.entranceView.getAdapter().getItemCount() == 10));

        // an entrance by its title: 帮我找房 opens the help page with type 0
        StartDriver.destination("/my/helpHouse");
        home.entranceClickListener.onItemClick(home.entranceView.getAdapter().items.get(9));
        Intent help = StartDriver.nextStarted(5000);
        assertEquals(0, help.getIntExtra("type", -1));

        // 法拍住宅 lists the 住宅 houses alone, its 更多 tab naming the type; 法拍豪宅 its 豪宅 houses
        HouseListV2Fragment homes = entrance("法拍住宅");
        assertTrue(homes.refreshHouseList.getAdapter().items.stream().allMatch(house -> "住宅".equals(house.type_name)));
        assertEquals("住宅", ((HouseMenuV2TabItem) homes.houseMenu.getmTLMultiMenuTabLayout().getTabAt(3).getCustomView()).titleView.getText().toString());
        assertEquals("豪宅", ((HouseMenuV2TabItem) entrance("法拍豪宅").houseMenu.getmTLMultiMenuTabLayout().getTabAt(3).getCustomView()).titleView.getText().toString());

        // a banner by its type: 1 opens the service chat, 3 routes by its title (房贷计算)
        StartDriver.destination("/home/home/LoanCalculator");
        OnBannerListener<HomeBannerBean> tap = bannerListener();
        tap.OnBannerClick(home.bannerAdapter.getData(0), 0);
        Intent chat = StartDriver.nextStarted(5000);
        assertEquals(WebActivity.class.getName(), chat.getComponent().getClassName());
        tap.OnBannerClick(home.bannerAdapter.getData(2), 2);
        assertNotNull(StartDriver.nextStarted(5000));
    }

    @Test
    public void tabsAndMenusNarrowTheListWhichPagesOnAndSwitchesToAListAndBack() throws Exception {
        // the recommended houses come in two pages
        HomeHouseFlowV2Fragment recommend = page(0);
        int firstPage = recommend.houseFlowView.getAdapter().getItemCount();
        recommend.onLoadMore(recommend.refreshLayout);
        assertTrue(StartDriver.waitFor(() -> recommend.houseFlowView.getAdapter().getItemCount() > firstPage));
        assertEquals(2, recommend.pageIndex);
        // the second page brings the sheet asking the rooms, with its options
        assertTrue(StartDriver.waitFor(() -> home.requirementSelectView.isShown(), 3000));
        assertEquals(List.of("您想关注几居室？", "一居", "两居", "三居", "四居", "五居及以上", "确定"), StartDriver.texts(home.requirementSelectView));

        // the 区域 menu by taps: 东城区, all of it, lists its houses
        home.houseMenus[0].getmTLMultiMenuTabLayout().getTabAt(0).getCustomView().performClick();
        StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MapFindFilterDialog, 2000);
        MapFindRegionMenuView regions = ((MapFindFilterDialog) ShadowDialog.getLatestDialog()).regionMenu;
        tap(regions.cityList, 0);
        regions.confirmButton.performClick();
        assertTrue(StartDriver.waitFor(() -> page(0) != null && page(0) != recommend && page(0).houseFlowView.getAdapter().getItemCount() > 0));
        for (HouseItemBean.ListBean house : houses(page(0))) {
            assertEquals("东城", house.region_1_name);
        }

        // the switch turns the pages into lists
        LoginManager.getInstance().prepare();
        home.ivSetPosition.performClick();
        assertTrue(StartDriver.waitFor(() -> home.adapter.getFragment(0) instanceof HomeHouseV2Fragment
                && ((HomeHouseV2Fragment) home.adapter.getFragment(0)).houseListView.getAdapter().getItemCount() > 0));
        // an ended house's 相似推荐 is on the action's grey, not the status row's light one
        HomeHouseV2Fragment list = (HomeHouseV2Fragment) home.adapter.getFragment(0);
        List<HouseItemBean.ListBean> rows = list.houseListView.getAdapter().items;
        int ended = rows.indexOf(rows.stream().filter(house -> house != null && house.state == 3).findFirst().get());
        CountdownTimers.HouseViewHolder card = (CountdownTimers.HouseViewHolder) StartDriver.holder(list.houseListView.recyclerView, ended);
        assertEquals(cn.lanmevio.hhfp.R.drawable.lists_action_ended, shadowOf(card.getActionLayout().getBackground()).getCreatedFromResId());
        // its 7.5折 sits over the start of the title (whose leading spaces leave it room), not beside it
        assertEquals(card.getAreaText().getLeft(), card.getDiscountText().getLeft());

        // the parking tab has no houses: its list shows the empty state
        home.tabLayout.getTabAt(5).select();
        assertEquals(5, home.selectTab);
        assertTrue(StartDriver.waitFor(() -> home.adapter.getFragment(5) instanceof HomeHouseV2Fragment
                && ((HomeHouseV2Fragment) home.adapter.getFragment(5)).houseListView.emptyListView.getVisibility() == View.VISIBLE));

        // a second tap turns them back into the waterfall
        LoginManager.getInstance().prepare();
        home.ivSetPosition.performClick();
        assertTrue(StartDriver.waitFor(() -> home.adapter.getFragment(5) instanceof HomeHouseFlowV2Fragment));
    }

    @Test
    public void typedPriceRangesAndThenAPresetNarrowTheList() throws Exception {
        // 100 and 300 typed: the houses of 100-300万
        List<HouseItemBean.ListBean> houses = byPrice(price -> {
            price.minPriceEdit.setText("100");
            price.maxPriceEdit.setText("300");
        });
        assertTrue(houses.stream().anyMatch(house -> house.id == 1002) && houses.stream().allMatch(house -> costs(house, 100, 300)));
        // typed the wrong way round the menu swaps them: 1003 costs 1250万
        houses = byPrice(price -> {
            price.minPriceEdit.setText("25000");
            price.maxPriceEdit.setText("1200");
        });
        assertEquals("1200-25000万", ((HouseMenuV2TabItem) home.houseMenus[0].getmTLMultiMenuTabLayout().getTabAt(1).getCustomView()).titleView.getText().toString());
        assertTrue(houses.stream().anyMatch(house -> house.id == 1003) && houses.stream().allMatch(house -> costs(house, 1200, 25000)));
        // 重置, then the 200-500万 preset
        houses = byPrice(price -> {
            price.resetButton.performClick();
            tap(price.presetList, 2);
        });
        assertTrue(houses.stream().allMatch(house -> costs(house, 200, 500)));
    }

    @Test
    public void twoPricePresetsTogetherListTheHousesOfBoth() throws Exception {
        // 200万以下 and 500万以上: 多选, the first tab's (住宅, 公寓) houses of both ranges
        List<Long> ids = byPrice(price -> {
            tap(price.presetList, 1);
            tap(price.presetList, 3);
        }).stream().map(house -> house.id).sorted().collect(java.util.stream.Collectors.toList());
        assertEquals("多选", ((HouseMenuV2TabItem) home.houseMenus[0].getmTLMultiMenuTabLayout().getTabAt(1).getCustomView()).titleView.getText().toString());
        assertEquals(List.of(1002L, 1003L, 1004L, 1011L, 1015L, 1016L, 1104L, 1107L, 1108L), ids);
    }

    @Test
    public void theWaterfallsPriceQuestionTakesTwoRangesTogether() throws Exception {
        // 推荐's second page brings the row 房源不合适？: 价格偏低 opens the budget picker; 200万以下 and 500万以上 picked, 确定
        HomeHouseFlowV2Fragment recommend = page(0);
        List<HouseItemBean.ListBean> rows = recommend.houseFlowView.getAdapter().houses;
        recommend.onLoadMore(recommend.refreshLayout);
        assertTrue(StartDriver.waitFor(() -> recommend.priceDialog != null
                && rows.stream().anyMatch(row -> row != null && row.itemType == recommend.houseFlowView.getAdapter().requirementType)));
        int at = rows.indexOf(rows.stream().filter(row -> row != null && row.itemType == recommend.houseFlowView.getAdapter().requirementType).findFirst().get());
        tap(((HouseListAdapter8.DemandViewHolder) StartDriver.holder(recommend.houseFlowView.recyclerView, at)).priceLowView);
        assertTrue(recommend.priceDialog.dialog.isShowing());
        tap(recommend.priceDialog.recyclerView, 0);
        tap(recommend.priceDialog.recyclerView, 2);
        tap(recommend.priceDialog.confirmButton);
        // the list comes again with the houses of both ranges
        assertTrue(StartDriver.waitFor(() -> houses(recommend).stream().anyMatch(house -> costs(house, 0, 200))
                && houses(recommend).stream().allMatch(house -> costs(house, 0, 200) || costs(house, 500, 100000))));
        assertTrue(houses(recommend).stream().anyMatch(house -> costs(house, 500, 100000)));
    }

    @Test
    public void anEmptyListsButtonsOpenTheCampaignsTheyNameAndTheThirdSaysItClearsTheFilters() throws Exception {
        // 1-2万 typed: no house; the waterfall's empty row, its second button the second campaign
        HomeHouseFlowV2Fragment before = page(0);
        LoginManager.getInstance().initTime();
        home.houseMenus[0].getmTLMultiMenuTabLayout().getTabAt(1).getCustomView().performClick();
        assertTrue(StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MapFindFilterDialog && ShadowDialog.getLatestDialog().isShowing(), 2000));
        MapFindPriceMenuView price = ((MapFindFilterDialog) ShadowDialog.getLatestDialog()).priceMenu;
        price.minPriceEdit.setText("1");
        price.maxPriceEdit.setText("2");
        price.confirmButton.performClick();
        assertTrue(StartDriver.waitFor(() -> page(0) != null && page(0) != before && page(0).houseFlowView.getAdapter().getItemCount() == 1));
        View empty = StartDriver.row(page(0).houseFlowView.recyclerView, 0);
        assertEquals(List.of("暂未筛选到相关房源", "清空筛选条件", "本周捡漏", "折扣房专场"), StartDriver.texts(empty));
        assertTrue(opens(empty, "折扣房专场").endsWith("/h5/discount-week"));

        // the list: its empty view's buttons the same; the footer clears the price, the list ends in the hint row
        LoginManager.getInstance().prepare();
        home.ivSetPosition.performClick();
        assertTrue(StartDriver.waitFor(() -> home.adapter.getFragment(0) instanceof HomeHouseV2Fragment
                && ((HomeHouseV2Fragment) home.adapter.getFragment(0)).houseListView.emptyListView.getVisibility() == View.VISIBLE));
        HomeHouseV2Fragment emptyList = (HomeHouseV2Fragment) home.adapter.getFragment(0);
        assertTrue(opens(emptyList.houseListView.emptyListView, "折扣房专场").endsWith("/h5/discount-week"));
        assertEquals(List.of("清空筛选条件"), StartDriver.texts(emptyList.houseListView.footerButton));
        StartDriver.tap(emptyList.houseListView.footerButton);
        assertTrue(StartDriver.waitFor(() -> home.adapter.getFragment(0) != emptyList
                && ((HomeHouseV2Fragment) home.adapter.getFragment(0)).houseListView.getAdapter().getItemCount() > 0));
        HomeHouseV2Fragment list = (HomeHouseV2Fragment) home.adapter.getFragment(0);
        List<HouseItemBean.ListBean> rows = list.houseListView.getAdapter().items;
        for (int more = 0; more < 5 && rows.get(rows.size() - 1).itemType != 4; more++) {
            int shown = rows.size();
            list.onLoadMore(list.refreshLayout);
            StartDriver.waitFor(() -> rows.size() > shown);
        }
        View hint = StartDriver.row(list.houseListView.recyclerView, rows.size() - 1);
        assertEquals(List.of("没找到心仪的房子？", "本周捡漏", "折扣房专场"), StartDriver.texts(hint));
        assertTrue(opens(hint, "折扣房专场").endsWith("/h5/discount-week"));
        // the home pulled to refresh: the list starts again from its first page, which pages on
        home.onRefresh(home.refreshLayout);
        assertTrue(StartDriver.waitFor(() -> list.houseListView.getAdapter().items != rows));
        assertTrue(list.refreshLayout.autoLoadMore());
        assertTrue(StartDriver.waitFor(() -> list.pageIndex == 2 && !list.refreshLayout.isLoading()));
    }

    @Test
    public void aHouseOpensItsDetails() throws Exception {
        StartDriver.destination("/fast/HouseDetailsList");
        HomeHouseFlowV2Fragment recommend = page(0);
        HouseItemBean.ListBean first = houses(recommend).get(0);
        recommend.cardListener.onItemClick(first);
        Intent details = StartDriver.nextStarted(5000);
        assertEquals(first.id, details.getLongExtra("id", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWaterfallSitsInsideTheEdgesUnderTheMenuThatSticksOnceTheHeaderIsAway() throws Exception {
        // on a 360dp phone every card's time text keeps to one line (the list laid out whole at the width the screen gives it)
        RecyclerView list = page(0).houseFlowView.recyclerView;
        assertTrue(StartDriver.waitFor(() -> list.getChildCount() > 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getWidth(), list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof HouseListAdapter8.HouseItemViewHolder) {
                TextView time = ((HouseListAdapter8.HouseItemViewHolder) list.getChildViewHolder(list.getChildAt(i))).getDateText();
                assertEquals(time.getText() + "", time.length(), time.getLayout().getLineEnd(0));
            }
        }
        // the cards keep off the screen's edges, their struck market price smaller than the start price
        HouseListAdapter8.HouseItemViewHolder card = (HouseListAdapter8.HouseItemViewHolder) StartDriver.holder(page(0).houseFlowView.recyclerView, 0);
        assertTrue(card.itemView.getLeft() > 0 && card.getPriceView().numberPaint.getTextSize() < card.getStartPriceText().getTextSize());
        // the service figure's close button goes with its strip, which is not shown
        assertFalse(home.animationView.findViewById(cn.lanmevio.hhfp.R.id.close_button).isShown());
        // the header scrolled away: the placeholder opens to the menu it holds, no band without a menu
        home.appBarLayout.setExpanded(false, false);
        assertTrue(StartDriver.waitFor(() -> home.placeholderLayout.getHeight() == home.menuHeight, 2000));
        int[] menu = new int[2], placeholder = new int[2];
        home.houseMenus[0].getLocationInWindow(menu);
        home.placeholderLayout.getLocationInWindow(placeholder);
        assertEquals(placeholder[1], menu[1]);
        // the bottom tab's word turns to 回顶部 and shows whole
        TextView word = main.homeTabText;
        assertEquals("回顶部", word.getText().toString());
        assertTrue(word.getWidth() + "px", word.getPaint().measureText("回顶部") <= word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight());
        // on another tab it reads 首页 again, back on the scrolled home 回顶部
        tap(main.tabViews[MainActivity.TAB_FAST]);
        assertEquals("首页", word.getText().toString());
        tap(main.tabViews[MainActivity.TAB_HOME]);
        assertEquals("回顶部", word.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void backToTopShowsTheWaterfallsFirstCard() throws Exception {
        for (int tab : new int[] {0, 1}) {
            home.tabLayout.getTabAt(tab).select();
            assertTrue(StartDriver.waitFor(() -> page(tab) != null && houses(page(tab)).size() > 0));
            // a finger drags the waterfall up until the first bottom tab reads 回顶部 (推荐's to its end, which brings
            // its second page), then taps it
            RecyclerView list = page(tab).houseFlowView.recyclerView;
            backToTop();
            assertEquals(tab == 0 ? 2 : 1, page(tab).pageIndex);
            // the first card (和平里小区) shows at the waterfall's top
            firstCardAtTop(list);
        }
        // the same in list mode (the switch at the tabs' right), 推荐's list dragged to its end too
        home.tabLayout.getTabAt(0).select();
        tap(home.ivSetPosition);
        assertTrue(StartDriver.waitFor(() -> home.adapter.getFragment(0) instanceof HomeHouseV2Fragment
                && ((HomeHouseV2Fragment) home.adapter.getFragment(0)).houseListView.getAdapter().getItemCount() > 0));
        HomeHouseV2Fragment rows = (HomeHouseV2Fragment) home.adapter.getFragment(0);
        backToTop();
        assertEquals(2, rows.pageIndex);
        firstCardAtTop(rows.houseListView.recyclerView);
    }

    /** Three drags up from the screen's lower part, after which the first bottom tab reads 回顶部; then a tap on it. */
    private void backToTop() {
        for (int drag = 0; drag < 3; drag++) {
            long t = SystemClock.uptimeMillis();
            main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 1100, 0));
            for (int y = 1050; y >= 300; y -= 50) {
                main.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, 360, y, 0));
            }
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 360, 300, 0));
            StartDriver.waitFor(() -> false, 500);
        }
        assertEquals("回顶部", main.homeTabText.getText().toString());
        tap(main.tabViews[MainActivity.TAB_HOME]);
        StartDriver.waitFor(() -> false, 1000);
    }

    /** The list's first card (和平里小区) shows at the top of the pages. */
    private void firstCardAtTop(RecyclerView list) {
        View first = list.getLayoutManager().findViewByPosition(0);
        int[] card = new int[2], pager = new int[2];
        assertTrue(first != null && first.isShown());
        first.getLocationOnScreen(card);
        home.contentPager.getLocationOnScreen(pager);
        assertTrue(card[1] + " " + pager[1], card[1] >= pager[1] && card[1] < pager[1] + 100);
        assertTrue(String.join("", StartDriver.texts(first)).contains("和平里小区"));
    }

    /** The first tab's 价格 menu opened by its tab, filled in, confirmed: the houses of the page it brings. */
    private List<HouseItemBean.ListBean> byPrice(Consumer<MapFindPriceMenuView> fill) {
        HomeHouseFlowV2Fragment before = page(0);
        LoginManager.getInstance().initTime();
        home.houseMenus[0].getmTLMultiMenuTabLayout().getTabAt(1).getCustomView().performClick();
        assertTrue(StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MapFindFilterDialog && ShadowDialog.getLatestDialog().isShowing(), 2000));
        MapFindPriceMenuView price = ((MapFindFilterDialog) ShadowDialog.getLatestDialog()).priceMenu;
        fill.accept(price);
        price.confirmButton.performClick();
        assertTrue(StartDriver.waitFor(() -> page(0) != null && page(0) != before && houses(page(0)).size() > 0));
        return houses(page(0));
    }

    /** The page a tap on the button of that text under root opens (its address; empty when it opens none). */
    private static String opens(View root, String text) {
        assertTrue(text, StartDriver.tap(root, text));
        Intent page = StartDriver.nextStarted(3000);
        return page == null ? "" : page.getStringExtra(WebActivity.KEY_WEB_URL);
    }

    /** The house list an entrance opens by its title, once it shows houses. */
    private HouseListV2Fragment entrance(String title) throws Exception {
        home.entranceClickListener.onItemClick(home.entranceView.getAdapter().items.stream().filter(item -> title.equals(item.title)).findFirst().get());
        HouseListV2Fragment list = ((HouseListActivity) StartDriver.start(StartDriver.next())).listFragment;
        assertTrue(title, StartDriver.waitFor(() -> list.refreshHouseList != null && list.refreshHouseList.getAdapter().getItemCount() > 0));
        return list;
    }

    private static boolean costs(HouseItemBean.ListBean house, int min, int max) {
        int price = Integer.parseInt(house.begin_price_wan);
        return price >= min && price <= max;
    }

    /** What a tap on a banner does (the banner library's listener of the home's banner adapter). */
    @SuppressWarnings("unchecked")
    private OnBannerListener<HomeBannerBean> bannerListener() throws Exception {
        Field listener = BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        return (OnBannerListener<HomeBannerBean>) listener.get(home.bannerAdapter);
    }

    private HomeHouseFlowV2Fragment page(int position) {
        return (HomeHouseFlowV2Fragment) home.adapter.getFragment(position);
    }

    private static List<HouseItemBean.ListBean> houses(HomeHouseFlowV2Fragment page) {
        List<HouseItemBean.ListBean> houses = new ArrayList<>();
        for (HouseItemBean.ListBean bean : page.houseFlowView.getAdapter().houses) {
            if (bean != null && bean.id > 0) {
                houses.add(bean);
            }
        }
        return houses;
    }
}
