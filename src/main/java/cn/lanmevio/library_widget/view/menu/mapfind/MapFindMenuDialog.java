/*
 * Shows four filter menus (region, price, house type and more) in a dialog that opens just under
 * an anchor view and fills the screen below it. All four menus sit in one container, and only one
 * is visible at a time. The constructor runs setupWindow first, which measures the anchor and
 * places the window, and then initViews, which sizes the container from menuHeight; in the other
 * order the container would get height 0. Callers fill the menus with bindParams, attach a
 * listener to each menu, pick the visible one with selectMenu and roll menus back with refreshMenu
 * or resetMenus. The back key and taps on the backdrop both go to the shared backClickListener.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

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

import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.R;

/**
 * 地图找房菜单项 dialog
 */

public class MapFindMenuDialog extends Dialog {

    /**
     * The activity every menu view is built with; moreMenu.showDatePicker also receives it.
     */
    public FragmentActivity context;
    // slide container
    public FrameLayout menuContainer;
    // 窗口 container
    public FrameLayout setupWindowContainer;
    // 文字区域/区域菜单
    public MapFindRegionMenuView regionMenu;
    // 文字区域/售价菜单
    public MapFindPriceMenuView priceMenu;
    // 文字区域/户型菜单
    public MapFindHouseTypeMenuView houseTypeMenu;
    // 更多 menu
    public MapFindMoreMenuView moreMenu;

    // 菜单锚点所在的坐标高度
    public int anchorBottom;
    // 窗口菜单高度
    public int menuHeight;
    // 屏幕高度
    public int screenHeight;

    // 弹窗点击事件
    public View.OnClickListener backClickListener;

    /**
     * themStyle is passed straight to Dialog as its theme; the window setup and view inflation
     * then run in that fixed order.
     */
    public MapFindMenuDialog(FragmentActivity context, View anchorView, int themStyle) {
        super(context, themStyle);
        this.context = context;

        // 1.设置window属性
        setupWindow(anchorView);

        // 2.初始化 view
        initViews();
    }

