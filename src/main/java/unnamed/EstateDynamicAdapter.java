/*
 * Lists estate news entries, each with a day, a text and a row of square thumbnails built in code
 * at bind time. setItems copies the given list and addItems appends to that copy, so pages add up
 * across loads. A thumbnail tap hands its index and the entry's whole picture list to
 * OnPicClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.EstateDynamicBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘动态：日期、内容和配图；点配图交给监听者（大图预览）
 */
public class EstateDynamicAdapter extends RecyclerView.Adapter<EstateDynamicAdapter.DynamicViewHolder> {

    public interface OnPicClickListener {
        void onPicClick(int index, List<HouseDetailsPicsBean> pics);
    }

    public Context context;
    public List<EstateDynamicBean.ListBean> items = new ArrayList<>();
    public OnPicClickListener picClickListener;

    public EstateDynamicAdapter(Context context) {
        this.context = context;
    }

    public void setPicClickListener(OnPicClickListener listener) {
        this.picClickListener = listener;
    }

    public void setItems(List<EstateDynamicBean.ListBean> items) {
        // The list is copied, so addItems never changes the caller's list. The argument must not
        // be null, or the copy throws.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItems(List<EstateDynamicBean.ListBean> items) {
        // Appends to the internal copy; the argument must also be non-null.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicViewHolder(LayoutInflater.from(context).inflate(R.layout.newhouse_item_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        EstateDynamicBean.ListBean bean = items.get(position);
        if (bean == null) return;
        holder.dayText.setText(bean.dynamic_day);
        holder.descriptionText.setText(bean.description);
        // A recycled row may still hold the previous entry's thumbnails, so they are cleared
        // before new ones are added.
        holder.picsLayout.removeAllViews();
        final List<HouseDetailsPicsBean> pics = bean.pic_list;
        // A null or empty picture list hides the row; with an empty list the loop below adds
        // nothing.
        holder.picsLayout.setVisibility(pics == null || pics.isEmpty() ? View.GONE : View.VISIBLE);
        if (pics == null) return;
        // 80dp converted to pixels. Example: density 3 gives 240px per side, with a right margin
        // of 24px.
        int size = (int) (context.getResources().getDisplayMetrics().density * 80);
        for (int i = 0; i < pics.size(); i++) {
            // A final copy of i for the click lambda.
            final int index = i;
            AppCompatImageView image = new AppCompatImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            holder.picsLayout.addView(image, params);
            // A null picture entry passes a null address instead of calling getUrl on null.
            ImageLoader.loadImage(context, image, pics.get(i) == null ? null : pics.get(i).getUrl(), R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
            image.setOnClickListener(v -> {
                // The listener is read at click time; a null listener ignores the tap.
                if (picClickListener != null) picClickListener.onPicClick(index, pics);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DynamicViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dayText, descriptionText;
        public LinearLayoutCompat picsLayout;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.newhouse_dynamic_day);
            descriptionText = itemView.findViewById(R.id.newhouse_dynamic_description);
            picsLayout = itemView.findViewById(R.id.newhouse_dynamic_pics);
        }
    }
}
