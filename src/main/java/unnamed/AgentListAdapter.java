/*
 * Shows a list of agent beans as cards. Each card has an avatar, a name, a years value, a rating,
 * an achievement text, up to three labels, and chat and phone icons. setAgents swaps in a new list
 * and redraws every row. onBindViewHolder fills a recycled AgentViewHolder and attaches three
 * click handlers. Each handler first logs an analytics event picked by whether the row is at
 * position 0, then passes the row's bean to the AgentActionListener given to setListener. With no
 * listener set, clicks are still tracked but nothing else is called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;

import java.util.ArrayList;
import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.AgentViewHolder> {

    /**
     * Used only for image loading and analytics; inflation in onCreateViewHolder uses the parent's
     * context instead.
     */
    public Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    public List<HouseDetailsAgentListBean> agents;
    public AgentActionListener listener;

    public AgentListAdapter(Context context) {
        this.context = context;
        agents = new ArrayList<>();
     }

    public void setListener(AgentActionListener listener) {
        this.listener = listener;
     }

    /**
     * A null argument is ignored, keeping the current list and display. Otherwise the caller's
     * list reference itself is stored, and every row is rebound.
     */
    public void setAgents(List<HouseDetailsAgentListBean> agents) {
        if (null == agents) return;
        this.agents = agents;
        notifyDataSetChanged();
     }

    @NonNull
    @Override
    public AgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // while leaving the adding of the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_item_agent_list, parent, false);
        return new AgentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentViewHolder holder, int position) {
        if (null == agents) return;
        HouseDetailsAgentListBean bean = agents.get(position);
        if (null == bean) return;

        // The same placeholder drawable fills both drawable arguments, and the final number is
        // handed to the loader unchanged.
        ImageLoader.loadImage(context, holder.avatar, bean.head_url,
                R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder,
                8
        );
        String name = bean.full_name;
        holder.nameText.setText(name);

        // Concatenating with an empty string yields a String whatever the field's type, so the
        // String overload of setText is the one called.
        holder.yearsText.setText("" + bean.nianxian);

        holder.rateText.setText(bean.getEvaluateRate());

        holder.achievementText.setText(bean.chengji);

        // All three label views get their visibility set on every path, because holders are
        // recycled and would otherwise keep a previous row's labels. For example, five labels show
        // the first three, while an empty or null list hides all three.
        List<String> labels = bean.labels;
        if (null != labels) {
            int count = labels.size();
            if (count == 1) {
                holder.label1Text.setVisibility(View.VISIBLE);
                holder.label1Text.setText(labels.get(0));

                holder.label2Text.setVisibility(View.GONE);
                holder.label3Text.setVisibility(View.GONE);
            } else if (count == 2) {
                holder.label1Text.setVisibility(View.VISIBLE);
                holder.label1Text.setText(labels.get(0));

                holder.label2Text.setVisibility(View.VISIBLE);
                holder.label2Text.setText(labels.get(1));

                holder.label3Text.setVisibility(View.GONE);
            } else if (count >= 3) {
                holder.label1Text.setVisibility(View.VISIBLE);
                holder.label1Text.setText(labels.get(0));

                holder.label2Text.setVisibility(View.VISIBLE);
                holder.label2Text.setText(labels.get(1));

                holder.label3Text.setVisibility(View.VISIBLE);
                holder.label3Text.setText(labels.get(2));
            } else {
                holder.label1Text.setVisibility(View.GONE);
                holder.label2Text.setVisibility(View.GONE);
                holder.label3Text.setVisibility(View.GONE);
            }
        } else {
            holder.label1Text.setVisibility(View.GONE);
            holder.label2Text.setVisibility(View.GONE);
            holder.label3Text.setVisibility(View.GONE);
        }

        // Row 0 logs the first set of event ids, and every later row logs the second set. So rows
        // after the second are not told apart in analytics.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    AnalyticsUtils.trackEvent(context, "hdp_1st_pic", "第一法拍经理头像");
                } else {
                    AnalyticsUtils.trackEvent(context, "hdp_2st_pic", "第二法拍经理头像");
                }
                if (null == listener) return;
                listener.onPhotoClick(bean);
            }
        });
        holder.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    AnalyticsUtils.trackEvent(context, "hdp_1st_chat", "第一法拍经理聊天");
                } else {
                    AnalyticsUtils.trackEvent(context, "hdp_2st_chat", "第二法拍经理聊天");
                }
                if (null == listener) return;
                listener.onChatClick(bean);
            }
        });
        holder.phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    AnalyticsUtils.trackEvent(context, "hdp_1st_phone", "第一法拍经理电话");
                } else {
                    AnalyticsUtils.trackEvent(context, "hdp_2st_phone", "第二法拍经理电话");
                }
                if (null == listener) return;
                listener.onPhoneClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return agents.size();
    }

    /**
     * Looks up each child view once, when the holder is created, so binding only sets values on
     * stored references.
     */
    public class AgentViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat container;
        public AppCompatImageView avatar;
        public AppCompatTextView nameText;
        public AppCompatTextView yearsText;
        public AppCompatTextView rateText;
        public AppCompatTextView achievementText;
        public AppCompatTextView label1Text;
        public AppCompatTextView label2Text;
        public AppCompatTextView label3Text;
        public AppCompatImageView chatIcon;
        public AppCompatImageView phoneIcon;

        public AgentViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            avatar= itemView.findViewById(R.id.avatar);
            nameText= itemView.findViewById(R.id.name);
            yearsText= itemView.findViewById(R.id.years);
            rateText= itemView.findViewById(R.id.rate);
            achievementText= itemView.findViewById(R.id.achievement);
            label1Text= itemView.findViewById(R.id.label1);
            label2Text= itemView.findViewById(R.id.label2);
            label3Text= itemView.findViewById(R.id.label3);
            chatIcon= itemView.findViewById(R.id.chat);
            phoneIcon= itemView.findViewById(R.id.phone);
        }
    }

    /**
     * Each callback receives the bean of the row whose view was clicked.
     */
    public interface AgentActionListener {
        void onPhotoClick(HouseDetailsAgentListBean bean);

        void onChatClick(HouseDetailsAgentListBean bean);

        void onPhoneClick(HouseDetailsAgentListBean bean);
     }
}
