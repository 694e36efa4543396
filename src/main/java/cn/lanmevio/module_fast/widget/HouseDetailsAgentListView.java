/*
 * Lists house agents vertically and relays the three actions the adapter reports for a row to an
 * AgentListViewListener. The constructor builds the list and the adapter, and setAgents hands rows
 * over afterwards. setOnViewListener may be called at any time, because each relay reads the field
 * when the tap happens, and taps made before a listener is set are dropped.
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

public class HouseDetailsAgentListView extends LinearLayoutCompat {
    public Context context;
    public RecyclerView agentList;
    public AgentListAdapter agentAdapter;
    public AgentListViewListener viewListener;

    public HouseDetailsAgentListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsAgentListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setOnViewListener(AgentListViewListener viewListener) {
        this.viewListener = viewListener;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_house_details_agent_list, this, true);
        agentList = root.findViewById(R.id.agent_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        agentList.setLayoutManager(layoutManager);
        agentAdapter = new AgentListAdapter(context);
        agentList.setAdapter(agentAdapter);
        // The adapter's actions map to the listener as follows: a photo tap goes to onItemClick, a
        // chat tap to onCallClick and a phone tap to onContactClick.
        agentAdapter.setListener(new AgentListAdapter.AgentActionListener() {
            @Override
            public void onPhotoClick(HouseDetailsAgentListBean bean) {
                if (null == viewListener) return;
                viewListener.onItemClick(bean);
            }

            @Override
            public void onChatClick(HouseDetailsAgentListBean bean) {
                if (null == viewListener) return;
                viewListener.onCallClick(bean);
            }

            @Override
            public void onPhoneClick(HouseDetailsAgentListBean bean) {
                if (null == viewListener) return;
                viewListener.onContactClick(bean);
            }
        });
    }

    public void setAgents(List<HouseDetailsAgentListBean> list) {
        // The list goes to the adapter unchanged, so how a null or empty list is shown is decided
        // by the adapter.
        agentAdapter.setAgents(list);
    }

    public interface AgentListViewListener {
        void onItemClick(HouseDetailsAgentListBean bean);
        void onContactClick(HouseDetailsAgentListBean bean);
        void onCallClick(HouseDetailsAgentListBean bean);
    }
}
