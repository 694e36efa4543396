/*
 * Builds a filter bar of tabs plus a sort icon above a content area, and drives one
 * NewHouseMenuDialog that shows a single filter page at a time. Tab clicks and the icon report an
 * index to OnTabSwitchListener. toggleTab(pos) opens, switches or closes the dialog page and
 * tracks it in openedIndex, and closeMenu undoes that. Each page listener writes its choice into
 * the shared menuResult and into the tab list (indices 0 to 3 for location, price, house type and
 * more), refreshes the tab texts, passes the whole menuResult to OnMenuResultListener and closes
 * the dialog. attachContent must run before the first toggleTab, because the dialog is built
 * lazily from the activity it stores.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

import android.content.Context;
import android.text.TextUtils;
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
import cn.lanmevio.library_widget.bean.SortItemBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMenuResultBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.menu.NewMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.menu.NewPriceMenuResultBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * menuExpanded, sortActive and openedIndex together decide the icon image and which dialog page is
 * open; openedIndex is -1 while no page is shown.
 */
public class NewHouseMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    /**
     * Set only by attachContent; initMenuPopup hands it to the dialog, so it is null until
     * attachContent has run.
     */
    public FragmentActivity activity;
    //内容视图容器
    public FrameLayout contentContainer;
    //tablayout
    public TabLayout tabLayout;

    //菜单弹窗的锚点视图
    public View maskView;
    //图标按钮
    public AppCompatImageView arrowImage;
    /**
     * Created on the first toggleTab and reused afterwards; null before that.
     */
    public NewHouseMenuDialog menuPopup;
    /**
     * Kept so that a dialog created later still receives the data.
     */
    public NewHouseMultiMenuBean multiMenu;
    /**
     * Tab models in list order. The page listeners read and write fixed indices 0 to 3, so those
     * callbacks need at least four entries, or get throws IndexOutOfBoundsException.
     */
    public List<HouseTabBean> tabBeans;
    /**
     * Combined filter and sort state, sent whole after every change; a cleared filter sets its
     * field back to null.
     */
    public NewHouseMenuResultBean menuResult;

    //排序是否选中
    public boolean sortActive = false;
    //菜单项是否打开
    public boolean menuExpanded = false;
    //当前选中的下拉项
    public int openedIndex = -1;

    /**
     * Receives the full menuResult after any page or the sort list reports a choice, not only
     * price changes.
     */
    public OnMenuResultListener priceMenuListener;
    /**
     * Told which tab was chosen, or index tabBeans.size() for the icon menu; these paths never
     * open the dialog themselves, which is left to toggleTab.
     */
    public OnTabSwitchListener switchListener;

    /**
     * initView must run first so the views exist; initVar then starts menuResult empty.
     */
    public NewHouseMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
        initVar();
    }

    public NewHouseMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initVar();
    }

    /**
     * The layout is inflated without a parent, so its root layout params are not applied; the root
     * is added with explicit MATCH_PARENT params instead.
     */
    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View rootView = LayoutInflater.from(context).inflate(R.layout.new_house_menu_view, null);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        maskView = rootView.findViewById(R.id.mask_view);
        arrowImage = rootView.findViewById(R.id.menu_icon);
        contentContainer = rootView.findViewById(R.id.content_container);

        arrowImage.setOnClickListener(this);
        addView(rootView, params);
    }

    private void initVar() {
        menuResult = new NewHouseMenuResultBean();
    }

    /**
     * Returns early after the first call, so listeners and data are wired once; the dialog is
     * anchored on maskView.
     */
    private void initMenuPopup() {
        if (menuPopup != null) {
            return;
        }
        menuPopup = new NewHouseMenuDialog(activity, maskView, R.style.WidgetMenuDialog);
        menuPopup.setOnOutsideClickListener(v -> onPopupMaskClick(v));
        menuPopup.setOnLocationMenuListener(locationListener);
        menuPopup.setOnPriceMenuListener(priceListener);
        menuPopup.setOnHouseTypeMenuListener(houseTypeListener);
        menuPopup.setOnMoreMenuListener(moreListener);
        menuPopup.setOnSortMenuListener(sortListener);
        // The multiMenu set before the first toggleTab reaches the dialog here. Later setMultiMenu
        // calls pass it to the dialog directly.
        menuPopup.setData(multiMenu);
    }

    private void onPopupMaskClick(View v) {
        closeMenu();
    }

    //TAB项监听器
    private void onTabItemClick(View v) {
        if (v == null) {
            return;
        }
        // The tag holds the list index that setTabs stored on the item.
        int index = (int) v.getTag();
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        // TabLayout does not fire onTabSelected again for the tab that is already selected, so a
        // click on it is handled here as a highlight toggle.
        if (tab.isSelected()) {
            NewHouseMenuTabItem tabItem = (NewHouseMenuTabItem) tab.getCustomView();
            // The item's own selected state marks whether it is highlighted. When highlighted it
            // is turned off, keeping its used look, and the dialog closes; otherwise it is
            // highlighted again and reported like a fresh selection.
            boolean isActive = tabItem.isSelected();
            if (isActive) {
                tabItem.deactivate(tabBeans.get(tab.getPosition()).isUsed);
                closeMenu();
            } else {
                menuExpanded = false;
                tabItem.activate();
                if (switchListener != null) {
                    switchListener.onTabSwitch(tab.getPosition());
                }
            }
        } else {
            // Selecting a different tab goes through tabSelectedListener, which highlights it and
            // reports its position.
            tab.select();
        }
    }

    public void setMultiMenu(NewHouseMultiMenuBean multiMenu) {
        // A null argument keeps the previous data.
        if (multiMenu == null) {
            return;
        }
        this.multiMenu = multiMenu;
        if (menuPopup != null) {
            menuPopup.setData(multiMenu);
        }
    }

    /**
     * Used tabs show variableTitle, the chosen value, and unused tabs their fixed title; null
     * entries are skipped.
     */
    public void refreshTabTexts() {
        if (tabBeans == null) {
            return;
        }
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean tabBean = tabBeans.get(i);
            if (tabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            NewHouseMenuTabItem tabItem = (NewHouseMenuTabItem) tab.getCustomView();
            if (tabBean.isUsed) {
                tabItem.setText(tabBean.variableTitle);
            } else {
                tabItem.setText(tabBean.title);
            }
            tabItem.updateAppearance(tabBean.isUsed);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the icon is handled. Collapsing restores the icon from sortActive and closes any
        // open page. Expanding unhighlights every tab, keeping each used tab's look, and reports
        // index tabBeans.size(): with four tabs the icon menu is index 4.
        if (v.getId() == R.id.menu_icon) {
            if (menuExpanded) {
                menuExpanded = false;
                arrowImage.setImageResource(sortActive ? R.drawable.menu_icon_selected : R.drawable.menu_icon_normal);
                closeMenu();
            } else {
                menuExpanded = true;
                for (int i = 0; i < tabBeans.size(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab == null) {
                        continue;
                    }
                    boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
                    NewHouseMenuTabItem tabItem = (NewHouseMenuTabItem) tab.getCustomView();
                    tabItem.deactivate(isUsed);
                }
                //以标签数量作为图标菜单的序号
                if (switchListener != null) {
                    switchListener.onTabSwitch(tabBeans.size());
                }
            }
        }
    }

    /**
     * Returns while no page is open. This also keeps menuPopup from being touched before toggleTab
     * has created it, since openedIndex only leaves -1 there.
     */
    public void closeMenu() {
        if (openedIndex == -1) {
            return;
        }
        // For the icon menu openedIndex is past the last tab, so getTabAt returns null and only
        // the icon and the dialog are reset.
        TabLayout.Tab tab = tabLayout.getTabAt(openedIndex);
        if (tab != null) {
            boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
            NewHouseMenuTabItem tabItem = (NewHouseMenuTabItem) tab.getCustomView();
            tabItem.deactivate(isUsed);
        }
        if (menuExpanded) {
            menuExpanded = false;
            arrowImage.setImageResource(sortActive ? R.drawable.menu_icon_selected : R.drawable.menu_icon_normal);
        }
        // resetMenu gets the index before it is cleared to -1 below.
        menuPopup.resetMenu(openedIndex);
        menuPopup.dismiss();
        openedIndex = -1;
    }

    /**
     * Inserting at index 0 puts the content first in the container, so it is drawn beneath the
     * views already there.
     */
    public void attachContent(FragmentActivity activity, View view) {
        this.activity = activity;
        contentContainer.addView(view, 0);
    }

    /**
     * Rebuilds all tabs from the list and clears the sort state; a null list leaves the current
     * tabs as they are.
     */
    public void setTabs(List<HouseTabBean> houseTabBeans) {
        if (houseTabBeans == null) {
            return;
        }
        tabBeans = houseTabBeans;
        tabLayout.removeAllTabs();
        sortActive = false;
        arrowImage.setImageResource(R.drawable.menu_icon_normal);
        for (int i = 0; i < houseTabBeans.size(); i++) {
            HouseTabBean tabBean = houseTabBeans.get(i);
            if (tabBean == null) {
                continue;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            NewHouseMenuTabItem tabItem = new NewHouseMenuTabItem(context);
            if (tabBean.isUsed) {
                tabItem.setText(tabBean.variableTitle);
            } else {
                tabItem.setText(tabBean.title);
            }
            tabItem.updateAppearance(tabBean.isUsed);
            // The list index that onTabItemClick reads back from the clicked item.
            tabItem.setTag(i);
            tabItem.setOnClickListener(v -> onTabItemClick(v));
            tab.setCustomView(tabItem);
            // Tabs are added unselected, so building them reports no switch until the user picks
            // one.
            tabLayout.addTab(tab, false);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * The icon shows as selected while the icon menu is expanded or a sort is active. Passing the
     * open index closes the dialog. With no page open it shows page pos and then the dialog;
     * otherwise it only swaps the page inside the visible dialog. Example: toggleTab(1), then
     * toggleTab(2) switches pages, and a second toggleTab(2) closes the dialog.
     */
    public void toggleTab(int pos) {
        initMenuPopup();
        if (menuExpanded || sortActive) {
            arrowImage.setImageResource(R.drawable.menu_icon_selected);
        } else {
            arrowImage.setImageResource(R.drawable.menu_icon_normal);
        }
        if (openedIndex == pos) {
            closeMenu();
        } else {
            if (openedIndex == -1) {
                menuPopup.showMenu(pos);
                menuPopup.show();
            } else {
                menuPopup.showMenu(pos);
            }
            openedIndex = pos;
        }
    }

    public TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            menuExpanded = false;
            NewHouseMenuTabItem tabItem = (NewHouseMenuTabItem) tab.getCustomView();
            tabItem.activate();
            if (switchListener != null) {
                switchListener.onTabSwitch(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            int index = tab.getPosition();
            boolean isUsed = tabBeans.get(index).isUsed;
            NewHouseMenuTabItem tabItem = (NewHouseMenuTabItem) tab.getCustomView();
            tabItem.deactivate(isUsed);
            menuPopup.resetMenu(openedIndex);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    //位置列表变化回调
    public NewHouseLocationMenuView.OnLocationListener locationListener = new NewHouseLocationMenuView.OnLocationListener() {
        @Override
        public void onLocationSelected(LocationMenuResultBean locationBean) {
            if (locationBean == null) {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(0).isUsed = false;
                refreshTabTexts();
                menuResult.location = null;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            } else {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(0).isUsed = true;
                tabBeans.get(0).variableTitle = locationBean.name;
                refreshTabTexts();
                if (menuResult == null) {
                    closeMenu();
                    return;
                }
                menuResult.location = locationBean;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            }
        }
    };

    /**
     * Same flow as the location callback, applied to tab 1 and menuResult.price.
     */
    public NewHousePriceMenuView.PriceMenuListener priceListener = new NewHousePriceMenuView.PriceMenuListener() {
        @Override
        public void onPriceMenuResult(NewPriceMenuResultBean result) {
            if (result == null) {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(1).isUsed = false;
                refreshTabTexts();
                menuResult.price = null;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            } else {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(1).isUsed = true;
                tabBeans.get(1).variableTitle = result.name;
                refreshTabTexts();
                if (menuResult == null) {
                    closeMenu();
                    return;
                }
                menuResult.price = result;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            }
        }
    };

    /**
     * Same flow as the location callback, applied to tab 2 and menuResult.houseType.
     */
    public NewHouseTypeMenuView.OnHouseTypeMenuListener houseTypeListener = new NewHouseTypeMenuView.OnHouseTypeMenuListener() {
        @Override
        public void onResult(HouseTypeMenuResultBean result) {
            if (result == null) {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(2).isUsed = false;
                refreshTabTexts();
                menuResult.houseType = null;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            } else {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(2).isUsed = true;
                tabBeans.get(2).variableTitle = result.name;
                refreshTabTexts();
                if (menuResult == null) {
                    closeMenu();
                    return;
                }
                menuResult.houseType = result;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            }
        }
    };

    public NewHouseMoreMenuView.MoreMenuListener moreListener = new NewHouseMoreMenuView.MoreMenuListener() {
        @Override
        public void onMoreMenuResult(NewMoreMenuResultBean result) {
            // A result with no data is treated like null, so tab 3 and menuResult.more are
            // cleared.
            if (result == null || !result.isHaveData()) {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(3).isUsed = false;
                refreshTabTexts();
                menuResult.more = null;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            } else {
                if (tabBeans == null) {
                    closeMenu();
                    return;
                }
                tabBeans.get(3).isUsed = true;
                tabBeans.get(3).variableTitle = result.name;
                refreshTabTexts();
                if (menuResult == null) {
                    closeMenu();
                    return;
                }
                menuResult.more = result;
                if (priceMenuListener == null) {
                    closeMenu();
                    return;
                }
                priceMenuListener.onResult(menuResult);
                closeMenu();
            }
        }
    };

    /**
     * Sorting is not a tab and only changes the icon. An empty or "0" ordertype counts as no sort
     * and shows the normal icon; any other value shows the selected icon. A null item only closes
     * the dialog and leaves menuResult unchanged.
     */
    public NewHouseSortMenuView.SortMenuListener sortListener = new NewHouseSortMenuView.SortMenuListener() {
        @Override
        public void onSortItemSelected(SortItemBean sortItem) {
            if (sortItem == null) {
                closeMenu();
                return;
            }
            if (menuResult == null) {
                closeMenu();
                return;
            }
            if (TextUtils.isEmpty(sortItem.ordertype) || "0".equals(sortItem.ordertype)) {
                sortActive = false;
                arrowImage.setImageResource(R.drawable.menu_icon_normal);
            } else {
                sortActive = true;
                arrowImage.setImageResource(R.drawable.menu_icon_selected);
            }
            menuResult.sort = sortItem;
            // Cleared before closeMenu, so closeMenu skips its own icon update and the image
            // chosen above stays.
            menuExpanded = false;
            if (priceMenuListener == null) {
                closeMenu();
                return;
            }
            priceMenuListener.onResult(menuResult);
            closeMenu();
        }
    };

    public void setOnPriceMenuListener(OnMenuResultListener listener) {
        this.priceMenuListener = listener;
    }

    public void setOnSwitchChangeListener(OnTabSwitchListener listener) {
        this.switchListener = listener;
    }

    //筛选菜单切换监听器
    public interface OnTabSwitchListener {
        /**
         * index is a tab position, or the tab count for the icon menu.
         */
        void onTabSwitch(int index);
    }

    public interface OnMenuResultListener {
        /**
         * Receives the shared menuResult object itself after each change.
         */
        void onResult(NewHouseMenuResultBean resultBean);
    }
}
