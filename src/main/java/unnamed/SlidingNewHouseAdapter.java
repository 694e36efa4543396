/*
 * Shows followed new-house projects with cover, title, region, sale state and price, each row's
 * content view passed through wrapItemView so the holder's rootView can take a separate delete
 * tap. Items live in the base adapter; setItems and appendItems here add a full redraw after the
 * base call, and removeById finds a row by project id before removing it. Tapping the content
 * marks the item read, redraws its row and reports it; tapping rootView reports the id for
 * deletion.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.NewHouseBean;

import java.util.List;

/**
 * The followed new houses of 我的关注: each row opens its project, its slide-out menu unfollows it.
 */
public class SlidingNewHouseAdapter extends BaseListAdapter<NewHouseBean.ListBean, SlidingNewHouseAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(NewHouseBean.ListBean item);

        void onDeleteClick(long id);
    }

    public Context context;
    public OnItemClickListener listener;

    public SlidingNewHouseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setItems(List<NewHouseBean.ListBean> list) {
        super.setItems(list);
        notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<NewHouseBean.ListBean> list) {
        super.appendItems(list);
        notifyDataSetChanged();
    }

    /** Removes the first row of that project; an id not in the list changes nothing. */
    public void removeById(long id) {
        List<NewHouseBean.ListBean> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            // Null entries are skipped and only the first match is removed, so an id present twice
            // leaves the second row.
            if (items.get(i) != null && items.get(i).id == id) {
                removeItem(i);
                return;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.records_item_new_house, parent, false);
        // The holder is built around what wrapItemView returns, while content keeps its own click
        // target for opening the item.
        return new ViewHolder(wrapItemView(parent, content));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewHouseBean.ListBean item = getItems().get(position);
        // A null entry gets no views set and no click handlers here.
        if (item == null) {
            return;
        }
        ImageLoader.load(context, holder.coverImage, item.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        holder.titleText.setText(item.title);
        // Items with is_read 1 get the hint colour, the rest the normal text colour.
        holder.titleText.setTextColor(ContextCompat.getColor(context, item.is_read == 1 ? R.color.records_hint : R.color.records_text));
        // With no first region the address alone is shown; otherwise region and address are joined
        // by a space, so region X with a null address gives "X ".
        holder.regionText.setText(item.region_1_name == null ? item.address : item.region_1_name + " " + (item.address == null ? "" : item.address));
        holder.stateText.setText(item.sell_state_name);
        holder.priceText.setText(item.reference_avg_price_app);
        holder.content.setOnClickListener(v -> {
            // With no listener a tap does nothing, not even marking the item read.
            if (listener == null) {
                return;
            }
            // Marks the item read locally and rebinds this row, so the title turns to the hint
            // colour as the listener opens the item.
            item.is_read = 1;
            notifyItemChanged(holder.getAdapterPosition());
            listener.onItemClick(item);
        });
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) {
                // Only the id goes out; the row stays until the caller calls removeById.
                listener.onDeleteClick(item.id);
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        public View content;
        public RoundedImageView coverImage;
        public AppCompatTextView titleText;
        public AppCompatTextView regionText;
        public AppCompatTextView stateText;
        public AppCompatTextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.records_new_house_content);
            coverImage = itemView.findViewById(R.id.records_new_house_cover);
            titleText = itemView.findViewById(R.id.records_new_house_title);
            regionText = itemView.findViewById(R.id.records_new_house_region);
            stateText = itemView.findViewById(R.id.records_new_house_state);
            priceText = itemView.findViewById(R.id.records_new_house_price);
        }
    }
}
