/*
 * Shows a drop-down panel directly under an anchor view that fills the rest of the screen with one
 * of five filter panels (location, price, house type, more, sort), all stacked in one FrameLayout.
 * The constructor first measures the anchor in setupWindow, then builds the panels in initMenus,
 * which sizes the backdrop and container from the measured containerHeight. Callers pick the panel
 * to show with setVisibleChild, which shows one child and hides the rest, and can refresh a
 * panel's state with showMenu. bindData pushes one menu bean into every panel, and the listener
 * setters forward each panel's callbacks to the caller.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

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
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.R;

public class DiscountMenuDialog extends Dialog {

    public FragmentActivity activity;
    public View backdropView;
    public FrameLayout container;

    public DiscountLocationMenuView locationMenu;
    public DiscountPriceMenuView priceMenu;
    public DiscountHouseTypeMenuView houseTypeMenu;
    public DiscountMoreMenuView moreMenu;
    public DiscountSortMenuView sortMenu;

    public int screenHeight;
    public int anchorBottom;
    public int containerHeight;

    /**
     * Order matters: setupWindow computes containerHeight, which initMenus reads, so swapping the
     * two calls would size the backdrop and container to 0.
     */
    public DiscountMenuDialog(FragmentActivity activity, View anchorView, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setupWindow(anchorView);
        initMenus();
    }

    public final void setupWindow(View anchorView) {
        // 1. 获取屏幕高度
        screenHeight = DensityUtil.getScreenHeight(activity);

        // 2. 获取当前标签按钮 底部 Y 坐标（锚点）
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // getLocationInWindow fills [x, y] with the anchor's top-left corner, so its bottom edge
        // is y plus its height; an anchor at y = 200 with height 120 gives anchorBottom = 320.
        anchorBottom = location[1] + anchorView.getHeight();

        // 3. dialog 实际高度 = 屏幕高度 - 锚点底部
        containerHeight = screenHeight - anchorBottom;

        Window window = getWindow();
        window.setWindowAnimations(R.style.Menu_Slide_Up);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The height wraps content, so the window ends up as tall as the container and backdrop,
        // which are sized to containerHeight.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = window.getAttributes();
        // TOP gravity makes lp.y an offset from the top of the screen, so the window starts just
        // below the anchor and leaves the anchor visible.
        window.setGravity(Gravity.TOP);
        lp.y = anchorBottom;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it; plain
        // assignment replaces any flags already in lp rather than adding to them.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(lp);

        // A dim amount of 0 leaves the content behind the window undimmed.
        window.setDimAmount(0f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setOnKeyListener(this::onDialogKey);
    }

    /**
     * Indexes follow the child order set in initMenus: 0 location, 1 price, 2 house type, 3 more;
     * index 4 (sort) and any other value do nothing.
     */
    public void showMenu(int visibleIndex) {
        if (visibleIndex == 0) {
            locationMenu.clearSelection();
        } else if (visibleIndex == 1) {
            priceMenu.refreshView();
        } else if (visibleIndex == 2) {
            houseTypeMenu.clearSelection();
        } else if (visibleIndex == 3) {
            moreMenu.refreshState();
        }
    }

    public final void initMenus() {
        // The layout is inflated without a parent, so its size comes from the layout params set by
        // hand below.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_discount_menu, null, false);

        backdropView = root.findViewById(R.id.v_backdrop);
        // The backdrop and the container both get containerHeight.
        FrameLayout.LayoutParams backdropLp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
        backdropView.setLayoutParams(backdropLp);

        container = root.findViewById(R.id.fl_container);
        FrameLayout.LayoutParams containerLp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
        container.setLayoutParams(containerLp);

        locationMenu = new DiscountLocationMenuView(activity);
        locationMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The insert positions 0 to 4 here are the indexes that setVisibleChild and showMenu rely
        // on.
        container.addView(locationMenu, 0);

        priceMenu = new DiscountPriceMenuView(activity);
        priceMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(priceMenu, 1);

        houseTypeMenu = new DiscountHouseTypeMenuView(activity);
        houseTypeMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(houseTypeMenu, 2);

        moreMenu = new DiscountMoreMenuView(activity);
        moreMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(moreMenu, 3);

        sortMenu = new DiscountSortMenuView(activity);
        sortMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(sortMenu, 4);

        setContentView(root);
    }

    /**
     * One listener serves both the back key and taps on the backdrop.
     */
    public View.OnClickListener outsideClickListener;

    /**
     * When a listener is set, the back key's down and up events are both consumed, but the
     * listener runs only on up, so one press fires it once. With no listener this returns false
     * and the dialog's default cancel on back applies.
     */
    public final boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (outsideClickListener != null) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The listener receives a null view here, unlike a backdrop click, which
                    // passes the backdrop.
                    outsideClickListener.onClick(null);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The listener is stored even when the backdrop is missing, so the back key still reaches it.
     */
    public void setOnOutsideClickListener(View.OnClickListener listener) {
        outsideClickListener = listener;
        if (backdropView == null) {
            return;
        }
        backdropView.setOnClickListener(listener);
    }

    public void setOnHouseTypeMenuListener(DiscountHouseTypeMenuView.HouseTypeMenuListener typeMenuListener) {
        houseTypeMenu.setOnHouseTypeMenuListener(typeMenuListener);
    }

    public void setOnLocationMenuListener(DiscountLocationMenuView.LocationMenuListener locationMenuListener) {
        locationMenu.setOnLocationListener(locationMenuListener);
    }

    public void setOnMoreMenuListener(DiscountMoreMenuView.MoreMenuListener moreMenuListener) {
        moreMenu.setOnMoreMenuListener(moreMenuListener);
    }

    public void setOnPriceMenuListener(DiscountPriceMenuView.PriceMenuListener priceMenuListener) {
        priceMenu.setOnPriceMenuListener(priceMenuListener);
    }

    public void setOnSortMenuListener(DiscountSortMenuView.SortMenuListener sortMenuListener) {
        sortMenu.setOnSortMenuListener(sortMenuListener);
    }

    /**
     * An index outside 0 to childCount - 1 hides every panel.
     */
    public void setVisibleChild(int index) {
        if (container == null) {
            return;
        }
        for (int j = 0; j < container.getChildCount(); j++) {
            if (j == index) {
                container.getChildAt(j).setVisibility(View.VISIBLE);
            } else {
                container.getChildAt(j).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The price and more panels read the whole bean, while the other panels get only their own
     * list from it; a null bean leaves every panel unchanged.
     */
    public void bindData(DiscountHouseMultiMenuBean menuBean) {
        if (menuBean == null) {
            return;
        }
        List<LocationDistrictBean> locationList = menuBean.region_list;
        locationMenu.setData(locationList);
        priceMenu.setMenuData(menuBean);
        List<MultiItemBean> houseTypeList = menuBean.room_nums;
        houseTypeMenu.setData(houseTypeList);
        moreMenu.setData(menuBean);
        List<SortItemBean> sortList = menuBean.order;
        sortMenu.setSortData(sortList);
    }
}
