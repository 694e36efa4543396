/*
 * A filter bar for the house list: a row of tabs plus a sort arrow, with each tab or the arrow
 * opening its own panel inside one FilterMenuDialog. Tab taps and arrow clicks go through
 * showMenu, which records the open panel in currentIndex (-1 when none) and shows or switches the
 * dialog. Each panel reports back through one of five listeners, which update the matching
 * HouseTabBean, store the result in the shared multiResult, notify menuListener and close the
 * dialog. Call setTabs and attachContent before any tab is tapped; menuPopup stays null until the
 * posted createPopup runs.
 */
package cn.lanmevio.library_widget.view.menu.house;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.MoreMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;
import cn.lanmevio.library_widget.bean.PriceMenuResultBean;
import cn.lanmevio.library_widget.bean.SortItemBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.AnalyticsUtils;

/**
 * 房源列表模块菜单类
 */
public class HouseMenuView extends LinearLayoutCompat implements View.OnClickListener{
    /**
     * Tabs are built in setTabs, and tab position i is read as tabBeans index i throughout the
     * class.
     */
    public TabLayout tabLayout;

    /**
     * Acts as both the button that opens the last panel and an indicator: it shows the selected
     * drawable while the panel is expanded or sortAscending is true.
     */
    public AppCompatImageView filterArrow;

    // 上下文
    public Context context;

    // 展开/关闭弹窗的视图
    public View anchorView;

    // 筛选结果回调
    public MultiMenuListener menuListener;

    // 多填的筛选结果
    public MultiMenuResultBean multiResult;

    // 弹出的筛选菜单
    public FilterMenuDialog menuPopup;

    // 菜单数据
    public List<HouseTabBean> tabBeans;

    // 是否是排序
    public boolean sortAscending = false;

    // 条件筛选面板是否展开
    public boolean expanded = false;

    // 当前的索引值
    public int currentIndex = -1;

