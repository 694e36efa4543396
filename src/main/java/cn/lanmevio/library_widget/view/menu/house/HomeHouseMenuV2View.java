/*
 * Displays a row of filter tabs (region, price, house type, more, sort) above a popup filter
 * dialog, and turns dialog choices into one shared result object for a listener. `setTabs` builds
 * the tabs from `HouseTabBean` entries. `bindActivity` or `bindActivityWithView` creates the
 * `MapFindFilterDialog` and gives it the five selection listeners. A tab click either selects the
 * tab through `TabLayout` or toggles its custom item, and reports the index through
 * `OnSwitchChangeListener`. Each dialog choice updates the matching bean's `isUsed` and
 * `variableTitle`, redraws the tab texts, fills `menuResult`, notifies `OnMenuChangeListener` and
 * closes the dialog. `selectedIndex` records which child menu is open, so later calls know whether
 * to open, switch or close the dialog.
 */
package cn.lanmevio.library_widget.view.menu.house;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindHouseTypeResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindPriceResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindHouseTypeMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindMoreMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindPriceMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindRegionMenuView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Tab positions are fixed by convention in the listeners: 0 region, 1 price, 2 house type, 3 more,
 * 4 sort.
 */
public class HomeHouseMenuV2View extends LinearLayoutCompat {

