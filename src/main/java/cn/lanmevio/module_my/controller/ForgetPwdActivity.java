/*
 * Password-reset screen: the user enters a phone number, an SMS code and a new password, then
 * requests a code and submits through ForgetPwdPresenter, which reports back through onCodeSent,
 * onCodeError, onResetSuccess and onResetError. Three text watchers check all three fields after
 * every edit and enable submit only when each one is valid, and the phone watcher also enables the
 * send-code button. Focus listeners show each clear button only while its field has focus and
 * text. A VerifyCodeCountdown is bound to the phone field and the send-code button, and it is
 * reset when sending a code fails.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.view.ZpPhoneEditText;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.R;

import unnamed.ForgetPwdPresenter;
import unnamed.ForgetPwdView;
import unnamed.PasswordVisibilityToggler;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.VerifyCodeCountdown;

public class ForgetPwdActivity extends BaseMVPActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView, View.OnClickListener {

    public AppCompatImageView backButton;
    public ZpPhoneEditText phoneEdit;
    public AppCompatImageView clearPhoneButton;
    public AppCompatTextView sendCodeButton;
    public AppCompatEditText codeEdit;
    public AppCompatImageView clearCodeButton;
    public AppCompatEditText passwordEdit;
    public AppCompatImageView clearPasswordButton;
    public AppCompatImageView togglePasswordButton;
    public AppCompatTextView submitButton;

    /**
     * Created in initViews; onCodeError returns early while it is still null.
     */
    public VerifyCodeCountdown codeCountdown;

    public static android.content.Intent createIntent(Context context) {
        return new android.content.Intent(context, ForgetPwdActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_forget_pwd);
        // Must run after setContentView because initViews looks up every view by id.
        initViews();
    }

    private void initViews() {
        backButton = findViewById(R.id.backButton);
        phoneEdit = findViewById(R.id.phoneEdit);
        clearPhoneButton = findViewById(R.id.clearPhoneButton);
        sendCodeButton = findViewById(R.id.sendCodeButton);
        codeEdit = findViewById(R.id.codeEdit);
        clearCodeButton = findViewById(R.id.clearCodeButton);
        passwordEdit = findViewById(R.id.passwordEdit);
        clearPasswordButton = findViewById(R.id.clearPasswordButton);
        togglePasswordButton = findViewById(R.id.togglePasswordButton);
        submitButton = findViewById(R.id.submitButton);
        backButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        togglePasswordButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);


        codeCountdown = new VerifyCodeCountdown();
        // onClick has no branch for sendCodeButton, so the code request is made only through this
        // callback handed to the countdown.
        codeCountdown.startCountdown(phoneEdit, sendCodeButton, () -> sendCode());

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
                boolean isPhone = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                sendCodeButton.setEnabled(isPhone);
                boolean isCode = StringUtils.isFiveCharCode(codeEdit.getText().toString());
                boolean isPwd = StringUtils.isValidPassword(passwordEdit.getText().toString());
                submitButton.setEnabled(isPhone && isCode && isPwd);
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
                boolean isPhone = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                boolean isCode = StringUtils.isFiveCharCode(codeEdit.getText().toString());
                boolean isPwd = StringUtils.isValidPassword(passwordEdit.getText().toString());
                submitButton.setEnabled(isPhone && isCode && isPwd);
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    clearPasswordButton.setVisibility(View.GONE);
                } else {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                }
                boolean isPhone = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                boolean isCode = StringUtils.isFiveCharCode(codeEdit.getText().toString());
                boolean isPwd = StringUtils.isValidPassword(passwordEdit.getText().toString());
                submitButton.setEnabled(isPhone && isCode && isPwd);
            }
        });

        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        codeEdit.setOnFocusChangeListener((v, hasFocus) -> onCodeFocusChanged(v, hasFocus));
        passwordEdit.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
    }

    private void sendCode() {
        String phone = phoneEdit.getPhoneText();
        // The phone text is parsed as a long, so text that is not all digits throws
        // NumberFormatException here.
        presenter.sendVerifyCode(this, Long.parseLong(phone), true);
    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    /**
     * The clear button shows only while the field is focused and non-empty; losing focus hides it
     * even when the field still has text.
     */
    public final void onCodeFocusChanged(View v, boolean hasFocus) {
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

    public final void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                clearPasswordButton.setVisibility(View.GONE);
            } else {
                clearPasswordButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearPasswordButton.setVisibility(View.GONE);
        }
    }

    /**
     * Emptiness is judged on getPhoneText, the same text used for validation and sending, rather
     * than on the raw field content.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.clearPhoneButton) {
            phoneEdit.setText("");
        } else if (id == R.id.clearCodeButton) {
            codeEdit.setText("");
        } else if (id == R.id.clearPasswordButton) {
            passwordEdit.setText("");
        } else if (id == R.id.togglePasswordButton) {
            // The toggler receives both the field and the icon, so the input mode and the icon
            // change together.
            PasswordVisibilityToggler.togglePasswordVisibility(passwordEdit, togglePasswordButton);
        } else if (id == R.id.submitButton) {
            String phone = phoneEdit.getPhoneText();
            String pwd = passwordEdit.getText().toString();
            String code = codeEdit.getText().toString();
            // The code is sent as an int, so a code such as "01234" arrives as 1234, and non-digit
            // text throws NumberFormatException.
            presenter.resetPassword(this, Long.parseLong(phone), pwd, Integer.parseInt(code), true);
        }
    }

    @Override
    public void onResetSuccess(Object obj) {
        ToastUtils.show(this, R.drawable.common_toast_success, "密码设置成功", Toast.LENGTH_SHORT);
        // After the success toast, finishing returns the user to the previous screen.
        finish();
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show(this, R.drawable.common_toast_success, "已发送短信，请耐心等待", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeError(int errorCode, String errorMessage) {
        // Without a countdown there is nothing to restore, so the error is dropped without a
        // toast.
        if (codeCountdown == null) {
            return;
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
        // Restores the phone field and the send-code button so that the user can request a code
        // again.
        codeCountdown.resetView(phoneEdit, sendCodeButton);
    }

    @Override
    public void onResetError(int errorCode, String errorMessage) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

}