    /**
     * Builds the views and the empty result; the dialog is not created here, so attachContent must
     * run before panels can open.
     */
    public HouseMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        initMultiResult();
    }

    /**
     * Used when the view is inflated from XML; it does the same setup as the one-argument
     * constructor.
     */
    public HouseMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initMultiResult();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 加载布局
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_house_menu,null);
        tabLayout = contentView.findViewById(R.id.tab_layout);
        anchorView = contentView.findViewById(R.id.view_anchor);
        filterArrow = contentView.findViewById(R.id.iv_sort);
        // This container receives the caller's content in attachContent.
        contentContainer = contentView.findViewById(R.id.fl_content);
        // Only the arrow is routed to onClick; tab views use onTabItemClick instead.
        filterArrow.setOnClickListener(this);
        this.addView(contentView, param);
    }

    /**
     * One result object is created here, changed in place by every panel listener and passed to
     * onResultChanged each time.
     */
    private void initMultiResult() {
        // 条件筛选结果
        multiResult = new MultiMenuResultBean();
    }

    /**
     * 筛选弹窗创建完成回调
     */
    public interface ReadyListener{
        /**
         * Called at the end of createPopup, once every panel listener is wired, so applyCondition
         * will find a popup from this point on.
         */
        void onPopupReady();
    }

    /**
     * Registered by setTabs; fires when tab.select() in onTabItemClick changes the TabLayout
     * selection.
     */
    public TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null){
                return;
            }
            // Clearing expanded first lets showMenu pick the arrow drawable from sortAscending
            // alone.
            expanded = false;
            ((HouseMenuTabItem)tab.getCustomView()).selectTab();
            showMenu(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null){
                return;
            }
            int position = tab.getPosition();
            // The unselected tab keeps a highlighted style if its filter is still in use.
            boolean isUsed = tabBeans.get(position).isUsed;
            ((HouseMenuTabItem)tab.getCustomView()).deselectTab(isUsed);
            // TabLayout reports the unselection before the new selection, so currentIndex still
            // names the panel being left (or -1 if none was open).
            menuPopup.refreshMenu(currentIndex);
        }

        // Taps on an already selected tab are handled by onTabItemClick, so nothing is needed
        // here.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_sort){
            // 筛选面板是否展开
            if (expanded){
                // Second click on the arrow collapses the panel and brings the drawable back to
                // the sort state.
                expanded = false;
                filterArrow.setImageResource(sortAscending ? R.drawable.ic_sort_selected : R.drawable.ic_sort_normal);
                dismissMenu();
            }else {
                expanded = true;
                // 取消选中的
                for (int i = 0; i < tabBeans.size(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null){
                        boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
                        ((HouseMenuTabItem)tab.getCustomView()).deselectTab(isUsed);
                    }
                }
                // The arrow's panel index is one past the last tab: with four tabs this is 4,
                // which the analytics switch below tags as sort.
                showMenu(tabBeans.size());
            }
        }
    }

    /**
     * 显示菜单
     */
    private void showMenu(int position) {
        // Only logs an analytics event per panel; positions outside 0 to 4 log nothing but still
        // open.
        switch (position){
            case 0:
                // 区域
                AnalyticsUtils.onEvent(context,"house_list_area_label","条件筛选-区域");
                break;
            case 1:
                AnalyticsUtils.onEvent(context,"house_list_price_label","条件筛选-价格");
                break;
            case 2:
                AnalyticsUtils.onEvent(context,"house_list_hx_label","条件筛选-户型");
                break;
            case 3:
                AnalyticsUtils.onEvent(context,"house_list_find_more_label","条件筛选-更多");
                break;
            case 4:
                AnalyticsUtils.onEvent(context,"house_list_sort_label","条件筛选-排序");
                break;
        }
        // The normal drawable shows only when the panel is not expanded and no ascending sort is
        // set. For example, a tab tap with sortAscending true still shows the selected drawable.
        if (!expanded && !sortAscending){
            filterArrow.setImageResource(R.drawable.ic_sort_normal);
        }else {
            filterArrow.setImageResource(R.drawable.ic_sort_selected);
        }
        // Choosing the panel that is already open closes it instead.
        if (currentIndex == position){
            dismissMenu();
        }else {
            // -1 means the dialog is not showing, so show() is called once; otherwise the visible
            // dialog just switches its child panel.
            if (currentIndex == -1){
                menuPopup.showChild(position);
                menuPopup.show();
            }else {
                menuPopup.showChild(position);
            }
            currentIndex = position;
        }
    }

    /**
     * 关闭菜单
     */
    public void dismissMenu() {
        // Does nothing when no panel is open, so the many listener paths that call it after a
        // close do no harm.
        if (currentIndex != -1){
            TabLayout.Tab tab = tabLayout.getTabAt(currentIndex);
            if (tab != null){
                boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
                ((HouseMenuTabItem)tab.getCustomView()).deselectTab(isUsed);
            }
            // Collapsing from the arrow's panel brings the arrow back to its sort drawable.
            if (expanded){
                expanded = false;
                filterArrow.setImageResource(sortAscending ? R.drawable.ic_sort_selected : R.drawable.ic_sort_normal);
            }
            // refreshMenu receives the panel index before it is reset; resetting to -1 afterwards
            // makes the next showMenu call show() again.
            menuPopup.refreshMenu(currentIndex);
            menuPopup.dismiss();
            currentIndex = -1;
        }
    }

    /**
     * 关闭回调
     */
    private void onPopupDismissed(View view) {
        // Wired to the dialog overlay in createPopup, so a tap outside the panels closes them like
        // any other dismiss.
        dismissMenu();
    }

    /**
     * 创建面板
     */
    public void attachContent(FragmentActivity activity,View contentView,ReadyListener readyListener){
        // Index 0 places the content beneath any views the container already holds.
        this.contentContainer.addView(contentView, 0);
        // Posting delays dialog creation to a later pass of the main loop, after the content added
        // above has been attached.
        this.contentContainer.post(()->createPopup(activity,readyListener));
    }

    /**
     * 筛选面板的容器
     */
    public FrameLayout contentContainer;

    /**
     * 创建筛选弹窗（容器布局完成后调用）
     */
    public final void createPopup(FragmentActivity activity, ReadyListener readyListener) {
        // anchorView from the inflated layout is handed to the dialog.
        menuPopup = new FilterMenuDialog(activity, anchorView, R.style.WidgetMenuDialog);
        menuPopup.setOverlayClickListener(this::onPopupDismissed);
        // 区域
        menuPopup.setOnLocationListener(locationListener);
        // 价格
        menuPopup.setOnPriceListener(priceListener);
        // 户型
        menuPopup.setOnHouseTypeListener(houseTypeListener);
        // 更多
        menuPopup.setOnMoreListener(moreListener);
        // 排序
        menuPopup.setOnSortListener(sortListener);
        // A null readyListener is allowed; the popup is still fully wired.
        if (readyListener == null){
            return;
        }
        readyListener.onPopupReady();
    }

    /**
     * 位置筛选回调
     */
    public LocationMenuView.OnLocationListener locationListener = new LocationMenuView.OnLocationListener() {
        // Handles panel 0: a null result clears the area filter, and any other result marks tab 0
        // as used with the result's name.
        @Override
        public void onResult(LocationMenuResultBean result) {
            if (result == null){
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                // Clearing isUsed makes refreshTabs show the tab's fixed title again.
                tabBeans.get(0).isUsed = false;
                refreshTabs();
                multiResult.location = null;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }else {
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                tabBeans.get(0).isUsed = true;
                // variableTitle is what refreshTabs shows while isUsed is true, so the tab now
                // reads the chosen area.
                tabBeans.get(0).variableTitle = result.name;
                refreshTabs();
                if (multiResult == null){
                    dismissMenu();
                    return;
                }
                // Every path of this listener ends in dismissMenu, whether or not a listener was
                // notified.
                multiResult.location = result;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }
        }
    };

    /**
     * 更新第一个TabText
     */
    public void updateFirstTab(HouseTabBean bean) {
        // Requires at least four tab beans; the new bean replaces index 0 and every existing tab
        // view is re-labelled and restyled, without recreating any TabLayout tabs.
        if (bean == null){
            return;
        }
        if (tabBeans == null){
            return;
        }
        if (tabBeans.size() < 4){
            return;
        }
        tabBeans.remove(0);
        tabBeans.add(0,bean);
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item == null){
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HouseMenuTabItem tabItem = (HouseMenuTabItem)tab.getCustomView();
            if (item.isUsed){
                tabItem.setText(item.variableTitle);
            }else {
                tabItem.setText(item.title);
            }
            tabItem.updateTabStyle(item.isUsed);
        }
    }

    /**
     * 价格回调
     */
    public PriceMenuView.PriceMenuListener priceListener = new PriceMenuView.PriceMenuListener() {
        // Same pattern as the area listener, applied to tab 1 and multiResult.price.
        @Override
        public void onPriceMenuResult(PriceMenuResultBean result) {
            if (result == null){
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                tabBeans.get(1).isUsed = false;
                refreshTabs();
                multiResult.price = null;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }else {
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                tabBeans.get(1).isUsed = true;
                tabBeans.get(1).variableTitle = result.name;
                refreshTabs();
                if (multiResult == null){
                    dismissMenu();
                    return;
                }
                multiResult.price = result;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }
        }
    };

    /**
     * 户型回调
     */
    public HouseTypeMenuView.OnHouseTypeMenuListener houseTypeListener = new HouseTypeMenuView.OnHouseTypeMenuListener() {
        // Same pattern applied to tab 2 and multiResult.houseType.
        @Override
        public void onResult(HouseTypeMenuResultBean result) {
            if (result == null){
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                tabBeans.get(2).isUsed = false;
                refreshTabs();
                multiResult.houseType = null;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }else {
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                tabBeans.get(2).isUsed = true;
                tabBeans.get(2).variableTitle = result.name;
                refreshTabs();
                if (multiResult == null){
                    dismissMenu();
                    return;
                }
                multiResult.houseType = result;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }
        }
    };

    /**
     * 更多回调
     */
    public MoreMenuView.MoreMenuListener moreListener = new MoreMenuView.MoreMenuListener() {
        // Same pattern applied to tab 3 and multiResult.more.
        @Override
        public void onMoreMenuResult(MoreMenuResultBean result) {
            // A result whose isHaveData() is false is handled as a cleared filter, the same as a
            // null result.
            if (result == null || !result.isHaveData()){
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                tabBeans.get(3).isUsed = false;
                refreshTabs();
                multiResult.more = null;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }else {
                if (tabBeans == null){
                    dismissMenu();
                    return;
                }
                tabBeans.get(3).isUsed = true;
                tabBeans.get(3).variableTitle = result.name;
                refreshTabs();
                if (multiResult == null){
                    dismissMenu();
                    return;
                }
                multiResult.more = result;
                if (menuListener == null){
                    dismissMenu();
                    return;
                }
                menuListener.onResultChanged(multiResult);
                dismissMenu();
            }
        }
    };

    /**
     * 排序回调
     */
    public SortMenuView.OnSortMenuListener sortListener = new SortMenuView.OnSortMenuListener() {
        // The sort panel has no tab bean; its result only drives sortAscending, the arrow drawable
        // and multiResult.sort.
        @Override
        public void onSortSelected(SortItemBean result) {
            if (result == null){
                dismissMenu();
                return;
            }
            if (multiResult == null){
                dismissMenu();
                return;
            }
            // val greater than 0 counts as ascending. For example, val 1 shows the selected
            // drawable, while 0 or a negative value shows the normal one.
            if (result.val > 0) {
                sortAscending = true;
                filterArrow.setImageResource(R.drawable.ic_sort_selected);
            } else {
                sortAscending = false;
                filterArrow.setImageResource(R.drawable.ic_sort_normal);
            }
            multiResult.sort = result;
            // expanded is cleared before dismissMenu, so dismissMenu skips its own arrow update
            // and keeps the drawable set just above.
            expanded = false;
            if (menuListener == null){
                dismissMenu();
                return;
            }
            menuListener.onResultChanged(multiResult);
            expanded = false;
            dismissMenu();
        }
    };

    /**
     * 多项菜单回调
     */
    public void setOnPriceMenuListener(MultiMenuListener listener) {
        // Despite its name, this sets the single listener notified by all five panels.
        this.menuListener = listener;
    }

    public interface MultiMenuListener {
        // 结果
        void onResultChanged(MultiMenuResultBean menuResult);
    }

    /**
     * 筛选默认初始化条件
     */
    public void applyCondition(MultiConditionBean bean) {
        if (bean == null){
            return;
        }
        // Ignored until createPopup has run, so callers should apply conditions from onPopupReady.
        if (menuPopup == null){
            return;
        }
        menuPopup.setData(0,bean);
    }

    /**
     * 替换最后一个Tab
     */
    public void replaceLastTab(HouseTabBean bean) {
        // Requires at least four beans; index 3 is removed and the new bean is appended. With
        // [a,b,c,d,e] the list becomes [a,b,c,e,bean]; with exactly four, the bean lands back at
        // index 3.
        if (bean == null){
            return;
        }
        if (tabBeans == null){
            return;
        }
        if (tabBeans.size() < 4){
            return;
        }
        tabBeans.remove(3);
        tabBeans.add(bean);
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item == null){
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HouseMenuTabItem tabItem = (HouseMenuTabItem)tab.getCustomView();
            if (item.isUsed){
                tabItem.setText(item.variableTitle);
            }else {
                tabItem.setText(item.title);
            }
            tabItem.updateTabStyle(item.isUsed);
        }
    }

    /**
     *  重置排序为升序
     */
    public void setSortArrowUp() {
        // Sets the ascending state without notifying menuListener; expanded is cleared so the next
        // dismiss does not repaint the arrow.
        sortAscending = true;
        filterArrow.setImageResource(R.drawable.ic_sort_selected);
        expanded = false;
    }

    /**
     * 刷新tab
     */
    public void refreshTabs() {
        // Null beans are skipped; every other bean relabels the tab at the same index, showing
        // variableTitle when used and title when not.
        if (tabBeans == null){return;}
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item == null){
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HouseMenuTabItem tabItem = (HouseMenuTabItem)tab.getCustomView();
            if (item.isUsed){
                tabItem.setText(item.variableTitle);
            }else {
                tabItem.setText(item.title);
            }
            tabItem.updateTabStyle(item.isUsed);
        }
    }

    /**
     * 设置tab数据
     */
    public void setTabs(List<HouseTabBean> tabBeans) {
        if (tabBeans == null){
            return;
        }
        this.tabBeans = tabBeans;
        // All old tabs are dropped and the sort state is reset, so a new tab set always starts
        // with the normal arrow.
        tabLayout.removeAllTabs();
        sortAscending = false;
        filterArrow.setImageResource(R.drawable.ic_sort_normal);
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item == null){
                continue;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            HouseMenuTabItem tabItem = new HouseMenuTabItem(context);
            if (item.isUsed){
                tabItem.setText(item.variableTitle);
            }else {
                tabItem.setText(item.title);
            }
            tabItem.updateTabStyle(item.isUsed);
            // The bean index stored as the tag is what onTabItemClick reads back to find its tab.
            tabItem.setTag(i);
            // Clicks on the custom view are handled here rather than by TabLayout's own tab click.
            tabItem.setOnClickListener(this::onTabItemClick);
            tab.setCustomView(tabItem);
            // Tabs are added unselected, and the selection listener is only attached after the
            // loop, so building the tabs fires no selection callbacks.
            tabLayout.addTab(tab,false);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * tab点击事件回调
     */
    public final void onTabItemClick(View view) {
        if (view == null){
            return;
        }
        // The tag is the Integer index set in setTabs.
        int index = (int)view.getTag();
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null){
            // When TabLayout already has this tab selected, no selection callback will fire, so
            // the item view's own selected state decides whether to close or reopen its panel.
            if (tab.isSelected()){
                HouseMenuTabItem tabItem = (HouseMenuTabItem) tab.getCustomView();
                if (tabItem.isSelected()){
                    tabItem.deselectTab(tabBeans.get(tab.getPosition()).isUsed);
                    dismissMenu();
                }else {
                    expanded = false;
                    tabItem.selectTab();
                    showMenu(tab.getPosition());
                }
            }else {
                // For an unselected tab, selecting it makes tabSelectedListener open the panel.
                tab.select();
            }
        }
    }
}
