/*
 * Runs a house-list filter bar: a TabLayout of filter tabs, a filter toggle icon and a
 * FilterMenuDialog that is built on first use and anchored under the bar. Tab taps go through
 * onTabItemClick and tabSelectedListener to switchChangeListener, while selectMenu opens or
 * switches the dialog page and records it in selectedIndex (-1 while closed). Each dialog page
 * reports back through one of five listeners, which update the tab bean at a fixed position (0
 * area, 1 price, 2 house type, 3 more) or the sort, store the choice in the shared conditions
 * bean, forward that whole bean to priceMenuListener and then call dismissMenu. The dialog is
 * built from the activity field, which only attachActivity sets, and the tab callbacks index into
 * tabs, which setTabs fills.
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

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;

public class HouseNewMenuView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Set by both constructors and used for inflation, building tab items and analytics events.
     */
    public Context context;
    public TabLayout tabLayout;
    public AppCompatImageView filterToggle;//条件筛选切换
    /**
     * Passed to the dialog as the view it is positioned against.
     */
    public View anchorView;
    public FrameLayout contentContainer;
    public boolean highlighted = false;//筛选图标是否高亮
    /**
     * -1 means no dialog page is showing; selectMenu sets it only after ensurePopup, so whenever
     * it is not -1, menuPopup exists for dismissMenu to use.
     */
    public int selectedIndex = -1;//选中的索引位置
    public boolean expanded = false;//筛选菜单是否展开
    /**
     * List index i must match TabLayout position i, because every callback reads
     * tabs.get(tab.getPosition()) or a fixed index.
     */
    public List<HouseTabBean> tabs;
    /**
     * Null until ensurePopup builds it; after that it is reused for the life of the view.
     */
    public FilterMenuDialog menuPopup;//筛选菜单弹窗
    /**
     * Despite the name, it receives the full conditions bean after any filter or sort change, not
     * only price.
     */
    public OnPriceMenuListener priceMenuListener;
    public OnSwitchChangeListener switchChangeListener;
    public MultiMenuResultBean conditions; //条件筛选信息
    public FragmentActivity activity;
    /**
     * 1 << 0xc equals 4096.
     */
    public static int BIT_FLAGS = 1 << 0xc;
    /**
     * Pushed to the dialog together with sellOffType, when the dialog is built or later through
     * setConditions.
     */
    public MultiConditionBean condition;//筛选条件数据

    public int sellOffType; //售卖类型

    /**
     * Keeps tab item styling in step with TabLayout selection and tells the host which tab became
     * active.
     */
    public TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            // Choosing a tab leaves the filter-toggle mode, so the expanded flag that onClick set
            // is cleared.
            expanded = false;
            HouseMenuTabItem item = (HouseMenuTabItem) tab.getCustomView();
            item.selectTab();
            if (switchChangeListener != null) {
                switchChangeListener.onSwitchChange(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            int position = tab.getPosition();
            HouseTabBean tabBean = tabs.get(position);
            boolean isUsed = tabBean.isUsed;
            HouseMenuTabItem item = (HouseMenuTabItem) tab.getCustomView();
            // An unselected tab goes back to the used or unused style, depending on whether its
            // filter currently holds a value.
            item.deselectTab(isUsed);
            //刷新数据
            menuPopup.refreshMenu(selectedIndex);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Receives the area page result; tab 0 and conditions.location are the only slots it writes.
     */
    public LocationMenuView.OnLocationListener locationListener = new LocationMenuView.OnLocationListener() {
        @Override
        public void onResult(LocationMenuResultBean location) {

            // A null result means the area filter was cleared: tab 0 falls back to its plain
            // title, location is nulled and the emptied conditions are still sent to the host.
            if (location == null) {
                //清空区域筛选条件
                if (tabs == null) {
                    dismissMenu();
                    return;
                }
                HouseTabBean tabBean = tabs.get(0);
                tabBean.isUsed = false;
                refreshTabs();
                conditions.location = null;
                if (priceMenuListener == null) {
                    dismissMenu();
                    return;
                }
                priceMenuListener.onMenuResult(conditions);
                dismissMenu();
                return;
            }
            if (tabs == null) {
                dismissMenu();
                return;
            }
            // A chosen area marks tab 0 as used, so refreshTabs shows location.name in place of
            // the default title.
            HouseTabBean tabBean = tabs.get(0);
            tabBean.isUsed = true;
            tabBean.variableTitle = location.name;
            refreshTabs();
            if (conditions == null) {
                dismissMenu();
                return;
            }
            conditions.location = location;
            if (priceMenuListener == null) {
                dismissMenu();
                return;
            }
            priceMenuListener.onMenuResult(conditions);
            // Every path ends in dismissMenu, so the dialog closes even when no host listener is
            // set.
            dismissMenu();
        }
    };
    /**
     * Same flow as the area listener, but for tab 1 and conditions.price.
     */
    public PriceMenuView.PriceMenuListener priceListener = new PriceMenuView.PriceMenuListener() {

        @Override
        public void onPriceMenuResult(PriceMenuResultBean price) {
            if (price == null) {
                //清空价格筛选条件
                if (tabs == null) {
                    dismissMenu();
                    return;
                }
                HouseTabBean tabBean = tabs.get(1);
                tabBean.isUsed = false;
                refreshTabs();
                conditions.price = null;
                if (priceMenuListener == null) {
                    dismissMenu();
                    return;
                }
                priceMenuListener.onMenuResult(conditions);
                dismissMenu();
                return;
            }
            if (tabs == null) {
                dismissMenu();
                return;
            }
            HouseTabBean tabBean = tabs.get(1);
            tabBean.isUsed = true;
            tabBean.variableTitle = price.name;
            refreshTabs();
            if (conditions == null) {
                dismissMenu();
                return;
            }
            conditions.price = price;
            if (priceMenuListener == null) {
                dismissMenu();
                return;
            }
            priceMenuListener.onMenuResult(conditions);
            dismissMenu();
        }
    };
    /**
     * Same flow for tab 2 and conditions.houseType.
     */
    public HouseTypeMenuView.OnHouseTypeMenuListener houseTypeListener = new HouseTypeMenuView.OnHouseTypeMenuListener() {
        @Override
        public void onResult(HouseTypeMenuResultBean houseType) {
            if (houseType == null) {
                //清空户型筛选条件
                if (tabs == null) {
                    dismissMenu();
                    return;
                }
                HouseTabBean tabBean = tabs.get(2);
                tabBean.isUsed = false;
                refreshTabs();
                conditions.houseType = null;
                if (priceMenuListener == null) {
                    dismissMenu();
                    return;
                }
                priceMenuListener.onMenuResult(conditions);
                dismissMenu();
                return;
            }
            if (tabs == null) {
                dismissMenu();
                return;
            }
            HouseTabBean tabBean = tabs.get(2);
            tabBean.isUsed = true;
            tabBean.variableTitle = houseType.name;

            refreshTabs();

            if (conditions == null) {
                dismissMenu();
                return;
            }
            conditions.houseType = houseType;
            if (priceMenuListener == null) {
                dismissMenu();
                return;
            }
            priceMenuListener.onMenuResult(conditions);
            dismissMenu();
        }
    };
    /**
     * Same flow for tab 3 and conditions.more; a result without data counts as cleared, the same
     * as null.
     */
    public MoreMenuView.MoreMenuListener moreListener = new MoreMenuView.MoreMenuListener() {
        @Override
        public void onMoreMenuResult(MoreMenuResultBean more) {
            if (more == null || !more.isHaveData()) {
                //清空更多筛选条件
                if (tabs == null) {
                    dismissMenu();
                    return;
                }
                HouseTabBean tabBean = tabs.get(3);
                tabBean.isUsed = false;
                refreshTabs();
                conditions.more = null;
                if (priceMenuListener == null) {
                    dismissMenu();
                    return;
                }
                priceMenuListener.onMenuResult(conditions);
                dismissMenu();
                return;
            }
            if (tabs == null) {
                dismissMenu();
                return;
            }
            HouseTabBean tabBean = tabs.get(3);
            tabBean.isUsed = true;
            tabBean.variableTitle = more.name;
            refreshTabs();
            if (conditions == null) {
                dismissMenu();
                return;
            }
            conditions.more = more;
            if (priceMenuListener == null) {
                dismissMenu();
                return;
            }
            priceMenuListener.onMenuResult(conditions);
            dismissMenu();
        }
    };
    /**
     * Sort has no tab of its own, so its state is shown only through the filter icon.
     */
    public SortMenuView.OnSortMenuListener sortListener = new SortMenuView.OnSortMenuListener() {
        @Override
        public void onSortSelected(SortItemBean item) {
            if (item == null) {
                dismissMenu();
                return;
            }
            if (conditions == null) {
                dismissMenu();
                return;
            }
            // Example: val 0 gives the normal icon and highlighted false, while val 2 gives the
            // selected icon.
            if (item.val > 0) {
                //有排序条件，筛选图标高亮
                highlighted = true;
                filterToggle.setImageResource(R.drawable.ic_filter_selected);
            } else {
                //无排序条件，筛选图标恢复默认
                highlighted = false;
                filterToggle.setImageResource(R.drawable.ic_filter_normal);
            }
            conditions.sort = item;
            if (priceMenuListener == null) {
                dismissMenu();
                return;
            }
            priceMenuListener.onMenuResult(conditions);
            // dismissMenu switches the icon back to normal only when expanded is true, so clearing
            // the flag first keeps the highlight just set above.
            expanded = false;
            dismissMenu();
        }
    };

    public HouseNewMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        initData();
    }

    public HouseNewMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initData();
    }

    /**
     * The layout is inflated with no parent, so its root gets no layout params from XML and is
     * added here with explicit MATCH_PARENT params.
     */
    private void initViews() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View parentView = LayoutInflater.from(context).inflate(R.layout.view_house_new_menu, null);
        tabLayout = parentView.findViewById(R.id.tab_layout);
        anchorView = parentView.findViewById(R.id.anchor_view);
        filterToggle = parentView.findViewById(R.id.iv_filter);
        contentContainer = parentView.findViewById(R.id.content_container);
        filterToggle.setOnClickListener(this);
        addView(parentView, params);
    }

    private void initData() {
        conditions = new MultiMenuResultBean();
    }

    /**
     * Builds the dialog once: an overlay tap dismisses it, the five result listeners are wired in
     * and the current data is loaded.
     */
    private void ensurePopup() {
        if (menuPopup != null) {
            return;
        }
        menuPopup = new FilterMenuDialog(activity, anchorView, R.style.WidgetMenuDialog);
        menuPopup.setOverlayClickListener(this::onPopupDismissClick);
        menuPopup.setOnLocationListener(locationListener);
        menuPopup.setOnPriceListener(priceListener);
        menuPopup.setOnHouseTypeListener(houseTypeListener);
        menuPopup.setOnMoreListener(moreListener);
        menuPopup.setOnSortListener(sortListener);
        menuPopup.setData(sellOffType,condition);
    }

    private void onPopupDismissClick(View view) {
        dismissMenu();
    }

    /**
     * The tag is the tab index stored in setTabs. Tapping the tab that is already selected toggles
     * its item between highlighted and restored (closing the dialog), while tapping another tab
     * calls select(), which goes on to onTabSelected.
     */
    private void onTabItemClick(View view) {
        if (view == null) {
            return;
        }
        int tabIndex = (Integer) view.getTag();
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            if (tab.isSelected()) {
                HouseMenuTabItem tabItem = (HouseMenuTabItem) tab.getCustomView();
                boolean isSelected = tabItem.isSelected();
                if (isSelected) {
                    HouseTabBean tabBean = tabs.get(tab.getPosition());
                    boolean isUsed = tabBean.isUsed;
                    // The item style is restored from isUsed before the dialog closes.
                    tabItem.deselectTab(isUsed);
                    dismissMenu();
                } else {
                    tabItem.selectTab();
                    if (switchChangeListener != null) {
                        switchChangeListener.onSwitchChange(tab.getPosition());
                    }
                }
            } else {
                tab.select();
            }
        }
    }

    /**
     * Index 4 logs the sort event; the default tab set only covers indexes 0-3, so 4 is the index
     * onClick reports for the toggle.
     */
    public void selectMenu(int index) {
        if (index == 0) {
            //筛选--区域
            AnalyticsUtils.onEvent(context, "house_list_area_label", "条件筛选-区域");
        } else if (index == 1) {
            //筛选--价格
            AnalyticsUtils.onEvent(context, "house_list_price_label", "条件筛选-价格");
        } else if (index == 2) {
            //筛选--户型
            AnalyticsUtils.onEvent(context, "house_list_hx_label", "条件筛选-户型");

        } else if (index == 3) {
            //筛选--更多
            AnalyticsUtils.onEvent(context, "house_list_find_more_label", "条件筛选-更多");

        } else if (index == 4) {
            //筛选--排序
            AnalyticsUtils.onEvent(context, "house_list_sort_label", "条件筛选-排序");
        }
        ensurePopup();
        // The icon stays highlighted while toggle mode is open or a sort is active.
        if (expanded || highlighted) {
            //高亮
            filterToggle.setImageResource(R.drawable.ic_filter_selected);
        } else {
            filterToggle.setImageResource(R.drawable.ic_filter_normal);
        }
        // Example: closed (-1) then index 2 gives showChild(2), show() and selectedIndex 2;
        // calling index 2 again closes it, while index 1 only switches the page.
        if (selectedIndex == index) {
            //隐藏
            dismissMenu();
        } else {
            if (selectedIndex == -1) {
                //弹窗没显示
                menuPopup.showChild(index);
                menuPopup.show();
            } else {
                //弹窗正在显示
                menuPopup.showChild(index);
            }
            selectedIndex = index;
        }
    }

    /**
     * Swaps the bean at position 0 and then rewrites the text and style of every existing tab in
     * place; no tabs are recreated, so tags and listeners stay as they were. Fewer than four beans
     * leaves everything unchanged.
     */
    public void replaceAreaTab(HouseTabBean tabItem) {
        if (tabItem == null) {
            return;
        }
        if (tabs == null) {
            return;
        }
        if (tabs.size() < 4) {
            return;
        }
        tabs.remove(0);
        tabs.add(0, tabItem);
        for (int i = 0; i < tabs.size(); i++) {
            HouseTabBean tabBean = tabs.get(i);
            if (tabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HouseMenuTabItem item = (HouseMenuTabItem) tab.getCustomView();
            if (tabBean.isUsed) {
                item.setText(tabBean.variableTitle);
            } else {
                item.setText(tabBean.title);
            }
            item.updateTabStyle(tabBean.isUsed);
        }
    }

    /**
     * If the dialog does not exist yet, the bean is only stored, and ensurePopup hands it over
     * later.
     */
    public void setConditions(MultiConditionBean bean){
        if(bean==null){
            return;
        }
        condition=bean;
        if(menuPopup==null){
            return;
        }
        menuPopup.setData(sellOffType,condition);
    }

    public void replaceMoreTab(HouseTabBean tabItem){
        if (tabItem == null) {
            return;
        }
        if (tabs == null) {
            return;
        }
        if (tabs.size() < 4) {
            return;
        }
        // The new bean is appended rather than inserted, so with exactly four beans it lands at 3;
        // with five, the former bean 4 moves to position 3 and the new one takes position 4.
        tabs.remove(3);
        tabs.add(tabItem);
        for (int i = 0; i < tabs.size(); i++) {
            HouseTabBean tabBean = tabs.get(i);
            if (tabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HouseMenuTabItem item = (HouseMenuTabItem) tab.getCustomView();
            if (tabBean.isUsed) {
                item.setText(tabBean.variableTitle);
            } else {
                item.setText(tabBean.title);
            }
            item.updateTabStyle(tabBean.isUsed);
        }
    }

    /**
     * Same as replaceAreaTab, but for position 1.
     */
    public void replacePriceTab(HouseTabBean tabItem) {
        if (tabItem == null) {
            return;
        }
        if (tabs == null) {
            return;
        }
        if (tabs.size() < 4) {
            return;
        }
        tabs.remove(1);
        tabs.add(1, tabItem);
        for (int i = 0; i < tabs.size(); i++) {
            HouseTabBean tabBean = tabs.get(i);
            if (tabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HouseMenuTabItem item = (HouseMenuTabItem) tab.getCustomView();
            if (tabBean.isUsed) {
                item.setText(tabBean.variableTitle);
            } else {
                item.setText(tabBean.title);
            }
            item.updateTabStyle(tabBean.isUsed);
        }
    }

    /**
     * From here on, the result listeners write into the caller's bean instead of the one from
     * initData.
     */
    public void setMenuResult(MultiMenuResultBean bean) {
        if (bean == null) {
            return;
        }
        conditions = bean;
    }

    /**
     * Sets the icon to its highlighted state and leaves toggle mode without closing any open
     * dialog page.
     */
    public void resetHighlight() {
        highlighted = true;
        filterToggle.setImageResource(R.drawable.ic_filter_selected);
        expanded = false;
    }

    /**
     * A used tab shows variableTitle and an unused tab shows title; null beans are skipped.
     */
    public void refreshTabs() {
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            HouseTabBean tabBean = tabs.get(i);
            if (tabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            HouseMenuTabItem item = (HouseMenuTabItem) tab.getCustomView();
            if (tabBean.isUsed) {
                item.setText(tabBean.variableTitle);
            } else {
                item.setText(tabBean.title);
            }
            item.updateTabStyle(tabBean.isUsed);
        }
    }

    /**
     * Only the filter icon is handled here, since it is the only view given this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_filter) {
            //条件筛选图标
            if (expanded) {
                //菜单是展开的
                expanded = false;
                filterToggle.setImageResource(R.drawable.ic_filter_normal);
                dismissMenu();
            } else {
                expanded = true;
                //菜单没有展开
                for (int i = 0; i < tabs.size(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        boolean isUsed = tabs.get(tab.getPosition()).isUsed;
                        HouseMenuTabItem menuTabItem = (HouseMenuTabItem) tab.getCustomView();
                        menuTabItem.deselectTab(isUsed);
                    }
                }
                if (switchChangeListener != null) {
                    switchChangeListener.onSwitchChange(tabs.size());
                }
            }
        }
    }

    /**
     * Does nothing while selectedIndex is -1, so repeated calls are harmless.
     */
    public void dismissMenu() {
        if (selectedIndex != -1) {
            TabLayout.Tab tab = tabLayout.getTabAt(selectedIndex);
            if (tab != null) {
                boolean isUsed = tabs.get(tab.getPosition()).isUsed;
                HouseMenuTabItem menuTabItem = (HouseMenuTabItem) tab.getCustomView();
                menuTabItem.deselectTab(isUsed);
            }
            if (expanded) {
                expanded = false;
                filterToggle.setImageResource(R.drawable.ic_filter_normal);
            }
            // The open page is refreshed before the dialog is dismissed and selectedIndex is
            // reset, so the page state matches the applied conditions the next time it opens.
            menuPopup.refreshMenu(selectedIndex);
            menuPopup.dismiss();
            selectedIndex = -1;
        }
    }

    /**
     * Inserting at index 0 places the content first in the FrameLayout, so it is drawn beneath any
     * other children.
     */
    public void attachActivity(FragmentActivity activity, View contentView) {
        this.activity = activity;
        contentContainer.addView(contentView, 0);
    }

    /**
     * Rebuilds all tabs from the list and clears the sort highlight on the icon; a null list is
     * ignored.
     */
    public void setTabs(List<HouseTabBean> list) {
        if (list == null) {
            return;
        }
        tabs = list;
        tabLayout.removeAllTabs();
        highlighted = false;
        filterToggle.setImageResource(R.drawable.ic_filter_normal);
        for (int i = 0; i < list.size(); i++) {
            HouseTabBean tabBean = list.get(i);
            if (tabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            //创建tabItem的布局
            HouseMenuTabItem item = new HouseMenuTabItem(context);

            if (tabBean.isUsed) {
                item.setText(tabBean.variableTitle);
            } else {
                item.setText(tabBean.title);
            }
            //刷新tab样式
            item.updateTabStyle(tabBean.isUsed);
            item.setTag(i);
            item.setOnClickListener(this::onTabItemClick);
            tab.setCustomView(item);
            // Tabs are added with no selection, so onTabSelected does not fire while the bar is
            // being built.
            tabLayout.addTab(tab, false);
        }
        //避免重复设置时监听被注册多次
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * The four default beans match the fixed positions 0-3 used by the result listeners. An
     * existing dialog is also reset, so its pages match the fresh tabs.
     */
    public void initDefaultTabs() {
        List<HouseTabBean> list = new ArrayList<>();
        HouseTabBean tab1 = new HouseTabBean();
        tab1.title = "区域";
        list.add(tab1);
        HouseTabBean tab2 = new HouseTabBean();
        tab2.title = "价格";
        list.add(tab2);
        HouseTabBean tab3 = new HouseTabBean();
        tab3.title = "户型";
        list.add(tab3);
        HouseTabBean tab4 = new HouseTabBean();
        tab4.title = "更多";
        list.add(tab4);
        setTabs(list);
        if (menuPopup == null) {
            return;
        }
        menuPopup.reset();
    }

    public void setOnPriceMenuListener(OnPriceMenuListener listener) {
        priceMenuListener = listener;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        switchChangeListener = listener;
    }

    /**
     * Called with a tab position, or with tabs.size() when the filter icon opens toggle mode.
     */
    public interface OnSwitchChangeListener {
        /**
         * 切换筛选弹窗
         *
         * @param index 位置索引
         */
        void onSwitchChange(int index);
    }

    /**
     * Receives the shared conditions bean after any filter or sort change, including when a filter
     * is cleared.
     */
    public interface OnPriceMenuListener {
        void onMenuResult(MultiMenuResultBean bean);
    }

    /**
     * Read only when the dialog is built or setConditions runs, so a change made later does not
     * reach an existing dialog until then.
     */
    public void setSellOffType(int type){
        sellOffType=type;
    }
}
