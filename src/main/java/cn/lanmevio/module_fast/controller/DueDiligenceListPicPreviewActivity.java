/*
 * Shows a swipeable, full-screen preview of due-diligence pictures passed in as a JSON list, and
 * lets the user save a picture or delete the current one. ARouter injects houseId, the JSON and
 * the starting index in onCreate. initView wires the pager, adapter and buttons, and initData
 * parses the JSON and opens the pager at that index. Deletion runs through the presenter, and
 * onItemDeleted removes the item and records its id. Every way out goes through returnSelectedIds,
 * so the caller gets the recorded ids back as the "ids" result extra.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.ProduceImageUtils;
import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.AppDialog;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_photo.view.ViewPagerFixed;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.DueDiligenceListPicPreviewPresenter;
import unnamed.DueDiligenceListPicPreviewView;
import unnamed.PicPreviewAdapter;

/**
 * @description 尽调列表图片预览界面
 */
@Route(path = "/fast/DueDiligenceListPicPreview")
public class DueDiligenceListPicPreviewActivity extends BaseMVPActivity<DueDiligenceListPicPreviewView, DueDiligenceListPicPreviewPresenter> implements DueDiligenceListPicPreviewView, View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatTextView currentNumView;
    public AppCompatTextView allNumView;
    public AppCompatTextView deleteView;
    public ViewPagerFixed viewPager;

    public PicPreviewAdapter adapter;
    /**
     * Parsed from dataJson in initData; it stays null when no JSON was passed, and the counter and
     * delete code check for that.
     */
    public List<HouseDetailsPicsBean> picBeans;

    //参数
    @Autowired(name = "houseId")
    public long houseId;
    /**
     * Raw JSON array of HouseDetailsPicsBean; it is parsed once in initData.
     */
    @Autowired(name = "data")
    public String dataJson;
    /**
     * Zero-based page to open first; the counter shows index + 1, so index 2 displays "3".
     */
    @Autowired(name = "index")
    public int index;

    /**
     * 当前位置
     */
    public int currentIndex;

    /**
     * 已删除的图片id集合
     */
    public List<Long> selectedIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come after setContentView and before initView and initData, because
        // initData reads dataJson and index and the views must already exist.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.details_c_00000000, false);
        setContentView(R.layout.fast_activity_due_diligence_list_pic_preview);
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    private void initView() {
        backButton = findViewById(R.id.iv_due_diligence_list_pic_preview_title_back);
        currentNumView = findViewById(R.id.tv_due_diligence_list_pic_preview_title_current_num);
        allNumView = findViewById(R.id.tv_due_diligence_list_pic_preview_title_all_num);
        deleteView = findViewById(R.id.tv_due_diligence_list_pic_preview_title_delete);

        viewPager = findViewById(R.id.v_due_diligence_list_pic_preview_content);
        adapter = new PicPreviewAdapter(this);
        viewPager.setAdapter(adapter);
        // Tapping a picture offers to save its watermarked image (img_water) to the gallery;
        // pictures without one are ignored.
        adapter.setOnPicClickListener(new PicPreviewAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(HouseDetailsPicsBean bean) {
                if (bean == null) {
                    return;
                }
                final String img_water = bean.img_water;
                if (TextUtils.isEmpty(img_water)) {
                    return;
                }
                final AppDialog dialog = new AppDialog(DueDiligenceListPicPreviewActivity.this).builder();
                dialog.setTitle("提示");
                dialog.setContent("是否保存到相册？");
                dialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeats the emptiness check inside the confirm handler, although
                        // img_water is final and was already checked above.
                        if (TextUtils.isEmpty(img_water)) {
                            return;
                        }
                        ProduceImageUtils.saveUrlImage(DueDiligenceListPicPreviewActivity.this, img_water);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Keeps currentIndex in step with the visible page, because the delete button picks its
        // target by currentIndex. The total is refreshed here too, since deletions change the list
        // size.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                currentNumView.setText(String.valueOf(currentIndex + 1));
                if (picBeans != null) {
                    allNumView.setText("/" + picBeans.size());
                }
            }
        });

        backButton.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    /**
     * Gson builds the list from dataJson using a TypeToken, so each element becomes a
     * HouseDetailsPicsBean. selectedIds is created only on this path, after the empty-JSON check.
     * With empty JSON, or JSON that parses to null, the pager stays empty and selectedIds stays
     * null.
     */
    public void initData() {
        if (TextUtils.isEmpty(dataJson)) {
            return;
        }
        selectedIds = new ArrayList<>();
        picBeans = new Gson().fromJson(dataJson, new TypeToken<List<HouseDetailsPicsBean>>() {
        }.getType());
        if (picBeans == null) {
            return;
        }
        // An empty list leaves both counter views unset, but it still reaches the adapter.
        if (picBeans.size() > 0) {
            currentNumView.setText(String.valueOf(index + 1));
            allNumView.setText("/" + picBeans.size());
        }
        adapter.setData(picBeans);
        // Jumps straight to the requested page without a scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Serialises the deleted ids, e.g. [12, 15], into the "ids" extra with RESULT_OK before
     * finishing. When selectedIds was never created, the activity finishes without setting a
     * result.
     */
    private void returnSelectedIds() {
        if (selectedIds == null) {
            finish();
            return;
        }
        if (selectedIds.size() <= 0) {
            finish();
        }
        final String ids = new Gson().toJson(selectedIds);
        if (ids == null) {
            finish();
        }
        Intent intent = new Intent();
        intent.putExtra("ids", ids);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends the system back key through the same path as the title back button, so deletions are
     * reported either way.
     */
    @Override
    public void onBackPressed() {
        returnSelectedIds();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_due_diligence_list_pic_preview_title_back) {
            returnSelectedIds();

        } else if (i == R.id.tv_due_diligence_list_pic_preview_title_delete) {
            if (picBeans == null) {
                return;
            }
            // Guards against a stale currentIndex after items have been removed from the list.
            if (currentIndex >= picBeans.size()) {
                return;
            }
            final HouseDetailsPicsBean bean = picBeans.get(currentIndex);
            if (bean == null) {
                return;
            }
            final AppDialog dialog = new AppDialog(DueDiligenceListPicPreviewActivity.this).builder();
            dialog.setTitle("提示");
            dialog.setContent("您是否删除该图片");
            dialog.setLeftButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setRightButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bean's id, parent_id, type and type_data together with this
                    // screen's houseId; onItemDeleted is the view callback that updates the screen
                    // for a removed item.
                    presenter.deletePic(DueDiligenceListPicPreviewActivity.this, bean.id, bean.parent_id, houseId, bean.type, bean.type_data, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * An id of 0 is ignored. Otherwise the picture is removed from the adapter by id and the id is
     * kept for the result.
     */
    @Override
    public void onItemDeleted(long itemId) {
        if (itemId == 0) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.removeItem(itemId);
        selectedIds.add(itemId);
        // Refreshes the counter from currentIndex, which the pager listener may have changed
        // during the removal.
        currentNumView.setText(String.valueOf(currentIndex + 1));
        // Once picBeans is empty there is nothing left to show, so the screen closes and reports
        // the ids.
        if (picBeans != null && picBeans.size() > 0) {
            allNumView.setText("/" + picBeans.size());
        } else {
            returnSelectedIds();
        }
    }

    @Override
    public DueDiligenceListPicPreviewPresenter createPresenter() {
        return new DueDiligenceListPicPreviewPresenter();
    }

    @Override
    public void showError(int errorCode, String message) {
        // Presenter errors are shown as a short error toast carrying the message.
        ToastUtil.show(this, R.drawable.details_ic_toast_error, message, Toast.LENGTH_SHORT);
    }
}
