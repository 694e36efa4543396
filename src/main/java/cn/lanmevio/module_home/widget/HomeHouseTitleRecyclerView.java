/*
 * Shows home-page title entries in a four-column vertical grid. The constructor inflates the
 * layout and attaches a HouseTitleAdapter to the grid, and bindData passes each new title list to
 * that adapter.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_home.bean.HomeHouseTitleListBean;

import java.util.List;

import unnamed.HouseTitleAdapter;

/**
 * 首页小标题
 */
public class HomeHouseTitleRecyclerView extends LinearLayoutCompat {

    public RecyclerView recyclerView;
    public HouseTitleAdapter adapter;

    public HomeHouseTitleRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public HomeHouseTitleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.home_view_house_title_recycler,this,true);
        recyclerView = view.findViewById(R.id.title_list);
        // With no span lookup set, each item takes one of the four columns, so six titles fill one
        // row and two cells of the next.
        GridLayoutManager lm = new GridLayoutManager(context,4);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        adapter = new HouseTitleAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public HouseTitleAdapter getAdapter() {
        return adapter;
    }

    public void bindData(List<HomeHouseTitleListBean> titleList){
        // A null list is ignored, so the grid keeps showing its previous titles instead of being
        // cleared.
        if (titleList == null){
            return;
        }
        adapter.setData(titleList);
    }
}
