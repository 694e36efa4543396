/*
 * Keeps a row of section tabs in sync with a scrolling details page. setupTabs builds the default
 * tab entries and one custom tab view per entry, then posts a layout measurement.
 * updateMarkerAsync later records, for each section view, the scroll offset where that section
 * starts. bindScrollListeners wires both directions: tapping a tab scrolls to its marker, and
 * scrolling selects the tab whose marker range holds the position and reports a title style.
 * Entries and tab views are matched by the tab's displayed text, so the entries in tabs and the
 * TabLayout titles must stay alike, which removeTab keeps by removing from both.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.module_fast.bean.HouseDetailsTabBean;
import cn.lanmevio.module_fast.widget.CommunityDetailsTitleView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailsTabManager {
    public static final String TAB_TYPE_FIVE = "同小区房源";
    public static final String TAB_TYPE_FOUR = "周边配套";
    public static final String TAB_TYPE_ONE = "基本信息";
    public static final String TAB_TYPE_SIX = "周边推荐";
    public static final String TAB_TYPE_THREE = "拍卖经理";
    public static final String TAB_TYPE_TWO = "小区概况";
    /**
     * Bottom edge of the header view plus the title bar offset, in pixels; set by
     * updateLayoutMetrics and subtracted from every marker computed afterwards.
     */
    public int contentBottom;
    /**
     * Scroll position past which the title is reported as STYLE_EXPANDED; with contentBottom at
     * 200 and a content top of 600 it is 400.
     */
    public int stickyThreshold;
    /**
     * Tab entries in scroll order; the scroll listener assumes markers rise along this list.
     */
    public List<HouseDetailsTabBean> tabs;
    /**
     * Last type passed to selectTab, used to skip repeated selections of the same tab while
     * scrolling continues.
     */
    public String selectedTabType;
    // Set while the scroll listener selects a tab, so that selection does not scroll back
    public boolean scrollInProgress = false;
    /**
     * Extra pixels subtracted from each marker, read from a dimension resource in setupTabs.
     */
    public int tabOffset;

    /**
     * Receives the title style chosen from the scroll position on every scroll change.
     */
    public interface TitleStateListener {
        void onTitleState(int status);
    }

    /**
     * Must run before the other methods that read tabs, since it creates the list. Each tab view
     * shows its entry's type, which later lookups use as the key. Measurement is posted because
     * view coordinates are not final until layout has run.
     */
    public void setupTabs(Context context, View view, final View contentView, TabLayout tabLayout) {
        this.tabOffset = context.getResources().getDimensionPixelOffset(R.dimen.map_tab_scroll_offset);
        createDefaultTabs();
        for (int i = 0; i < tabs.size(); i++) {
            HouseDetailsTabBean houseDetailsTabBean = tabs.get(i);
            if (houseDetailsTabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(LayoutInflater.from(context).inflate(R.layout.item_details_tab, null));
            AppCompatTextView appCompatTextView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            appCompatTextView.setText(houseDetailsTabBean.type);
            // The first tab starts with selected styling.
            if (i == 0) {
                appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.map_keyword));
                appCompatTextView.setTypeface(null, Typeface.BOLD);
            } else {
                appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.map_text_light));
                appCompatTextView.setTypeface(null, Typeface.NORMAL);
            }
            tabLayout.addTab(tab);
        }
        // Measure once the views have been laid out
        view.post(new Runnable() {
            @Override
            public void run() {
                updateLayoutMetrics(view, context, contentView);
            }
        });
    }

    /**
     * Replaces any existing list with five entries in a fixed order that does not include
     * TAB_TYPE_TWO. Only the first entry's marker is set here, to 0, so the top of the page maps
     * to the first tab; the other markers come from updateTabMarker.
     */
    public final void createDefaultTabs() {
        this.tabs = new ArrayList<>();
        HouseDetailsTabBean houseDetailsTabBean = new HouseDetailsTabBean();
        houseDetailsTabBean.type = TAB_TYPE_ONE;
        houseDetailsTabBean.marker = 0;
        this.tabs.add(houseDetailsTabBean);
        HouseDetailsTabBean houseDetailsTabBean2 = new HouseDetailsTabBean();
        houseDetailsTabBean2.type = TAB_TYPE_FOUR;
        this.tabs.add(houseDetailsTabBean2);
        HouseDetailsTabBean houseDetailsTabBean3 = new HouseDetailsTabBean();
        houseDetailsTabBean3.type = TAB_TYPE_THREE;
        this.tabs.add(houseDetailsTabBean3);
        HouseDetailsTabBean houseDetailsTabBean4 = new HouseDetailsTabBean();
        houseDetailsTabBean4.type = TAB_TYPE_FIVE;
        this.tabs.add(houseDetailsTabBean4);
        HouseDetailsTabBean houseDetailsTabBean5 = new HouseDetailsTabBean();
        houseDetailsTabBean5.type = TAB_TYPE_SIX;
        this.tabs.add(houseDetailsTabBean5);
    }

    /**
     * Both the expand threshold and every marker computed later depend on the two values set here.
     */
    public final void updateLayoutMetrics(View view, Context context, View contentView) {
        // For example, a header bottom of 150 and a title bar offset of 50 give a contentBottom of
        // 200.
        this.contentBottom = view.getBottom() + context.getResources().getDimensionPixelOffset(R.dimen.map_title_bar_offset);
        this.stickyThreshold = contentView.getTop() - this.contentBottom;
    }

    /**
     * Requires a non-null type and an existing list, and updates only the first entry with that
     * type. It reads contentBottom as it stands, so the value is as intended only after
     * updateLayoutMetrics has run. A section top of 1000, a contentBottom of 200 and a tabOffset
     * of 40 give a marker of 760.
     */
    public final void updateTabMarker(String type, View view) {
        for (int i = 0; i < this.tabs.size(); i++) {
            HouseDetailsTabBean houseDetailsTabBean = this.tabs.get(i);
            if (houseDetailsTabBean != null && type.equals(houseDetailsTabBean.type)) {
                // Scroll position at which this section reaches the tab bar
                this.tabs.get(i).marker = (view.getTop() - this.contentBottom) - this.tabOffset;
                return;
            }
        }
    }

    /**
     * Call after setupTabs. Both listeners share scrollInProgress, so a tab chosen by scrolling
     * does not scroll the page again, while a tab chosen by touch does.
     */
    public void bindScrollListeners(final Context context, final TabLayout tabLayout, final NestedScrollView nestedScrollView, final TitleStateListener titleStateListener) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                AppCompatTextView appCompatTextView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.map_keyword));
                appCompatTextView.setTypeface(null, Typeface.BOLD);
                // The marker is looked up by the tab's displayed title; an unknown title gives 0,
                // which scrolls to the top.
                int marker = CommunityDetailsTabManager.this.getMarkerOf(appCompatTextView.getText().toString());
                if (!CommunityDetailsTabManager.this.scrollInProgress) {
                    nestedScrollView.scrollTo(0, marker);
                }
                // Cleared here so that the next tap scrolls normally.
                CommunityDetailsTabManager.this.scrollInProgress = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                AppCompatTextView appCompatTextView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.map_text_light));
                appCompatTextView.setTypeface(null, Typeface.NORMAL);
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (CommunityDetailsTabManager.this.tabs == null) {
                    return;
                }
                // The comparison is strict, so at exactly stickyThreshold the title is still
                // reported as collapsed.
                if (scrollY > CommunityDetailsTabManager.this.stickyThreshold) {
                    if (titleStateListener != null) {
                        titleStateListener.onTitleState(CommunityDetailsTitleView.STYLE_EXPANDED);
                    }
                } else {
                    if (titleStateListener != null) {
                        titleStateListener.onTitleState(CommunityDetailsTitleView.STYLE_COLLAPSED);
                    }
                }
                // Raised before any selectTab call, so the onTabSelected that follows skips
                // scrollTo.
                CommunityDetailsTabManager.this.scrollInProgress = true;
                // Select the tab whose section contains the current scroll position
                int size = CommunityDetailsTabManager.this.tabs.size() - 1;
                // Walks neighbouring pairs of entries. With markers 0, 760 and 1500, a scrollY of
                // 900 falls in [760, 1500) and selects the second tab. A pair that does not match
                // still checks the last marker, so a position at or beyond it selects the last
                // tab.
                for (int i = 0; i < size; i++) {
                    HouseDetailsTabBean houseDetailsTabBean = CommunityDetailsTabManager.this.tabs.get(i);
                    if (houseDetailsTabBean != null) {
                        HouseDetailsTabBean nextTabBean = CommunityDetailsTabManager.this.tabs.get(i + 1);
                        if (nextTabBean != null) {
                            if (scrollY >= houseDetailsTabBean.marker && scrollY < nextTabBean.marker) {
                                CommunityDetailsTabManager.this.selectTab(houseDetailsTabBean.type, tabLayout);
                                CommunityDetailsTabManager.this.scrollInProgress = false;
                                return;
                            } else if (scrollY >= CommunityDetailsTabManager.this.tabs.get(size).marker) {
                                CommunityDetailsTabManager communityDetailsTabManager = CommunityDetailsTabManager.this;
                                communityDetailsTabManager.selectTab(communityDetailsTabManager.tabs.get(size).type, tabLayout);
                                CommunityDetailsTabManager.this.scrollInProgress = false;
                                return;
                            }
                        }
                    }
                }
                // No range matched, for instance when scrollY is below the first marker, so the
                // flag is cleared and the tab stays as it was.
                CommunityDetailsTabManager.this.scrollInProgress = false;
            }
        });
    }

    /**
     * Removes the first tab whose trimmed title equals type, then the matching entry, so scrolling
     * no longer maps positions to that section. Nothing changes if no title matches.
     */
    public void removeTab(String type, TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                if (customView != null) {
                    AppCompatTextView appCompatTextView = customView.findViewById(R.id.tv_tab_title);
                    String title = appCompatTextView.getText().toString().trim();
                    if (!TextUtils.isEmpty(title) && title.equals(type)) {
                        tabLayout.removeTabAt(i);
                        removeTabBean(type);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes only the first entry with this type. An empty or null type and a null list are
     * ignored.
     */
    public final void removeTabBean(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        List<HouseDetailsTabBean> list = this.tabs;
        if (list == null) {
            return;
        }
        // The lock is the class object, so all instances share one lock.
        synchronized (CommunityDetailsTabManager.class) {
            for (int i = 0; i < this.tabs.size(); i++) {
                HouseDetailsTabBean houseDetailsTabBean = this.tabs.get(i);
                if (houseDetailsTabBean != null && type.equals(houseDetailsTabBean.type)) {
                    this.tabs.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Selects a tab by its title. When scrollInProgress is set, the selection does not scroll the
     * page. A type equal to selectedTabType returns at once, and selectedTabType is stored before
     * the search even if no tab matches.
     */
    public void selectTab(String type, TabLayout tabLayout) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        if (type.equals(this.selectedTabType)) {
            return;
        }
        this.selectedTabType = type;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                if (customView != null) {
                    AppCompatTextView appCompatTextView = customView.findViewById(R.id.tv_tab_title);
                    String title = appCompatTextView.getText().toString().trim();
                    if (!TextUtils.isEmpty(title) && title.equals(type)) {
                        tabAt.select();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for an empty type, a null list or an unknown type, which is the same value as the
     * first entry's marker.
     */
    public final int getMarkerOf(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        List<HouseDetailsTabBean> list = this.tabs;
        if (list == null) {
            return 0;
        }
        for (int i = 0; i < this.tabs.size(); i++) {
            HouseDetailsTabBean houseDetailsTabBean = this.tabs.get(i);
            if (houseDetailsTabBean != null && type.equals(houseDetailsTabBean.type)) {
                return houseDetailsTabBean.marker;
            }
        }
        return 0;
    }

    /**
     * Posts the marker update to the section view's own queue, so it runs after that view has been
     * laid out and its top is known. An empty type or a null view is ignored.
     */
    public void updateMarkerAsync(final String type, final View view) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (view == null) {
            return;
        }
        synchronized (CommunityDetailsTabManager.class) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    updateTabMarker(type, view);
                }
            });
        }
    }
}
