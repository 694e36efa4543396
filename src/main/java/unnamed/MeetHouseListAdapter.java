/*
 * Shows the visit records as one flat list: flatten rebuilds rows from items, each visit followed
 * by its houses, and every count, view type and bind reads rows. Visit rows show the time and
 * agent. House rows show a cover, title, price and one action button whose label and callback both
 * follow the house's state, phone flag and reminder flag. The id-based helpers find a house row to
 * read or set those flags.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.MeetHouseResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 走访小区: each visit (its time and agent) over the houses seen on it; a house opens its details,
 * its button sets its reminder (or leaves a phone while it is auctioned; an ended one's is 相似推荐),
 * its slide-out menu removes it. Positions are the rows: a visit's header, then its houses.
 */
public class MeetHouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onMeetClick();

        void onItemClick(HouseItemBean.ListBean house);

        void onRemindClick(HouseItemBean.ListBean house);

        void onDeleteClick(long id);

        void onContactClick(HouseItemBean.ListBean house, int position);

        void onOptionClick(HouseItemBean.ListBean house);
    }

    /**
     * View types: HEADER for visit rows, HOUSE for house rows.
     */
    private static final int HEADER = 0;
    private static final int HOUSE = 1;

    public Context context;
    public Listener listener;
    /**
     * The visits as given to setItems and appendItems; getItems returns this live list, and edits
     * made through it reach rows only on the next flatten.
     */
    public List<MeetHouseResultBean.ListBean> items = new ArrayList<>();
    /** The rows: a visit (ListBean) or a house (HouseItemBean.ListBean). */
    public List<Object> rows = new ArrayList<>();
    public boolean showTime = true;
    public int agentType;
    public boolean showLabel = true;

    public MeetHouseListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<MeetHouseResultBean.ListBean> getItems() {
        return items;
    }

    public void setItems(List<MeetHouseResultBean.ListBean> list) {
        // Copied so later changes to the caller's list leave items alone; a null list throws
        // NullPointerException.
        items = new ArrayList<>(list);
        flatten();
    }

    public void appendItems(List<MeetHouseResultBean.ListBean> list) {
        // Appends to the copy and rebuilds every row, so a new page redraws the whole list; a null
        // list throws.
        items.addAll(list);
        flatten();
    }

    private void flatten() {
        rows.clear();
        for (MeetHouseResultBean.ListBean visit : items) {
            // Null visits add no row. For example, items [A with houses h1 and h2; null; B with a
            // null house_list] give rows [A, h1, h2, B].
            if (visit == null) {
                continue;
            }
            rows.add(visit);
            if (visit.house_list != null) {
                rows.addAll(visit.house_list);
            }
        }
        notifyDataSetChanged();
    }

    /** The visit rows show their time and agent only in agent mode (type 2: 走访时间). */
    public void setPagingEnabled(boolean agentMode, int type) {
        // Only stores the flags; nothing is redrawn until the rows are next bound.
        this.showTime = agentMode;
        this.agentType = type;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    private HouseItemBean.ListBean house(long id, int position) {
        // Tries the given position first, checking its type and id, then scans all rows for the
        // first house with that id; a stale or -1 position still finds the house by its id.
        if (position >= 0 && position < rows.size() && rows.get(position) instanceof HouseItemBean.ListBean
                && ((HouseItemBean.ListBean) rows.get(position)).id == id) {
            return (HouseItemBean.ListBean) rows.get(position);
        }
        for (Object row : rows) {
            if (row instanceof HouseItemBean.ListBean && ((HouseItemBean.ListBean) row).id == id) {
                return (HouseItemBean.ListBean) row;
            }
        }
        return null;
    }

    /** The house's reminder state (is_remind): 0 none, 1 set. */
    public int getItemStatus(long id, int position) {
        HouseItemBean.ListBean house = house(id, position);
        // An unknown id gives 0, the same as no reminder.
        return house == null ? 0 : house.is_remind;
    }

    /** The house's phone was left: its button now reminds. */
    public void selectItem(long id, int position) {
        HouseItemBean.ListBean house = house(id, position);
        // Changes only the bean, with no notify; the button label follows at the row's next bind.
        if (house != null) {
            house.is_has_paimai_tell = 1;
        }
    }

    /** Stores a reminder state below 2 and rebinds the house's row. */
    public void updateItem(long houseId, int state) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof HouseItemBean.ListBean && ((HouseItemBean.ListBean) rows.get(i)).id == houseId) {
                // A state of 2 or more still rebinds the row. An unknown id does nothing, and only
                // the first row with that id is touched.
                if (state < 2) {
                    ((HouseItemBean.ListBean) rows.get(i)).is_remind = state;
                }
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a visit is bound as a house.
        return rows.get(position) instanceof MeetHouseResultBean.ListBean ? HEADER : HOUSE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.records_item_meet_header, parent, false));
        }
        View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.records_item_meet_house, parent, false);
        // House content is wrapped by BaseListAdapter.wrapItemView before HouseHolder looks up its
        // views; the delete tap goes on the holder's rootView, not on content.
        return new HouseHolder(BaseListAdapter.wrapItemView(parent, content));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof HeaderHolder) {
            MeetHouseResultBean.ListBean visit = (MeetHouseResultBean.ListBean) row;
            HeaderHolder header = (HeaderHolder) holder;
            header.timeText.setText("走访时间：" + visit.meet_house_time);
            header.agentText.setText("拍卖经理：" + visit.meet_house_agent);
            // A hidden header stays in rows, so positions don't shift with showTime.
            header.itemView.setVisibility(showTime ? View.VISIBLE : View.GONE);
            return;
        }
        HouseItemBean.ListBean house = (HouseItemBean.ListBean) row;
        HouseHolder h = (HouseHolder) holder;
        ImageLoader.loadImage(context, h.coverImage, house.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        h.titleText.setText(house.getRegionTitle());
        // For example, begin_price_wan 120 shows 起拍价120万.
        h.priceText.setText("起拍价" + house.begin_price_wan + "万");
        // in progress with no phone left yet: leave one; ended: the lists' 相似推荐; otherwise the reminder
        if (house.state == 1 && house.is_has_paimai_tell != 1) {
            h.actionText.setText("咨询参拍");
        } else if (house.state >= 3) {
            h.actionText.setText("相似推荐");
        } else {
            h.actionText.setText(house.is_remind == 1 ? "取消提醒" : "设置提醒");
        }
        // Each lambda captures this bind's house; rebinding a recycled holder replaces them.
        h.content.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(house);
            }
        });
        h.actionText.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // These are the same tests, in the same order, as the label, so label and callback
            // agree. State 1 with is_has_paimai_tell 1 falls through to the reminder; state 3 or
            // more goes to onOptionClick.
            if (house.state == 1 && house.is_has_paimai_tell != 1) {
                // getAdapterPosition is read at tap time, so it follows moves made since binding;
                // it may be -1, which house() covers by its id scan.
                listener.onContactClick(house, h.getAdapterPosition());
            } else if (house.state >= 3) {
                listener.onOptionClick(house);
            } else {
                listener.onRemindClick(house);
            }
        });
        h.rootView.setOnClickListener(v -> {
            if (listener != null) {
                // Only the id is passed, the value removeHouse takes as houseId.
                listener.onDeleteClick(house.id);
            }
        });
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView timeText;
        public AppCompatTextView agentText;

        public HeaderHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.records_meet_time);
            agentText = itemView.findViewById(R.id.records_meet_agent);
        }
    }

    public static class HouseHolder extends BaseViewHolder {
        public View content;
        public RoundedImageView coverImage;
        public AppCompatTextView titleText;
        public AppCompatTextView priceText;
        public AppCompatTextView actionText;

        public HouseHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.records_meet_house_content);
            coverImage = itemView.findViewById(R.id.records_meet_house_cover);
            titleText = itemView.findViewById(R.id.records_meet_house_title);
            priceText = itemView.findViewById(R.id.records_meet_house_price);
            actionText = itemView.findViewById(R.id.records_meet_house_action);
        }
    }
}
