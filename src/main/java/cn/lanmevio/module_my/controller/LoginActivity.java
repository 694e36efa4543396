/*
 * Runs the login screen. With a network, onCreate starts the one-key auth flow and shows its auth
 * page. The SMS-code form in loginContainer is revealed when there is no network or when an auth
 * result calls for it, and a password page can be opened for a result. The presenter performs the
 * requests (SMS code, code login, one-key login, session key) and answers through the LoginView
 * callbacks; onLoginSuccess then logs into IM and, whether that succeeds or fails, finishes with
 * RESULT_OK and posts a LoginChangeEvent. Each path here that finishes the page first dismisses
 * the auth page and calls navigateToMain.
 */
package cn.lanmevio.module_my.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.login.OneKeyLoginBean;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.ContentConstraintLayout;
import cn.lanmevio.common.view.ZpPhoneEditText;
import cn.lanmevio.common.web.AgreementWebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.DialogUtils;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.greenrobot.eventbus.EventBus;

import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.ImManager;
import unnamed.LoginManager;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.NetworkUtils;
import unnamed.OneKeyLoginUtils;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.VerifyCodeCountdown;
import unnamed.WebUrlConfig;

/**
 * 登录页：一键登录，不可用时使用手机号 + 验证码登录，也可跳转密码登录
 */
