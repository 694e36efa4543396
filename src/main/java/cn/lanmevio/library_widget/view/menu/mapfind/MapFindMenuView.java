/*
 * A four-tab filter bar for map search (region, starting price, house type, more) that opens a
 * MapFindMenuDialog and merges each submenu's answer into one MapFindMenuResultBean. attach stores
 * the mask and creates the dialog later through anchorView.post; setupTabs builds the tabs and a
 * fresh dialog bound to reset params, and setParam rebinds params afterwards. Tab taps and
 * TabLayout selection go through showTabMenu and closePopup, which share selectedTabIndex to track
 * the open submenu. Each submenu listener updates its tab's used flag and title, stores its part
 * in resultBean, reports the whole bean and closes the popup.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindHouseTypeResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindPriceResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房菜单
 */
public class MapFindMenuView extends LinearLayoutCompat {
    public Context context;
    /**
     * 菜单选择回调
     */
    public interface OnMultiMenuListener{
        void onMenuResult(MapFindMenuResultBean result);
    }

    public interface OnPopupReadyListener{
        void onReady();
    }

    public OnMultiMenuListener multiMenuListener;
    /**
     * Tab models in display order; the submenu listeners address them by fixed positions 0 to 3 as
     * built in setupTabs, and tab positions are passed straight to popupMenu.selectMenu.
     */
    public List<HouseTabBean> tabBeans;
    public TabLayout tabLayout;
    public MapFindParamBean paramBean;
    public MapFindMenuDialog popupMenu;
    //当前选中的TAB
    public int selectedTabIndex = -1;
    /**
     * anchorView comes from the inflated layout and is handed to each dialog created here;
     * maskView is set only by attach, so setMaskVisible does nothing before then.
     */
    public View anchorView, maskView;

    //菜单事件绑定结果
    public MapFindMenuResultBean resultBean;

    public MapFindMenuView(@NonNull Context context) {
        super(context);

        this.context = context;

        initView();

        // Created after the views so the submenu listeners, which return early on a null
        // resultBean, have a bean to write into.
        resetResultBean();
    }

    public MapFindMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();

