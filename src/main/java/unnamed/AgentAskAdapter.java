/*
 * Backs a RecyclerView list of question-and-answer rows from one list of
 * AgentMainAskBean.ListBean. setItems swaps that list, addItems appends to it, and both trigger a
 * full rebind. onCreateViewHolder inflates my_item_agent_ask, and the holder looks up its three
 * views once. onBindViewHolder then writes ask_content and answer_content into them and hides the
 * divider on the first row only.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.view.expandabletextview.ExpandableTextView;
import cn.lanmevio.module_my.bean.AgentMainAskBean;

import java.util.ArrayList;
import java.util.List;

public class AgentAskAdapter extends RecyclerView.Adapter<AgentAskAdapter.AskViewHolder> {

    /**
     * Starts as an empty ArrayList. After setItems it is the caller's own list object, so later
     * changes the caller makes to that list show up here.
     */
    public List<AgentMainAskBean.ListBean> items;
    public Context context;

    public AgentAskAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * 添加数据
     */
    public void addItems(List<AgentMainAskBean.ListBean> askBeans) {
        if (askBeans == null){
            return;
        }
        items.addAll(askBeans);
        // A full refresh with no diffing: every visible holder is bound again. A null argument
        // returns before this, so nothing is appended or redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AskViewHolder holder, int position) {

        if (items == null){
            return;
        }

        AgentMainAskBean.ListBean askBean = items.get(position);
        if (askBean == null){
            return;
        }
        // Both branches set visibility because holders are reused. A holder first bound at
        // position 0 would otherwise keep its divider hidden when later shown at, say, position 3.
        if (position == 0){
            holder.getDivider().setVisibility(View.GONE);
        }else {
            holder.getDivider().setVisibility(View.VISIBLE);
        }
        holder.getAskText().setText(askBean.ask_content);
        holder.getAnswerText().setContent(askBean.answer_content);

    }

    @NonNull
    @Override
    public AskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_agent_ask, parent, false);
        return new AskViewHolder(view);
    }

    /**
     * 设置数据
     */
    public void setItems(List<AgentMainAskBean.ListBean> askBeans) {
        if (askBeans == null){
            return;
        }
        // Keeps the given list by reference rather than copying it, so a later addItems writes
        // into the caller's list.
        this.items = askBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AskViewHolder extends RecyclerView.ViewHolder{

        public View divider;
        public AppCompatTextView askText;
        public ExpandableTextView answerText;

        public AskViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            askText = itemView.findViewById(R.id.askText);
            answerText = itemView.findViewById(R.id.answerText);
        }

        public View getDivider() {
            return divider;
        }

        public AppCompatTextView getAskText() {
            return askText;
        }

        public ExpandableTextView getAnswerText() {
            return answerText;
        }
    }

}
