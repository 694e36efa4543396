/*
 * Shows a page of HTML content reached through the /fast/BadAssetsWorthInfo route. onCreate sets
 * the status bar and layout, then lets ARouter inject htmlContent from the data extra. It then
 * binds the views and hands the HTML to an HtmlTextView. Injection has to run before initData, or
 * the text passed on would still be null. Both the back icon and the system back key close the
 * page with the push_stay and push_bottom_out transition.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.utils.HtmlTextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.R;

@Route(path = "/fast/BadAssetsWorthInfo")
public class BadAssetsWorthInfoActivity extends BaseActivity {

    @Autowired
    public String htmlContent;
    public AppCompatImageView backButton;
    public HtmlTextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.fast_dialog_bad_assets_worth_view);
        // Injection must come before initData, which reads htmlContent. initView must also come
        // first, because initData writes into contentView.
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    private void initData() {
        contentView.setHtmlFromString(htmlContent);
    }

    private void initView() {
        backButton = findViewById(R.id.iv_bad_assets_worth_info_back);
        contentView = findViewById(R.id.tv_bad_assets_worth_info_content);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BadAssetsWorthInfoActivity.this.finish();
                // Called right after finish so the exit plays these animations instead of the
                // default transition.
                overridePendingTransition(R.anim.push_stay, R.anim.push_bottom_out);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Matches the back icon's exit animation so both ways out look the same.
        overridePendingTransition(R.anim.push_stay, R.anim.push_bottom_out);
    }
}
