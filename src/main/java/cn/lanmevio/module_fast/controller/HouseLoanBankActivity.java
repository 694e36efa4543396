/*
 * Shows a bank loan product for a house from two JSON strings passed in the intent. onCreate
 * injects the strings, binds the views and creates the share dialog, then parses the JSON with
 * Gson. The house JSON only supplies an id, which is sent to HouseLoanBankPresenter; showHouseInfo
 * binds the returned HouseInfoBean into infoView. The loan JSON supplies the product image and the
 * share data in shareBean, which the share button hands to share(). Sharing and the service link
 * act only for a logged-in user.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.HouseLoanBankImageView;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseInfoBean;
import cn.lanmevio.module_fast.bean.LoanBankBean;
import cn.lanmevio.module_fast.widget.HouseSimpleInfoView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import unnamed.HouseInfoView;
import unnamed.HouseLoanBankPresenter;
import unnamed.ImageLoader;
import unnamed.ImmersiveUtil;
import unnamed.LoginManager;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.ToastUtils;

/**
 * Describe : 银行贷款产品页面
 */
@Route(path = "/fast/HouseLoanBank")
public class HouseLoanBankActivity extends BaseMVPActivity<HouseInfoView, HouseLoanBankPresenter> implements HouseInfoView {

    /**
     * 接收的房源详情Json
     */
    @Autowired
    public String houseDetailJson;

    /**
     * 接收的银行产品Json
     */
    @Autowired
    public String loanBankJson;

    /**
     * 基础View
     */
    public AppCompatImageView backView;
    public AppCompatImageView shareView;
    public HouseSimpleInfoView infoView;
    public HouseLoanBankImageView loanImageView;
    public AppCompatTextView serviceText;

    /**
     * Created once in initViews and reused for every share. onStop releases its share view and
     * dismisses it.
     */
    public ShareDialog shareDialog;
    /**
     * Null until loanBankJson parses to a bean. It also stays null if that bean has no share data,
     * and the share button then does nothing.
     */
    public LoanBankBean.ShareBean shareBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject must run before loadFromJson, which reads the injected JSON fields. initViews
        // must also run first, because loadFromJson writes to loanImageView.
        super.onCreate(savedInstanceState);

        // 设置沉浸式状态
        ImmersiveUtil.setImmersiveStatusBar(this, true);

        // 设置布局文件
        setContentView(R.layout.activity_house_loan_bank);

        //使用注解依赖，绑定ARouter组件--参数赋值
        ARouter.getInstance().inject(this);

        // 初始化View
        initViews();
        // 显示数据
        loadFromJson();
        // 初始化监听器
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // shareDialog is created in initViews, so this check only matters if that step did not
        // run.
        if (shareDialog == null)
            return;
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public HouseLoanBankPresenter createPresenter() {
        return new HouseLoanBankPresenter();
    }

    /**
     * 获取房源详情回调
     */
    @Override
    public void showHouseInfo(HouseInfoBean bean) {
        // A null result is ignored and infoView keeps its layout state.
        if (bean == null)
            return;
        infoView.bindInfo(bean);
    }

    @Override
    public void showError(int errorCode, String error) {
        // Errors with null or empty text show no toast.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, R.drawable.common_toast_fail, error, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 从Json中加载数据
     */
    private void loadFromJson() {
        // fromJson throws JsonSyntaxException on malformed JSON, and nothing here catches it, so
        // bad input fails onCreate. Null or empty strings are skipped by the checks below.
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(houseDetailJson)) {
            HouseDetailsBean detailsBean = gson.fromJson(houseDetailJson, HouseDetailsBean.class);
            if (detailsBean != null) {
                // Only the id from the house JSON is used; the rest of the screen's house info
                // comes from the presenter's reply to showHouseInfo.
                presenter.loadHouseInfo(this, detailsBean.id, false);
            }
        }

        if (!TextUtils.isEmpty(loanBankJson)) {
            LoanBankBean loanBankBean = gson.fromJson(loanBankJson, LoanBankBean.class);
            // A null parse skips both the share data and the image, so loanImageView keeps its
            // layout visibility.
            if (loanBankBean == null)
                return;

            shareBean = loanBankBean.share;
            // The image view is shown only when img_of_loan is non-empty; the same placeholder
            // drawable is passed for both drawable arguments.
            if (!TextUtils.isEmpty(loanBankBean.img_of_loan)) {
                ImageLoader.loadImage(this,
                        loanImageView,
                        loanBankBean.img_of_loan,
                        R.drawable.widget_image_placeholder,
                        R.drawable.widget_image_placeholder
                );
                loanImageView.setVisibility(View.VISIBLE);
            } else {
                loanImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {

        backView = findViewById(R.id.iv_loan_bank_back);
        shareView = findViewById(R.id.iv_loan_bank_share);
        infoView = findViewById(R.id.v_loan_bank_house_info);
        loanImageView = findViewById(R.id.iv_loan_bank_image);
        serviceText = findViewById(R.id.tv_loan_bank_service);

        /**
         * 初始化分享弹框
         */
        shareDialog = new ShareDialog(this, R.style.details_dialog_share_style);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {// 返回操作
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {// 分享操作
            @Override
            public void onClick(View v) {
                // Without a login the tap returns silently; there is no prompt here.
                if (!LoginManager.getInstance().isLogin())
                    return;

                if (shareBean == null)
                    return;

                share(shareBean.title,
                        shareBean.cover_url,
                        shareBean.link_url,
                        shareBean.content
                );
            }
        });

        // Tapping the house info closes this screen; the houseId passed in is not used.
        infoView.setOnViewClickListener(new HouseSimpleInfoView.OnViewClickListener() {
            @Override
            public void onViewClick(long houseId) {
                finish();
            }
        });

        serviceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login check as sharing, then opens the customer-service chat page in
                // WebActivity.
                if (!LoginManager.getInstance().isLogin())
                    return;

                Intent intent = WebActivity.createIntent(HouseLoanBankActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                        "客服"
                );
                startActivity(intent);
            }
        });
    }

    /**
     * 分享
     */
    public void share(String title, String shareImg, String shareUrl, String description) {

        // Copies the four share fields into a ShareContentBean and turns the watermark off before
        // showing the dialog.
        ShareContentBean shareInfo = new ShareContentBean();
        shareInfo.title = title;
        shareInfo.shareImg = shareImg;
        shareInfo.shareUrl = shareUrl;
        shareInfo.description = description;
        shareInfo.isWatermark = false;

        shareDialog.showShare(shareInfo, new ShareListener() {
            @Override
            public void onShareStart() {

            }
            @Override
            public void onShareSuccess() {
                // On success the dialog is dismissed after the toast. Error and cancel only show a
                // toast and leave it open.
                if (shareDialog == null) return;
                ToastUtils.showToast(HouseLoanBankActivity.this,
                        R.drawable.common_toast_success,
                        "分享成功",
                        Toast.LENGTH_SHORT
                );
                shareDialog.dismiss();
            }
            @Override
            public void onShareError(String str) {
                ToastUtils.showToast(HouseLoanBankActivity.this,
                        R.drawable.common_toast_fail,
                        "分享失败",
                        Toast.LENGTH_SHORT
                );
            }
            @Override
            public void onShareCancel() {
                ToastUtils.showToast(HouseLoanBankActivity.this,
                        R.drawable.common_toast_fail,
                        "取消分享",
                        Toast.LENGTH_SHORT
                );
            }
            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
    }
}
