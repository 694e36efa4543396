/*
 * Shows a drop-down dialog just below a tab bar that hosts five filter panels (location, price,
 * room type, more, sort), stacked in one container with one visible at a time. The constructor
 * measures where the anchor view ends and places the window there. It sizes the mask and container
 * to the rest of the screen, then builds the panels in a fixed child order. Callers attach panel
 * listeners through the setter methods, fill the panels with setData, and choose the visible panel
 * with showMenu by child index 0–4. The back key and taps on the mask both go to the same
 * outside-click listener.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.SortItemBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.R;

public class NewHouseMenuDialog extends Dialog {

    public FragmentActivity activity;
    public View maskView;
    public FrameLayout menuContainer;
    public NewHouseLocationMenuView locationMenu;
    public NewHousePriceMenuView priceMenu;
    public NewHouseTypeMenuView typeMenu;
    public NewHouseMoreMenuView moreMenu;
    public NewHouseSortMenuView sortMenu;

    /**
     * Height from the anchor's bottom edge to the screen bottom; for example, screen 2000 px with
     * the anchor at y 300 and 100 px tall gives anchorBottom 400 and menuHeight 1600.
     */
    public int menuHeight = 0;
    public int screenHeight = 0;
    public int anchorBottom = 0;
    public View.OnClickListener outsideClickListener;

    /**
     * setupWindow must run before initViews, because initViews sizes the mask and container from
     * menuHeight; the other order would size them to 0.
     */
    public NewHouseMenuDialog(FragmentActivity activity, View tabContainer, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setupWindow(tabContainer);
        initViews();
    }

    public final void setupWindow(View tabContainer) {
        screenHeight = DensityUtil.getScreenHeight(activity);
        int[] location = new int[2];
        // The tab container must already be laid out; otherwise getHeight returns 0 and the menu
        // would start at the anchor's top.
        tabContainer.getLocationInWindow(location);
        anchorBottom = location[1] + tabContainer.getHeight();
        menuHeight = screenHeight - anchorBottom;
        Window window = getWindow();
        window.setWindowAnimations(R.style.search_bottom_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Top gravity plus a y offset of anchorBottom puts the window's top edge exactly under the
        // tab bar, so the tabs stay visible and clickable.
        window.setGravity(Gravity.TOP);
        lp.y = anchorBottom;
        // Assigning rather than OR-ing leaves FLAG_NOT_TOUCH_MODAL as the only flag, so touches
        // outside the window pass through to the activity underneath, including the tab bar.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(lp);
        // No system dim behind the window; the area below the anchor is covered by the dialog's
        // own mask view instead.
        window.setDimAmount(0.0f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnKeyListener((dialog, keyCode, event) -> onKey(dialog, keyCode, event));
    }

    /**
     * Type codes follow the child order built in initViews: 0 location, 1 price, 2 room type, 3
     * more; any other value, including 4 for sort, does nothing.
     */
    public void resetMenu(int type){
        if(type == 0){
            locationMenu.clearSelection();
        }else if(type == 1){
            priceMenu.refreshViews();
        }else if(type == 2){
            typeMenu.reset();
        }else if(type == 3){
            moreMenu.refreshViews();
        }
    }

    public final void initViews() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_search_menu_category_dialog_content, null, false);
        maskView = rootView.findViewById(R.id.search_search_menu_category_dialog_mask);
        // The mask and the menu container both get menuHeight, so each spans from the anchor's
        // bottom to the screen bottom.
        FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, menuHeight);
        maskView.setLayoutParams(maskParams);

        menuContainer = rootView.findViewById(R.id.search_search_category_dialog_menu_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, menuHeight);
        menuContainer.setLayoutParams(layoutParams);

        locationMenu = new NewHouseLocationMenuView(activity);
        locationMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The explicit indices 0–4 fix the child order that the showMenu index and the resetMenu
        // codes depend on.
        menuContainer.addView(locationMenu,0);

        priceMenu = new NewHousePriceMenuView(activity);
        priceMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.addView(priceMenu,1);

        typeMenu = new NewHouseTypeMenuView(activity);
        typeMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.addView(typeMenu,2);

        moreMenu = new NewHouseMoreMenuView(activity);
        moreMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.addView(moreMenu,3);

        sortMenu = new NewHouseSortMenuView(activity);
        sortMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.addView(sortMenu,4);

        setContentView(rootView);
    }

    /**
     * The back key fires the listener only on ACTION_UP but returns true for DOWN too, so the
     * default cancel never runs; with no listener it returns false and the cancelable dialog
     * closes normally.
     */
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (outsideClickListener == null) return false;
            // The listener receives a null View here, so it must not rely on its argument.
            if (event.getAction() == KeyEvent.ACTION_UP) outsideClickListener.onClick(null);
            return true;
        }
        return false;
    }

    /**
     * The listener is kept for the back key and also set on the mask; after construction the mask
     * always exists, so the null check matters only before initViews.
     */
    public void setOnOutsideClickListener(View.OnClickListener listener) {
        this.outsideClickListener = listener;
        if (maskView == null) return;
        maskView.setOnClickListener(listener);
    }

    /**
     * These setters forward straight to the panels, which exist once the constructor has finished.
     */
    public void setOnHouseTypeMenuListener(NewHouseTypeMenuView.OnHouseTypeMenuListener listener){
        typeMenu.setOnHouseTypeMenuListener(listener);
    }

    public void setOnLocationMenuListener(NewHouseLocationMenuView.OnLocationListener listener){
        locationMenu.setOnLocationListener(listener);
    }

    public void setOnMoreMenuListener(NewHouseMoreMenuView.MoreMenuListener listener){
        moreMenu.setOnMoreMenuListener(listener);
    }

    public void setOnPriceMenuListener(NewHousePriceMenuView.PriceMenuListener listener){
        priceMenu.setOnPriceMenuListener(listener);
    }

    public void setOnSortMenuListener(NewHouseSortMenuView.SortMenuListener listener){
        sortMenu.setOnSortMenuListener(listener);
    }

    /**
     * Shows only the child at menuIndex and hides the rest with GONE; an out-of-range index such
     * as -1 or 5 hides every panel.
     */
    public void showMenu(int menuIndex) {
        if (menuContainer == null) return;
        for (int i = 0; i < menuContainer.getChildCount(); i++) {
            if (i == menuIndex) {
                menuContainer.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                menuContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null bean leaves every panel unchanged. The list panels get their own field, while the
     * price and more panels read the whole bean.
     */
    public void setData(NewHouseMultiMenuBean beans){
        if(beans == null){
            return;
        }

        /**
         * 设置区域
         */
        List<LocationDistrictBean> districtList = beans.region_list_app;
        locationMenu.setDistricts(districtList);

        /**
         * 设置价格
         */
        priceMenu.bindData(beans);

        /**
         * 设置房型
         */
        List<MultiItemBean> typeBeans = beans.rooms_app;
        typeMenu.setData(typeBeans);

        /**
         * 设置其他
         */
        moreMenu.bindData(beans);

        /**
         * 设置排序
         */
        List<SortItemBean> sortBeans = beans.order_app;
        // Multi-select mode is switched on before the items are set.
        sortMenu.setMultiSelectMode(true);
        sortMenu.setSortItems(sortBeans);
    }

}
