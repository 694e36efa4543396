/*
 * Lists attachment names and forwards taps and long presses, each with the row's bean, to one
 * OnItemListener set by the caller. The adapter keeps no selection of its own; setItems replaces
 * the list and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 不良资产的附件：一行一个文件名；点行查看，长按留电索取
 */
public class EnclosureAdapter extends RecyclerView.Adapter<EnclosureAdapter.EnclosureHolder> {

    public Context context;
    public List<BadAssetsDetailsBean.EnclosureInfoBean> items = new ArrayList<>();
    /**
     * May be null; taps and long presses are then ignored.
     */
    public OnItemListener listener;

    public interface OnItemListener {
        void onItemClick(BadAssetsDetailsBean.EnclosureInfoBean enclosure);

        void onItemLongClick(BadAssetsDetailsBean.EnclosureInfoBean enclosure);
    }

    public EnclosureAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<BadAssetsDetailsBean.EnclosureInfoBean> list) {
        // Null becomes an empty list; a non-null list is kept as given, so later changes to it
        // show only after a notify call.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EnclosureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnclosureHolder(LayoutInflater.from(context).inflate(R.layout.assets_item_enclosure, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EnclosureHolder holder, int position) {
        BadAssetsDetailsBean.EnclosureInfoBean bean = items.get(position);
        // A null bean shows an empty name, and its taps still pass null to the listener.
        holder.nameText.setText(bean == null ? "" : bean.old_name);
        // The bean is captured at bind time; rebinding the holder replaces this listener with one
        // for the new row's bean.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(bean);
            }
            // Returning true consumes the long press, so a plain click does not also fire after
            // it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class EnclosureHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;

        public EnclosureHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_enclosure_name);
        }
    }
}
