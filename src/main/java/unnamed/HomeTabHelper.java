/*
 * Puts a HomeHouseTypeTabItemView on each TabLayout tab, titled from the matching house type. It
 * marks the tab at the pager's current item as selected and the rest as deselected. It then adds a
 * listener that selects or deselects a tab's custom view as the selection changes. The tabs must
 * already exist when this runs.
 */
package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.module_home.bean.HomeHouseTypeBean;
import cn.lanmevio.module_home.utils.HomeHouseTypeTabItemView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 首页（HomeFragment）房源类型的 tab：每个 tab 一个 HomeHouseTypeTabItemView，选中的高亮
 */
public class HomeTabHelper {

    /**
     * The tabs must already be there (the tab layout set up with the pager); a null or empty list
     * changes nothing.
     */
    public static void setupTabs(Context context, List<HomeHouseTypeBean> list, TabLayout tabLayout, ViewPager viewPager) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The loop stops at the shorter of the list and the tab count. Extra types get no tab, and
        // extra tabs keep their own view.
        for (int i = 0; i < list.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HomeHouseTypeTabItemView itemView = new HomeHouseTypeTabItemView(context);
            itemView.titleView.setText(list.get(i).title);
            // setCustomView replaces any view the tab had, so a second call gives each tab a new
            // item view.
            tab.setCustomView(itemView);
            // For example, if the pager shows item 2, the third view is selected and all the
            // others are deselected.
            if (i == viewPager.getCurrentItem()) {
                itemView.select();
            } else {
                itemView.deselect();
            }
        }
        // Every call adds another listener without removing earlier ones. Each listener acts only
        // on the tab's current custom view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs whose custom view is some other type are left as they are.
                if (tab.getCustomView() instanceof HomeHouseTypeTabItemView) {
                    ((HomeHouseTypeTabItemView) tab.getCustomView()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof HomeHouseTypeTabItemView) {
                    ((HomeHouseTypeTabItemView) tab.getCustomView()).deselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
