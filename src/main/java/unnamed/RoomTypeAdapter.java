package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room types as chips, one chosen at a time. Fed either with options (setData: a tap checks one
 * and reports it through OnSelectListener) or with a new house's room types (setItems: isCheck
 * marks the chosen one, and a tap reports the room type through OnRoomTypeListener).
 */
public class RoomTypeAdapter extends RecyclerView.Adapter<RoomTypeAdapter.RoomTypeViewHolder> {
    public Context context;
    public List<MultiItemBean> options = new ArrayList<>();
    public List<NewHouseDetailsBean.RoomsBean> rooms;
    public OnSelectListener selectListener;
    public OnRoomTypeListener roomTypeListener;

    public interface OnSelectListener {
        void onSelect();
    }

    public interface OnRoomTypeListener {
        void onRoomTypeClick(NewHouseDetailsBean.RoomsBean roomsBean);
    }

    public RoomTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setListener(OnRoomTypeListener listener) {
        this.roomTypeListener = listener;
    }

    public void setData(List<MultiItemBean> options) {
        this.options = options;
        this.rooms = null;
        notifyDataSetChanged();
    }

    public void setItems(List<NewHouseDetailsBean.RoomsBean> rooms) {
        if (rooms == null) return;
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    /**
     * The val of the chosen option, as text; empty when none is chosen.
     */
    public List<String> getSelectedValues() {
        List<String> values = new ArrayList<>();
        for (MultiItemBean bean : options) {
            if (bean != null && bean.isChecked) values.add(String.valueOf(bean.val));
        }
        return values;
    }

    private void choose(int position) {
        if (rooms != null) {
            for (int i = 0; i < rooms.size(); i++) {
                if (rooms.get(i) != null) rooms.get(i).isCheck = i == position;
            }
            notifyDataSetChanged();
            if (roomTypeListener != null) roomTypeListener.onRoomTypeClick(rooms.get(position));
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i) != null) options.get(i).isChecked = i == position;
        }
        notifyDataSetChanged();
        if (selectListener != null) selectListener.onSelect();
    }

    @NonNull
    @Override
    public RoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_multi, parent, false);
        // A new house's room types are chips in a flow, each as wide as its text; the menus' options fill their grid cells.
        return new RoomTypeViewHolder(rooms != null ? chip(item) : item);
    }

    /** menu_item_multi as a chip in a flow, as wide as its text (not a full-width grid cell). */
    static View chip(View item) {
        item.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = Math.round(16 * item.getResources().getDisplayMetrics().density);
        item.findViewById(R.id.itemText).setPadding(padding, 0, padding, 0);
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomTypeViewHolder holder, int position) {
        boolean checked;
        if (rooms != null) {
            NewHouseDetailsBean.RoomsBean room = rooms.get(position);
            holder.textView.setText(room == null ? "" : room.name + "(" + room.count + ")");
            checked = room != null && room.isCheck;
        } else {
            MultiItemBean bean = options.get(position);
            holder.textView.setText(bean == null ? "" : bean.name);
            checked = bean != null && bean.isChecked;
        }
        holder.textView.setTextColor(ContextCompat.getColor(context, checked ? R.color.widget_option_text_checked : R.color.widget_option_text));
        holder.textView.setBackgroundResource(checked ? R.drawable.widget_option_checked : R.drawable.widget_option_unchecked);
        holder.textView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.textView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) choose(pos);
        });
    }

    @Override
    public int getItemCount() {
        return rooms != null ? rooms.size() : options == null ? 0 : options.size();
    }

    public class RoomTypeViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public RoomTypeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemText);
        }
    }
}
