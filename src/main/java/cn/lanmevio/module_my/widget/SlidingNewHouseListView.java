/*
 * Builds a compound view by inflating a layout that holds a SmartRefreshLayout around a
 * TxSlideRecyclerView, gives the list a vertical LinearLayoutManager and a SlidingNewHouseAdapter,
 * and then forwards list operations to that adapter. Both constructors run initView, so the
 * adapter exists before any public method is called. Callers drive refresh and load-more through
 * getRefreshLayout, and pass page data through setData, addData and setSelectedId.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;
import cn.lanmevio.module_my.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.SlidingNewHouseAdapter;

public class SlidingNewHouseListView extends ConstraintLayout{

    public Context context;

    public TxSlideRecyclerView recyclerView;

    public SlidingNewHouseAdapter adapter;

    public SmartRefreshLayout refreshLayout;

    public SlidingNewHouseListView(Context context){
        super(context);
        this.context = context;
        initView();
    }

    public SlidingNewHouseListView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        // With attachToRoot true, the inflated children are added to this view, so the
        // findViewById lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.sliding_new_house_list_view,this,true);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Keeps the no-more-data footer just after the last item rather than pinned to the bottom.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SlidingNewHouseAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    public SmartRefreshLayout getRefreshLayout(){
        return refreshLayout;
    }

    public void setData(List<NewHouseBean.ListBean> data){
      // A null list is ignored and leaves the current items untouched.
      if(data==null) return;
      adapter.setItems(data);
    }

    public List<NewHouseBean.ListBean> getData(){
        // The adapter is public, so it can be reassigned to null; in that case this returns null
        // rather than throwing.
        if(adapter==null) return null;
        return adapter.getItems();
    }

    public void setSelectedId(long id){
        // An id of 0 is ignored; otherwise that project's row goes.
        if(id==0) return;
        adapter.removeById(id);
    }

    public void addData(List<NewHouseBean.ListBean> data){
        // A null page is skipped, so a failed load leaves the current items as they are.
        if(data==null) return;
        adapter.appendItems(data);
    }

    /**
     * The listener is stored on the current adapter, so an adapter assigned later will not have
     * it.
     */
    public void setOnItemClickListener(SlidingNewHouseAdapter.OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

}
