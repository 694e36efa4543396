/*
 * Shows a house's tags in a RecyclerView, one text chip per HouseDetailsTagsBean. setData replaces
 * the list and redraws it. onBindViewHolder chooses each chip's background and text colour from
 * the tag's id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.HouseDetailsTagsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情标签：折扣（tag_id -101）与豪宅（-102）用醒目底色，其余为普通标签
 */
public class HouseDetailsTagAdapter extends RecyclerView.Adapter<HouseDetailsTagAdapter.ViewHolder> {

    public Context context;
    public List<HouseDetailsTagsBean> tags = new ArrayList<>();

    public HouseDetailsTagAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HouseDetailsTagsBean> list) {
        // Null becomes an empty list, so getItemCount returns 0; a given list is kept as it is,
        // not copied.
        tags = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item_house_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseDetailsTagsBean tag = tags.get(position);
        holder.tagText.setText(tag.tag_name);
        // Any other id gets the plain look. The background and colour are set on every bind
        // because holders are recycled: a holder that last showed a special tag must be reset.
        boolean special = tag.tag_id == -101 || tag.tag_id == -102;
        holder.tagText.setBackgroundResource(special ? R.drawable.details_tag_special_bg : R.drawable.details_tag_bg);
        holder.tagText.setTextColor(ContextCompat.getColor(context, special ? R.color.details_tag_special_text : R.color.details_tag_text));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tagText;

        public ViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }
}
