/*
 * Displays one license image under a title, both taken from the extras the license center sends.
 * onCreate inflates the layout, injects licenseType and title from the intent through ARouter, and
 * binds the views. Only then does it call setupContent, which writes the title text and picks one
 * of three drawables by type. The back button is the only click target, and it finishes the page.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StatusBarUtil;

/**
 * 证照详情页
 * 入口：证照中心列表项（/my/myLicenseCenter 点击）
 *
 * - 导航栏：返回按钮 + 标题（type=1 营业执照 / type=2 拍卖经营批准证书 / type=3 ICP证书）
 * - 内容：按 type 切换对应图片
 */
@Route(path = "/my/myLicenseDetail")
public class LicenseDetailActivity extends BaseActivity implements View.OnClickListener {

    // 参数：1=营业执照，2=拍卖经营批准证书，3=ICP证书
    @Autowired
    public int licenseType;

    // 页面标题（营业执照 / 拍卖经营批准证书 / ICP证书）
    @Autowired
    public String title;

    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatImageView iconImage;

    private void initView() {
        // 导航栏
        backButton = findViewById(R.id.iv_back);                   // 返回按钮
        titleText = findViewById(R.id.tv_title);                   // 标题

        // 内容区
        iconImage = findViewById(R.id.iv_license);                 // 切换图片

        backButton.setOnClickListener(this);
    }

    /**
     * 根据 licenseType 设置标题和展示图
     */
    private void setupContent() {
        // A title extra that was never sent leaves this null, and the text view then shows
        // nothing.
        titleText.setText(title);

        switch (licenseType) {
            case 1:
                // 图片：营业执照
                iconImage.setImageResource(R.drawable.new_my_license1);
                break;
            case 2:
                // 图片：拍卖经营批准证书
                iconImage.setImageResource(R.drawable.new_my_license2);
                break;
            case 3:
                // 图片：ICP 证书
                iconImage.setImageResource(R.drawable.new_my_license3);
                break;
            // Any other value, including the 0 left when no "type" extra arrives, shows the first
            // image; for example, type 4 displays new_my_license1.
            default:
                iconImage.setImageResource(R.drawable.new_my_license1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // 返回关闭当前页
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_license_detail);
        // Must come before setupContent; without it licenseType stays 0 and title stays null,
        // giving the default image and a blank title.
        ARouter.getInstance().inject(this);
        initView();
        setupContent();
    }
}
