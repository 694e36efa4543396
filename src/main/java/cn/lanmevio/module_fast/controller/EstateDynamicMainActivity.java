/*
 * Shows an estate's dynamics as tabbed pages, plus a subscription dialog. onCreate injects the
 * routed "id", builds the title bar and a TabLayout bound to a ViewPager, then asks the presenter
 * for the estate's dynamic-type parameters. When they arrive in onParamsLoaded, the pager adapter
 * is filled and the tabs are bound to its titles. Tapping the share strip opens a ReminderDialog.
 * Its callbacks send a verification code, or submit the phone and code, through the presenter. The
 * submit callbacks then dismiss the dialog or reset its code.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.DynamicParaBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.DynamicPagerAdapter;
import unnamed.DynamicTabHelper;
import unnamed.EstateDynamicPresenter;
import unnamed.EstateDynamicView;
import unnamed.ReminderDialog;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/** 楼盘动态主页 */
@Route(path = "/fast/estateDynamicMain")
public class EstateDynamicMainActivity extends BaseMVPActivity<EstateDynamicView, EstateDynamicPresenter>
                                       implements EstateDynamicView, View.OnClickListener {

    /**
     * Filled from the intent extra "id" when ARouter.inject runs in onCreate. It stays 0 if the
     * extra is absent.
     */
    @Autowired(name = "id") public long estateId;

    public AppCompatImageView ivBack;
    public AppCompatTextView tvTitle;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Created in initView. onParamsLoaded relies on it being non-null, which holds because
     * initView runs before the load request.
     */
    public DynamicPagerAdapter pagerAdapter;
    /**
     * Created in initData just before the load request, so it exists by the time onParamsLoaded
     * binds tabs.
     */
    public DynamicTabHelper tabHelper;

    public LinearLayoutCompat llShare;
    /** 登记 */
    public ReminderDialog shareDialog;

    /**
     * 初始化视图
     */
    private void initView() {
        ivBack= findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new DynamicPagerAdapter(this, getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their labels from the adapter's page titles and stay in step with the
        // selected page.
        tabLayout.setupWithViewPager(viewPager);
        llShare = findViewById(R.id.llShare);
        ivBack.setOnClickListener(this);
        llShare.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitle.setText("楼盘动态");
        tabHelper = new DynamicTabHelper();
        // The result arrives in onParamsLoaded, or in onRequestError / onLoadError on failure.
        presenter.loadDynamicPara(this, estateId, true);
    }

    @Override
    public EstateDynamicPresenter createPresenter() {
        return new EstateDynamicPresenter();
    }

    @Override
    public void onCodeSent() {
    }

    @Override
    public void onRequestError(int code, String msg) {
        // Only the message is shown; the error code is ignored.
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onParamsLoaded(DynamicParaBean data) {
        // A null bean or a null type list leaves the pager and the tabs as they were.
        if (data == null) { return; }
        List<DynamicParaBean.DynamicTypeBean> dynamicList = data.dynamic_type_app;
        if (dynamicList == null) { return; }
        pagerAdapter.setData(estateId, dynamicList);
        // Runs after setData so that getTitles reflects the new list.
        tabHelper.bind(this, tabLayout, pagerAdapter.getTitles());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.llShare) {
            boolean isLogin = UserSessionStore.isLoggedIn(this);
            UserBean user = UserSessionStore.getUser(this);
            // With no stored user, the dialog gets a null mobile.
            String mobile = user != null ? user.phone : null;
            // Each tap builds a new dialog and replaces the field, so the submit callbacks always
            // act on the most recently opened one.
            shareDialog = new ReminderDialog(this).build();
            shareDialog.setup(isLogin, "楼盘动态",
                    R.drawable.newhouse_ic_dynamic, "楼盘一手信息抢先知道\n帮您找准买房时机", mobile,
                    new ReminderDialog.ReminderListener() {
                        @Override
                        public void onSendCode(String mobile) {
                            // The entered mobile must be all digits for Long.parseLong; for
                            // example "12345" becomes 12345L.
                            presenter.sendVerificationCode(EstateDynamicMainActivity.this,
                                    Long.parseLong(mobile), true);
                        }

                        @Override
                        public void onSubmit(String mobile, String code) {
                            // The code is parsed as an int, so leading zeros drop out: "0421" is
                            // sent as 421.
                            presenter.saveElec(EstateDynamicMainActivity.this,
                                    Long.parseLong(mobile), Integer.parseInt(code), 38,
                                    true);
                        }
                    });
            shareDialog.show();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Returns quietly when the dialog was never opened.
        if (shareDialog == null) { return; }
        shareDialog.dismiss();
        ToastUtils.show(EstateDynamicMainActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFailed(int code, String msg) {
        if (shareDialog == null) { return; }
        // On failure the dialog's code input is reset; no message is shown and msg is unused.
        shareDialog.resetCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.fast_activity_estates_dynamic_main);
        // Must run before initData, which sends estateId to the presenter.
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }
}
