/*
 * Lets the user pick images from the device's media store. onCreate reads the limit and callback
 * from ImagePicker, binds the views, then fills images. GridAdapter draws each image and marks
 * those in selectedImages. Every tap goes through toggle, which keeps the selection within
 * selectLimit and refreshes the grid and the confirm button. Confirm returns selectedImages both
 * as the activity result and through the callback.
 */
package cn.lanmevio.library_photo.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.library_photo.bean.ImageItem;

import java.util.ArrayList;

import unnamed.ImagePicker;
import unnamed.R;

/**
 * 选图页: 相册里的图片按时间倒序排成四列, 点选至多 ImagePicker 的 selectLimit 张
 * 完成时以 1004 返回所选图片(extra_result_items), 由 ImagePicker.pick 打开时也交给它的 Callback
 */
public class ImageGridActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView confirmView;
    public TextView emptyView;
    public RecyclerView gridView;

    public ArrayList<ImageItem> images = new ArrayList<>();
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public int selectLimit;
    public ImagePicker.Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        selectLimit = ImagePicker.getInstance().getSelectLimit();
        // Read once here; it is called only when the user confirms.
        callback = ImagePicker.getInstance().takeCallback();

        findViewById(R.id.iv_image_grid_back).setOnClickListener(this);
        confirmView = findViewById(R.id.tv_image_grid_confirm);
        confirmView.setOnClickListener(this);
        emptyView = findViewById(R.id.tv_image_grid_empty);
        gridView = findViewById(R.id.rv_image_grid);
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        gridView.setAdapter(new GridAdapter());

        // Runs after the views are bound because it sets emptyView and refreshes the grid adapter;
        // updateConfirm then shows zero of selectLimit with the button disabled.
        loadImages();
        updateConfirm();
    }

    /**
     * 相册的图片, 新的在前
     */
    private void loadImages() {
        // Only the file path column is fetched, so the path is column 0.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty and shows the empty view.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(new ImageItem(cursor.getString(0)));
            }
            cursor.close();
        }
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        gridView.getAdapter().notifyDataSetChanged();
    }

    /**
     * 已选的再点取消; 已满 selectLimit 张时不再选入
     */
    public void toggle(ImageItem item) {
        // contains and remove compare by path through ImageItem.equals, so any item with the same
        // path counts as selected.
        if (selectedImages.contains(item)) {
            selectedImages.remove(item);
        } else if (selectedImages.size() >= selectLimit) {
            Toast.makeText(this, "最多选择" + selectLimit + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedImages.add(item);
        }
        // The whole grid is rebound because every check mark is drawn from selectedImages.
        gridView.getAdapter().notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        confirmView.setText("完成(" + selectedImages.size() + "/" + selectLimit + ")");
        // The button is disabled while nothing is chosen, so confirm never returns an empty list.
        confirmView.setEnabled(!selectedImages.isEmpty());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_image_grid_back) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        } else if (id == R.id.tv_image_grid_confirm) {
            Intent data = new Intent();
            // The result is set before finish so the caller receives it.
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selectedImages);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            if (callback != null) callback.onImagesPicked(selectedImages);
            finish();
        }
    }

    public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_image_grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ImageItem item = images.get(position);
            GlideImgManager.glideView2(ImageGridActivity.this, holder.imageView, item.path);
            // The check state is read from selectedImages on every bind, so recycled holders show
            // the right mark.
            holder.checkView.setSelected(selectedImages.contains(item));
            // The listener captures this position's item and is replaced on each bind.
            holder.itemView.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ImageView checkView;

            public Holder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_image_grid_item);
                checkView = itemView.findViewById(R.id.iv_image_grid_check);
            }
        }
    }
}