        resetResultBean();
    }

    private void initView(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.map_find_menu_view,null,false);
        tabLayout = contentView.findViewById(R.id.map_find_menu_tabs);
        anchorView = contentView.findViewById(R.id.map_find_menu_anchor);
        addView(contentView,params);
    }

    private void resetResultBean(){
        resultBean = new MapFindMenuResultBean();
    }

    public void setOnMultiMenuListener(OnMultiMenuListener listener){
        this.multiMenuListener = listener;
    }

    /**
     * 地图找房列表还原
     */
    public void reset(){
        // Needs both the dialog and the tabs; only the region submenu and tab 0 are cleared, and
        // the other three tabs keep their used state.
        if(popupMenu == null) return;
        popupMenu.clearRegionMenu();
        if(tabBeans == null) return;
        tabBeans.get(0).isUsed = false;
        refreshTabTitles();
    }

    /**
     * 重设TAB
     * @param activity
     */
    public void setupTabs(FragmentActivity activity){
        // Nothing happens until setParam has stored a bean. The new resultBean drops every filter
        // collected so far, and the dialog is bound to paramBean.resetAll() instead of paramBean
        // itself.
        if(paramBean == null) return;
        //初始化所有的菜单参数
        resultBean = null;
        resultBean = new MapFindMenuResultBean();

        //重置菜单数据
        MapFindParamBean tempParam = paramBean.resetAll();
        List<HouseTabBean> tabBeans = new ArrayList<>();
        {
            HouseTabBean temp = new HouseTabBean();
            temp.title = "区域";
            tabBeans.add(temp);
        }
        {
            HouseTabBean temp = new HouseTabBean();
            temp.title = "起拍价";
            tabBeans.add(temp);
        }
        {
            HouseTabBean temp = new HouseTabBean();
            temp.title = "户型";
            tabBeans.add(temp);
        }
        {
            HouseTabBean temp = new HouseTabBean();
            temp.title = "更多";
            tabBeans.add(temp);
        }
        // setTabBeans rebuilds the TabLayout and replaces the tabBeans field with this local list,
        // so the positions used by the listeners follow this order.
        setTabBeans(tabBeans);

        //弹出菜单
        popupMenu = null;
        // Replaces the dialog made by createPopup; this one closes on a back click through
        // onMaskClick and gets the same four submenu listeners.
        popupMenu  =new MapFindMenuDialog(activity,anchorView, R.style.WidgetMenuDialog);
        popupMenu.setBackClickListener(this::onMaskClick);
        popupMenu.setOnRegionMenuListener(regionListener);
        popupMenu.setOnPriceMenuListener(priceListener);
        popupMenu.setOnHouseTypeMenuListener(houseTypeListener);
        popupMenu.setOnMoreMenuListener(moreListener);
        popupMenu.bindParams(tempParam);
    }

    /**
     * 加载参数
     * @param paramBean
     */
    public void setParam(MapFindParamBean paramBean){
        // A null bean is ignored. Before a dialog exists the bean is only stored, and setupTabs
        // later binds its reset copy.
        if(paramBean == null) return;
        this.paramBean = paramBean;
        if(popupMenu == null) return;
        popupMenu.bindParams(paramBean);
    }

    /**
     * 刷新标题
     */
    public void refreshTabTitles(){
        // Bean i is matched to TabLayout tab i, as setTabBeans adds them; a used tab shows
        // variableTitle, such as the chosen region's name, otherwise its fixed title.
        if(tabBeans == null) return;
        for(int i=0; i<tabBeans.size(); i++){
            HouseTabBean temp = tabBeans.get(i);
            if(temp == null) continue;
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            MapFindMenuTabItem tabItem = (MapFindMenuTabItem) tab.getCustomView();
            //未启用默认标题
            if(temp.isUsed){
                tabItem.setText(temp.variableTitle);
            }
            else{
                tabItem.setText(temp.title);
            }
            tabItem.updateStyle(temp.isUsed);
        }
    }

    /**
     * 收起折叠区域
     */
    public void closePopup(){
        // The background reset and mask hiding run on every call, even with no menu open; the
        // dialog is touched only when selectedTabIndex names an open tab.
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_menu_row_current));
        setMaskVisible(false);
        //选中状态
        if(selectedTabIndex != -1){
            TabLayout.Tab tab = tabLayout.getTabAt(selectedTabIndex);
            if(tab != null){
                boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
                MapFindMenuTabItem tabItem = (MapFindMenuTabItem) tab.getCustomView();
                tabItem.unselect(isUsed);
            }
            // refreshMenu gets the index that was open before the dialog is dismissed, and
            // selectedTabIndex goes back to -1 last so the next showTabMenu treats the open as a
            // first show.
            popupMenu.refreshMenu(selectedTabIndex);
            popupMenu.dismiss();
            selectedTabIndex = -1;
        }
    }

    /**
     * 关联活动
     * @param activity
     */
    public void attach(FragmentActivity activity, View maskView, OnPopupReadyListener listener){
        this.maskView = maskView;
        this.maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });

        // Dialog creation is queued with post, so it runs on a later pass of the main thread's
        // queue rather than inside attach; the ready listener is called from createPopup once the
        // dialog is wired.
        anchorView.post(() -> {
            createPopup(activity,listener);
        });
    }

    /**
     * 设置标题
     * @param tabs
     */
    public void setTabBeans(List<HouseTabBean> tabs){
        // Null input keeps the existing tabs. Tabs are added unselected so no menu opens during
        // the rebuild, and each item stores its index as its tag for onTabItemClick.
        if(tabs == null) return;
        this.tabBeans = tabs;
        tabLayout.removeAllTabs();
        for(int i=0; i<tabs.size(); i++){
            HouseTabBean temp = tabs.get(i);
            if(temp == null) continue;

            TabLayout.Tab tab = tabLayout.newTab();
            MapFindMenuTabItem tabItem = new MapFindMenuTabItem(context);
            //未启用默认标题
            if(temp.isUsed){
                tabItem.setText(temp.variableTitle);
            }
            else{
                tabItem.setText(temp.title);
            }
            tabItem.updateStyle(temp.isUsed);
            tabItem.setTag(i);
            tabItem.setOnClickListener(this::onTabItemClick);
            tab.setCustomView(tabItem);
            tabLayout.addTab(tab,false);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Builds the dialog for attach; back clicks close the popup via onPopupDismissed. The ready
     * listener is optional and runs only after all four submenu listeners are set.
     */
    public final void createPopup(FragmentActivity activity, OnPopupReadyListener listener){
        popupMenu  =new MapFindMenuDialog(activity,anchorView,R.style.WidgetMenuDialog);
        //点击遮罩层关闭弹框
        popupMenu.setBackClickListener(this::onPopupDismissed);

        popupMenu.setOnRegionMenuListener(regionListener);
        popupMenu.setOnPriceMenuListener(priceListener);
        popupMenu.setOnHouseTypeMenuListener(houseTypeListener);
        popupMenu.setOnMoreMenuListener(moreListener);

        if(listener == null) return;
        listener.onReady();
    }

    public final void onMaskClick(View view){
        closePopup();
    }

    /**
     * 是否显示遮罩层
     */
    public final void setMaskVisible(boolean isVisible){
        // GONE rather than INVISIBLE, so a hidden mask takes no space and receives no taps.
        if(maskView == null) return;
        if(isVisible){
            maskView.setVisibility(VISIBLE);
        }
        else{
            maskView.setVisibility(GONE);
        }
    }

    //------------------------------- 菜单事件监听 --------------------------------------

    public MapFindRegionMenuView.RegionSelectListener regionListener = new MapFindRegionMenuView.RegionSelectListener() {
        @Override
        public void onRegionSelected(MapFindRegionResultBean result) {
            // type is written before the branch, so a cleared region is still reported as a region
            // operation.
            if(resultBean == null) return;
            resultBean.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_REGION_TYPE;
            //未选择
            if(result == null){
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                //设置tab数据
                HouseTabBean tabBean = tabBeans.get(0);
                tabBean.isUsed = false;
                //刷新标题
                refreshTabTitles();

                //设置事件数据
                resultBean.location = null;

                if(multiMenuListener == null){
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
            else{
                //设置tab数据
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                HouseTabBean tabBean = tabBeans.get(0);
                tabBean.isUsed = true;
                tabBean.variableTitle = result.name;
                //刷新标题
                refreshTabTitles();
                //设置事件数据
                if(resultBean == null){
                    closePopup();
                    return;
                }
                resultBean.location = result;
                if(multiMenuListener == null){
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
        }
    };

    public MapFindPriceMenuView.PriceSelectListener priceListener = new MapFindPriceMenuView.PriceSelectListener() {
        @Override
        public void onPriceSelected(MapFindPriceResultBean result) {
            if(resultBean == null) return;
            // Same flow as the region listener, applied to tab 1 and the price field.
            resultBean.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_PRICE_TYPE;
            if(result == null) {
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                HouseTabBean tabBean = tabBeans.get(1);
                tabBean.isUsed = false;
                //刷新标题
                refreshTabTitles();
                //设置事件数据
                resultBean.price = null;
                if (multiMenuListener == null) {
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
            else{
                //设置tab数据
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                HouseTabBean tabBean = tabBeans.get(1);
                tabBean.isUsed = true;
                tabBean.variableTitle = result.name;
                //刷新标题
                refreshTabTitles();
                //设置事件数据
                if (resultBean == null) {
                    closePopup();
                    return;
                }
                resultBean.price = result;
                if (multiMenuListener == null) {
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
        }
    };

    public MapFindHouseTypeMenuView.OnHouseTypeMenuListener houseTypeListener = new MapFindHouseTypeMenuView.OnHouseTypeMenuListener() {
        @Override
        public void onHouseTypeSelected(MapFindHouseTypeResultBean result) {
            if(resultBean == null) return;
            resultBean.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_HOUSE_TYPE_TYPE;
            // A null result comes from MapFindHouseTypeMenuView when nothing is selected; a
            // multi-item choice arrives with its combined label, which becomes tab 2's title.
            if(result == null){
                //设置tab数据
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                HouseTabBean tabBean = tabBeans.get(2);
                tabBean.isUsed = false;
                //刷新标题
                refreshTabTitles();
                //设置事件数据
                resultBean.houseType = null;

                if (multiMenuListener == null) {
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
            else{
                //设置tab数据
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                HouseTabBean tabBean = tabBeans.get(2);
                tabBean.isUsed = true;
                tabBean.variableTitle = result.name;
                //刷新标题
                refreshTabTitles();
                //设置事件数据
                if (resultBean == null) {
                    closePopup();
                    return;
                }
                resultBean.houseType = result;

                if (multiMenuListener == null) {
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
        }
    };

    public MapFindMoreMenuView.MoreMenuListener moreListener = new MapFindMoreMenuView.MoreMenuListener() {
        @Override
        public void onConfirm(MapFindMoreMenuResultBean result) {
            if(resultBean == null) return;
            resultBean.type = MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_MORE_TYPE;
            // A result without data, as isHaveData reports, is treated like null: tab 3 reverts
            // and more is cleared.
            if(result == null || result.isHaveData() == false){
                //设置tab数据
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                HouseTabBean tabBean = tabBeans.get(3);
                tabBean.isUsed = false;
                //刷新标题
                refreshTabTitles();

                //设置事件数据
                resultBean.more = null;

                if (multiMenuListener == null) {
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
            else{
                //设置tab数据
                if(tabBeans == null){
                    closePopup();
                    return;
                }
                HouseTabBean tabBean = tabBeans.get(3);
                tabBean.isUsed = true;
                tabBean.variableTitle = result.name;
                //刷新标题
                refreshTabTitles();
                //设置事件数据
                if (resultBean == null) {
                    closePopup();
                    return;
                }
                resultBean.more = result;

                if (multiMenuListener == null) {
                    closePopup();
                    return;
                }
                multiMenuListener.onMenuResult(resultBean);
                closePopup();
            }
        }

        // Intermediate changes in the more menu are ignored; only onConfirm updates the tabs.
        @Override
        public void onSelectChanged() {
        }
    };

    private void onPopupDismissed(View view){
        closePopup();
    }

    /**
     * The tag is the index stored by setTabBeans. Tapping a tab that TabLayout has not selected
     * only selects it, and tabSelectedListener then opens its menu. Tapping the current tab
     * toggles between closing and reopening its menu.
     */
    private void onTabItemClick(View view){
        if(view == null) return;
        Object path = view.getTag();
        int index = (int)path;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if(tab == null) return;
        //如果选中
        if(tab.isSelected()){
            MapFindMenuTabItem tabItem = (MapFindMenuTabItem) tab.getCustomView();
            // After closePopup the TabLayout tab stays selected while its item view does not, so
            // the item's own flag, not the tab's, tells whether the menu is open.
            if(tabItem.isSelected()){
                boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
                tabItem.unselect(isUsed);
                closePopup();
            }
            else{
                tabItem.select();
                showTabMenu(tab.getPosition());
            }
        }
        else{
            tab.select();
        }
    }

    /**
     * 选中状态变更
     */
    public TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if(tab == null) return;
            MapFindMenuTabItem tabItem = (MapFindMenuTabItem) tab.getCustomView();
            tabItem.select();

            // When switching tabs, TabLayout calls onTabUnselected for the old tab first;
            // showTabMenu then switches the dialog to this position.
            showTabMenu(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if(tab == null) return;
            // selectedTabIndex still holds the old tab here, so refreshMenu restores the menu
            // being left while the popup stays open for the new tab.
            boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
            MapFindMenuTabItem tabItem = (MapFindMenuTabItem) tab.getCustomView();
            tabItem.unselect(isUsed);
            //取消时 还原到选中前的状态
            popupMenu.refreshMenu(selectedTabIndex);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void showTabMenu(int index){
        // Background and mask change before the index check, and closePopup undoes both when the
        // same index comes in again.
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_menu_row_current));
        setMaskVisible(true);
        if(selectedTabIndex == index){
            closePopup();
        }
        else{
            //首次
            if(selectedTabIndex == -1){
                popupMenu.selectMenu(index);
                popupMenu.show();
            }
            else{
                popupMenu.selectMenu(index);
            }
            selectedTabIndex = index;
        }
    }
}
