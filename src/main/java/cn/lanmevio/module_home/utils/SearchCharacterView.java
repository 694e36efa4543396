/*
 * Renders search groups as stacked full-width rows. For each usable group it inflates a row, shows
 * the group's icon and name, fills a label list through an adapter, and forwards label taps to one
 * shared listener. addHotItems only appends rows and never clears earlier ones, so calling it
 * twice shows the groups twice. The listener may be set before or after rows are added, because
 * each row's callback reads the field at tap time.
 */
package cn.lanmevio.module_home.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.AutoLineLayoutManager;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.LabelBean;
import cn.lanmevio.module_home.bean.SearchParasBean;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.SearchLabelAdapter;

/**
 * 搜索界面 - 显示数据
 */
public class SearchCharacterView extends LinearLayoutCompat {
    public Context context;
    /**
     * May stay null; taps are then dropped inside each row's callback.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String title, int type, int id);
    }

    public SearchCharacterView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SearchCharacterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 添加数据
     *
     * @param data 数据
     */
    public void addHotItems(List<SearchParasBean.HotBean> data) {
        // A null list adds nothing and leaves existing rows untouched.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            SearchParasBean.HotBean hot = data.get(i);
            // Null groups and groups with a null or empty label list are skipped, so no row
            // appears without labels. For example, three groups where the second has an empty list
            // give two rows.
            if (hot == null) {
                continue;
            }
            List<LabelBean> hotContent = hot.list;
            if (hotContent == null || hotContent.size() <= 0) {
                continue;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            View view = LayoutInflater.from(context).inflate(R.layout.search_character_item, null);
            AppCompatImageView iconView = view.findViewById(R.id.character_icon);
            AppCompatTextView titleView = view.findViewById(R.id.character_title);

            // Loads the group's icon from its URL, passing the default search icon drawable for
            // both fallback arguments.
            ImageLoader.load(
                    context,
                    iconView,
                    hot.icon_url,
                    R.drawable.search_default_icon,
                    R.drawable.search_default_icon
            );
            titleView.setText(hot.name);

            RecyclerView contentView = view.findViewById(R.id.character_labels);
            contentView.setLayoutManager(new AutoLineLayoutManager(context));
            SearchLabelAdapter contentAdapter = new SearchLabelAdapter(context);
            // The group's type goes to the adapter and comes back as the type argument of label
            // taps.
            contentAdapter.setType(hot.type);
            contentView.setAdapter(contentAdapter);
            contentAdapter.setData(hot.list);
            // Each row gets its own adapter callback. The callback checks the shared field on
            // every tap, so a listener set later still receives taps from rows added earlier.
            contentAdapter.setOnItemClickListener(new SearchLabelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String title, int type, int id) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    onItemClickListener.onItemClick(position, title, type, id);
                }
            });
            // Rows are appended in list order with MATCH_PARENT width, so they stack in group
            // order.
            addView(view, layoutParams);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }
}
