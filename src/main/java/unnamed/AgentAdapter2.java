/*
 * Shows agent entries in a list. onCreateViewHolder inflates my_item_agent and passes it through
 * wrapItemView, and AgentViewHolder looks up its child views once. onBindViewHolder then fills
 * those views from the bean at each position. Click handlers set during binding hold that row's
 * bean and forward to the OnAgentActionListener in listener. The listener can be set at any time,
 * because each handler reads the field when tapped and does nothing while it is null. The list
 * itself lives in BaseListAdapter and is reached through getItems.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.module_my.R;

import java.util.List;

/**
 * Binds agent rows and forwards clicks to the listener. A null list passed to appendItems or setItems
 * is ignored and triggers no refresh.
 */
public class AgentAdapter2 extends BaseListAdapter<AgentsBean.ListBean, AgentAdapter2.AgentViewHolder> {

    /**
     * Passed to ImageLoader when the avatar is bound.
     */
    public Context context;

    public OnAgentActionListener listener;

    public AgentAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public void appendItems(List<AgentsBean.ListBean> list) {
        if (list == null) return;
        super.appendItems(list);
        // Refreshes every row once the base class has changed the list.
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<AgentsBean.ListBean> list) {
        if (list == null) return;
        super.setItems(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Removes only the first entry whose id equals sellId, then stops. Null entries are skipped,
     * and nothing changes when no id matches.
     */
    public void removeById(int sellId) {
        List<AgentsBean.ListBean> store_list = getItems();
        if (store_list == null) return;
        for (int i = 0; i < store_list.size(); i++) {
            AgentsBean.ListBean storeBean = store_list.get(i);
            if (storeBean == null) continue;
            if (storeBean.id == sellId) {
                removeItem(i);
                return;
            }
        }
    }


    @Override
    public void onBindViewHolder(AgentViewHolder holder, int position) {
        List<AgentsBean.ListBean> data = getItems();
        if (data == null) return;
        AgentsBean.ListBean agentsBean = getItems().get(position);
        if(agentsBean == null ) return;
        ImageLoader.loadImage(context, holder.avatar, agentsBean.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder, 1);
        // The stored rate is divided by 10 and shown as a percentage after a fixed label, so a
        // value of 985 reads 98.5%. Float concatenation keeps the decimal, so 980 reads 98.0%.
        holder.rateText.setText("满意度"+ agentsBean.getEvaluateRate() / 10.0F + "%");
        holder.nameText.setText(agentsBean.full_name);
        //名字太长时省略
        String name = agentsBean.full_name;
        // A name longer than five characters keeps its first five and gets "..." added, so a
        // seven-character name shows its first five plus the dots. A name of exactly five
        // characters is shown whole.
        if (name.length() > 5){
            name = name.substring(0,5);
            holder.nameText.setText(name+"...");
        }else {
            holder.nameText.setText(name);
        }
        holder.dealCountText.setText(String.valueOf(agentsBean.shikanshu));
        holder.serviceCountText.setText(String.valueOf(agentsBean.fuwurenshu));
        String bankuai = agentsBean.bankuai;
        // TextUtils.isEmpty treats null and an empty string alike, and both show the fixed
        // placeholder text.
        if(TextUtils.isEmpty(bankuai)){
            holder.sectorText.setText("暂无");
        }else {
            holder.sectorText.setText(bankuai);
        }

        // The container reports onFirstButtonClick, firstButton reports onSecondButtonClick, and
        // secondButton reports onThirdButtonClick. All handlers are replaced on every bind, so a
        // recycled holder reports the bean it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onFirstButtonClick(agentsBean);
            }
        });

        holder.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onSecondButtonClick(agentsBean);
            }
        });

        holder.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onThirdButtonClick(agentsBean);
            }
        });

        // A tap on the root view reports only the bean's id, through onRowClick.
        holder.rootView.setOnClickListener(v -> onRowClick(agentsBean, v));
    }

    /**
     * Being final, this cannot be overridden by subclasses. The bean must be non-null whenever a
     * listener is set.
     */
    public final void onRowClick(AgentsBean.ListBean agentsBean, View v) {
        if(listener == null ) return;
        listener.onItemClick(agentsBean.id);
    }

    @NonNull
    @Override
    public AgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View  rootView = inflater.inflate(R.layout.my_item_agent, parent, false);
        // The holder is built on whatever wrapItemView returns, so the IDs looked up below must
        // exist inside that view.
        rootView = wrapItemView(parent,rootView);
        return new AgentViewHolder(rootView);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. Views
     * are found once here, so binding does not search the layout again.
     */
    public class AgentViewHolder extends BaseViewHolder {
        public LinearLayoutCompat container;
        public AppCompatImageView avatar;
        public AppCompatTextView  rateText;
        public AppCompatTextView  nameText;
        public AppCompatImageView  firstButton;
        public AppCompatImageView  secondButton;
        public AppCompatTextView  dealCountText;
        public AppCompatTextView  serviceCountText;
        public AppCompatTextView  sectorText;

        public AgentViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_agent_root);
            avatar = itemView.findViewById(R.id.iv_agent_avatar);
            rateText = itemView.findViewById(R.id.tv_agent_rate);
            nameText = itemView.findViewById(R.id.tv_agent_name);
            firstButton = itemView.findViewById(R.id.iv_agent_first_action);
            secondButton = itemView.findViewById(R.id.iv_agent_second_action);
            dealCountText = itemView.findViewById(R.id.tv_agent_shikan_count);
            serviceCountText = itemView.findViewById(R.id.tv_agent_service_count);
            sectorText = itemView.findViewById(R.id.tv_agent_sector);
        }
    }

    public void setListener(OnAgentActionListener listener){
        this.listener = listener;
    }

    /**
     * The first three callbacks receive the whole bean of the tapped row, while onItemClick
     * receives only its id.
     */
    public interface OnAgentActionListener{
        void onFirstButtonClick(AgentsBean.ListBean listBean);

        void onSecondButtonClick(AgentsBean.ListBean listBean);

        void onThirdButtonClick(AgentsBean.ListBean listBean);

        void onItemClick(int id);
    }
}
