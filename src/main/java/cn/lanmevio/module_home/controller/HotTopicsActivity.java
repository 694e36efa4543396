/*
 * Shows a topic page made up of a header image, a list of houses and a closing image, with
 * sharing. onCreate injects the route extras and builds the views. Each onStart asks the presenter
 * for the topic with the injected id, and onHotTopics applies the result to the background, the
 * images and the list adapter. The last topic received is kept in hotTopic, and the share button
 * reads from it. The share dialog is created once and released in onStop.
 */
package cn.lanmevio.module_home.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.ContentConstraintLayout;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_home.bean.HotTopicsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.HotTopicsAdapter;
import unnamed.HotTopicsPresenter;
import unnamed.HotTopicsView;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.R;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import cn.lanmevio.common.utils.ViewLogUtils;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * Opened through ARouter with id and title extras and is the view the presenter reports back to.
 */
@Route(path = "/home/home/HotTopics")
public class HotTopicsActivity extends BaseMVPActivity<HotTopicsView, HotTopicsPresenter> implements HotTopicsView, View.OnClickListener {

    /**
     * Filled by ARouter's inject in onCreate and sent with every onStart request.
     */
    @Autowired
    public long id;//专题id

    @Autowired
    public String title;//标题

    public AppCompatImageView backButton;//返回
    public AppCompatTextView titleView;//标题
    public AppCompatImageView shareButton;//分享

    public ContentConstraintLayout rootLayout;

    public AppCompatImageView mainImageView;//头图
    public AppCompatImageView bottomImageView;//无更多图

    public RecyclerView recyclerView;
    public HotTopicsAdapter houseAdapter;// 房源列表适配

