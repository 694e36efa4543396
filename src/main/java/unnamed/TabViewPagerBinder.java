/*
 * Gives each existing tab an AchievementTabItemView with its title, in the selected state when its
 * index equals the ViewPager's current page. A selection listener keeps the views' selected state
 * in step with the tab selection afterwards. The class holds no state and has no instances.
 */
package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.module_my.widget.AchievementTabItemView;

import com.google.android.material.tabs.TabLayout;

/**
 * 业绩页的标签: each tab of a TabLayout set up with its ViewPager shows an AchievementTabItemView
 * with its title, bold and white while selected.
 */
public final class TabViewPagerBinder {

    private TabViewPagerBinder() {
    }

    public static void bind(Context context, String[] titles, TabLayout tabLayout, ViewPager viewPager) {
        // Bounded by both the tab count and the title array length.
        for (int i = 0; i < tabLayout.getTabCount() && i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            AchievementTabItemView itemView = new AchievementTabItemView(context);
            itemView.textView.setText(titles[i]);
            // The initial state follows the pager's current page, not the layout's selection.
            if (i == viewPager.getCurrentItem()) itemView.select();
            else itemView.deselect();
            tab.setCustomView(itemView);
        }
        // Each call adds another listener; tabs with other custom views are ignored.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof AchievementTabItemView) {
                    ((AchievementTabItemView) tab.getCustomView()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof AchievementTabItemView) {
                    ((AchievementTabItemView) tab.getCustomView()).deselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
