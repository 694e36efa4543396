/*
 * Two ways to restyle tabs that already exist. bindTabs gives each house-type tab a
 * ReferenceDownPaymentTabItemView, selects the tab at selectPosition, jumps the ViewPager2 there,
 * and then moves the pager whenever a tab is selected. setupTabs gives each tab an inflated
 * tab_item view, marks it bold with a visible indicator when selected, and keeps that mark
 * following the selection through markTab. In both methods the loop stops at the shorter of the
 * list and the tab count.
 */
package unnamed;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.library_widget.view.tab.ReferenceDownPaymentTabItemView;
import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Puts a title-and-indicator view (ReferenceDownPaymentTabItemView) on each tab of a TabLayout that
 * a TabLayoutMediator already filled from the pager, marks the tab at selectPosition, and keeps the
 * marks and the pager's page on the tab the user selects.
 */
public class TabLayoutHelper {

    public static void bindTabs(Context context, List<HomeHouseV2TypeBean> list, TabLayout tabLayout, ViewPager2 viewPager2, int selectPosition) {
        // Returns before adding the listener, so an empty list leaves the tabs and pager unlinked.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            ReferenceDownPaymentTabItemView itemView = new ReferenceDownPaymentTabItemView(context);
            itemView.textView.setText(list.get(i).title);
            tab.setCustomView(itemView);
            if (i == selectPosition) {
                itemView.select();
                // This call happens before this method's listener is added, so only listeners
                // already on the layout see it.
                tabLayout.selectTab(tab, true);
                // false jumps to the page without the scroll animation.
                viewPager2.setCurrentItem(i, false);
            } else {
                // Every other tab is given its deselected look, so a selectPosition outside the
                // list leaves none marked.
                itemView.deselect();
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof ReferenceDownPaymentTabItemView) {
                    ((ReferenceDownPaymentTabItemView) tab.getCustomView()).select();
                }
                // The default setCurrentItem animates the page change, unlike the initial jump.
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof ReferenceDownPaymentTabItemView) {
                    ((ReferenceDownPaymentTabItemView) tab.getCustomView()).deselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Puts a text-and-indicator view (tab_item) on each tab of a TabLayout that setupWithViewPager
     * already filled, marks the selected one (bold, indicator) and follows the selection.
     */
    public static void setupTabs(Context context, List<String> titles, TabLayout tabLayout) {
        // Returns before adding the listener when titles is null.
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Inflated with no parent; the tab becomes its parent.
            tab.setCustomView(android.view.LayoutInflater.from(context).inflate(R.layout.tab_item, null));
            ((android.widget.TextView) tab.getCustomView().findViewById(R.id.tabItemText)).setText(titles.get(i));
            // The initial mark follows the layout's own selection.
            markTab(tab, tab.isSelected());
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                markTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                markTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Returns without doing anything for tabs that lack a custom view or a tabItemText, such as
     * tabs beyond the titles list.
     */
    private static void markTab(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        android.widget.TextView text = tab.getCustomView().findViewById(R.id.tabItemText);
        if (text == null) {
            return;
        }
        text.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // INVISIBLE keeps the indicator's space so the text stays in place.
        tab.getCustomView().findViewById(R.id.tabItemIndicator).setVisibility(selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
}
