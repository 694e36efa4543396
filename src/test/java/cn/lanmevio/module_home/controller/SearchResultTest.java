/*
 * Opens the search result screen by route with a keyword, selects a tab found by its title, and
 * waits until that tab's fragment is resumed. On the community tab, keyword matches come 10 to a
 * page, and onLoadMore fetches the rest. Recommended communities then follow with keywordSearch
 * cleared and no repeated ids. Rows open community details and agent pages with their ids, and a
 * keyword with no agent match shows the empty layout instead of the list. A tap on the search bar
 * finishes the screen.
 */
package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lanmevio.library_widget.bean.CommunityBean;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.R;

/**
 * The result page a search opens (/home/SearchResult with the keyword as the search pages pass
 * it): a tab per kind, the community and agent pages listing the backend stand-in's matches page by
 * page, and what their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /**
     * Applies StartDriver's process rule to each test.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /** Opens the results of a keyword on the tab titled tab; its page. */
    private static <T extends androidx.fragment.app.Fragment> T resultsOn(String keyword, String tab) throws ClassNotFoundException {
        SearchResultActivity result = StartDriver.open(ARouter.getInstance().build("/home/SearchResult")
                .withString("title", keyword).withString("keyword", keyword).withInt("typeIndex", 0));
        assertEquals(keyword, result.searchTitleView.searchInput.getText().toString());
        // The tab's index comes from the adapter's titles, so tab order is not hard-coded. A
        // missing title gives -1 and the tab lookup below fails.
        int index = result.pagerAdapter.getTitles().indexOf(tab);
        View tabView = result.tabLayout.getTabAt(index).getCustomView();
        // The tab uses a custom view, and the test reads its title from the search_tab_title view.
        assertEquals(tab, ((TextView) tabView.findViewById(R.id.search_tab_title)).getText().toString());
        result.tabLayout.getTabAt(index).select();
        // The page is taken from the pager adapter by the same index as the tab.
        @SuppressWarnings("unchecked") T page = (T) result.pagerAdapter.getItem(index);
        assertTrue(StartDriver.waitFor(() -> page.isResumed()));
        return page;
    }

    @Test
    public void aTapOnTheSearchBarBesideTheKeywordGoesBackToTheSearch() throws Exception {
        SearchResultActivity result = StartDriver.open(ARouter.getInstance().build("/home/SearchResult")
                .withString("title", "花园").withString("keyword", "花园").withInt("typeIndex", 0));
        result.searchTitleView.searchBar.performClick();
        // The bar finishes the result screen rather than starting a new search screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void communitiesOfTheKeywordPageOnThenRecommendedOnesFollowAndOpen() throws Exception {
        SearchCommunityFragment communities = resultsOn("花园", "小区");
        // The first page holds exactly 10 keyword matches.
        assertTrue(StartDriver.waitFor(() -> communities.communityListView.getAdapter().getItemCount() == 10));
        assertTrue(communities.keywordSearch);

        // the second page has the rest of them; then the recommended ones, without those shown
        communities.onLoadMore(communities.refreshLayout);
        assertTrue(StartDriver.waitFor(() -> communities.communityListView.getAdapter().items.stream().anyMatch(c -> c.isShowLike)));
        // keywordSearch is cleared once the keyword results run out and recommended ones begin.
        assertFalse(communities.keywordSearch);
        List<CommunityBean.ListBean> shown = communities.communityListView.getAdapter().items;
        int found = shown.indexOf(shown.stream().filter(c -> c.isShowLike).findFirst().get());
        // A start past index 10 means the second page added at least one more keyword match.
        assertTrue(found > 10);
        assertTrue(shown.subList(0, found).stream().allMatch(c -> c.title.contains("花园")));
        // The recommended communities that follow all lack the keyword.
        assertTrue(shown.subList(found, shown.size()).stream().noneMatch(c -> c.title.contains("花园")));
        assertEquals(shown.size(), shown.stream().map(c -> c.id).distinct().count());
        assertEquals("和平里小区", shown.get(found).title);
        // The row shows the community's auction house count under the total view.
        assertEquals("拍卖房源 2套", ((TextView) StartDriver.row(communities.communityListView.recyclerView, found)
                .findViewById(R.id.total)).getText().toString());
        // the row's 拍卖均价 is the one its page shows
        assertEquals("50500", ((TextView) StartDriver.row(communities.communityListView.recyclerView, 0)
                .findViewById(R.id.trans_price)).getText().toString());

        String details = StartDriver.destination("/fast/CommunityDetailsList");
        StartDriver.row(communities.communityListView.recyclerView, 0).performClick();
        Intent opened = StartDriver.next();
        assertEquals(details, opened.getComponent().getClassName());
        // The community's id is a long extra.
        assertEquals(3101L, opened.getLongExtra("id", 0));
        // With a default of −1, reading 0 shows the house_id extra is present and set to 0.
        assertEquals(0L, opened.getLongExtra("house_id", -1));
        // the community found shows its auction price and facts
        cn.lanmevio.module_fast.controller.CommunityDetailsActivity page = StartDriver.start(opened);
        // Details load asynchronously, so the test waits for the bean before reading the views.
        assertTrue(StartDriver.waitFor(() -> page.detailsBean != null));
        assertEquals("50500元/㎡", page.basicView.priceView.getText().toString());
        // Area, green rate and property company come from three views, joined with spaces.
        assertEquals("5.2万㎡ 32% 东城物业", page.infoView.areaView.getText() + " " + page.infoView.greenRateView.getText() + " "
                + page.infoView.propertyCompanyView.getText());
    }

    @Test
    public void agentsOfTheKeywordOpenTheirPageAndNoneShowsTheRetry() throws Exception {
        SearchAgentsFragment agents = resultsOn("东城", "拍卖经理");
        assertTrue(StartDriver.waitFor(() -> agents.agentsList.getAdapter().getItemCount() > 1));
        // Every agent listed has the keyword in their bankuai.
        assertTrue(agents.agentsList.getAdapter().items.stream().allMatch(a -> a.bankuai.contains("东城")));
        assertEquals("王敏", agents.agentsList.getAdapter().items.get(0).full_name);

        String agentPage = StartDriver.destination("/my/my/AgentMain");
        // The click goes to the row's inner agent_item_layout, not to the row itself.
        StartDriver.row(agents.agentsList.recyclerView, 0).findViewById(R.id.agent_item_layout).performClick();
        Intent opened = StartDriver.next();
        assertEquals(agentPage, opened.getComponent().getClassName());
        assertEquals(501L, opened.getLongExtra("id", 0));

        // closeAll clears the screens that are open before the second search.
        StartDriver.closeAll();
        SearchAgentsFragment none = resultsOn("无此经理", "拍卖经理");
        assertTrue(StartDriver.waitFor(() -> none.emptyLayout.getVisibility() == View.VISIBLE));
        // With no match the refresh layout is hidden, so the empty layout stands alone.
        assertEquals(View.GONE, none.refreshLayout.getVisibility());
    }
}
