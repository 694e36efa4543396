/*
 * Keeps a tab bar and a NestedScrollView in step. initTabLayout fills the tabs, bindTab maps a
 * title to its section view, and bindScrollView wires both directions. Selecting a tab
 * smooth-scrolls to its section. Scrolling selects the tab of the last visible section whose top
 * is at or above the offset. scrollTarget and selectingFromScroll stop each direction from
 * re-triggering the other.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 客户详情的分区标签: one tab a section of the scrolling page. A tapped tab scrolls to its
 * section; scrolling selects the tab of the section at the top. Sections are bound to tabs by
 * title; a section without data has its tab removed.
 */
public class DetailTabHelper {

    public static final String[] TITLES = {"客户信息", "基本信息", "联系人", "需求意向", "跟进记录"};

    /**
     * Insertion order matters: the scroll listener keeps the last qualifying entry, so sections
     * should be bound top to bottom.
     */
    public final Map<String, View> sections = new LinkedHashMap<>();
    public NestedScrollView scrollView;
    /** Where a tapped tab scrolls the page to, -1 when none: that scroll selects no tabs back. */
    public int scrollTarget = -1;
    /** True while scrolling selects a tab, so that selection scrolls nothing. */
    private boolean selectingFromScroll;

    public void initTabLayout(Activity activity, TabLayout tabLayout) {
        // Existing tabs are cleared first, so calling this again does not duplicate the titles.
        tabLayout.removeAllTabs();
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    public void bindScrollView(Activity activity, TabLayout tabLayout, NestedScrollView scrollView) {
        this.scrollView = scrollView;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!selectingFromScroll) scrollTo(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected tab scrolls back to its section's top, since
                // onTabSelected does not fire for it.
                scrollTo(tab);
            }
        });
        scrollView.setOnTouchListener((v, e) -> {
            // A finger down cancels a pending tapped scroll, so the user's own scrolling selects
            // tabs again.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) scrollTarget = -1;
            return false;
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (scrollTarget >= 0) {
                // The target may lie past the furthest reachable offset: with child 2000, view 800
                // and target 1500, end is 1200, so reaching 1200 ends the wait.
                int end = Math.max(0, v.getChildAt(0).getHeight() - v.getHeight());
                if (y == Math.min(scrollTarget, end)) scrollTarget = -1;
                return;
            }
            String atTop = null;
            for (Map.Entry<String, View> section : sections.entrySet()) {
                if (section.getValue().getVisibility() == View.VISIBLE && section.getValue().getTop() <= y) {
                    atTop = section.getKey();
                }
            }
            TabLayout.Tab tab = find(atTop, tabLayout);
            if (tab != null && !tab.isSelected()) {
                // The flag makes the onTabSelected this triggers skip scrollTo, because the page
                // is already at that section.
                selectingFromScroll = true;
                tabLayout.selectTab(tab);
                selectingFromScroll = false;
            }
        });
    }

    private void scrollTo(TabLayout.Tab tab) {
        View section = tab.getText() == null ? null : sections.get(tab.getText().toString());
        if (section == null || scrollView == null) return;
        int end = Math.max(0, scrollView.getChildAt(0).getHeight() - scrollView.getHeight());
        // Already there, or as near as the page allows: setting scrollTarget now would wait for a
        // scroll that never comes and block tab updates.
        if (scrollView.getScrollY() == Math.min(section.getTop(), end)) return;
        scrollTarget = section.getTop();
        scrollView.smoothScrollTo(0, scrollTarget);
    }

    public void bindTab(String title, View view) {
        sections.put(title, view);
    }

    public void removeTab(String title, TabLayout tabLayout) {
        // The section is dropped first, so scrolling can no longer select the removed title.
        sections.remove(title);
        TabLayout.Tab tab = find(title, tabLayout);
        if (tab != null) {
            tabLayout.removeTab(tab);
        }
    }

    private static TabLayout.Tab find(String title, TabLayout tabLayout) {
        if (title == null) return null;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // contentEquals compares against the tab's CharSequence text whatever its concrete
            // type.
            if (tab != null && tab.getText() != null && title.contentEquals(tab.getText())) {
                return tab;
            }
        }
        return null;
    }
}
