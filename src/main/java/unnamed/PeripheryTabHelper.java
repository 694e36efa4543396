/*
 * Adds one tab per keyword to a TabLayout, in array order, and reports the text of the selected
 * tab to the listener.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

/**
 * 房源周边页的分类 Tab：公交、地铁、教育、购物、医院、健身、美食、银行（即周边检索的关键字），选中时回调其文字
 */
public class PeripheryTabHelper {

    public static final String[] KEYWORDS = {"公交", "地铁", "教育", "购物", "医院", "健身", "美食", "银行"};

    public interface OnTabSelectedListener {
        void onTabSelected(String text);
    }

    public static void setupTabs(Context context, TabLayout tabLayout, OnTabSelectedListener listener) {
        // Tabs are appended after whatever the layout already holds.
        for (String keyword : KEYWORDS) {
            tabLayout.addTab(tabLayout.newTab().setText(keyword));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null listener or a tab without text is ignored. Unselect and reselect events
                // do nothing.
                if (listener != null && tab.getText() != null) {
                    listener.onTabSelected(tab.getText().toString());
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
}
