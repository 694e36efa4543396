/*
 * Rebuilds a TabLayout for a list of demands and reports each tab selection as a demand bean. bind
 * removes the old listeners and tabs, adds one unselected tab per demand, then attaches a listener
 * that maps a tab's position back into the list. It selects tab 0 last, so the first demand
 * reaches the listener before bind returns.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.module_my.bean.CustomerDetailBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 客户需求意向的标签: one tab a demand ("意向1", "意向2" ...); the selected tab's demand goes to
 * the listener, the first one at once.
 */
public class DemandTabBinder {

    public void bind(Context context, List<CustomerDetailBean.DemandBean> demands, TabLayout tabLayout, OnDemandBindListener listener) {
        // Old listeners are removed first, so binding again does not leave an earlier listener
        // reacting with an earlier list.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (int i = 0; i < demands.size(); i++) {
            // Tabs are added unselected, so no selection fires before the listener is attached.
            tabLayout.addTab(tabLayout.newTab().setText("意向" + (i + 1)), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position indexes straight into demands, so the list must keep its size
                // and order for as long as these tabs are shown.
                CustomerDetailBean.DemandBean demand = demands.get(tab.getPosition());
                // A null entry still gets a tab, but selecting it makes no callback.
                if (demand != null) listener.onDemandBind(demand);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayout.Tab first = tabLayout.getTabAt(0);
        // With an empty list there is no tab 0, so nothing is selected and the listener is never
        // called.
        if (first != null) {
            tabLayout.selectTab(first);
        }
    }

    public interface OnDemandBindListener {
        void onDemandBind(CustomerDetailBean.DemandBean demandBean);
    }
}
