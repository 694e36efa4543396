/*
 * Shows agent entries in a RecyclerView, binding each ListBean to one inflated item_agent_list
 * row. Data arrives through setItems, which replaces the list, or addItems, which appends to it,
 * and both then refresh every row. onCreateViewHolder inflates a row and AgentViewHolder looks up
 * its views once, then onBindViewHolder fills them for a position and wires three click targets.
 * Each click goes to the one OnAgentClickListener given to setListener, along with the bound item.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.AgentsBean.ListBean;

import java.util.ArrayList;
import java.util.List;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.AgentViewHolder>
{
    /**
     * Used for image loading in onBindViewHolder; row inflation uses the parent's context instead.
     */
    public Context context;
    /**
     * Starts as an empty list, and both setters ignore null, so getItemCount can call size()
     * without a check.
     */
    public List<ListBean> items;
    public OnAgentClickListener listener;
    
    public AgentAdapter(Context context)
    {
        this.context = context;
        items = new ArrayList<>();
    }
    
    /**
     * A null array is ignored, and the current rows stay as they are.
     */
    public void addItems(List<ListBean> array)
    {
        if (array == null)
        {
            return;
        }
        // Appends after the existing rows, so calling this twice with the same list shows those
        // entries twice.
        items.addAll(array);
        // Rebinds every row, not only the newly added range.
        notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(AgentViewHolder holder, int position)
    {
        if (items == null)
        {
            return;
        }
        
        final ListBean item = items.get(position);
        if (item == null)
        {
            return;
        }
        
        if (item.isShowRecommend)
        {
            holder.recommendText.setVisibility(View.VISIBLE);
        } else
        {
            holder.recommendText.setVisibility(View.GONE);
        }
        
        // Passes the same placeholder drawable for both drawable arguments.
        ImageLoader.loadImage(context, holder.avatarView, item.head_url, R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder, 1);
        
        // 满意度
        holder.rateText.setText("满意度" + item.getEvaluateRate() / 10f + "%");
        
        // Names longer than five characters are cut to their first five plus "...", so a
        // seven-character name shows five characters and the ellipsis.
        if (item.full_name.length() > 5)
        {
            String name = item.full_name.substring(0, 5);
            holder.nameText.setText(name + "...");
        } else
        {
            holder.nameText.setText(item.full_name);
        }
        
        // 带看数
        holder.shikanshuText.setText(String.valueOf(item.shikanshu));
        
        // 服务人数
        holder.fuwurenshuText.setText(String.valueOf(item.fuwurenshu));
        
        // Both null and empty strings show "暂无" in place of a blank field.
        if (TextUtils.isEmpty(item.bankuai))
        {
            holder.bankuaiText.setText("暂无");
        } else
        {
            holder.bankuaiText.setText(item.bankuai);
        }
        
        // The listener is read when the click happens, not at bind time, so a listener set after
        // binding still gets clicks, and a null one makes the click do nothing.
        holder.layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener == null)
                {
                    return;
                }
                
                // item is the final local captured at bind time, so a recycled row reports
                // whichever entry was last bound to it.
                listener.onLayoutClick(item);
            }
        });
        
        holder.arrowView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener == null)
                {
                    return;
                }
                
                listener.onArrowClick(item);
            }
        });
        
        holder.chatButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener == null)
                {
                    return;
                }
                
                listener.onChatClick(item);
            }
        });
    }
    
    @NonNull
    @Override
    public AgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_list, parent, false);
        return new AgentViewHolder(view);
    }
    
    public void setListener(OnAgentClickListener listener)
    {
        this.listener = listener;
    }
    
    /**
     * Keeps the caller's own list object instead of copying it, so later changes the caller makes
     * to that list show up after the next refresh.
     */
    public void setItems(List<ListBean> array)
    {
        if (array == null)
        {
            return;
        }
        items = array;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount()
    {
        return items.size();
    }
    
    public class AgentViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayoutCompat layout;
        public AppCompatImageView avatarView;
        public AppCompatTextView rateText;
        public AppCompatTextView nameText;
        public AppCompatImageView arrowView;
        public AppCompatImageView chatButton;
        public AppCompatTextView shikanshuText;
        public AppCompatTextView fuwurenshuText;
        public AppCompatTextView bankuaiText;
        public AppCompatTextView recommendText;
        
        /**
         * Runs once per inflated row; later binds reuse these references, so no view lookups
         * happen while scrolling.
         */
        public AgentViewHolder(View itemView)
        {
            super(itemView);
            
            layout = itemView.findViewById(R.id.agent_item_layout);
            avatarView = itemView.findViewById(R.id.agent_avatar);
            rateText = itemView.findViewById(R.id.agent_rate);
            nameText = itemView.findViewById(R.id.agent_name);
            arrowView = itemView.findViewById(R.id.agent_arrow);
            chatButton = itemView.findViewById(R.id.agent_chat);
            shikanshuText = itemView.findViewById(R.id.agent_viewings);
            fuwurenshuText = itemView.findViewById(R.id.agent_clients);
            bankuaiText = itemView.findViewById(R.id.agent_area);
            recommendText = itemView.findViewById(R.id.agent_recommend);
        }
    }
    
    /**
     * Each method receives the entry of the row whose view was tapped.
     */
    public interface OnAgentClickListener
    {
        void onArrowClick(ListBean bean);
        
        void onChatClick(ListBean bean);
        
        void onLayoutClick(ListBean bean);
    }
}
