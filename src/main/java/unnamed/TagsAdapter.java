/*
 * RecyclerView adapter that shows one newhouse_item_tag row per HouseDetailsTagsBean, with its
 * tag_name as the text. setData swaps in a new list and redraws everything.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.HouseDetailsTagsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘/户型标签，一行排开
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

    public Context context;
    /**
     * Starts empty so the adapter can be attached before any data arrives.
     */
    public List<HouseDetailsTagsBean> tags = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HouseDetailsTagsBean> tags) {
        // A null list is ignored and the previous tags stay on screen.
        if (tags == null) return;
        // The caller's list is kept as it is, so changing it later changes what is bound without
        // any notification.
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.newhouse_item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        HouseDetailsTagsBean tag = tags.get(position);
        // A null entry shows as an empty tag instead of failing.
        holder.tagText.setText(tag == null ? "" : tag.tag_name);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.newhouse_tag_text);
        }
    }
}
