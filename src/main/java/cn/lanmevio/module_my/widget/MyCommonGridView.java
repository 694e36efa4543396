/*
 * Holds a RecyclerView grid of menu items with one MyCommonGridAdapter created at construction.
 * Callers choose the column count and item type through setMenuItems (three columns, header-menu
 * type) or setMenuItemsWithSpan (four columns, caller's type). Both methods ignore null or empty
 * lists and leave the previous items shown.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.PersonalCenterMenuBean;

import java.util.List;

import unnamed.MyCommonGridAdapter;

/**
 * 通用的工具
 */
public class MyCommonGridView extends LinearLayoutCompat {
    public Context context;
    public MyCommonGridView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MyCommonGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public RecyclerView recyclerView;

    public MyCommonGridAdapter adapter;

    private void initViews() {
        // The layout is inflated without a parent, which drops its root layout params, so full
        // width and wrapped height are given explicitly in addView.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_layout_login_top_user_icons_menu, null);
        recyclerView = rootView.findViewById(R.id.recyler_my_login_top_user_icons_menu);
        adapter = new MyCommonGridAdapter(context);
        // No layout manager is set here, so the RecyclerView lays out no items until one of the
        // set methods installs a grid manager.
        recyclerView.setAdapter(adapter);

        addView(rootView, containerParams);
    }

    public MyCommonGridAdapter getAdapter() {
        return adapter;
    }

    public void setMenuItems(List<MyCommonGridBean> items) {
        if (items == null) return;
        if (items.size() == 0) return;
        // Uses three columns and the header menu's adapter type. Each call installs a new layout
        // manager.
        LinearLayoutManager manager = new GridLayoutManager(context, 3);
        // GridLayoutManager extends LinearLayoutManager, so the variable can hold it and
        // setOrientation applies to the grid.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter.setData(PersonalCenterMenuBean.VALUE_INT_HEADER_MENU_TYPE, items);
    }

    /**
     * 四列网格，类型由调用方指定
     */
    public void setMenuItemsWithSpan(int type, List<MyCommonGridBean> items) {
        if (items == null) return;
        if (items.size() == 0) return;
        LinearLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The type value is handed to the adapter along with the items, and this class does not
        // interpret it.
        adapter.setData(type, items);
    }
}
