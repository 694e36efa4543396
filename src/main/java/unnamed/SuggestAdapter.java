/*
 * Lists search suggestions for the current keyword. setData stores the keyword and the caller's
 * list. Each bind builds a bolded title from the keyword and fills in the kind, a place string
 * from the two region names, and a count line that depends on the item type. It also wires the row
 * tap to the listener with that item.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.word.BoldSearchUtils;
import cn.lanmevio.module_home.bean.SearchV2ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想: areas, streets, subway lines, communities and houses for the keyword being typed, the
 * keyword shown in bold in each title, with the kind and where it is.
 */
public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder> {

    public Context context;
    /**
     * Kept between binds so every row is highlighted against the keyword the list was fetched for.
     */
    public String keyword;
    public List<SearchV2ItemBean> items = new ArrayList<>();
    public OnSuggestClickListener listener;

    public interface OnSuggestClickListener {
        void onItemClick(SearchV2ItemBean bean);
    }

    public SuggestAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnSuggestClickListener listener) {
        this.listener = listener;
    }

    public void setData(String keyword, List<SearchV2ItemBean> list) {
        this.keyword = keyword;
        // The caller's list is kept, not copied, so later changes to it show after the next
        // notify.
        this.items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Only the items are dropped; the keyword stays until the next setData.
     */
    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_suggest, parent, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        final SearchV2ItemBean item = items.get(position);
        if (item == null) {
            return;
        }
        SpannableStringBuilder title = BoldSearchUtils.changeSearchContentStyle(context, R.color.search_keyword, item.title, keyword);
        // When the highlighter returns null, the raw title is shown instead.
        if (title == null) {
            holder.titleText.setText(item.title);
        } else {
            holder.titleText.setText(title);
        }
        holder.typeText.setText(item.type_text);
        holder.placeText.setText(place(item));
        // houses show their auction state, the rest how many houses are on sale there
        if ("house".equals(item.type)) {
            holder.countText.setText(item.state_text);
        } else if (!TextUtils.isEmpty(item.house_online_total)) {
            holder.countText.setText("在售" + item.house_online_total + "套");
        } else {
            holder.countText.setText("");
        }
        // The item is captured at bind, while the listener field is read at tap time, so a
        // listener set later still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(item);
            }
        });
    }

    /**
     * "district - street", either part left out when empty.
     */
    private static String place(SearchV2ItemBean item) {
        // Examples: region 1 "A" and region 2 "B" give "A - B"; only "A" gives "A"; only "B" gives
        // "B"; neither gives an empty string.
        if (TextUtils.isEmpty(item.region_1_name)) {
            return TextUtils.isEmpty(item.region_2_name) ? "" : item.region_2_name;
        }
        if (TextUtils.isEmpty(item.region_2_name)) {
            return item.region_1_name;
        }
        return item.region_1_name + " - " + item.region_2_name;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SuggestViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView typeText;
        public AppCompatTextView placeText;
        public AppCompatTextView countText;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.search_suggest_title);
            typeText = itemView.findViewById(R.id.search_suggest_type);
            placeText = itemView.findViewById(R.id.search_suggest_place);
            countText = itemView.findViewById(R.id.search_suggest_count);
        }
    }
}
