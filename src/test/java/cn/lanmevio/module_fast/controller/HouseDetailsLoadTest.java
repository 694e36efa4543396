package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.lanmevio.module_main.StartDriver;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a house's details load (pictures, price, facts, introduction, score and report, similar houses, community, agents). */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailsLoadTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void theRouteOpensTheHouseWithItsMediaScoreIntroduceCommunityAndAgents() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        assertTrue("details never loaded", StartDriver.waitFor(() -> page.houseDetails != null));
        assertEquals("东城·和平里小区 3室2厅 南北通透", page.titleView.titleText.getText().toString());
        assertEquals("420", page.basicView.beginPrice.getText().toString());
        // the ⓘ beside 参考市场价 shows the price hint
        StartDriver.tap(page.basicView.helpIcon);
        View hint = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(StartDriver.withText(hint, "提示"));
        // its window 80% of the screen wide, its text under its title
        View title = hint.findViewById(unnamed.R.id.tv_dialog_title), hintText = hint.findViewById(unnamed.R.id.tv_dialog_content);
        assertTrue(hint.getWidth() == (int) (page.getWindow().getDecorView().getWidth() * 0.8) && hintText.getTop() >= title.getBottom());
        // the deposit, a tenth of it, and the lowest down payment, the 首付预算 page's first home's 15%
        assertEquals("42万", page.basicMoreView.depositView.getText().toString());
        assertEquals("最低首付（不含税）63万", page.basicMoreView.downPaymentView.getText().toString());
        // pictures: VR, video, two album pictures and a floor plan
        assertTrue(StartDriver.waitFor(() -> page.pictureBannerView.pictureList != null && page.pictureBannerView.pictureList.size() == 5));
        assertEquals(View.VISIBLE, page.pictureBannerView.vrTextView.getVisibility());
        // two agents (the data's agent_houses), the first at the bottom bar
        assertEquals(2, page.agentListView.agentAdapter.getItemCount());
        assertEquals(View.VISIBLE, page.bottomView.getVisibility());
        // the bottom bar is one row, the agent beside 在线咨询 and 电话咨询
        assertTrue(page.bottomView.getHeight() < 2 * page.bottomView.chatButton.getHeight());
        // score (type 1 has one) and the introduces
        assertTrue(StartDriver.waitFor(() -> page.scoreView.getVisibility() == View.VISIBLE));
        // its bars out of 100 from scores out of 10 (discount 9.2)
        assertEquals(92, page.scoreView.item_0_bar.getProgress());
        // each bar beside its name; bindScores fills the fourth row with support (配套)
        assertTrue(MapScreens.shows((View) page.scoreView.item_0_bar.getParent(), "折扣")
                && MapScreens.shows((View) page.scoreView.item_3_bar.getParent(), "配套"));
        // the pale band above the community names what it opens, over it
        View band = (View) page.guaranteeImage.getParent();
        assertTrue(band.getHeight() == page.guaranteeImage.getHeight() && MapScreens.shows(band, "9大服务保障"));
        assertTrue(StartDriver.waitFor(() -> page.introduceView.getVisibility() == View.VISIBLE
                && ((android.widget.TextView) page.introduceView.findViewById(unnamed.R.id.first_introduce_text)).length() > 0));
        // the other house of the community, and of the district, and the partner banks
        assertTrue(StartDriver.waitFor(() -> page.communityView.houseAdapter != null && page.communityView.houseAdapter.getItemCount() == 1));
        // the community's cover is a list cover's size (84dp high), not its picture's
        assertEquals(84 * page.getResources().getDisplayMetrics().density, page.communityView.communityCover.getHeight(), 1);
        // its average price reads with its unit
        assertEquals("56500元/m²", page.communityView.communityAddress.getText() + "" + page.communityView.priceArrow.getText());
        // its house row is a list card: the cover at the row's top left (no blank band above), the texts beside it
        View row = StartDriver.row(page.communityView.houseRecycler, 0);
        View cover = row.findViewById(unnamed.R.id.item_adapter_house_image_cover);
        int[] top = new int[2], left = new int[2], text = new int[2];
        row.getLocationOnScreen(top);
        cover.getLocationOnScreen(left);
        row.findViewById(unnamed.R.id.item_adapter_house_text_region).getLocationOnScreen(text);
        assertTrue(left[1] - top[1] < cover.getHeight() && text[1] == left[1] && text[0] >= left[0] + cover.getWidth());
        // and the section's divider draws
        assertTrue(page.communityView.divider.getHeight() > 0);
        assertTrue(StartDriver.waitFor(() -> page.nearbyListView.getVisibility() == View.VISIBLE
                && page.nearbyListView.getAdapter().getItemCount() == 2));
        assertTrue(StartDriver.waitFor(() -> page.loanView.bankAdapter.getItemCount() == 2));
        // the upper sections in rows within 12dp sides: the price and the deposit beside their labels, 立即申请 beside 9大服务保障
        assertTrue(page.basicView.beginPrice.getLeft() >= page.basicView.priceLabel.getRight()
                && page.basicMoreView.depositView.getLeft() >= page.basicMoreView.depositLabelView.getRight()
                && page.loanView.applyButton.getTop() == page.loanView.closeButton.getTop()
                && page.agentListView.getChildAt(0).getPaddingLeft() > 0);
        // a bank's logo over its name at a logo's size; a same-price card begins with its cover (no empty badge frame)
        View bank = page.loanView.bankList.getChildAt(0), card = page.samePriceView.recycler_view.getChildAt(0);
        assertTrue(bank.findViewById(unnamed.R.id.iv_bank_logo).getHeight() < bank.getWidth()
                && ((View) card.findViewById(unnamed.R.id.card_cover_image).getParent().getParent()).getTop() == card.getPaddingTop());
        // the community's row (2600万, 3100万 struck) and a same-price card (410万, 520万): the struck price no larger
        unnamed.HouseListAdapter11.HouseViewHolder community = (unnamed.HouseListAdapter11.HouseViewHolder) page.communityView.houseRecycler.getChildViewHolder(row);
        unnamed.HouseListAdapter.HouseViewHolder samePrice = (unnamed.HouseListAdapter.HouseViewHolder) page.samePriceView.recycler_view.getChildViewHolder(card);
        assertTrue(community.priceView.numberPaint.getTextSize() <= community.beginPriceText.getTextSize()
                && samePrice.marketPriceView.numberPaint.getTextSize() <= samePrice.priceText.getTextSize());
    }

    @Test
    public void theTitleTabsLandOnTheirSectionsOnHousesWithoutAnIntroduce() throws Exception {
        // 1007: 小区 and 周边推荐 under the bar
        HouseDetailsActivity villa = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1007));
        assertTrue(StartDriver.waitFor(() -> villa.nearbyListView.getVisibility() == View.VISIBLE && tab(villa, "房源介绍") == null
                && villa.loanView.bankAdapter.getItemCount() > 0));
        assertEquals(0, belowBar(villa, "小区", villa.communityView));
        assertEquals(0, belowBar(villa, "周边推荐", villa.nearbyListView));
        // 1003: 拍卖经理, and 小区 and 周边推荐 with its community's other house and its district's three
        HouseDetailsActivity garden = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1003));
        assertTrue(StartDriver.waitFor(() -> garden.nearbyListView.getVisibility() == View.VISIBLE && tab(garden, "房源介绍") == null
                && garden.loanView.bankAdapter.getItemCount() > 0 && garden.communityView.houseAdapter != null
                && garden.communityView.houseAdapter.getItemCount() == 1 && garden.nearbyListView.getAdapter().getItemCount() == 3));
        assertEquals(0, belowBar(garden, "拍卖经理", garden.agentListView));
        assertEquals(0, belowBar(garden, "小区", garden.communityView));
        assertEquals(0, belowBar(garden, "周边推荐", garden.nearbyListView));
    }

    /** Scrolls the page down, taps the title tab, which stays marked; how far the section's top then is from just under the tab bar (0 when there). */
    private static int belowBar(HouseDetailsActivity page, String title, View section) {
        page.scrollView.scrollTo(0, 1000);
        StartDriver.waitFor(() -> false, 300);
        StartDriver.tap(tab(page, title).view);
        StartDriver.waitFor(() -> false, 300);
        assertTrue(title, tab(page, title).isSelected());
        int[] top = new int[2], bar = new int[2];
        section.getLocationOnScreen(top);
        page.titleView.getLocationOnScreen(bar);
        int gap = top[1] - bar[1] - page.titleView.getHeight();
        return gap >= 0 && gap <= 16 * page.getResources().getDisplayMetrics().density ? 0 : gap;
    }

    private static com.google.android.material.tabs.TabLayout.Tab tab(HouseDetailsActivity page, String title) {
        for (int i = 0; i < page.titleView.tabLayout.getTabCount(); i++) {
            com.google.android.material.tabs.TabLayout.Tab tab = page.titleView.tabLayout.getTabAt(i);
            if (StartDriver.withText(tab.getCustomView(), title) != null) {
                return tab;
            }
        }
        return null;
    }

    @Test
    public void aHouseWithoutAnAlbumShowsItsCoverWithoutVrOrVideo() throws Exception {
        // 1104: no album in details.json and no VR tour in vr.json
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1104));
        assertTrue(StartDriver.waitFor(() -> page.pictureBannerView.pictureList != null));
        assertEquals(java.util.List.of(System.getProperty(com.dalnonor.http.utils.AppEnvConfig.BACKEND_SETTING) + "/img/house-1104.png"),
                page.pictureBannerView.pictureList.stream().map(picture -> picture.pic_url).collect(java.util.stream.Collectors.toList()));
        assertEquals(View.GONE, page.pictureBannerView.vrTextView.getVisibility());
        assertEquals(View.GONE, page.pictureBannerView.videoTextView.getVisibility());
        // no introduce: the 房源介绍 section hides (no blank band)
        assertTrue(StartDriver.waitFor(() -> page.introduceView.getVisibility() == View.GONE));
        // 楼层, 阶段, 年代, 类别 and 来源: the house's own, its stage and cate by their option lists' names
        cn.lanmevio.module_fast.widget.HouseDetailsBasicMoreView facts = page.basicMoreView;
        assertEquals("3/6 一拍 2001 法院 北山区人民法院", String.join(" ", facts.floorView.getText(), facts.stageNameView.getText(),
                facts.buildYearView.getText(), facts.cateNameView.getText(), facts.houseSourceView.getText()));
        // its one page's counter, set while the banner is laid out, is measured with its text
        android.widget.TextView count = page.pictureBannerView.countTextView;
        assertTrue(StartDriver.waitFor(() -> "1/1".contentEquals(count.getText())
                && count.getWidth() - count.getTotalPaddingLeft() - count.getTotalPaddingRight() >= count.getPaint().measureText("1/1")));
    }

    @Test
    public void aSharedLinkWhoseAgentIsNotANumberStillOpensTheHouse() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001).withString("share_agent_id", "a501"));
        assertTrue("details never loaded", StartDriver.waitFor(() -> page.houseDetails != null));
        assertEquals("420", page.basicView.beginPrice.getText().toString());
    }

    @Test
    public void theSourceRowOpensTheSourcesPage() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null));
        StartDriver.tap(page.basicMoreView.helpLayout);
        assertEquals(System.getProperty(com.dalnonor.http.utils.AppEnvConfig.BACKEND_SETTING) + "/source/1001",
                StartDriver.next().getStringExtra(cn.lanmevio.common.web.WebActivity.KEY_WEB_URL));
    }

    @Test
    public void theMoreButtonsAndTheSurroundingsByKindShowAndOpenTheirPages() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1005));
        View nearbyMore = page.nearbyListView.findViewById(unnamed.R.id.more_layout);
        assertTrue(StartDriver.waitFor(() -> nearbyMore.isShown() && nearbyMore.getHeight() > 0));
        assertNotNull(StartDriver.withText(nearbyMore, "更多"));
        // under way: the status bar counts down to the end, in the under-way colour of its card
        assertTrue(StartDriver.waitFor(() -> "拍卖结束".equals(page.basicMoreView.countdownTitleView.getText().toString())
                && page.basicMoreView.countdownTimeView.length() > 0));
        assertEquals(unnamed.R.drawable.details_status_ongoing,
                org.robolectric.Shadows.shadowOf(page.basicMoreView.statusLayout.getBackground()).getCreatedFromResId());
        // the 开拍时间 band in that colour too, at the time the card counts from
        assertEquals(unnamed.R.drawable.details_tag_bg_auctioning,
                org.robolectric.Shadows.shadowOf(page.tagListView.tagLayout.getBackground()).getCreatedFromResId());
        long begin = StartDriver.data().getAsJsonArray("houses").get(4).getAsJsonObject().get("begin_time").getAsLong();
        assertEquals("开拍时间 " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(begin * 1000)),
                page.tagListView.startTimeText.getText().toString());
        // the time in the white of the title beside it, readable on the bar
        assertEquals(page.basicMoreView.countdownTitleView.getCurrentTextColor(), page.basicMoreView.countdownTimeView.getCurrentTextColor());
        nearbyMore.performClick();
        android.content.Intent more = StartDriver.next();
        assertEquals(HouseMoreActivity.class.getName() + " 200", more.getComponent().getClassName() + " " + more.getIntExtra("type", 0));
        View samePriceMore = page.samePriceView.more_layout;
        assertTrue(StartDriver.waitFor(() -> samePriceMore.isShown() && samePriceMore.getHeight() > 0));
        // the nearby and same-price headings with their 更多 at the right in one row, as the community's
        assertTrue(page.samePriceView.title_text.getRight() <= samePriceMore.getLeft() && nearbyMore.getParent()
                == page.nearbyListView.findViewById(unnamed.R.id.title_text).getParent());
        samePriceMore.performClick();
        assertEquals(HouseSamePriceMoreActivity.class.getName(), StartDriver.next().getComponent().getClassName());
        // three other houses of 湖滨一号 on sale: the community's 更多 opens them all
        View communityMore = page.communityView.houseHeader;
        assertTrue(StartDriver.waitFor(() -> communityMore.isShown() && communityMore.getHeight() > 0));
        assertNotNull(StartDriver.withText(communityMore, "更多"));
        // the community card: its name right of the cover; the heading with 更多 at its right in one row
        View heading = page.communityView.communityTitle, cover = page.communityView.communityCover;
        int[] name = new int[2], left = new int[2];
        page.communityView.communityPrice.getLocationInWindow(name);
        cover.getLocationInWindow(left);
        assertTrue(name[0] >= left[0] + cover.getWidth() && heading.getParent() == communityMore.getParent()
                && heading.getRight() <= communityMore.getLeft());
        communityMore.performClick();
        android.content.Intent onSale = StartDriver.next();
        assertEquals("500 3002", onSale.getIntExtra("type", 0) + " " + onSale.getLongExtra("id", 0));
        // the surroundings' kinds read as the page's tabs they open: 教育 is the third
        View education = StartDriver.withText(page.peripheryView, "教育");
        assertTrue(education.isShown() && education.getHeight() > 0);
        unnamed.LoginManager.getInstance().initTime();
        education.performClick();
        HousePeripheryActivity around = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> around.tabLayout.getSelectedTabPosition() == 2));
        assertEquals("教育", around.tabLayout.getTabAt(2).getText().toString());
    }

    @Test
    public void theTitleBarsBackButtonShowsAtTheTopAndClosesThePage() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1005));
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null));
        // over the banner, within the 48dp bar at the top
        View back = page.titleView.backButton;
        int[] at = new int[2];
        back.getLocationOnScreen(at);
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0
                && at[1] + back.getHeight() <= 48 * page.getResources().getDisplayMetrics().density);
        StartDriver.tap(back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theSamePriceSectionListsHousesOfItsPriceBandAndEachOpensItsDetails() throws Exception {
        StartDriver.signInAtBackend("13900000013");
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        // 420万: the other houses within a fifth of it
        assertTrue(StartDriver.waitFor(() -> page.samePriceView.getVisibility() == View.VISIBLE
                && page.samePriceView.getAdapter().getItemCount() == 3));
        assertEquals(java.util.Set.of("410", "380", "460"), page.samePriceView.getAdapter().houses.stream()
                .map(house -> house.begin_price_wan).collect(java.util.stream.Collectors.toSet()));
        int first = page.samePriceView.getAdapter().houses.get(0).id;
        unnamed.LoginManager.getInstance().initTime();
        StartDriver.tap(page.samePriceView.recycler_view, 0);
        HouseDetailsActivity other = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> other.houseDetails != null));
        assertEquals(first, other.houseDetails.id);
    }

    @Test
    public void anAgentOfTheHouseOpensTheAgentsPageWithTheirHousesAndAnswers() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        assertTrue(StartDriver.waitFor(() -> page.agentListView.agentAdapter.getItemCount() == 2));
        StartDriver.tap(page.agentListView.agentList, 0);
        cn.lanmevio.module_my.controller.AgentMainActivity agent = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> agent.agentInfo != null));
        assertEquals("王敏", agent.infoView.fullNameText.getText().toString());
        assertTrue(StartDriver.waitFor(() -> agent.houseListView.getVisibility() == View.VISIBLE
                && agent.askView.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aHouseWithoutAgentsOrScoreHidesThem() throws Exception {
        // 1008: no agent's house
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1008));
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null));
        assertEquals(View.GONE, page.agentListView.getVisibility());
        assertEquals(View.VISIBLE, page.bottomView.getVisibility());
        // type 5 asks for a score, and there is none
        assertTrue(StartDriver.waitFor(() -> page.scoreView.getVisibility() == View.GONE));
        // 1006 (商业): a type asked no score shows no empty score block or its label
        HouseDetailsActivity shop = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1006));
        assertTrue(StartDriver.waitFor(() -> shop.houseDetails != null));
        assertTrue(shop.scoreView.getVisibility() == View.GONE && shop.scoreLabel.getVisibility() == View.GONE);
        // its 户型 has no 室 or 厅 (counts of 0), left out as its card leaves them out
        assertEquals("", shop.basicView.houseType.getText().toString());
        // 1007 (别墅): its community (no details.json entry; map.json's 3109): the 小区 row names it, 小区详情 opens its page
        HouseDetailsActivity villa = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1007));
        assertTrue(StartDriver.waitFor(() -> villa.houseDetails != null));
        assertEquals("山前花园", villa.basicMoreView.xiaoquView.getText().toString());
        // its community card's 拍卖均价 the community page's
        assertEquals(StartDriver.data().getAsJsonObject("community_places").getAsJsonObject("3109").get("attr_trans_price_after").getAsString(),
                villa.communityView.communityAddress.getText() + "元/㎡");
        villa.basicMoreView.detailLayout.performClick();
        android.content.Intent community = StartDriver.next();
        assertEquals(CommunityDetailsActivity.class.getName() + " 3109", community.getComponent().getClassName() + " " + community.getLongExtra("id", 0));
        // 1002: its community has no other house on sale: no 更多 and no list or divider for one
        HouseDetailsActivity alone = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1002));
        assertTrue(StartDriver.waitFor(() -> alone.communityView.xiaoqu != null));
        assertEquals(View.GONE, alone.communityView.houseHeader.getVisibility());
        assertEquals(View.GONE, alone.communityView.houseListLayout.getVisibility());
        assertEquals(View.GONE, alone.communityView.divider.getVisibility());
    }

    @Test
    public void aHomeListHouseNamesItsCommunityWhosePageItsLinkOpens() throws Exception {
        // 1104 (北山·月坛南里): the 小区 row names its community, 位置周边 and its agent show, 小区详情 opens the community's page
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1104));
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null));
        assertTrue("月坛南里".contentEquals(page.basicMoreView.xiaoquView.getText()) && page.peripheryView.getVisibility() == View.VISIBLE
                && page.agentListView.getVisibility() == View.VISIBLE);
        page.basicMoreView.detailLayout.performClick();
        android.content.Intent community = StartDriver.next();
        assertEquals(CommunityDetailsActivity.class.getName() + " 3116", community.getComponent().getClassName() + " " + community.getLongExtra("id", 0));
    }

    @Test
    public void theScoreReportShowsItsSectionsOrTheRetryWhenNotReady() throws Exception {
        HouseScoreDetailActivity report = StartDriver.open(ARouter.getInstance().build("/fast/HouseScoreDetail").withLong("id", 1001));
        assertTrue(StartDriver.waitFor(() -> report.adapter.getItemCount() == 3));
        assertNotNull(StartDriver.withText(report.getWindow().getDecorView(), "420万起拍"));
        // the year built and the deposit, as the details give them
        assertNotNull(StartDriver.withText(report.getWindow().getDecorView(), "1998年"));
        assertNotNull(StartDriver.withText(report.getWindow().getDecorView(), "42万"));
        assertTrue(StartDriver.waitFor(() -> report.basicView.banner.getHeight() > 100)); // its pictures show

        HouseScoreDetailActivity notReady = StartDriver.open(ARouter.getInstance().build("/fast/HouseScoreDetail").withLong("id", 1002));
        assertTrue(StartDriver.waitFor(() -> notReady.retryLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, notReady.placeholderView.getVisibility()); // not "the house is gone"
    }
}
