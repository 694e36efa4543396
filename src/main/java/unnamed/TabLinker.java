/*
 * Gives each existing tab a FactTabItemView labelled with its FactTabBean name, and gives the view
 * its selected look when its index equals the ViewPager's current page. A selection listener then
 * selects or deselects the views as the tab selection changes. The class holds no state and cannot
 * be instantiated.
 */
package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.module_fact.bean.FactTabBean;
import cn.lanmevio.module_fact.widget.FactTabItemView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Gives each tab of a TabLayout set up with a pager a FactTabItemView with the tab's name, and
 * keeps the views' selected look in step with the selected tab.
 */
public final class TabLinker {

    /**
     * Only the static link is meant to be used.
     */
    private TabLinker() {
    }

    public static void link(Context context, List<FactTabBean> tabs, TabLayout tabLayout, ViewPager viewPager) {
        // Bounded by both the tab count and the list size, so neither can overrun.
        for (int i = 0; i < tabLayout.getTabCount() && i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            FactTabItemView itemView = new FactTabItemView(context);
            itemView.labelView.setText(tabs.get(i).name);
            // The initial look is set before the view is attached and follows the pager's page.
            if (i == viewPager.getCurrentItem()) {
                itemView.select();
            } else {
                itemView.deselect();
            }
            tab.setCustomView(itemView);
        }
        // Tabs whose custom view is not a FactTabItemView are left unchanged by the listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof FactTabItemView) {
                    ((FactTabItemView) tab.getCustomView()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof FactTabItemView) {
                    ((FactTabItemView) tab.getCustomView()).deselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