    /**
     * Holds -1 while no child menu is open; otherwise the tab index passed to the last
     * `selectMenuIndex` call that opened or switched the dialog.
     */
    public int selectedIndex = -1;
    //出售类型
    public int sellOffType;
    /**
     * Holds the caller's list by reference, so this class changes the caller's beans: it sets
     * `isUsed` and `variableTitle`, and the replace methods swap whole entries.
     */
    public List<HouseTabBean> tabBeans;
    public TabLayout tabLayout;
    public static int defaultFlags = 4096;
    //当前地图找房的数据
    public MapFindParamBean paramBean;
    /**
     * Children passed to `bindActivityWithView` are inserted here.
     */
    public FrameLayout contentContainer;
    // 当前activity
    public FragmentActivity activity;
    //条件菜单弹框
    public MapFindFilterDialog menuDialog;
    /**
     * Given to `menuDialog.setupWindow` each time a menu is selected.
     */
    public View anchorView;
    /**
     * A single object that every selection listener mutates and passes to `menuChangeListener`, so
     * it accumulates region, price, type, more and sort choices across calls.
     */
    public MapFindMenuResultBean menuResult;
    //切换tab
    public OnSwitchChangeListener switchChangeListener;
    //一级多选菜单点击事务
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Runs when `tab.select()` moves the selection from another tab, for example from
            // `onTabViewClick`; the bounds check skips positions that have no bean.
            int index = tab.getPosition();
            HouseMenuV2TabItem view = (HouseMenuV2TabItem) tab.getCustomView();
            if (view != null) {
                if (index >= 0 && index < tabBeans.size()) {
                    if (tabBeans.get(index).isUsed) {
                        view.selectTab();
                        if (switchChangeListener != null) {
                            switchChangeListener.onTabSwitched(index);
                        }
                    } else {
                        // A tab whose bean is not marked used only gets its unused style here; no
                        // switch is reported for it.
                        view.updateTabStyle(false);
                    }
                }
            }
        }

        // Nothing happens here; the previous item keeps its look until `deselectTab` or
        // `dismissMenu` changes it.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting a used tab toggles it: an open item is deselected with its used style
            // and the dialog is closed, while a closed item is reopened and reported as a switch.
            int index = tab.getPosition();
            HouseMenuV2TabItem view = (HouseMenuV2TabItem) tab.getCustomView();
            if (view != null) {
                if (index >= 0 && index < tabBeans.size()) {
                    if (tabBeans.get(index).isUsed) {
                        if (view.isSelected()) {
                            view.deselectTab(true);
                            dismissMenu();
                        } else {
                            view.selectTab();
                            if (switchChangeListener != null) {
                                switchChangeListener.onTabSwitched(index);
                            }
                        }
                    }
                }
            }
        }
    };

    /*******************地址********************/
    public MapFindRegionMenuView.RegionSelectListener regionListener = new MapFindRegionMenuView.RegionSelectListener() {
        // A null location clears the region filter; a non-null one sets the tab text to its name.
        // In every path past the first check the dialog is closed, either early or at the end.
        @Override
        public void onRegionSelected(MapFindRegionResultBean location) {
            if (menuResult == null) {
                return;
            }
            // The operation type is set before either branch, so listeners can tell that the
            // region menu changed, even when the filter was cleared.
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_REGION_TYPE;
            if (location == null) {
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                // Index 0 is the region tab; with an empty list this `get` throws.
                tabBeans.get(0).isUsed = false;
                refreshTabs();
                menuResult.location = null;
                // Without a listener the tab text is still updated and the menu still closes.
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            } else {
                //update tabs
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(0).isUsed = true;
                // `refreshTabs` on the next line shows this name instead of the bean's `title`
                // because `isUsed` is now true.
                tabBeans.get(0).variableTitle = location.name;
                refreshTabs();
                //other callback
                if (menuResult == null) {
                    dismissMenu();
                    return;
                }
                menuResult.location = location;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            }
            dismissMenu();
        }
    };
    //价格
    public MapFindPriceMenuView.PriceSelectListener priceListener = new MapFindPriceMenuView.PriceSelectListener() {
        // Same flow as the region listener, for tab index 1 and `menuResult.price`.
        @Override
        public void onPriceSelected(MapFindPriceResultBean price) {
            if (menuResult == null) {
                return;
            }
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_PRICE_TYPE;
            if (price == null) {
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(1).isUsed = false;
                refreshTabs();
                menuResult.price = null;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            } else {
                //update tabs
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(1).isUsed = true;
                tabBeans.get(1).variableTitle = price.name;
                refreshTabs();
                //other callback
                if (menuResult == null) {
                    dismissMenu();
                    return;
                }
                menuResult.price = price;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            }
            dismissMenu();
        }
    };
    //类型
    public MapFindHouseTypeMenuView.OnHouseTypeMenuListener houseTypeListener = new MapFindHouseTypeMenuView.OnHouseTypeMenuListener() {
        // Same flow as the region listener, for tab index 2 and `menuResult.houseType`.
        @Override
        public void onHouseTypeSelected(MapFindHouseTypeResultBean houseType) {
            if (menuResult == null) {
                return;
            }
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_HOUSE_TYPE_TYPE;
            if (houseType == null) {
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(2).isUsed = false;
                refreshTabs();
                menuResult.houseType = null;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            } else {
                //update tabs
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(2).isUsed = true;
                tabBeans.get(2).variableTitle = houseType.name;
                refreshTabs();
                //other callback
                if (menuResult == null) {
                    dismissMenu();
                    return;
                }
                menuResult.houseType = houseType;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            }
            dismissMenu();
        }
    };
    //更多
    public MapFindMoreMenuView.MoreMenuListener moreListener = new MapFindMoreMenuView.MoreMenuListener() {

        // Intermediate selection changes inside the more menu are ignored; only `onConfirm`
        // updates tabs and results.
        @Override
        public void onSelectChanged() {

        }

        @Override
        public void onConfirm(MapFindMoreMenuResultBean bean) {
            if (menuResult == null) {
                return;
            }
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_MORE_TYPE;
            // A confirm with no bean, or with a bean whose `isHaveData()` is false, is treated as
            // clearing the more filter on tab 3.
            if (bean == null || !bean.isHaveData()) {
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(3).isUsed = false;
                refreshTabs();
                menuResult.more = null;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            } else {
                //update tabs
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(3).isUsed = true;
                tabBeans.get(3).variableTitle = bean.name;
                refreshTabs();
                //other callback
                if (menuResult == null) {
                    dismissMenu();
                    return;
                }
                menuResult.more = bean;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            }
            dismissMenu();
        }
    };
    //排序
    public SortMenuV2View.OnSortMenuV2Listener sortListener = new SortMenuV2View.OnSortMenuV2Listener() {

        // Unlike the other four listeners, this one leaves `menuResult.type` as it was, so it
        // keeps the type of the previous operation.
        @Override
        public void onSortSelected(MapFindMultiItemBean item) {
            if (menuResult == null) {
                return;
            }
            if (item == null) {
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(4).isUsed = false;
                refreshTabs();
                menuResult.orderby = null;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            } else {
                //update tabs
                if (tabBeans == null) {
                    dismissMenu();
                    return;
                }
                tabBeans.get(4).isUsed = true;
                // The sort tab shows this fixed label whenever a sort item is chosen, rather than
                // the item's own name.
                tabBeans.get(4).variableTitle = "排序";
                refreshTabs();
                //other callback
                if (menuResult == null) {
                    dismissMenu();
                    return;
                }
                menuResult.orderby = item;
                if (menuChangeListener == null) {
                    dismissMenu();
                    return;
                }
                menuChangeListener.onMenuChanged(menuResult);
            }
            dismissMenu();
        }
    };

    /**
     * `context` must be assigned before `initViews`, which inflates the layout with it. The result
     * bean starts empty until `setMenuResult` replaces it.
     */
    public HomeHouseMenuV2View(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        initMenuResult();
    }

    /**
     * Constructor used for XML inflation; it does the same setup as the one-argument constructor.
     */
    public HomeHouseMenuV2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initMenuResult();
    }

    public Context context;

    /**
     * Shared by all five menu listeners, despite the setter's name `setOnPriceMenuListener`.
     */
    public OnMenuChangeListener menuChangeListener;

    private void initViews() {

        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // Inflating with a null root drops the root layout params from the XML, so `mainParam`
        // supplies MATCH_PARENT in both directions when the view is added.
        View mainView = LayoutInflater.from(context).inflate(R.layout.home_house_menu_v2_view, null);
        //find view
        tabLayout = mainView.findViewById(R.id.tab_layout);
        anchorView = mainView.findViewById(R.id.anchor_view);
        contentContainer = mainView.findViewById(R.id.content_container);
        //add root view
        addView(mainView, mainParam);
    }

    private void initMenuResult() {
        menuResult = new MapFindMenuResultBean();
    }

    /**
     * The listeners mutate whatever bean is set here. Setting null makes every selection listener
     * return at once, without updating tabs or closing the dialog.
     */
    public void setMenuResult(MapFindMenuResultBean bean) {
        menuResult = bean;
    }

    /**
     * Swaps the region bean at index 0 and redraws every tab. The call is ignored unless at least
     * five beans exist. For example, with five tabs the new bean becomes tab 0, and its
     * `variableTitle` or `title` shows depending on its `isUsed`.
     */
    public void replaceRegionTab(HouseTabBean bean) {
        if (bean == null) {
            return;
        }
        if (tabBeans == null) {
            return;
        }
        if (tabBeans.size() < 5) {
            return;
        }
        // Removing and then inserting keeps the list size and the positions of the other tabs
        // unchanged.
        tabBeans.remove(0);
        tabBeans.add(0, bean);
        // The redraw assumes each bean index matches a `TabLayout` position that has a custom
        // view. A missing tab at index i would make `getCustomView` fail.
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean temp = tabBeans.get(i);
            if (temp != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                HouseMenuV2TabItem view = (HouseMenuV2TabItem) tab.getCustomView();
                if (temp.isUsed) {
                    view.setText(temp.variableTitle);
                } else {
                    view.setText(temp.title);
                }
                view.updateTabStyle(temp.isUsed);
            }
        }
    }

    /**
     * The param is stored even before a dialog exists; `bindActivity` then forwards it along with
     * the current `sellOffType`.
     */
    public void setParam(MapFindParamBean param) {
        if (param == null) {
            return;
        }
        paramBean = param;
        if (menuDialog == null) {
            return;
        }
        menuDialog.setData(sellOffType,paramBean);
    }

    /**
     * Same as `setParam`; when `needRefresh` is true the dialog is also reset after it receives
     * the new data.
     */
    public void setParamAndRefresh(MapFindParamBean param,boolean needRefresh) {
        if (param == null) {
            return;
        }
        paramBean = param;
        if (menuDialog == null) {
            return;
        }
        menuDialog.setData(sellOffType,paramBean);
        if(needRefresh){
            menuDialog.reset();
        }
    }

    /**
     * Same as `replaceRegionTab` but for the more tab at index 3.
     */
    public void replaceMoreTab(HouseTabBean bean) {
        if (bean == null) {
            return;
        }
        if (tabBeans == null) {
            return;
        }
        if (tabBeans.size() < 5) {
            return;
        }
        tabBeans.remove(3);
        tabBeans.add(3, bean);
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean temp = tabBeans.get(i);
            if (temp != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                HouseMenuV2TabItem view = (HouseMenuV2TabItem) tab.getCustomView();
                if (temp.isUsed) {
                    view.setText(temp.variableTitle);
                } else {
                    view.setText(temp.title);
                }
                view.updateTabStyle(temp.isUsed);
            }
        }
    }

    /**
     * Same as `replaceRegionTab` but for the sort tab at index 4.
     */
    public void replaceSortTab(HouseTabBean bean) {
        if (bean == null) {
            return;
        }
        if (tabBeans == null) {
            return;
        }
        if (tabBeans.size() < 5) {
            return;
        }
        tabBeans.remove(4);
        tabBeans.add(4, bean);
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean temp = tabBeans.get(i);
            if (temp != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                HouseMenuV2TabItem view = (HouseMenuV2TabItem) tab.getCustomView();
                if (temp.isUsed) {
                    view.setText(temp.variableTitle);
                } else {
                    view.setText(temp.title);
                }
                view.updateTabStyle(temp.isUsed);
            }
        }
    }

    //刷新tabs上内容文本
    public void refreshTabs() {
        // For each bean, shows `variableTitle` if `isUsed` is true, otherwise `title`, and applies
        // the matching style. A null bean leaves its tab untouched.
        if (tabBeans == null) {
            return;
        }
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean temp = tabBeans.get(i);
            if (temp != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Casts to `HouseMenuV2TabItem` because `setTabs` installs that view on every tab
                // it creates.
                HouseMenuV2TabItem view = (HouseMenuV2TabItem) tab.getCustomView();
                if (temp.isUsed) {
                    view.setText(temp.variableTitle);
                } else {
                    view.setText(temp.title);
                }
                view.updateTabStyle(temp.isUsed);
            }
        }
    }

    //隐藏所有的菜单
    public void dismissMenu() {
        // 判断是否显示dialog
        if (!menuDialog.isShowing()) {
            return;
        }
        // `menuDialog` must already exist, from `bindActivity` or `bindActivityWithView`, before
        // any path reaches this method. If the dialog is showing but no index was recorded, the
        // dialog is left open.
        if (selectedIndex == -1) {
            return;
        }

        TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedIndex);
        if (selectedTab != null) {
            //当前tab的状态
            boolean isUsed = tabBeans.get(selectedTab.getPosition()).isUsed;
            HouseMenuV2TabItem view = (HouseMenuV2TabItem) selectedTab.getCustomView();
            // The item is redrawn with its used or unused style, so a tab with an active filter
            // keeps its used look after closing.
            view.deselectTab(isUsed);
        }
        // Passes the open index to the dialog before it closes.
        menuDialog.refreshMenu(selectedIndex);
        menuDialog.dismiss();
        // Resetting to -1 makes the next `selectMenuIndex` open the dialog rather than treat the
        // call as a toggle or a switch.
        selectedIndex = -1;
    }


    /**
     * Creates a new dialog each time it is called. Lists and labels passed to the `set...` methods
     * before this call are not kept, but `paramBean` and `sellOffType` are applied here.
     */
    public void bindActivity(FragmentActivity activity) {
        this.activity = activity;
        menuDialog = new MapFindFilterDialog(this.activity, R.style.WidgetMenuDialog);
        // A tap on the dialog overlay goes through `dismissMenu`, which also restores the tab
        // style and clears `selectedIndex`.
        menuDialog.setOverlayClickListener(this::onMenuDismiss);
        //region
        menuDialog.setOnRegionListener(regionListener);
        menuDialog.setOnPriceListener(priceListener);
        menuDialog.setOnHouseTypeListener(houseTypeListener);
        menuDialog.setOnMoreListener(moreListener);
        menuDialog.setOnSortListener(sortListener);
        //设置默认参数内容
        menuDialog.setData(sellOffType, paramBean);
    }

    /**
     * Like `bindActivity`, but also moves `view` into the content container. The dialog is
     * prevented from closing itself on an outside touch.
     */
    public void bindActivityWithView(FragmentActivity activity, View view) {
        this.activity = activity;
        // A view can have only one parent, and `addView` throws if the child is still attached, so
        // the view is first removed from its current parent.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        // Index 0 puts the view first in the container, so later children are drawn on top of it.
        contentContainer.addView(view, 0);
        menuDialog = new MapFindFilterDialog(this.activity, R.style.WidgetMenuDialog);
        //页面不由dialog控制隐藏
        menuDialog.setCanceledOnTouchOutside(false);
        // With outside-touch cancel off, closing runs only through `dismissMenu`, which keeps
        // `selectedIndex` and the tab styles in step with the dialog.
        menuDialog.setOverlayClickListener(this::onMenuTouchOutside);
        //region
        menuDialog.setOnRegionListener(regionListener);
        menuDialog.setOnPriceListener(priceListener);
        menuDialog.setOnHouseTypeListener(houseTypeListener);
        menuDialog.setOnMoreListener(moreListener);
        menuDialog.setOnSortListener(sortListener);
        //设置默认参数内容
        menuDialog.setData(sellOffType, paramBean);

    }

    //初始化tab数据
    public void setTabs(List<HouseTabBean> houseTabs) {
        // Replaces all tabs with new ones for the given beans. A null list is ignored, leaving the
        // old tabs and beans in place.
        if (houseTabs == null) return;
        tabBeans = houseTabs;
        tabLayout.removeAllTabs();
        for (int i = 0; i < houseTabs.size(); i++) {
            HouseTabBean temp = houseTabs.get(i);
            if (temp != null) {
                TabLayout.Tab tab = tabLayout.newTab();
                HouseMenuV2TabItem view = new HouseMenuV2TabItem(context);
                if (temp.isUsed) {
                    view.setText(temp.variableTitle);
                } else {
                    view.setText(temp.title);
                }
                view.updateTabStyle(temp.isUsed);
                // The tag carries the bean index, which `onTabViewClick` reads back to find the
                // tab.
                view.setTag(i);
                // The custom view takes the click itself, so taps go through `onTabViewClick`
                // rather than straight to `TabLayout`'s own selection.
                view.setOnClickListener((v) -> onTabViewClick(tab, v));
                tab.setCustomView(view);
                // Tabs are added unselected, so building them does not fire the selection
                // callbacks or open a menu.
                tabLayout.addTab(tab, false);
            }
        }
        // The listener is attached only after all tabs are added, so adding tabs triggers no
        // callbacks.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Overlay handler used by `bindActivityWithView`.
     */
    public final void onMenuTouchOutside(View view) {
        dismissMenu();
    }

    /**
     * Overlay handler used by `bindActivity`; it does the same work as `onMenuTouchOutside`.
     */
    public final void onMenuDismiss(View view) {
        dismissMenu();
    }

    /**
     * Clicking a tab that is not selected selects it through `TabLayout`, which runs
     * `onTabSelected`. Clicking the selected tab toggles its item: it closes if open and reopens
     * if closed.
     */
    public final void onTabViewClick(TabLayout.Tab tabL, View view) {
        if (view == null) return;
        // The tag is the Integer set in `setTabs`; it is unboxed to an `int` here.
        int index = (int) view.getTag();
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            if (tab.isSelected()) {
                HouseMenuV2TabItem tabItem = (HouseMenuV2TabItem) tab.getCustomView();
                if (tabItem.isSelected()) {
                    // The deselect style uses the bean's `isUsed`, so an active filter stays
                    // highlighted after closing.
                    tabItem.deselectTab(tabBeans.get(tab.getPosition()).isUsed);
                    dismissMenu();
                } else {
                    tabItem.selectTab();
                    if (switchChangeListener != null) {
                        // The reported index comes from the tab captured when the listener was
                        // created.
                        switchChangeListener.onTabSwitched(tabL.getPosition());
                    }
                }
            } else {
                tab.select();
            }
        }
    }

    /**
     * Forwarded only when a dialog exists; lists passed before binding are dropped.
     */
    public void setSelectionLists(List<String> sourceTypeList, List<String> shareTypeOpenList, List<String> houseDisabledTags, List<String> busTypeList, List<String> whereList) {
        if (menuDialog == null) {
            return;
        }
        menuDialog.setMoreData(sourceTypeList, shareTypeOpenList, houseDisabledTags, busTypeList, whereList);
    }

    public void setTextLabels(String plotName, String roomNo, String roomNoKeys) {
        // Skipped only when all three labels are empty; if any one has text, all three are
        // forwarded as given.
        if (TextUtils.isEmpty(plotName) && TextUtils.isEmpty(roomNo) && TextUtils.isEmpty(roomNoKeys)) {
            return;
        }
        if (menuDialog == null) {
            return;
        }
        menuDialog.setRegionData(plotName, roomNo, roomNoKeys);
    }

    /**
     * An empty keyword or a missing dialog makes this call do nothing.
     */
    public void setSingleLabel(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (menuDialog == null) {
            return;
        }
        menuDialog.setSortKeyword(data);
    }

    /**
     * Example: with `selectedIndex` -1, index 2 shows child 2, opens the dialog and stores 2.
     * Calling with 2 again closes it and resets to -1. Calling with 1 while 2 is open switches the
     * child and stores 1 without reopening.
     */
    public void selectMenuIndex(int index) {
        // 空判断
        if (menuDialog == null) {
            return;
        }
        // The window is placed against `anchorView` before any show or switch.
        menuDialog.setupWindow(anchorView);
        // 弹框已被其他方式关闭时,重置标志位
        if (selectedIndex != -1 && !menuDialog.isShowing()) {
            selectedIndex = -1;
        }
        // 选中：同菜单关闭,切换：切换选项
        if (selectedIndex == index) {
            //关闭
            dismissMenu();
        } else {
            //打开+切换
            if (selectedIndex == -1) {
                // The child is chosen before `show()` so the dialog opens with the requested menu.
                menuDialog.showChild(index);
                menuDialog.show();
            } else {
                //切换子级
                menuDialog.showChild(index);
            }
            //设定标志位,进行下一步检测
            selectedIndex = index;
        }
    }

    //tabLayout
    public TabLayout getmTLMultiMenuTabLayout() {
        // Exposes the internal tab layout to callers.
        return tabLayout;
    }

    /**
     * Sets the listener that receives `menuResult` after any of the five menus changes.
     */
    public void setOnPriceMenuListener(OnMenuChangeListener listener) {
        this.menuChangeListener = listener;
    }

    /**
     * Called from tab selection and tab clicks with the index of the tab being opened.
     */
    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.switchChangeListener = listener;
    }

    /**
     * Only stored; it reaches the dialog on the next `setParam`, `setParamAndRefresh` or bind
     * call, so set it before those.
     */
    public void setSellOffType(int sellOffType){
        this.sellOffType = sellOffType;
    }

    /**
     * Receives the shared `menuResult` object itself, so later selections keep changing the same
     * instance the listener got.
     */
    public interface OnMenuChangeListener {
        void onMenuChanged(MapFindMenuResultBean menuBean);
    }

    /**
     * Receives a tab index from 0 to `tabBeans.size() - 1`.
     */
    public interface OnSwitchChangeListener {
        void onTabSwitched(int index);
    }
}
