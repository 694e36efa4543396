/*
 * Wraps a SmartRefreshLayout around a vertical RecyclerView that shows items through one
 * PromoteMessageAdapter. Both constructors run initView, so the list, adapter and refresh layout
 * exist once construction ends. Callers pass batches to setData or appendData and reach the
 * refresh layout through getRefreshLayout.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_my.bean.PromoteMessageBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.PromoteMessageAdapter;

public class PromoteMessageListView extends ConstraintLayout {
    public Context context;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PromoteMessageAdapter adapter;

    public PromoteMessageListView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public PromoteMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        // Attaching to this makes the layout's children children of this view and returns this, so
        // the lookups below search this view.
        View rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.view_promote_message_list, this, true);

        this.refreshLayout = rootView.findViewById(R.id.refresh_promote_message);
        // Lets the footer follow the list content once the refresh layout is told there is no more
        // data.
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        this.recyclerView = rootView.findViewById(R.id.rv_promote_message);
        this.recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        // LinearLayoutManager(context) is already vertical; the call only states it.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);

        this.adapter = new PromoteMessageAdapter(this.context);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored and the current items stay; a later page is appended.
     */
    public void setData(List<PromoteMessageBean.ListBean> data) {
        if (data == null) {
            return;
        }
        // Goes to the adapter's appendData; an empty, non-null list still reaches it.
        this.adapter.appendData(data);
    }

    public PromoteMessageAdapter getAdapter() {
        return adapter;
    }

    /**
     * A null batch is ignored, as in setData; the first page replaces the list.
     */
    public void appendData(List<PromoteMessageBean.ListBean> data) {
        if (data == null) {
            return;
        }
        // Goes to the adapter's setData, crossed with this class's setData, which calls
        // appendData.
        this.adapter.setData(data);
    }

    public void setEmptyHint(String hint) {
        // The adapter is set in initView, so this returns only if the public field was later
        // cleared; a null hint passes through.
        if (this.adapter == null) {
            return;
        }
        this.adapter.setEmptyHint(hint);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
