/*
 * Lists service items for a RecyclerView, each an image from a drawable resource and a line of
 * text. setContentData swaps in a new list and redraws everything, and onBindViewHolder then reads
 * each bean by position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.BadAssetsHomeServiceContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 不良资产首页-服务内容：一个阶段的服务项（图与文字），null 为无
 */
public class ServiceContentAdapter extends RecyclerView.Adapter<ServiceContentAdapter.ContentHolder> {

    public Context context;
    public List<BadAssetsHomeServiceContentBean> items = new ArrayList<>();

    public ServiceContentAdapter(Context context) {
        this.context = context;
    }

    public void setContentData(List<BadAssetsHomeServiceContentBean> list) {
        // Keeps the caller's list itself, not a copy, so changes made to it later show after the
        // next redraw; null becomes an empty list so getItemCount never sees null.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor; parent only supplies layout params,
        // since the view is not attached here.
        return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.assets_item_service_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
        BadAssetsHomeServiceContentBean bean = items.get(position);
        // centerImage holds a drawable resource id, not a URL, so it goes straight to
        // setImageResource.
        holder.centerImage.setImageResource(bean.centerImage);
        holder.contentText.setText(bean.content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView centerImage;
        public AppCompatTextView contentText;

        public ContentHolder(View itemView) {
            super(itemView);
            centerImage = itemView.findViewById(R.id.iv_service_content_image);
            contentText = itemView.findViewById(R.id.tv_service_content_text);
        }
    }
}
