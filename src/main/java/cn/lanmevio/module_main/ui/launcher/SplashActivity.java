/*
 * Launch screen that gates SDK startup behind a privacy dialog, then fetches a session, checks for
 * an app update and opens the main route. onCreate builds a one-second timer without starting it
 * and reads two stored flags. onStart either shows the privacy dialog or, once consent is stored,
 * runs initSdks, requestSession and checkUpdate directly. Dismissing the dialog runs that same
 * sequence. The timer starts only from the update check (no update, or the update dialog closed),
 * and its finish calls navigateToMain. The shared linkListener receives Umeng deep-link and
 * install-parameter callbacks and stores their params in preferences.
 */
package cn.lanmevio.module_main.ui.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import cn.lanmevio.common.CommonApplication;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.AgreementWebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_main.bean.SessionBean;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.dalnonor.update.bean.UpdateAppBean;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.Date;
import java.util.HashMap;

import unnamed.WebUrlConfig;
import unnamed.Logger;
import unnamed.BannerRepository;
import unnamed.TimePreferences;
import unnamed.ImmersiveUtil;
import unnamed.UpdateManager;
import unnamed.SplashView;
import unnamed.UpdateHttpManager;
import unnamed.AppInfoUtil;
import unnamed.SplashPresenter;
import unnamed.UpdateCallback;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.PrivacyDialog;
import unnamed.UserSessionStore;
import unnamed.NetworkUtils;
import unnamed.PreferenceUtils;

/**
 * 启动页
 */
public class SplashActivity extends BaseMVPActivity<SplashView, SplashPresenter> implements SplashView {
    /**
     * Preference key read in onCreate with default true and passed to the main route as isFirst.
     */
    public static final String KEY_IS_FIRST = "is_first_key";
    /**
     * Preference key set to true when the privacy dialog is dismissed. While it is absent (default
     * false), every onStart shows the dialog.
     */
    public static final String KEY_IS_SHOW_PRIVACY = "is_show_privacy_key";
    public boolean isFirst;
    public boolean isShowPrivacy;
    public PrivacyDialog privacyDialog;
    /**
     * Built in onCreate and started by onNoUpdate or the update dialog's close listener, not when
     * it is built.
     */
    public CountDownTimer countDownTimer;
    /**
     * Filled by onInstall through setInstallParams, and only when the install params are
     * non-empty.
     */
    public HashMap<String, String> installParams;


