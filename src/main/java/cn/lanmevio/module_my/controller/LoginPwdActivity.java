package cn.lanmevio.module_my.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.ZpPhoneEditText;
import cn.lanmevio.common.web.AgreementWebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.HapticUtils;
import unnamed.ImManager;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.LoginPwdPresenter;
import unnamed.LoginPwdView;
import unnamed.PasswordVisibilityToggler;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;

/**
 * 密码登录页面
 */
@Route(path = "/my/pwdLogin")
public class LoginPwdActivity extends BaseMVPActivity<LoginPwdView, LoginPwdPresenter> implements LoginPwdView, View.OnClickListener {
    
    private AppCompatImageView backButton;
    private ZpPhoneEditText phoneEdit;
    private AppCompatImageView clearPhoneButton;
    private AppCompatEditText pwdEdit;
    private AppCompatImageView clearPwdButton;
    private AppCompatImageView pwdActionButton;
    private AppCompatTextView loginButton;
    private AppCompatTextView backText;
    private AppCompatTextView forgetPwdButton;
    private AppCompatTextView agreementText;
    private AppCompatImageView pwdVisibilityToggle;
    @Autowired
    public int entryType;
    
    private Dialog loadingDialog;
    
    private boolean passwordVisible = false;
    
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginPwdActivity.class);
    }
    
    @Override
    public LoginPwdPresenter createPresenter() {
        return new LoginPwdPresenter();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_login_pwd);
        ARouter.getInstance().inject(this);
        initViews();
        
        ImManager.getInstance().init(this);
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        phoneEdit = findViewById(R.id.etPhone);
        clearPhoneButton = findViewById(R.id.ivClearPhone);
        pwdEdit = findViewById(R.id.etPwd);
        clearPwdButton = findViewById(R.id.ivClearPwd);
        loginButton = findViewById(R.id.tvLogin);
        backText = findViewById(R.id.tvBack);
        forgetPwdButton = findViewById(R.id.tvForgetPwd);
        pwdActionButton = findViewById(R.id.ivPwdToggle);
        
        // 创建可点击的Span
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(AgreementWebActivity.createIntent(LoginPwdActivity.this, WebUrlConfig.USER_AGREEMENT_URL, "示例平台用户使用协议"));
                agreementText.setHighlightColor(ContextCompat.getColor(LoginPwdActivity.this, android.R.color.transparent));
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginPwdActivity.this, R.color.login_link));
                ds.setUnderlineText(false);
            }
        };
        
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(AgreementWebActivity.createIntent(LoginPwdActivity.this, WebUrlConfig.PRIVACY_POLICY_URL, "示例平台隐私政策"));
                agreementText.setHighlightColor(ContextCompat.getColor(LoginPwdActivity.this, android.R.color.transparent));
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginPwdActivity.this, R.color.login_link));
                ds.setUnderlineText(false);
            }
        };
        
        agreementText = findViewById(R.id.tvAgreement);
        pwdVisibilityToggle = findViewById(R.id.ivAgreementCheck);
        String fullText = "注册/登录即代表同意《示例平台用户使用协议》和《示例平台隐私政策》";
        SpannableString spannableString = new SpannableString(fullText);
        int defaultTextColor = ContextCompat.getColor(this, R.color.widget_menu_text_normal);
        spannableString.setSpan(new ForegroundColorSpan(defaultTextColor), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int linkColor = ContextCompat.getColor(this, R.color.login_link);
        spannableString.setSpan(new ForegroundColorSpan(linkColor), 10, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(defaultTextColor), 22, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(linkColor), 23, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userAgreementSpan, 10, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, 23, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        
        
        // 点击事件
        backButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearPwdButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        backText.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
        pwdActionButton.setOnClickListener(this);
        pwdVisibilityToggle.setOnClickListener(this);
        
        // 输入框监听
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    clearPhoneButton.setVisibility(View.GONE);
                } else {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }
                // 更新登录按钮状态
                loginButton.setEnabled(StringUtils.isPhoneNumber(phoneEdit.getPhoneText()) && StringUtils.isValidPassword(pwdEdit.getText().toString()));
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    clearPwdButton.setVisibility(View.GONE);
                } else {
                    clearPwdButton.setVisibility(View.VISIBLE);
                }
                // 更新登录按钮状态
                loginButton.setEnabled(StringUtils.isPhoneNumber(phoneEdit.getPhoneText()) && StringUtils.isValidPassword(pwdEdit.getText().toString()));
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        
        // 输入框焦点监听
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> updatePhoneClearVisibility(v, hasFocus));
        pwdEdit.setOnFocusChangeListener((v, hasFocus) -> updatePwdClearVisibility(v, hasFocus));
    }
    
    
    /**
     * 更新密码清空按钮显示状态
     */
    private void updatePwdClearVisibility(View v, boolean hasFocus) {
        if (hasFocus) {
            String text = pwdEdit.getText().toString();
            if (TextUtils.isEmpty(text)) {
                clearPwdButton.setVisibility(View.GONE);
            } else {
                clearPwdButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearPwdButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * 显示加载态
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后");
        }
        loadingDialog.show();
    }
    
    /**
     * 隐藏加载态
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack ||
            id == R.id.tvBack) {// 返回按钮
            finish();
        } else if (id == R.id.ivClearPhone) {// 清空手机号
            phoneEdit.setText("");
        } else if (id == R.id.ivClearPwd) {// 清空密码
            pwdEdit.setText("");
        } else if (id == R.id.ivPwdToggle) {// 密码明文暗文切换
            PasswordVisibilityToggler.togglePasswordVisibility(pwdEdit, pwdActionButton);
        } else if (id == R.id.tvLogin) {// 登录按钮
            if (!passwordVisible) {
                ToastUtils.show(this, R.drawable.common_toast_fail, "请阅读并勾选协议", Toast.LENGTH_SHORT);
                return;
            }
            HapticUtils.vibrate(this);
            String phone = phoneEdit.getPhoneText();
            String password = pwdEdit.getText().toString();
            showLoading();
            presenter.login(LoginPwdActivity.this, entryType, Long.parseLong(phone), password, false);
        } else if (id == R.id.tvForgetPwd) {// 忘记密码
            startActivity(ForgetPwdActivity.createIntent(this));
        } else if (id == R.id.ivAgreementCheck) {// 勾选/取消勾选协议
            if (passwordVisible) {
                passwordVisible = false;
                pwdVisibilityToggle.setImageResource(R.drawable.login_agree_unchecked);
            } else {
                passwordVisible = true;
                pwdVisibilityToggle.setImageResource(R.drawable.login_agree_checked);
            }
        }
    }
    
    /**
     * 更新手机号清空按钮显示状态
     */
    public final void updatePhoneClearVisibility(View v, boolean hasFocus) {
        if (hasFocus) {
            String text = phoneEdit.getPhoneText();
            if (TextUtils.isEmpty(text)) {
                clearPhoneButton.setVisibility(View.GONE);
            } else {
                clearPhoneButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearPhoneButton.setVisibility(View.GONE);
        }
    }
    
    
    
    @Override 
    public void onLoginSuccess(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        String sessionKey = UserSessionStore.getSessionKey(this);
        presenter.reportSessionKey(LoginPwdActivity.this, sessionKey, false);
        IMUtils.login(LoginPwdActivity.this, String.valueOf(userBean.uid), new IMUtils.IMCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new LoginChangeEvent());
            }
            @Override
            public void onError(int code, String message) {
                dismissLoading();
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new LoginChangeEvent());
            }
        });
    }
    
    @Override 
    public void onLoginFailure(int code, String message) {
        dismissLoading();
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }
    
}
