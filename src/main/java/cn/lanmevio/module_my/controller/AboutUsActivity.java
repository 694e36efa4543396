/*
 * Screen reached through the ARouter path /my/aboutUs that only shows a fixed layout; its
 * presenter is created through the base class hook, but no data is requested and errors produce no
 * output.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;

import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.R;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.AboutUsPresenter;
import unnamed.AboutUsView;

@Route(path = "/my/aboutUs")
public class AboutUsActivity extends BaseMVPActivity<AboutUsView, AboutUsPresenter> implements AboutUsView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_about_us);
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(int code, String message) {

    }
}
