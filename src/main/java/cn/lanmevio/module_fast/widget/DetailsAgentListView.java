/*
 * Vertical list of agents backed by AgentListAdapter. initView builds the RecyclerView, the
 * adapter and a bridging listener once, and setData pushes new agents into that adapter. The
 * bridge turns the adapter's photo, chat and phone callbacks into this view's OnAgentListListener
 * calls. Because the bridge reads the listener field at click time, setOnViewListener works before
 * or after data is set, and clicks are ignored while no listener is set.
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
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;

import java.util.List;

import unnamed.AgentListAdapter;

public class DetailsAgentListView extends LinearLayoutCompat {

    public Context context;

    public RecyclerView recyclerView;
    public AgentListAdapter adapter;
    public OnAgentListListener listener;

    public DetailsAgentListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DetailsAgentListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.house_details_agent_list_layout, this, true);
        recyclerView = inflate.findViewById(R.id.details_agent_recycler_view_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AgentListAdapter(context);
        recyclerView.setAdapter(adapter);
        // 设置点击监听事件处理
        adapter.setListener(new AgentListAdapter.AgentActionListener() {
            @Override
            public void onPhotoClick(HouseDetailsAgentListBean item) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(item);
            }

            @Override
            public void onChatClick(HouseDetailsAgentListBean item) {
                if (listener == null) {
                    return;
                }
                listener.onChatClick(item);
            }

            @Override
            public void onPhoneClick(HouseDetailsAgentListBean item) {
                if (listener == null) {
                    return;
                }
                listener.onCallClick(item);
            }
        });
    }

    public void setData(List<HouseDetailsAgentListBean> data) {
        // Passed straight to the adapter with no null or empty check here, so the adapter alone
        // decides how such input is handled.
        adapter.setAgents(data);
    }

    public void setOnViewListener(OnAgentListListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks, each receiving the bean of the tapped agent.
     */
    public interface OnAgentListListener {
        void onItemClick(HouseDetailsAgentListBean item);
        void onCallClick(HouseDetailsAgentListBean item);
        void onChatClick(HouseDetailsAgentListBean item);
    }

}
