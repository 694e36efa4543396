/*
 * Shows the keyword matches as rows of title, type name and attribute, and reports the tapped
 * row's title, id and type to the listener. Each title is styled by BoldSearchUtils with
 * R.color.search_keyword. setData stores the keyword together with the list, so onBindViewHolder
 * can mark it on each bind. clear empties the rows but keeps the last keyword.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.word.BoldSearchUtils;
import cn.lanmevio.module_home.bean.SearchByKeyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of the keyword being typed (districts, streets, communities), the keyword shown in
 * bold in each title.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    public Context context;
    public String keyword;
    public List<SearchByKeyBean> items = new ArrayList<>();
    public OnResultClickListener listener;

    public interface OnResultClickListener {
        /**
         * type: 1 district, 2 street, 3 community.
         */
        void onResultClick(String content, int id, int type);
    }

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setOnResultClickListener(OnResultClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows; the keyword is the one to show in bold.
     */
    public void setData(String keyword, List<SearchByKeyBean> list) {
        this.keyword = keyword;
        // A null list becomes an empty one, so getItemCount and binding always have a list.
        this.items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void clear() {
        // keyword is left as it was; the next setData replaces it.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        final SearchByKeyBean item = items.get(position);
        // A null entry is skipped, and the row keeps its last bound text and click listener.
        if (item == null) {
            return;
        }
        SpannableStringBuilder title = BoldSearchUtils.changeSearchContentStyle(context, R.color.search_keyword, item.title, keyword);
        // When changeSearchContentStyle returns null the plain title is set, so the row never
        // keeps the title of an earlier bind.
        if (title == null) {
            holder.titleText.setText(item.title);
        } else {
            holder.titleText.setText(title);
        }
        holder.typeText.setText(item.type_name);
        holder.attrText.setText(item.attr);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // item is captured final, so the click reports the row bound here; type follows
                // the 1/2/3 scheme given in OnResultClickListener.
                listener.onResultClick(item.title, item.id, item.type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView typeText;
        public AppCompatTextView attrText;

        public ResultViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused on every bind.
            titleText = itemView.findViewById(R.id.search_result_title);
            typeText = itemView.findViewById(R.id.search_result_type);
            attrText = itemView.findViewById(R.id.search_result_attr);
        }
    }
}
