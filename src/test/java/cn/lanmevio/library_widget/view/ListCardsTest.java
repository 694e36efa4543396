/*
 * Binds hand-built beans into five list views and checks their cards: discount houses, new houses,
 * distressed assets, agents and communities. Each test reads holders through StartDriver.holder
 * and compares text and visibility. The discount and asset tests also click views and compare the
 * callbacks recorded in events. There is one activity and one events list per test instance.
 */
package cn.lanmevio.library_widget.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.bean.CommunityBean;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AgentAdapter;
import unnamed.AssetsAdapter;
import unnamed.CommunityAdapter;
import unnamed.HouseDiscountAdapter;
import unnamed.HouseDiscountAdapter.DiscountHouseViewHolder;
import unnamed.NewHouseListAdapter;

/** What the discount, new-house, asset, agent and community cards show, and where their taps go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListCardsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @Test
    public void discountCardsShowPricesAddressAndAdvantagesAndOpenOrAdvertise() {
        RefreshDiscountHouseListView view = new RefreshDiscountHouseListView(activity);
        activity.setContentView(view);
        // A priced house: sale price 480 and market price 600, with a discount of 12 and two
        // advantages.
        DiscountHouseBean priced = discountHouse("A1", "480", "600");
        priced.discount = 12;
        priced.advantages_display = "满五唯一、近地铁";
        // Both prices are 面议, and this is the only card with isShowBanner set.
        DiscountHouseBean negotiable = discountHouse("A2", "面议", "面议");
        negotiable.isShowBanner = true;
        // appendData loads the first card and setData adds the second after it, so A1 is at
        // position 0 and A2 at position 1.
        view.appendData(new ArrayList<>(Arrays.asList(priced)));
        view.setData(Arrays.asList(negotiable));
        view.getAdapter().setListener(new HouseDiscountAdapter.DiscountHouseListener() {
            public void onBannerClick() { events.add("banner"); }
            public void onItemClick(DiscountHouseBean b) { events.add("open " + b.id_code); }
        });

        DiscountHouseViewHolder card = (DiscountHouseViewHolder) StartDriver.holder(view.recyclerView, 0);
        // The discount shows as the number followed by 万, so 12 becomes 12万.
        assertEquals("12万", text(card.discountText));
        // The text is built from the community's district and circle, then room_text, then
        // floor_area with ㎡ added: 西城, 金融街, 2室1厅, 89.
        assertEquals("西城 金融街 | 2室1厅 | 89㎡", text(card.info));
        // advantages_display is split on 、 into one text per advantage. Two parts fill the first
        // two texts, and the third text is hidden.
        assertEquals("满五唯一 近地铁", text(card.advantage1) + " " + text(card.advantage2));
        assertEquals(View.GONE, card.advantage3.getVisibility());
        // sale_price is shown as given. The market price gets 市场价 before it and 万 after it.
        assertEquals("480 市场价600万", text(card.salePrice) + " " + text(card.marketPrice));
        assertEquals("截止日期：2026-12-31", text(card.deadline));
        DiscountHouseViewHolder other = (DiscountHouseViewHolder) StartDriver.holder(view.recyclerView, 1);
        // With 面议 prices, the discount text and the price unit are hidden, and the market price
        // gets no 万.
        assertEquals(View.GONE, other.discountText.getVisibility());
        assertEquals(View.GONE, other.priceUnit.getVisibility());
        assertEquals("市场价面议", text(other.marketPrice));
        // The banner belongs to the second card and the root to the first, so the events name the
        // banner and then house A1.
        other.banner.performClick();
        card.root.performClick();
        assertEquals(Arrays.asList("banner", "open A1"), events);
        // getNoIdList holds the id_code strings in list order.
        assertEquals(Arrays.asList("A1", "A2"), view.getNoIdList());
    }

    @Test
    public void aDiscountCardWithOnlyAMarketPriceShowsNoUnitAndTheLastCardNoLine() {
        RefreshDiscountHouseListView view = new RefreshDiscountHouseListView(activity);
        activity.setContentView(view);
        // B2 has no sale price, only a market price, and it is the last of the two cards.
        view.appendData(new ArrayList<>(Arrays.asList(discountHouse("B1", "480", "600"), discountHouse("B2", "", "600"))));
        DiscountHouseViewHolder first = (DiscountHouseViewHolder) StartDriver.holder(view.recyclerView, 0);
        DiscountHouseViewHolder last = (DiscountHouseViewHolder) StartDriver.holder(view.recyclerView, 1);
        // The first card shows its divider; the last card hides it.
        assertEquals(View.VISIBLE, first.divider.getVisibility());
        assertEquals("市场价600万", text(last.marketPrice));
        assertEquals(View.GONE, last.priceUnit.getVisibility());
        assertEquals(View.GONE, last.divider.getVisibility());
    }

    @Test
    public void newHouseCardsShowTheDiscountOrTheTagsOrTheRooms() {
        RefreshNewHouseListView view = new RefreshNewHouseListView(activity);
        activity.setContentView(view);
        NewHouseBean.ListBean discounted = newHouse(1, "32000");
        discounted.is_discount = 3;
        NewHouseBean.ListBean tagged = newHouse(2, "--");
        NewHouseBean.ListBean.TagNamesBean tag = new NewHouseBean.ListBean.TagNamesBean();
        tag.tag_name = "近地铁";
        tagged.tag_names = Arrays.asList(tag);
        NewHouseBean.ListBean roomed = newHouse(3, "28000");
        roomed.roomStr = "2居 | 3居";
        roomed.rooms = Arrays.asList(new NewHouseBean.ListBean.RoomBean());
        // discounted has is_discount 3. tagged has no average price (--) and one tag. roomed has a
        // room string and one room.
        view.appendData(new ArrayList<>(Arrays.asList(discounted, tagged, roomed)));

        NewHouseListAdapter.NewHouseViewHolder first = (NewHouseListAdapter.NewHouseViewHolder) StartDriver.holder(view.recyclerView, 0);
        assertEquals(View.VISIBLE, first.getDiscountLayout().getVisibility());
        // is_discount is shown as the number alone.
        assertEquals("3", text(first.getDiscountText()));
        assertEquals("32000", text(first.getAvgPriceText()));
        NewHouseListAdapter.NewHouseViewHolder second = (NewHouseListAdapter.NewHouseViewHolder) StartDriver.holder(view.recyclerView, 1);
        assertEquals(View.VISIBLE, second.getRoomLayout().getVisibility());
        // A single tag fills the first tag text and hides the second.
        assertEquals("近地铁", text(second.tagText1));
        assertEquals(View.GONE, second.tagText2.getVisibility());
        // An average price of -- becomes 售价待定, and its label is hidden.
        assertEquals("售价待定", text(second.getAvgPriceText()));
        assertEquals(View.GONE, second.getAvgPriceLabel().getVisibility());
        NewHouseListAdapter.NewHouseViewHolder third = (NewHouseListAdapter.NewHouseViewHolder) StartDriver.holder(view.recyclerView, 2);
        // The room text carries roomStr even though getRoomLayout is hidden for this card.
        assertEquals("2居 | 3居", text(third.getRoomText()));
        assertEquals(View.GONE, third.getRoomLayout().getVisibility());
        assertEquals("南湖 湖滨 120㎡", text(third.getRegionText()) + " " + text(third.getBuildAreaText()));
    }

    @Test
    public void assetCardsCarryTheConsultBannerUnderTheEleventhCard() {
        RefreshBadAssetsListView view = new RefreshBadAssetsListView(activity);
        activity.setContentView(view);
        List<BadAssetsBean.ListBean> assets = new ArrayList<>();
        // Eleven assets with ids 1 to 11. Only asset 1 has state 2 and a discount price of "0";
        // the rest have state 0 and "85".
        for (long id = 1; id <= 11; id++) {
            BadAssetsBean.ListBean asset = new BadAssetsBean.ListBean();
            asset.id = id;
            asset.title = "资产" + id;
            asset.state = id == 1 ? 2 : 0;
            asset.type = 1;
            asset.discount_price_wan = id == 1 ? "0" : "85";
            asset.discount_price_wan_after = "面议";
            assets.add(asset);
        }
        view.appendData(assets);
        view.getAdapter().setOnAssetsAdapterListener(new AssetsAdapter.AssetsAdapterListener() {
            public void onItemClick(BadAssetsBean.ListBean bean) { events.add("open " + bean.id); }
            public void onConsultClick() { events.add("consult"); }
        });
        AssetsAdapter.AssetsViewHolder first = (AssetsAdapter.AssetsViewHolder) StartDriver.holder(view.recyclerView, 0);
        // State 2 shows 推介中.
        assertEquals("推介中", text(first.stateTag));
        assertEquals("\u3000\u3000\u3000资产1", text(first.titleText));
        // A discount price of "0" shows discount_price_wan_after (面议) instead, and the discount
        // label is hidden.
        assertEquals("折扣价 面议", text(first.typeText) + text(first.discountPriceText));
        assertEquals(View.GONE, first.discountLabel.getVisibility());
        assertEquals(View.GONE, first.bannerView.getVisibility());
        // The tenth card (position 9) hides its bottom line. The banner appears only under the
        // eleventh card (position 10).
        assertEquals(View.GONE, ((AssetsAdapter.AssetsViewHolder) StartDriver.holder(view.recyclerView, 9)).bottomLine.getVisibility());
        AssetsAdapter.AssetsViewHolder eleventh = (AssetsAdapter.AssetsViewHolder) StartDriver.holder(view.recyclerView, 10);
        assertEquals(View.VISIBLE, eleventh.bannerView.getVisibility());
        // The other assets show discount_price_wan as given.
        assertEquals("85", text(eleventh.discountPriceText));
        eleventh.bannerView.performClick();
        eleventh.container.performClick();
        // The banner click reports a consult, and the container click opens asset 11.
        assertEquals(Arrays.asList("consult", "open 11"), events);
        assertEquals(11, view.getNoIdList().size());
        // getNoIdList holds Long ids in list order, so the eleventh entry is 11L.
        assertEquals(Long.valueOf(11), view.getNoIdList().get(10));
    }

    @Test
    public void agentAndCommunityCardsShortenNamesAndShowPricesOrDashes() {
        AgentsListView agents = new AgentsListView(activity, null);
        AgentsBean.ListBean agent = new AgentsBean.ListBean();
        agent.full_name = "欧阳明日东方";
        agent.haopinglv = "985";
        agent.bankuai = "";
        agents.setData(new ArrayList<>(Arrays.asList(agent)));
        AgentAdapter.AgentViewHolder agentRow = (AgentAdapter.AgentViewHolder) StartDriver.holder(agents.recyclerView, 0);
        // A six-character name is cut to its first five characters followed by ....
        assertEquals("欧阳明日东...", text(agentRow.nameText));
        // haopinglv is read in tenths of a percent, so 985 becomes 98.5%.
        assertEquals("满意度98.5%", text(agentRow.rateText));
        // An empty bankuai shows 暂无.
        assertEquals("暂无", text(agentRow.bankuaiText));

        CommunityListView communities = new CommunityListView(activity, null);
        CommunityBean.ListBean priced = new CommunityBean.ListBean();
        priced.pinggu_price_after = 1;
        priced.attr_pinggu_price = "58000";
        priced.trans_price_after = 1;
        priced.attr_trans_price = "56000";
        priced.house_total = 3;
        CommunityBean.ListBean unpriced = new CommunityBean.ListBean();
        // In the first bean, the *_after flags set to 1 let both prices show with their unit. The
        // second bean, left at its defaults, shows -- and hides the transaction price.
        communities.replaceData(new ArrayList<>(Arrays.asList(priced, unpriced)));
        CommunityAdapter.CommunityViewHolder first = (CommunityAdapter.CommunityViewHolder) StartDriver.holder(communities.recyclerView, 0);
        // The texts are joined as they read on the card: the price, the transaction price with its
        // unit, then 拍卖房源 with house_total and 套.
        assertEquals("市场均价 58000元/㎡ 56000元/㎡ 拍卖房源 3套", text(first.priceView) + " " + text(first.transPriceView) + text(first.unitView) + " " + text(first.totalView));
        CommunityAdapter.CommunityViewHolder second = (CommunityAdapter.CommunityViewHolder) StartDriver.holder(communities.recyclerView, 1);
        assertEquals("市场均价 -- --", text(second.priceView) + text(second.unitView));
        assertEquals(View.GONE, second.transPriceView.getVisibility());
    }

    /**
     * Every discount house shares the title, rooms, area, end date and address; only id_code and
     * the two prices vary.
     */
    private static DiscountHouseBean discountHouse(String idCode, String salePrice, String marketPrice) {
        DiscountHouseBean bean = new DiscountHouseBean();
        bean.id_code = idCode;
        bean.title = "西城急售";
        bean.sale_price = salePrice;
        bean.market_price = marketPrice;
        bean.room_text = "2室1厅";
        bean.floor_area = "89";
        bean.end_date = "2026-12-31";
        bean.community = new DiscountHouseBean.CommunityBean();
        bean.community.address = new DiscountHouseBean.CommunityBean.AddressBean();
        bean.community.address.district = "西城";
        bean.community.address.circle = "金融街";
        return bean;
    }

    /**
     * New houses share the title, regions and build area; only the id and the average price vary.
     */
    private static NewHouseBean.ListBean newHouse(int id, String averagePrice) {
        NewHouseBean.ListBean bean = new NewHouseBean.ListBean();
        bean.id = id;
        bean.title = "湖畔新城";
        bean.region_1_name = "南湖";
        bean.region_2_name = "湖滨";
        bean.build_area = "120";
        bean.reference_avg_price_app = averagePrice;
        return bean;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
