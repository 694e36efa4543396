/*
 * Static helpers that fill or restyle TabLayout tabs for house types, pawn items and message types
 * with unread badges, plus instance state that links named page sections in a NestedScrollView to
 * a row of section tabs. bindTabView and bindTabs edit the sections map and rebuild the tabs from
 * it. bindScrollView selects the tab for the section under the title bar while scrolling, and
 * scrolls to a section when its tab is tapped. showTitleMaker measures styleThreshold, the scroll
 * offset at which the reported title bar style turns solid. The scrolling flag is shared so that
 * tab selections made by code never start a scroll. rebuildTabs does nothing until sectionTabs is
 * set by bindTabs, bindScrollView or attach.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;
import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_my.bean.MessageTabBean;

import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tabs of a tab layout linked to a ViewPager2.
 */
public class TabHelper {

    /**
     * 首页房源类型的标签：每个标签显示类型的标题（CustomTabLayout 的标签样式），选中 position 那一页
     */
    public static void setupTabs(Context context, List<HomeHouseV2TypeBean> types, TabLayout tabLayout, ViewPager2 viewPager, int position) {
        if (types == null) {
            return;
        }
        // Stops at the shorter of the tab count and the type list, so getTabAt always returns a
        // tab here.
        for (int i = 0; i < tabLayout.getTabCount() && i < types.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The custom view is inflated only once, so calling this again reuses and restyles it
            // instead of stacking new views.
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.custom_tab);
            }
            tab.setText(types.get(i).title);
            View customView = tab.getCustomView();
            // Every tab in range is restyled, so exactly one tab looks selected when position is
            // in range; an out-of-range position leaves all of them white with their indicators
            // gone.
            boolean selected = i == position;
            TextView title = customView.findViewById(R.id.tabTitle);
            title.setText(types.get(i).title);
            title.setTextColor(selected ? Color.RED : Color.WHITE);
            customView.findViewById(R.id.tabIndicator).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        // An out-of-range position changes the look only and leaves the pager and the layout's
        // selection alone.
        if (position >= 0 && position < types.size()) {
            // false jumps straight to the page without the scroll animation.
            viewPager.setCurrentItem(position, false);
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    /** 标题栏样式：透明（页首）与实色（页首的图片滚到标题栏下后） */
    public static final int STYLE_TRANSPARENT = 0x1001;
    /**
     * Values passed to OnStyleChangeListener by the scroll listener in bindScrollView.
     */
    public static final int STYLE_SOLID = 0x1002;

    public interface OnStyleChangeListener {
        void onStyleChanged(int style);
    }

    /** 详情页各段落：标签名 -> 段落 view，按首次绑定（页面上的）顺序；隐藏的段落留在原位，没有标签 */
    public final Map<String, View> sections = new LinkedHashMap<>();
    /**
     * The section tab row; rebuildTabs only works once this is set.
     */
    public TabLayout sectionTabs;
    public NestedScrollView scrollView;
    /**
     * Scroll offset above which STYLE_SOLID is reported; it stays 0 until the post in
     * showTitleMaker runs, so until then any downward scroll reports solid.
     */
    public int styleThreshold;
    /**
     * True while code selects or rebuilds tabs, so onTabSelected does not scroll the page in
     * response.
     */
    public boolean scrolling;
    /** 点过的标签的段落：页面滚到底、它到不了标题栏下时，它的标签仍被选中 */
    public View touchedSection;

    /**
     * 滚动时报告标题栏样式，并选中滚到标题栏（标签及其下的分隔线）底下的段落的标签；点标签把该段落滚到那里
     */
    public void bindScrollView(Context context, TabLayout tabLayout, NestedScrollView scrollView, OnStyleChangeListener listener) {
        this.sectionTabs = tabLayout;
        this.scrollView = scrollView;
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (listener != null) {
                // For example, with a threshold of 480, scrollY 480 reports transparent and 481
                // reports solid.
                listener.onStyleChanged(scrollY > styleThreshold ? STYLE_SOLID : STYLE_TRANSPARENT);
            }
            int index = 0;
            int i = 0;
            // True once the view cannot scroll further down, which lets a tapped section that can
            // never reach the title bar keep its tab.
            boolean end = !scrollView.canScrollVertically(1);
            // i counts non-GONE sections in map order, the same order rebuildTabs gives tabs, so i
            // is the section's tab index; INVISIBLE sections have a tab and are counted but never
            // chosen.
            for (View view : sections.values()) {
                if (view.getVisibility() == View.GONE) {
                    continue;
                }
                // The last qualifying section wins. For example, with the tab row's parent bottom
                // at 150 and scrollY 400, a section whose top is 520 qualifies because 520 <= 550,
                // while one whose top is 600 does not.
                if (view.getVisibility() == View.VISIBLE && (view.getTop() <= scrollY + ((View) tabLayout.getParent()).getBottom() || end && view == touchedSection)) {
                    index = i;
                }
                i++;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null && !tab.isSelected()) {
                // Set around select() so that onTabSelected returns early instead of
                // smooth-scrolling back to the section.
                scrolling = true;
                tab.select();
                scrolling = false;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs selected by the scroll listener or by rebuildTabs are ignored here, as are
                // tabs with no text, which cannot be looked up in the map.
                if (scrolling || tab.getText() == null) {
                    return;
                }
                View view = sections.get(tab.getText().toString());
                if (view != null) {
                    // Remembered so that, at the bottom of the page, this section's tab stays
                    // selected even though its top never reaches the title bar.
                    touchedSection = view;
                    // Puts the section's top just under the tab row's parent. For example, top 800
                    // with a parent bottom of 150 scrolls to 650, and top 100 clamps to 0.
                    scrollView.smoothScrollTo(0, Math.max(0, view.getTop() - ((View) tabLayout.getParent()).getBottom()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab scrolls to its section again.
                onTabSelected(tab);
            }
        });
    }

    /** 段落没有内容：去掉它的标签 */
    public void bindTabs(String name, TabLayout tabLayout) {
        // Removing a name that is not in the map still rebuilds the tabs.
        sections.remove(name);
        sectionTabs = tabLayout;
        rebuildTabs();
    }

    /** 标签对应的段落；隐藏的段落没有标签，但保留它在段落中的位置 */
    public void bindTabView(String name, View view) {
        // Re-putting an existing name replaces its view but keeps its place in the LinkedHashMap
        // order.
        sections.put(name, view);
        rebuildTabs();
    }

    /** makerView（标题所在段落）上面的图片滚到标题栏下面后标题栏变为实色 */
    public void showTitleMaker(Context context, View titleBar, View makerView, TabLayout tabLayout) {
        // Posted so the views have been laid out before their positions are read. For example,
        // makerView top 600 and titleBar bottom 120 give a threshold of 480.
        titleBar.post(() -> styleThreshold = makerView.getTop() - titleBar.getBottom());
    }

    private void rebuildTabs() {
        if (sectionTabs == null) {
            return;
        }
        // removeAllTabs and addTab fire selection callbacks, so the flag stops them from scrolling
        // the page.
        scrolling = true;
        sectionTabs.removeAllTabs();
        for (String name : sections.keySet()) {
            // Visibility is read only during a rebuild, so the tabs reflect it as of the last
            // bindTabs or bindTabView call.
            if (sections.get(name).getVisibility() != View.GONE) {
                sectionTabs.addTab(sectionTabs.newTab().setText(name));
            }
        }
        scrolling = false;
    }

    /**
     * Set by attach; setTitleShowMaker reads it and its context, so attach must come first.
     */
    public View titleBar;

    /** 标题栏与它的段落标签，供 setTitleShowMaker 与 addTab 使用 */
    public void attach(Context context, View titleBar, TabLayout tabLayout) {
        this.titleBar = titleBar;
        this.sectionTabs = tabLayout;
    }

    /** makerView 上面的图片滚到标题栏下面后标题栏变为实色（attach 的标题栏） */
    public void setTitleShowMaker(View makerView) {
        showTitleMaker(titleBar.getContext(), titleBar, makerView, sectionTabs);
    }

    /** 段落没有内容：它的名称不成为标签 */
    public void addTab(String name, TabLayout tabLayout) {
        bindTabs(name, tabLayout);
    }

    /** 抵押物标签的选择 */
    public interface TabListener {
        void onTabSelected(int index, BadAssetsDetailsBean.PawnAfterBean pawn);
    }

    /**
     * 不良资产详情的抵押物：每个抵押物一个标签（它的标题），选中的标签报给 listener
     */
    public static void setupTabs(Context context, List<BadAssetsDetailsBean.PawnAfterBean> pawns, TabLayout tabLayout, TabListener listener) {
        // Removes every selection listener on the layout, including ones other code added, so
        // repeated calls do not pile up listeners.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (BadAssetsDetailsBean.PawnAfterBean pawn : pawns) {
            // A null pawn gets a blank tab so that tab positions stay aligned with list indices.
            tabLayout.addTab(tabLayout.newTab().setText(pawn == null ? "" : pawn.title));
        }
        // Added after the tabs, so the automatic selection of the first added tab is not reported
        // to the listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // The index check skips any tab beyond the list, such as one added by other code.
                if (listener != null && index < pawns.size()) {
                    listener.onTabSelected(index, pawns.get(index));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 抵押物列表页：标签与 viewPager 的页一一对应，标签名为抵押物的标题，选中当前页的标签
     */
    public static void setup(Context context, List<BadAssetsDetailsBean.PawnAfterBean> records, TabLayout tabLayout, ViewPager viewPager) {
        // Only renames tabs that already exist and never adds or removes any.
        for (int i = 0; i < records.size() && i < tabLayout.getTabCount(); i++) {
            BadAssetsDetailsBean.PawnAfterBean record = records.get(i);
            tabLayout.getTabAt(i).setText(record == null ? "" : record.title);
        }
        // getTabAt returns null when the pager's page has no tab, and then nothing is selected.
        TabLayout.Tab current = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (current != null && !current.isSelected()) {
            current.select();
        }
    }

    /**
     * 消息中心的标签：每个标签显示消息类型的标题和未读数（角标，0 时隐藏），标签随 viewPager 切换
     */
    public static void setupTabs(Context context, List<MessageTabBean> tabs, TabLayout tabLayout, ViewPager viewPager) {
        for (int i = 0; i < tabs.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // A fresh view is inflated on every call and replaces the tab's previous custom view
            // along with its badge.
            View view = View.inflate(context, R.layout.records_message_tab, null);
            ((TextView) view.findViewById(R.id.records_message_tab_title)).setText(tabs.get(i).title);
            tab.setCustomView(view);
            updateBadge(i, tabs.get(i).unread_total, tabLayout);
        }
    }

    /** The unread count of the tab at index: shown while above 0 (99+ above 99). */
    public static void updateBadge(int index, int unread, TabLayout tabLayout) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView badge = tab.getCustomView().findViewById(R.id.records_message_tab_badge);
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // For example, 150 shows "99+", 7 shows "7", and 0 hides the badge.
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /**
     * A position with no tab is ignored.
     */
    public static void selectTab(int position, TabLayout tabLayout) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
