/*
 * Shows a discount house's images full-screen in a swipeable pager, with a "current / total"
 * counter and a bottom bar of contact actions. onCreate injects the extras, and initViews binds
 * the views and wires the image, page and bottom-bar listeners. loadData then parses the image
 * list and the agent JSON, binds the bottom bar, fills the adapter and jumps to startIndex.
 * Clicking an image that has a URL asks whether to save it to the album. The bottom bar opens a
 * customer-service web page or dials a phone number.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;
import cn.lanmevio.module_fast.widget.DiscountHouseDetailsBottomView;
import cn.lanmevio.library_photo.view.ViewPagerFixed;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.DiscountImageAdapter;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.StatusBarUtil;

/**
 * 特惠房源大图
 */
@Route(path = "/fast/DiscountHouseBigPicture")
public class DiscountHouseBigPictureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * JSON array of images from the "data" extra; if it is null or empty, loadData does nothing at
     * all.
     */
    @Autowired
    public String json;
    @Autowired
    public int startIndex;
    /**
     * From the "fourZeroZero" extra; it is passed together with agent to bottomView.bindAgent.
     */
    @Autowired
    public String hotline;
    /**
     * Agent as JSON from the "agent" extra; when it is null, agent stays null.
     */
    @Autowired
    public String agentJson;

    public AppCompatImageView backButton;

    public AppCompatTextView pageIndexText;
    public AppCompatTextView totalText;
    public ViewPagerFixed pager;
    public DiscountHouseDetailsBottomView bottomView;

    /**
     * Built once in initViews; loadData hands it the parsed images.
     */
    public DiscountImageAdapter imageAdapter;

    /**
     * Null until loadData parses json.
     */
    public List<DiscountHouseDetailsBean.ImagesBean> images;
    public DiscountHouseDetailsBean.AgentBean agent;

    private void initViews() {
        backButton = findViewById(R.id.discount_big_picture_back);

        pageIndexText = findViewById(R.id.discount_big_picture_index);
        totalText = findViewById(R.id.discount_big_picture_total);
        pager = findViewById(R.id.discount_big_picture_pager);
        bottomView = findViewById(R.id.discount_big_picture_bottom);

        imageAdapter = new DiscountImageAdapter(this);
        pager.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new DiscountImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(DiscountHouseDetailsBean.ImagesBean bean) {
                // Clicks on a null bean or on one with an empty url do nothing.
                if (bean == null) return;
                // Declared final because the dialog's confirm listener captures it.
                final String url = bean.url;
                if (TextUtils.isEmpty(url)) return;
                AlertDialogBuilder dialog = new AlertDialogBuilder(DiscountHouseBigPictureActivity.this).create();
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
                        ImageUtils.saveToAlbum(DiscountHouseBigPictureActivity.this,
                                url);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // SimpleOnPageChangeListener lets onPageSelected be overridden on its own; position is
        // zero-based, so position 0 shows "1".
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndexText.setText(String.valueOf(position + 1));
            }
        });

        bottomView.setOnViewListener(new DiscountHouseDetailsBottomView.BottomViewListener() {
            @Override
            public void onPhoneClick() {
                // Opens a web page in WebActivity titled 客服 instead of dialing a number.
                startActivity(WebActivity.createIntent(DiscountHouseBigPictureActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=ZOOSNET_CHAT_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onAgentClick(DiscountHouseDetailsBean.AgentBean bean) {
                // Dials the number held in the agent's four_zero_zero field.
                String four_zero_zero = bean.four_zero_zero;
                NetworkUtils.callPhone(DiscountHouseBigPictureActivity.this, four_zero_zero);
            }

            @Override
            public void onConsultClick(String phone) {
                // A null or empty phone does nothing.
                if (TextUtils.isEmpty(phone)) return;
                NetworkUtils.callPhone(DiscountHouseBigPictureActivity.this, phone);
            }
        });

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.discount_big_picture_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, R.color.details_picture_status_bar, false);
        setContentView(R.layout.activity_discount_house_big_picture);
        // Fills json, agentJson, hotline and startIndex before loadData reads them; initViews runs
        // first so that loadData finds bottomView, the labels and the adapter.
        ARouter.getInstance().inject(this);
        initViews();
        loadData();
    }

    public void loadData() {
        // With no image JSON, loadData returns before binding the bottom bar, even when an agent
        // and a hotline were passed.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<DiscountHouseDetailsBean.ImagesBean>>() {
        }.getType();
        images = gson.fromJson(json, type);
        // Only a non-null agentJson is parsed; otherwise agent keeps its earlier value, null on
        // first load.
        if (agentJson != null) {
            agent = new Gson().fromJson(agentJson, DiscountHouseDetailsBean.AgentBean.class);
        }
        // Bound before the images null check, so the bottom bar is still set up when the image
        // JSON parses to null.
        bottomView.bindAgent(agent, hotline);
        if (images == null) {
            return;
        }
        // E.g. startIndex 1 with 4 images shows "2" and "/4"; an empty list skips the labels but
        // still reaches setImages.
        if (images.size() > 0) {
            pageIndexText.setText(String.valueOf(startIndex + 1));
            totalText.setText("/" + images.size());
        }
        imageAdapter.setImages(images);
        // Jumps to startIndex without animation; the label for this page was written above.
        pager.setCurrentItem(startIndex, false);
    }
}
