/*
 * Hosts the promotion-message list screen. onCreate sets the status bar and layout, lets ARouter
 * fill title from the intent, binds the header views, and then places one PromoteMessageFragment
 * into the fragment container. It gets that fragment through its ARouter path. The back button
 * closes the screen, and the service button opens a web page titled 客服 for customer chat.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StatusBarUtil;

/**
 * 推广消息容器Activity
 */
@Route(path = "/my/promoteMessageList")
public class PromoteMessageListActivity extends BaseActivity implements View.OnClickListener {
    public  AppCompatImageView    backButton;
    public  AppCompatImageView    serviceButton;
    public  AppCompatTextView     titleView;
    @Autowired
    public  String                title;

    private void initViews() {
        backButton = findViewById(R.id.button_back);
        titleView = findViewById(R.id.title_text_view);
        serviceButton = findViewById(R.id.button_service);

        backButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
    }

    private Fragment createMessageFragment() {
        // 创建Fragment
        PromoteMessageFragment fragment = (PromoteMessageFragment) ARouter
                .getInstance()
                .build("/my/promoteMessage")
                .navigation();
        // 返回Fragment
        return fragment;
    }

    private void initContent() {
        titleView.setText(title);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change, the fragment manager restores the earlier fragment into
        // the container. This guard stops a second copy from being added on top of it.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, createMessageFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.button_service) {
            // 启动客服对话H5界面
            startActivity(WebActivity.createIntent(this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_promote_message_list);

        // Must run before initContent, which shows title in the header. Without this call the
        // header would get a null title.
        ARouter.getInstance().inject(this);

        initViews();
        initContent();
    }
}
