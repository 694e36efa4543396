/*
 * Hosts one message-list fragment under a title bar with back and customer-service buttons.
 * onCreate injects the route extra, binds both buttons to this activity's onClick, then sets the
 * title and adds the fragment built from the "/my/houseMessage" route. onClick dispatches on view
 * id: back finishes, and service opens a chat page in WebActivity.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StatusBarUtil;

/**
 * ARouter inject fills title from the intent extra "title".
 */
@Route(path = "/my/myMessageList")
public class HouseMessageListActivity extends BaseActivity implements View.OnClickListener {

    @Autowired
    public String title;

    public AppCompatImageView backButton;
    public AppCompatImageView serviceButton;
    public AppCompatTextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.c_white, true);
        setContentView(R.layout.activity_my_message_list);
        // Injection must come before initData, which reads title.
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    private void initData() {
        titleView.setText(title);
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so adding again would stack a second copy; this check skips the add.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, createMessageFragment());
        transaction.commit();
    }

    private void initView() {
        backButton = findViewById(R.id.message_list_back_btn);
        titleView = findViewById(R.id.message_list_title);
        serviceButton = findViewById(R.id.message_list_service_btn);

        backButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
    }

    /**
     * ARouter builds the fragment from its route path; the cast throws ClassCastException if that
     * route yields a different type.
     */
    public final Fragment createMessageFragment() {
        String path = "/my/houseMessage";
        Object object = ARouter.getInstance().build(path).navigation();
        return (HouseMessageFragment) object;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message_list_back_btn) {
            finish();
        } else if (id == R.id.message_list_service_btn) {
            // Opens a fixed chat page address in WebActivity, passing a fixed label with it.
            startActivity(WebActivity.createIntent(this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }
    }
}
