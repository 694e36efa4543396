/*
 * Holds one group of picked pictures for a RecyclerView and ends the list with an add cell while
 * fewer than maxCount are held. Add, delete and preview taps only report to ItemListener; the
 * caller then changes the list through addPics or removePic, and each of those redraws every cell.
 * setUploadListener takes a snapshot of the current paths, compresses them with Luban on a new
 * thread and posts the files to the main thread, tagged with picType.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 尽调编辑的一组图片：已选图片（可删、可点开预览），不足 maxCount 张时末尾一格"添加"。
 * picType 为这一组的标识，添加与上传时原样带回
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolder> {

    public interface ItemListener {
        void onAddClick(int picType, ImageItem addIcon);

        void onDeleteClick(int position);

        void onItemClick(int position);
    }

    public interface UploadListener {
        /**
         * 图片压缩成待上传的文件后（主线程）
         */
        void onPicsReady(int type, List<File> files);
    }

    public Context context;
    public int picType;
    public int maxCount;
    /**
     * The adapter's own list. getPics returns this same object, so changes made through it skip
     * the notify calls.
     */
    public List<ImageItem> pics = new ArrayList<>();
    public ItemListener itemListener;

    public PicAdapter(Context context, int picType, int maxCount) {
        this.context = context;
        this.picType = picType;
        this.maxCount = maxCount;
    }

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    public List<ImageItem> getPics() {
        return pics;
    }

    /**
     * 已选图片，作为预览页的图片（本地路径为地址）
     */
    public List<HouseDetailsPicsBean> getPicList() {
        // Only url is set, from the local path, so a picture at /sdcard/a.jpg previews from that
        // path. No other field is set here.
        List<HouseDetailsPicsBean> list = new ArrayList<>();
        for (ImageItem item : pics) {
            HouseDetailsPicsBean bean = new HouseDetailsPicsBean();
            bean.url = item.path;
            list.add(bean);
        }
        return list;
    }

    public int getCount() {
        return pics.size();
    }

    /**
     * 加到末尾，超出 maxCount 的不加
     */
    public void addPics(List<ImageItem> items) {
        if (items == null) {
            return;
        }
        for (ImageItem item : items) {
            // Checked before each add, so with maxCount 9 and 7 held, a batch of 4 adds its first
            // 2 and drops the rest.
            if (pics.size() >= maxCount) {
                break;
            }
            pics.add(item);
        }
        notifyDataSetChanged();
    }

    public void removePic(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), are ignored with no
        // redraw.
        if (position < 0 || position >= pics.size()) {
            return;
        }
        pics.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 在后台把图片压缩成待上传的文件，好了在主线程报给 listener；压缩失败报空列表
     */
    public void setUploadListener(UploadListener listener) {
        // Paths are copied on the calling thread before the worker starts, so later edits to pics
        // do not reach the compression.
        final List<String> paths = new ArrayList<>();
        for (ImageItem item : pics) {
            paths.add(item.path);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> files;
            try {
                File dir = StorageUtils.getCacheDir();
                dir.mkdirs();
                // An empty selection skips Luban and reports an empty list. Otherwise get() blocks
                // this worker while Luban writes compressed copies into the cache directory.
                files = paths.isEmpty() ? new ArrayList<>() : Luban.with(context).load(paths).setTargetDir(dir.getPath()).get();
            } catch (IOException e) {
                files = new ArrayList<>();
            }
            final List<File> ready = files;
            // Posting through the main-looper Handler lets the listener touch views.
            main.post(() -> listener.onPicsReady(picType, ready));
        }).start();
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add cell. With maxCount 9, 3 pictures give 4 cells, and 9 pictures
        // give 9 cells with no add cell.
        return pics.size() < maxCount ? pics.size() + 1 : pics.size();
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.adapter_add_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, int position) {
        holder.tagView.setVisibility(View.GONE);
        // Holders are recycled between the add cell and picture cells, so each branch sets the
        // delete icon's visibility and the click listener again.
        if (position == pics.size()) {
            // 添加格
            holder.imageView.setImageResource(R.drawable.img_add_image);
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(v -> {
                if (itemListener != null) {
                    // The add icon is passed as null; the receiver gets only this group's picType.
                    itemListener.onAddClick(picType, null);
                }
            });
            return;
        }
        GlideImgManager.glideView2(context, holder.imageView, pics.get(position).path);
        holder.deleteView.setVisibility(View.VISIBLE);
        holder.imageView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after earlier cells are removed.
                itemListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.deleteView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onDeleteClick(holder.getAdapterPosition());
            }
        });
    }

    public static class PicHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public View tagView;

        public PicHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_add_image);
            deleteView = itemView.findViewById(R.id.iv_add_image_delete);
            tagView = itemView.findViewById(R.id.tv_add_image_tag);
        }
    }
}
