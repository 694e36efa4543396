/*
 * RecyclerView adapter that shows each follow-up record in a FollowUpDetailFollowView created in
 * code rather than inflated. setData replaces the list with a copy, addData appends a page and
 * notifies only the new range, and updateItem swaps in records matched by id. Each bind installs a
 * fresh listener on the card: title taps do nothing, and an edit tap forwards the card's record to
 * OnItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.UpdateRecordBean;
import cn.lanmevio.module_my.widget.FollowUpDetailFollowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进记录列表: a record a row, drawn as the follow-up page's record card without its title bar;
 * the card's edit icon (records that may be changed) goes to the listener.
 */
public class FollowUpListAdapter extends RecyclerView.Adapter<FollowUpListAdapter.RecordHolder> {

    public Context context;
    public List<UpdateRecordBean.ListBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public FollowUpListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<UpdateRecordBean.ListBean> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter;
        // unlike addData, a null list is not accepted here.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Appends a page; null adds nothing. */
    public void addData(List<UpdateRecordBean.ListBean> list) {
        if (list == null) return;
        // The inserted range starts at the old size: with 10 rows and a page of 10, positions 10
        // to 19 are announced.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Puts a changed record in the place of the one with its id. */
    public void updateItem(UpdateRecordBean.ListBean record) {
        // Every entry with a matching id is replaced, not only the first; if none matches, nothing
        // changes. record must not be null, since its id is read.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).id == record.id) {
                items.set(i, record);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FollowUpDetailFollowView view = new FollowUpDetailFollowView(context);
        // Layout params are set by hand because the view is not inflated into a parent: full width
        // and wrapped height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        holder.recordView.bindItem(0, items.get(position));
        // A new listener is set on every bind, replacing the one a recycled card had for its
        // previous position.
        holder.recordView.setOnViewListener(new FollowUpDetailFollowView.FollowUpDetailFollowListener() {
            @Override
            public void onTitleClick() {
            }

            @Override
            public void onEditClick(UpdateRecordBean.ListBean record) {
                // The record comes from the card itself, not from items, so it is whatever the
                // card has bound.
                if (listener != null) listener.onItemClick(record);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(UpdateRecordBean.ListBean data);
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public FollowUpDetailFollowView recordView;

        public RecordHolder(FollowUpDetailFollowView itemView) {
            super(itemView);
            recordView = itemView;
        }
    }
}
