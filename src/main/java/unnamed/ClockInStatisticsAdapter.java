/*
 * Flattens a list of statistic figures into one scrolling list, where each figure is a row and an
 * opened figure is followed by its day rows. setData keeps the figures and refresh rebuilds rows
 * from them in order, so rows is the only list that positions, view types and binding read. A tap
 * on a figure with days flips its isOpen flag and calls refresh again, which rebuilds every row
 * and redraws the whole list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_clock.bean.ClockInStatisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The figures of the clock-in statistics, one row each (average hours, days attended, late, early,
 * outside, by their type), and under an opened one (a tap opens or closes it) its days.
 */
public class ClockInStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ROW_GROUP = 1;
    private static final int ROW_CHILD = 2;

    public Context context;
    public List<ClockInStatisticsBean.AttendBean> groups = new ArrayList<>();
    /** The rows shown: a figure (AttendBean), or a day (ListBean) of an opened one. */
    public List<Object> rows = new ArrayList<>();

    public ClockInStatisticsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClockInStatisticsBean.AttendBean> list) {
        // The list passed in is kept, not copied, and taps change each figure's isOpen flag in it;
        // null becomes an empty list.
        groups = list == null ? new ArrayList<>() : list;
        refresh();
    }

    /**
     * Example: figures A (open, two days) and B (closed, three days) give rows A, A's first day,
     * A's second day, B, so getItemCount is 4. A figure that is open but has a null list adds only
     * its own row.
     */
    private void refresh() {
        rows = new ArrayList<>();
        for (ClockInStatisticsBean.AttendBean group : groups) {
            rows.add(group);
            if (group.isOpen && group.list != null) {
                rows.addAll(group.list);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the class of the object at that position, not from a stored
        // flag; anything other than an AttendBean counts as a day.
        return rows.get(position) instanceof ClockInStatisticsBean.AttendBean ? ROW_GROUP : ROW_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == ROW_GROUP ? R.layout.clock_item_statistics_group : R.layout.clock_item_statistics_child;
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row; binding
        // looks its views up by id each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object row = rows.get(position);
        if (row instanceof ClockInStatisticsBean.AttendBean) {
            ClockInStatisticsBean.AttendBean group = (ClockInStatisticsBean.AttendBean) row;
            AppCompatTextView title = view.findViewById(R.id.tv_clock_statistics_group_title);
            AppCompatTextView value = view.findViewById(R.id.tv_clock_statistics_group_value);
            AppCompatTextView arrow = view.findViewById(R.id.tv_clock_statistics_group_arrow);
            if (group.type == ClockInStatisticsBean.VALUE_INT_AVERAGE_TYPE) {
                title.setText("平均工时");
                value.setText(group.getDoubleAvgTimes() + "小时");
            } else if (group.type == ClockInStatisticsBean.VALUE_INT_ATTENDANCE_TYPE) {
                title.setText("出勤天数");
                value.setText(group.count + "天（应出勤" + group.day_count + "天）");
            } else {
                // Any type other than average, attendance, late or early gets the outside label.
                title.setText(group.type == ClockInStatisticsBean.VALUE_INT_DELAY_TYPE ? "迟到"
                        : group.type == ClockInStatisticsBean.VALUE_INT_LEAVE_TYPE ? "早退" : "外勤");
                value.setText(group.total_times + "次");
            }
            // A figure with a null or empty day list shows no arrow and gets a null listener,
            // which also clears a listener left on a recycled view by an earlier binding.
            boolean hasDays = group.list != null && !group.list.isEmpty();
            arrow.setText(hasDays ? (group.isOpen ? "▲" : "▼") : "");
            view.setOnClickListener(hasDays ? v -> {
                group.isOpen = !group.isOpen;
                refresh();
            } : null);
        } else {
            ClockInStatisticsBean.ListBean day = (ClockInStatisticsBean.ListBean) row;
            view.findViewById(R.id.tv_clock_statistics_child_hint).setVisibility(day.isShowHint ? View.VISIBLE : View.GONE);
            ((AppCompatTextView) view.findViewById(R.id.tv_clock_statistics_child_date)).setText(day.clock_date + " " + (day.week == null ? "" : day.week));
            String value;
            if (day.type == ClockInStatisticsBean.VALUE_INT_AVERAGE_TYPE) {
                value = day.work_times + "小时";
            } else if (day.type == ClockInStatisticsBean.VALUE_INT_ATTENDANCE_TYPE) {
                value = "打卡" + day.times + "次";
            } else if (day.type == ClockInStatisticsBean.VALUE_INT_OUTSIDE_TYPE) {
                // Outside days show min_time followed by the address when it is not empty; late,
                // early and any other type show only min_time.
                value = TextUtils.isEmpty(day.address) ? day.min_time : day.min_time + " " + day.address;
            } else {
                value = day.min_time;
            }
            ((AppCompatTextView) view.findViewById(R.id.tv_clock_statistics_child_value)).setText(value);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
