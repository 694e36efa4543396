/*
 * Shows a full-screen, swipeable gallery of pictures passed in as a JSON list, with a "current /
 * total" counter. onCreate injects the route extras, initViews binds the views and wires the
 * adapter and listeners, and loadPics parses dataJson into HouseDetailsPicsBean items, fills the
 * adapter and jumps to startIndex. Clicking a picture that has a non-empty URL opens a dialog
 * asking whether to save it to the album. Page changes keep the index label in step with the
 * pager, and the back button finishes the activity.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;
import cn.lanmevio.library_photo.view.ViewPagerFixed;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.BigPictureAdapter;
import unnamed.ImageUtils;
import unnamed.StatusBarUtil;

/**
 * 尽调大图预览
 */
@Route(path = "/fast/DueDiligencePicPreview")
public class BigPicturePreviewActivity extends BaseActivity implements View.OnClickListener {

    public ViewPagerFixed pager;

    public AppCompatImageView backButton;

    public AppCompatTextView pageIndexText;
    public AppCompatTextView totalText;

    /**
     * Raw JSON array of pictures from the "data" extra; if it is null or empty, loadPics leaves
     * the pager empty.
     */
    @Autowired
    public String dataJson;
    /**
     * Zero-based page to open first, from the "index" extra.
     */
    @Autowired
    public int startIndex;
    @Autowired
    public boolean watermark;

    /**
     * Null until loadPics parses dataJson.
     */
    public List<HouseDetailsPicsBean> pics;
    public BigPictureAdapter adapter;

    private void initViews() {
        backButton = findViewById(R.id.big_picture_preview_back);

        pageIndexText = findViewById(R.id.big_picture_preview_index);
        totalText = findViewById(R.id.big_picture_preview_total);
        pager = findViewById(R.id.big_picture_preview_pager);
        // watermark is read only here, when the adapter is built, so injection in onCreate has to
        // run before initViews.
        adapter = new BigPictureAdapter(this, watermark);
        pager.setAdapter(adapter);
        adapter.setOnItemClickListener(new BigPictureAdapter.OnPictureClickListener() {
            @Override
            public void onItemClick(HouseDetailsPicsBean bean) {
                // Clicks on a null bean or on one with an empty URL do nothing.
                if (bean == null) return;
                String url = bean.getUrl();
                if (TextUtils.isEmpty(url)) return;
                // A new dialog is built on each click, and its positive button captures this
                // click's url.
                AlertDialogBuilder dialog = new AlertDialogBuilder(BigPicturePreviewActivity.this).create();
                dialog.setTitle("提示");
                dialog.setMessage("是否保存到相册？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        ImageUtils.saveToAlbum(BigPicturePreviewActivity.this,
                                url);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position,
                    float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page (position 2) shows "3".
                pageIndexText.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.big_picture_preview_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, R.color.details_picture_status_bar, false);
        // setContentView has to come before initViews, whose findViewById calls need the inflated
        // layout.
        setContentView(R.layout.activity_big_picture_preview);
        // Fills dataJson, startIndex and watermark before initViews reads watermark and loadPics
        // reads the other two.
        ARouter.getInstance().inject(this);
        initViews();
        // Runs after initViews because it writes to the labels, the adapter and the pager.
        loadPics();
    }

    public void loadPics() {
        if (TextUtils.isEmpty(dataJson)) return;
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds HouseDetailsPicsBean objects rather
        // than generic maps.
        Type type = new TypeToken<List<HouseDetailsPicsBean>>() {
        }.getType();
        pics = gson.fromJson(dataJson, type);
        if (pics == null) return;
        // Labels are written only for a non-empty list; e.g. startIndex 2 with 5 pictures shows
        // "3" and "/5". An empty list skips the labels but still reaches setData.
        if (pics.size() > 0) {
            pageIndexText.setText(String.valueOf(startIndex + 1));
            totalText.setText("/" + pics.size());
        }
        adapter.setData(pics);
        // Jumps without animation; the starting label was written directly above rather than left
        // to onPageSelected.
        pager.setCurrentItem(startIndex, false);
    }
}