    /**
     * Stays null until the first successful response, and until then the share button does
     * nothing.
     */
    public HotTopicsBean hotTopic;
    public ShareDialog shareDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.home_status_bar, true);
        setContentView(R.layout.activity_recommend_topics);
        // Injection runs before initData, because initData puts the injected title into titleView.
        ARouter.getInstance().inject(this);
        initViews();
        initData();
    }

    /**
     * Must run after initViews, because titleView is only assigned there.
     */
    private void initData() {
        titleView.setText(title);
        shareDialog = new ShareDialog(this, R.style.AlertDialogStyle);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.root_layout);

        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title_text);
        shareButton = findViewById(R.id.share_button);
        mainImageView = findViewById(R.id.main_image);
        recyclerView = findViewById(R.id.recycler_view);
        bottomImageView = findViewById(R.id.bottom_image);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理
        layoutManager.setOrientation(RecyclerView.VERTICAL);//纵向排列
        recyclerView.setLayoutManager(layoutManager);

        //实例化房源适配
        houseAdapter = new HotTopicsAdapter(this);
        recyclerView.setAdapter(houseAdapter);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        houseAdapter.setOnHouseClickListener(new HotTopicsAdapter.OnHouseClickListener() {
            @Override
            public void onHouseClick(HotTopicsBean.ListHousesBean listHousesBean) {
                // A null item is ignored. Otherwise the house detail route is opened with the
                // house's id.
                if (listHousesBean == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", listHousesBean.id)
                        .navigation();
            }

            @Override
            public void onCallClick(HotTopicsBean.ListHousesBean listHousesBean) {
                // The click is logged under "call" with the house id before the phone number is
                // dialled.
                ViewLogUtils.getInstance().logPut(HotTopicsActivity.this, "call", 1, String.valueOf(listHousesBean.id), null);
                NetworkUtils.callPhone(HotTopicsActivity.this, "400 000 0000,0");
            }

            @Override
            public void onConsultClick(HotTopicsBean.ListHousesBean listHousesBean) {
                // The click is logged under "consult" with the house id before the chat page
                // opens.
                ViewLogUtils.getInstance().logPut(HotTopicsActivity.this, "consult", 1, String.valueOf(listHousesBean.id), null);
                Intent intent = WebActivity.createIntent(HotTopicsActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服");
                startActivity(intent);
            }
        });
    }

    /**
     * 分享方法
     *
     * @param title     标题
     * @param shareImg  封面图
     * @param shareUrl  地址链接
     * @param shareText 分享内容
     */
    public void share(String title, String shareImg, String shareUrl, String shareText) {
        // Copies the four values into a ShareContentBean and shows the dialog. The result is
        // reported through the listener as a success, cancel or error toast.
        ShareContentBean shareBean = new ShareContentBean();
        shareBean.title = title;
        shareBean.shareImg = shareImg;
        shareBean.shareUrl = shareUrl;
        shareBean.description = shareText;
        shareDialog.showShare(shareBean, new ShareListener() {
            @Override
            public void onPictureBackups(Bitmap bitmap) {
            }

            @Override
            public void onShareSuccess() {
                if (shareDialog == null) {
                    return;
                }
                // Only a successful share closes the dialog. A cancel or an error only shows a
                // toast.
                ToastUtils.show(HotTopicsActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(HotTopicsActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareError(String message) {
                ToastUtils.show(HotTopicsActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareStart() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        } else if (v.getId() == R.id.share_button) {
            // Sharing needs both a loaded topic and its share block, and if either is null the
            // click is ignored.
            if (hotTopic == null) {
                return;
            }
            HotTopicsBean.ShareBean shareBean = hotTopic.share;
            if (shareBean == null) {
                return;
            }
            share(shareBean.title, shareBean.cover_url, shareBean.link_url, shareBean.content);
        }
    }

    @Override
    public void onHotTopics(HotTopicsBean hotTopic) {
        if (hotTopic == null) {
            return;
        }
        // Saved before parsing the fields, so the share button works even when info is null.
        this.hotTopic = hotTopic;
        String image = null;//背景图片url
        // Stays 0 when info is null and is passed on to HotTopicsBean.getData.
        double type = 0;//图片宽度类型
        HotTopicsBean.InfoBean bean = hotTopic.info;
        if (bean != null) {
            image = bean.background_image;//背景图片url
            type = bean.thumb_type;
            String backgroundColor = bean.background_color;//背景色

            if (!TextUtils.isEmpty(backgroundColor)) {
                try {
                    // Values with "#" are parsed only when longer than 6 characters. For example,
                    // "#FF8800" is applied but "#FFF" is skipped and leaves the current
                    // background. Values without "#" get one added, so "FF8800" becomes "#FF8800".
                    // A value that cannot be parsed throws IllegalArgumentException, and the
                    // default colour is used.
                    if (backgroundColor.contains("#")) {
                        if (backgroundColor.length() > 6) {
                            rootLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                        }
                    } else {
                        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                    }
                } catch (IllegalArgumentException e) {//默认背景色
                    rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.home_topic_background));
                }
            } else {//默认背景色
                rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.home_topic_background));
            }

            String main_image = bean.main_image;//头图地址
            if (!TextUtils.isEmpty(main_image)) {
                mainImageView.setVisibility(View.VISIBLE);
                ImageLoader.load(this, mainImageView, main_image);
            } else {
                mainImageView.setVisibility(View.GONE);
            }

            String bottom_image = bean.bottom_image;//无更多图片地址
            if (!TextUtils.isEmpty(bottom_image)) {
                bottomImageView.setVisibility(View.VISIBLE);
                ImageLoader.load(this, bottomImageView, bottom_image);
            } else {
                bottomImageView.setVisibility(View.GONE);
            }
        }

        // When info is null, the list is still built, and a null image is passed along with it.
        List<HotTopicsBean.ListHousesBean> data = HotTopicsBean.getData(this.hotTopic, type);
        // A null list leaves the adapter's earlier items in place.
        if (data == null) {
            return;
        }
        //更新房源数据
        houseAdapter.setData(data, image);
    }

    @Override
    public HotTopicsPresenter createPresenter() {
        return new HotTopicsPresenter();
    }

    @Override
    public void onHotTopicsError(int errorCode, String tips) {
        ToastUtils.show(this, R.drawable.common_toast_fail, tips, Toast.LENGTH_SHORT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen loads the topic again.
        presenter.requestHotTopics(this, id, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (shareDialog == null) {
            return;
        }
        // The share view is released before the dialog is dismissed. Because the dialog is kept,
        // it can be shown again after the next onStart.
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }
}
