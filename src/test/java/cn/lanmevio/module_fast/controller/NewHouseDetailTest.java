/*
 * Opens new-house project details as a list card does and checks what the page shows.
 * openFirstProject is used by all but one test here. It opens the new-house main screen, waits for
 * the first fragment's list and its first row, clicks that card and starts the detail screen from
 * the captured intent. It returns once the detail bean is loaded and the house list, dynamics and
 * bottom views are visible. The tests then read texts under the page's views, scroll it, tap its
 * title, album and tabs, and follow intents on to the info, big-picture and login screens.
 */
package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.controller.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A project's details as a list card opens them: its sections, its full info and its album's big pictures. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseDetailTest {

    @Rule
    public final TestRule process = StartDriver.process();

    static NewHouseDetailActivity openFirstProject() throws Exception {
        NewHouseMainActivity main = StartDriver.open("/fast/newHouseMain");
        StartDriver.waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        // The first fragment is taken to be the all-projects list.
        NewHouseAllFragment all = (NewHouseAllFragment) main.getSupportFragmentManager().getFragments().get(0);
        StartDriver.waitFor(() -> all.houseListView.getAdapter().getItemCount() > 0);
        // The adapter can hold items before the RecyclerView lays out a holder, so the holder at
        // position 0 is awaited separately.
        StartDriver.waitFor(() -> all.houseListView.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ((unnamed.NewHouseListAdapter.NewHouseViewHolder) all.houseListView.recyclerView.findViewHolderForAdapterPosition(0)).getItemLayout().performClick();
        NewHouseDetailActivity detail = StartDriver.start(StartDriver.next());
        // The page counts as loaded once the bean is set and all three sections are visible.
        StartDriver.waitFor(() -> detail.detailBean != null && detail.houseListView.getVisibility() == View.VISIBLE
                && detail.dynamicView.getVisibility() == View.VISIBLE && detail.bottomView.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void detailsShowTheProjectAndItsSections() throws Exception {
        NewHouseDetailActivity detail = openFirstProject();
        // The first card opens the project with id 2001.
        assertEquals(2001, detail.houseId);
        // in its district, 南湖区 (around 39.86, 116.40), where its surroundings are looked for
        assertTrue(com.baidu.mapapi.utils.DistanceUtil.getDistance(new com.baidu.mapapi.model.LatLng(39.86, 116.40),
                new com.baidu.mapapi.model.LatLng(detail.detailBean.getLat(), detail.detailBean.getLng())) < 3000);
        List<String> basic = StartDriver.texts(detail.basicView);
        // its rooms those of its unit types below
        assertTrue(basic.toString(), basic.contains("18000元/㎡") && basic.contains("2居、3居、4居"));
        // each fact beside its label, its days moved with the data's to today
        String close = java.time.LocalDate.now().plusDays(24).toString(), open = java.time.LocalDate.now().minusDays(356).toString();
        // The sublist runs from the label before the delivery date to the opening date, so the
        // three labels and values must appear in exactly this order.
        assertEquals("[交房时间, " + close + ", 面积, 70-140㎡, 开盘时间, " + open + "]",
                basic.subList(basic.indexOf(close) - 1, basic.indexOf(open) + 1).toString());
        // the type badge in the lists' tag text on its pale tag
        assertEquals(0xFF666666, detail.basicView.propertyTypeText.getCurrentTextColor());
        assertEquals(View.VISIBLE, detail.typeView.getVisibility());
        // Room chips appear in the order shown, each with its count in brackets.
        assertEquals("[3居(2), 4居(1), 2居(1)]", StartDriver.texts(detail.typeView.roomRecyclerView).toString());
        // each room type a chip, not a bar across the list
        assertTrue(StartDriver.row(detail.typeView.roomRecyclerView, 0).getWidth() < detail.typeView.roomRecyclerView.getWidth());
        assertEquals("楼盘动态(12)", detail.dynamicView.titleText.getText().toString());
        // The title counts 12 dynamics, while the section's adapter holds 3 of them.
        assertEquals(3, detail.dynamicView.adapter.getItemCount());
        assertEquals(View.VISIBLE, detail.discountView.getVisibility());
        // the offer's 105㎡ at the reference price, as its unit type's 约189万, and its special price below that
        assertEquals("[建筑面积105㎡, 原价189万, 特价175万]", StartDriver.texts(detail.discountView).subList(2, 5).toString());
        assertTrue(StartDriver.texts(detail.bottomView).contains("李强"));
        // the address its share gives answers its page, titled by it
        assertTrue(cn.lanmevio.common.web.WebScreens.get(detail.detailBean.share.link_url).contains("<title>湖畔新城</title>"));

        // its full info
        detail.basicView.secondActionLayout.performClick();
        Intent intent = StartDriver.next();
        NewHouseInfoActivity info = StartDriver.start(intent);
        assertEquals("预售证0100号", info.Name.getText().toString());
        assertEquals("南湖-湖滨", info.green_rate.getText().toString());
        // take_year_app its years of use, as its 产权年限, not a second 交房时间
        assertEquals("[使用年限, 70年]", StartDriver.texts((View) info.construction.getParent()).toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void scrolledTitleShowsTheSectionTabsEachOnOneLine() throws Exception {
        NewHouseDetailActivity detail = openFirstProject();
        com.google.android.material.tabs.TabLayout tabs = detail.titleView.tabLayout;
        // Scrolling to the unit-type section brings the section tabs into the title.
        detail.scrollView.scrollTo(0, detail.typeView.getTop());
        StartDriver.waitFor(() -> tabs.isShown() && tabs.getHeight() > 0);
        List<String> labels = StartDriver.texts(tabs);
        // There must be six section tabs.
        assertEquals(labels.toString(), 6, labels.size());
        for (String label : labels) {
            // Native graphics mode measures text with real fonts, so the line count reflects
            // actual wrapping.
            assertEquals(label, 1, ((android.widget.TextView) StartDriver.withText(tabs, label)).getLineCount());
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void actionsEachOnOneLine() throws Exception {
        NewHouseDetailActivity detail = openFirstProject();
        for (String action : List.of("位置", "楼盘详情", "变价通知我", "咨询首付和资质")) {
            // At the phone size, each action label must fit on one line.
            assertEquals(action, 1, ((android.widget.TextView) StartDriver.withText(detail.basicView, action)).getLineCount());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void titleTurnsSolidUnderThePictureAndItsTabsFollowTheSections() throws Exception {
        NewHouseDetailActivity detail = openFirstProject();
        com.google.android.material.tabs.TabLayout tabs = detail.titleView.tabLayout;
        // transparent over the picture, solid once the picture has gone under the bar
        int pictureUnderBar = detail.pictureView.getBottom() - detail.titleView.getBottom();
        detail.scrollView.scrollTo(0, pictureUnderBar - 10);
        assertEquals(cn.lanmevio.module_fast.widget.NewHouseDetailsTitleView.STYLE_TRANSPARENT, detail.titleView.style);
        detail.scrollView.scrollTo(0, pictureUnderBar + 10);
        StartDriver.waitFor(() -> tabs.isShown() && tabs.getHeight() > 0);
        assertEquals(cn.lanmevio.module_fast.widget.NewHouseDetailsTitleView.STYLE_SOLID, detail.titleView.style);
        assertEquals("[基本信息, 优惠信息, 户型介绍, 楼盘动态, 周边配套, 推荐楼盘]", StartDriver.texts(tabs).toString());
        // a touched tab scrolls its section under the bar (推荐楼盘: to the page's end) and stays marked, the bar with it
        View[] sections = {detail.discountView, detail.peripheryView, detail.houseListView};
        // Pairs with sections by index: tab 1 is the offer, tab 4 the surroundings and tab 5 the
        // recommended list.
        int[] touched = {1, 4, 5};
        for (int i = 0; i < touched.length; i++) {
            StartDriver.tap(tabs.getTabAt(touched[i]).view);
            // the frames that draw the page run its smooth scroll
            StartDriver.waitFor(() -> { detail.scrollView.computeScroll(); return false; }, 1000);
            assertEquals(touched[i], tabs.getSelectedTabPosition());
            // The section's top, minus the scroll, lies at or below the bar's bottom, so it is not
            // hidden under the bar.
            assertTrue(tabs.isShown() && sections[i].getTop() - detail.scrollView.getScrollY() >= detail.titleView.getBottom());
        }
    }

    @Test
    public void albumOpensItsBigPicturesAtTheTappedOne() throws Exception {
        NewHouseDetailActivity detail = openFirstProject();
        StartDriver.waitFor(() -> detail.pictureView.albumList != null);
        // 效果图 holds two pictures, and the first one is shown.
        assertEquals("效果图  1/2", detail.pictureView.titleText.getText().toString());
        // the pictures fill the banner, its title as wide as its text
        android.widget.TextView title = detail.pictureView.titleText;
        assertEquals(detail.pictureView.getHeight(), detail.pictureView.bannerView.bannerViewPager.getHeight());
        // The title's content width is at least the measured text, so the text is not clipped.
        assertTrue(title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight() >= title.getPaint().measureText("效果图  1/2"));
        // The pages are numbered across all picture types. Type 0 holds pages 0 and 1 and type 1
        // holds pages 2 and 3, so page 2 shows as 1/2 in tab 1, and selecting tab 2 jumps to page
        // 4.
        detail.pictureView.pictureClickListener.onPageClick(2);
        NewHouseBigPictureActivity pictures = StartDriver.start(StartDriver.next());
        assertEquals(3, pictures.tabLayout.getTabCount());
        assertEquals(2, pictures.viewPager.getCurrentItem());
        // The tab selection follows the page asynchronously.
        StartDriver.waitFor(() -> pictures.tabLayout.getSelectedTabPosition() == 1);
        // the chosen type in the accent on the black page, not dark
        assertEquals(0xFFE8382F, ((android.widget.TextView) pictures.tabLayout.getTabAt(1).getCustomView()
                .findViewById(unnamed.R.id.tabItemText)).getCurrentTextColor());
        // and its underline too, not the theme's teal
        assertEquals(0xFFE8382F, (int) org.robolectric.util.ReflectionHelpers.getField(pictures.tabLayout, "tabSelectedIndicatorColor"));
        assertEquals("1/2", pictures.currentNumText.getText() + "" + pictures.totalNumText.getText());
        pictures.tabLayout.getTabAt(2).select();
        assertEquals(4, pictures.viewPager.getCurrentItem());
    }

    @Test
    public void aProjectWithoutAnAlbumShowsItsCover() throws Exception {
        // Opens the project directly by its ARouter path, with id 2005 and its id_code, without
        // going through the list.
        NewHouseDetailActivity detail = StartDriver.open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/fast/newHouseDetail").withLong("id", 2005).withString("id_code", "NH2005"));
        assertTrue(StartDriver.waitFor(() -> detail.pictureView.albumList != null));
        // With no album, the list holds just the cover, whose URL is built from the backend
        // setting's system property.
        assertEquals(List.of(System.getProperty(com.dalnonor.http.utils.AppEnvConfig.BACKEND_SETTING) + "/img/nh-2005.png"),
                detail.pictureView.albumList.stream().map(picture -> picture.url).collect(java.util.stream.Collectors.toList()));
        // the banner shows it loaded (its title's icons over it)
        android.widget.ImageView[] cover = new android.widget.ImageView[1];
        // Waits until the image is found, shown and holding a bitmap, which means it has been
        // decoded.
        assertTrue(StartDriver.waitFor(() -> (cover[0] = detail.pictureView.findViewById(unnamed.R.id.newhouse_banner_image)) != null
                && cover[0].isShown() && cover[0].getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
    }

    @Test
    public void titleFollowsTheProjectOnceSignedIn() throws Exception {
        NewHouseDetailActivity detail = openFirstProject();
        detail.titleView.moreButton.performClick();
        // When not signed in, the follow button routes to the login screen.
        assertEquals(LoginActivity.class.getName(), StartDriver.next().getComponent().getClassName());

        StartDriver.signInAtBackend("13900000018");
        detail.titleView.moreButton.performClick();
        // Mode 1 follows the project after a follow, and mode 0 returns after an unfollow.
        StartDriver.waitFor(() -> detail.titleView.mode == 1);
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        detail.titleView.moreButton.performClick();
        StartDriver.waitFor(() -> detail.titleView.mode == 0);
        assertEquals("取消关注成功", StartDriver.toast("取消关注成功"));
    }

    @Test
    public void followingARecommendedProjectLeavesTheTitlesFollowAsItWas() throws Exception {
        NewHouseDetailActivity detail = openFirstProject();
        StartDriver.signInAtBackend("13900000018");
        androidx.recyclerview.widget.RecyclerView recommended = detail.houseListView.findViewById(unnamed.R.id.recycler_view);
        StartDriver.waitFor(() -> recommended.findViewHolderForAdapterPosition(0) != null);
        ((unnamed.NewHouseListAdapter.NewHouseViewHolder) recommended.findViewHolderForAdapterPosition(0)).getFollowIcon().performClick();
        assertEquals("关注成功", StartDriver.toast("关注成功"));
        // The title stays at mode 0, because the follow concerned another project.
        assertEquals(0, detail.titleView.mode);
    }
}
