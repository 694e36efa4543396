/*
 * A filter bar view that inflates a layout holding a TabLayout, an anchor line and a content
 * frame, builds one custom tab item per HouseTabBean, and opens a MapFindFilterDialog anchored to
 * that line to show the page for a tab. The host must call setTabBeans and one of the createDialog
 * methods before toggleMenuAt, and most setters do nothing while the dialog is null. The region,
 * price, house-type, more and sort callbacks write into the shared menuResult, mark tab 0, 1, 2, 3
 * or 4 as used with its new title, redraw every tab, hand menuResult to priceMenuListener and
 * close the dialog. selectedIndex records which dialog page is open, or -1 when none is.
 */
package cn.lanmevio.library_widget.view.menu.house;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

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

import unnamed.R;

/**
 * Adds the inflated layout as its only child in initViews, and does all tab and dialog work
 * through the fields below.
 */
public class HouseMenuV2View extends LinearLayoutCompat {
    private Context context;
    private TabLayout tabLayout;
    private View anchorView;
    private FrameLayout contentContainer;
    private List<HouseTabBean> tabBeans;
    // 当前选中的tab的index，没有为-1
    private int selectedIndex = -1;
    /**
     * Shifting 1 left by 12 gives 4096, a single set bit.
     */
    public static int typeBase = 0x1 << 12;
    /**
     * Stays null until createDialog or createDialogWithView runs; the methods that check it return
     * quietly before then.
     */
    private MapFindFilterDialog menuDialog;
    /**
     * Kept even while the dialog is null, so a later createDialog can still pass it to setData.
     */
    private MapFindParamBean findParam;
    /**
     * 保存筛选结果
     */
    private MapFindMenuResultBean menuResult;
    private FragmentActivity activity;
    /**
     * Only stored by setSellOffType; it reaches the dialog on the next createDialog, setFindParam
     * or setFindParamAndShow call.
     */
    private int sellOffType;

    /**
     * Receives menuResult after a choice on any of the five pages, not only the price page.
     */
    private OnPriceMenuListener priceMenuListener;
    private OnSwitchChangeListener switchChangeListener;

    /**
     * Both constructors run initViews before initResult, so the layout exists and menuResult is
     * non-null as soon as the view is built.
     */
    public HouseMenuV2View(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        initResult();
    }

