/*
 * Hosts a single FollowHouseFragment that lists browsed houses, configured through routed string
 * arguments with the list, clear and delete endpoints. onCreate first finds the title views and
 * attaches or reuses the fragment, then sets up the title. The 清空 button opens a confirm dialog
 * whose positive button calls the fragment's clearHistory. setOperationVisible shows or hides the
 * separate operation view and the title's button together.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AlertDialogBuilder;
import unnamed.StatusBarUtil;

/**
 * 我的足迹
 */
@Route(path = "/my/historyBrowsing")
public class MyTrailActivity extends BaseActivity {

    public MyTitleView titleView;
    public View operationView;

    /**
     * Refers to the fragment in trail_fragment_container, whether it was reused or newly added.
     */
    public FollowHouseFragment houseFragment;

    public MyTitleView.TitleClickListener titleListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {
            // The dialog is kept in a final local so that both button listeners can dismiss it.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(MyTrailActivity.this).builder();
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
                    // With no fragment, the method returns before dismiss, so the dialog stays
                    // open.
                    if (houseFragment == null) return;
                    houseFragment.clearHistory();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_my_trail);
        // initFragment also finds titleView, so it must run before initTitle.
        initFragment();
        initTitle();
    }

    private void initFragment() {
        titleView = findViewById(R.id.trail_title_view);
        operationView = findViewById(R.id.trail_operation_view);
        // When the activity is recreated, the fragment manager has already restored the fragment
        // into the container, so it is reused instead of adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.trail_fragment_container) instanceof FollowHouseFragment) {
            houseFragment = (FollowHouseFragment) getSupportFragmentManager().findFragmentById(R.id.trail_fragment_container);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // navigation() on a fragment route returns a new instance; the three strings give the
        // list, clear and delete endpoints.
        houseFragment = (FollowHouseFragment) ARouter.getInstance().build("/my/FollowHouse")
                .withString("url", "/user/looklist")
                .withString("clearUrl", "/user/clear-looklist")
                .withString("cancelUrl", "/user/look-del")
                .navigation();
        // commit is asynchronous, but houseFragment already points to the instance, so the dialog
        // can call it at once.
        ft.add(R.id.trail_fragment_container, houseFragment).commit();
    }

    private void initTitle() {
        titleView.setTitle("我的足迹");
        titleView.setOperationName("清空");
        titleView.setOnTitleClickListener(titleListener);
    }

    /**
     * Keeps the separate operation view and the title's button in the same visibility state.
     */
    public void setOperationVisible(boolean flag) {
        if (flag) {
            operationView.setVisibility(View.VISIBLE);
        } else {
            operationView.setVisibility(View.GONE);
        }
        titleView.setShowOperation(flag);
    }
}
