/*
 * setData marks the chosen day by comparing each date with now_day, redraws, and reports that day.
 * A tap moves the mark to the tapped item and redraws every cell. The mark is the beans' own
 * isSelect flag, so it is shared with any other holder of the same list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_clock.bean.StatisticsCalendarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A month's days for the clock-in calendar, a week a row (the blank days before the first come
 * first), each with a dot telling how it went (type 1 normal, 2 abnormal, 3 a rest day, 4 no
 * record; none for a day to come). The day tapped is the chosen one; at first it is the month's
 * now_day, which is reported as if tapped.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayHolder> {

    public interface CalendarClickListener {
        void onItemClick(StatisticsCalendarBean.ListBean item);
    }

    public Context context;
    public List<StatisticsCalendarBean.ListBean> items = new ArrayList<>();
    public CalendarClickListener listener;

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(CalendarClickListener listener) {
        this.listener = listener;
    }

    public void setData(StatisticsCalendarBean data) {
        // data itself must not be null; its list is kept, not copied.
        items = data.list == null ? new ArrayList<>() : data.list;
        StatisticsCalendarBean.ListBean chosen = null;
        for (StatisticsCalendarBean.ListBean item : items) {
            // Blank days are never chosen. If several dates equal now_day, all are marked but only
            // the last is reported.
            item.isSelect = !item.isEmpty() && item.clock_date.equals(data.now_day);
            if (item.isSelect) {
                chosen = item;
            }
        }
        // Cells are redrawn before the listener hears of the chosen day, and only a listener set
        // before setData hears of it.
        notifyDataSetChanged();
        if (chosen != null && listener != null) {
            listener.onItemClick(chosen);
        }
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.clock_item_calendar_day, parent, false));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        StatisticsCalendarBean.ListBean item = items.get(position);
        // Holders are reused, so a blank cell clears its text, backgrounds and click listener,
        // which leaves it untappable.
        if (item.isEmpty()) {
            holder.dayText.setText("");
            holder.dayText.setBackground(null);
            holder.dot.setBackground(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The day number is the text after the last '-', parsed so that a date ending in -05 shows
        // 5; a non-numeric ending throws NumberFormatException.
        holder.dayText.setText(String.valueOf(Integer.parseInt(item.clock_date.substring(item.clock_date.lastIndexOf('-') + 1))));
        // Resource 0 removes the background from an unchosen day.
        holder.dayText.setBackgroundResource(item.isSelect ? R.drawable.clock_shape_calendar_selected : 0);
        holder.dayText.setTextColor(ContextCompat.getColor(context, item.isSelect ? R.color.c_white : R.color.common_c333333));
        if (item.type == 1) {
            holder.dot.setBackgroundResource(R.drawable.clock_shape_dot_normal);
        } else if (item.type == 2) {
            holder.dot.setBackgroundResource(R.drawable.clock_shape_dot_abnormal);
        } else if (item.type == 3) {
            holder.dot.setBackgroundResource(R.drawable.clock_shape_dot_rest);
        } else if (item.type == 4) {
            holder.dot.setBackgroundResource(R.drawable.clock_shape_dot_missing);
        } else {
            // Any other type gets no dot.
            holder.dot.setBackground(null);
        }
        holder.itemView.setOnClickListener(v -> {
            // Items are compared by identity, so exactly this bean is marked even when another has
            // the same date.
            for (StatisticsCalendarBean.ListBean other : items) {
                other.isSelect = other == item;
            }
            // The whole list is redrawn, not just the two changed cells, before the listener is
            // told.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dayText;
        public View dot;

        public DayHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.tv_clock_calendar_day);
            dot = view.findViewById(R.id.v_clock_calendar_dot);
        }
    }
}
