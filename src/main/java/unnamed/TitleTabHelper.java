/*
 * Keeps parallel lists of titles and section views, index-aligned with the tabs of the bound
 * TabLayout. setMarker(title, view) appends a tab, or replaces the view for an existing title, and
 * setTabText removes one. bind must run first because setMarker uses its tabLayout; it also makes
 * tab taps smooth-scroll their section under the header. bindScroll reports a transparent or solid
 * style against showMarker and selects the tab of the last section whose top has passed under the
 * header, with the selecting flag keeping those selections from scrolling back.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部房源详情的标题 Tab：每个标记（标题 + 它所在的区块）一个 Tab，点 Tab 滚到该区块，滚动时选中当前区块的 Tab；
 * 滚过“显示标记”的视图后标题栏由透明（0x1001）转为实底（0x1002）
 */
public class TitleTabHelper {

    public static final int STYLE_TRANSPARENT = 0x1001;
    public static final int STYLE_SOLID = 0x1002;

    /**
     * bindScroll passes STYLE_SOLID or STYLE_TRANSPARENT here, not a tab index.
     */
    public interface OnTabChangeListener {
        void onTabChange(int index);
    }

    public final List<String> titles = new ArrayList<>();
    /**
     * Same order and length as titles and as the tabs, so one index addresses all three.
     */
    public final List<View> sections = new ArrayList<>();
    /**
     * Its height is the offset used for scroll targets and section checks; while null it counts as
     * 0.
     */
    public View header;
    public View showMarker;
    public TabLayout tabLayout;
    public NestedScrollView scrollView;
    /** While true, a tab selected by the scroll is not scrolled to. */
    public boolean selecting;

    public void bind(Context context, View header, TabLayout tabLayout) {
        this.header = header;
        this.tabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollTo(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollTo(tab.getPosition());
            }
        });
    }

    /** The view past which the title bar turns solid. */
    public void setMarker(View view) {
        showMarker = view;
    }

    /** A tab for the section; a title already there gets the new section. */
    public void setMarker(String title, View view) {
        // A repeated title only swaps its section and adds no second tab.
        int index = titles.indexOf(title);
        if (index >= 0) {
            sections.set(index, view);
            return;
        }
        titles.add(title);
        sections.add(view);
        selecting = true;
        // false adds the tab without selecting it; the flag stops any selection this triggers from
        // scrolling.
        tabLayout.addTab(tabLayout.newTab().setText(title), false);
        selecting = false;
    }

    /** Drops the tab of that title (its section has nothing to show). */
    public void setTabText(String title, TabLayout tabLayout) {
        int index = titles.indexOf(title);
        if (index < 0) {
            return;
        }
        titles.remove(index);
        sections.remove(index);
        // Removing at the same index keeps the lists aligned with the tabs, as long as this is the
        // layout that was bound.
        tabLayout.removeTabAt(index);
    }

    public void bindScroll(Context context, TabLayout tabLayout, NestedScrollView scrollView, OnTabChangeListener listener) {
        this.scrollView = scrollView;
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // For example, a marker bottom of 700 and a header height of 100 give a threshold of
            // 600; with no marker it is 0, so any downward scroll reports solid.
            int threshold = showMarker == null ? 0 : showMarker.getBottom() - headerHeight();
            if (listener != null) {
                listener.onTabChange(scrollY > threshold ? STYLE_SOLID : STYLE_TRANSPARENT);
            }
            // the last section whose top has passed under the header
            int current = -1;
            for (int i = 0; i < sections.size(); i++) {
                // For example, with a header height of 100, a section whose top is 900 becomes
                // current once scrollY reaches 800.
                if (sections.get(i).getTop() - headerHeight() <= scrollY) {
                    current = i;
                }
            }
            // Before the first section reaches the header, no tab is changed.
            TabLayout.Tab tab = current < 0 ? null : tabLayout.getTabAt(current);
            if (tab != null && !tab.isSelected()) {
                selecting = true;
                tab.select();
                selecting = false;
            }
        });
    }

    private int headerHeight() {
        return header == null ? 0 : header.getHeight();
    }

    private void scrollTo(int index) {
        // Ignores selections made by code, taps before bindScroll has set scrollView, and indices
        // with no section.
        if (selecting || scrollView == null || index < 0 || index >= sections.size()) {
            return;
        }
        // For example, section top 900 with a header height of 100 scrolls to 800; tops above the
        // header height clamp to 0.
        scrollView.smoothScrollTo(0, Math.max(0, sections.get(index).getTop() - headerHeight()));
    }
}
