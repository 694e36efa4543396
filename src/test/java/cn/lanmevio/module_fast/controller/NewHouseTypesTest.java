package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.lanmevio.library_widget.view.PlaceholderView;

/** A project's unit types by group, a type's details and picture; its dynamics by type, paged. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTypesTest {

    @Before
    public void setUp() {
        NewHouses.routes();
    }

    @After
    public void tearDown() {
        NewHouses.closeAll();
    }

    @Test
    public void unitTypesByGroupThenATypesDetailsAndPicture() throws Exception {
        NewHouseDetailActivity detail = NewHouseDetailTest.openFirstProject();
        detail.typeView.moreLayout.performClick();
        NewHoseTypeListActivity types = NewHouses.start(NewHouses.next());
        NewHouses.waitFor(() -> types.tabLayout.getTabCount() == 3 && types.tabLayout.getTabAt(0).getCustomView() != null);
        assertEquals("[3居(2)]", NewHouses.texts(types.tabLayout.getTabAt(0).getCustomView()).toString());
        NewHoseTypeChildListFragment group = (NewHoseTypeChildListFragment) types.pagerAdapter.getItem(0);
        NewHouses.waitFor(() -> group.adapter.getItemCount() == 2 && group.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View card = group.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("[3室2厅2卫105㎡, 首付：约57万, 可贷金额：132万, 约189万, 南北通透]", NewHouses.texts(card).toString());
        card.performClick();

        NewHouseTypeDetailActivity type = NewHouses.start(NewHouses.next());
        AppCompatTextView title = type.findViewById(unnamed.R.id.tv_house_type_title);
        NewHouses.waitFor(() -> title.getText().length() > 0);
        assertEquals("3室2厅2卫 105㎡", title.getText().toString());
        List<String> estate = NewHouses.texts(type.findViewById(unnamed.R.id.info_view));
        assertTrue(estate.toString(), estate.contains("湖畔新城"));
        // the other groups of the project, the first one chosen
        assertEquals("[4居(1), 2居(1)]", NewHouses.texts(type.findViewById(unnamed.R.id.type_recycler_view)).toString());
        type.findViewById(unnamed.R.id.house_image).performClick();
        NewHouseTypeBigPictureActivity picture = NewHouses.start(NewHouses.next());
        assertEquals("3室2厅2卫(105㎡)", NewHouses.texts(picture.findViewById(unnamed.R.id.title_text)).get(0)
                + NewHouses.texts(picture.findViewById(unnamed.R.id.area_text)).get(0));
    }

    @Test
    public void dynamicsByTypePagedAndEmpty() throws Exception {
        EstateDynamicMainActivity main = NewHouses.open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/fast/estateDynamicMain").withLong("id", 2001));
        NewHouses.waitFor(() -> main.tabLayout.getTabCount() == 3);
        EstateDynamicListFragment all = (EstateDynamicListFragment) main.pagerAdapter.getItem(0);
        NewHouses.waitFor(() -> all.adapter != null && all.adapter.getItemCount() == 10);
        all.onLoadMore(all.refreshLayout);
        NewHouses.waitFor(() -> all.adapter.getItemCount() == 12);
        assertEquals(12, all.adapter.getItemCount());
        main.tabLayout.getTabAt(1).select();
        EstateDynamicListFragment opening = (EstateDynamicListFragment) main.pagerAdapter.getItem(1);
        NewHouses.waitFor(() -> opening.adapter != null && opening.adapter.getItemCount() == 6);
        assertTrue(opening.adapter.items.stream().allMatch(d -> d.type == 1));

        EstateDynamicMainActivity none = NewHouses.open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/fast/estateDynamicMain").withLong("id", 2003));
        NewHouses.waitFor(() -> none.tabLayout.getTabCount() == 3);
        EstateDynamicListFragment empty = (EstateDynamicListFragment) none.pagerAdapter.getItem(0);
        NewHouses.waitFor(() -> empty.placeholderView != null && empty.placeholderView.getVisibility() == View.VISIBLE);
        assertTrue(NewHouses.texts(empty.placeholderView).contains("抱歉，未找到相关内容~"));
    }
}
