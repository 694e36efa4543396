/*
 * Shows the introduction page for bad-asset disposal. onCreate inflates the layout, finds the
 * views and only then asks the presenter for home data, so the views exist when the reply arrives.
 * onIntroLoaded keeps the reply's intro_video in introVideo and fills the title, image, image
 * title and description from it. onClick reads the same field to open the video link. The consult
 * button opens the asset list route, and the back icon closes the page.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.BadAssetsIntroducePresenter;
import unnamed.BadAssetsIntroduceView;
import unnamed.ImageLoader;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 不良资产 介绍
 */
@Route(path = "/fast/badAssetsIntroduce")
public class BadAssetsIntroduceActivity extends BaseMVPActivity<BadAssetsIntroduceView, BadAssetsIntroducePresenter> implements BadAssetsIntroduceView, View.OnClickListener {
    public AppCompatImageView backIcon;
    public AppCompatTextView titleText;
    public AppCompatImageView introImage;
    public AppCompatTextView imageTitle;
    public AppCompatTextView descriptionText;
    public AppCompatTextView consultButton;

    //播放视频 信息
    public BadAssetsHomeBean.IntroVideoBean introVideo;

    private void initViews() {
        backIcon = findViewById(R.id.intro_back_icon);
        titleText = findViewById(R.id.intro_title_text);
        introImage = findViewById(R.id.intro_image);
        imageTitle = findViewById(R.id.intro_image_title);
        descriptionText = findViewById(R.id.intro_description);
        consultButton = findViewById(R.id.intro_consult_button);

        // All three taps go to onClick, which tells them apart by view id.
        backIcon.setOnClickListener(this);
        introImage.setOnClickListener(this);
        consultButton.setOnClickListener(this);

    }

    @Override
    public BadAssetsIntroducePresenter createPresenter() {
        return new BadAssetsIntroducePresenter();
    }

    @Override
    public void onIntroLoaded(BadAssetsHomeBean bean) {

        // A null reply leaves the views as they were laid out.
        if (bean == null) {
            return;
        }
        //播放视频
        introVideo = bean.intro_video;
        // introVideo is assigned before this check, so a reply without an intro video clears it
        // and later image taps do nothing.
        if (introVideo == null) {
            return;
        }

        //标题
        titleText.setText(introVideo.title);
        //图片
        ImageLoader.loadImage(this, introImage, introVideo.img_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);

        //图片标题
        imageTitle.setText(introVideo.img_title);
        //简介
        descriptionText.setText(introVideo.description);

    }

    @Override
    public void onIntroLoadFailed(int code, String message) {
        //错误提示
        ToastUtils.showToast(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        //点击事件
        int viewId = v.getId();
        if (viewId == R.id.intro_back_icon) {
            finish();
        } else if (viewId == R.id.intro_image) {
            //播放视频
            if (introVideo == null) {
                return;
            }
            // Tapping the image before data has arrived, or when link_url is empty, does nothing;
            // otherwise the link opens in the web video page, sliding in from the bottom.
            String link_url = introVideo.link_url;
            if (TextUtils.isEmpty(link_url)) {
                return;
            }

            ARouter.getInstance().build("/fast/WebVideo")
                    .withTransition(R.anim.common_slide_in_bottom, R.anim.common_fade_out)
                    .withString("url", link_url)
                    .navigation(this);
        } else if (viewId == R.id.intro_consult_button) {
            //不良资产 列表页
            ARouter.getInstance().build("/fast/badAssetsMain")
                    .navigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.assets_status_bar, true);

        // The layout has to be inflated before initViews looks up its views.
        setContentView(R.layout.activity_bad_assets_introduce);
        ARouter.getInstance().inject(this);

        //获取控件
        initViews();

        //获取界面信息
        presenter.loadBadAssetsHome(this, true);
    }
}
