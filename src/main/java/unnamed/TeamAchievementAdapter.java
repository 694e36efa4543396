/*
 * RecyclerView adapter for the team ranking from fourth place on, reusing
 * MyAchievementAdapter.RankHolder and its rank row layout. setData drops the first three entries
 * and remembers orderBy, and binding shows the rank, the team key and the value. The avatar and
 * department views are hidden.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.TeamAchievementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队业绩排行, from the 4th on: rank, team and the value the page ranks by (¥ for 业绩), in the
 * rows of the agents' ranking without an avatar.
 */
public class TeamAchievementAdapter extends RecyclerView.Adapter<MyAchievementAdapter.RankHolder> {

    public Context context;
    /**
     * When this equals "performance", values get a "¥" prefix.
     */
    public String orderBy;
    public List<TeamAchievementBean.ListBean> items = new ArrayList<>();

    public TeamAchievementAdapter(Context context) {
        this.context = context;
    }

    public void setData(String orderBy, List<TeamAchievementBean.ListBean> list) {
        this.orderBy = orderBy;
        // The first three entries are dropped. For example, 10 teams leave 7 rows and 3 or fewer
        // leave none. The sublist is copied, so later changes to the caller's list are not seen.
        items = list.size() > 3 ? new ArrayList<>(list.subList(3, list.size())) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public MyAchievementAdapter.RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAchievementAdapter.RankHolder(LayoutInflater.from(context).inflate(R.layout.my_item_achievement_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(MyAchievementAdapter.RankHolder holder, int position) {
        TeamAchievementBean.ListBean item = items.get(position);
        // Position 0 is rank 4, because the first three entries were dropped.
        holder.rankText.setText(String.valueOf(position + 4));
        // Hidden on every bind because the shared row layout has these views and rows are
        // recycled.
        holder.avatar.setVisibility(View.GONE);
        holder.nameText.setText(item.key);
        holder.departmentText.setVisibility(View.GONE);
        // For example, value "1200" shows as "¥1200" when ranking by performance and as "1200"
        // otherwise.
        holder.valueText.setText("performance".equals(orderBy) ? "¥" + item.value : item.value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
