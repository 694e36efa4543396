/*
 * Shows one RecyclerView list: position 0 is an agents row while agentList is non-empty, and the
 * other positions are houses. Every house index is therefore shifted by one while agents exist.
 * The setters replace or extend a list and redraw the whole list, while notifyAgentFollowed
 * changes one agent and redraws only the agents row. Agent taps from the inner ManagerListView and
 * house taps all go to the single OnItemClickListener, and none is sent while no listener is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_vr.widget.ManagerListView;

import java.util.ArrayList;
import java.util.List;

/**
 * VR房源列表: the agents in a row on top (while there are any), then the houses, each with its
 * cover, VR badge, title, region, area, layout and starting price. Taps go to one listener.
 */
public class VRHouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The agents type is used only at position 0, and only while hasAgents() is true; all other
     * rows are houses.
     */
    public static final int TYPE_AGENTS = 1;
    public static final int TYPE_HOUSE = 2;

    public interface OnItemClickListener {
        void onHouseClick(HouseBean.ListBean listBean);

        void onFollowClick(AgentsBean.ListBean agent);

        void onDialClick(AgentsBean.ListBean agent);

        void onAvatarClick(AgentsBean.ListBean agent);
    }

    public Context context;
    /**
     * Kept non-null by the constructor and by setAgentList.
     */
    public List<AgentsBean.ListBean> agentList;
    public List<HouseBean.ListBean> houseList;
    public OnItemClickListener listener;

    public VRHouseListAdapter(Context context) {
        this.context = context;
        agentList = new ArrayList<>();
        houseList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** A null list shows no agents. */
    public void setAgentList(List<AgentsBean.ListBean> agents) {
        // The given list is kept as is, not copied, so later changes the caller makes to it show
        // at the next redraw.
        agentList = agents == null ? new ArrayList<>() : agents;
        notifyDataSetChanged();
    }

    public void setHouseList(List<HouseBean.ListBean> houses) {
        // Copied, so a later addHouseList appends to the adapter's own list and not to the
        // caller's.
        houseList = new ArrayList<>(houses);
        notifyDataSetChanged();
    }

    public void addHouseList(List<HouseBean.ListBean> houses) {
        // Appends a further page after the loaded houses and redraws everything, including the
        // agents row.
        houseList.addAll(houses);
        notifyDataSetChanged();
    }

    /** The agent at position is followed now: its button says so. */
    public void notifyAgentFollowed(int position) {
        // Positions outside agentList are ignored; with 3 agents, position 3 changes nothing.
        if (position < 0 || position >= agentList.size()) {
            return;
        }
        agentList.get(position).isFollow = true;
        // All agents sit in the one row at adapter position 0, so that row is rebound and hands
        // the updated list to its ManagerListView.
        notifyItemChanged(0);
    }

    public boolean hasAgents() {
        return !agentList.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 agents and 5 houses, getItemCount gives 6, position 0 is the agents row, and
        // position 3 binds house index 2.
        return hasAgents() && position == 0 ? TYPE_AGENTS : TYPE_HOUSE;
    }

    @Override
    public int getItemCount() {
        return houseList.size() + (hasAgents() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AGENTS) {
            // The agents row is built in code rather than inflated, so it is given RecyclerView
            // layout params that fill the list's width and wrap its height.
            ManagerListView managerListView = new ManagerListView(parent.getContext());
            managerListView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AgentsViewHolder(managerListView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vr_item_house, parent, false);
        return new HouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AgentsViewHolder) {
            ManagerListView managerListView = ((AgentsViewHolder) holder).managerListView;
            managerListView.setAgents(agentList);
            // A new forwarding listener is set on each bind; it reads the outer listener at tap
            // time, so a listener set after binding still gets the taps.
            managerListView.getAdapter().setOnManagerClickListener(new ManagerListAdapter.OnManagerClickListener() {
                @Override
                public void onAvatarClick(AgentsBean.ListBean agent) {
                    if (listener != null) listener.onAvatarClick(agent);
                }

                @Override
                public void onFollowClick(AgentsBean.ListBean agent) {
                    if (listener != null) listener.onFollowClick(agent);
                }

                @Override
                public void onDialClick(AgentsBean.ListBean agent) {
                    if (listener != null) listener.onDialClick(agent);
                }
            });
            return;
        }
        HouseViewHolder houseHolder = (HouseViewHolder) holder;
        // Removes the agents row offset before indexing houseList.
        final HouseBean.ListBean house = houseList.get(position - (hasAgents() ? 1 : 0));
        ImageLoader.loadImage(context, houseHolder.coverView, house.cover_url, R.mipmap.vr_ic_house_placeholder, R.mipmap.vr_ic_house_placeholder, 8);
        // The VR badge shows only when vr_pid is above 0 and is hidden otherwise, so a reused
        // holder does not keep an old badge.
        if (house.vr_pid > 0) {
            houseHolder.vrView.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(context, houseHolder.vrView, R.drawable.ic_vr);
        } else {
            houseHolder.vrView.setVisibility(View.GONE);
        }
        houseHolder.titleText.setText(house.title);
        StringBuilder info = new StringBuilder();
        // Non-empty parts are joined by " | ", and the rooms part exists only when house_jushi is
        // not null. For example, region "A", an empty area_super, jushi 3 and ting 2 give "A |
        // 3室2厅".
        for (String part : new String[]{house.region_1_name, house.area_super, house.house_jushi == null ? null : house.house_jushi + "室" + house.house_ting + "厅"}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() == 0 ? "" : " | ").append(part);
            }
        }
        houseHolder.infoText.setText(info);
        houseHolder.priceText.setText("起拍价 " + PriceFormatter.format(house.begin_price) + "万");
        // The click sends the house captured at this bind, so a rebound holder reports its current
        // house.
        houseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onHouseClick(house);
            }
        });
    }

    public static class AgentsViewHolder extends RecyclerView.ViewHolder {
        public ManagerListView managerListView;

        public AgentsViewHolder(ManagerListView managerListView) {
            super(managerListView);
            this.managerListView = managerListView;
        }
    }

    public static class HouseViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverView;
        public AppCompatImageView vrView;
        public AppCompatTextView titleText;
        public AppCompatTextView infoText;
        public AppCompatTextView priceText;

        public HouseViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_vr_house_cover);
            vrView = itemView.findViewById(R.id.iv_vr_house_vr);
            titleText = itemView.findViewById(R.id.tv_vr_house_title);
            infoText = itemView.findViewById(R.id.tv_vr_house_info);
            priceText = itemView.findViewById(R.id.tv_vr_house_price);
        }
    }
}
