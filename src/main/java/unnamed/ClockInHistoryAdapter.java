/*
 * Builds one row per clock record. setData stores the list along with the shift's start and end
 * times. onBindViewHolder turns each record into a title with the matching shift time, the clock
 * time or a missed label, a late or early label, the outside tag, the address, the remark and the
 * fill-in line. Late and early are decided by comparing seconds of the day from seconds(). Only a
 * record with fill 1 gets a clickable fill-in line, which passes the record to the
 * HistoryClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_clock.bean.StatisticsHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's clock-in records for the clock-in calendar: clock-in or clock-out (clock_type 1 or 2)
 * with the shift's time, when it was (none: missed), late or early against the shift's time, outside
 * the range, where, the remark, and the fill-in's state (fill 1: one may apply, which a tap reports).
 */
public class ClockInHistoryAdapter extends RecyclerView.Adapter<ClockInHistoryAdapter.RecordHolder> {

    public interface HistoryClickListener {
        void onItemClick(StatisticsHistoryBean.ListBean item);
    }

    public Context context;
    public List<StatisticsHistoryBean.ListBean> items = new ArrayList<>();
    /**
     * openTime serves clock_type 1 rows and closeTime serves all others. An empty one leaves the
     * shift out of the title and turns off the late or early check.
     */
    public String openTime;
    public String closeTime;
    public HistoryClickListener listener;

    public ClockInHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<StatisticsHistoryBean.ListBean> list, String openTime, String closeTime) {
        items = list == null ? new ArrayList<>() : list;
        this.openTime = openTime;
        this.closeTime = closeTime;
        notifyDataSetChanged();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.clock_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        StatisticsHistoryBean.ListBean item = items.get(position);
        // Any clock_type other than 1 counts as a clock-out, so it uses closeTime and the early
        // check.
        boolean clockIn = item.clock_type == 1;
        String shift = clockIn ? openTime : closeTime;
        holder.titleText.setText((clockIn ? "上班打卡" : "下班打卡") + (TextUtils.isEmpty(shift) ? "" : "（" + (clockIn ? "上班时间 " : "下班时间 ") + shift + "）"));
        String status;
        if (TextUtils.isEmpty(item.clock_time)) {
            holder.timeText.setText("未打卡");
            status = "缺卡";
        } else {
            holder.timeText.setText("打卡时间 " + item.clock_time);
            int time = seconds(item.clock_time);
            // Late only when strictly after the shift, compared to the second: with a 09:00 shift,
            // a clock at 09:00:30 gives 32430 > 32400 and is late, while a clock at exactly 09:00
            // is on time.
            if (clockIn && !TextUtils.isEmpty(shift) && time > seconds(shift)) {
                status = "迟到";
            } else if (!clockIn && !TextUtils.isEmpty(shift) && time < seconds(shift)) {
                status = "早退";
            } else {
                status = null;
            }
        }
        holder.statusText.setVisibility(status == null ? View.GONE : View.VISIBLE);
        holder.statusText.setText(status);
        holder.outsideText.setVisibility(item.is_outside == 1 ? View.VISIBLE : View.GONE);
        holder.addressText.setVisibility(TextUtils.isEmpty(item.address) ? View.GONE : View.VISIBLE);
        holder.addressText.setText(item.address);
        holder.remarkText.setVisibility(item.remark_is_show == 1 ? View.VISIBLE : View.GONE);
        holder.remarkText.setText("备注：" + item.clock_remark);
        // Visibility and the listener are reset first because holders are reused; otherwise a
        // recycled row could keep an old listener and report the wrong record.
        holder.fillText.setVisibility(View.VISIBLE);
        holder.fillText.setOnClickListener(null);
        if (item.fill == 1) {
            holder.fillText.setText("申请补卡");
            holder.fillText.setTextColor(ContextCompat.getColor(context, R.color.clock_c_4970AE));
            holder.fillText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        } else if (item.fill == 2) {
            holder.fillText.setText("已申请补卡");
            holder.fillText.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        } else if (item.fill == 3) {
            holder.fillText.setText("补卡已通过");
            holder.fillText.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        } else if (item.fill == 4) {
            holder.fillText.setText("补卡已拒绝");
            holder.fillText.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        } else {
            // A fill value outside 1 to 4 hides the line.
            holder.fillText.setVisibility(View.GONE);
        }
    }

    /** "HH:mm" or "HH:mm:ss" as seconds of the day. */
    static int seconds(String time) {
        // Example: "09:30" splits into 2 parts and the missing seconds count as 0, so
        // ((0*60+9)*60+30)*60+0 = 34200, while "09:30:15" gives 34215. Parts beyond the third are
        // ignored, and a part that is not a number throws NumberFormatException.
        String[] parts = time.trim().split(":");
        int seconds = 0;
        for (int i = 0; i < 3; i++) {
            seconds = seconds * 60 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
        }
        return seconds;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText, timeText, statusText, outsideText, addressText, remarkText, fillText;

        public RecordHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_clock_history_title);
            timeText = view.findViewById(R.id.tv_clock_history_time);
            statusText = view.findViewById(R.id.tv_clock_history_status);
            outsideText = view.findViewById(R.id.tv_clock_history_outside);
            addressText = view.findViewById(R.id.tv_clock_history_address);
            remarkText = view.findViewById(R.id.tv_clock_history_remark);
            fillText = view.findViewById(R.id.tv_clock_history_fill);
        }
    }
}
