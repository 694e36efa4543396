package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.lanmevio.module_main.StartDriver;

/** A project's unit types by group, a type's details and picture; its dynamics by type, paged. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTypesTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void unitTypesByGroupThenATypesDetailsAndPicture() throws Exception {
        NewHouseDetailActivity detail = NewHouseDetailTest.openFirstProject();
        detail.typeView.moreLayout.performClick();
        NewHoseTypeListActivity types = StartDriver.start(StartDriver.next());
        StartDriver.waitFor(() -> types.tabLayout.getTabCount() == 3 && types.tabLayout.getTabAt(0).getCustomView() != null);
        assertEquals("[3居(2)]", StartDriver.texts(types.tabLayout.getTabAt(0).getCustomView()).toString());
        // one underline under the chosen tab: its own bar; the tab layout draws no line of its own
        assertTrue(types.tabLayout.getTabSelectedIndicator().getBounds().height() == 0
                && types.tabLayout.getTabAt(0).getCustomView().findViewById(unnamed.R.id.tabItemIndicator).getVisibility() == View.VISIBLE);
        NewHoseTypeChildListFragment group = (NewHoseTypeChildListFragment) types.pagerAdapter.getItem(0);
        StartDriver.waitFor(() -> group.adapter.getItemCount() == 2 && group.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View card = group.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("[3室2厅2卫105㎡, 首付：约57万, 可贷金额：132万, 约189万, 南北通透]", StartDriver.texts(card).toString());
        // the one paid in full shows no 首付 nor 可贷, as its type's page
        assertEquals("[3室2厅1卫98㎡, 约176万, 南北通透]", StartDriver.texts(group.recyclerView.findViewHolderForAdapterPosition(1).itemView).toString());
        card.performClick();

        NewHouseTypeDetailActivity type = StartDriver.start(StartDriver.next());
        AppCompatTextView title = type.findViewById(unnamed.R.id.tv_house_type_title);
        StartDriver.waitFor(() -> title.getText().length() > 0);
        assertEquals("3室2厅2卫 105㎡", title.getText().toString());
        // the type badge in the lists' tag text on its pale tag
        assertEquals(0xFF666666, ((AppCompatTextView) type.findViewById(unnamed.R.id.tv_property_type)).getCurrentTextColor());
        List<String> estate = StartDriver.texts(type.findViewById(unnamed.R.id.info_view));
        assertTrue(estate.toString(), estate.contains("湖畔新城"));
        // the other groups of the project, the first one chosen
        assertEquals("[4居(1), 2居(1)]", StartDriver.texts(type.findViewById(unnamed.R.id.type_recycler_view)).toString());
        // each a chip as wide as its text, not a bar across the list
        androidx.recyclerview.widget.RecyclerView others = type.findViewById(unnamed.R.id.type_recycler_view);
        assertTrue(StartDriver.row(others, 0).getWidth() < others.getWidth() / 2);
        type.findViewById(unnamed.R.id.house_image).performClick();
        NewHouseTypeBigPictureActivity picture = StartDriver.start(StartDriver.next());
        assertEquals("3室2厅2卫(105㎡)", StartDriver.texts(picture.findViewById(unnamed.R.id.title_text)).get(0)
                + StartDriver.texts(picture.findViewById(unnamed.R.id.area_text)).get(0));
        // a type paid in full shows neither 参考首付 nor 参考贷款
        unnamed.LoginManager.getInstance().initTime();
        group.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewHouseTypeDetailActivity full = StartDriver.start(StartDriver.next());
        StartDriver.waitFor(() -> ((AppCompatTextView) full.findViewById(unnamed.R.id.tv_house_type_title)).getText().length() > 0);
        assertEquals(View.GONE, full.findViewById(unnamed.R.id.ll_loan).getVisibility());
    }

    @Test
    public void dynamicsByTypePagedAndEmpty() throws Exception {
        EstateDynamicMainActivity main = StartDriver.open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/fast/estateDynamicMain").withLong("id", 2001));
        StartDriver.waitFor(() -> main.tabLayout.getTabCount() == 3);
        EstateDynamicListFragment all = (EstateDynamicListFragment) main.pagerAdapter.getItem(0);
        StartDriver.waitFor(() -> all.adapter != null && all.adapter.getItemCount() == 10);
        all.onLoadMore(all.refreshLayout);
        StartDriver.waitFor(() -> all.adapter.getItemCount() == 12);
        assertEquals(12, all.adapter.getItemCount());
        // newest first (none after today), back to the opening on its 开盘时间
        assertEquals(java.time.LocalDate.now().minusDays(16) + " … " + java.time.LocalDate.now().minusDays(356),
                all.adapter.items.get(0).dynamic_day + " … " + all.adapter.items.get(11).dynamic_day);
        // the items keep off the screen's edges
        View first = all.recyclerView.getChildAt(0);
        assertTrue(first.getLeft() > 0 && first.getRight() < all.recyclerView.getWidth());
        main.tabLayout.getTabAt(1).select();
        EstateDynamicListFragment opening = (EstateDynamicListFragment) main.pagerAdapter.getItem(1);
        StartDriver.waitFor(() -> opening.adapter != null && opening.adapter.getItemCount() == 6);
        assertTrue(opening.adapter.items.stream().allMatch(d -> d.type == 1));

        EstateDynamicMainActivity none = StartDriver.open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/fast/estateDynamicMain").withLong("id", 2003));
        StartDriver.waitFor(() -> none.tabLayout.getTabCount() == 3);
        EstateDynamicListFragment empty = (EstateDynamicListFragment) none.pagerAdapter.getItem(0);
        StartDriver.waitFor(() -> empty.placeholderView != null && empty.placeholderView.getVisibility() == View.VISIBLE);
        assertTrue(StartDriver.texts(empty.placeholderView).contains("抱歉，未找到相关内容~"));
    }
}
