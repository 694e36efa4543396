/*
 * Shows the user's card. The presenter loads the card info, and showCardInfo binds it into
 * cardView, applies its template and then prepares sharing. Sharing is set up 500 ms later:
 * cardView is drawn into a bitmap and passed to shareWidget, with a listener that toasts the
 * outcome and saves backup pictures to the album. The template button opens the template screen
 * with the card as JSON under REQUEST_TEMPLATE. An OK result reloads the card, which runs the
 * whole bind-and-share path again.
 */
package cn.lanmevio.module_my.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.ProduceImageUtils;
import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.common.view.share.IShareListener;
import cn.lanmevio.common.view.share.ShareImageWidget;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.CardInfoBean;
import cn.lanmevio.module_my.widget.CardTemplateLargeView01;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import unnamed.CardView;
import unnamed.CardPresenter;
import unnamed.R;

@Route(path = "/my/MyCard")
public class MyCardActivity extends BaseMVPActivity<CardView, CardPresenter> implements CardView, View.OnClickListener {

    /**
     * Request code shared by the navigation in onClick and the check in onActivityResult; both
     * must use this value.
     */
    public static final int REQUEST_TEMPLATE = 9041;

    public CardInfoBean cardInfo;

    public AppCompatImageView backButton;
    public AppCompatTextView templateButton;

    public CardTemplateLargeView01 cardView;
    public ShareImageWidget shareWidget;

    private void initView() {
        backButton = findViewById(R.id.iv_my_card_title_back);
        templateButton = findViewById(R.id.tv_my_card_title_template);

        cardView = findViewById(R.id.v_my_card_content);
        shareWidget = findViewById(R.id.v_my_card_utils);

        backButton.setOnClickListener(this);
        templateButton.setOnClickListener(this);
    }

    private void initData() {
        presenter.loadCardInfo(this, true);
    }

    @Override
    public void showCardInfo(CardInfoBean cardInfo) {
        // A null result leaves the screen as it is: cardInfo keeps any earlier value, and the
        // template button and share setup are not touched.
        if (cardInfo == null) {
            return;
        }

        this.cardInfo = cardInfo;
        //可以自定义名片
        templateButton.setVisibility(View.VISIBLE);
        //名片信息数据绑定
        cardView.bindAgent(cardInfo);

        //应用名片模板
        cardView.applyTemplate(cardInfo.card_template);

        // Runs after binding and template application, so the bitmap drawn later reflects the
        // applied template.
        shareCard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_my_card);

        initView();
        initData();
    }

    public void shareCard() {
        //延时500毫秒后生成分享图片
        shareWidget.postDelayed(new Runnable() {
            @Override
            public void run() {
                //将cardView绘制到Bitmap中
                Bitmap shareBmp = ProduceImageUtils.drawMeasureView(cardView);
                //调用内部自定义的分享逻辑管理
                shareWidget.initShare(MyCardActivity.this, shareBmp, new IShareListener() {
                    @Override
                    public void onShareSuccess() {
                        ToastUtil.show(MyCardActivity.this, R.mipmap.ic_toast_success, "分享成功", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onShareError(String error) {
                        ToastUtil.show(MyCardActivity.this, R.mipmap.ic_toast_error, "分享失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onShareCancel() {
                        ToastUtil.show(MyCardActivity.this, R.mipmap.ic_toast_error, "取消分享", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onShareStart() {

                    }

                    @Override
                    public void onPictureBackups(Bitmap bmp) {
                        ProduceImageUtils.saveBitmapToAlbum(MyCardActivity.this, bmp);
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Returns early if the widget was never assigned, so nothing is cancelled in that case.
        if (shareWidget == null) {
            return;
        }
        shareWidget.cancelLoading();
    }

    @Override
    public CardPresenter createPresenter() {
        return new CardPresenter();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_my_card_title_back) {//返回
            finish();
        } else if (viewId == R.id.tv_my_card_title_template) {//选择模板
            Gson gson = new Gson();
            // The card goes over as a Gson JSON string under the key "data", which the template
            // screen's injector reads into cardJson.
            ARouter.getInstance().build("/my/MyCardTemplate")
                    .withString("data", gson.toJson(cardInfo))
                    .navigation(this, REQUEST_TEMPLATE);
        }
    }

    @Override
    public void showError(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the card is reloaded only after the template
        // screen reports RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_TEMPLATE) {
            presenter.loadCardInfo(this, true);
        }
    }
}
