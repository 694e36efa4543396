/*
 * Shows the ranking rows below the top three of a performance list. setData keeps the sort key and
 * drops the first three entries. Each bind derives the rank from the position and picks the value
 * column from the sort key.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.module_my.bean.MyAchievementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人业绩排行, from the 4th on (the first three stand on the podium): rank, avatar, name,
 * department and the value the page ranks by.
 */
public class MyAchievementAdapter extends RecyclerView.Adapter<MyAchievementAdapter.RankHolder> {

    public Context context;
    /**
     * Holds the sort key last passed to setData. Binding compares it with four fixed names to
     * choose which figure to show.
     */
    public String orderBy;
    public List<MyAchievementBean.ListBean> items = new ArrayList<>();

    public MyAchievementAdapter(Context context) {
        this.context = context;
    }

    public void setData(String orderBy, List<MyAchievementBean.ListBean> list) {
        this.orderBy = orderBy;
        // A list of 10 keeps entries 3 to 9, giving 7 rows, and a list of 3 or fewer gives no
        // rows. The sublist is copied so the adapter does not hold a view of the caller's list.
        items = list.size() > 3 ? new ArrayList<>(list.subList(3, list.size())) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.my_item_achievement_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        MyAchievementBean.ListBean item = items.get(position);
        // Rows start after the podium, so position 0 shows rank 4 and position 6 shows rank 10.
        holder.rankText.setText(String.valueOf(position + 4));
        // Set visible on every bind, so a reused holder always shows the avatar.
        holder.avatar.setVisibility(View.VISIBLE);
        GlideImgManager.glideCircle(context, holder.avatar, item.photo, R.mipmap.ic_app_agent_default_avatar, R.mipmap.ic_app_agent_default_avatar);
        holder.nameText.setText(item.full_name);
        holder.departmentText.setText(item.department);
        // Only performance gets the ¥ prefix; the three counts are shown as they come.
        if ("performance".equals(orderBy)) {
            holder.valueText.setText("¥" + item.performance_app);
        } else if ("add_customer_count".equals(orderBy)) {
            holder.valueText.setText(item.add_customer_count);
        } else if ("meet_customer_count".equals(orderBy)) {
            holder.valueText.setText(item.meet_customer_count);
        } else if ("sign_count".equals(orderBy)) {
            holder.valueText.setText(item.sign_count);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RankHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView rankText, nameText, departmentText, valueText;
        public AppCompatImageView avatar;

        public RankHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_achievement_rank_item_rank);
            avatar = itemView.findViewById(R.id.iv_achievement_rank_item_avatar);
            nameText = itemView.findViewById(R.id.tv_achievement_rank_item_name);
            departmentText = itemView.findViewById(R.id.tv_achievement_rank_item_department);
            valueText = itemView.findViewById(R.id.tv_achievement_rank_item_value);
        }
    }
}
