/*
 * Robolectric tests of the discount house details screen, opened through its ARouter route with a
 * string id. Before each test one house is opened, and the test waits for its details and four
 * recommended houses. Some tests open further houses by the same route, including one id that has
 * no house. Assertions read the screen's child views and follow taps through the intents they
 * start, to the info page, the picture pager, the surroundings map and sign-in. For the share
 * check, a WeChat package is installed into Robolectric's package manager, and the card appended
 * to ShareAction.SENT is then read.
 */
package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.module_fast.bean.DiscountHouseIntroducesBean;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.UserSessionStore;

/**
 * A discount house's details (opened by its route with the house's id, as its lists do): its
 * prices and what they save, the loan entry, features and recommended houses; all its facts; its
 * pictures full size; following it (signed in) and sharing it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountHouseDetailsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private DiscountHouseDetailsActivity details;

    @Before
    public void open() throws ClassNotFoundException {
        details = StartDriver.open(ARouter.getInstance().build("/fast/DiscountHouseDetailsList").withString("id", "DH2004"));
        // The wait covers both the details and the recommended list. A count other than 4 keeps
        // waiting and then fails.
        assertTrue(StartDriver.waitFor(() -> details.details != null && details.houseListView.houseAdapter.getItemCount() == 4));
    }

    @Test
    public void theDetailsShowThePricesTheFactsAndThePictures() throws ClassNotFoundException {
        // 1350万 for 168㎡ against 1600万 on the market
        assertEquals("金融街花园 4室2厅 大平层", details.basicView.titleView.getText().toString());
        assertEquals("1350", details.basicView.salePriceView.getText().toString());
        // 13,500,000 yuan over 168㎡ is 80357.14, shown as 80357.
        assertEquals("云石折扣价 (80357元/㎡)", details.basicView.unitSalePriceTitleView.getText().toString());
        // 16,000,000 yuan over 168㎡ is 95238.1, shown as 95238.
        assertEquals("市场价 (95238元/㎡)", details.basicView.unitMarketPriceView.getText().toString());
        // (1600 − 1350) / 1600 is 15.625%, shown as 15.6%.
        assertEquals("15.6%", details.basicView.declineView.getText().toString());
        // 405万 is 30% of the 1350万 sale price.
        assertEquals("首付405万起", details.downPaymentText.getText().toString());
        // 250万 equals the market price minus the sale price, 1600 − 1350.
        assertEquals("250万", details.pictureBanner.totalPriceView.getText().toString());
        // the picture counter, set as the banner selects its first page, is laid out with its text
        android.widget.TextView count = details.pictureBanner.counterView;
        // The counter must read 1/3 and have room for it: its width minus both paddings must be at
        // least the measured width of the text.
        assertTrue(StartDriver.waitFor(() -> "1/3".contentEquals(count.getText())
                && count.getWidth() - count.getTotalPaddingLeft() - count.getTotalPaddingRight() >= count.getPaint().measureText("1/3")));
        // features without "暂无信息" (no tax note for this house), the agent, recommended houses but this one
        List<?> features = details.introduceView.introduceAdapter.items;
        assertEquals(3, features.size());
        // The third feature's name includes its full-width colon.
        assertEquals("交通出行：", ((DiscountHouseIntroducesBean) features.get(2)).name);
        assertEquals("李想", details.bottomView.agentNameView.getText().toString());
        // its community 金融街花园 where the map and the community's page place it, at their price
        assertEquals("西城区金融大街 92000元/㎡", details.peripheryView.addressView.getText() + " " + details.peripheryView.priceView.getText());
        for (DiscountHouseBean house : details.houseListView.houseAdapter.beans) {
            // The recommended houses must not include the open house's own id.
            assertFalse(house.id_code.equals("DH2004"));
        }

        // the underlined word under 位置周边 names what its tap opens: the 客服 chat
        assertEquals("咨询客服", details.peripheryView.linkView.getText().toString());
        // The chat tap starts a web screen whose title extra is checked.
        StartDriver.tap(details.peripheryView.chatLayout);
        assertEquals("客服", StartDriver.next().getStringExtra(WebActivity.KEY_WEB_TITLE));

        details.basicView.consultLayout.performClick();
        // The info screen repeats the unit price worked out above, plus the area and structure.
        DiscountHouseInfoActivity info = StartDriver.start(StartDriver.next());
        assertEquals("80357元/㎡", info.unitPriceText.getText().toString());
        assertEquals("168㎡", info.areaText.getText().toString());
        assertEquals("钢混结构", info.structureText.getText().toString());

        // a picture opens the pictures full size at it
        RecyclerView pages = (RecyclerView) ((ViewPager2) details.pictureBanner.bannerView.bannerPager.getChildAt(0)).getChildAt(0);
        // A holder exists only after the pager is laid out, hence the wait before the click.
        StartDriver.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        DiscountHouseBigPictureActivity pictures = StartDriver.start(StartDriver.next());
        // The index is shown 1-based next to the total: page 0 shows 1 of /3.
        assertEquals("1", pictures.pageIndexText.getText().toString());
        assertEquals("/3", pictures.totalText.getText().toString());
        pictures.pager.setCurrentItem(2);
        // Item 2 is the third picture, so the index reads 3.
        assertEquals("3", pictures.pageIndexText.getText().toString());
        assertEquals("李想", pictures.bottomView.agentNameView.getText().toString());
    }

    @Test
    public void aDetachedVillaShowsAVillasFloorsAndForm() throws ClassNotFoundException {
        DiscountHouseDetailsActivity villa = StartDriver.open(ARouter.getInstance().build("/fast/DiscountHouseDetailsList").withString("id", "DH2008"));
        assertTrue(StartDriver.waitFor(() -> villa.details != null));
        // The floors read as a floor over total floors, here 3/3.
        assertEquals("3/3层", villa.basicView.floorsView.getText().toString());
        villa.basicView.consultLayout.performClick();
        DiscountHouseInfoActivity info = StartDriver.start(StartDriver.next());
        assertEquals("独栋", info.archFormText.getText().toString());
    }

    @Test
    public void aSurroundingsWordOpensItsKindsTab() throws Exception {
        StartDriver.signInAtBackend("13800000301");
        StartDriver.tap(StartDriver.withText(details.peripheryView, "医疗"));
        HousePeripheryActivity around = StartDriver.start(StartDriver.next());
        // The word tapped and the tab selected differ: 医疗 selects the 医院 tab.
        assertTrue(StartDriver.waitFor(() -> "医院".contentEquals(around.tabLayout.getTabAt(around.tabLayout.getSelectedTabPosition()).getText())));
    }

    @Test
    public void twoHousesOfOneCommunityShowItAlikeAmongItsSurroundings() throws Exception {
        // DH2009 and DH2010 are both 山后家园's: one card (address, price, year), in 北山, where its 医疗 finds 北山医院
        StartDriver.signInAtBackend("13800000301");
        DiscountHouseDetailsActivity first = StartDriver.open(ARouter.getInstance().build("/fast/DiscountHouseDetailsList").withString("id", "DH2009"));
        DiscountHouseDetailsActivity second = StartDriver.open(ARouter.getInstance().build("/fast/DiscountHouseDetailsList").withString("id", "DH2010"));
        assertTrue(StartDriver.waitFor(() -> first.details != null && second.details != null));
        // Every text in the two surroundings views must match, in order, for the two houses.
        assertEquals(StartDriver.texts(first.peripheryView), StartDriver.texts(second.peripheryView));
        StartDriver.tap(StartDriver.withText(second.peripheryView, "医疗"));
        HousePeripheryActivity around = StartDriver.start(StartDriver.next());
        // The wait polls the Baidu map's info windows until one of their views holds the
        // hospital's name.
        assertTrue(StartDriver.waitFor(() -> around.mapView.baiduMap.getAllInfoWindows().stream().anyMatch(place -> StartDriver.withText(place.getView(), "北山医院") != null)));
    }

    @Test
    public void aHouseThatIsGoneIsToldOf() throws ClassNotFoundException {
        DiscountHouseDetailsActivity gone = StartDriver.open(ARouter.getInstance().build("/fast/DiscountHouseDetailsList").withString("id", "DH9999"));
        // An unknown id gives this toast, and details stays null.
        assertEquals("房源不存在", StartDriver.toast("房源不存在"));
        assertEquals(null, gone.details);
    }

    @Test
    public void followingNeedsASignInAndTheHouseShares() throws Exception {
        // The login route is resolved to its class name, so it can be compared with the intent's
        // component.
        String login = StartDriver.destination("/my/Login");
        details.titleView.favoriteButton.performClick();
        Intent signIn = StartDriver.next();
        assertEquals(login, signIn.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        UserBean user = new UserBean();
        user.uid = 301;
        user.token = "discount-301";
        user.phone = "13800000301";
        // Saving a user straight into the session store signs in on the device, with no backend
        // call.
        UserSessionStore.saveUser(app, user);
        details.titleView.favoriteButton.performClick();
        // Each tap flips collectState between 1 and 0, and each state change comes with its own
        // toast.
        assertTrue(StartDriver.waitFor(() -> details.titleView.collectState == 1));
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        details.titleView.favoriteButton.performClick();
        assertTrue(StartDriver.waitFor(() -> details.titleView.collectState == 0));
        assertEquals("取消关注成功", StartDriver.toast("取消关注成功"));

        // the share button (hidden by the title bar) shares the house's page to WeChat
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        details.titleView.searchButton.performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The size is taken before the tap, so the card read is the one this tap added, whatever
        // was sent earlier.
        int before = ShareAction.SENT.size();
        panel.findViewById(unnamed.R.id.share_to_friend).performClick();
        // Idling the main looper runs the work posted by the share tap before SENT is read.
        shadowOf(Looper.getMainLooper()).idle();
        UMMin card = (UMMin) ShareAction.SENT.get(before);
        // The shared page's URL ends with the house's id.
        assertTrue(card.url.endsWith("/share/discount/DH2004"));
        assertEquals("金融街花园 4室2厅 大平层", card.title);
        assertEquals("分享成功", StartDriver.toast("分享成功"));
        // searchButton is the share button here, and it is left hidden.
        assertEquals(View.GONE, details.titleView.searchButton.getVisibility());
    }
}
