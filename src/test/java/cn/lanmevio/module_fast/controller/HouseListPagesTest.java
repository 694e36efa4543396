package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_fast.controller.FastScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2TabItem;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HouseListAdapter4;
import unnamed.LoginManager;

/** The house list pages opened from elsewhere in the app: the list page and its tertiary list, a community's houses, search results. */
@RunWith(RobolectricTestRunner.class)
public class HouseListPagesTest {

    @Before
    public void router() {
        FastScreens.routes();
    }

    @After
    public void close() {
        FastScreens.closeAll();
    }

    @Test
    public void theListPageFiltersByItsExtrasCountsItsHousesAndOpensItsTertiaryList() throws Exception {
        // the home page's 法拍住宅
        HouseListActivity page = FastScreens.start(routed(ARouter.getInstance().build("/fast/Child/HouseList")
                .withInt("pageType", 1).withStringArrayList("type", new ArrayList<>(Arrays.asList("5", "2")))));
        assertTrue(waitFor(() -> page.listFragment.refreshHouseList != null && ids(page.listFragment).equals("[1002, 1009, 1011]")));
        assertEquals("更多", ((HouseMenuV2TabItem) page.listFragment.houseMenu.getmTLMultiMenuTabLayout().getTabAt(3).getCustomView()).titleView.getText().toString());
        assertTrue(waitFor(() -> "9套".contentEquals(page.allCountText.getText())));

        LoginManager.getInstance().prepare();
        page.shareEntry.performClick(); // 成交数据, of the month the page was told
        Intent web = FastScreens.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(WebActivity.KEY_WEB_URL).endsWith("2026-11"));

        LoginManager.getInstance().prepare();
        page.serviceEntry.performClick(); // 超值捡漏: the houses near the subway
        HouseListTertiaryActivity tertiary = FastScreens.start(FastScreens.nextStarted());
        assertEquals("超值捡漏", tertiary.titleText.getText().toString());
        assertTrue(waitFor(() -> tertiary.listFragment.refreshHouseList != null && ids(tertiary.listFragment).equals("[1003, 1005, 1009, 1010]")));
    }

    @Test
    public void aCommunitysHousesInTheStatesAskedFor() throws Exception {
        HouseAllActivity all = FastScreens.start(routed(ARouter.getInstance().build("/fast/HouseAll")
                .withString("title", "拍卖中房源").withLong("id", 3001).withIntegerArrayList("state", new ArrayList<>(Arrays.asList(1)))));
        assertTrue(waitFor(() -> all.listAdapter.getItemCount() == 1));
        assertEquals("拍卖中房源 1001", all.tvTitle.getText() + " " + all.listAdapter.houseList.get(0).id);
    }

    @Test
    public void searchResultsShortOfAPageAreFollowedByTheOtherHouses() throws Exception {
        // closed after the test, so its list does not reload on a later test's login
        AppCompatActivity host = FastScreens.start(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        Fragment fragment = (Fragment) ARouter.getInstance().build("/fast/houseList").withString("keyword", "湖滨").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HouseListFragment results = (HouseListFragment) fragment;
        assertTrue(waitFor(() -> results.refreshListView.getAdapter().getItemCount() == 12));
        List<Integer> ids = new ArrayList<>();
        for (HouseBean.ListBean house : results.refreshListView.getAdapter().houseList) {
            ids.add(house.id);
        }
        assertEquals("[1005, 1006, 1011, 1001, 1002, 1003, 1004, 1007, 1008, 1009, 1010, 1012]", ids.toString());
        assertTrue(results.refreshListView.getAdapter().houseList.get(3).isShowLike);
    }

    private static Intent routed(Postcard postcard) {
        postcard.navigation();
        return FastScreens.nextStarted();
    }

    private static String ids(HouseListV2Fragment list) {
        List<Long> ids = new ArrayList<>();
        for (HouseItemBean.ListBean house : list.refreshHouseList.getAdapter().items) {
            ids.add(house.id);
        }
        return ids.toString();
    }
}