@Route(path = "/my/Login")
public class LoginActivity extends BaseMVPActivity<LoginView, LoginPresenter>
        implements LoginView, View.OnClickListener {

    // 跳转方式：100=登录页关闭时跳转首页
    @Autowired
    public int loginType;

    // 入口类型，透传给登录接口和密码登录页
    @Autowired
    public int entryType;

    // 验证码登录层（一键登录不可用时显示）
    public ContentConstraintLayout loginContainer;
    /**
     * Its icon is switched between login_close and login_back depending on how the code form was
     * reached, and a tap on it always goes through exitLogin.
     */
    public AppCompatImageView closeButton;
    public ZpPhoneEditText phoneEdit;
    public AppCompatImageView clearPhoneButton;
    public AppCompatTextView getCodeButton;
    public AppCompatEditText codeEdit;
    public AppCompatImageView clearCodeButton;
    public AppCompatTextView loginButton;
    public AppCompatTextView pwdLoginButton;
    public AppCompatImageView agreeCheckBox;
    public AppCompatTextView agreementText;

    /**
     * Created on first use by showLoading and reused afterwards; dismissLoading cancels it but
     * keeps the instance.
     */
    public Dialog dialog;
    /**
     * Starts false and is flipped by the agreement icon; while it is false, the code-login tap is
     * refused with a toast.
     */
    public boolean agreed;
    public String token;

    /**
     * Passed when starting the password-login page so onActivityResult can tell that result apart
     * and close this page on RESULT_OK.
     */
    public static final int requestCodePwdLogin = 4096;

    /**
     * Carries no extras, so a page opened this way keeps loginType and entryType at 0 and never
     * routes to main on exit.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public LoginPresenter createPresenter() { return new LoginPresenter();
    }

    /**
     * Must run after setContentView and before the one-key flow starts, because the auth callbacks
     * and the no-network branch in onCreate both touch loginContainer and closeButton.
     */
    private void initView() {
        loginContainer = findViewById(R.id.cl_login_content);      // 验证码登录层
        closeButton = findViewById(R.id.iv_close);                 // 关闭按钮
        phoneEdit = findViewById(R.id.et_phone);                   // 手机号输入
        clearPhoneButton = findViewById(R.id.iv_phone_clear);      // 清空手机号按钮
        getCodeButton = findViewById(R.id.tv_get_code);            // 获取验证码按钮
        codeEdit = findViewById(R.id.et_code);                     // 验证码输入
        clearCodeButton = findViewById(R.id.iv_code_clear);        // 清空验证码按钮
        loginButton = findViewById(R.id.tv_login);                 // 登录按钮
        pwdLoginButton = findViewById(R.id.tv_pwd_login);          // 密码登录按钮
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(AgreementWebActivity.createIntent(LoginActivity.this, WebUrlConfig.USER_AGREEMENT_URL, "示例平台用户使用协议"));
                agreementText.setHighlightColor(ContextCompat.getColor(LoginActivity.this, android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.login_link));  // 设置文字颜色
                ds.setUnderlineText(false);  // 去掉下划线
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(AgreementWebActivity.createIntent(LoginActivity.this, WebUrlConfig.PRIVACY_POLICY_URL, "示例平台隐私政策"));
                agreementText.setHighlightColor(ContextCompat.getColor(LoginActivity.this, android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.login_link));  // 设置文字颜色
                ds.setUnderlineText(false);  // 去掉下划线
            }
        };
        agreeCheckBox = findViewById(R.id.iv_agree);
        agreementText = findViewById(R.id.tv_agreement);
        // 下标与文案对应：前缀 [0,10)，用户协议 [10,22)，"和" [22,23)，隐私政策 [23,33)
        SpannableString spannableString = new SpannableString("注册/登录即代表同意《示例平台用户使用协议》和《示例平台隐私政策》");
        // These offsets are tied to the literal above, so changing its wording means recomputing
        // every range, the clickable ones included. For example, the bracketed agreement title
        // runs from index 10 through 21, so its exclusive end is 22.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.widget_menu_text_normal)), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.login_link)), 10, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.widget_menu_text_normal)), 22, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.login_link)), 23, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click spans reuse the link-coloured ranges, brackets included, and respond to taps
        // only because LinkMovementMethod is installed below.
        spannableString.setSpan(agreementClick, 10, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClick, 23, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));

        // 交互逻辑
        closeButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        pwdLoginButton.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);

        // sendSmsCode is handed to the countdown as its callback, and getCodeButton gets no click
        // listener of its own here. onSendCodeError and exitLogin later call resetView with the
        // same two views, and onDestroy cancels the countdown.
        codeTimer = new VerifyCodeCountdown();
        codeTimer.startCountdown(phoneEdit, getCodeButton, () -> sendSmsCode());

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    clearPhoneButton.setVisibility(View.GONE);
                } else {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }

                // Both buttons are recomputed on each phone edit: get-code needs only
                // isPhoneNumber to pass, while login needs that and isFiveCharCode to accept the
                // current code text.
                boolean isValid = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                getCodeButton.setEnabled(isValid);
                loginButton.setEnabled(isValid && StringUtils.isFiveCharCode(codeEdit.getText().toString()));
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s)) {
                    clearCodeButton.setVisibility(View.GONE);
                } else {
                    clearCodeButton.setVisibility(View.VISIBLE);
                }
                // Recomputes only the login button; get-code depends on the phone alone and keeps
                // whatever state the phone watcher gave it.
                loginButton.setEnabled(
                        StringUtils.isPhoneNumber(phoneEdit.getPhoneText())
                                && StringUtils.isFiveCharCode(codeEdit.getText().toString()));
            }
        });
        // The watchers show the clear icons whenever a field has text, while these focus listeners
        // hide them when focus leaves, so after a focus change only the focused field shows its
        // icon.
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        codeEdit.setOnFocusChangeListener((v, hasFocus) -> onCodeFocusChanged(v, hasFocus));

    }

    public VerifyCodeCountdown codeTimer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_login);
        ARouter.getInstance().inject(this);
        initView();
        ImManager.getInstance().init(this);

        // 判断网络环境：一键登录 or 验证码登录
        if (NetworkUtils.isNetworkAvailable(this)) {
            // With a network, the auth flow starts and its page is shown while the code form keeps
            // its layout visibility. The else branch instead marks one-key unavailable and shows
            // the form at once with the back icon.
            startOneKeyLogin();

            OneKeyLoginUtils.showAuthPage(this);
        } else {
            // 无网络：展示验证码登录
            OneKeyLoginUtils.setOneKeyAvailable(false);
            loginContainer.setVisibility(View.VISIBLE);
            closeButton.setImageResource(R.drawable.login_back);
            //关闭授权页
            OneKeyLoginUtils.dismissAuthPage();
        }
    }

    // ─────────────────────────── 页面交互 ───────────────────────────

    /**
     * 焦点变化监听 - 手机号
     * 有焦点：输入内容有值显示清空图标，无值隐藏
     * 无焦点：清空图标固定为隐藏
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        // Only a focus gain looks at the text: focusing a field holding "138" shows its clear
        // icon, and leaving the field hides the icon whatever it holds.
        if (hasFocus) {
            if (TextUtils.isEmpty(phoneEdit.getPhoneText())) {
                clearPhoneButton.setVisibility(View.GONE);
            } else {
                clearPhoneButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearPhoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * 焦点变化监听 - 验证码
     * 逻辑同手机号焦点监听
     */
    private void onCodeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                clearCodeButton.setVisibility(View.GONE);
            } else {
                clearCodeButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearCodeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 获取验证码点击：请求发送短信验证码
     */
    private void sendSmsCode() {
        // Long.parseLong throws NumberFormatException on text that is not a plain number, so this
        // relies on getPhoneText returning digits only.
        String phone = phoneEdit.getPhoneText();
        presenter.getSmsCode(this, Long.parseLong(phone), true);
    }

    private void showLoading() {
        if (dialog == null) {
            dialog = DialogUtils.createLoadingDialog(this, "请稍后");
        }
        dialog.show();
    }

    // ─────────────────────────── 一键登录 SDK ───────────────────────────

    public void dismissLoading() {
        // The null check lets error paths call this even if showLoading never ran; hideLoading on
        // the one-key helper runs either way.
        if (dialog != null) {
            dialog.cancel();
        }
        OneKeyLoginUtils.hideLoading();
    }

    /**
     * 初始化一键登录 SDK，失败时切换到验证码登录
     */
    public final void startOneKeyLogin() {

        // Two listeners are registered: token results arrive through TokenResultListener, while
        // the auth page's close and other actions come through the Callback.
        OneKeyLoginUtils.startAuth(this, new TokenResultListener() {
            @Override
            public void onTokenFailed(String json) {
                // An empty payload, or one that Gson maps to null, is dropped without any change
                // to the page.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                OneKeyLoginBean oneKeyLoginBean = new Gson().fromJson(json, OneKeyLoginBean.class);
                if (oneKeyLoginBean == null) {
                    return;
                }
                // The handling is posted with runOnUiThread because it changes views; it runs at
                // once if the callback is already on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // There are three outcomes. 700000 goes through exitLogin, and 700001
                        // shows the code form with the close icon while keeping one-key marked
                        // available. Any other code falls back to code login.
                        int resultCode = OneKeyLoginUtils.parseResultCode(oneKeyLoginBean.code);
                        Log.d("OneKeyLoginUtils", "onTokenFailed=" + resultCode);
                        if (resultCode == 700000) {
                            exitLogin();
                            return;
                        }
                        if (resultCode == 700001) {
                            OneKeyLoginUtils.setOneKeyAvailable(true);
                            loginContainer.setVisibility(View.VISIBLE);
                            closeButton.setImageResource(R.drawable.login_close);
                            return;
                        }

                        //进入验证码登录
                        dismissLoading();
                        OneKeyLoginUtils.setOneKeyAvailable(false);
                        loginContainer.setVisibility(View.VISIBLE);
                        closeButton.setImageResource(R.drawable.login_back);
                        //关闭授权页
                        OneKeyLoginUtils.dismissAuthPage();
                        // The failure toast is delayed 500 ms by posting on loginContainer, so it
                        // appears after the auth page has been dismissed.
                        loginContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(LoginActivity.this, R.drawable.common_toast_fail, "校验失败,请使用验证码登录", Toast.LENGTH_SHORT);
                            }
                        }, 500);
                    }
                });
            }

            @Override
            public void onTokenSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                OneKeyLoginBean oneKeyLoginBean = new Gson().fromJson(json, OneKeyLoginBean.class);
                if (oneKeyLoginBean == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int resultCode = OneKeyLoginUtils.parseResultCode(oneKeyLoginBean.code);
                        Log.d("OneKeyLoginUtils", "onTokenSuccess=" + resultCode);
                        // Only 600000 with a non-empty token, while LoginManager reports isLogin,
                        // leads to the one-key login request with entryType. 600001 hides the code
                        // form and marks one-key unavailable, and any other code takes the same
                        // fallback as onTokenFailed.
                        if(resultCode==600000){
                            if (TextUtils.isEmpty(oneKeyLoginBean.token)) {
                                return;
                            }
                            if (!LoginManager.getInstance().isLogin()) {
                                return;
                            }
                            token = oneKeyLoginBean.token;
                            // This path shows no loading dialog of its own; dismissLoading in the
                            // later success or error callback copes with a null dialog.
                            presenter.oneKeyLogin(LoginActivity.this, entryType, oneKeyLoginBean.token, true);
                        }else if(resultCode==600001){
                            OneKeyLoginUtils.setOneKeyAvailable(false);
                            loginContainer.setVisibility(View.GONE);
                        }else{
                            //进入验证码登录
                            dismissLoading();
                            OneKeyLoginUtils.setOneKeyAvailable(false);
                            loginContainer.setVisibility(View.VISIBLE);
                            closeButton.setImageResource(R.drawable.login_back);
                            //关闭授权页
                            OneKeyLoginUtils.dismissAuthPage();
                            loginContainer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(LoginActivity.this, R.drawable.common_toast_fail, "校验失败,请使用验证码登录", Toast.LENGTH_SHORT);
                                }
                            }, 500);
                        }
                    }
                });
            }
        }, new OneKeyLoginUtils.Callback() {
            @Override
            public void onClose() {
                //关闭授权页
                OneKeyLoginUtils.dismissAuthPage();
                // Closing the auth page leaves the login flow entirely. Main opens only for
                // loginType 100, and finish with the pop animation runs 100 ms later through a
                // post on loginContainer.
                navigateToMain();
                loginContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(R.anim.login_pop_enter, R.anim.login_pop_exit);
                    }
                },100);
            }
            @Override
            public void onOther() {
                loginContainer.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 登录成功：提交会话信息并登录 IM，结束后关闭登录页
     */
    @Override
    public void onLoginSuccess(UserBean loginResponse) {
        // A null response stops here, before any session or IM work.
        if (loginResponse == null) {
            return;
        }
        String sessionKey = UserSessionStore.getSessionKey(this);
        // The session key submission is not awaited; IM login starts immediately, using the user's
        // uid as a string.
        presenter.submitSessionKey(this, sessionKey, false);

        // Both callbacks close the page the same way, so an IM failure still completes the app
        // login. The caller learns of it through RESULT_OK, and other screens through the
        // LoginChangeEvent.
        IMUtils.login(this, String.valueOf(loginResponse.uid), new IMUtils.IMCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                OneKeyLoginUtils.dismissAuthPage();
                dismissLoading();

                navigateToMain();
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.login_pop_enter, R.anim.login_pop_exit);
                EventBus.getDefault().post(new LoginChangeEvent());
            }

            @Override
            public void onSuccess() {
                OneKeyLoginUtils.dismissAuthPage();
                dismissLoading();

                navigateToMain();
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.login_pop_enter, R.anim.login_pop_exit);
                EventBus.getDefault().post(new LoginChangeEvent());
            }
        });

    }

    @Override
    public void onLoginError(int httpCode, String message) {
        // Only the loading state is cleared; the fields keep their values so the user can retry.
        dismissLoading();
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    /**
     * 发送短信验证码成功回调
     */
    @Override
    public void onSmsSent() {
        ToastUtils.show(this, R.drawable.common_toast_success, "已发送短信，请耐心等待", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeError(int httpCode, String message) {
        // Without a countdown there is nothing to reset, so the error toast is skipped as well.
        if (codeTimer == null) {
            return;
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        codeTimer.resetView(phoneEdit, getCodeButton);
    }

    // ─────────────────────────── 导航跳转 ───────────────────────────

    /**
     * type=100 时跳转首页
     */
    public final void navigateToMain() {
        // Any other value, including the default 0, opens nothing and leaves the next screen to
        // the back stack when the page finishes.
        if (loginType == 100) {
            ARouter.getInstance().build("/main/Main").withInt("type", 100).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        }
    }

    // ─────────────────────────── 返回处理 ───────────────────────────

    /**
     * 返回处理：
     * 一键登录可用 → 清空输入并重新拉起授权页
     * 否则         → 关闭授权页和当前页
     */
    public final void exitLogin() {
        // The branch follows isAuthShowing. While the auth page shows, both fields are cleared,
        // the countdown view is reset and the auth page is shown again instead of leaving;
        // otherwise the page closes. The 700000 token result, the close button and system back all
        // come here.
        if (OneKeyLoginUtils.isAuthShowing()) {
            codeEdit.setText("");
            phoneEdit.setText("");
            if(codeTimer!=null){
                codeTimer.resetView(phoneEdit,getCodeButton);
            }
            OneKeyLoginUtils.showAuthPage(this);
        } else {
            //关闭授权页
            OneKeyLoginUtils.dismissAuthPage();
            navigateToMain();
            finish();
            overridePendingTransition(R.anim.login_pop_enter, R.anim.login_pop_exit);
        }
    }

    /**
     * 密码登录页登录成功后关闭当前页
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as RESULT_CANCELED from backing out of the
        // password page, keeps this page open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == requestCodePwdLogin) {
            //关闭授权页
            OneKeyLoginUtils.dismissAuthPage();
            navigateToMain();
            // Passing RESULT_OK on lets this page's own caller see a password login the same way
            // as a code or one-key login.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.login_pop_enter, R.anim.login_pop_exit);
        }
    }

    // ─────────────────────────── 生命周期 ───────────────────────────

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyAuth runs before the null check, so the one-key helper is released even if the
        // countdown was never created.
        OneKeyLoginUtils.destroyAuth();
        if (codeTimer == null) {
            return;
        }
        codeTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // System back is routed through exitLogin rather than finishing directly, so while the
        // auth page shows it is shown again instead.
        exitLogin();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // 关闭按钮
        if (id == R.id.iv_close) {
            exitLogin();

            // 清空按钮-手机号
        } else if (id == R.id.iv_phone_clear) {
            phoneEdit.setText("");

            // 清空按钮-验证码
        } else if (id == R.id.iv_code_clear) {
            codeEdit.setText("");

            // 登录按钮
        } else if (id == R.id.tv_login) {
            // 未勾选协议时提示
            if (!agreed) {
                ToastUtils.show(this, R.drawable.common_toast_fail, "请阅读并勾选协议", Toast.LENGTH_SHORT);
                return;
            }
            // The button is enabled only when isPhoneNumber and isFiveCharCode accept the fields;
            // even so, parseLong and parseInt throw NumberFormatException on non-numeric text.
            String phone = phoneEdit.getPhoneText();
            String code = codeEdit.getText().toString();
            // The loading dialog opened here is closed by onLoginError or, on success, by the IM
            // callback in onLoginSuccess.
            showLoading();
            presenter.codeLogin(this, entryType, Long.parseLong(phone), Integer.parseInt(code), false);

            // 密码登录按钮 - 跳转密码登录页
        } else if (id == R.id.tv_pwd_login) {
            // Started for a result with requestCodePwdLogin so onActivityResult can close this
            // page after a successful password login; entryType is passed through under the same
            // key.
            ARouter.getInstance().build("/my/pwdLogin")
                    .withInt("entryType", entryType)
                    .navigation(this, requestCodePwdLogin);

            // 协议复选框
        } else if (id == R.id.iv_agree) {
            if (agreed) {
                agreed = false;
                agreeCheckBox.setImageResource(R.drawable.login_agree_unchecked);
            } else {
                agreed = true;
                agreeCheckBox.setImageResource(R.drawable.login_agree_checked);

            }
        }

        // 协议文案点击由 ClickableSpan 处理
    }

}
