/*
 * Lists search results as rows of title, region and house count. setResults replaces the keyword
 * and the list together and redraws. Each bind marks the keyword inside the title through
 * BoldSearchUtils, and a tap hands that row's bean to the listener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.word.BoldSearchUtils;
import cn.lanmevio.module_fast.bean.MapFindSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房搜索结果: each community's name with the keyword in bold, its area and its houses.
 */
public class MapFindSearchAdapter extends RecyclerView.Adapter<MapFindSearchAdapter.ResultViewHolder> {

    public Context context;
    /**
     * Null until setResults; it is read on every bind, so the highlight follows the last search.
     */
    public String keyword;
    public List<MapFindSearchBean> results = new ArrayList<>();
    public OnResultClickListener listener;

    public interface OnResultClickListener {
        void onResultClick(MapFindSearchBean bean);
    }

    public MapFindSearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnResultClickListener(OnResultClickListener listener) {
        this.listener = listener;
    }

    public void setResults(String keyword, List<MapFindSearchBean> list) {
        this.keyword = keyword;
        // A null list becomes an empty one, so getItemCount and get never meet null; any other
        // list is kept as given, not copied.
        this.results = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_find_search_item, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        // Final so the click listener captures this row's bean.
        final MapFindSearchBean item = results.get(position);
        // A null entry is skipped: nothing in its holder is set.
        if (item == null) {
            return;
        }
        SpannableStringBuilder title = BoldSearchUtils.changeSearchContentStyle(context, R.color.map_keyword, item.title, keyword);
        // When the helper gives back null, the plain title is shown.
        if (title == null) {
            holder.titleText.setText(item.title);
        } else {
            holder.titleText.setText(title);
        }
        holder.regionText.setText(item.region_lang_name);
        holder.totalText.setText(item.house_online_total);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time; without one the tap does nothing.
                if (listener == null) {
                    return;
                }
                listener.onResultClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView regionText;
        public AppCompatTextView totalText;

        public ResultViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.map_search_title);
            regionText = itemView.findViewById(R.id.map_search_region);
            totalText = itemView.findViewById(R.id.map_search_total);
        }
    }
}
