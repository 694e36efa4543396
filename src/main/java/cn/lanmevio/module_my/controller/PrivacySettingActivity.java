/*
 * Settings screen with a back button and five privacy items. onCreate inflates the layout and
 * wires all six views to one onClick. The back button closes the screen. Each of the five items
 * opens the same system settings through NetworkUtils.openSettings, so which item was tapped makes
 * no difference.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.NetworkUtils;
import unnamed.StatusBarUtil;

/**
 * 隐私设置
 */
@Route(path = "/my/myPrivacySetting")
public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public LinearLayoutCompat itemOneLayout;
    public LinearLayoutCompat itemTwoLayout;
    public LinearLayoutCompat itemThreeLayout;
    public LinearLayoutCompat itemFourLayout;
    public LinearLayoutCompat itemFiveLayout;

    /**
     * Views must be found in initViews before any click can arrive, since onClick uses no fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_privacy_setting);
        initViews();
        initData();
    }

    private void initData() {

    }

    private void initViews() {
        backButton = findViewById(R.id.back_button);
        itemOneLayout = findViewById(R.id.privacy_item_one);
        itemTwoLayout = findViewById(R.id.privacy_item_two);
        itemThreeLayout = findViewById(R.id.privacy_item_three);
        itemFourLayout = findViewById(R.id.privacy_item_four);
        itemFiveLayout = findViewById(R.id.privacy_item_five);

        // All six views share this activity as their listener, and onClick tells them apart by
        // view id.
        backButton.setOnClickListener(this);
        itemOneLayout.setOnClickListener(this);
        itemTwoLayout.setOnClickListener(this);
        itemThreeLayout.setOnClickListener(this);
        itemFourLayout.setOnClickListener(this);
        itemFiveLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id decides the action. The five item ids all lead to the same call, and any other id
        // does nothing.
        int id = v.getId();
        if (id == R.id.back_button) {// backButton
            finish();
        } else if (id == R.id.privacy_item_one
                || id == R.id.privacy_item_two
                || id == R.id.privacy_item_three
                || id == R.id.privacy_item_four
                || id == R.id.privacy_item_five) {// itemOneLayout itemTwoLayout
            // itemThreeLayout itemFourLayout itemFiveLayout
            NetworkUtils.openSettings(PrivacySettingActivity.this);
        }
    }
}
