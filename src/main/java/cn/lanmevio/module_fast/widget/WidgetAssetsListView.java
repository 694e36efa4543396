/*
 * Shows a vertical RecyclerView list of BadAssetsBean.ListBean items together with a "more" row
 * whose visibility setAssets controls, and forwards user actions to a single
 * AssetsListClickListener. initViews inflates the layout into this view, attaches a vertical
 * LinearLayoutManager and an AssetsAdapter, and routes clicks on the more row, plus the adapter's
 * consult and item callbacks, to that listener. Data enters through setAssets, which calls the
 * adapter's setItems, or through addAssets, which calls addItems.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.BadAssetsBean;

import java.util.List;

import unnamed.AssetsAdapter;

public class WidgetAssetsListView extends LinearLayoutCompat{
    public Context context;
    public LinearLayoutCompat moreContainer;
    public RecyclerView recyclerView;
    public AssetsAdapter adapter;

    /**
     * Read at click time, so clicks that happen before setOnViewClickListener are dropped, not
     * queued.
     */
    public AssetsListClickListener listener;

    public WidgetAssetsListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WidgetAssetsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.widget_assets_list,this,true);
        moreContainer = view.findViewById(R.id.ll_assets_more);
        recyclerView = view.findViewById(R.id.rv_assets);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AssetsAdapter(context);
        recyclerView.setAdapter(adapter);

        moreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null){
                    return;
                }
                listener.onMoreClick();
            }
        });

        // The adapter's consult callback is forwarded as onRefresh, and item clicks pass the
        // clicked bean through unchanged.
        adapter.setOnAssetsAdapterListener(new AssetsAdapter.AssetsAdapterListener() {
            @Override
            public void onConsultClick() {
                if (listener == null){
                    return;
                }
                listener.onRefresh();
            }

            @Override
            public void onItemClick(BadAssetsBean.ListBean itemBean) {
                if (listener == null){
                    return;
                }
                listener.onItemClick(itemBean);
            }
        });
    }

    public void addAssets(List<BadAssetsBean.ListBean> assetsList){
        // A null list is ignored. Any other list goes to the adapter's addItems without touching
        // the more row.
        if (assetsList == null){
            return;
        }
        adapter.addItems(assetsList);
    }

    public void setAssets(List<BadAssetsBean.ListBean> assetsList,boolean showMore){
        // A null list returns before the more row is touched, so the row's visibility stays as it
        // was. Otherwise the adapter gets setItems, and showMore chooses between VISIBLE and GONE.
        if (assetsList == null){
            return;
        }
        adapter.setItems(assetsList);
        if (showMore){
            moreContainer.setVisibility(VISIBLE);
        }else{
            moreContainer.setVisibility(GONE);
        }
    }

    public void setOnViewClickListener(AssetsListClickListener listener){
        this.listener = listener;
    }

    public interface AssetsListClickListener{
        void onMoreClick();
        void onRefresh();
        void onItemClick(BadAssetsBean.ListBean bean);
    }
}
