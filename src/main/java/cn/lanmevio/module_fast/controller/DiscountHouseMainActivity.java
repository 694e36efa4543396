/*
 * Hosts the discount-house home screen: it sets the status bar colour, inflates the layout, wires
 * four header views to one click handler and embeds a routed list-menu fragment. onCreate must run
 * initViews before anything uses the view fields; collapseAppBar depends on appBar being set
 * there. Clicks either close the screen, route to search or entrusted disposal, or open a
 * customer-service web page.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.R;
import unnamed.StatusBarUtil;

/**
 * 打折房首页Activity
 */
@Route(path = "/fast/discountMain")
public class DiscountHouseMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references looked up once in initViews; they stay null until onCreate has run.
     */
    public AppBarLayout appBar;
    public LinearLayoutCompat searchDecoy;
    public LinearLayoutCompat viewState;
    public LinearLayoutCompat papers;
    public AppCompatImageView clear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.discount_main_status_bar, true);
        setContentView(R.layout.activity_discount_house_main);

        initViews();
        // After recreation the FragmentManager restores the earlier fragment, so adding it again
        // would stack a second copy in the same container.
        if (savedInstanceState == null) {
            addListMenuFragment();
        }
    }

    /**
     * 嵌入房源列表菜单Fragment
     */
    private void addListMenuFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // For a fragment route, ARouter's navigation() returns a new fragment instance with the
        // extras as arguments, so the cast holds only while that path is registered to a Fragment.
        Fragment listMenuFragment = (Fragment) ARouter.getInstance()
                .build("/fast/discountHouseListMenu")
                .withString("hintTitle", "为您推荐")
                .navigation();
        ft.add(R.id.fl_discount_main_list, listMenuFragment);
        ft.commit();
    }

    private void initViews() {
        clear = findViewById(R.id.iv_discount_main_back);
        searchDecoy = findViewById(R.id.ll_discount_main_search);
        viewState = findViewById(R.id.ll_discount_main_entrust);
        papers = findViewById(R.id.ll_discount_main_service);
        appBar = findViewById(R.id.abl_discount_main);

        clear.setOnClickListener(this);
        searchDecoy.setOnClickListener(this);
        viewState.setOnClickListener(this);
        papers.setOnClickListener(this);
    }

    /**
     * 折叠AppBar
     */
    public void collapseAppBar() {
        // Uses appBar, so it only works after onCreate has run initViews.
        appBar.setExpanded(false);
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in initViews reach this method; any other id falls
        // through and does nothing.
        int viewId = v.getId();
        if (viewId == R.id.iv_discount_main_back) {
            finish();
        } else if (viewId == R.id.ll_discount_main_search) {
            ARouter.getInstance().build("/home/Search")
                    .withInt("typeIndex", 3)
                    .navigation();
        } else if (viewId == R.id.ll_discount_main_entrust) {
            ARouter.getInstance().build("/fast/entrustedDisposal")
                    .withInt("comeRoute", 2)
                    .navigation();
        } else if (viewId == R.id.ll_discount_main_service) {
            // The chat page opens inside WebActivity, titled "客服", and not in an external browser.
            String webUrl = "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android";
            startActivity(WebActivity.createIntent(this, webUrl, "客服"));
        }
    }
}
