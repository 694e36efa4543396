/*
 * Shows a swipeable, read-only preview of due-diligence pictures passed in as a JSON list,
 * starting at a given index. ARouter injects the JSON and index in onCreate. initView wires the
 * pager, adapter and back button, and initData parses the JSON, fills the adapter and selects the
 * start page. Tapping a picture asks whether to save its URL image to the gallery. There is no
 * delete action and no result, and back simply finishes the screen.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.ProduceImageUtils;
import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.AppDialog;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.library_photo.view.ViewPagerFixed;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.PicPreviewAdapter;

/**
 * @description 尽调图片预览界面
 */
@Route(path = "/fast/DueDiligencePicPreview")
public class DueDiligencePicPreviewActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatTextView currentNumView;
    public AppCompatTextView allNumView;
    public ViewPagerFixed viewPager;

    public PicPreviewAdapter adapter;
    /**
     * Null until initData parses dataJson; it remains null when the JSON is empty or parses to
     * null.
     */
    public List<HouseDetailsPicsBean> picBeans;

    //参数
    @Autowired(name = "data")
    public String dataJson;
    @Autowired(name = "index")
    public int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.details_c_00000000, false);
        setContentView(R.layout.fast_activity_due_diligence_pic_preview);
        // Must run after setContentView and before initData, because initData reads the injected
        // dataJson and index.
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    private void initView() {
        backButton = findViewById(R.id.iv_due_diligence_pic_preview_title_back);
        currentNumView = findViewById(R.id.tv_due_diligence_pic_preview_title_current_num);
        allNumView = findViewById(R.id.tv_due_diligence_pic_preview_title_all_num);

        viewPager = findViewById(R.id.v_due_diligence_pic_preview_content);
        adapter = new PicPreviewAdapter(this);
        viewPager.setAdapter(adapter);
        // Uses the bean's getUrl() for saving, unlike the list preview, which saves the img_water
        // field.
        adapter.setOnPicClickListener(new PicPreviewAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(HouseDetailsPicsBean bean) {
                if (bean == null){
                    return;
                }
                final String url = bean.getUrl();
                if (TextUtils.isEmpty(url)){
                    return;
                }
                final AppDialog dialog = new AppDialog(DueDiligencePicPreviewActivity.this).builder();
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
                        // Repeats the emptiness check inside the confirm handler, although url is
                        // final and was checked before the dialog opened.
                        if (TextUtils.isEmpty(url)){
                            return;
                        }
                        ProduceImageUtils.saveUrlImage(DueDiligencePicPreviewActivity.this, url);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Only the current number changes on a swipe; the total is set once in initData because
        // this screen never removes pictures.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentNumView.setText(String.valueOf(position + 1));
            }
        });

        backButton.setOnClickListener(this);
    }

    /**
     * Gson parses the JSON array into HouseDetailsPicsBean objects through a TypeToken. An empty
     * list skips the counter but still reaches the adapter, and empty JSON leaves the pager
     * without data.
     */
    public void initData() {
        if (TextUtils.isEmpty(dataJson)) {
            return;
        }
        picBeans = new Gson().fromJson(dataJson, new TypeToken<List<HouseDetailsPicsBean>>() {
        }.getType());
        if (picBeans == null) {
            return;
        }
        if (picBeans.size() > 0) {
            currentNumView.setText(String.valueOf(index + 1));
            allNumView.setText("/" + picBeans.size());
        }
        adapter.setData(picBeans);
        // Opens directly on the requested page without a scroll animation.
        viewPager.setCurrentItem(index, false);
    }


    /**
     * Only the back button is registered with this listener, and it closes the screen without
     * returning a result.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_due_diligence_pic_preview_title_back) {
            finish();
        }
    }
}
