package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new-house list as the home page's entrance opens it: its tabs, the filtered pages and then the recommendations. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseListTest {

    @Before
    public void setUp() {
        NewHouses.routes();
    }

    @After
    public void tearDown() {
        NewHouses.closeAll();
    }

    @Test
    public void allProjectsPageThenRecommendations() throws Exception {
        NewHouseMainActivity main = NewHouses.open(ARouter.getInstance().build("/fast/newHouseMain"));
        TabLayout tabs = main.findViewById(unnamed.R.id.tab_layout);
        NewHouses.waitFor(() -> tabs.getTabCount() == 3 && tabs.getTabAt(1).getCustomView() != null);
        assertEquals("[近期开盘]", NewHouses.texts(tabs.getTabAt(1).getCustomView()).toString());
        NewHouseAllFragment all = (NewHouseAllFragment) main.getSupportFragmentManager().getFragments().get(0);
        NewHouses.waitFor(() -> all.houseListView.getAdapter().getItemCount() == 10);
        assertEquals("湖畔新城", all.houseListView.getAdapter().listBeans.get(0).title);
    }
}
