/*
 * A filter bar made of tab headers (positions 0, 1 and 2 are area, type and price) plus a sort
 * icon, laid over a content container. Per-tab menus open in a lazily created BadAssetsMenuDialog.
 * Choosing a tab reports its position to switchListener, and toggleTab opens, switches or closes
 * the popup. When a submenu finishes, its listener writes into the shared result bean, marks the
 * matching tab as used with the chosen name, restyles the tabs, sends the whole result to
 * menuResultListener and closes the menu. selectedTabIndex, sortExpanded, sortSelected, tabBeans
 * and result are shared by all of these paths. attachContent and setParam should come before the
 * first toggleTab, because the popup reads activity and param only once.
 */
package cn.lanmevio.library_widget.view.menu.badassets;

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
import cn.lanmevio.library_widget.bean.BadAssetsChildMenuResultBean;
import cn.lanmevio.library_widget.bean.BadAssetsMenuResultBean;
import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;
import cn.lanmevio.library_widget.bean.BadAssetsParamBean;
import cn.lanmevio.library_widget.bean.BadAssetsPriceMenuResultBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.AnalyticsUtils;

public class BadAssetsMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public TabLayout tabLayout;
    public View overlayView;
    public AppCompatImageView sortIcon;
    public FragmentActivity activity;
    public FrameLayout contentContainer;

    /**
     * Set once a sort item is chosen; it keeps the sort icon in its lit state after the menu
     * closes.
     */
    public boolean sortSelected = false;
    public MenuResultListener menuResultListener;
    public BadAssetsMenuResultBean result;
    public boolean sortExpanded = false;
    /**
     * -1 means no popup page is open, and closeMenu does nothing in that state.
     */
    public int selectedTabIndex = -1;
    public List<HouseTabBean> tabBeans;
    public BadAssetsParamBean param;

    public SwitchListener switchListener;
    public BadAssetsMenuDialog popupMenu;
    public TabLayout.BaseOnTabSelectedListener onTabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null) return;
            int position = tab.getPosition();

            // Logs one analytics event per known position; tabs beyond position 2 log nothing.
            if (position == 0) AnalyticsUtils.onEvent(context, "assets_list_area", "区域");
            else if (position == 1) AnalyticsUtils.onEvent(context, "assets_list_type", "类型");
            else if (position == 2) AnalyticsUtils.onEvent(context, "assets_list_price", "价格");

            sortExpanded = false;
            BadAssetsMenuTabItem tabItem = (BadAssetsMenuTabItem) tab.getCustomView();
            tabItem.select();
            // Listeners receive tab positions 0 to size-1 from here, while the sort icon reports
            // tabBeans.size().
            if (switchListener != null) switchListener.onPositionChanged(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) return;
            int position = tab.getPosition();
            // The tab's look falls back to used or normal according to its bean.
            HouseTabBean houseTabBean = tabBeans.get(position);
            BadAssetsMenuTabItem tabItem = (BadAssetsMenuTabItem) tab.getCustomView();

            boolean isUsed = houseTabBean.isUsed;
            tabItem.unselect(isUsed);
            popupMenu.refreshMenu(selectedTabIndex);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * Handles the area submenu (tab 0, result.location). A null item clears the filter and
     * restores the static title. A non-null item marks the tab used and shows the item's name.
     * Every path ends in closeMenu.
     */
    public BadAssetsMenuChildView.ChildMenuListener areaListener = new BadAssetsMenuChildView.ChildMenuListener() {
        @Override
        public void onResult(BadAssetsChildMenuResultBean item) {
            if (item == null) {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(0).isUsed = false;
                refreshTabs();
                result.location = null;
                if (menuResultListener == null) {
                    closeMenu();
                    return;
                }
                menuResultListener.onResult(result);
                closeMenu();
            } else {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(0).isUsed = true;
                tabBeans.get(0).variableTitle = item.name;
                refreshTabs();
                if (result == null) {
                    closeMenu();
                    return;
                }
                result.location = item;
                if (menuResultListener == null) {
                    closeMenu();
                    return;
                }
                menuResultListener.onResult(result);
                closeMenu();
            }
        }
    };
    /**
     * Handles the type submenu with the same flow as the area one, for tab 1 and result.type.
     */
    public BadAssetsMenuChildView.ChildMenuListener typeListener = new BadAssetsMenuChildView.ChildMenuListener() {
        @Override
        public void onResult(BadAssetsChildMenuResultBean item) {
            if (item == null) {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(1).isUsed = false;
                refreshTabs();
                result.type = null;
                if (menuResultListener == null) {
                    closeMenu();
                    return;
                }
                menuResultListener.onResult(result);
                closeMenu();
            } else {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(1).isUsed = true;
                tabBeans.get(1).variableTitle = item.name;
                refreshTabs();
                if (result == null) {
                    closeMenu();
                    return;
                }
                result.type = item;
                if (menuResultListener == null) {
                    closeMenu();
                    return;
                }
                menuResultListener.onResult(result);
                closeMenu();
            }
        }
    };
    /**
     * Handles the price submenu with the same flow, for tab 2 and result.price.
     */
    public BadAssetsPriceMenuView.OnPriceMenuResultListener priceListener = new BadAssetsPriceMenuView.OnPriceMenuResultListener(
    ) {
        @Override
        public void onResult(BadAssetsPriceMenuResultBean item) {
            if (item == null) {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(2).isUsed = false;
                refreshTabs();
                result.price = null;
                if (menuResultListener == null) {
                    closeMenu();
                    return;
                }
                menuResultListener.onResult(result);
                closeMenu();
            } else {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(2).isUsed = true;
                tabBeans.get(2).variableTitle = item.name;
                refreshTabs();
                if (result == null) {
                    closeMenu();
                    return;
                }
                result.price = item;
                if (menuResultListener == null) {
                    closeMenu();
                    return;
                }
                menuResultListener.onResult(result);
                closeMenu();
            }
        }
    };
    public BadAssetsSortMenuView.OnSortMenuResultListener sortListener = new BadAssetsSortMenuView.OnSortMenuResultListener() {

        @Override
        public void onResult(BadAssetsMultiItemBean item) {
            // A null sort choice only closes the menu and leaves the previous sort in place.
            if (item == null) {
                closeMenu();
                return;
            }

            if (result == null) {
                closeMenu();
                return;
            }

            if (item != null) {
                sortSelected = true;
                sortIcon.setImageResource(R.drawable.icon_up_light);
            } else {
                sortSelected = false;
                sortIcon.setImageResource(R.drawable.icon_down_dark);
            }

            result.sort = item;
            if (menuResultListener == null) {
                closeMenu();
                return;
            }
            menuResultListener.onResult(result);
            // Clearing this before closeMenu skips closeMenu's own sort-icon reset, so the lit
            // icon set above stays.
            sortExpanded = false;
            closeMenu();
        }
    };

    public BadAssetsMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        // The result bean exists from construction on, so the submenu listeners always have a bean
        // to fill once they run.
        initData();
    }

    public BadAssetsMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initData();
    }


    private void initViews() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        View inflate = LayoutInflater.from(context).inflate(R.layout.badassets_menu_view, null);
        tabLayout = inflate.findViewById(R.id.menu_tab_layout);
        overlayView = inflate.findViewById(R.id.overlay_view);
        sortIcon = inflate.findViewById(R.id.menu_sort_icon);
        contentContainer = inflate.findViewById(R.id.content_container);
        // Clicks on the sort icon go to onClick; tab clicks are wired in setTabs.
        sortIcon.setOnClickListener(this);

        addView(inflate, lp);
    }

    private void initData() {
        result = new BadAssetsMenuResultBean();
    }

    /**
     * 切换选择指定的tab
     *
     * @param position
     */
    public void toggleTab(int position) {
        // The popup is built on the first toggle, using the activity and param as they are at that
        // moment.
        ensurePopup();

        // The dark down icon shows only when the sort menu is neither expanded nor used.
        if (!sortExpanded && !sortSelected) sortIcon.setImageResource(R.drawable.icon_down_dark);
        else sortIcon.setImageResource(R.drawable.icon_up_light);

        // Toggling the open tab closes the menu; for example, with index 1 open, toggleTab(1)
        // leaves it at -1. From -1 the popup is switched and then shown. From another open tab,
        // for example toggleTab(2) while 1 is open, it only switches pages.
        if (selectedTabIndex == position) {
            closeMenu();
        } else {
            if (selectedTabIndex == -1) {
                popupMenu.selectTab(position);
                popupMenu.show();
            } else {
                popupMenu.selectTab(position);
            }
            selectedTabIndex = position;
        }
    }

    /**
     * 绑定参数
     *
     * @param param
     */
    public void setParam(BadAssetsParamBean param) {
        // A null param is ignored. The value is read only in ensurePopup, so setting it after the
        // popup exists does not reach the popup.
        if (param == null) return;
        this.param = param;
    }

    /**
     * Assumes TabLayout tab i matches tabBeans entry i. A used tab shows variableTitle, an unused
     * one shows title.
     */
    public void refreshTabs() {
        if (tabBeans == null) return;
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean tabBean = tabBeans.get(i);
            if (tabBean == null) continue;
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            BadAssetsMenuTabItem tabItem = (BadAssetsMenuTabItem) tab.getCustomView();
            if (tabBean.isUsed) tabItem.setText(tabBean.variableTitle);
            else tabItem.setText(tabBean.title);
            tabItem.updateStyle(tabBean.isUsed);
        }
    }

    /**
     * 设置页面内容
     *
     * @param activity
     * @param content
     */
    public void attachContent(FragmentActivity activity, View content) {
        this.activity = activity;
        // Index 0 puts the content first among the container's children, so FrameLayout draws it
        // beneath any later children.
        contentContainer.addView(content, 0);
    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public void setOnPriceMenuListener(MenuResultListener listener) {
        // Despite its name, this sets the listener that receives the whole result after any
        // submenu, not only the price one.
        menuResultListener = listener;
    }

    public void setOnSwitchChangeListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Does nothing once the popup exists. Otherwise it routes outside clicks to closeMenu and
     * attaches all four submenu listeners.
     */
    public final void ensurePopup() {
        if (popupMenu != null) return;
        popupMenu = new BadAssetsMenuDialog(activity, overlayView, R.style.WidgetMenuDialog);
        popupMenu.setOutsideClickListener(v -> {
            onPopupDismiss(v);
        });
        popupMenu.setFirstMenuListener(areaListener);
        popupMenu.setSecondMenuListener(typeListener);
        popupMenu.setPriceMenuListener(priceListener);
        popupMenu.setSortMenuListener(sortListener);
        popupMenu.bindParams(param);
    }

    /**
     * Rebuilds every tab and clears the sort state. Null beans are skipped, but each tag still
     * holds list index i. Tabs are added unselected, so building them fires no selection callback.
     */
    public void setTabs(List<HouseTabBean> tabs) {
        if (tabs == null) return;
        tabBeans = tabs;
        tabLayout.removeAllTabs();
        sortSelected = false;
        sortIcon.setImageResource(R.drawable.icon_down_dark);
        for (int i = 0; i < tabs.size(); i++) {
            HouseTabBean item = tabs.get(i);
            if (item == null) continue;
            TabLayout.Tab tab = tabLayout.newTab();
            BadAssetsMenuTabItem tabItem = new BadAssetsMenuTabItem(context);
            if (item.isUsed) tabItem.setText(item.variableTitle);
            else tabItem.setText(item.title);
            tabItem.updateStyle(item.isUsed);
            tabItem.setTag(i);
            // Clicks on the custom view go to onTabItemClick instead of TabLayout's default
            // handling.
            tabItem.setOnClickListener(this::onTabItemClick);
            tab.setCustomView(tabItem);
            tabLayout.addTab(tab, false);
        }
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Restores the open tab's look from its bean, collapses the sort icon if needed, refreshes and
     * dismisses the popup, then marks nothing as open.
     */
    public void closeMenu() {
        if (selectedTabIndex == -1) return;
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTabIndex);
        if (tab == null) {

        } else {
            HouseTabBean houseTabBean = tabBeans.get(tab.getPosition());
            BadAssetsMenuTabItem tabItem = (BadAssetsMenuTabItem) tab.getCustomView();
            boolean isUsed = houseTabBean.isUsed;
            tabItem.unselect(isUsed);
        }
        if (sortExpanded) {
            sortExpanded = false;
            sortIcon.setImageResource(sortSelected ? R.drawable.icon_up_light : R.drawable.icon_down_dark);
        }
        // The popup is refreshed with the page index before that index is reset to -1.
        popupMenu.refreshMenu(selectedTabIndex);
        popupMenu.dismiss();
        selectedTabIndex = -1;
    }

    public final void onPopupDismiss(View v) {
        closeMenu();
    }

    /**
     * Handles three cases. If the TabLayout tab is not selected, tab.select() runs onTabSelected.
     * If both the tab and its cell are selected, the cell is unselected and the menu closes. If
     * the tab is selected but its cell was cleared, for example by closeMenu or the sort icon, the
     * cell is reselected and switchListener is told directly, since TabLayout fires no selection
     * callback again and onTabReselected is empty.
     */
    public final void onTabItemClick(View v) {
        if (v == null) return;
        int position = (int) v.getTag();
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) return;
        if (tab.isSelected()) {
            BadAssetsMenuTabItem tabItem = (BadAssetsMenuTabItem) tab.getCustomView();
            if (tabItem.isSelected()) {
                HouseTabBean houseTabBean = tabBeans.get(tab.getPosition());
                tabItem.unselect(houseTabBean.isUsed);
                closeMenu();
            } else {
                sortExpanded = false;
                tabItem.select();
                if (switchListener != null) switchListener.onPositionChanged(tab.getPosition());
            }
        } else {
            tab.select();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.menu_sort_icon) {

            AnalyticsUtils.onEvent(context, "assets_list_sort", "排序");

            // A second tap collapses the sort menu, restores the icon from sortSelected and closes
            // the menu.
            if (sortExpanded) {
                sortExpanded = false;
                sortIcon.setImageResource(sortSelected ? R.drawable.icon_up_light : R.drawable.icon_down_dark);
                closeMenu();
            } else {
                sortExpanded = true;
                // Unselects only the cells' look and flag. TabLayout's own selection stays, which
                // is how onTabItemClick later reaches its reselect case.
                for (int i = 0; i < tabBeans.size(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab == null) continue;
                    HouseTabBean houseTabBean = tabBeans.get(tab.getPosition());
                    BadAssetsMenuTabItem tabItem = (BadAssetsMenuTabItem) tab.getCustomView();
                    boolean isUsed = houseTabBean.isUsed;
                    tabItem.unselect(isUsed);
                }
                // Reports the sort page as the position just past the last tab, for example 3 when
                // there are three tabs.
                if (switchListener != null) switchListener.onPositionChanged(tabBeans.size());
            }
        }
    }

    /**
     * Receives the shared result bean, which holds every current filter and the sort, after each
     * submenu or sort choice.
     */
    public interface MenuResultListener {
        void onResult(BadAssetsMenuResultBean result);
    }

    /**
     * Receives either a tab position or tabBeans.size() for the sort page.
     */
    public interface SwitchListener {
        void onPositionChanged(int position);
    }

}
