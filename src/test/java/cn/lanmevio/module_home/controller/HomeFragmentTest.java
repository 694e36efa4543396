package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_main.StartDriver;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import unnamed.UserSessionStore;

/** The other home page (/home/Home) by its route: what it loads, where its parts go. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void signOut() {
        StartDriver.closeAll();
    }

    @Test
    public void theHomePageLoadsItsPartsAndOpensTheirTargets() throws Exception {
        StartDriver.newProcess();
        signIn("13800000802", 1001);
        AppCompatActivity host = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        HomeFragment home = (HomeFragment) ARouter.getInstance().build("/home/Home").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertTrue("the home page loads", StartDriver.waitFor(() -> home.bannerView.getData() != null && home.bannerView.getData().size() == 3
                && home.pagerAdapter.getCount() == 3 && home.hotTopicsView.getVisibility() == View.VISIBLE
                && home.browsingRecordsList.getAdapter().getItemCount() == 1 && home.typeListView.getVisibility() == View.VISIBLE, 20000));
        assertEquals(8, home.titleRecyclerView.getAdapter().getItemCount());
        assertEquals("住宅", home.tabLayout.getTabAt(0).getText());

        // the first house type's page lists houses of that type only
        HouseListNewFragment first = (HouseListNewFragment) home.pagerAdapter.instantiateItem(home.viewPager, 0);
        assertTrue(StartDriver.waitFor(() -> first.listView.getAdapter().houseList != null && !first.listView.getAdapter().houseList.isEmpty()));
        assertTrue(first.listView.getAdapter().houseList.stream().allMatch(house -> "住宅".equals(house.type_name)));

        // a banner by its link type: 2 routes to its path, 1 opens its page
        StartDriver.destination("/home/home/TodayHouseList");
        home.bannerListener.onPageClick(1);
        assertEquals(TodayHouseListActivity.class.getName(), StartDriver.nextStarted(5000).getComponent().getClassName());
        home.bannerListener.onPageClick(0);
        assertEquals(WebActivity.class.getName(), StartDriver.nextStarted(5000).getComponent().getClassName());

        // an entrance by its position: 住宅公寓 opens the house list of its types
        StartDriver.destination("/fast/Child/HouseList");
        home.titleRecyclerView.getAdapter().listener.onItemClick(1);
        assertEquals(Arrays.asList("5", "2"), StartDriver.nextStarted(5000).getStringArrayListExtra("type"));

        // the title bar: the search box opens the search, the service button the chat
        StartDriver.destination("/home/SearchV2");
        home.titleView.actionButton.performClick();
        assertEquals(SearchV2Activity.class.getName(), StartDriver.nextStarted(5000).getComponent().getClassName());
        home.titleView.searchBar.performClick();
        assertEquals(WebActivity.class.getName(), StartDriver.nextStarted(5000).getComponent().getClassName());

        // a hot topic opens its page; a viewed house its details
        home.hotTopicsView.firstImage.performClick();
        assertEquals(2, StartDriver.nextStarted(5000).getLongExtra("id", 0));
        StartDriver.destination("/fast/HouseDetailsList");
        StartDriver.row(home.browsingRecordsList.findViewById(unnamed.R.id.item_list), 0).performClick();
        assertEquals(1001, StartDriver.nextStarted(5000).getLongExtra("id", 0));

        // the house kinds show the bargains first
        List<HouseBean.ListBean> bargains = home.typeListView.adapter.data;
        assertTrue(bargains.size() > 0 && bargains.stream().allMatch(house -> house.begin_price_discount <= 75));
    }

    /** Signs a user in who has viewed a house: the stand-in knows the token, the app keeps the user. */
    private static void signIn(String phone, long viewed) throws Exception {
        UserBean bean = StartDriver.knownUser(phone, ",\"looks\":[" + viewed + "]");
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), bean);
    }
}
