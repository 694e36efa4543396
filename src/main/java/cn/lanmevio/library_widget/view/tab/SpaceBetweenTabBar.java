/*
 * Lays out a horizontal row of tabs separated by equal flexible gaps, with an optional underline
 * that follows the selected tab. The tabs list is the source of truth: adding, inserting, removing
 * or editing a tab calls rebuildTabs. rebuildTabs drops every child and recreates the tab views,
 * the weighted spacers and the indicator, keeping tabViews index-aligned with tabs. Selection is
 * held in selectedPosition and changed through selectTabAt, which restyles the text, notifies the
 * single listener and posts the indicator move until after layout.
 */
package cn.lanmevio.library_widget.view.tab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SpaceBetweenTabBar extends LinearLayout {

    /**
     * Both lists share indices. tabViews is refilled on every rebuild, so only tabs carries state
     * across rebuilds.
     */
    public List<Tab>  tabs         = new ArrayList<>();
    public List<View> tabViews     = new ArrayList<>();
    /**
     * -1 means nothing is selected; rebuildTabs selects index 0 whenever it finds -1 and tabs
     * exist.
     */
    public       int        selectedPosition = -1;
    public       View       indicator;
    public       int        indicatorHeight = 0;
    public       int        indicatorColor = 0xFF007AFF;
    public OnTabSelectedListener tabSelectedListener;
    /**
     * Passed to TextView.setTextSize(float), so the value is read as sp. The colors here are ARGB
     * ints and apply only to tab views that are TextViews.
     */
    public int tabTextSize    = 16;
    public int unselectedTextColor = 0xFF666666;
    public int selectedTextColor = 0xFF007AFF;

    // 构造函数
    public SpaceBetweenTabBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public SpaceBetweenTabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpaceBetweenTabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 初始化视图
    public final void initView() {
        setOrientation(HORIZONTAL);
    }


    // 对外API方法
    public void selectTab(@Nullable Tab tab) {
        // selectedPosition is cleared before onTabUnselected, so the listener already sees no
        // selection; the indicator stays where it was.
        if (tab == null) {
            int previousPosition = selectedPosition;
            if (previousPosition != -1) {
                selectedPosition = -1;
                setTabTextSelected(tabViews.get(previousPosition), false);
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabUnselected(tabs.get(previousPosition));
                }
            }
            return;
        }

        // Tab does not override equals, so indexOf matches only the same instance, and a tab that
        // is not in this bar is ignored.
        int position = tabs.indexOf(tab);
        if (position != -1) {
            selectTabAt(position);
        }
    }

    public void selectTabAt(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }

        // Reselecting only fires onTabReselected; the styles and the indicator are left untouched.
        if (selectedPosition == position) {
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabReselected(tabs.get(position));
            }
            return;
        }

        // 取消之前选中的tab
        if (selectedPosition != -1) {
            Tab lastTab = tabs.get(selectedPosition);
            View lastTabView = tabViews.get(selectedPosition);
            setTabTextSelected(lastTabView, false);

            if (tabSelectedListener != null) {
                tabSelectedListener.onTabUnselected(lastTab);
            }
        }

        // 设置新的选中tab
        selectedPosition = position;

        // selectedPosition changes only here, so getSelectedTab returns the old tab inside
        // onTabUnselected and the new tab inside onTabSelected.
        Tab currentTab = tabs.get(position);
        View currentTabView = tabViews.get(position);
        setTabTextSelected(currentTabView, true);

        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(currentTab);
        }

        // 更新指示器
        if (indicator != null) {
            scheduleIndicatorUpdate(currentTabView);
        }
    }

    public final void scheduleIndicatorUpdate(@NonNull View targetView) {
        // Posting lets a pending layout give the tab its width. If the width is still zero when
        // this runs, the indicator keeps its last place.
        post(() -> updateIndicatorPosition(targetView));
    }

    public void addTab(@NonNull Tab tab) {
        // For the first tab, rebuildTabs already selects index 0, so the following selectTab
        // reaches the reselect branch. The listener therefore gets onTabSelected and then
        // onTabReselected.
        addTabInternal(tab, tabs.isEmpty());
    }

    public void insertTab(@NonNull Tab tab, int position) {
        // position goes straight to List.add, so it must lie in 0..getTabCount(), or ArrayList
        // throws IndexOutOfBoundsException.
        insertTabInternal(tab, position, tabs.isEmpty());
    }

    public void removeTab(@NonNull Tab tab) {
        int index = tabs.indexOf(tab);
        if (index >= 0) {
            removeTabAt(index);
        }
    }

    public void removeTabAt(int position) {
        if (position >= 0 && position < tabs.size()) {
            // selectedPosition is not shifted. With index 1 selected, removing index 0 leaves
            // index 1 highlighted, which is now the former third tab, and the listener is not
            // called. If the index falls past the end, rebuildTabs selects index 0.
            tabs.remove(position);
            rebuildTabs();
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        rebuildTabs();
    }

    public void setOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public Tab createTab() {
        // The tab is tied to this bar but not yet in its list. Its setText and setCustomView
        // already rebuild the bar, and addTab or insertTab adds it.
        return new Tab((this));
    }

    public void removeTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (tabSelectedListener == listener) {
            tabSelectedListener = null;
        }
    }

    public Tab getTabAt(int position) {
        return (position >= 0 && position < tabs.size()) ? tabs.get(position) : null;
    }

    public Tab getSelectedTab() {
        return selectedPosition >= 0 ? tabs.get(selectedPosition) : null;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        // The cast holds because rebuildTabs gives the indicator a GradientDrawable background.
        if (indicator != null) {
            ((GradientDrawable) indicator.getBackground()).setColor(color);
        }
    }

    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        // Only the first positive height builds the indicator. Later calls store the value without
        // resizing the indicator, and zero does not remove it.
        if (height > 0 && indicator == null) {
            rebuildTabs();
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    // 内部实现逻辑
    public void insertTabInternal(@NonNull Tab tab, int position, boolean setSelected) {
        if (tab.getText() == null && tab.getCustomView() == null) {
            throw new IllegalArgumentException("Tab must have text or custom view");
        }

        tabs.add(position, tab);
        rebuildTabs();

        if (setSelected) {
            selectTab(tab);
        }
    }

    public void addTabInternal(@NonNull Tab tab, boolean setSelected) {
        if (tab.getText() == null && tab.getCustomView() == null) {
            throw new IllegalArgumentException("Tab must have text or custom view");
        }

        tabs.add(tab);
        rebuildTabs();

        if (setSelected) {
            selectTab(tab);
        }
    }

    public final void rebuildTabs() {
        // Children must be removed before they are added again: a reused custom view is still
        // attached, and addView rejects a view that already has a parent.
        removeAllViews();
        tabViews.clear();

        // 添加指示器（放在布局最底部）
        if (indicatorHeight > 0 && indicator == null) {
            // The indicator starts with zero width; updateIndicatorPosition later sets its width
            // and offset, and Gravity.BOTTOM keeps it at the bottom of the row.
            indicator = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(indicatorColor);
            indicator.setBackground(drawable);
            LayoutParams indicatorParams = new LayoutParams(
                0,
                dpToPx(indicatorHeight)
            );
            indicatorParams.gravity = Gravity.BOTTOM;
            addView(indicator, indicatorParams);
        } else if (indicator != null) {
            // addView(View) reuses the params the indicator already carries, so its last width and
            // offset survive the rebuild.
            addView(indicator);
        }

        // 创建tab视图
        int count = tabs.size();
        if (count == 0) {
            selectedPosition = -1;
            return;
        }

        // 添加tabs和间隔
        for (int i = 0; i < count; i++) {
            Tab tab = tabs.get(i);
            View tabView = createTabView(tab);
            tabViews.add(tabView);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tabView, params);

            // 添加间隔（除最后一个）
            if (i < count - 1) {
                View space = new View(getContext());
                // Zero width with weight 1 splits the leftover width equally. For example, three
                // tabs totalling 200 px in a 300 px bar leave 100 px, which gives 50 px to each of
                // the two gaps.
                LayoutParams spaceParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                addView(space, spaceParams);
            }
        }

        // 更新选中状态
        if (selectedPosition >= count) {
            selectedPosition = -1;
        }

        // A kept selection is only restyled here; the listener is not told again.
        if (selectedPosition >= 0) {
            View selectedView = tabViews.get(selectedPosition);
            setTabTextSelected(selectedView, true);
            if (indicator != null) {
                scheduleIndicatorUpdate(tabViews.get(selectedPosition));
            }
        } else {
            selectTabAt(0);
        }
    }

    @NonNull
    public final View createTabView(@NonNull Tab tab) {
        View tabView;
        // A custom view takes precedence over text and is used as it is, so any click listener it
        // already had is replaced.
        if (tab.getCustomView() != null) {
            tabView = tab.getCustomView();
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(tab.getText());
            textView.setTextSize(tabTextSize);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(unselectedTextColor);
            tabView = textView;
        }

        tabView.setClickable(true);
        tabView.setFocusable(true);
        tabView.setOnClickListener(v -> onTabClicked(tab, v));
        return tabView;
    }

    public final void setTabTextSelected(View view, boolean isSelected) {
        // A custom view that is not a TextView gets no selected styling from the bar.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(isSelected ? selectedTextColor : unselectedTextColor);
        }
    }

    public final void onTabClicked(Tab tab, View view) {
        int position = tabs.indexOf(tab);
        if (position != -1) {
            selectTabAt(position);
        }
    }

    public final void updateIndicatorPosition(View tabView) {
        // 检查View是否已测量完毕
        if (tabView.getWidth() <= 0) return; // 如果未测量，直接跳过

        // 计算相对于父容器的位置
        int[] tabLocation = new int[2];
        tabView.getLocationInWindow(tabLocation);
        int[] parentLocation = new int[2];
        getLocationInWindow(parentLocation);
        int left = tabLocation[0] - parentLocation[0];
        int width = tabView.getWidth(); // 此时宽度已确定

        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // The net horizontal extent is leftMargin + width + rightMargin = 0, so the indicator does
        // not push the tabs. For example, a tab at x 120 and 80 px wide gives margins of 120 and
        // -200.
        params.width = width;
        params.leftMargin = left;
        params.rightMargin = -(left + width);
        indicator.setLayoutParams(params);
    }

    public final int dpToPx(int dp) {
        // The result is truncated: 3 dp at density 2.75 is 8.25, which gives 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public abstract static class TabSelectedAdapter implements OnTabSelectedListener {
        @Override
        public void onTabSelected(@NonNull Tab tab) {

        }

        @Override
        public void onTabReselected(@NonNull Tab tab) {

        }

        @Override
        public void onTabUnselected(@NonNull Tab tab) {

        }
    }

    public static class Tab {
        public SpaceBetweenTabBar parent;
        public CharSequence text;
        public Object  tag;
        public View    customView;

        public Tab(SpaceBetweenTabBar parent) {
            this.parent = parent;
        }

        @Nullable
        public View getCustomView() {
            return customView;
        }

        public SpaceBetweenTabBar getTabBar() {
            return parent;
        }

        public int getPosition() {
            return parent != null ? parent.tabs.indexOf(this) : -1;
        }

        public Object getTag() {
            return tag;
        }

        public CharSequence getText() {
            return text;
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTab() == this;
        }

        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }

        public Tab setCustomView(@Nullable View view) {
            this.customView = view;
            // Any change here rebuilds the whole bar and recreates every tab view.
            if (parent != null) {
                parent.rebuildTabs();
            }
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (parent != null) {
                parent.rebuildTabs();
            }
            return this;
        }

    }

    /**
     * When the selection changes, onTabUnselected for the old tab comes before onTabSelected for
     * the new one.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(@NonNull Tab tab);

        void onTabReselected(@NonNull Tab tab);

        void onTabUnselected(@NonNull Tab tab);
    }
}
