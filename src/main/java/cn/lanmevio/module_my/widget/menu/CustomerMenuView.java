/*
 * Shows a filter bar: a TabLayout of CustomerMenuTabItem headers built from CustomerMenuTabBean
 * data, plus a "more" icon. Tab taps and the icon report positions through OnSwitchChangeListener,
 * and showPopup opens a CustomerMenuDialog that is created on first use. The dialog's page
 * listeners write each choice into the shared params, relabel the tab, pass params to
 * OnPriceMenuListener and close the dialog. setData must run before the first showPopup, since it
 * supplies the activity for the dialog. setMenuBean must also run before it, since the menu bean
 * is handed over only when the dialog is created.
 */
package cn.lanmevio.module_my.widget.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.CustomerMenuBean;
import cn.lanmevio.module_my.bean.CustomerMenuTabBean;
import cn.lanmevio.module_my.bean.CustomerParamsBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.CustomerMenuDialog;

public class CustomerMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public TabLayout tabLayout;
    public View lineView;
    public AppCompatImageView moreIcon;

    public Context context;
    public FragmentActivity activity;

    /**
     * Tab positions index this list, and the level, from, state and highSeas listeners write to
     * entries 0, 1, 2 and 3.
     */
    public List<CustomerMenuTabBean> tabBeans;
    /**
     * This stays null until ensurePopup runs on the first showPopup.
     */
    public CustomerMenuDialog popup;

    /**
     * True when the last sort choice had a non-empty orderBy and an orderType other than "0"; it
     * selects the highlighted more icon.
     */
    public boolean sortActive = false;
    /**
     * Set when the more icon opens its state and cleared on any tab selection or popup close.
     */
    public boolean expanded = false;
    public CustomerParamsBean params;
    /**
     * The page index last passed to showPopup, or -1 while no page is showing; hidePopup and
     * showPopup use -1 as the closed state.
     */
    public int selectedIndex = -1;

    public OnPriceMenuListener priceListener;
    public OnSwitchChangeListener switchListener;

    /**
     * Selecting a tab opens its header and reports its position. Unselecting a tab restores its
     * header from its bean's isUsed and resets the dialog page that was showing.
     */
    public TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null) return;
            expanded = false;
            CustomerMenuTabItem customTabItem = (CustomerMenuTabItem) tab.getCustomView();
            customTabItem.expand();
            if (switchListener != null) {
                switchListener.onSwitchChanged(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) return;
            int position = tab.getPosition();
            boolean isUsed = tabBeans.get(position).isUsed;
            CustomerMenuTabItem customTabItem = (CustomerMenuTabItem) tab.getCustomView();
            customTabItem.resetState(isUsed);
            popup.resetTab(selectedIndex);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public CustomerMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
        initParams();
    }

    public CustomerMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initParams();
    }

    /**
     * The content fills the parent in both directions; the more icon is the only view given a
     * click handler here.
     */
    private void init() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_view_customer_multi_menu, null);
        tabLayout = contentView.findViewById(R.id.tl_multi_menu_tab_layout);
        lineView = contentView.findViewById(R.id.v_house_item_line);
        moreIcon = contentView.findViewById(R.id.iv_multi_menu_tab_more);
        moreIcon.setOnClickListener(this);
        addView(contentView, params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_multi_menu_tab_more) {
            // The more icon toggles. Closing restores the icon according to sortActive and hides
            // the popup. Opening collapses every tab header and reports tabBeans.size(), a value
            // one past the last tab index; with 4 tabs, for example, it reports 4.
            if (expanded) {
                expanded = false;
                moreIcon.setImageResource(sortActive ? R.mipmap.ic_multi_menu_tab_more_select : R.mipmap.ic_multi_menu_tab_more);
                hidePopup();
            } else {
                expanded = true;
                for (int i = 0; i < tabBeans.size(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        int position = tab.getPosition();
                        boolean isUsed = tabBeans.get(position).isUsed;
                        CustomerMenuTabItem customTabItem = (CustomerMenuTabItem) tab.getCustomView();
                        customTabItem.resetState(isUsed);
                    }
                }
                if (switchListener != null) {
                    switchListener.onSwitchChanged(tabBeans.size());
                }
            }
        }
    }

    public interface OnPriceMenuListener {
        void onPriceSelected(CustomerParamsBean params);
    }

    public void setOnPriceMenuListener(OnPriceMenuListener listener) {
        this.priceListener = listener;
    }

    public interface OnSwitchChangeListener {
        void onSwitchChanged(int position);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.switchListener = listener;
    }

    private void initParams() {
        this.params = new CustomerParamsBean();
    }

    /**
     * The dialog is built only once, with the activity from setData and lineView, and with the
     * page listeners below. menuBean is read at that moment, so a later setMenuBean does not reach
     * an existing dialog.
     */
    private void ensurePopup() {
        if (popup != null) return;
        popup = new CustomerMenuDialog(activity, lineView, R.style.DialogTheme);
        popup.setOnCancelListener((View.OnClickListener) view -> hidePopup());
        popup.setOnLevelListener(levelListener);
        popup.setOnFromListener(fromListener);
        popup.setOnStateListener(stateListener);
        popup.setOnHighSeasListener(highSeasListener);
        popup.setOnSortListener(sortListener);
        popup.setMenuBean(this.menuBean);
    }

    /**
     * Does nothing while no page is open. Otherwise it restores the open tab's header, clears the
     * more-icon state and resets the dialog page. It runs before selectedIndex returns to -1
     * because resetTab needs the old index.
     */
    public void hidePopup() {
        if (selectedIndex == -1) return;
        TabLayout.Tab selectTab = tabLayout.getTabAt(selectedIndex);
        if (selectTab != null) {
            int position = selectTab.getPosition();
            boolean isUsed = tabBeans.get(position).isUsed;
            CustomerMenuTabItem customTabItem = (CustomerMenuTabItem) selectTab.getCustomView();
            customTabItem.resetState(isUsed);
        }
        if (expanded) {
            expanded = false;
            moreIcon.setImageResource(sortActive ? R.mipmap.ic_multi_menu_tab_more_select : R.mipmap.ic_multi_menu_tab_more);
        }
        popup.resetTab(selectedIndex);
        popup.dismiss();
        selectedIndex = -1;
    }

    /**
     * Relabels every tab from its bean, using variableTitle when the filter is in use and title
     * otherwise. It does not touch the selected flags.
     */
    public void refreshTabs() {
        if (tabBeans == null) return;
        for (int i = 0; i < tabBeans.size(); i++) {
            CustomerMenuTabBean tabBean = tabBeans.get(i);
            if (tabBean == null) continue;
            TabLayout.Tab selectTab = tabLayout.getTabAt(i);
            CustomerMenuTabItem customTabItem = (CustomerMenuTabItem) selectTab.getCustomView();
            if (tabBean.isUsed) {
                customTabItem.setText(tabBean.variableTitle);
            } else {
                customTabItem.setText(tabBean.title);
            }
            customTabItem.updateIndicator(tabBean.isUsed);
        }
    }

    public void setMenuBean(CustomerMenuBean menuBean) {
        if (menuBean == null) return;
        this.menuBean = menuBean;
    }

    /**
     * The activity is stored even when tabBeans is null. Any previous tabs are removed and the
     * sort state is reset.
     */
    public void setData(FragmentActivity activity, List<CustomerMenuTabBean> tabBeans) {
        this.activity = activity;
        if (tabBeans == null) return;
        this.tabBeans = tabBeans;
        tabLayout.removeAllTabs();
        sortActive = false;
        moreIcon.setImageResource(R.mipmap.ic_multi_menu_tab_more);
        for (int i = 0; i < tabBeans.size(); i++) {
            CustomerMenuTabBean tabBean = tabBeans.get(i);
            if (tabBean == null) continue;
            TabLayout.Tab tab = tabLayout.newTab();
            CustomerMenuTabItem customTabItem = new CustomerMenuTabItem(context);
            if (tabBean.isUsed) {
                customTabItem.setText(tabBean.variableTitle);
            } else {
                customTabItem.setText(tabBean.title);
            }
            customTabItem.updateIndicator(tabBean.isUsed);
            // The tag holds the loop index, and the click handler reads it back to find its tab.
            customTabItem.setTag(i);
            customTabItem.setOnClickListener(view -> {
                if (view == null) return;
                int viewIndex = (int) view.getTag();
                TabLayout.Tab selectTab = tabLayout.getTabAt(viewIndex);
                if (selectTab != null) {
                    // For an unselected tab, select() triggers onTabSelected. For a selected tab
                    // whose header is open, the tap closes the header and the popup. For a
                    // selected but collapsed header, it repeats onTabSelected's work, because
                    // TabLayout does not call onTabSelected again for a tab that is already
                    // selected.
                    if (selectTab.isSelected()) {
                        CustomerMenuTabItem customTabItemSelect = (CustomerMenuTabItem) selectTab.getCustomView();
                        if (customTabItemSelect.isSelected()) {
                            boolean isUsed = this.tabBeans.get(selectTab.getPosition()).isUsed;
                            customTabItemSelect.resetState(isUsed);
                            hidePopup();
                        } else {
                            expanded = false;
                            customTabItemSelect.expand();
                            if (switchListener != null) {
                                switchListener.onSwitchChanged(selectTab.getPosition());
                            }
                        }
                    } else {
                        selectTab.select();
                    }
                }
            });
            tab.setCustomView(customTabItem);
            // Tabs are added without selecting them, and the selection listener is attached only
            // after the loop, so building the tabs fires no callbacks.
            tabLayout.addTab(tab, false);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Asking for the page that is already open closes it. When nothing is open, the dialog is
     * shown on the requested page. When a different page is open, only the dialog's page changes.
     * For example, showPopup(2), then showPopup(1), then showPopup(1) shows page 2, switches to
     * page 1, then closes.
     */
    public void showPopup(int selectIndex) {
        ensurePopup();
        if (expanded || sortActive) {
            moreIcon.setImageResource(R.mipmap.ic_multi_menu_tab_more_select);
        } else {
            moreIcon.setImageResource(R.mipmap.ic_multi_menu_tab_more);
        }
        if (selectedIndex == selectIndex) {
            hidePopup();
        } else {
            if (selectedIndex == -1) {
                popup.setTabIndex(selectIndex);
                popup.show();
            } else {
                popup.setTabIndex(selectIndex);
            }
            selectedIndex = selectIndex;
        }
    }

    /**
     * A null level clears the filter: tab 0 is marked unused and params.level is set to null. Any
     * other value marks tab 0 used and shows level.name on it. Either way the whole params object,
     * carrying every current filter, goes to priceListener, and then the popup closes.
     */
    public CustomerMenuPageView.OnMenuPageListener levelListener = level -> {
        if (tabBeans == null) {
            hidePopup();
            return;
        }
        if (level == null) {
            tabBeans.get(0).isUsed = false;
            refreshTabs();
            params.level = null;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        } else {
            tabBeans.get(0).isUsed = true;
            tabBeans.get(0).variableTitle = level.name;
            refreshTabs();
            if (params == null) {
                hidePopup();
                return;
            }
            params.level = level;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        }
    };

    /**
     * Follows the same pattern as the level listener, applied to tab 1 and params.from.
     */
    public CustomerMenuPageView.OnMenuPageListener fromListener = from -> {
        if (tabBeans == null) {
            hidePopup();
            return;
        }
        if (from == null) {
            tabBeans.get(1).isUsed = false;
            refreshTabs();
            params.from = null;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        } else {
            tabBeans.get(1).isUsed = true;
            tabBeans.get(1).variableTitle = from.name;
            refreshTabs();
            if (params == null) {
                hidePopup();
                return;
            }
            params.from = from;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        }
    };

    // 状态
    public CustomerMenuPageView.OnMenuPageListener stateListener = state -> {
        // Follows the same pattern as the level listener, applied to tab 2 and params.state.
        if (tabBeans == null) {
            hidePopup();
            return;
        }
        if (state == null) {
            tabBeans.get(2).isUsed = false;
            refreshTabs();
            params.state = null;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        } else {
            tabBeans.get(2).isUsed = true;
            tabBeans.get(2).variableTitle = state.name;
            refreshTabs();
            if (params == null) {
                hidePopup();
                return;
            }
            params.state = state;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        }
    };

    // 公私
    public CustomerMenuPageView.OnMenuPageListener highSeasListener = highSeas -> {
        // Follows the same pattern as the level listener, applied to tab 3 and params.highSeas.
        if (tabBeans == null) {
            hidePopup();
            return;
        }
        if (highSeas == null) {
            tabBeans.get(3).isUsed = false;
            refreshTabs();
            params.highSeas = null;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        } else {
            tabBeans.get(3).isUsed = true;
            tabBeans.get(3).variableTitle = highSeas.name;
            refreshTabs();
            if (params == null) {
                hidePopup();
                return;
            }
            params.highSeas = highSeas;
            if (priceListener == null) {
                hidePopup();
            } else {
                priceListener.onPriceSelected(params);
                hidePopup();
            }
        }
    };

    // 排序
    public CustomerSortMenuView.OnSortMenuListener sortListener = sortBean -> {
        // A null sort choice only closes the popup and leaves params.sort unchanged.
        if (sortBean == null) {
            hidePopup();
            return;
        }
        if (params == null) {
            hidePopup();
            return;
        }
        // A sort counts as active only when both conditions hold; for example, orderBy "x" with
        // orderType "0" is inactive. Sorting changes no tab bean, only the more icon.
        if (!TextUtils.isEmpty(sortBean.orderBy) && !"0".equals(sortBean.orderType)) {
            sortActive = true;
            moreIcon.setImageResource(R.mipmap.ic_multi_menu_tab_more_select);
        } else {
            sortActive = false;
            moreIcon.setImageResource(R.mipmap.ic_multi_menu_tab_more);
        }
        params.sort = sortBean;
        if (priceListener == null) {
            hidePopup();
        } else {
            priceListener.onPriceSelected(params);
            // expanded is cleared before hidePopup, so hidePopup skips its own icon update and
            // leaves the icon chosen above.
            expanded = false;
            hidePopup();
        }
    };

    // 所有配置数据
    public CustomerMenuBean menuBean;
}
