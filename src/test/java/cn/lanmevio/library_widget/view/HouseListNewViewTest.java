/*
 * Drives HouseListNewView with locally built houses, one recommendation and the quick-filter row.
 * It checks the positions the adapter gives these extra rows, their contents, single choice among
 * quick filters, and the inserts reported for later pages. The houses helper builds consecutive
 * ids, each house with condition 2 and an empty tag list, so a test controls its tags exactly.
 */
package cn.lanmevio.library_widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseListQuickBean;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HouseListAdapter10;

/** The house list with its recommendation row and the quick filters read from the assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HouseListNewViewTest {
    /**
     * Listener calls in order, for the test that sets the listener.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void recommendationAndQuickFiltersSitAmongTheHousesAndAQuickFilterIsChosenAlone() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseListNewView view = new HouseListNewView(activity);
        activity.setContentView(view);
        view.getAdapter().setListener(new HouseListAdapter10.HouseItemListener() {
            public void onHouseSelected(HouseBean.ListBean bean) { events.add("house " + bean.id); }
            public void onActionSelected(HouseBean.ListBean bean) { events.add("remind " + bean.id); }
            public void onQuickSelected(HouseListQuickBean item) { events.add("quick " + item.name); }
        });
        view.showHouseList(houses(1, 10));
        HouseListRecommendBean recommend = new HouseListRecommendBean();
        HouseListRecommendBean.HouseBean suggested = new HouseListRecommendBean.HouseBean();
        suggested.title = "湖滨一号";
        suggested.region_1_name = "南湖";
        suggested.begin_price_wan = "380";
        recommend.house = Arrays.asList(suggested);
        view.showRecommend(recommend);
        // the second page brings the quick filters below the twelfth house
        view.setHouseList(houses(11, 20));
        HouseListAdapter10 adapter = view.getAdapter();
        // 20 houses, the recommendation row and the quick row make 22 rows.
        assertEquals(22, adapter.getItemCount());
        // The recommendation takes position 6. The quick row is at 13, below twelve houses,
        // because positions 0 to 12 hold twelve houses and the recommendation.
        assertEquals(HouseListAdapter10.TYPE_RECOMMEND, adapter.getItemViewType(6));
        assertEquals(HouseListAdapter10.TYPE_QUICK, adapter.getItemViewType(13));
        assertEquals(12, countHousesBefore(adapter, 13));

        HouseListRecommendView recommendView = ((HouseListAdapter10.RecommendViewHolder) StartDriver.holder(view.recyclerView, 6)).recommendView;
        // The recommended title joins the region name, the character 区, a dot and the house title.
        assertEquals("南湖区·湖滨一号", ((TextView) StartDriver.row(recommendView.recyclerView, 0).findViewById(unnamed.R.id.tv_house_recommend_title)).getText().toString());

        HouseListQuickView quickView = ((HouseListAdapter10.QuickViewHolder) StartDriver.holder(view.recyclerView, 13)).quickView;
        RecyclerView chips = quickView.recyclerView;
        // Six quick filters come from the assets.
        assertEquals(6, chips.getAdapter().getItemCount());
        // Tapping 2 then 0 reports both, yet only 0 stays checked, since choosing a filter
        // unchecks the other.
        StartDriver.tap(chips, 2);
        StartDriver.tap(chips, 0);
        assertTrue(adapter.quickBeans.get(0).isChecked);
        assertFalse(adapter.quickBeans.get(2).isChecked);
        // Clearing the houses also clears the filters' checked state.
        view.clearHouseList();
        assertFalse(adapter.quickBeans.get(0).isChecked);
        assertEquals(Arrays.asList("quick 满五唯一", "quick 200万以下"), events);
    }

    @Test
    public void aHouseWithoutTagsShowsNoneWhereTheListShowedAnothersTag() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseListNewView view = new HouseListNewView(activity);
        activity.setContentView(view);
        List<HouseBean.ListBean> tagged = houses(1, 1);
        HouseBean.ListBean.TagsBean tag = new HouseBean.ListBean.TagsBean();
        tag.tag_name = "满五唯一";
        // tags is the helper's empty list, so the tag can be added.
        tagged.get(0).tags.add(tag);
        view.showHouseList(tagged);
        assertEquals("满五唯一", HouseListAdapter10.HouseViewHolder.getTagText1((HouseListAdapter10.HouseViewHolder) StartDriver.holder(view.recyclerView, 0)).getText().toString());
        // refreshed: the house in that row has no tags
        view.showHouseList(houses(2, 2));
        assertEquals(View.GONE, HouseListAdapter10.HouseViewHolder.getTagText1((HouseListAdapter10.HouseViewHolder) StartDriver.holder(view.recyclerView, 0)).getVisibility());
    }

    @Test
    public void laterPagesAreToldToTheListAsNewRowsQuickFiltersIncluded() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseListNewView view = new HouseListNewView(activity);
        activity.setContentView(view);
        view.showHouseList(houses(1, 10));
        // Binds a first row so that the recording which follows holds only the later pages.
        StartDriver.holder(view.recyclerView, 0);
        List<String> told = StartDriver.told(view.getAdapter());
        view.setHouseList(houses(11, 20)); // ten houses and, below the twelfth, the quick filters
        view.setHouseList(houses(21, 30));
        // Page two inserts eleven rows at 10, ten houses and the quick row; page three inserts ten
        // at 21. With no recommendation, the quick row lands at 12, below the twelfth house.
        assertEquals(Arrays.asList("inserted 10+11", "inserted 21+10"), told);
        assertEquals(HouseListAdapter10.TYPE_QUICK, StartDriver.holder(view.recyclerView, 12).getItemViewType());
    }

    /**
     * Counts only house rows before position, skipping the recommendation and quick rows.
     */
    private static int countHousesBefore(HouseListAdapter10 adapter, int position) {
        int houses = 0;
        for (int i = 0; i < position; i++) {
            houses += adapter.getItemViewType(i) == HouseListAdapter10.TYPE_HOUSE ? 1 : 0;
        }
        return houses;
    }

    /**
     * Ids run from and to both inclusive, so houses(1, 10) yields ten houses.
     */
    private static List<HouseBean.ListBean> houses(int from, int to) {
        List<HouseBean.ListBean> houses = new ArrayList<>();
        for (int id = from; id <= to; id++) {
            HouseBean.ListBean bean = new HouseBean.ListBean();
            bean.id = id;
            bean.condition = 2;
            bean.title = "房源" + id;
            bean.tags = new ArrayList<>();
            houses.add(bean);
        }
        return houses;
    }
}
