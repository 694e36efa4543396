/*
 * Backs a grid of chosen images that ends in an add cell while fewer than maxCount are chosen.
 * Position imageItems.size() is the add cell, and every lower position is an image. Adding,
 * removing and tagging change imageItems and then notify the RecyclerView. Add and tag clicks go
 * out through listeners, while deletion is handled here. setFileListener takes a snapshot of the
 * paths and compresses them with Luban on a new thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.library_photo.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * AddImageListView 的图片列表: 已选图片, 不足 maxCount 张时末尾一格"添加"
 * 每张图可删除; 需要标签时图下显示标签, 点标签由 OnTagClickListener 选择
 * setFileListener 时把图片压缩成待上传的文件, 在后台线程回调
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    public Context context;
    public boolean tagRequired;
    public int maxCount;
    /**
     * The chosen images in display order. getImageItems returns this same list, not a copy.
     */
    public List<ImageItem> imageItems = new ArrayList<>();

    public OnAddClickListener addClickListener;
    public OnTagClickListener tagClickListener;
    public FileListener fileListener;

    public interface OnAddClickListener {
        void onAddClick(ImageItem item);
    }

    public interface OnTagClickListener {
        void onTagClick(int index);
    }

    public interface FileListener {

        void onStart();

        void onFilesReady(List<File> fileList);

        void onCancel();
    }

    public ImageAdapter(Context context, boolean tagRequired, int maxCount) {
        this.context = context;
        this.tagRequired = tagRequired;
        this.maxCount = maxCount;
    }

    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    public int getImageCount() {
        return imageItems.size();
    }

    /**
     * 每张已选图片的标签, 与图片同序
     */
    public List<ImageTagBean> getTagItems() {
        List<ImageTagBean> tags = new ArrayList<>();
        for (ImageItem item : imageItems) {
            ImageTagBean bean = new ImageTagBean();
            // Each bean carries only the tag, which is null or empty for an untagged image, at the
            // same index as its image.
            bean.tag = item.tag;
            tags.add(bean);
        }
        return tags;
    }

    /**
     * 加到末尾, 超出 maxCount 的不加
     */
    public void addItems(List<ImageItem> items) {
        for (ImageItem item : items) {
            // The limit is checked before each add. With maxCount 9 and 7 chosen, adding 5 keeps
            // the first 2 and drops the other 3.
            if (imageItems.size() >= maxCount) break;
            imageItems.add(item);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, including NO_POSITION (-1) from a delete click on a
        // holder that is already gone.
        if (position < 0 || position >= imageItems.size()) return;
        imageItems.remove(position);
        // A full refresh is used because removing at the limit brings the add cell back. The count
        // then stays the same while the cells shift, for example 9 images becoming 8 images plus
        // the add cell.
        notifyDataSetChanged();
    }

    public void setTag(int position, SelectedTag tag) {
        if (position < 0 || position >= imageItems.size()) return;
        // Only the tag's name is stored on the item, and tag itself must not be null.
        imageItems.get(position).tag = tag.name;
        notifyItemChanged(position);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.addClickListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * onStart 之后在后台压缩全部图片, 交出文件(没有图片时为空列表); 压缩失败则 onCancel
     */
    public void setFileListener(FileListener listener) {
        this.fileListener = listener;
        // onStart runs on the caller's thread before the work begins. onFilesReady or onCancel
        // come later from the new thread, so a listener that touches views has to move back to the
        // main thread itself.
        listener.onStart();
        // The paths are copied first, so the background thread never reads imageItems while the UI
        // may be changing it.
        final List<String> paths = new ArrayList<>();
        for (ImageItem item : imageItems) {
            paths.add(item.path);
        }
        new Thread(() -> {
            try {
                // An empty selection skips Luban and reports an empty list. Only an IOException is
                // turned into onCancel.
                List<File> files = paths.isEmpty() ? new ArrayList<>() : Luban.with(context).load(paths).get();
                listener.onFilesReady(files);
            } catch (IOException e) {
                listener.onCancel();
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        // While below maxCount there is one extra cell for adding. For example, 3 images with
        // maxCount 9 give 4 cells, and 9 images give 9 cells with no add cell.
        return imageItems.size() < maxCount ? imageItems.size() + 1 : imageItems.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_image_item, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // This position can equal the image count only when the add cell exists, because
        // getItemCount adds that cell only below maxCount.
        if (position == imageItems.size()) {
            // 添加格
            holder.imageView.setImageResource(R.drawable.img_add_image);
            holder.deleteView.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(v -> {
                // The add cell has no image, so the listener receives null.
                if (addClickListener != null) addClickListener.onAddClick(null);
            });
            return;
        }

        ImageItem item = imageItems.get(position);
        GlideImgManager.glideView2(context, holder.imageView, item.path);
        // Clears any add-cell click left over on a reused holder. Without this, an image cell
        // could still fire onAddClick.
        holder.imageView.setOnClickListener(null);
        holder.deleteView.setVisibility(View.VISIBLE);
        // The position is read at click time, so it still matches after earlier removals shift the
        // items.
        holder.deleteView.setOnClickListener(v -> removeItem(holder.getAdapterPosition()));
        if (tagRequired) {
            holder.tagView.setVisibility(View.VISIBLE);
            // An untagged image shows the prompt text in place of an empty label, so the tag cell
            // stays visible and tappable.
            holder.tagView.setText(TextUtils.isEmpty(item.tag) ? "添加标签" : item.tag);
            holder.tagView.setOnClickListener(v -> {
                if (tagClickListener != null) tagClickListener.onTagClick(holder.getAdapterPosition());
            });
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public TextView tagView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_add_image);
            deleteView = itemView.findViewById(R.id.iv_add_image_delete);
            tagView = itemView.findViewById(R.id.tv_add_image_tag);
        }
    }
}
