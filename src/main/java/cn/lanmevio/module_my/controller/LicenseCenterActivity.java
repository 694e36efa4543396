/*
 * Shows the license center list and opens the license detail page for whichever card is tapped.
 * onCreate colours the status bar, inflates activity_license_center, and then calls initView,
 * which binds the back button and the three cards and registers this activity as the click
 * listener of all four. onClick therefore dispatches purely on the view id. Each card routes to
 * /my/myLicenseDetail with an int "type" of 1, 2 or 3 and a matching display title, while the back
 * button just finishes the page.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StatusBarUtil;

/**
 * 证照中心页
 *
 * - 导航栏：返回按钮
 * - 列表卡片：营业执照、拍卖经营批准证书、ICP 证书，点击跳转 /my/myLicenseDetail
 */
@Route(path = "/my/myLicenseCenter")
public class LicenseCenterActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public LinearLayoutCompat businessLicenseItem;
    public LinearLayoutCompat auctionLicenseItem;
    public LinearLayoutCompat icpCertItem;

    /**
     * Has to run after setContentView, because the lookups search the inflated layout; before that
     * no view would be found and the listener calls would fail.
     */
    private void initView() {
        // 导航栏
        backButton = findViewById(R.id.iv_back);                           // 返回按钮

        // 列表项
        businessLicenseItem = findViewById(R.id.ll_business_license);      // 营业执照
        auctionLicenseItem = findViewById(R.id.ll_auction_license);        // 拍卖经营批准证书
        icpCertItem = findViewById(R.id.ll_icp_license);                   // ICP 证书

        backButton.setOnClickListener(this);
        businessLicenseItem.setOnClickListener(this);
        auctionLicenseItem.setOnClickListener(this);
        icpCertItem.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // 返回关闭当前页
        if (id == R.id.iv_back) {
            finish();

        // 列表项点击 → 跳转详情页
        } else if (id == R.id.ll_business_license) {
            // The "type" and "title" keys are the ones LicenseDetailActivity's injector reads, and
            // the detail page chooses its image from type, so each card's number must match a case
            // in that page's switch.
            ARouter.getInstance().build("/my/myLicenseDetail")
                    .withInt("type", 1)
                    .withString("title", "营业执照")
                    .navigation();

        } else if (id == R.id.ll_auction_license) {
            ARouter.getInstance().build("/my/myLicenseDetail")
                    .withInt("type", 2)
                    .withString("title", "拍卖经营批准证书")
                    .navigation();

        } else if (id == R.id.ll_icp_license) {
            ARouter.getInstance().build("/my/myLicenseDetail")
                    .withInt("type", 3)
                    .withString("title", "ICP证书")
                    .navigation();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_license_center);
        initView();
        initData();
    }
}
