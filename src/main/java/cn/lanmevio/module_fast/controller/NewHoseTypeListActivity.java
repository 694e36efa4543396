/*
 * Shows house-type tabs for the injected id. onCreate binds a ViewPager with a TabLayout and then
 * asks the presenter for model groups. showTabs hands those groups to the pager adapter and passes
 * the adapter's titles to TabLayoutHelper. The free-car button opens a reminder dialog filled in
 * with the stored user's phone. The dialog's callbacks send a verification code or submit the
 * phone and code through the presenter, and the result comes back in onSubmitSuccess or
 * onSubmitError. The service button opens a web page in WebActivity.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.NewHoseTypeTabBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.NewHouseModelPresenter;
import unnamed.NewHouseModelView;
import unnamed.NewHouseTypePagerAdapter;
import unnamed.ReminderDialog;
import unnamed.StatusBarUtil;
import unnamed.TabLayoutHelper;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 新房户型列表
 */
@Route(path = "/fast/newHoseTypeList")
public class NewHoseTypeListActivity extends BaseMVPActivity<NewHouseModelView, NewHouseModelPresenter>
        implements NewHouseModelView, View.OnClickListener {

    public AppCompatImageView backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AppCompatTextView freeCarButton;
    public AppCompatTextView serviceButton;

    @Autowired
    public long id;

    public NewHouseTypePagerAdapter pagerAdapter;
    /**
     * A new dialog is created on every free-car tap and replaces the last one. It stays null until
     * the first tap, and the submit callbacks act on whichever dialog is current.
     */
    public ReminderDialog dialog;

    @Override
    public NewHouseModelPresenter createPresenter() {
        return new NewHouseModelPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_new_hose_type_list);
        // Injection must come before loadTabs, because the request sends id.
        ARouter.getInstance().inject(this);
        initViews();
        loadTabs();
    }

    private void loadTabs() {
        presenter.requestModelGroups(this, id, true);
    }

    private void initViews() {
        backButton = findViewById(R.id.back_button);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        freeCarButton = findViewById(R.id.free_car_button);
        serviceButton = findViewById(R.id.kf_button);

        pagerAdapter = new NewHouseTypePagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        // The tabs follow the pager's pages, and showTabs later passes the adapter's titles to
        // TabLayoutHelper for this same tabLayout.
        tabLayout.setupWithViewPager(viewPager);

        backButton.setOnClickListener(this);
        freeCarButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showTabs(List<NewHoseTypeTabBean> list) {
        // A null list leaves the pager as it was.
        if (null == list) return;
        // The activity's id is passed along with the groups.
        pagerAdapter.setTypes(id, list);
        TabLayoutHelper.setupTabs(this, pagerAdapter.getTitles(), tabLayout);
    }

    @Override
    public void showError(int code, String message) {
        ToastUtils.show(NewHoseTypeListActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showMessage(int code, String message) {
        ToastUtils.show(NewHoseTypeListActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() { // 留电成功
        // 关闭提示框
        if (null == dialog) return;
        // On success the dialog is dismissed before the success toast; with no dialog the method
        // returns and shows no toast.
        dialog.dismiss();
        ToastUtils.show(NewHoseTypeListActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int code, String message) { // 留电失败
        if (null == dialog) return;
        // On failure the same dialog is shown again rather than dismissed; the error message is
        // not displayed here.
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // This local id shadows the injected field, so inside onClick it is the clicked view's id.
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.free_car_button) {
            // Login state and phone are read on each tap; phone stays null when no user is stored.
            boolean isLogin = UserSessionStore.isLoggedIn(NewHoseTypeListActivity.this);
            UserBean user = UserSessionStore.getUser(NewHoseTypeListActivity.this);
            String phone = null;
            if (null != user) phone = user.phone;
            dialog = new ReminderDialog(NewHoseTypeListActivity.this).build();
            dialog.setup(isLogin, "免费专车", R.drawable.newhouse_ic_free_car, "免费专车\n带您看遍心动好房", phone, new ReminderDialog.ReminderListener() {
                @Override
                public void onSendCode(String phone) {
                    // 请求验证码
                    presenter.sendVerifyCode(NewHoseTypeListActivity.this, Long.parseLong(phone), true);
                }

                @Override
                public void onSubmit(String phone, String code) {
                    // Both the phone and the code are parsed as numbers, so non-digit input throws
                    // NumberFormatException.
                    presenter.saveElectricity(NewHoseTypeListActivity.this, Long.parseLong(phone),
                            Integer.parseInt(code), 43, true);
                }
            });
            dialog.show();
        } else if (id == R.id.kf_button) {
            // Opens the customer-service page in WebActivity under the title "客服".
            startActivity(WebActivity.createIntent(NewHoseTypeListActivity.this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }
    }

}
