/*
 * Binds agents to rows of one layout and hands every tap to one listener along with that row's
 * agent. setData swaps in the list and redraws every row. Each bind reads the agent's isFollow to
 * pick the follow label and the view's selected state, and the follow tap checks the same flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.AgentsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 法拍经理 in a row: avatar, name, a follow button (已关注 once followed, no longer tappable) and a
 * dial button. Taps go to one optional listener.
 */
public class ManagerListAdapter extends RecyclerView.Adapter<ManagerListAdapter.ManagerViewHolder> {

    public interface OnManagerClickListener {
        void onAvatarClick(AgentsBean.ListBean agent);

        void onFollowClick(AgentsBean.ListBean agent);

        void onDialClick(AgentsBean.ListBean agent);
    }

    public Context context;
    /**
     * Empty until setData, so getItemCount is 0 at first.
     */
    public List<AgentsBean.ListBean> items;
    public OnManagerClickListener listener;

    public ManagerListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Shows the caller's list itself, not a copy. A null list is ignored.
     */
    public void setData(List<AgentsBean.ListBean> agents) {
        if (agents == null) {
            return;
        }
        // Later edits to that list reach the rows only after another notify.
        items = agents;
        notifyDataSetChanged();
    }

    public void setOnManagerClickListener(OnManagerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vr_item_manager, parent, false);
        return new ManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManagerViewHolder holder, int position) {
        // Final so the three click listeners capture this row's agent; a recycled holder gets all
        // three replaced when it is rebound.
        final AgentsBean.ListBean agent = items.get(position);
        ImageLoader.loadImage(context, holder.avatarView, agent.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder, 1);
        holder.nameText.setText(agent.full_name);
        holder.followText.setText(agent.isFollow ? "已关注" : "+ 关注");
        holder.followText.setSelected(agent.isFollow);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps.
                if (listener != null) listener.onAvatarClick(agent);
            }
        });
        holder.followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFollow is read from the bean at tap time, so once it turns true the tap is
                // dropped even before the row is rebound with the 已关注 label.
                if (listener != null && !agent.isFollow) listener.onFollowClick(agent);
            }
        });
        holder.dialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDialClick(agent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class ManagerViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView avatarView;
        public AppCompatTextView nameText;
        public AppCompatTextView followText;
        public AppCompatTextView dialView;

        public ManagerViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_vr_manager_avatar);
            nameText = itemView.findViewById(R.id.tv_vr_manager_name);
            followText = itemView.findViewById(R.id.tv_vr_manager_follow);
            dialView = itemView.findViewById(R.id.iv_vr_manager_dial);
        }
    }
}
