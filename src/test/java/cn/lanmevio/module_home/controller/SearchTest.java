/*
 * Checks, under Robolectric, the search screen that the /home/Search route opens with a typeIndex
 * of 4. It covers the hint, the hot groups, the intents that hot tags, matches and typed searches
 * start, and how the search history is kept and cleared. Each test starts from the activity that
 * open() reaches through the router. Started intents are read one at a time through
 * StartDriver.next(), so each click that opens a page is followed by its own next() before the
 * next click.
 */
package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.word.SearchStyleSpan;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.R;

/**
 * The search page the lists' search bars open (/home/Search with their typeIndex; 4 from the agent
 * list): hot tags, the keyword's districts and communities with the match in bold, the history,
 * and the result page each opens with the typeIndex passed on.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs newProcess() before open() and closeAll() after the test, so ARouter is on this test's
     * application, no user is cached, and the activities started here are destroyed afterwards.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Set anew by open() for each test; the tests read its views and adapters directly.
     */
    private SearchActivity search;

    @Before
    public void open() throws ClassNotFoundException {
        // StartDriver.open navigates the postcard as the app does, then starts the activity the
        // resulting intent names, so typeIndex 4 reaches the screen as a real extra; the later
        // checks that result pages carry 4 rest on this value.
        search = StartDriver.open(ARouter.getInstance().build("/home/Search").withInt("typeIndex", 4));
    }

    /** The hot group named title: its tags. */
    private RecyclerView hotGroup(String title) {
        // Matches each group by its shown title rather than by position, so a change in group
        // order does not break the tests.
        for (int i = 0; i < search.characterView.getChildCount(); i++) {
            View group = search.characterView.getChildAt(i);
            if (title.contentEquals(((TextView) group.findViewById(R.id.character_title)).getText())) {
                return group.findViewById(R.id.character_labels);
            }
        }
        // Fails the test with the missing title when no group shows it.
        throw new AssertionError("no hot group " + title);
    }

    @Test
    public void hotTagsOpenAnAgentOrTheResultsOfAFeature() throws Exception {
        assertEquals("请输入小区/房源/编号", search.searchTitle.searchInput.getHint().toString());
        // The hot groups load asynchronously, so waitFor runs the main looper until the title
        // shows; only then are the groups counted.
        assertTrue(StartDriver.waitFor(() -> search.hotTitle.getVisibility() == View.VISIBLE));
        assertEquals(3, search.characterView.getChildCount());
        // the search bar sits in a 48dp title bar, as the other screens' titles, not against the top edge
        assertEquals(Math.round(48 * search.getResources().getDisplayMetrics().density), search.searchTitle.getHeight());

        // Resolved before the click; when the build has no route for the path, destination() first
        // adds a plain Activity entry, so the click still starts an activity whose class can be
        // compared.
        String agentPage = StartDriver.destination("/my/my/AgentMain");
        // row() lays the tag list out at 1080 px width so the first holder exists before it is
        // clicked.
        StartDriver.row(hotGroup("热门法拍经理"), 0).performClick();
        Intent agent = StartDriver.next();
        assertEquals(agentPage, agent.getComponent().getClassName());
        // The default of 0 would only come back if the id extra were missing or not a long.
        assertEquals(501L, agent.getLongExtra("id", 0));

        StartDriver.row(hotGroup("热门特色"), 0).performClick();
        Intent results = StartDriver.next();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("满五唯一", results.getStringExtra("title"));
        // The feature results carry the typeIndex the screen was opened with, 4, passed on
        // unchanged.
        assertEquals(1, results.getIntExtra("feature", 0));
        assertEquals(4, results.getIntExtra("typeIndex", 0));
    }

    @Test
    public void typingShowsTheMatchesInBoldAndSearchesAreKeptUntilCleared() throws Exception {
        search.searchTitle.setTitle("东城");
        // The match list fills asynchronously, so the looper runs until all three rows are there.
        assertTrue(StartDriver.waitFor(() -> search.resultAdapter.getItemCount() == 3));
        assertEquals("东城区", search.resultAdapter.items.get(0).title);
        assertEquals("东城花园二期", search.resultAdapter.items.get(2).title);
        // Row 2 shows 东城花园二期, which begins with the two-character keyword, so the first
        // SearchStyleSpan runs from 0 to 2.
        Spanned title = (Spanned) ((TextView) StartDriver.row(search.resultList, 2).findViewById(R.id.search_result_title)).getText();
        SearchStyleSpan bold = title.getSpans(0, title.length(), SearchStyleSpan.class)[0];
        assertEquals(0, title.getSpanStart(bold));
        assertEquals(2, title.getSpanEnd(bold));

        // a district opens its results and is kept; the input is emptied
        StartDriver.row(search.resultList, 0).performClick();
        // next() returns the intent from this click: row 0 is the district, so it carries
        // districtId 11 and the opening typeIndex.
        Intent district = StartDriver.next();
        assertEquals("东城区", district.getStringExtra("title"));
        assertEquals(11, district.getIntExtra("districtId", 0));
        assertEquals(4, district.getIntExtra("typeIndex", 0));
        assertEquals(View.GONE, search.resultList.getVisibility());

        search.searchTitle.searchInput.setText("花园");
        // Runs the input's search action as the keyboard's search key would.
        search.searchTitle.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("花园", StartDriver.next().getStringExtra("keyword"));
        // Newest search first: 花园 ahead of the district clicked before it.
        assertEquals("[花园, 东城区]", search.historyAdapter.getData().toString());
        // a search already kept is not kept twice
        search.search("花园");
        // search() is called directly with a keyword already kept, and the stored list stays at
        // two entries instead of three.
        assertEquals(2, search.loadHistory().size());

        search.clearButton.performClick();
        // The clear button asks for confirmation in a dialog; tap() finds the view showing 确认 in
        // the dialog's window, clicks it and runs the looper.
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertEquals(View.GONE, search.historyContainer.getVisibility());
        // After clearing, loadHistory returns null, not an empty list.
        assertEquals(null, search.loadHistory());
    }

    @Test
    public void anEmptySearchOnlyAsksForAKeyword() {
        search.search("");
        // toast() waits for an unread toast with this text; if none appears, it returns a note of
        // the last toast shown, so the failure message says what appeared instead.
        assertEquals("请输入搜索内容", StartDriver.toast("请输入搜索内容"));
        assertEquals(View.GONE, search.historyContainer.getVisibility());
    }
}
