/*
 * Lays videos and consult cards out on one line of positions. cardPositions gives fixed card slots
 * for each factType. getItemCount adds a slot only once the videos reach it, getItemViewType marks
 * those slots, and itemAt maps every other position back into data by subtracting the cards before
 * it. onBindViewHolder relies on these three, so card rows report only info or question taps while
 * video rows report the tapped position and bean. setData, addData and updateFollow change data
 * and then redraw the whole list.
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

import java.util.ArrayList;
import java.util.List;

/**
 * The two-column list of fact videos. The house (100) and closing (200) lists carry two consult
 * cards among the videos, "标的信息" then "有问必答" (at 2 and 11, or at 6 and 19), which
 * FactListFragment takes out again when it turns a tapped position into the video's index; the
 * followed list (300) has none.
 */
public class FactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onInfoClick();

        void onQuestionClick();

        /** inPosition: the tapped position in the list, consult cards counted. */
        void onItemClick(int inPosition, FactItemBean bean);

        void onFollowClick(FactItemBean bean);
    }

    /**
     * The view types that getItemViewType returns; onCreateViewHolder inflates a different layout
     * for each one.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_INFO = 1;
    public static final int TYPE_QUESTION = 2;

    public Context context;
    /**
     * Picks the card slots (100, 200, none otherwise), and whether unfollowing removes a row
     * (300).
     */
    public int factType;
    public List<FactItemBean> data = new ArrayList<>();
    /**
     * The server-reported total, which can differ from data.size(); updateFollow lowers it by one
     * for each video it drops from the followed list.
     */
    public int total;
    public OnItemClickListener listener;

    public FactListAdapter(Context context, int factType) {
        this.context = context;
        this.factType = factType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<FactItemBean> items, int total) {
        // Copies the list, so the caller's later changes don't show here.
        data = new ArrayList<>(items);
        this.total = total;
        notifyDataSetChanged();
    }

    public void addData(List<FactItemBean> items, int total) {
        // Appending can also bring a card into range, so the row count can grow by more than
        // items.size(). For example, in list 100, 8 videos make 9 rows; adding 4 more gives 12
        // videos and 14 rows, because the card at 11 now shows too.
        data.addAll(items);
        this.total = total;
        notifyDataSetChanged();
    }

    public List<FactItemBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Sets the follow state of the video with this id; the followed list drops a video that is no
     * longer followed. Returns how many videos the list holds then.
     */
    public int updateFollow(String id, int isFollowed, int followedTotal) {
        // Walks backwards, so removing an entry doesn't shift the entries still to be checked.
        for (int i = data.size() - 1; i >= 0; i--) {
            FactItemBean bean = data.get(i);
            if (bean == null || bean.id == null || !bean.id.equals(id)) {
                continue;
            }
            // Only the followed list (300) drops a video whose new state is not 1; the other lists
            // keep the video and change its state and count.
            if (factType == 300 && isFollowed != 1) {
                data.remove(i);
                total--;
            } else {
                bean.is_followed = isFollowed;
                bean.followed_total = followedTotal;
            }
        }
        notifyDataSetChanged();
        // The count returned is of videos only; consult cards are not included.
        return data.size();
    }

    /** The list positions of the two consult cards for this list's type; none for the followed list. */
    public int[] cardPositions() {
        // These are list positions that count the cards themselves, not indexes into data.
        if (factType == 100) {
            return new int[]{2, 11};
        } else if (factType == 200) {
            return new int[]{6, 19};
        }
        return new int[0];
    }

    @Override
    public int getItemCount() {
        // Worked example for list 100: 5 videos give 5, which is at least 2, so 6 rows; 6 is less
        // than 11, so there is no second card. With 10 videos: 11 after the first card, then 11 is
        // at least 11, so 12 rows.
        int count = data.size();
        for (int position : cardPositions()) {
            // a card shows once the videos reach it
            if (count >= position) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] cards = cardPositions();
        // The followed list's empty array skips both checks, so every row there is a video.
        if (cards.length > 0 && position == cards[0]) {
            return TYPE_INFO;
        }
        if (cards.length > 1 && position == cards[1]) {
            return TYPE_QUESTION;
        }
        return TYPE_VIDEO;
    }

    /** The video at a list position: the position less the cards before it. */
    public FactItemBean itemAt(int position) {
        // Only cards strictly before the position are subtracted. In list 200, position 7 gives
        // index 6 (the card at 6 is before it), and position 20 gives index 18.
        int index = position;
        for (int card : cardPositions()) {
            if (position > card) {
                index--;
            }
        }
        return data.get(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_INFO) {
            return new CardHolder(inflater.inflate(R.layout.fact_item_consult_info, parent, false));
        } else if (viewType == TYPE_QUESTION) {
            return new CardHolder(inflater.inflate(R.layout.fact_item_consult_question, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.fact_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // Card rows bind only a click listener; their layouts get no data.
        if (viewType != TYPE_VIDEO) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    // viewType is captured at bind time, so the tap reports the card type the row
                    // was bound as.
                    if (viewType == TYPE_INFO) {
                        listener.onInfoClick();
                    } else {
                        listener.onQuestionClick();
                    }
                }
            });
            return;
        }
        final FactItemBean bean = itemAt(position);
        VideoHolder videoHolder = (VideoHolder) holder;
        videoHolder.titleView.setText(bean.title);
        videoHolder.followIcon.setImageResource(bean.is_followed == 1 ? R.drawable.lists_ic_followed : R.drawable.lists_ic_unfollowed);
        videoHolder.followCount.setText(String.valueOf(bean.followed_total));
        // A null cover is passed on as a null url; the same placeholder drawable is given for both
        // image slots.
        ImageLoader.loadImage(context, videoHolder.coverView, bean.cover == null ? null : bean.cover.url,
                R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, with cards counted; the listener
                // turns it back into a video index.
                if (listener != null) listener.onItemClick(position, bean);
            }
        });
        // The follow area has its own listener, so a tap on it goes to onFollowClick and not to
        // the row's listener.
        videoHolder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onFollowClick(bean);
            }
        });
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverView;
        public AppCompatTextView titleView;
        public View followLayout;
        public AppCompatImageView followIcon;
        public AppCompatTextView followCount;

        public VideoHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_fact_cover);
            titleView = itemView.findViewById(R.id.tv_fact_title);
            followLayout = itemView.findViewById(R.id.ll_fact_follow);
            followIcon = itemView.findViewById(R.id.iv_fact_follow);
            followCount = itemView.findViewById(R.id.tv_fact_follow_count);
        }
    }

    /**
     * Card rows keep no view references; only the click listener on their itemView is set.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public CardHolder(View itemView) {
            super(itemView);
        }
    }
}
