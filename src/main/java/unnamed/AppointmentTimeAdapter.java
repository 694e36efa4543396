/*
 * Shows a list of selectable time buttons in a RecyclerView, one row per bean, drawing the
 * selected row in the selected colour and the rest in the normal text colour. Selection is held in
 * each bean's isSelected flag as well as in selectedPosition. A click on a row runs
 * setSelectedPosition, which clears every flagged bean, flags the clicked one and redraws the
 * changed rows, and then passes the bean to the registered listener. getSelectedValue reads the
 * flags, so callers can get the chosen value without tracking positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.AppointmentHouseDataTimeItemBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentTimeAdapter extends RecyclerView.Adapter<AppointmentTimeAdapter.TimeViewHolder> {

    public Context context;
    public List<AppointmentHouseDataTimeItemBean> items;
    /**
     * Index last accepted by setSelectedPosition. It starts at 0 and setItems does not reset it,
     * so it only reflects clicks or explicit calls, while getSelectedValue relies on the bean
     * flags.
     */
    public int selectedPosition = 0;

    public interface OnTimeSelectedListener {
        void onTimeSelected(AppointmentHouseDataTimeItemBean item);
    }

    public OnTimeSelectedListener listener;

    public AppointmentTimeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list is ignored and the previous rows stay shown. The given list itself is kept, so
     * setSelectedPosition writes isSelected into the caller's beans.
     */
    public void setItems(List<AppointmentHouseDataTimeItemBean> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_time_btn, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        if (items == null) return;
        AppointmentHouseDataTimeItemBean item = items.get(position);
        if (item == null) return;
        // 侦听单击事件，自动变换被选择项位置，刷新被选择和反选项状态
        holder.titleView.setText(item.title);
        holder.contentView.setText(item.content);
        // The root's selected state and both text colours follow the bean flag, so a bean already
        // flagged when setItems runs shows as selected without any click.
        if (item.isSelected) {
            holder.root.setSelected(true);
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.newhouse_tab_selected));
            holder.contentView.setTextColor(ContextCompat.getColor(context, R.color.newhouse_tab_selected));
        } else {
            holder.root.setSelected(false);
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.records_text));
            holder.contentView.setTextColor(ContextCompat.getColor(context, R.color.records_text));
        }

        // The lambda captures the position and bean from this bind; each rebind of the holder
        // replaces it.
        holder.root.setOnClickListener(v -> onItemClick(position, item, v));
    }

    /**
     * Selection is updated before the listener runs, so the item it receives already has
     * isSelected set to true.
     */
    public final void onItemClick(int position, AppointmentHouseDataTimeItemBean item, View v) {
        setSelectedPosition(position);
        if (listener != null) {
            listener.onTimeSelected(item);
        }
    }

    /**
     * Scans in list order, skipping null beans, and returns the value of the first flagged one.
     * For example, flags [false, true, true] give the second bean's value. An empty list or no
     * flagged bean gives "".
     */
    public String getSelectedValue() {
        if (items == null || items.size() == 0) return "";
        for (int i = 0; i < items.size(); i++) {
            AppointmentHouseDataTimeItemBean itemBean = items.get(i);
            if (itemBean == null) {
                continue;
            }
            if (itemBean.isSelected) {
                return itemBean.value;
            }
        }
        return "";
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Out-of-range positions change nothing. For example, position 3 on a three-item list
        // returns before selectedPosition is touched.
        if (position < 0 || position >= items.size()) return;
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // 首先取消旧位置的选中
        for (int i = 0; i < items.size(); i++) {
            AppointmentHouseDataTimeItemBean itemBean = items.get(i);
            if (itemBean != null && itemBean.isSelected) {
                itemBean.isSelected = false;
                notifyItemChanged(i);
            }
        }
        // 然后设置新位置为选中
        items.get(position).isSelected = true;
        notifyItemChanged(position);
    }

    /**
     * Looks up the root layout and the two text views by id once per inflated row, so binding
     * reuses them.
     */
    public class TimeViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleView, contentView;
        public LinearLayoutCompat root;

        public TimeViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
        }
    }
}
