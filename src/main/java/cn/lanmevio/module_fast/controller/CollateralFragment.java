/*
 * Shows one collateral record's entries as a vertical RecyclerView. The record arrives as JSON in
 * the "data" argument: onAttach keeps the Context, onCreate injects the argument into json, and
 * onCreateView builds the list and calls loadList. loadList parses json into a PawnAfterBean and
 * passes its list to CollateralAdapter.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.CollateralAdapter;

/**
 * 抵押物列表分页详情
 */
@Route(path = "/fast/collateralInfo")
public class CollateralFragment extends BaseFragment {

    @Autowired
    public String json;

    public BadAssetsDetailsBean.PawnAfterBean detailsBean;

    public RecyclerView recyclerView;
    public CollateralAdapter adapter;
    /**
     * Stored in onAttach, which runs before onCreateView, where the layout manager and the adapter
     * are built with it.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onCreateView, because loadList reads json.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_collateral, container, false);
        recyclerView = rootView.findViewById(R.id.collateral_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CollateralAdapter(context);
        recyclerView.setAdapter(adapter);
        // Runs each time the view is created, parsing json again into a new detailsBean.
        loadList();
        return rootView;
    }

    private void loadList() {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Parsed as a single object, not a list.
        detailsBean = new Gson().fromJson(json, BadAssetsDetailsBean.PawnAfterBean.class);
        if (detailsBean == null) {
            return;
        }
        List<BadAssetsDetailsBean.PawnAfterBean.ListBean> data = detailsBean.list;
        // A null or empty list leaves the adapter unchanged.
        if (data != null && data.size() > 0) {
            adapter.setItems(data, true);
        }
    }


}
