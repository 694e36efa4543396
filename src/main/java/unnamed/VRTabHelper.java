/*
 * Gives each existing tab of the TabLayout a VRTabItemView with its title's text, and marks it
 * selected or not by the pager's current item. It then adds a listener that moves the mark as tabs
 * are selected. The tabs must already exist, because the loop only walks tabs the layout has.
 */
package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.module_vr.bean.VRTitleListBean;
import cn.lanmevio.module_vr.utils.VRTabItemView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Puts a VRTabItemView with the title's text on each tab that setupWithViewPager made from the
 * pager, marks the pager's current page, and keeps the marks on the tab the user selects.
 */
public class VRTabHelper {

    public static void setupTabs(Context context, List<VRTitleListBean> titles, TabLayout tabLayout, ViewPager viewPager) {
        // Null or empty titles change nothing and add no listener.
        if (titles == null || titles.isEmpty()) {
            return;
        }
        // Stops at the shorter of titles and tabs. titles[i] labels tab i, so titles must be in
        // page order, such as VRPagerAdapter.getTitleList(), which leaves out titles with no page.
        for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            VRTabItemView itemView = new VRTabItemView(context);
            itemView.textView.setText(titles.get(i).title);
            tab.setCustomView(itemView);
            if (i == viewPager.getCurrentItem()) {
                itemView.select();
            } else {
                itemView.unselect();
            }
        }
        // The listener is added on each call; it toggles only tabs whose custom view is a
        // VRTabItemView.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof VRTabItemView) {
                    ((VRTabItemView) tab.getCustomView()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof VRTabItemView) {
                    ((VRTabItemView) tab.getCustomView()).unselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
