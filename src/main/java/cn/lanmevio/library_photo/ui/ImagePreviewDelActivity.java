/*
 * Shows a list of images one per page and lets the user delete the one on screen. The list arrives
 * in the intent, feeds PhotoPagerAdapter and shrinks with each confirmed delete. onBackPressed,
 * which also runs after the last delete, returns the remaining list only when the caller asked for
 * it.
 */
package cn.lanmevio.library_photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.library_photo.view.ViewPagerFixed;

import java.util.ArrayList;

import unnamed.ImagePicker;
import unnamed.PhotoPagerAdapter;
import unnamed.R;

/**
 * 大图预览并可删除: 从 selected_image_position 那张开始, 左右滑动
 * 返回时, 若 extra_from_items 为 true, 以 1005 带回删除后的图片(extra_image_items)
 */
public class ImagePreviewDelActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPagerFixed viewPager;
    public TextView titleView;
    public View topBar;
    public PhotoPagerAdapter adapter;

    public ArrayList<ImageItem> images;
    public boolean fromItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);
        Intent intent = getIntent();
        // The same extra key carries the list in and, from onBackPressed, back out.
        images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        // Without the extra, the pager starts with an empty list.
        if (images == null) images = new ArrayList<>();
        fromItems = intent.getBooleanExtra(ImagePicker.EXTRA_FROM_ITEMS, false);
        int position = intent.getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        topBar = findViewById(R.id.ll_image_preview_top);
        titleView = findViewById(R.id.tv_image_preview_title);
        findViewById(R.id.iv_image_preview_back).setOnClickListener(this);
        findViewById(R.id.tv_image_preview_del).setOnClickListener(this);
        viewPager = findViewById(R.id.vp_image_preview);
        adapter = new PhotoPagerAdapter(this, images);
        // 点图片显示/隐藏顶栏
        adapter.setOnPhotoTapListener((view, x, y) ->
                topBar.setVisibility(topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // updateTitle also runs directly, so the title is right even when the start page is 0 and
        // the page does not change.
        viewPager.setCurrentItem(position, false);
        updateTitle();
    }

    private void updateTitle() {
        // The page number is 1-based and shown over the count, e.g. 2/5 on the second of five.
        titleView.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    /**
     * 删掉当前这张; 删完了就返回
     */
    public void deleteCurrent() {
        // Removes the image at the index of the page on screen.
        images.remove(viewPager.getCurrentItem());
        if (images.isEmpty()) {
            // Deleting the last image leaves through onBackPressed, so the empty list is still
            // returned when fromItems is set.
            onBackPressed();
            return;
        }
        // The shrunk list goes back to the adapter so the pages refresh, and then the title is
        // recounted.
        adapter.setItems(images);
        updateTitle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_image_preview_back) {
            onBackPressed();
        } else if (id == R.id.tv_image_preview_del) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("要删除这张照片吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> deleteCurrent())
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // Without fromItems no result is set, so the caller receives RESULT_CANCELED.
        if (fromItems) {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
            setResult(ImagePicker.RESULT_CODE_BACK, data);
        }
        super.onBackPressed();
    }
}
