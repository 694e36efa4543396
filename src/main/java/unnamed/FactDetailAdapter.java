/*
 * Feeds a vertical pager of fact video pages from its own copy of the list it is given. setData
 * replaces the whole list and redraws it, and appendData adds a page of results at the end.
 * updateFollow changes one video's follow state in place. The RecyclerView kept from
 * onAttachedToRecyclerView lets updateFollow reach the holder of a page that is already laid out
 * and redraw only its follow icon and count through bindFollow, which onBindViewHolder also uses.
 * Every tap on a page goes to the single OnItemActionListener, which may be unset.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fact.bean.FactItemBean;
import cn.lanmevio.module_fact.widget.FactDetailItemBottomView;
import cn.lanmevio.module_fact.widget.FactPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the fact detail, one video each: its player (prepared when the page comes into
 * view), title, follow state, share, its first house and the agents' bar.
 */
public class FactDetailAdapter extends RecyclerView.Adapter<FactDetailAdapter.PageHolder> {

    /**
     * Callbacks for a page's buttons; the ones that take a bean receive the bean that was bound to
     * the tapped page.
     */
    public interface OnItemActionListener {
        /** The follow button. */
        void onItemClick(FactItemBean bean);

        void onHouseClick(FactItemBean bean);

        void onShareClick(FactItemBean bean);

        void onBack();
    }

    public Context context;
    public int type;
    /**
     * The total last passed to setData or appendData, kept as given; it is not data.size().
     */
    public int total;
    public List<FactItemBean> data = new ArrayList<>();
    public OnItemActionListener listener;
    /**
     * Stays null until the adapter is attached; until then updateFollow changes only the beans and
     * redraws nothing.
     */
    public RecyclerView recyclerView;

    public FactDetailAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setData(int type, List<FactItemBean> items, int total) {
        this.type = type;
        this.total = total;
        // Copying the list means later changes to the caller's list don't reach the adapter, and a
        // null list gives an empty pager.
        data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void appendData(int type, List<FactItemBean> items, int total) {
        this.type = type;
        this.total = total;
        // A null page still updates type and total, but it inserts nothing.
        if (items == null) return;
        // start is the old size, so the new pages take positions start to start + items.size() -
        // 1. For example, 10 pages plus 5 inserts positions 10 to 14 without rebinding the page on
        // screen.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Sets the follow state and count of the video with this id, and shows them on its page when
     * it is laid out; the page is not bound again, so its video plays on.
     */
    public void updateFollow(int type, String id, int isFollowed, int followedTotal) {
        // Every bean with a matching id is updated, so an id that appears twice is handled; beans
        // or ids that are null are skipped.
        for (int i = 0; i < data.size(); i++) {
            FactItemBean bean = data.get(i);
            if (bean != null && bean.id != null && bean.id.equals(id)) {
                bean.is_followed = isFollowed;
                bean.followed_total = followedTotal;
                // The lookup gives null for pages that are not laid out now; those pages show the
                // new state from the bean when they are next bound.
                RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof PageHolder) {
                    bindFollow((PageHolder) holder, bean);
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.fact_item_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        final FactItemBean bean = data.get(position);
        // Each bind hands the player this page's url, so a recycled holder gets the new video.
        holder.playerView.setData(bean.video_url);
        holder.titleView.setText(bean.title);
        bindFollow(holder, bean);
        // The house label shows the title of the first entry in the filtered list. It is hidden
        // when that list is null or empty, or when its first entry is null.
        List<FactItemBean.HouseBean> houses = ListFilter.filter(bean.houses);
        if (houses != null && houses.size() > 0 && houses.get(0) != null) {
            holder.houseView.setVisibility(View.VISIBLE);
            holder.houseView.setText(houses.get(0).title);
        } else {
            holder.houseView.setVisibility(View.GONE);
        }
        // The bottom bar gets bean.houses as it came, not the filtered list.
        holder.bottomView.bindData(bean.houses, bean.fixed_contact);
        // Listeners are set again on every bind, so a recycled holder never reports the bean of
        // the page it showed before.
        holder.followView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
        holder.houseView.setOnClickListener(v -> {
            if (listener != null) listener.onHouseClick(bean);
        });
        holder.shareView.setOnClickListener(v -> {
            if (listener != null) listener.onShareClick(bean);
        });
        holder.backView.setOnClickListener(v -> {
            if (listener != null) listener.onBack();
        });
    }

    private void bindFollow(PageHolder holder, FactItemBean bean) {
        // Only is_followed == 1 counts as followed; any other value shows the unfollowed icon.
        holder.followView.setImageResource(bean.is_followed == 1 ? R.drawable.lists_ic_followed : R.drawable.lists_ic_unfollowed);
        holder.followCount.setText(String.valueOf(bean.followed_total));
    }

    /**
     * The views are looked up once when the holder is created and then reused across binds.
     */
    public static class PageHolder extends RecyclerView.ViewHolder {
        public FactPlayerView playerView;
        public AppCompatImageView backView;
        public AppCompatImageView followView;
        public AppCompatTextView followCount;
        public AppCompatImageView shareView;
        public AppCompatTextView titleView;
        public AppCompatTextView houseView;
        public FactDetailItemBottomView bottomView;

        public PageHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.fact_player_view);
            backView = itemView.findViewById(R.id.iv_fact_back);
            followView = itemView.findViewById(R.id.iv_follow);
            followCount = itemView.findViewById(R.id.tv_follow_count);
            shareView = itemView.findViewById(R.id.iv_share);
            titleView = itemView.findViewById(R.id.tv_fact_title);
            houseView = itemView.findViewById(R.id.tv_fact_house);
            bottomView = itemView.findViewById(R.id.fact_bottom_view);
        }
    }
}
