package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_my.bean.MessageTabBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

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
        for (int i = 0; i < tabLayout.getTabCount() && i < types.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab.getCustomView() == null) {
                tab.setCustomView(ResourceIds2.LayoutIds.customTab);
            }
            tab.setText(types.get(i).title);
            View customView = tab.getCustomView();
            boolean selected = i == position;
            TextView title = customView.findViewById(ResourceIds2.ViewIds.tabTitle);
            title.setText(types.get(i).title);
            title.setTextColor(selected ? Color.RED : Color.WHITE);
            customView.findViewById(ResourceIds2.ViewIds.tabIndicator).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if (position >= 0 && position < types.size()) {
            viewPager.setCurrentItem(position, false);
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    /**
     * 消息中心的标签：每个标签显示消息类型的标题和未读数（角标，0 时隐藏），标签随 viewPager 切换
     */
    public static void setupTabs(Context context, List<MessageTabBean> tabs, TabLayout tabLayout, ViewPager viewPager) {
        for (int i = 0; i < tabs.size() && i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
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
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    public static void selectTab(int position, TabLayout tabLayout) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