    /**
     * Called only after consent is known: from the stored-consent branch of onStart or from
     * onPrivacyAccepted. Umeng is configured before handleDeepLink, which passes links to
     * MobclickLink.
     */
    private void initSdks() {
        //初始化umeng
        UMConfigure.setLogEnabled(true);//设置打印日志信息
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 开启子进程事件统计
        UMConfigure.setProcessEvent(true);
        handleDeepLink();
        //百度地图全局注册代码
        SDKInitializer.setAgreePrivacy(CommonApplication.getInstance(), true);
        // A Baidu init failure is only printed, and startup continues, so the coordinate type
        // below is still set.
        try {
            SDKInitializer.initialize(CommonApplication.getInstance());
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // 添加此行代码,即可开启DEBUG模式
        JPushInterface.setDebugMode(true);
        // 授权数据采集
        JCollectionAuth.setAuth(CommonApplication.getInstance(), true);
        JPushInterface.init(this);
        // Runs last so IM login happens after the push SDK is set up. It is skipped when no user
        // is stored.
        bindUserTracking();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void onSessionResult(SessionBean t) {
        if (t == null) {
            return;
        }
        //保存session_key
        UserSessionStore.setSessionKey(this, t.session_id);
    }


    /**
     * One instance is shared by handleDeepLink, onNewIntent, the delayed install fetch and the
     * re-dispatch inside onInstall, so every link result lands in the same callbacks.
     */
    public UMLinkListener linkListener = new UMLinkListener() {
        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            Logger.i("mob2", "----onInstall----");
            Logger.i("mob2", "----onInstall----" + params);
            Logger.i("mob2", "----onInstall----" + uri);
            Logger.log(AppInfoUtil.getAppInfo(SplashActivity.this));
            if (!params.isEmpty()) {
                SplashActivity.setInstallParams(SplashActivity.this, params);
            }
            // A non-empty install URI is fed back through handleUMLinkURI with this same listener,
            // which can then trigger onLink.
            if (!uri.toString().isEmpty()) {
                MobclickLink.handleUMLinkURI(SplashActivity.this, uri, linkListener);
            }
            //标记已取过安装参数，下次不再获取
            SharedPreferences.Editor edit = getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE).edit();
            edit.putBoolean("key_Has_Get_InstallParams", true);
            edit.commit();
        }

        @Override
        public void onError(String error) {
            Logger.i("mob3", error);
        }

        @Override
        public void onLink(String path, HashMap<String, String> params) {
            Logger.i("mob", "-----onLink-----");
            Logger.i("mob", "-----path-----" + path);
            Logger.i("mob", "-----onLink-----" + params);

            // Empty params are ignored. Otherwise the map and the current epoch milliseconds are
            // stored under the same key, so the time of the link is kept next to it.
            if (!params.isEmpty()) {
                PreferenceUtils.putMap(SplashActivity.this, PreferenceUtils.KEY_LINK_PARAMS, params);
                TimePreferences.putTime(SplashActivity.this, PreferenceUtils.KEY_LINK_PARAMS, (new Date().getTime()));
            }
        }

    };


    /**
     * Static setter that stores the map on the given activity and returns the same map unchanged.
     */
    public static HashMap setInstallParams(SplashActivity activity, HashMap params) {
        activity.installParams = params;
        return params;
    }

