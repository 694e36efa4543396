/*
 * Shows a list of communities, each row with its title and a place line built from up to two
 * region names, and passes the tapped community's bean to the listener. setData replaces the list,
 * addData extends it and clear empties it, each followed by a full redraw. onBindViewHolder then
 * reads the current list by position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.SelectCommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区的列表: each community's name and where it is; a tap picks it.
 */
public class SelectCommunityAdapter extends RecyclerView.Adapter<SelectCommunityAdapter.CommunityViewHolder> {

    public Context context;
    public List<SelectCommunityBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SelectCommunityBean bean);
    }

    public SelectCommunityAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<SelectCommunityBean> list) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null gives an empty list.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<SelectCommunityBean> list) {
        if (list == null) return;
        // Appends to the adapter's own list; setData and clear always leave a fresh ArrayList
        // here, so addAll never meets the caller's list or an unmodifiable one.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public CommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disposal_community, parent, false);
        return new CommunityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommunityViewHolder holder, int position) {
        final SelectCommunityBean item = items.get(position);
        holder.titleText.setText(item.title);
        // Joins the two region names with one space and skips empty ones: "A" and "B" give "A B",
        // only "B" gives "B", neither gives "".
        String place = TextUtils.isEmpty(item.region_1_name) ? "" : item.region_1_name;
        if (!TextUtils.isEmpty(item.region_2_name)) {
            place = TextUtils.isEmpty(place) ? item.region_2_name : place + " " + item.region_2_name;
        }
        holder.placeText.setText(place);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps on
                // rows already shown; with none set a tap does nothing.
                if (listener == null) return;
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CommunityViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView placeText;

        public CommunityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_disposal_community_title);
            placeText = itemView.findViewById(R.id.tv_disposal_community_place);
        }
    }
}
