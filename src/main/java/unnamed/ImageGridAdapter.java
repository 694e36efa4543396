/*
 * Keeps the chosen images for an upload grid and shows them with one trailing add cell while fewer
 * than maxCount are held. The adapter never removes an image on a tap; it only posts a message
 * (1000 for delete, 2000 for a cell tap) to the handler with the cell's position, and the list
 * changes only through addImages, setImages or removeImage. getFiles compresses the current image
 * paths with Luban on a worker thread and hands the files to the callback on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * 上传资料的图片：已选图片，不足 maxCount 张时末尾一格"添加"。点删除发消息 1000、点一格发消息 2000
 * 给 handler（data 里的 "position" 为那一格的位置，添加格的位置为图片数）
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {

    public interface FileCallback {
        /**
         * 图片压缩成待上传的文件后（主线程）；压缩失败为 null
         */
        void onResult(List<File> files);
    }

    public Context context;
    public int maxCount;
    public Handler handler;
    /**
     * getImages returns this very list, so a caller that changes it directly changes the grid
     * without a notify call; setImages replaces the reference, so a list taken earlier stops
     * tracking the grid.
     */
    public ArrayList<ImageItem> images = new ArrayList<>();

    public ImageGridAdapter(Context context, int maxCount, Handler handler) {
        this.context = context;
        this.maxCount = maxCount;
        this.handler = handler;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public int getImageCount() {
        return images.size();
    }

    /**
     * 加到末尾，超出 maxCount 的不加；null 不加
     */
    public void addImages(List<ImageItem> items) {
        if (items == null) {
            return;
        }
        for (ImageItem item : items) {
            // The cap is checked before each add: with maxCount 9 and 7 images held, passing 5
            // items adds only the first 2.
            if (images.size() >= maxCount) {
                break;
            }
            images.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * 换成预览页删剩的图片；null 为全部删去
     */
    public void setImages(List<ImageItem> items) {
        // The given list is copied, so later changes to it do not reach the grid; unlike
        // addImages, nothing here trims it to maxCount.
        images = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // Out-of-range positions are ignored, including the add cell's position, which equals the
        // image count.
        if (position < 0 || position >= images.size()) {
            return;
        }
        images.remove(position);
        notifyDataSetChanged();
    }

    public void getFiles(FileCallback callback) {
        // Paths are read on the calling thread before the worker starts, so later changes to
        // images do not change what is compressed.
        final List<String> paths = new ArrayList<>();
        for (ImageItem item : images) {
            paths.add(item.path);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> files;
            try {
                File dir = FileCacheUtils.getCacheDir();
                dir.mkdirs();
                // Luban's synchronous get runs on this worker thread; an IOException gives the
                // callback null, never a partial list.
                files = Luban.with(context).load(paths).setTargetDir(dir.getPath()).get();
            } catch (IOException e) {
                files = null;
            }
            final List<File> ready = files;
            // The post goes through a main-looper handler, so the callback runs on the UI thread
            // whichever thread called getFiles.
            main.post(() -> callback.onResult(ready));
        }).start();
    }

    private void send(int what, int position) {
        // Every click goes through here, so the handler passed to the constructor must not be
        // null.
        Message message = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putInt("position", position);
        message.setData(data);
        handler.sendMessage(message);
    }

    @Override
    public int getItemCount() {
        // One extra cell while under the limit: with maxCount 9, 3 images give 4 cells; 9 images
        // give 9 cells and no add cell.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.adapter_add_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        holder.tagView.setVisibility(View.GONE);
        // The position is read when the click happens, not when the cell was bound, so it stays
        // right after removals; RecyclerView gives NO_POSITION (-1) for a holder that is being
        // removed.
        holder.imageView.setOnClickListener(v -> send(2000, holder.getAdapterPosition()));
        // The cell just past the last image is the add cell; its delete view is hidden, so it can
        // only send 2000 with the image count as position.
        if (position == images.size()) {
            holder.imageView.setImageResource(R.drawable.img_add_image);
            holder.deleteView.setVisibility(View.GONE);
            return;
        }
        GlideImgManager.glideView2(context, holder.imageView, images.get(position).path);
        holder.deleteView.setVisibility(View.VISIBLE);
        holder.deleteView.setOnClickListener(v -> send(1000, holder.getAdapterPosition()));
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public View tagView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_add_image);
            deleteView = itemView.findViewById(R.id.iv_add_image_delete);
            tagView = itemView.findViewById(R.id.tv_add_image_tag);
        }
    }
}