    public HouseMenuV2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initResult();
    }

    private void initViews() {
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inflating with a null root drops the XML root's layout params, so lp supplies
        // MATCH_PARENT for width and height when the view is added.
        final View view = LayoutInflater.from(context).inflate(R.layout.house_menu_v2_view, null);
        tabLayout = view.findViewById(R.id.tlMultiMenuTabLayout);
        anchorView = view.findViewById(R.id.vMultiMenuLine);
        contentContainer = view.findViewById(R.id.flMultiMenuContent);
        addView(view, lp);
    }

    private void initResult() {
        menuResult = new MapFindMenuResultBean();
    }

    public TabLayout getmTLMultiMenuTabLayout() {
        return tabLayout;
    }

    public void setOnPriceMenuListener(OnPriceMenuListener priceMenuListener) {
        this.priceMenuListener = priceMenuListener;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener switchChangeListener) {
        this.switchChangeListener = switchChangeListener;
    }

    /**
     * The view argument is ignored; the parameter exists so the method can be passed as the
     * overlay click handler in createDialogWithView.
     */
    private void onDismissView(View view) {
        hideMenu();
    }

    /**
     * Same as onDismissView: it is used as the overlay click handler in createDialog and ignores
     * the view.
     */
    private void onCloseMenu(View view) {
        hideMenu();
    }


    /**
     * Handles clicks on an already-selected tab, where TabLayout calls the empty onTabReselected
     * instead of onTabSelected. If the tab item shows as selected, it is deselected and the menu
     * hidden; otherwise it is selected again and the switch listener told. Clicking an unselected
     * tab calls select(), and tabSelectedListener does the rest.
     */
    private void onTabItemClick(TabLayout.Tab tab, View view) {
        if (view == null) return;
        // The tag is the Integer loop index stored in setTabBeans.
        int index = (Integer) view.getTag();
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        if (tabAt != null) {
            if (tabAt.isSelected()) {
                HouseMenuV2TabItem item = (HouseMenuV2TabItem) tabAt.getCustomView();
                if (item.isSelected()) {
                    // Passing isUsed lets the item keep its applied-filter style after it loses
                    // the selected look.
                    item.deselectTab(tabBeans.get(tabAt.getPosition()).isUsed);
                    hideMenu();
                } else {
                    item.selectTab();
                    if (switchChangeListener != null) {
                        switchChangeListener.onTabSwitch(tab.getPosition());
                    }
                }
            } else {
                tabAt.select();
            }
        }
    }

    /**
     * A null or empty text is ignored, so this method cannot clear a keyword already set.
     */
    public void setSearchText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (menuDialog == null) return;
        menuDialog.setSortKeyword(text);
    }

    /**
     * For example, with no page open and index 2, it shows child 2, shows the dialog and sets
     * selectedIndex to 2. A second call with 2 hides the menu. A call with 3 while 2 is open only
     * switches the child, because the dialog is already showing. setupWindow is called again on
     * every call, before the check.
     */
    public void toggleMenuAt(int index) {
        if (menuDialog == null) return;
        menuDialog.setupWindow(anchorView);
        // 弹框已被其他方式关闭时,重置标志位
        if (selectedIndex != -1 && !menuDialog.isShowing()) {
            // Without this reset, a dialog closed another way would leave selectedIndex set, and
            // the next call with that same index would try to hide instead of show.
            selectedIndex = -1;
        }
        if (selectedIndex == index) {
            hideMenu();
        } else {
            if (selectedIndex == -1) {
                menuDialog.showChild(index);
                menuDialog.show();
            } else {
                menuDialog.showChild(index);
            }
            selectedIndex = index;
        }
    }

    /**
     * Replaces the shared result object that the selection callbacks write into; passing null
     * makes each callback return at once.
     */
    public void setMenuResult(MapFindMenuResultBean result) {
        this.menuResult = result;
    }

    /**
     * 替换区域
     *
     * @param tabBean 要替换的区域
     */
    public void replaceRegionTab(HouseTabBean tabBean) {
        if (tabBean == null) return;
        if (tabBeans == null) return;
        if (tabBeans.size() < 5) return;
        tabBeans.remove(0);
        tabBeans.add(0, tabBean);
        // Uses the bean index as the tab position, so it relies on tab i existing for each
        // non-null bean i.
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                HouseMenuV2TabItem tabItem = (HouseMenuV2TabItem) tab.getCustomView();
                if (item.isUsed) {
                    tabItem.setText(item.variableTitle);
                } else {
                    tabItem.setText(item.title);
                }
                tabItem.updateTabStyle(item.isUsed);
            }
        }
    }

    /**
     * 更新筛选参数
     */
    public void setFindParam(MapFindParamBean findParam) {
        if (findParam == null) return;
        this.findParam = findParam;
        if (menuDialog == null) return;
        menuDialog.setData(sellOffType, this.findParam);
    }


    /**
     * 更新筛选参数
     */
    public void setFindParamAndShow(MapFindParamBean findParam, boolean show) {
        if (findParam == null) return;
        this.findParam = findParam;
        if (menuDialog == null) return;
        menuDialog.setData(sellOffType, this.findParam);
        if (show) {
            menuDialog.reset();
        }
    }

    /**
     * 替换更多
     *
     * @param tabBean 要替换的更多的
     */
    public void replaceMoreTab(HouseTabBean tabBean) {
        if (tabBean == null) return;
        if (tabBeans == null) return;
        if (tabBeans.size() < 5) return;
        tabBeans.remove(3);
        tabBeans.add(3, tabBean);
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                HouseMenuV2TabItem tabItem = (HouseMenuV2TabItem) tab.getCustomView();
                if (item.isUsed) {
                    tabItem.setText(item.variableTitle);
                } else {
                    tabItem.setText(item.title);
                }
                tabItem.updateTabStyle(item.isUsed);
            }
        }
    }

    /**
     * 替换排序
     *
     * @param tabBean 要替换的排序
     */
    public void replaceSortTab(HouseTabBean tabBean) {
        if (tabBean == null) return;
        if (tabBeans == null) return;
        if (tabBeans.size() < 5) return;
        tabBeans.remove(4);
        tabBeans.add(4, tabBean);
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                HouseMenuV2TabItem tabItem = (HouseMenuV2TabItem) tab.getCustomView();
                if (item.isUsed) {
                    tabItem.setText(item.variableTitle);
                } else {
                    tabItem.setText(item.title);
                }
                tabItem.updateTabStyle(item.isUsed);
            }
        }
    }

    /**
     * Shows variableTitle for beans marked used and title otherwise, and sets the matching style;
     * each callback calls it after changing isUsed.
     */
    public void refreshTabs() {
        if (tabBeans == null) return;
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                HouseMenuV2TabItem tabItem = (HouseMenuV2TabItem) tab.getCustomView();
                if (item.isUsed) {
                    tabItem.setText(item.variableTitle);
                } else {
                    tabItem.setText(item.title);
                }
                tabItem.updateTabStyle(item.isUsed);
            }
        }
    }

    /**
     * Does nothing unless the dialog is showing and a page index is recorded. A showing dialog
     * with selectedIndex -1 is left open.
     */
    public void hideMenu() {
        if (!menuDialog.isShowing()) return;
        if (selectedIndex != -1) {
            // 刷新文字状态
            TabLayout.Tab tab = tabLayout.getTabAt(selectedIndex);
            if (tab != null) {
                boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
                HouseMenuV2TabItem tabItem = (HouseMenuV2TabItem) tab.getCustomView();
                tabItem.deselectTab(isUsed);
            }
            // refreshMenu gets the index before selectedIndex is reset and before dismiss.
            menuDialog.refreshMenu(selectedIndex);
            // 关闭弹窗
            menuDialog.dismiss();
            // 重置选中的index
            selectedIndex = -1;
        }
    }

    /**
     * Overlay clicks close the menu through onCloseMenu; touch-outside cancelling is left at the
     * dialog default. setData may receive a null findParam if none was set yet.
     */
    public void createDialog(FragmentActivity activity) {
        this.activity = activity;
        this.menuDialog = new MapFindFilterDialog(this.activity, R.style.WidgetMenuDialog);
        this.menuDialog.setOverlayClickListener(this::onCloseMenu);
        this.menuDialog.setOnRegionListener(regionSelectListener);
        this.menuDialog.setOnPriceListener(priceSelectListener);
        this.menuDialog.setOnHouseTypeListener(houseTypeSelectListener);
        this.menuDialog.setOnMoreListener(moreSelectListener);
        this.menuDialog.setOnSortListener(sortSelectListener);
        this.menuDialog.setData(sellOffType, findParam);
    }

    /**
     * Before building the dialog, places viewContent at index 0 of the content frame, below any
     * children already there.
     */
    public void createDialogWithView(FragmentActivity activity, View viewContent) {
        this.activity = activity;
        // An Android View can have only one parent, and addView throws IllegalStateException
        // otherwise, so it is detached from any current parent first.
        if (viewContent.getParent() != null) {
            ViewGroup removeGroup = (ViewGroup) viewContent.getParent();
            removeGroup.removeView(viewContent);
        }
        contentContainer.addView(viewContent, 0);
        this.menuDialog = new MapFindFilterDialog(this.activity, R.style.WidgetMenuDialog);
        // Touching outside no longer cancels the dialog; closing goes through the overlay click or
        // hideMenu, which keeps selectedIndex in step.
        this.menuDialog.setCanceledOnTouchOutside(false);
        this.menuDialog.setOverlayClickListener(this::onDismissView);
        this.menuDialog.setOnRegionListener(regionSelectListener);
        this.menuDialog.setOnPriceListener(priceSelectListener);
        this.menuDialog.setOnHouseTypeListener(houseTypeSelectListener);
        this.menuDialog.setOnMoreListener(moreSelectListener);
        this.menuDialog.setOnSortListener(sortSelectListener);
        this.menuDialog.setData(sellOffType, findParam);
    }


    /**
     * The field keeps the caller's list itself, so the replace methods and callbacks change that
     * list in place. A null list is ignored, and a null bean gets no tab.
     */
    public void setTabBeans(List<HouseTabBean> tabBeans) {
        if (tabBeans == null) return;
        this.tabBeans = tabBeans;
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabBeans.size(); i++) {
            HouseTabBean item = tabBeans.get(i);
            if (item != null) {
                TabLayout.Tab tab = tabLayout.newTab();
                HouseMenuV2TabItem tabItem = new HouseMenuV2TabItem(context);
                if (item.isUsed) {
                    tabItem.setText(item.variableTitle);
                } else {
                    tabItem.setText(item.title);
                }
                tabItem.updateTabStyle(item.isUsed);
                // The tag carries the bean index back to onTabItemClick.
                tabItem.setTag(i);
                tabItem.setOnClickListener(v -> onTabItemClick(tab, v));
                tab.setCustomView(tabItem);
                // Passing false means no tab starts selected, so the menu opens only on user
                // action.
                tabLayout.addTab(tab, false);
            }
        }
        // Added only after the loop, so building the tabs fires no selection callbacks.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public void setSellOffType(int sellOffType) {
        this.sellOffType = sellOffType;
    }


    /**
     * The five lists go to the dialog's more page unchanged; before the dialog exists the call is
     * ignored.
     */
    public void setMenuItems(List<String> moreHouseTypeItems,
                             List<String> moreStatusItems,
                             List<String> storeyItems,
                             List<String> salesModeItems,
                             List<String> priceReductionItems) {
        if (menuDialog == null) return;
        menuDialog.setMoreData(moreHouseTypeItems, moreStatusItems, storeyItems, salesModeItems, priceReductionItems);
    }

    /**
     * Returns early only when all three texts are empty; any single non-empty text is enough to
     * pass all three to the dialog.
     */
    public void setOptionTexts(String lpmTexts, String lanmevioTexts, String subwayTexts) {
        if (TextUtils.isEmpty(lpmTexts) && TextUtils.isEmpty(lanmevioTexts) && TextUtils.isEmpty(subwayTexts)) {
            return;
        }
        if (menuDialog == null) return;
        menuDialog.setRegionData(lpmTexts, lanmevioTexts, subwayTexts);
    }

    /**
     * Implemented by the host, which gets the same menuResult instance after every page's confirm
     * or clear.
     */
    public interface OnPriceMenuListener {
        void onMenuResult(MapFindMenuResultBean result);
    }

    /**
     * Selecting a tab highlights its item and tells the switch listener. Unselecting restores the
     * item's style from the bean's isUsed and refreshes the dialog page at selectedIndex.
     * Reselection is left empty because onTabItemClick handles clicks on the current tab.
     */
    private TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null) return;
            HouseMenuV2TabItem item = (HouseMenuV2TabItem) tab.getCustomView();
            item.selectTab();
            if (switchChangeListener != null) {
                switchChangeListener.onTabSwitch(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) return;
            boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
            HouseMenuV2TabItem item = (HouseMenuV2TabItem) tab.getCustomView();
            item.deselectTab(isUsed);
            menuDialog.refreshMenu(selectedIndex);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Gets the tab position on each selection, and also when an already-selected tab is clicked
     * back into the selected state.
     */
    public interface OnSwitchChangeListener {
        void onTabSwitch(int index);
    }

    /**
     * ***************************************  区域筛选接口代码 ******************************************************
     */
    private MapFindRegionMenuView.RegionSelectListener regionSelectListener
            = new MapFindRegionMenuView.RegionSelectListener() {
        // A null result means the region was cleared: tab 0 goes back to its plain title and
        // location is set to null. For example, a result named "A" marks tab 0 used with title "A"
        // and stores the result as location. Every path, including those without a listener or tab
        // list, ends in hideMenu.
        @Override
        public void onRegionSelected(MapFindRegionResultBean result) {
            if (menuResult == null) return;
            // 区域
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_REGION_TYPE;
            if (result == null) {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(0).isUsed = false;
                refreshTabs();
                menuResult.location = null;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            } else {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(0).isUsed = true;
                tabBeans.get(0).variableTitle = result.name;
                refreshTabs();
                if (menuResult == null) {
                    hideMenu();
                    return;
                }
                menuResult.location = result;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            }
        }
    };

    /**
     * **************************************** 价格筛选接口代码 ********************************************************
     */
    private MapFindPriceMenuView.PriceSelectListener priceSelectListener
            = new MapFindPriceMenuView.PriceSelectListener() {
        // Works like the region callback, but updates tab 1 and menuResult.price.
        @Override
        public void onPriceSelected(MapFindPriceResultBean result) {
            if (menuResult == null) return;
            // 价格
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_PRICE_TYPE;
            if (result == null) {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(1).isUsed = false;
                refreshTabs();
                menuResult.price = null;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            } else {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(1).isUsed = true;
                tabBeans.get(1).variableTitle = result.name;
                refreshTabs();
                if (menuResult == null) {
                    hideMenu();
                    return;
                }
                menuResult.price = result;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            }
        }
    };

    /**
     * ***************************************  户型筛选接口代码 ******************************************************
     */
    private MapFindHouseTypeMenuView.OnHouseTypeMenuListener houseTypeSelectListener
            = new MapFindHouseTypeMenuView.OnHouseTypeMenuListener() {
        // Works like the region callback, but updates tab 2 and menuResult.houseType.
        @Override
        public void onHouseTypeSelected(MapFindHouseTypeResultBean result) {
            if (menuResult == null) return;
            // 户型
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_HOUSE_TYPE_TYPE;
            if (result == null) {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(2).isUsed = false;
                refreshTabs();
                menuResult.houseType = null;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            } else {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(2).isUsed = true;
                tabBeans.get(2).variableTitle = result.name;
                refreshTabs();
                if (menuResult == null) {
                    hideMenu();
                    return;
                }
                menuResult.houseType = result;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            }
        }
    };

    /**
     * ***************************************  更多筛选接口代码 ******************************************************
     */
    private MapFindMoreMenuView.MoreMenuListener moreSelectListener
            = new MapFindMoreMenuView.MoreMenuListener() {
        // Called on each change inside the more page, before any confirm, and only forwards it to
        // the dialog.
        @Override
        public void onSelectChanged() {
            if (menuDialog == null) return;
            menuDialog.notifyMoreChanged();
        }

        @Override
        public void onConfirm(MapFindMoreMenuResultBean result) {
            if (menuResult == null) return;
            // 更多
            menuResult.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_MORE_TYPE;
            // A result that reports no data is treated like a null result: tab 3 is reset and more
            // is cleared.
            if (result == null || !result.isHaveData()) {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(3).isUsed = false;
                refreshTabs();
                menuResult.more = null;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            } else {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(3).isUsed = true;
                tabBeans.get(3).variableTitle = result.name;
                refreshTabs();
                if (menuResult == null) {
                    hideMenu();
                    return;
                }
                menuResult.more = result;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            }
        }
    };


    /**
     * ***************************************  排序筛选接口代码 ******************************************************
     */
    private SortMenuV2View.OnSortMenuV2Listener sortSelectListener
            = new SortMenuV2View.OnSortMenuV2Listener() {
        @Override
        public void onSortSelected(MapFindMultiItemBean item) {
            // Unlike the other callbacks, this one never sets menuResult.type, so the listener
            // sees whatever type the last page set.
            if (menuResult == null) return;
            if (item == null) {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(4).isUsed = false;
                refreshTabs();
                menuResult.orderby = null;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            } else {
                if (tabBeans == null) {
                    hideMenu();
                    return;
                }
                tabBeans.get(4).isUsed = true;
                // The sort tab gets a fixed title instead of a name from the chosen item.
                tabBeans.get(4).variableTitle = "\u6392\u5e8f";
                refreshTabs();
                if (menuResult == null) {
                    hideMenu();
                    return;
                }
                menuResult.orderby = item;
                if (priceMenuListener == null) {
                    hideMenu();
                    return;
                }
                priceMenuListener.onMenuResult(menuResult);
                hideMenu();
            }
        }
    };
}
