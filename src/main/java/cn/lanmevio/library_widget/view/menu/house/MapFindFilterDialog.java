/*
 * Shows a map-search filter panel as a dialog, with five menu views stacked in one container at
 * indices 0 to 4: region, price, house type, more and a SortMenuV2View. The constructor only
 * builds the views. setupWindow(anchor) must be called afterwards to measure the anchor, place the
 * window under it and give the overlay and container their real height. showChild switches panels
 * and hides the price keyboard first, the set... methods push data and listeners into the menus,
 * and one dismiss listener serves both overlay taps and the back key.
 */
package cn.lanmevio.library_widget.view.menu.house;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindHouseTypeMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindMoreMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindPriceMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindRegionMenuView;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.HapticUtils;

public class MapFindFilterDialog extends Dialog {
    public FragmentActivity activity;

    public int anchorBottom;
    public int screenHeight;
    /**
     * Stays 0 until setupWindow runs, and initViews reads it while it is still 0.
     */
    public int menuHeight;
    public View overlay;
    public FrameLayout container;
    /**
     * Shared by overlay taps and the back key; while it is null the back key falls through to the
     * dialog's default cancel.
     */
    public View.OnClickListener dismissListener;

    public MapFindRegionMenuView regionMenu;
    public MapFindPriceMenuView priceMenu;
    public MapFindHouseTypeMenuView houseTypeMenu;
    public MapFindMoreMenuView moreMenu;
    public SortMenuV2View sortMenu;

    /**
     * Builds views only. Window placement and menu height come later from setupWindow, which
     * resizes the overlay and container created here.
     */
    public MapFindFilterDialog(FragmentActivity context, int style) {
        super(context, style);
        this.activity = context;
        initViews();
    }

    /**
     * Clears the price inputs and the more menu; region, house type and sort selections are not
     * touched.
     */
    public void reset() {
        priceMenu.resetInputs();
        moreMenu.reset();
    }

    /**
     * Codes match the container indices: 0 region, 1 price, 2 house type, 3 more. Any other value,
     * including 4 for sort, does nothing.
     */
    public void refreshMenu(int type) {
        if (type == 0) {
            regionMenu.refreshSelection();
        } else if (type == 1) {
            priceMenu.restoreInputs();
        } else if (type == 2) {
            houseTypeMenu.clearSelection();
        } else if (type == 3) {
            moreMenu.refreshViews();
        }
    }

    /**
     * Hides the price menu's keyboard; showChild calls this before every panel switch.
     */
    public void dismissPriceDropdown() {
        if (priceMenu != null) priceMenu.hideKeyboard();
    }

    /**
     * An option of the more menu was tapped: the keyboard of its typed area bounds goes away.
     */
    public void notifyMoreChanged() {
        if (moreMenu != null) HapticUtils.hideSoftInput(moreMenu.minAreaInput, activity);
    }

