/*
 * Checks, under Robolectric, the search screen that the /home/SearchV2 route opens with no extras.
 * It covers suggestions fetched from the test backend as the user types, what a suggestion or a
 * typed search opens, and the history kept across visits. type() sets the input and runs the main
 * looper until the suggestion list settles, so assertions made after it see the final rows.
 * Persistence is tested by calling closeAll() and reopening the route: the old activity is
 * destroyed and the user signed out, yet the stored history still shows.
 */
package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.lanmevio.common.utils.word.SearchStyleSpan;
import cn.lanmevio.module_home.bean.SearchV2ItemBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search page the home page's search bar opens (/home/SearchV2, no extras): suggestions from
 * the backend stand-in with the keyword in bold, the history it keeps and clears, and what a
 * search or a suggestion opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchV2Test {

    /**
     * Also destroys the screens that a test reopens partway through, since open() tracks each one
     * it starts.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Reassigned when a test reopens the route; the lambdas read this field, so they follow the
     * new activity.
     */
    private SearchV2Activity search;

    @Before
    public void open() throws ClassNotFoundException {
        search = StartDriver.open("/home/SearchV2");
    }

    private void type(String text) {
        search.searchInput.setText(text);
        // Passes only when the list is visible and either holds rows or shows its empty hint,
        // which covers both known and unknown keywords; after 10 s it fails with the keyword in
        // the message.
        assertTrue("no suggestions for " + text, StartDriver.waitFor(() -> search.suggestList.getVisibility() == View.VISIBLE
                && (search.suggestAdapter.getItemCount() > 0 || search.emptySuggestHint.getVisibility() == View.VISIBLE)));
    }

    @Test
    public void typingSuggestsWithTheMatchInBoldAndASuggestionOpensItsPage() throws Exception {
        type("花园");
        // Takes the first suggestion of type house, while checking that every suggestion contains
        // the keyword; with no house, indexOf(null) gives -1 and row() then fails.
        SearchV2ItemBean house = null;
        for (SearchV2ItemBean item : search.suggestAdapter.items) {
            assertTrue(item.title, item.title.contains("花园"));
            if (house == null && "house".equals(item.type)) {
                house = item;
            }
        }
        int row = search.suggestAdapter.items.indexOf(house);
        TextView title = StartDriver.row(search.suggestList, row).findViewById(unnamed.R.id.search_suggest_title);
        Spanned shown = (Spanned) title.getText();
        SearchStyleSpan bold = shown.getSpans(0, shown.length(), SearchStyleSpan.class)[0];
        // Compares the text under the span rather than fixed offsets, because the keyword can sit
        // anywhere in a suggestion's title.
        assertEquals("花园", shown.subSequence(shown.getSpanStart(bold), shown.getSpanEnd(bold)).toString());

        // Resolved before the click; an unbuilt route first gets a plain Activity entry, so the
        // navigation still starts something to check.
        String details = StartDriver.destination("/fast/HouseDetailsList");
        StartDriver.row(search.suggestList, row).performClick();
        Intent opened = StartDriver.next();
        assertEquals(details, opened.getComponent().getClassName());
        // The bean keeps its id as a string, while the page receives it parsed as a long extra.
        assertEquals(Long.parseLong(house.id), opened.getLongExtra("id", 0));
        // the box is cleared, and a second later the house is in the history
        assertEquals(View.GONE, search.suggestList.getVisibility());
        // The entry arrives only as the looper's clock moves on, so waitFor polls for it rather
        // than checking it at once.
        assertTrue(StartDriver.waitFor(() -> search.historyAdapter.getItemCount() == 1));
        assertEquals(house.title, search.historyAdapter.getData().get(0).title);
    }

    @Test
    public void aPlacesSuggestionCountsItsHousesOnSaleAndNamesItsDistrictInFull() {
        type("湖滨");
        // 湖滨街道: 6 of its 9 houses on sale, as the map counts them; 湖滨一号 in 南湖区 as the districts read
        assertEquals("在售6套", suggested("湖滨街道", unnamed.R.id.search_suggest_count));
        assertEquals("南湖区 - 湖滨街道", suggested("湖滨一号", unnamed.R.id.search_suggest_place));
    }

    private String suggested(String title, int view) {
        // Looks the row up by title so the checks below do not depend on suggestion order; an
        // unknown title gives -1, and row() then fails.
        int row = search.suggestAdapter.items.stream().map(item -> item.title).collect(java.util.stream.Collectors.toList()).indexOf(title);
        return ((TextView) StartDriver.row(search.suggestList, row).findViewById(view)).getText().toString();
    }

    @Test
    public void aSearchIsKeptInTheHistoryUntilItIsCleared() throws Exception {
        // A fresh screen with no searches yet hides the history section.
        assertEquals(View.GONE, search.historyLayout.getVisibility());
        search.searchInput.setText("湖滨");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = StartDriver.next();
        assertEquals(SearchResultV2Activity.class.getName(), results.getComponent().getClassName());
        // A typed search sends its keyword both as the keyword extra and as the page title.
        assertEquals("湖滨", results.getStringExtra("keyword"));
        assertEquals("湖滨", results.getStringExtra("title"));

        // a new visit shows it
        StartDriver.closeAll();
        // A new activity after closeAll(), so the history it shows is read from storage, not from
        // the old screen's memory.
        search = StartDriver.open("/home/SearchV2");
        assertEquals(View.VISIBLE, search.historyLayout.getVisibility());
        // A typed search is kept with type "keyword", unlike a suggestion, which is kept under its
        // own title.
        assertEquals("keyword", search.historyAdapter.getData().get(0).type);
        // Clicking a kept keyword searches it again and starts the results page with the same
        // keyword.
        StartDriver.row(search.historyList, 0).performClick();
        assertEquals("湖滨", StartDriver.next().getStringExtra("keyword"));

        search.clearHistoryButton.performClick();
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertEquals(View.GONE, search.historyLayout.getVisibility());
        StartDriver.closeAll();
        // Reopening once more shows that the clear also reached storage.
        search = StartDriver.open("/home/SearchV2");
        assertEquals(View.GONE, search.historyLayout.getVisibility());
    }

    @Test
    public void anEmptySearchOnlyAsksForAKeywordAndAnUnknownOneSuggestsNothing() {
        search.searchInput.setText("   ");
        // Whitespace-only input counts as empty: only the toast appears, no activity starts and
        // nothing is kept.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", StartDriver.toast("请输入搜索内容"));
        // getNextStartedActivity is null when nothing has started since the last read.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, search.historyAdapter.getItemCount());

        // A keyword with no matches still shows the list, with its empty hint and no rows.
        type("无此小区");
        assertEquals(View.VISIBLE, search.emptySuggestHint.getVisibility());
        assertEquals(0, search.suggestAdapter.getItemCount());
        search.clearButton.performClick();
        assertEquals(View.GONE, search.emptySuggestHint.getVisibility());
        // isShown is also false when a parent is hidden, so this checks that the button cannot be
        // seen at all.
        assertFalse(search.clearButton.isShown());
    }

}
