/*
 * Shows a titled grid of tool entries that stays hidden until bindTools gets a non-empty title and
 * a non-empty list. initViews inflates the layout once and keeps the title and grid views.
 * bindTools then filters the list against the twelve codes in isAllowedIcon and hands what is
 * left, with type, to the grid.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_my.bean.MyCommonGridBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MyCommonGridAdapter;

public class MyToolsView extends LinearLayoutCompat {
    public Context context;
    public MyCommonGridView gridView;
    public AppCompatTextView titleView;

    public MyToolsView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public MyToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a null parent the layout root's own params are not applied, so the MATCH_PARENT by
        // WRAP_CONTENT params built above are given when it is added.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.view_my_tools, null);
        this.titleView = itemView.findViewById(R.id.tv_my_tools_title);
        this.gridView = itemView.findViewById(R.id.grid_my_tools);
        this.addView(itemView, params);
        // Starts hidden; only bindTools makes it visible, and nothing here hides it again.
        this.setVisibility(View.GONE);
    }

    public MyCommonGridAdapter getAdapter() {
        return this.gridView.getAdapter();
    }

    /**
     * The list is rebuilt on each call and matched with equals, so codes must match exactly, case
     * included; a null icon yields false.
     */
    public final boolean isAllowedIcon(String icon) {
        List<String> gridIconList = new ArrayList<>();
        gridIconList.add("wdzj");
        gridIconList.add("pmtx");
        gridIconList.add("bwzf");
        gridIconList.add("zxkf");
        gridIconList.add("fxghy");
        gridIconList.add("tssz");
        gridIconList.add("fpf");
        gridIconList.add("tjxf");
        gridIconList.add("blzcb");
        gridIconList.add("zkf");
        gridIconList.add("fpjl");
        gridIconList.add("xq");

        return gridIconList.contains(icon);
    }

    public void bindTools(
            int type,
            String title,
            List<MyCommonGridBean> tools
    ) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        this.titleView.setText(title);

        // Reached only with a non-empty title, which is already shown; a null or empty list then
        // leaves visibility as it was.
        if (tools == null || tools.size() <= 0) {
            return;
        } else {
            // drop entries whose icon is not a supported tool
            for (int i = tools.size() - 1; i >= 0; i -=1) {
                // Indices run from the end, so removing index i does not shift the ones still to
                // visit. For example, [wdzj, abc, null] keeps the null, drops abc and ends as
                // [wdzj, null]. The caller's list is changed in place and must support remove.
                MyCommonGridBean item = tools.get(i);
                if (item == null) {
                    continue;
                }
                if (!this.isAllowedIcon(item.icon)) {
                    tools.remove(i);
                }
            }
            // Runs even if every entry was dropped, so an empty grid can be shown.
            this.gridView.setMenuItemsWithSpan(type, tools);
            this.setVisibility(View.VISIBLE);
        }
    }
}
