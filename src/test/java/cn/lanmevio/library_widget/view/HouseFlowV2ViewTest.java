package cn.lanmevio.library_widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HouseListAdapter8;

/** The home page's house waterfall: houses and ads from the backend stand-in, each ad before its house. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HouseFlowV2ViewTest {

    @Test
    public void adsGoBeforeTheirHouseOnceThatHouseHasLoaded() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseFlowV2View view = new HouseFlowV2View(activity, null);
        activity.setContentView(view);
        // Ads are fetched once, for page 1; later pages pass null and still gain an ad, so the
        // view keeps the ads it was given.
        List<HouseWaterfallAdResultBean> ads = Backend.answer(activity, Backend.API.ads("/app/ad/home-waterfall", Backend.page(activity, "/app/ad/home-waterfall", 1)));
        // the home page's first page with its ads, then the next page
        view.appendHouseListWithAds(houses(activity, 1), ads);
        // Page one holds houses 1001 to 1004 (pagesize 4). The first ad sits before 1003, while
        // the second waits because its house has not loaded yet.
        assertEquals("1001 1002 ad:贷款计算 1003 1004", rows(view));
        view.setHouseListWithAds(houses(activity, 2), null);
        // Here the page is appended: 1005 to 1008 join, and the second ad appears before 1007 once
        // that house is present.
        assertEquals("1001 1002 ad:贷款计算 1003 1004 1005 1006 ad:找经纪人 1007 1008", rows(view));

        // Position 3 is house 1003, one past the ad at 2.
        HouseListAdapter8.HouseItemViewHolder card = (HouseListAdapter8.HouseItemViewHolder) StartDriver.holder(view.recyclerView, 3);
        // The region text starts with three ideographic spaces.
        assertEquals("\u3000\u3000\u3000西城·金融街花园 4室2厅 大平层", card.getRegionText().getText().toString());
        assertEquals("7.8折", card.getDiscountText().getText().toString());
        assertEquals("4室2厅2卫 | 168㎡ | 南", card.getDetailText().getText().toString());
    }

    @Test
    public void laterPagesAreToldToTheListAsNewRowsAdsIncluded() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseFlowV2View view = new HouseFlowV2View(activity, null);
        activity.setContentView(view);
        view.appendHouseListWithAds(houses(activity, 1), Backend.answer(activity, Backend.API.ads("/app/ad/home-waterfall", Backend.page(activity, "/app/ad/home-waterfall", 1))));
        // Binds a first row before StartDriver starts recording what the adapter tells its
        // observers, so only the later pages are captured.
        StartDriver.holder(view.recyclerView, 0);
        List<String> told = StartDriver.told(view.getAdapter());
        view.setHouseListWithAds(houses(activity, 2), null); // four houses and, before the seventh, an ad
        view.setHouseList(houses(activity, 3));
        // Page two adds five rows at 5, four houses and an ad; page three then adds four at 10,
        // which is 5 + 5.
        assertEquals(Arrays.asList("inserted 5+5", "inserted 10+4"), told);
        // 14 rows in all, and the last of them, at 13, can be bound.
        assertNotNull(StartDriver.holder(view.recyclerView, 13));
    }

    private static List<HouseItemBean.ListBean> houses(AppCompatActivity activity, int page) {
        // Copied into a new list, so the view's hold on it never reaches the parsed answer.
        return new ArrayList<>(Backend.answer(activity, Backend.API.houseItems("/app/house/search", Backend.page(activity, "/app/house/search", page))).list);
    }

    private static String rows(HouseFlowV2View view) {
        StringBuilder rows = new StringBuilder();
        for (HouseItemBean.ListBean row : view.getAdapter().houses) {
            // An ad row is a ListBean carrying adData; every other row prints its house id.
            rows.append(rows.length() == 0 ? "" : " ").append(row.adData != null ? "ad:" + row.adData.name : String.valueOf(row.id));
        }
        return rows.toString();
    }
}
