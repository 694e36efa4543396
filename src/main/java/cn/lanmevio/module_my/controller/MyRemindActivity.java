/*
 * Hosts the reminder list screen at "/my/myRemind". onCreate tints the status bar, inflates the
 * layout, then calls initFragment to find or add a FollowHouseFragment that is built through the
 * router with the reminder list, clear and cancel endpoints. initTitle then wires the title bar.
 * The title's operation button opens a confirm dialog whose positive button calls clearHistory on
 * that fragment. setOperationVisible shows or hides the reminder container and the operation
 * button together.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AlertDialogBuilder;
import unnamed.StatusBarUtil;

@Route(path = "/my/myRemind")
public class MyRemindActivity extends BaseActivity {
    public MyTitleView titleView;
    public FollowHouseFragment followFragment;
    public View remindContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.c_white, true);
        setContentView(R.layout.a_remind);
        // initFragment must run before initTitle because it is where titleView is looked up.
        initFragment();
        initTitle();
    }

    private void initFragment() {
        titleView = findViewById(R.id.mt_remind);
        remindContainer = findViewById(R.id.id_remind_container);
        FragmentManager fm = this.getSupportFragmentManager();
        // Reuses a fragment already in fl_remind, for example after the activity is recreated from
        // saved state, so a second copy is not added.
        if (fm.findFragmentById(R.id.fl_remind) instanceof FollowHouseFragment) {
            followFragment = (FollowHouseFragment) fm.findFragmentById(R.id.fl_remind);
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // The router creates the fragment with three string arguments; the cast assumes
        // "/my/FollowHouse" resolves to a FollowHouseFragment.
        followFragment = (FollowHouseFragment) ARouter.getInstance()
                .build("/my/FollowHouse")
                .withString("url", "/user/remind-list")
                .withString("clearUrl", "/user/clear-remind")
                .withString("cancelUrl", "/user/unremind")
                .navigation();
        transaction.add(R.id.fl_remind, followFragment).commit();
    }

    public MyTitleView.TitleClickListener titleListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {
            AlertDialogBuilder dialog = new AlertDialogBuilder(MyRemindActivity.this).create();
            dialog.setTitle("提示");
            dialog.setMessage("确认清空？");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a fragment there is nothing to clear, and the dialog stays open.
                    if (followFragment == null) {
                        return;
                    }
                    followFragment.clearHistory();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    private void initTitle() {
        titleView.setTitle("拍卖提醒");
        titleView.setOperationName("清空");
        titleView.setOnTitleClickListener(titleListener);
    }

    /**
     * One flag drives both the container's visibility (VISIBLE or GONE) and the title's operation
     * button, so callers keep the two in step with a single call.
     */
    public void setOperationVisible(boolean visible) {
        if (visible) {
            remindContainer.setVisibility(View.VISIBLE);
        } else {
            remindContainer.setVisibility(View.GONE);
        }
        titleView.setShowOperation(visible);
    }
}
