/*
 * Shows home shortcut entries as an icon and a title, and passes the tapped bean to one
 * EntranceClickListener. setData sets the list and the local flag together. The local flag decides
 * whether icons come from drawable resources or are loaded by ImageLoader from the bean's address.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_home.bean.HomeEntranceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页常用入口：图标和标题，点击交给 EntranceClickListener
 */
public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {

    public interface EntranceClickListener {
        void onItemClick(HomeEntranceListBean bean);
    }

    public Context context;
    public List<HomeEntranceListBean> items = new ArrayList<>();
    /**
     * 本地兜底数据：图标为本地图片（iconDrawableId），否则为接口给的地址
     */
    public boolean local;
    /**
     * Null means taps do nothing.
     */
    public EntranceClickListener listener;

    public EntranceAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeEntranceListBean> data, boolean local) {
        // Null data becomes an empty list; local is stored in the same call, so it always matches
        // the current list.
        this.items = data == null ? new ArrayList<>() : data;
        this.local = local;
        notifyDataSetChanged();
    }

    public void setOnEntranceClickListener(EntranceClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntranceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_entrance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntranceViewHolder holder, int position) {
        HomeEntranceListBean bean = items.get(position);
        holder.titleText.setText(bean.title);
        if (local) {
            // Local entries carry a resource id, and no network load happens.
            holder.iconImage.setImageResource(bean.iconDrawableId);
        } else {
            // icon_url wins when it is non-empty, and icon is the fallback. Example: icon_url ""
            // and icon "a.png" load "a.png". The same default drawable is passed for both image
            // arguments.
            String url = TextUtils.isEmpty(bean.icon_url) ? bean.icon : bean.icon_url;
            ImageLoader.load(context, holder.iconImage, url, R.drawable.home_entrance_default, R.drawable.home_entrance_default);
        }
        // The listener field is read at click time, so a listener set after binding still gets the
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class EntranceViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView iconImage;
        public AppCompatTextView titleText;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_entrance_icon);
            titleText = itemView.findViewById(R.id.tv_entrance_title);
        }
    }
}
