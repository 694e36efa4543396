/*
 * Shows a house list in a pull-to-refresh layout inside a NestedScrollView, with a footer block
 * and a scroll-position callback. Setup adds a spacing decoration, a vertical layout manager and a
 * HouseListAdapter12 that this view owns, then hooks the scroll view to onScrollChange. Data,
 * per-item state and remind counts go straight to the adapter. finishLoading closes the refresh
 * header or footer and animates back to the top. This list has no empty or retry view.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseItemBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseListAdapter12;
import unnamed.SpaceItemDecoration;

public class RefreshHouseListV2View extends ConstraintLayout {

    public Context context;

    /**
     * 下拉加载
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * 下拉刷新列表，用于显示房源信息
     */
    public RecyclerView recyclerView;

    /**
     * 列表的适配器
     */
    public HouseListAdapter12 adapter;

    /**
     * 列表的布局管理
     */
    public LinearLayoutManager layoutManager;

    /**
     * 滚动布局
     */
    public NestedScrollView scrollView;

    public LinearLayoutCompat footerContainer;

    /**
     * Gets true or false from onScrollChange on every scroll change; while it is null, scroll
     * events are ignored.
     */
    public ShowStateChangeListener showStateListener;
    public RefreshHouseListV2View(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RefreshHouseListV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_house_list_v2,this,true);
        refreshLayout = view.findViewById(R.id.srl_house_list_v2);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        scrollView = view.findViewById(R.id.nsv_house_list_v2);
        recyclerView = view.findViewById(R.id.rv_house_list_v2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(16, 20));
        footerContainer = view.findViewById(R.id.ll_house_list_v2_footer);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseListAdapter12(context,200);
        recyclerView.setAdapter(adapter);
        // Method reference to the private onScrollChange. It fires on every change of scroll
        // position, including the changes caused by scrollToTop and finishLoading.
        scrollView.setOnScrollChangeListener(this::onScrollChange);
    }

    public HouseListAdapter12 getAdapter() {
        return adapter;
    }

    /**
     * Null is ignored. A non-null list goes to adapter.appendItems, while appendData uses
     * adapter.setItems.
     */
    public void setData(List<HouseItemBean.ListBean> data){
        if (data == null){
            return;
        }
        adapter.appendItems(data);
    }

    public void setItemStatus(int position){
        // Both constructors set adapter through initViews, so this check only matters if the
        // public field is later set to null.
        if (adapter == null){
            return;
        }
        adapter.markPaimaiNotified(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop(){
        // Like finishLoading, this targets the outer scroll view, but jumps without animation.
        scrollView.scrollTo(0, 0);
    }

    /**
     * 加载结束
     */
    public void finishLoading(){
        // Closes whichever of the header or footer is open, then animates the outer scroll view
        // back to the top.
        refreshLayout.closeHeaderOrFooter();
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 设置底部布局可见
     */
    public void setFooterVisible(boolean visible){
        if (visible){
            footerContainer.setVisibility(VISIBLE);
        }else{
            footerContainer.setVisibility(GONE);
        }
    }

    public void appendData(List<HouseItemBean.ListBean> data){
        if (data == null){
            return;
        }
        // Null is ignored; a non-null list goes to adapter.setItems.
        adapter.setItems(data);
    }

    /**
     * 更新某个Item项的不同数值
     */
    public void updateItem(long id,int count){
        if (adapter == null){
            return;
        }
        adapter.updateRemindState(id,count);
    }

    /**
     * 设置滚动状态监听器
     */
    public void setOnShowStateChangeListener(ShowStateChangeListener listener) {
        this.showStateListener = listener;
    }

    /**
     * 滚动改变的监听器
     */
    private void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (showStateListener == null){
            return;
        }
        // The threshold is 2200 pixels of vertical scroll: at scrollY 2199 the listener gets
        // false, and at 2200 or more it gets true. The call comes on each change, so the same
        // value repeats while the scroll stays on one side.
        if (scrollY >= 2200){
            showStateListener.onShowStateChanged(true);
        }else{
            showStateListener.onShowStateChanged(false);
        }
    }

    /**
     * 滚动状态监听器
     */
    public interface ShowStateChangeListener{
        /**
         * show is true while the scroll view is at or past 2200 pixels from the top.
         */
        void onShowStateChanged(boolean show);
    }
}
