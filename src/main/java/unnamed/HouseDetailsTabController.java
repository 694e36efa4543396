/*
 * Builds a fixed list of house-detail section tabs, shows them in a TabLayout, and keeps the
 * selected tab and a NestedScrollView's position in step both ways. Each HouseDetailsTabBean's
 * marker holds the scroll Y at which its section starts; callers fill markers after layout through
 * updateMarkerDeferred, which uses the tabBarBottom and offsets that setupTabs prepares. Tapping a
 * tab scrolls to its marker, and scrolling selects the tab whose marker range holds scrollY while
 * reporting a title-bar style based on scrollThreshold. The tabSelectLocked flag stops a selection
 * made by scrolling from scrolling the view again. setupTabs must run first, since it creates
 * houseTabs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.module_fast.bean.HouseDetailsTabBean;
import cn.lanmevio.module_fast.widget.TransparentTitleView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailsTabController {

    public static final String TAB_BASIC_INFO = "基本信息";
    public static final String TAB_AGENT = "拍卖经理";
    public static final String TAB_QA = "问答";
    public static final String TAB_NEIGHBORHOOD = "位置周边";
    public static final String TAB_SOURCE_INTRO = "房源介绍";
    public static final String TAB_SOURCE_RATING = "房源评分";
    public static final String TAB_COMMUNITY = "小区";
    public static final String TAB_SAME_PRICE = "同价位房源";
    public static final String TAB_SURROUNDING = "周边推荐";

    /**
     * Bean order matches tab order, and the scroll listener assumes markers rise along it;
     * removeTab keeps it aligned with the TabLayout.
     */
    public List<HouseDetailsTabBean> houseTabs;
    public int tabTopOffset;
    public int tabExtraOffset; // 房源评分距离顶部增加的高度。
    public int tabBarBottom; // tab栏的底部，即header的底部加上tab栏自身的高度。
    /**
     * Scroll Y above which the listener is told STYLE_SCROLLED; it stays 0 until
     * updateScrollThreshold's posted task runs.
     */
    public int scrollThreshold;
    /**
     * Only selectTab sets this; it starts null, so the first selectTab call always proceeds.
     */
    public String currentTabTitle;
    /**
     * True only while the scroll listener is choosing a tab, so onTabSelected skips its own
     * scrollTo.
     */
    public boolean tabSelectLocked = false;

    /**
     * Appends tabs without clearing the TabLayout, so a second call adds a duplicate set while
     * houseTabs is rebuilt from scratch.
     */
    public void setupTabs(Context context, View header, TabLayout tabLayout) {
        tabTopOffset = context.getResources().getDimensionPixelOffset(R.dimen.details_tab_bar_offset);
        tabExtraOffset = context.getResources().getDimensionPixelOffset(R.dimen.details_rating_extra_offset);

        // 填充Tab
        populateTabs();

        for (int i = 0; i < houseTabs.size(); i++) {
            HouseDetailsTabBean tab = houseTabs.get(i);
            if (tab != null) {
                TabLayout.Tab tabCurrent = tabLayout.newTab();
                tabCurrent.setCustomView(LayoutInflater.from(context).inflate(R.layout.item_house_details_tab, null));
                AppCompatTextView tabTypeTextView = tabCurrent.getCustomView().findViewById(
                        R.id.tv_tab_title);
                tabTypeTextView.setText(tab.type);
                // TabLayout selects the first tab added to an empty layout, and the selection
                // listener only styles later selections, so the first tab is styled by hand here.
                if (i == 0) {
                    tabTypeTextView.setTextColor(ContextCompat.getColor(context, R.color.details_tab_text_selected));
                    tabTypeTextView.setTypeface(null, Typeface.BOLD);
                } else {
                    tabTypeTextView.setTextColor(ContextCompat.getColor(context, R.color.details_tab_text_normal));
                    tabTypeTextView.setTypeface(null, Typeface.NORMAL);
                }
                tabLayout.addTab(tabCurrent);
            }
        }

        // 布局完成后再计算tab栏的底部位置。
        header.post(() -> updateTabBarBottom(header, context));

    }

    /**
     * Eight tabs in a fixed order; only the first gets marker 0 explicitly, and the others keep
     * the bean's default until updateMarker runs.
     */
    public final void populateTabs() {
        houseTabs = new ArrayList<>();
        HouseDetailsTabBean house_tag1 = new HouseDetailsTabBean();
        house_tag1.type = TAB_BASIC_INFO;
        house_tag1.marker = 0;
        houseTabs.add(house_tag1);

        HouseDetailsTabBean house_tag2 = new HouseDetailsTabBean();
        house_tag2.type = TAB_NEIGHBORHOOD;
        houseTabs.add(house_tag2);

        HouseDetailsTabBean house_tag3 = new HouseDetailsTabBean();
        house_tag3.type = TAB_SOURCE_INTRO;
        houseTabs.add(house_tag3);

        HouseDetailsTabBean house_tag4 = new HouseDetailsTabBean();
        house_tag4.type = TAB_SOURCE_RATING;
        houseTabs.add(house_tag4);

        HouseDetailsTabBean house_tag5 = new HouseDetailsTabBean();
        house_tag5.type = TAB_AGENT;
        houseTabs.add(house_tag5);

        HouseDetailsTabBean house_tag6 = new HouseDetailsTabBean();
        house_tag6.type = TAB_COMMUNITY;
        houseTabs.add(house_tag6);

        HouseDetailsTabBean house_tag7 = new HouseDetailsTabBean();
        house_tag7.type = TAB_SAME_PRICE;
        houseTabs.add(house_tag7);

        HouseDetailsTabBean house_tag8 = new HouseDetailsTabBean();
        house_tag8.type = TAB_SURROUNDING;
        houseTabs.add(house_tag8);
    }

    /**
     * Example: header bottom 600 and tab bar height 120 give tabBarBottom 720.
     */
    public final void updateTabBarBottom(View header, Context context) {
        tabBarBottom = header.getBottom() + context.getResources().getDimensionPixelOffset(R.dimen.details_tab_bar_height);
    }

    /**
     * Returns 0 for an empty title, a missing list or an unknown title, so such a tab scrolls to
     * the top; the first matching bean wins.
     */
    public final int getMarkerByTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return 0;
        }
        if (houseTabs == null) {
            return 0;
        }
        for (int i = 0; i < houseTabs.size(); i++) {
            HouseDetailsTabBean tabBean = houseTabs.get(i);
            if (tabBean != null && title.equals(tabBean.type)) {
                return tabBean.marker;
            }
        }
        return 0;
    }

    /**
     * Needs houseTabs and title to be non-null. The marker is the scroll Y that puts the section
     * just below the tab bar, e.g. source top 1500, tabBarBottom 720 and tabTopOffset 30 give 750.
     */
    public final void updateMarker(String title, View source) {
        for (int i = 0; i < houseTabs.size(); i++) {
            HouseDetailsTabBean tab = houseTabs.get(i);
            if (tab != null && title.equals(tab.type)) {
                // The rating section's view sits inside a wrapper, so the wrapper's top is added
                // and the extra offset subtracted: 2000 + 40 - 720 - 30 - 20 = 1270.
                if (TAB_SOURCE_RATING.equals(title)) {
                    ViewGroup wrapper = (ViewGroup) source.getParent();
                    houseTabs.get(i).marker = wrapper.getTop() + source.getTop() - tabBarBottom - tabTopOffset - tabExtraOffset;
                } else {
                    houseTabs.get(i).marker = source.getTop() - tabBarBottom - tabTopOffset;
                }
                break;
            }
        }
    }



    public void bindScrollListeners(Context context, TabLayout ppvTabLayout, NestedScrollView scrollView, ScrollMarkerListener listener) {
        ppvTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                AppCompatTextView tabTypeTextView = tab.getCustomView().findViewById(
                        R.id.tv_tab_title);
                tabTypeTextView
                        .setTextColor(ContextCompat.getColor(context, R.color.details_tab_text_selected));
                tabTypeTextView.setTypeface(null, Typeface.BOLD);

                // The text is not trimmed here, unlike in selectTab and removeTab, so it must
                // equal the bean type exactly to find a marker.
                String title = tabTypeTextView.getText().toString();
                int marker = getMarkerFor(title);
                // When the selection came from scrolling, the view is already in place and
                // scrolling again would fight the user's scroll.
                if (!isTabSelectLocked()) {
                    scrollView.scrollTo(0, marker);
                }
                setTabSelectLocked(false); // 解锁tab的选择事件
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                AppCompatTextView tabTypeTextView = tab.getCustomView().findViewById(
                        R.id.tv_tab_title);
                tabTypeTextView
                        .setTextColor(ContextCompat.getColor(context, R.color.details_tab_text_normal));
                tabTypeTextView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 为scrollView加监听。
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (getHouseTabs() == null) {
                    return;
                }

                // 根据是否超过阈值通知外部切换标题栏状态。
                if (scrollY > getScrollThreshold()) {
                    if (listener != null) {
                        listener.onStyleChanged(TransparentTitleView.STYLE_SCROLLED);
                    }
                } else {
                    if (listener != null) {
                        listener.onStyleChanged(TransparentTitleView.STYLE_TOP);
                    }
                }

                // TabLayout runs onTabSelected during select(), so the lock must be set before
                // selectTab for onTabSelected to skip its scrollTo.
                setTabSelectLocked(true); // 锁住tab的选择事件。

                // size is the last index, so the loop visits adjacent pairs; with markers 0, 800
                // and 1500 for the first three tabs, scrollY 900 selects the second tab.
                int size = getHouseTabs().size() - 1;
                for (int i = 0; i < size; i++) {
                    HouseDetailsTabBean current = getHouseTabs().get(i);
                    if (current != null) {
                        HouseDetailsTabBean next = getHouseTabs().get(i+1);
                        if (next != null) {
                            // 当前scrollY在current与next之间，即选中current的tab。
                            if (scrollY >= current.marker && scrollY < next.marker) {
                                selectTab(current.type, ppvTabLayout);
                                setTabSelectLocked(false);
                                return;
                            }
                            // Checked on each pair that does not match, so scrolling past the last
                            // marker selects the last tab.
                            HouseDetailsTabBean last = getHouseTabs().get(size);
                            if (scrollY >= last.marker) {
                                // 当前scrollY在尾部。
                                selectTab(getHouseTabs().get(size).type, ppvTabLayout);
                                setTabSelectLocked(false);
                                return;
                            }
                        }
                    }
                }
                // No range matched, so the lock is released without changing the selection.
                setTabSelectLocked(false);
            }
        });
    }

    /**
     * Matches the trimmed tab text against the title and removes only the first match, from both
     * the TabLayout and houseTabs; a null or empty title removes nothing.
     */
    public void removeTab(String title, TabLayout ppvTabLayout) {
        if (ppvTabLayout == null) {
            return;
        }

        int tabCount = ppvTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab placeHolderTab = ppvTabLayout.getTabAt(i);
            if (placeHolderTab == null) {
                continue;
            }

            View customView = placeHolderTab.getCustomView();
            if (customView == null) {
                continue;
            }

            AppCompatTextView tabTypeTextView = customView.findViewById(
                    R.id.tv_tab_title);
            String trimmedTabType = tabTypeTextView.getText().toString().trim();
            if (!TextUtils.isEmpty(trimmedTabType) && trimmedTabType.equals(title)) {

                ppvTabLayout.removeTabAt(i);

                removeTabBean(title);

                break;
            }
        }
    }

    public final void removeTabBean(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (houseTabs == null) {
            return;
        }
        // The lock is on the class, so all controller instances share it with
        // updateMarkerDeferred.
        synchronized (HouseDetailsTabController.class) {
            for (int i = 0; i < houseTabs.size(); i++) {
                HouseDetailsTabBean tabBean = houseTabs.get(i);
                if (tabBean != null && title.equals(tabBean.type)) {
                    houseTabs.remove(i);
                    break;
                }
            }
        }
    }


    /**
     * The early return on the same title avoids calling select() on every scroll event for the tab
     * already chosen.
     */
    public void selectTab(String title, TabLayout tabLayout) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (tabLayout == null) {
            return;
        }

        // 当前的tab与要选中的tab相同时，跳出函数。
        if (title.equals(currentTabTitle)) {
            return;
        }
        // Stored before the search, so a title with no matching tab still blocks repeated calls
        // with that title.
        currentTabTitle = title;

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab placeHolderTab = tabLayout.getTabAt(i);
            if (placeHolderTab == null) {
                continue;
            }

            View customView = placeHolderTab.getCustomView();
            if (customView == null) {
                continue;
            }

            AppCompatTextView tabTypeTextView = customView.findViewById(
                    R.id.tv_tab_title);
            String trimmedTabType = tabTypeTextView.getText().toString().trim();
            if (!TextUtils.isEmpty(trimmedTabType) && trimmedTabType.equals(title)) {

                placeHolderTab.select();
                break;
            }
        }
    }


    /**
     * Example: a view top of 1000 with tabBarBottom 720 gives threshold 280; tabBarBottom is read
     * when the posted task runs, so it holds whatever setupTabs' posted update has stored by then.
     */
    public void updateScrollThreshold(View tabLayout) {

        // 延迟到布局完成后再读取位置。
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                // 阈值为该控件顶部减去tab栏底部的位置。
                int computedThreshold = tabLayout.getTop() - getTabBarBottom();

                setScrollThreshold(computedThreshold);
            }
        });
    }

    /**
     * Posting waits until source has been laid out so its top is real; it also guards the empty
     * title and null source that updateMarker does not check.
     */
    public void updateMarkerDeferred(String title, View source) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (source == null) {
            return;
        }
        synchronized (HouseDetailsTabController.class) {
            source.post(() -> updateMarker(title, source));
        }
    }

    private int getMarkerFor(String title) {
        return getMarkerByTitle(title);
    }

    private List<HouseDetailsTabBean> getHouseTabs() {
        return houseTabs;
    }

    private int getScrollThreshold() {
        return scrollThreshold;
    }

    private int setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
        return this.scrollThreshold;
    }

    private int getTabBarBottom() {
        return tabBarBottom;
    }

    private boolean isTabSelectLocked() {
        return tabSelectLocked;
    }

    private boolean setTabSelectLocked(boolean tabSelectLocked) {
        this.tabSelectLocked = tabSelectLocked;
        return this.tabSelectLocked;
    }

    /**
     * Receives TransparentTitleView style constants, STYLE_SCROLLED or STYLE_TOP, on every scroll
     * change.
     */
    public interface ScrollMarkerListener {
        void onStyleChanged(int style);
    }
}
