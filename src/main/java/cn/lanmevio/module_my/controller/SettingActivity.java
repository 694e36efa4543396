/*
 * Settings screen: it binds a fixed set of rows and two toggle buttons, restores the switch states
 * and version label from local storage, and routes every tap through one onClick that branches on
 * view id. The rating row's visibility starts from a cached flag. The server check in
 * ScoreEnablePresenter then corrects it through onScoreEnableResult, which writes the result back
 * to the cache. Several rows require login and open the login route instead of their target. The
 * rating and report dialogs are built on their first tap and reused after that.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.SwitchButton;
import cn.lanmevio.common.web.AgreementWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.ScoreEnableResultBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AlertDialogBuilder;
import unnamed.CacheUtils;
import unnamed.DialogBuilder;
import unnamed.NetworkUtils;
import unnamed.ReportDialogBuilder;
import unnamed.ScoreEnablePresenter;
import unnamed.SettingView;
import unnamed.StatusBarUtil;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;

/**
 * 设置页
 */
@Route(path = "/my/mySetting")
public class SettingActivity extends BaseMVPActivity<SettingView, ScoreEnablePresenter>
        implements SettingView, View.OnClickListener {

    /**
     * Each view field is assigned in initViews and stays null until onCreate has run.
     */
    public AppCompatImageView backButton;
    public SwitchButton recommendSwitch;
    public SwitchButton personalizedSwitch;
    public AppCompatButton recommendToggleButton;
    public AppCompatButton personalizedButton;
    public LinearLayoutCompat phoneRow;
    public LinearLayoutCompat wechatRow;
    public LinearLayoutCompat scoreRow;
    public LinearLayoutCompat userAgreementRow;
    public LinearLayoutCompat privacyPolicyRow;
    public LinearLayoutCompat feedbackRow;
    public LinearLayoutCompat aboutRow;
    public AppCompatTextView versionText;
    public LinearLayoutCompat intellectualPropertyRow;
    public LinearLayoutCompat privacySettingRow;
    public LinearLayoutCompat personalInfoRow;
    public LinearLayoutCompat thirdPartySdkRow;
    public LinearLayoutCompat permissionListRow;
    public LinearLayoutCompat licenseRow;
    public LinearLayoutCompat reportRow;

    /**
     * Built by showRatingDialog and by the report branch of onClick on first use, then reused so
     * each dialog is configured only once.
     */
    public DialogBuilder rateDialog;
    public ReportDialogBuilder reportDialog;

    /**
     * The layout must be set before initViews looks up its views. loadSettings runs last because
     * it writes into those views and starts the score check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_setting);
        initViews();
        loadSettings();
    }

    /**
     * Looks up every row and button and registers this activity as their single click listener.
     * The two SwitchButton views get no listener, so their state changes only through the buttons
     * handled in onClick.
     */
    private void initViews() {
        backButton = findViewById(R.id.iv_setting_back);
        recommendSwitch = findViewById(R.id.sb_setting_recommend);
        personalizedSwitch = findViewById(R.id.sb_setting_personalized);
        recommendToggleButton = findViewById(R.id.btn_setting_recommend);
        personalizedButton = findViewById(R.id.btn_setting_personalized);
        phoneRow = findViewById(R.id.ll_setting_phone);
        wechatRow = findViewById(R.id.ll_setting_wechat);
        scoreRow = findViewById(R.id.ll_setting_score);
        userAgreementRow = findViewById(R.id.ll_setting_user_agreement);
        privacyPolicyRow = findViewById(R.id.ll_setting_privacy_policy);
        feedbackRow = findViewById(R.id.ll_setting_feedback);
        aboutRow = findViewById(R.id.ll_setting_about);
        versionText = findViewById(R.id.tv_setting_version);
        intellectualPropertyRow = findViewById(R.id.ll_setting_intellectual_property);
        privacySettingRow = findViewById(R.id.ll_setting_privacy_setting);
        personalInfoRow = findViewById(R.id.ll_setting_personal_info);
        thirdPartySdkRow = findViewById(R.id.ll_setting_third_party_sdk);
        permissionListRow = findViewById(R.id.ll_setting_permission_list);
        licenseRow = findViewById(R.id.ll_setting_license);
        reportRow = findViewById(R.id.ll_setting_report);

        backButton.setOnClickListener(this);
        recommendToggleButton.setOnClickListener(this);
        personalizedButton.setOnClickListener(this);
        phoneRow.setOnClickListener(this);
        wechatRow.setOnClickListener(this);
        scoreRow.setOnClickListener(this);
        userAgreementRow.setOnClickListener(this);
        privacyPolicyRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        intellectualPropertyRow.setOnClickListener(this);
        privacySettingRow.setOnClickListener(this);
        personalInfoRow.setOnClickListener(this);
        thirdPartySdkRow.setOnClickListener(this);
        permissionListRow.setOnClickListener(this);
        licenseRow.setOnClickListener(this);
        reportRow.setOnClickListener(this);
    }

    /**
     * Restores what can be shown without the network: both switch states from UserSessionStore,
     * and the version label, e.g. version 2.3.0 is shown as v2.3.0.
     */
    private void loadSettings() {
        boolean recommendEnabled = UserSessionStore.isRecommendEnabled(this);
        recommendSwitch.setChecked(recommendEnabled);

        boolean pushEnabled = UserSessionStore.isPushEnabled(this);
        personalizedSwitch.setChecked(pushEnabled);

        String version = NetworkUtils.getAppVersion(this);
        versionText.setText("v" + version);

        // A missing cache entry defaults to false, so on a first launch the rating row stays
        // hidden until the server answers.
        boolean scoreEnable = CacheUtils.getBoolean(this, "is_to_score_enable_key", false);
        if (scoreEnable) {
            scoreRow.setVisibility(View.VISIBLE);
        } else {
            scoreRow.setVisibility(View.GONE);
        }
        // The answer arrives later in onScoreEnableResult and may change the row's visibility
        // after the screen is drawn.
        presenter.checkScoreEnabled(this, false);
    }

    /**
     * Returns a new presenter on each call.
     */
    @Override
    public ScoreEnablePresenter createPresenter() {
        return new ScoreEnablePresenter();
    }

    /**
     * Only is_show_core equal to 1 shows the row; 0 or any other value hides it. Each non-null
     * result is cached, so the next opening starts in the same state. A null result leaves the
     * cached state in place.
     */
    @Override
    public void onScoreEnableResult(ScoreEnableResultBean data) {
        if (data == null) {
            return;
        }
        if (data.is_show_core == 1) {
            CacheUtils.putBoolean(this, "is_to_score_enable_key", true);
            scoreRow.setVisibility(View.VISIBLE);
        } else {
            CacheUtils.putBoolean(this, "is_to_score_enable_key", false);
            scoreRow.setVisibility(View.GONE);
        }
    }

    /**
     * Failures are ignored, so the row keeps the visibility taken from the cache in loadSettings.
     */
    @Override
    public void onLoadFailed(int code, String msg) {
    }

    /**
     * Branches on view id; an id with no matching branch does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_setting_back) {
            finish();
        } else if (id == R.id.btn_setting_recommend) {
            // Turning recommendations off needs confirmation; turning them on does not. With the
            // switch on, the dialog's negative button turns it off and saves false, while the
            // positive button keeps it on and saves nothing. With the switch off, one tap turns it
            // on and saves true.
            if (recommendSwitch.isChecked()) {
                AlertDialogBuilder dialog = new AlertDialogBuilder(this).build();
                dialog.setTitle("是否确认关闭推荐？");
                dialog.setMessage("关闭后您将无法接收远帆平台为您专属推荐的优质房源，我们强烈建议您不要关闭");
                dialog.setNegativeButton("仍要关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recommendSwitch.setChecked(false);
                        UserSessionStore.setRecommendEnabled(SettingActivity.this, false);
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recommendSwitch.setChecked(true);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                recommendSwitch.setChecked(true);
                UserSessionStore.setRecommendEnabled(this, true);
            }
        } else if (id == R.id.btn_setting_personalized) {
            // Flips the switch, then saves the value read back from it, so the stored push flag
            // equals what the switch shows, e.g. checked becomes unchecked and false is saved.
            personalizedSwitch.setChecked(!personalizedSwitch.isChecked());
            UserSessionStore.setPushEnabled(this, personalizedSwitch.isChecked());
        } else if (id == R.id.ll_setting_phone) {
            NetworkUtils.dialPhone(SettingActivity.this, "400 123 4567");
        } else if (id == R.id.ll_setting_wechat) {
            startActivity(WebActivity.createIntent(this, WebUrlConfig.OFFICIAL_ACCOUNT_URL, "公众号"));
        } else if (id == R.id.ll_setting_score) {
            showRatingDialog();
        } else if (id == R.id.ll_setting_user_agreement) {
            startActivity(AgreementWebActivity.createIntent(this, WebUrlConfig.USER_AGREEMENT_URL, "用户服务协议"));
        } else if (id == R.id.ll_setting_privacy_policy) {
            startActivity(AgreementWebActivity.createIntent(this, WebUrlConfig.PRIVACY_POLICY_URL, "隐私政策"));
        } else if (id == R.id.ll_setting_about) {
            startActivity(WebActivity.createIntent(this, WebUrlConfig.ABOUT_US_URL, "关于我们"));
        } else if (id == R.id.ll_setting_feedback) {
            // Without a login the user is sent to the login route and the feedback page is not
            // opened; they must tap the row again after logging in.
            if (!UserSessionStore.isLoggedIn(this)) {
                ARouter.getInstance().build("/my/Login").
                        withTransition(R.anim.login_enter,
                                R.anim.login_exit).navigation(this);
                return;
            }
            ARouter.getInstance().build("/my/mySettingFeedback").navigation();
        } else if (id == R.id.ll_setting_intellectual_property) {
            startActivity(AgreementWebActivity.createIntent(this, WebUrlConfig.INTELLECTUAL_PROPERTY_URL, "远帆知识产权"));
        } else if (id == R.id.ll_setting_privacy_setting) {
            ARouter.getInstance().build("/my/myPrivacySetting").navigation(this);
        } else if (id == R.id.ll_setting_personal_info) {
            // Same login gate as the feedback row, here in front of the personal info page.
            if (!UserSessionStore.isLoggedIn(this)) {
                ARouter.getInstance().build("/my/Login").
                        withTransition(R.anim.login_enter,
                                R.anim.login_exit).navigation(this);
                return;
            }
            ARouter.getInstance().build("/my/myPersonalInfoCollect").navigation(this);
        } else if (id == R.id.ll_setting_third_party_sdk) {
            startActivity(AgreementWebActivity.createIntent(this, WebUrlConfig.THIRD_PARTY_SDK_URL, "第三方sdk目录"));
        } else if (id == R.id.ll_setting_permission_list) {
            startActivity(AgreementWebActivity.createIntent(this, WebUrlConfig.PERMISSION_LIST_URL, "权限清单"));
        } else if (id == R.id.ll_setting_license) {
            ARouter.getInstance().build("/my/myLicenseCenter").navigation();
        } else if (id == R.id.ll_setting_report) {
            // The report dialog is configured once and shown again on later taps.
            if (reportDialog == null) {
                reportDialog = new ReportDialogBuilder(this).build();
                reportDialog.setTitle("违法和不良信息/涉未成年人举报邮箱");
                reportDialog.setContent("report@mail.example");
                reportDialog.setButtonText("我知道了");
            }
            reportDialog.show();
        }
    }

    /**
     * Reuses the dialog if it was already built; otherwise it builds it, sets its texts and
     * listener, and shows it.
     */
    private void showRatingDialog() {
        if (rateDialog != null) {
            rateDialog.show();
            return;
        }
        rateDialog = new DialogBuilder(this).build();
        rateDialog.setTopImage(R.drawable.mytab_rating_header);
        rateDialog.setTitle("您的评价是我们进步的动力");
        rateDialog.setPositiveButton("给个好评");
        rateDialog.setNegativeButton("我要吐槽");
        rateDialog.setCancelButton("先不评了，下次再说");
        rateDialog.setListener(new DialogBuilder.DialogListener() {
            @Override
            public void onPositive() {
                // The positive button opens the app store through NetworkUtils.openAppMarket.
                NetworkUtils.openAppMarket(SettingActivity.this);
            }

            @Override
            public void onNegative() {
                // The negative button leads to the feedback page, behind the same login check as
                // the feedback row.
                if (!UserSessionStore.isLoggedIn(SettingActivity.this)) {
                    ARouter.getInstance().build("/my/Login").
                            withTransition(R.anim.login_enter,
                                    R.anim.login_exit).navigation(SettingActivity.this);
                    return;
                }
                ARouter.getInstance().build("/my/mySettingFeedback").navigation();
            }
        });
        rateDialog.setCancelable(false);
        rateDialog.show();
    }
}
