/*
 * Shows one due-diligence survey entry reached through the /fast/DueDiligenceDetails route.
 * ARouter injects houseId, the JSON entry in data and a numeric type. The type chooses the heading
 * texts, and the entry, parsed with Gson, fills a description and a three-column picture grid.
 * Tapping a picture opens /fast/DueDiligenceListPicPreview for a result. If that screen returns OK
 * with an ids list, the adapter gets the ids and picsChanged is set, so this screen then finishes
 * with RESULT_OK for its own caller.
 */
package cn.lanmevio.module_fast.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;
import cn.lanmevio.module_fast.bean.HouseDetailsSurveyBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.SurveyPicAdapter;

@Route(path = "/fast/DueDiligenceDetails")
public class DueDiligenceDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used to recognise the preview screen's reply in onActivityResult.
     */
    public static final int REQUEST_CODE_PIC_PREVIEW = 0x1003;
    /**
     * Filled from the houseId extra and forwarded unchanged to the preview screen.
     */
    @Autowired
    public long houseId;
    /**
     * JSON of a single HouseDetailsSurveyBean.ListBean. When it is null or empty, initData leaves
     * the layout as inflated.
     */
    @Autowired
    public String data;
    /**
     * Selects the heading texts in initData. A value not listed there keeps the layout's own
     * texts.
     */
    @Autowired
    public int type;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatTextView descTitleView;
    public AppCompatTextView descView;
    public AppCompatTextView picTitleView;
    public RecyclerView picRecyclerView;

    public SurveyPicAdapter picAdapter;
    public HouseDetailsSurveyBean.ListBean surveyItem;
    /**
     * Set once the preview returns ids, and never reset afterwards. It decides whether leaving the
     * screen reports RESULT_OK.
     */
    public boolean picsChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_00000000, true);
        setContentView(R.layout.fast_activity_due_diligence_details);
        // Injection runs before initView and initData, since initData reads data and type.
        // initView runs next because initData writes into the views and the adapter.
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    private void initData() {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Each known type sets the title and description heading. Types 3, 5, 24, 6, 7, 8, 9 and
        // 10 also show the picture heading with its own text, while 1, 2 and 4 hide it. The values
        // are distinct, so listing 24 between 5 and 6 has no effect.
        if (type == 1) {
            titleView.setText("欠费情况");
            descTitleView.setText("欠费情况描述");
            picTitleView.setVisibility(View.GONE);
        } else if (type == 2) {
            titleView.setText("占用情况");
            descTitleView.setText("占用情况描述");
            picTitleView.setVisibility(View.GONE);
        } else if (type == 3) {
            titleView.setText("案情");
            descTitleView.setText("案情描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("案情图片");
        } else if (type == 4) {
            titleView.setText("产权性质");
            descTitleView.setText("产权性质描述");
            picTitleView.setVisibility(View.GONE);
        } else if (type == 5) {
            titleView.setText("房屋朝向、居室");
            descTitleView.setText("房屋朝向、居室描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("房屋朝向、居室图片");
        } else if (type == 24) {
            titleView.setText("户型图");
            descTitleView.setText("户型图描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("户型图片");
        } else if (type == 6) {
            titleView.setText("价格参考");
            descTitleView.setText("价格参考描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("价格参考图片");
        } else if (type == 7) {
            titleView.setText("所在位置");
            descTitleView.setText("所在位置描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("所在位置图片");
        } else if (type == 8) {
            titleView.setText("实勘讨论");
            descTitleView.setText("实勘讨论描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("实勘图片");
        } else if (type == 9) {
            titleView.setText("渠道");
            descTitleView.setText("渠道描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("渠道图片");
        } else if (type == 10) {
            titleView.setText("看样");
            descTitleView.setText("看样描述");
            picTitleView.setVisibility(View.VISIBLE);
            picTitleView.setText("看样图片");
        }

        Gson gson = new Gson();
        // fromJson can return null, for example on the JSON literal null, so the result is checked
        // before use.
        surveyItem = gson.fromJson(data, HouseDetailsSurveyBean.ListBean.class);
        if (surveyItem == null) {
            return;
        }
        // The description views become visible only when content is non-empty. Otherwise they keep
        // the visibility set by the layout.
        if (!TextUtils.isEmpty(surveyItem.content)) {
            descTitleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            descView.setText(surveyItem.content);
        }
        List<HouseDetailsPicsBean> pics = surveyItem.pics;
        // With no pictures, the picture heading keeps whatever the type branch set, and the grid
        // is not made visible.
        if (pics == null || pics.size() <= 0) {
            return;
        }
        // Having pictures forces the heading visible, even for types 1, 2 and 4, which hid it
        // above.
        picTitleView.setVisibility(View.VISIBLE);
        picRecyclerView.setVisibility(View.VISIBLE);
        picAdapter.setData(surveyItem.pics);
    }

    private void initView() {
        backButton = findViewById(R.id.iv_due_diligence_details_back);
        titleView = findViewById(R.id.tv_due_diligence_details_title);
        descTitleView = findViewById(R.id.tv_due_diligence_details_title01);
        descView = findViewById(R.id.tv_due_diligence_details_content);
        picTitleView = findViewById(R.id.tv_due_diligence_details_title02);
        picRecyclerView = findViewById(R.id.rv_due_diligence_details_pic);
        // Lays out three pictures per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        picRecyclerView.setLayoutManager(gridLayoutManager);
        picAdapter = new SurveyPicAdapter(this);
        picRecyclerView.setAdapter(picAdapter);


        backButton.setOnClickListener(this);
        picAdapter.setOnItemClickListener(new SurveyPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps when the entry was never parsed.
                if (surveyItem == null) {
                    return;
                }
                // Sends the house id, the full picture list re-serialised as JSON and the tapped
                // position. Navigating with a request code makes the reply arrive in
                // onActivityResult.
                ARouter.getInstance().build("/fast/DueDiligenceListPicPreview")
                        .withLong("houseId", houseId)
                        .withString("data", new Gson().toJson(surveyItem.pics))
                        .withInt("index", position)
                        .navigation(DueDiligenceDetailsActivity.this, REQUEST_CODE_PIC_PREVIEW);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK replies count. A cancelled preview leaves the pictures and picsChanged as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PIC_PREVIEW) {
            if (data == null) {
                return;
            }
            // picture ids handed back by the preview screen
            String idString = data.getStringExtra("ids");
            if (idString == null) {
                return;
            }
            Gson gson = new Gson();
            // The TypeToken keeps the element type so Gson produces Long values. For example,
            // "[12,15]" gives the ids 12 and 15.
            ArrayList<Long> ids = gson.fromJson(idString, new TypeToken<ArrayList<Long>>() {
            }.getType());
            if (ids == null) {
                return;
            }
            // Hands the ids to the adapter. picsChanged stays true from here on, because nothing
            // resets it.
            picAdapter.updatePicIds(ids);
            picsChanged = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches finish. When pictures changed, RESULT_OK is set first. Otherwise the
        // caller sees the default cancelled result.
        if (picsChanged) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Mirrors onBackPressed, so the back icon and the back key report the same result.
        if (view.getId() == R.id.iv_due_diligence_details_back) {
            if (picsChanged) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }
}
