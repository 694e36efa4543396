/*
 * Shows a vertical list of agent items in a RecyclerView, inflating the same layout as
 * CommunityListView. The constructors inflate the layout and wire the adapter, so setData and
 * appendData can be called right away; both pass lists straight to the adapter. The tip and empty
 * views are found but start hidden, and nothing in this class shows them again.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.AgentsBean;

import java.util.List;

import unnamed.AgentAdapter;
import unnamed.R;
import unnamed.SpaceItemDecoration;

public class AgentsListView extends LinearLayoutCompat {

    public Context context;

    public AgentAdapter adapter;

    public RecyclerView recyclerView;
    public EmptyListView emptyListView;

    public LinearLayoutCompat tipLayout;
    public AppCompatTextView tipText;

    public AgentsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AgentsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout is added to this view and inflate returns this view,
        // so each findViewById below searches the widget's own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.base_community_list_widget_layout, this, true);
        tipLayout = rootView.findViewById(R.id.ll_community_list_widget_tip);
        tipLayout.setVisibility(GONE);

        tipText = rootView.findViewById(R.id.tv_community_list_widget_tip);
        tipText.setVisibility(GONE);

        emptyListView = rootView.findViewById(R.id.elv_community_list_widget_empty);
        emptyListView.setVisibility(GONE);

        recyclerView = rootView.findViewById(R.id.rv_community_list_widget);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10F));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new AgentAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void appendData(List<AgentsBean.ListBean> beans) {
        if (beans == null) {
            return;
        }
        // Adds the beans after the existing items; an empty list is still passed through to the
        // adapter.
        adapter.addItems(beans);
    }

    public AgentAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Null is ignored. A non-empty list goes to the adapter's setItems, while an empty list leaves
     * the current items in place and only hides the tip layout.
     */
    public void setData(List<AgentsBean.ListBean> beans) {
        if (beans == null) {
            return;
        }
        if (beans != null && beans.size() > 0) {
            adapter.setItems(beans);
        } else {
            tipLayout.setVisibility(GONE);
        }
    }
}
