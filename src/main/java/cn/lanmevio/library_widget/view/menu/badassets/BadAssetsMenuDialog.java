/*
 * Builds a dialog pinned just under an anchor view that holds four filter panels in one container,
 * one shown at a time by selectTab. The constructor measures the anchor, sizes and places the
 * window, and inflates the overlay and panels. The setters then wire each panel's listener and the
 * outside listener, and bindParams fills the panels from one parameter bean. Back and a tap on the
 * overlay both go to the same outside listener, so the caller decides how the menu closes.
 */
package cn.lanmevio.library_widget.view.menu.badassets;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.library_widget.bean.BadAssetsParamBean;

import unnamed.DensityUtil;
import unnamed.R;

/**
 * Drop-down panel of the distressed-asset menu, below the anchor: area (0), type (1), price (2)
 * and sort (3); selectTab shows one of them, and a tap outside or Back goes to the outside
 * listener.
 */
public class BadAssetsMenuDialog extends Dialog {
    public FragmentActivity activity;
    public View overlay;
    public FrameLayout container;
    public BadAssetsMenuChildView areaMenu;
    public BadAssetsMenuChildView typeMenu;
    public BadAssetsPriceMenuView priceMenu;
    public BadAssetsSortMenuView sortMenu;
    /**
     * Shared by the overlay's click listener and the Back key handler; while it is null, Back
     * falls through to the dialog's default handling.
     */
    public View.OnClickListener outsideClickListener;

    public BadAssetsMenuDialog(FragmentActivity activity, View anchor, int style) {
        super(activity, style);
        this.activity = activity;
        int[] location = new int[2];
        // Window coordinates of the anchor. anchorBottom is its top plus its height: a top of 200
        // and a height of 96 give 296, the y where the dialog begins.
        anchor.getLocationInWindow(location);
        int anchorBottom = location[1] + anchor.getHeight();
        // Height left below the anchor, given to the overlay so the covered area reaches the
        // bottom of the screen; a 2000 px screen with anchorBottom 296 gives 1704.
        int menuHeight = DensityUtil.getScreenHeight(activity) - anchorBottom;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top gravity with params.y set to anchorBottom puts the window's top edge at the anchor's
        // bottom instead of centring the window.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = anchorBottom;
        // Not touch-modal, so touches outside the dialog window reach the views behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
        window.setDimAmount(0);
        // While an outside listener is set, Back is consumed on both down and up, but the listener
        // runs only on ACTION_UP, so one press gives one call, with a null view.
        setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || outsideClickListener == null) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) outsideClickListener.onClick(null);
            return true;
        });

        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_menu, null, false);
        overlay = root.findViewById(R.id.overlay);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight));
        container = root.findViewById(R.id.menu_container);
        areaMenu = new BadAssetsMenuChildView(activity);
        typeMenu = new BadAssetsMenuChildView(activity);
        priceMenu = new BadAssetsPriceMenuView(activity);
        sortMenu = new BadAssetsSortMenuView(activity);
        // These child indexes are the ones selectTab and refreshMenu use: 0 area, 1 type, 2 price,
        // 3 sort.
        container.addView(areaMenu, 0);
        container.addView(typeMenu, 1);
        container.addView(priceMenu, 2);
        container.addView(sortMenu, 3);
        setContentView(root);
    }

    public void setOutsideClickListener(View.OnClickListener listener) {
        this.outsideClickListener = listener;
        overlay.setOnClickListener(listener);
    }

    public void setFirstMenuListener(BadAssetsMenuChildView.ChildMenuListener listener) {
        areaMenu.setOnBadAssetsChildMenuListener(listener);
    }

    public void setSecondMenuListener(BadAssetsMenuChildView.ChildMenuListener listener) {
        typeMenu.setOnBadAssetsChildMenuListener(listener);
    }

    public void setPriceMenuListener(BadAssetsPriceMenuView.OnPriceMenuResultListener listener) {
        priceMenu.setOnPriceMenuResultListener(listener);
    }

    public void setSortMenuListener(BadAssetsSortMenuView.OnSortMenuResultListener listener) {
        sortMenu.setOnSortMenuResultListener(listener);
    }

    /**
     * A null param leaves the panels empty.
     */
    public void bindParams(BadAssetsParamBean param) {
        if (param == null) return;
        areaMenu.setItems(param.region);
        typeMenu.setItems(param.type);
        priceMenu.setItems(param.discount_price_tags);
        sortMenu.setItems(param.search_order_by);
    }

    public void selectTab(int index) {
        // Shows only the child at index and hides the rest with GONE; an index outside 0..3 hides
        // every panel.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Drops what was tapped in the panel at index since its last confirm.
     */
    public void refreshMenu(int index) {
        if (index == 0) {
            areaMenu.reset();
        } else if (index == 1) {
            typeMenu.reset();
        } else if (index == 2) {
            priceMenu.restoreState();
        }
    }
}
