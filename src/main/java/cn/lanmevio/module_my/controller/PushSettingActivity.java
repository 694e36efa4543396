/*
 * Shows a single push-notification switch. onCreate binds the views and wires the listener, then
 * sets the switch from the value stored in UserSessionStore. Each later toggle writes the new
 * state straight back to that store, and the back button closes the screen.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.common.view.SwitchButton;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.StatusBarUtil;
import unnamed.UserSessionStore;

/**
 * 通知设置
 */
@Route(path = "/my/PushSetting")
public class PushSettingActivity extends BaseActivity implements View.OnClickListener {
    public AppCompatImageView back_button;

    public SwitchButton push_switch;

    private void restorePushSwitch() {
        boolean pushState = UserSessionStore.isPushEnabled(PushSettingActivity.this);
        push_switch.setChecked(pushState);
    }

    private void initViews() {
        back_button = findViewById(R.id.button_push_back);

        push_switch = findViewById(R.id.push_switch);


        back_button.setOnClickListener(this);

        push_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // 处理通知开关点击的逻辑
                UserSessionStore.setPushEnabled(PushSettingActivity.this, isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_push_back) { // 返回按钮
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_push_setting);
        initViews();
        // Runs after initViews because push_switch is null until findViewById assigns it there.
        restorePushSwitch();
    }
}
