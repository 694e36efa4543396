package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import androidx.core.widget.NestedScrollView;
import java.util.LinkedHashMap;
import java.util.Map;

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

    /** 标题栏样式：透明（页首）与实色（滚过标题后） */
    public static final int STYLE_TRANSPARENT = 0x1001;
    public static final int STYLE_SOLID = 0x1002;

    public interface OnStyleChangeListener {
        void onStyleChanged(int style);
    }

    /** 详情页各段落：标签名 -> 段落 view，按绑定顺序 */
    public final Map<String, View> sections = new LinkedHashMap<>();
    public TabLayout sectionTabs;
    public NestedScrollView scrollView;
    public int styleThreshold;
    public boolean scrolling;

    /**
     * 滚动时报告标题栏样式，并选中滚到顶部的段落的标签；点标签滚到该段落
     */
    public void bindScrollView(Context context, TabLayout tabLayout, NestedScrollView scrollView, OnStyleChangeListener listener) {
        this.sectionTabs = tabLayout;
        this.scrollView = scrollView;
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (listener != null) {
                listener.onStyleChanged(scrollY > styleThreshold ? STYLE_SOLID : STYLE_TRANSPARENT);
            }
            int index = 0;
            int i = 0;
            for (View view : sections.values()) {
                if (view.getVisibility() == View.VISIBLE && view.getTop() <= scrollY + tabLayout.getBottom()) {
                    index = i;
                }
                i++;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null && !tab.isSelected()) {
                scrolling = true;
                tab.select();
                scrolling = false;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (scrolling || tab.getText() == null) {
                    return;
                }
                View view = sections.get(tab.getText().toString());
                if (view != null) {
                    scrollView.smoothScrollTo(0, Math.max(0, view.getTop() - tabLayout.getBottom()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
    }

    /** 段落没有内容：去掉它的标签 */
    public void bindTabs(String name, TabLayout tabLayout) {
        sections.remove(name);
        sectionTabs = tabLayout;
        rebuildTabs();
    }

    /** 标签对应的段落；隐藏的段落没有标签 */
    public void bindTabView(String name, View view) {
        if (view.getVisibility() == View.GONE) {
            sections.remove(name);
        } else {
            sections.put(name, view);
        }
        rebuildTabs();
    }

    /** 滚过 makerView（标题所在段落）后标题栏变为实色 */
    public void showTitleMaker(Context context, View titleBar, View makerView, TabLayout tabLayout) {
        titleBar.post(() -> styleThreshold = makerView.getBottom() - titleBar.getBottom());
    }

    private void rebuildTabs() {
        if (sectionTabs == null) {
            return;
        }
        scrolling = true;
        sectionTabs.removeAllTabs();
        for (String name : sections.keySet()) {
            sectionTabs.addTab(sectionTabs.newTab().setText(name));
        }
        scrolling = false;
    }

    public View titleBar;

    /** 标题栏与它的段落标签，供 setTitleShowMaker 与 addTab 使用 */
    public void attach(Context context, View titleBar, TabLayout tabLayout) {
        this.titleBar = titleBar;
        this.sectionTabs = tabLayout;
    }

    /** 滚过 makerView 后标题栏变为实色（attach 的标题栏） */
    public void setTitleShowMaker(View makerView) {
        showTitleMaker(titleBar.getContext(), titleBar, makerView, sectionTabs);
    }

    /** 段落没有内容：它的名称不成为标签 */
    public void addTab(String name, TabLayout tabLayout) {
        bindTabs(name, tabLayout);
    }
}
