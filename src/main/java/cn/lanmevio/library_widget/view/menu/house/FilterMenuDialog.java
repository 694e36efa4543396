/*
 * Shows a drop-down filter panel as a dialog window pinned just below an anchor view, filling the
 * screen height left beneath it. The constructor measures the anchor and sets up the window first,
 * then inflates the layout and stacks five menu views in one container at fixed indices 0 to 4.
 * showChild picks the one visible menu, and refreshMenu uses the same indices 0 to 3. setData fans
 * one condition bean out to the menus, the setOn... methods hand the caller's listeners to them,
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

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.SortItemBean;

import java.util.List;

import unnamed.DensityUtil;

/**
 * 筛选菜单Dialog
 */
public class FilterMenuDialog extends Dialog {
    /**
     * Context for inflating the layout, building every menu view and measuring the screen.
     */
    public FragmentActivity activity;

    /**
     * Bottom edge of the anchor in window coordinates; it becomes the window's vertical offset.
     */
    public int anchorBottom;
    public int screenHeight;
    /**
     * Height given to both the overlay and the container: screen height minus anchorBottom. It
     * must be set before initViews reads it.
     */
    public int menuHeight;
    public View overlay;
    public FrameLayout container;
    /**
     * Shared by overlay taps and the back key; while it is null the back key falls through to the
     * dialog's default cancel.
     */
    public View.OnClickListener dismissListener;

    public LocationMenuView locationMenu;
    public PriceMenuView priceMenu;
    public HouseTypeMenuView houseTypeMenu;
    public MoreMenuView moreMenu;
    public SortMenuView sortMenu;

    /**
     * Order matters: setupWindow computes menuHeight, and initViews then sizes the overlay and the
     * container with it.
     */
    public FilterMenuDialog(FragmentActivity context, View anchor, int style) {
        super(context, style);
        this.activity = context;
        setupWindow(anchor);
        initViews();
    }

    public final void setupWindow(View anchor) {
        screenHeight = DensityUtil.getScreenHeight(activity);
        int[] anchorLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);
        // Example: an anchor at y=300 with height 100 gives anchorBottom 400, and on a 2000-pixel
        // screen menuHeight is 1600.
        anchorBottom = anchorLoc[1] + anchor.getHeight();
        menuHeight = screenHeight - anchorBottom;

        Window window = getWindow();
        window.setWindowAnimations(R.style.WidgetMenuWindowAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Top gravity plus params.y = anchorBottom puts the window's top edge right under the
        // anchor, so the anchor stays uncovered.
        window.setGravity(Gravity.TOP);
        params.y = anchorBottom;
        // Plain assignment replaces whatever flags were set; not touch-modal lets touches outside
        // the window go to the views behind it, such as the anchor bar.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
        // A dim amount of zero leaves the content behind the panel undimmed.
        window.setDimAmount(0);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnKeyListener((d, keyCode, event) -> onKey(d,keyCode,event));
    }

    /**
     * Only the price and more menus are reset; location, house type and sort selections stay as
     * they are.
     */
    public void reset() {
        priceMenu.reset();
        moreMenu.reset();
    }

    /**
     * Type codes match the container indices: 0 location, 1 price, 2 house type, 3 more. Any other
     * value, including 4 for sort, does nothing.
     */
    public void refreshMenu(int type) {
        if (type == 0) {
            locationMenu.clearSelection();
        } else if (type == 1) {
            priceMenu.restoreState();
        } else if (type == 2) {
            houseTypeMenu.clearSelection();
        } else if (type == 3) {
            moreMenu.restoreState();
        }
    }

    public final void initViews() {
        // Inflated without a parent, so the root's XML layout params are not applied;
        // setContentView attaches it at the end.
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_menu, null, false);
        overlay = v.findViewById(R.id.overlay);
        ViewGroup.LayoutParams overlayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight);
        overlay.setLayoutParams(overlayParams);

        container = v.findViewById(R.id.menu_container);
        ViewGroup.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight);
        container.setLayoutParams(containerParams);
        locationMenu = new LocationMenuView(activity);
        locationMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The index given to addView fixes each menu's position, which showChild and refreshMenu
        // rely on.
        container.addView(locationMenu, 0);
        priceMenu = new PriceMenuView(activity);
        priceMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(priceMenu, 1);
        houseTypeMenu = new HouseTypeMenuView(activity);
        houseTypeMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(houseTypeMenu, 2);
        moreMenu = new MoreMenuView(activity);
        moreMenu.showDatePicker(activity);
        moreMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(moreMenu, 3);
        sortMenu = new SortMenuView(activity);
        sortMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(sortMenu, 4);

        setContentView(v);
    }

    /**
     * Consumes the back key only when a dismiss listener exists. Both DOWN and UP are consumed,
     * but the listener runs once, on UP, with a null view, so it must not use its View argument.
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
     * The listener is stored even when overlay is null, so the back key can still use it.
     */
    public void setOverlayClickListener(View.OnClickListener listener) {
        this.dismissListener = listener;
        if (overlay == null) return;
        overlay.setOnClickListener(listener);
    }

    /**
     * These setters dereference the menu fields directly, so they depend on initViews having run,
     * which the constructor ensures.
     */
    public void setOnHouseTypeListener(HouseTypeMenuView.OnHouseTypeMenuListener onHouseTypeMenuListener) {
        this.houseTypeMenu.setOnHouseTypeMenuListener(onHouseTypeMenuListener);
    }

    public void setOnLocationListener(LocationMenuView.OnLocationListener onLocationListener){
        this.locationMenu.setOnLocationListener(onLocationListener);
    }

    public void setOnMoreListener(MoreMenuView.MoreMenuListener onMoreListener){
        this.moreMenu.setOnMoreMenuListener(onMoreListener);
    }

    public void setOnPriceListener(PriceMenuView.PriceMenuListener onPriceListener){
        this.priceMenu.setOnPriceMenuListener(onPriceListener);
    }

    public void setOnSortListener(SortMenuView.OnSortMenuListener onSortListener){
        this.sortMenu.setOnSortMenuListener(onSortListener);
    }


    /**
     * Makes only the child at index visible and sets all the others GONE. An index outside 0 to
     * childCount-1 hides every menu. Example: showChild(1) shows the price menu and hides the
     * other four.
     */
    public void showChild(int index) {
        if (container == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (i == index) {
                container.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                container.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null bean leaves every menu untouched. Otherwise each menu gets its own list from the
     * bean, and the more menu gets count together with the whole bean. No lists are null-checked
     * here; only sortMenu.setItems is shown ignoring null.
     */
    public void setData(int count, MultiConditionBean data) {
        if (data == null) {
            return;
        }
        List<LocationDistrictBean> districtBeans = data.region_list;
        locationMenu.setDistricts(districtBeans);

        List<PriceBean> priceBeans = data.price;
        priceMenu.setPriceList(priceBeans);

        List<MultiItemBean> houseTypes = data.huxing;
        houseTypeMenu.setItems(houseTypes);

        moreMenu.bindCondition(count, data);

        List<SortItemBean> sortbyBeans = data.search_orderby;
        sortMenu.setItems(sortbyBeans);
    }
}
