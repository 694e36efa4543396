/*
 * Passes the title list and the tab layout to TabLayoutHelper.setupTabs; the context goes through
 * unchanged.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 楼盘动态的类型标签：文字标签，选中的加粗
 */
public class DynamicTabHelper {

    public void bind(Context context, TabLayout tabLayout, List<String> titles) {
        TabLayoutHelper.setupTabs(context, titles, tabLayout);
    }
}
