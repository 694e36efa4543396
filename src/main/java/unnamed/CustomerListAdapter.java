/*
 * Adapter for the paged customer list. setData copies a first page into a fresh list, and addData
 * appends each later page with a range insert, so a page sequence starts with setData. Each bound
 * row shows "--" for empty values and wires three click targets to one OnItemListener, which may
 * be left null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CustomerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户列表: a customer a row with its level, source, follow-up type and time; the row opens
 * the customer, its two buttons write a follow-up or open the details.
 */
public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.CustomerHolder> {

    public Context context;
    /**
     * After setData this is the adapter's own copy, so addData never grows a list the caller
     * holds.
     */
    public List<CustomerBean.ListBean> items = new ArrayList<>();
    public OnItemListener listener;

    public CustomerListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows. */
    public void setData(List<CustomerBean.ListBean> list) {
        // Copied so that later addData calls do not change the caller's list.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Appends the rows of the next page. */
    public void addData(List<CustomerBean.ListBean> list) {
        // The old size is the insert position; e.g. 10 rows plus a page of 10 notifies positions
        // 10 to 19.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public CustomerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerHolder(LayoutInflater.from(context).inflate(R.layout.my_item_customer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomerHolder holder, int position) {
        // Each lambda below captures this bind's item, and rebinding sets new listeners, so a
        // recycled row reports the customer it shows now.
        CustomerBean.ListBean item = items.get(position);
        holder.nameText.setText(orDash(item.realname));
        holder.levelText.setText(orDash(item.level));
        holder.fromText.setText("来源：" + orDash(item.customer_from_name));
        holder.stepText.setText("跟进类型：" + orDash(item.step_name));
        // last_fllow_time is shown as received; nothing here formats it.
        holder.timeText.setText("最近跟进：" + orDash(item.last_fllow_time));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
        holder.followUpButton.setOnClickListener(v -> {
            if (listener != null) listener.onFollowUpClick(item);
        });
        holder.detailButton.setOnClickListener(v -> {
            if (listener != null) listener.onDetailClick(item);
        });
    }

    /**
     * Null or empty text becomes "--", so no label is left blank.
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * All three callbacks get the row's ListBean.
     */
    public interface OnItemListener {
        void onItemClick(CustomerBean.ListBean item);

        void onFollowUpClick(CustomerBean.ListBean item);

        void onDetailClick(CustomerBean.ListBean item);
    }

    public static class CustomerHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText, levelText, fromText, stepText, timeText, followUpButton, detailButton;

        public CustomerHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_customer_list_item_name);
            levelText = itemView.findViewById(R.id.tv_customer_list_item_level);
            fromText = itemView.findViewById(R.id.tv_customer_list_item_from);
            stepText = itemView.findViewById(R.id.tv_customer_list_item_step);
            timeText = itemView.findViewById(R.id.tv_customer_list_item_time);
            followUpButton = itemView.findViewById(R.id.tv_customer_list_item_follow_up);
            detailButton = itemView.findViewById(R.id.tv_customer_list_item_detail);
        }
    }
}