    /**
     * 设置窗口样式
     */
    public final void setupWindow(View anchorView) {
        // 1。获取屏幕高度
        screenHeight = DensityUtil.getScreenHeight(context);
        // 2.获取 anchorView 的绝对高度
        int[] location = new int[2];
        // getLocationInWindow gives the anchor's top-left corner in its window's coordinates, and
        // adding the height gives the y of its bottom edge. For example, a top of 300 px and a
        // height of 120 give anchorBottom 420, and with screenHeight 2000 that makes menuHeight
        // 1580.
        anchorView.getLocationInWindow(location);
        anchorBottom = location[1];
        anchorBottom += anchorView.getHeight();
        // 3.计算menu children高度：screenHeight - anchorBottom
        menuHeight = screenHeight - anchorBottom;

        // 2.设置 window样式
        Window window = this.getWindow();
        //设置窗口动画
        window.setWindowAnimations(R.style.map_find_menu_slide_anim);
        View view = window.getDecorView();
        // Clearing the decor padding lets the content reach the window edges, so MATCH_PARENT
        // really spans the screen width.
        view.setPadding(0, 0, 0, 0);
        // 宽度撑满，高度自适应
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //1.1 Window的坐标系统原点在左上角，x向右变大，y向下变大
        window.setGravity(Gravity.TOP);//设置重力
        //可以在此设置显示的坐标和大小，单位是像素
        wlp.y = anchorBottom;
        //窗口外的触摸事件交给后面的窗口处理
        wlp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With Gravity.TOP, wlp.y pushes the window down from the top by anchorBottom, so the
        // anchor stays visible above the menu. Assigning flags replaces every flag already in the
        // attributes, leaving only FLAG_NOT_TOUCH_MODAL.
        window.setAttributes(wlp);
        //0代表不变暗
        window.setDimAmount(0);
        // Being cancelable means the default back handling and outside taps both dismiss the
        // dialog, unless the key listener below consumes the back key first.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // One back press reaches this for both its down and its up event. The listener runs on
        // the up event only.
        setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning false with no listener lets Dialog's own back handling run, and since
                // the dialog is cancelable that cancels it.
                if (backClickListener == null) return false;
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) backClickListener.onClick(null);
                // Consuming both the down and the up event keeps the dialog from cancelling
                // itself, so closing is left to the listener.
                return true;
            }
            return false;
        });
    }

    /**
     * 重置 menu 选中状态
     */
    public void resetMenus() {
        // Only the price and more menus are cleared here; the region and house-type selections are
        // left as they are.
        priceMenu.resetInputs();
        moreMenu.reset();
    }


    /**
     * Indices 0 to 3 follow the child order added in initViews. Any other value does nothing.
     * Each restores its menu to the last confirmed choice, dropping taps not confirmed.
     */
    public void refreshMenu(int menuIndex) {
        // 刷新对应的菜单项
        if(menuIndex == 0) {
            regionMenu.refreshSelection();
        } else if(menuIndex == 1) {
            priceMenu.restoreInputs();
        } else if(menuIndex == 2) {
            houseTypeMenu.clearSelection();
        } else if(menuIndex == 3) {
            moreMenu.refreshViews();
        }
    }

    /**
     * 1.1 初始化菜单项
     */
    public final void initViews() {
        // Inflated without a parent; setContentView at the end of this method attaches the whole
        // tree to the dialog.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_map_find_menu_dialog, null, false);
        // 底色
        setupWindowContainer = dialogView.findViewById(R.id.fl_map_find_menu_dialog_content_window);
        // 菜单容器
        menuContainer = dialogView.findViewById(R.id.fl_map_find_menu_dialog_content_container);
        // A fixed height of menuHeight makes the menus fill from the anchor's bottom to the bottom
        // of the screen, even though the window itself wraps its content.
        menuContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                menuHeight));

        // 区域菜单项
        regionMenu = new MapFindRegionMenuView(context);
        regionMenu.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The explicit indices 0 to 3 are the positions that selectMenu and refreshMenu rely on;
        // reordering these calls changes which menu an index shows.
        menuContainer.addView(regionMenu, 0);

        // 售价菜单项
        priceMenu = new MapFindPriceMenuView(context);
        priceMenu.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.addView(priceMenu, 1);

        // 类型菜单项
        houseTypeMenu = new MapFindHouseTypeMenuView(context);
        houseTypeMenu.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.addView(houseTypeMenu, 2);

        // 更多菜单项
        moreMenu = new MapFindMoreMenuView(context);
        moreMenu.showDatePicker(context);
        moreMenu.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.addView(moreMenu, 3);

        this.setContentView(dialogView);
    }

    /**
     * 清空区域菜单项目选中项
     */
    public void clearRegionMenu() {
        if (regionMenu == null) return;
        regionMenu.resetSelection();
    }

    /**
     * The same listener serves the back key and taps on the backdrop view. Passing null makes the
     * back key fall through to normal cancelling, and leaves backdrop taps with no action.
     */
    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        if (setupWindowContainer == null) return;
        setupWindowContainer.setOnClickListener(backClickListener);
    }

    /**
     * This setter and the next three only forward to the matching menu view created in initViews.
     */
    public void setOnRegionMenuListener(MapFindRegionMenuView.RegionSelectListener regionSelectListener) {
        // 区域选中的数据
        regionMenu.setOnMapFindRegionListener(regionSelectListener);
    }

    public void setOnPriceMenuListener(MapFindPriceMenuView.PriceSelectListener priceSelectedListener) {
        // 售价选中的数据
        priceMenu.setOnPriceMenuListener(priceSelectedListener);
    }

    public void setOnHouseTypeMenuListener(MapFindHouseTypeMenuView.OnHouseTypeMenuListener houseTypeMenuListener) {
        // 户型选中的数据
        houseTypeMenu.setOnHouseTypeMenuListener(houseTypeMenuListener);
    }

    public void setOnMoreMenuListener(MapFindMoreMenuView.MoreMenuListener moreMenuListener) {
        // 更多选中的数据
        moreMenu.setOnMoreMenuListener(moreMenuListener);
    }


    /**
     * 选中菜单项
     */
    public void selectMenu(int curMenuPosition) {
        if (menuContainer == null) return;
        // Any index outside the child range, such as -1, hides all four menus.
        for (int i = 0; i < menuContainer.getChildCount(); i++) {
            if(i == curMenuPosition){
                menuContainer.getChildAt(i).setVisibility(View.VISIBLE);
            } else{
                menuContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null bean is ignored. Region data comes through a getter, price and house type read the
     * begin_price and huxing fields directly, and the more menu gets the whole bean with 0 as its
     * first argument.
     */
    public void bindParams(MapFindParamBean bean) {
        if(bean == null) return;

        List<MapFindRegionDataBean> areaData = bean.getMapFindRegionData();
        regionMenu.setData(areaData);

        List<MapFindMultiItemBean> priceData = bean.begin_price;
        priceMenu.setItems(priceData);

        List<MapFindMultiItemBean> houseTypeData = bean.huxing;
        houseTypeMenu.setItems(houseTypeData);

        moreMenu.setParam(0, bean);
    }
}
