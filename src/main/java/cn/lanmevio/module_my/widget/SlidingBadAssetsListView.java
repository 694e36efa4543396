/*
 * Hosts a SmartRefreshLayout and a vertical TxSlideRecyclerView with one BadAssetsAdapter, built
 * in initView from both constructors. setData hands batches to appendItems and updateList hands
 * them to setItems. selectItem passes an id to removeById, and getData reads the adapter's items
 * back.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.BadAssetsAdapter;

public class SlidingBadAssetsListView extends ConstraintLayout {
    public Context context;
    public TxSlideRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BadAssetsAdapter adapter;

    public SlidingBadAssetsListView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public SlidingBadAssetsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        // Attached to this, so inflate returns this and the lookups below search its children.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_sliding_bad_assets_list, this, true);

        this.refreshLayout = rootView.findViewById(R.id.refresh_bad_assets);
        // The footer follows the list content once there is no more data to load.
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        this.recyclerView = rootView.findViewById(R.id.rv_bad_assets);
        this.recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);

        this.adapter = new BadAssetsAdapter(this.context);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored and the current items stay. A later page is appended.
     */
    public void setData(List<BadAssetsBean.ListBean> data) {
        if (data == null) {
            return;
        }
        this.adapter.appendItems(data);
    }

    public List<BadAssetsBean.ListBean> getData() {
        // The adapter is set in initView, so null comes back only if the public field was cleared;
        // otherwise the result is whatever getItems returns.
        if (this.adapter == null) {
            return null;
        }
        return this.adapter.getItems();
    }

    public void selectItem(long houseId) {
        // An id of 0 means no item and is ignored; any other id, negative too, goes to removeById.
        if (houseId == 0) {
            return;
        }
        this.adapter.removeById(houseId);
    }

    /**
     * A null batch is ignored. This path replaces the list, while setData appends a later page.
     */
    public void updateList(List<BadAssetsBean.ListBean> data) {
        if (data == null) {
            return;
        }
        // An empty, non-null list still reaches setItems.
        this.adapter.setItems(data);
    }

    /**
     * 设置 rv item click listener
     */
    public void setOnItemClickListener(BadAssetsAdapter.BadAssetsListener listener) {
        // No null checks: the listener, null included, goes to the adapter as given.
        this.adapter.setListener(listener);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
