/*
 * Vertical list of function entries: it inflates a layout with a RecyclerView and gives it a
 * LinearLayoutManager and a FunctionAdapter. setFunctions filters the incoming entries against a
 * fixed allow-list of icon codes and hands the survivors to the adapter. getAdapter returns that
 * same adapter instance.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.MyCommonGridBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FunctionAdapter;
import unnamed.R;

public class AdditionalFunctionView extends LinearLayoutCompat {

    public Context context;

    public RecyclerView recyclerView;

    public FunctionAdapter adapter;

    public AdditionalFunctionView(@NonNull Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public AdditionalFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the sizing comes from the params passed to addView
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.my_view_additional_function, null);
        recyclerView = view.findViewById(R.id.rv_additional_function_content);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new FunctionAdapter(context);
        recyclerView.setAdapter(adapter);

        addView(view, params);
    }

    public void setFunctions(List<MyCommonGridBean> functions) {
        // Null or empty input returns without calling the adapter, so whatever it showed before
        // stays.
        if (functions == null || functions.size() <= 0) return;

        // Walks from the end so removing index i never shifts an item not yet visited; with five
        // items, removing index 3 leaves indices 0 to 2 in place.
        for (int i = functions.size() - 1; i >= 0; i--) {
            MyCommonGridBean item = functions.get(i);
            // Null entries are skipped and stay in the list.
            if (item == null) continue;

            if (!isAllowed(item.icon)) {
                // Removes from the caller's own list, so the caller sees the filtered result too.
                functions.remove(i);
            }
        }

        adapter.setData(functions);
    }

    // 支持显示的功能icon
    private boolean isAllowed(String iconCode) {
        List<String> list = new ArrayList<>();
        list.add("wdzj");
        list.add("wdkh");
        list.add("wdgz");
        list.add("pmtx");
        list.add("xzfy");
        list.add("cjfy");
        list.add("kyfy");
        list.add("qbfy");
        list.add("hkhb");
        list.add("grmp");
        list.add("gryj");
        list.add("tdyj");
        list.add("bwzf");
        list.add("zxkf");
        list.add("kqdk");
        return list.contains(iconCode);
    }

    public FunctionAdapter getAdapter() {
        return adapter;
    }
}
