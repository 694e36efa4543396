/*
 * Shows a static guarantee screen at the router path "/my/myGuarantee". onCreate tints the status
 * bar white, inflates the layout and then calls initViews, which sets the title text and makes the
 * title bar's back button close the activity.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.StatusBarUtil;

@Route(path = "/my/myGuarantee")
public class MyGuaranteeActivity extends BaseActivity {
    public MyTitleView titleView;
    public AppCompatImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.c_white, true);
        setContentView(R.layout.a_guarantee);
        initViews();
    }

    private void initViews() {
        // Views are looked up only after setContentView in onCreate; if initViews ran earlier,
        // findViewById would return null and the setTitle call would throw.
        titleView = findViewById(R.id.my_title_bar);
        imageView = findViewById(R.id.iv_guarantee);
        titleView.setTitle("9大服务保障");
        titleView.setOnTitleClickListener(new MyTitleView.TitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onOperationClick() {

            }
        });
    }
}