    /**
     * Handles the launch intent's URI, if any, then schedules a one-time install-params request.
     */
    public final void handleDeepLink() {

        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            Logger.i("mobUri", uri.toString());
            MobclickLink.handleUMLinkURI(this, uri, linkListener);
        } else {
            Logger.i("mobUri", "data null");
        }
        //安装参数只取一次，取过之后记在sharedPreferences里
        if (!getSharedPreferences("MY_PREFERENCE", MODE_PRIVATE).getBoolean("key_Has_Get_InstallParams", false)) {
            // The request is posted on a main-thread Handler and runs 2000 ms later, and only
            // while key_Has_Get_InstallParams has not been set by onInstall.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobclickLink.getInstallParams(SplashActivity.this, true, linkListener);
                }
            }, 2000);
        }

    }

    /**
     * Total 1000 ms with 30 ms ticks. onTick does nothing, so only onFinish matters, and it calls
     * navigateToMain after about one second.
     */
    public final void initCountdown() {
        //1秒后进入主页
        countDownTimer = new CountDownTimer(1000, 30) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                navigateToMain();
            }
        };
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown(UpdateAppBean bean) {
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.start();
    }

    /**
     * 页面绑定用户信息
     */
    public final void bindUserTracking() {
        UserBean userBean = UserSessionStore.getUser(this);
        if (userBean != null) {
            IMUtils.login(this, String.valueOf(userBean.uid));
        }
    }

    /**
     * 进入主页
     */
    public final void navigateToMain() {
        ARouter.getInstance().build("/main/Main")
                .withBoolean("isFirst", isFirst)
                .navigation();
        finish();
    }

    /**
     * 检查App的新版本
     */
    public final void checkUpdate() {

        new UpdateManager.Builder().setActivity(SplashActivity.this)
                .setHttpManager(new UpdateHttpManager())
                .setMode(UpdateHttpManager.Mode.DEFAULT)
                .setOnCloseListener((UpdateAppBean updateAppBean) -> {
                    startCountdown(updateAppBean);
                })
                .build()
                .checkNewApp(SplashActivity.this, NetworkUtils.getUpdateUrl(SplashActivity.this), new UpdateCallback() {
                    @Override
                    public void onResult(UpdateAppBean updateAppBean) {
                        if (updateAppBean != null) {
                            Logger.i("已读开关控制", updateAppBean.isNeedMessageReceipt + "");
                            PreferenceUtils.putBoolean(SplashActivity.this, "isNeedMessageReceipt", updateAppBean.isNeedMessageReceipt);
                        }

                    }

                    @Override
                    public void onNoUpdate() {
                        if (countDownTimer == null) {
                            return;
                        }
                        countDownTimer.start();
                    }

                    @Override
                    public void onBefore() {
                    }

                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        ImmersiveUtil.setTranslucent(SplashActivity.this, 0);
        initCountdown();
        //本地缓存的参数
        isFirst = PreferenceUtils.getBoolean(this, KEY_IS_FIRST, true);
        isShowPrivacy = PreferenceUtils.getBoolean(this, KEY_IS_SHOW_PRIVACY, false);
    }


    @Override
    public void onDestroy() {
        // cancel stops a pending onFinish, so navigateToMain does not run after the activity is
        // destroyed.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //友盟deeplink获取
        MobclickLink.handleUMLinkURI(this, intent.getData(), linkListener);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!isShowPrivacy) {
            //同意隐私政策前关闭数据采集
            JCollectionAuth.setAuth(this, false);
            // Coming back from an agreement page re-runs onStart while the dialog is still up.
            // This check avoids stacking a second dialog.
            if (privacyDialog != null && privacyDialog.isShowing()) {
                return;
            }
            privacyDialog = new PrivacyDialog(SplashActivity.this).createDialog();
            privacyDialog.setCallback(new PrivacyDialog.Listener() {
                @Override
                public void onUserAgreementClick() {
                    startActivity(AgreementWebActivity.createIntent(SplashActivity.this, WebUrlConfig.USER_AGREEMENT_URL, "示例平台用户使用协议"));
                }

                @Override
                public void onAgree() {
                    // Only dismisses the dialog. The dismiss listener below does the consent work.
                    if (getPrivacyDialog(SplashActivity.this) == null) {
                        return;
                    }
                    getPrivacyDialog(SplashActivity.this).dismiss();
                }

                @Override
                public void onPrivacyPolicyClick() {
                    startActivity(AgreementWebActivity.createIntent(SplashActivity.this, WebUrlConfig.PRIVACY_POLICY_URL, "示例平台隐私政策"));
                }
            });
            privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Order matters: SDKs start first, consent is then persisted and mirrored in
                    // the field, and only then are the session and update requested.
                    onPrivacyAccepted(SplashActivity.this);
                    PreferenceUtils.putBoolean(SplashActivity.this, KEY_IS_SHOW_PRIVACY, true);
                    isShowPrivacy = true;
                    presenter.requestSession(SplashActivity.this, true);
                    checkUpdateFromDialog(SplashActivity.this);
                }
            });
            privacyDialog.show();

        } else {
            //统计_初始化
            initSdks();
            BannerRepository.getInstance().preload(this);
            presenter.requestSession(SplashActivity.this, true);
            checkUpdate();
        }
    }

    /**
     * Static accessors and forwarders, used by anonymous listeners to reach this instance's
     * members.
     */
    public static PrivacyDialog getPrivacyDialog(SplashActivity activity) {
        return activity.privacyDialog;
    }

    public static void onPrivacyAccepted(SplashActivity activity) {
        activity.initSdks();
    }

    public static void checkUpdateFromDialog(SplashActivity activity) {
        activity.checkUpdate();
    }

    public static void onCountdownFinish(SplashActivity activity) {
        activity.navigateToMain();
    }

    public static CountDownTimer getCountDownTimer(SplashActivity activity) {
        return activity.countDownTimer;
    }

    @Override
    public void onRequestError(int type, String error) {
    }
}
