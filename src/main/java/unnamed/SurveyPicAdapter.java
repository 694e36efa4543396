/*
 * Shows survey pictures from a list it shares with the caller and reports taps by adapter
 * position. updatePicIds removes, in that same list, every picture whose id appears among the
 * deleted ids, so the caller's data shrinks along with the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 尽调详情的图片：三列的格子，点一张报它的位置
 */
public class SurveyPicAdapter extends RecyclerView.Adapter<SurveyPicAdapter.PicHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public List<HouseDetailsPicsBean> pics = new ArrayList<>();
    public OnItemClickListener listener;

    public SurveyPicAdapter(Context context) {
        this.context = context;
    }

    /**
     * 保留调用方的列表本身，以后的删除也删在它里面
     */
    public void setData(List<HouseDetailsPicsBean> list) {
        pics = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 去掉预览页已删除的图片（ids 为删掉的图片 id）
     */
    public void updatePicIds(List<Long> ids) {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list inside a for-each loop would raise.
        Iterator<HouseDetailsPicsBean> iterator = pics.iterator();
        while (iterator.hasNext()) {
            HouseDetailsPicsBean pic = iterator.next();
            // Null entries are kept; matching uses contains, so ids are compared with equals.
            if (pic != null && ids.contains(pic.id)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.assets_item_survey_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, int position) {
        HouseDetailsPicsBean pic = pics.get(position);
        // A null entry passes a null URL, along with the placeholder used for loading and for
        // errors.
        ImageLoader.loadImage(context, holder.imageView, pic == null ? null : pic.getUrl(), R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it reflects removals made after this row
                // was bound.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public static class PicHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PicHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_survey_pic);
        }
    }
}