    public final void initViews() {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_menu, null, false);
        overlay = v.findViewById(R.id.overlay);
        // Reached from the constructor, menuHeight is still 0 here; setupWindow later replaces
        // these params with the measured height.
        ViewGroup.LayoutParams overlayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight);
        overlay.setLayoutParams(overlayParams);

        container = v.findViewById(R.id.menu_container);
        ViewGroup.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight);
        container.setLayoutParams(containerParams);

        regionMenu = new MapFindRegionMenuView(activity);
        // Every menu gets the same background color resource.
        regionMenu.setBackgroundColor(ContextCompat.getColor(activity, R.color.widget_menu_row_current));
        regionMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(regionMenu, 0);

        priceMenu = new MapFindPriceMenuView(activity);
        priceMenu.setBackgroundColor(ContextCompat.getColor(activity, R.color.widget_menu_row_current));
        priceMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(priceMenu, 1);

        houseTypeMenu = new MapFindHouseTypeMenuView(activity);
        houseTypeMenu.setBackgroundColor(ContextCompat.getColor(activity, R.color.widget_menu_row_current));
        houseTypeMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(houseTypeMenu, 2);

        moreMenu = new MapFindMoreMenuView(activity);
        moreMenu.setBackgroundColor(ContextCompat.getColor(activity, R.color.widget_menu_row_current));
        moreMenu.showDatePicker(activity);
        moreMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(moreMenu, 3);

        sortMenu = new SortMenuV2View(activity);
        sortMenu.setBackgroundColor(ContextCompat.getColor(activity, R.color.widget_menu_row_current));

        sortMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Indices 0 to 4 fix each menu's position for showChild and refreshMenu.
        container.addView(sortMenu, 4);

        setContentView(v);
    }

    /**
     * Consumes the back key only when a dismiss listener exists. Both DOWN and UP are consumed,
     * but the listener runs once, on UP, with a null view.
     */
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dismissListener == null) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismissListener.onClick(null);
            return true;
        }
        return false;
    }

    /**
     * Passes the five lists unchanged to the more menu; it returns without effect when the more
     * menu is absent.
     */
    public void setMoreData(List<String> ruzhu, List<String> jiaofang, List<String> shangquan, List<String> wuye, List<String> prop) {
        if (moreMenu == null) return;
        moreMenu.setFilterData(ruzhu, jiaofang, shangquan, wuye, prop);
    }

    /**
     * Hands the three names to the region menu as its starting selection.
     */
    public void setRegionData(String province, String city, String district) {
        if (regionMenu == null) return;
        regionMenu.applyInitialSelection(province, city, district);
    }

    public void clearRegion() {
        if (regionMenu == null) return;
        regionMenu.resetSelection();
    }

    /**
     * The listener is stored even when overlay is null, so the back key can still use it.
     */
    public void setOverlayClickListener(View.OnClickListener listener) {
        this.dismissListener = listener;
        if (overlay == null) return;
        overlay.setOnClickListener(listener);
    }

    /**
     * These setters dereference the menus directly; the constructor creates them before any setter
     * can be called.
     */
    public void setOnHouseTypeListener(MapFindHouseTypeMenuView.OnHouseTypeMenuListener onHouseTypeMenuListener) {
        this.houseTypeMenu.setOnHouseTypeMenuListener(onHouseTypeMenuListener);
    }

    public void setOnRegionListener(MapFindRegionMenuView.RegionSelectListener listener) {
        this.regionMenu.setOnMapFindRegionListener(listener);
    }

    public void setOnMoreListener(MapFindMoreMenuView.MoreMenuListener onMoreListener) {
        this.moreMenu.setOnMoreMenuListener(onMoreListener);
    }

    public void setOnPriceListener(MapFindPriceMenuView.PriceSelectListener onPriceListener) {
        this.priceMenu.setOnPriceMenuListener(onPriceListener);
    }

    public void setOnSortListener(SortMenuV2View.OnSortMenuV2Listener onSortListener) {
        this.sortMenu.setOnSortMenuListener(onSortListener);

    }

    /**
     * SortMenuV2View ignores a null or empty keyword, so this cannot clear an existing sort
     * selection.
     */
    public void setSortKeyword(String sortKeyword) {
        if (sortMenu == null) return;
        sortMenu.setKeyword(sortKeyword);
    }

    /**
     * Hides the price keyboard first, then shows only the child at index and sets the rest GONE.
     * An out-of-range index hides every menu.
     */
    public void showChild(int index) {
        if (container == null) return;
        dismissPriceDropdown();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (i == index) {
                container.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                container.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs the overlay and container from initViews, because it resizes them at the end. Example:
     * an anchor at y=150 with height 90 gives anchorBottom 240, and a 1920-pixel screen gives
     * menuHeight 1680 for the overlay and container.
     */
    public void setupWindow(View anchor) {
        screenHeight = DensityUtil.getScreenHeight(activity);
        int[] anchorLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);
        anchorBottom = anchorLoc[1] + anchor.getHeight();
        menuHeight = screenHeight - anchorBottom;

        Window window = getWindow();
        window.setWindowAnimations(R.style.WidgetMenuWindowAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Top gravity with params.y = anchorBottom places the window's top edge right under the
        // anchor.
        window.setGravity(Gravity.TOP);
        params.y = anchorBottom;
        // Plain assignment replaces whatever flags were set; not touch-modal lets touches outside
        // the window go to the views behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
        window.setDimAmount(0);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnKeyListener((d, keyCode, event) -> onKey(d, keyCode, event));

        // New params replace the zero-height ones set in initViews, so the overlay and container
        // now reach the screen bottom.
        overlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight));
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight));
    }

    /**
     * A null bean leaves the menus untouched. Otherwise the region list comes from
     * getMapFindRegionData(), the price options from begin_price, and the more menu gets count and
     * the whole bean.
     */
    public void setData(int count, MapFindParamBean data) {
        if (data == null) {
            return;
        }
        List<MapFindRegionDataBean> districtBeans = data.getMapFindRegionData();
        regionMenu.setData(districtBeans);
        List<MapFindMultiItemBean> priceBeans = data.begin_price;
        priceMenu.setItems(priceBeans);
        List<MapFindMultiItemBean> houseTypes = data.huxing;
        houseTypeMenu.setItems(houseTypes);
        moreMenu.setParam(count, data);

        List<MapFindMultiItemBean> sortbyBeans = data.search_orderby;
        sortMenu.setItems(sortbyBeans);
    }

}
