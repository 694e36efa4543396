/*
 * Lets the signed-in user set a password after confirming an SMS code sent to their stored phone
 * number. onCreate binds views and wires listeners in initViews, then initData fills and locks the
 * phone field from UserSessionStore. The countdown helper is given sendCode, which asks the
 * presenter for a code; submit parses phone, code and password and hands them to the presenter.
 * The presenter answers through the ISetPasswordView callbacks, which show toasts, dismiss loading
 * on code 1001, reset the send button after a failed code request, and finish with RESULT_OK on
 * success.
 */
package cn.lanmevio.module_my.controller;

import android.app.Activity;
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

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.ZpPhoneEditText;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.widget.MyTitleView;

import unnamed.HapticUtils;
import unnamed.ISetPasswordView;
import unnamed.LoadingHelper;
import unnamed.PasswordVisibilityToggler;
import unnamed.SetPasswordPresenter;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.VerifyCodeCountdown;

/**
 * 设置密码Activity
 */
public class SetPasswordActivity extends BaseMVPActivity<ISetPasswordView,SetPasswordPresenter>
        implements ISetPasswordView, View.OnClickListener {
    public MyTitleView          titleView;
    public ZpPhoneEditText      phoneInput;
    public AppCompatEditText    codeInput;
    public AppCompatImageView   clearCodeButton;
    public AppCompatEditText    passwordInput;
    public AppCompatImageView   clearPasswordButton;
    public AppCompatImageView   togglePasswordButton;
    public AppCompatTextView    sendCodeButton;
    public AppCompatTextView    submitButton;
    /**
     * Created in initViews; onCodeFailed checks it for null before resetting the send button.
     */
    public VerifyCodeCountdown  codeTimer;

    /**
     * Back closes the screen; the operation click does nothing on this page.
     */
    public MyTitleView.TitleClickListener titleClickListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            // left back
            finish();
        }

        @Override
        public void onOperationClick() {

        }
    };

    /**
     * Plain explicit intent with no extras; the screen reads the phone from the stored user, not
     * from the intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SetPasswordActivity.class);
    }

    /**
     * Runs after initViews, since it writes into views that method looks up.
     */
    private void initData() {
        titleView.setTitle("设置密码");

        UserBean user = UserSessionStore.getUser(this);
        // With no stored user the phone stays null and the field shows empty.
        String phone = null;
        if (user != null) {
            phone = user.phone;
        }
        // initViews has already attached the phone watcher, so this setText fires it. That sets
        // the send and submit buttons' enabled state for the stored number.
        phoneInput.setText(phone);
        // Disabled so the user cannot change which number receives the code and gets the new
        // password.
        phoneInput.setEnabled(false);

        titleView.setOnTitleClickListener(titleClickListener);
    }

    private void initViews() {
        titleView = findViewById(R.id.title_view);
        phoneInput = findViewById(R.id.phoneInput);
        sendCodeButton = findViewById(R.id.sendCodeButton);
        codeInput = findViewById(R.id.codeInput);
        HapticUtils.setupHapticInput(codeInput);
        clearCodeButton = findViewById(R.id.button_clear_code);
        passwordInput = findViewById(R.id.password);
        clearPasswordButton = findViewById(R.id.button_clear_password);
        togglePasswordButton = findViewById(R.id.button_toggle_password);
        submitButton = findViewById(R.id.submitButton);

        sendCodeButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        togglePasswordButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The countdown helper receives the phone field, the send button and sendCode as its
        // callback. This activity never calls sendCode directly.
        codeTimer = new VerifyCodeCountdown();
        codeTimer.startCountdown(
                phoneInput,
                sendCodeButton,
                () -> sendCode());

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 根据手机号设置获取验证码按钮是否可点击
                boolean isPhoneNumber = StringUtils.isPhoneNumber(getPhoneInput(SetPasswordActivity.this).getPhoneText());
                // The send button follows the phone check alone, independent of the code and
                // password fields.
                getSendCodeButton(SetPasswordActivity.this).setEnabled(isPhoneNumber);

                // The same three-part check appears in all three watchers, so editing any one
                // field re-evaluates the whole form. A change to this rule must be made in each
                // copy.
                if (isPhoneNumber &&
                        StringUtils.isFiveCharCode(getCodeInput(SetPasswordActivity.this).getText().toString()) &&
                        StringUtils.isValidPassword(getPasswordInput(SetPasswordActivity.this).getText().toString())) {
                    getSubmitButton(SetPasswordActivity.this).setEnabled(true);
                } else {
                    getSubmitButton(SetPasswordActivity.this).setEnabled(false);
                }
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the code field has text. onClick clears it
                // with setText(""), which fires this watcher again and hides the button.
                if (TextUtils.isEmpty(s)) {
                    getClearCodeButton(SetPasswordActivity.this).setVisibility(View.GONE);
                } else {
                    getClearCodeButton(SetPasswordActivity.this).setVisibility(View.VISIBLE);
                }

                if (StringUtils.isPhoneNumber(getPhoneInput(SetPasswordActivity.this).getPhoneText()) &&
                        StringUtils.isFiveCharCode(getCodeInput(SetPasswordActivity.this).getText().toString()) &&
                        StringUtils.isValidPassword(getPasswordInput(SetPasswordActivity.this).getText().toString())) {
                    getSubmitButton(SetPasswordActivity.this).setEnabled(true);
                } else {
                    getSubmitButton(SetPasswordActivity.this).setEnabled(false);
                }
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same visibility rule as the code field: the clear button hides once the password
                // is empty, including after the clear button itself empties it.
                if (TextUtils.isEmpty(s)) {
                    getClearPasswordButton(SetPasswordActivity.this).setVisibility(View.GONE);
                } else {
                    getClearPasswordButton(SetPasswordActivity.this).setVisibility(View.VISIBLE);
                }

                // Repeats the form check so typing a password can enable submit once the phone and
                // code already pass.
                if (StringUtils.isPhoneNumber(getPhoneInput(SetPasswordActivity.this).getPhoneText()) &&
                        StringUtils.isFiveCharCode(getCodeInput(SetPasswordActivity.this).getText().toString()) &&
                        StringUtils.isValidPassword(getPasswordInput(SetPasswordActivity.this).getText().toString())) {
                    getSubmitButton(SetPasswordActivity.this).setEnabled(true);
                } else {
                    getSubmitButton(SetPasswordActivity.this).setEnabled(false);
                }
            }
        });
        // Focus changes override the watchers: a field that loses focus hides its clear button
        // even when it still has text.
        codeInput.setOnFocusChangeListener((v, hasFocus) -> onCodeFocusChanged(v, hasFocus));
        passwordInput.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
    }

    private void sendCode() {
        String phone = phoneInput.getPhoneText();
        // Long.parseLong needs getPhoneText to yield only digits, since the presenter takes the
        // number as a long.
        presenter.requestSmsCode(this, Long.parseLong(phone), true);
    }

    /**
     * On gaining focus, the clear button mirrors whether the field has text; on losing focus it is
     * hidden regardless.
     */
    private void onCodeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(codeInput.getText().toString())) {
                clearCodeButton.setVisibility(View.GONE);
            } else {
                clearCodeButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearCodeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as onCodeFocusChanged, applied to the password field.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                clearPasswordButton.setVisibility(View.GONE);
            } else {
                clearPasswordButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearPasswordButton.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors the text watchers use to reach the views through the enclosing activity.
     * Each returns the field as it stands, which is null before initViews runs.
     */
    public static ZpPhoneEditText getPhoneInput(SetPasswordActivity activity) {
        return activity.phoneInput;
    }

    public static AppCompatTextView getSendCodeButton(SetPasswordActivity activity) {
        return activity.sendCodeButton;
    }

    public static AppCompatEditText getCodeInput(SetPasswordActivity activity) {
        return activity.codeInput;
    }

    public static AppCompatEditText getPasswordInput(SetPasswordActivity activity) {
        return activity.passwordInput;
    }

    public static AppCompatTextView getSubmitButton(SetPasswordActivity activity) {
        return activity.submitButton;
    }

    public static AppCompatImageView getClearCodeButton(SetPasswordActivity activity) {
        return activity.clearCodeButton;
    }

    public static AppCompatImageView getClearPasswordButton(SetPasswordActivity activity) {
        return activity.clearPasswordButton;
    }

    /**
     * Supplies a new SetPasswordPresenter; sendCode and onClick reach it through the inherited
     * presenter field.
     */
    @Override
    public SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show(this, R.drawable.common_toast_success, "已发送短信，请耐心等待", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeFailed(int code, String msg) {
        // Only error code 1001 dismisses the loading indicator here; other codes leave it as it
        // is.
        if (code == 1001) {
            LoadingHelper.dismiss();
        }

        // With no countdown there is nothing to reset, so the failure toast is skipped as well.
        if (codeTimer == null) {
            return;
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        // 恢复发送验证码按钮的文本
        codeTimer.resetView(phoneInput, sendCodeButton);
    }

    @Override
    public void onSetSuccess(Object data) {
        ToastUtils.show(this, R.drawable.common_toast_success, "密码设置成功", Toast.LENGTH_SHORT);
        // finish,返回上个页面
        setResult(Activity.RESULT_OK);
        // RESULT_OK is set just before finishing, so a caller that started this screen for a
        // result learns the password was set.
        finish();
    }

    @Override
    public void onSetFailed(int code, String msg) {
        // As in onCodeFailed, only 1001 dismisses loading, while the toast shows for every failure
        // code.
        if (code == 1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_clear_code) { // 输入验证码输入框后面的Clear按钮
            codeInput.setText("");
        } else if (id == R.id.button_clear_password) { // 输入密码输入框后面的Clear按钮
            passwordInput.setText("");
        } else if (id == R.id.button_toggle_password) { // 切换密码显示级别按钮
            PasswordVisibilityToggler.togglePasswordVisibility(passwordInput, togglePasswordButton);
        } else if (id == R.id.submitButton) { // 点击提交按钮
            // 提交
            HapticUtils.performHaptic(this);
            // Submit is enabled only after the form check, so these fields normally hold checked
            // values. parseInt turns the code text into a number, so leading zeros are dropped:
            // "01234" reaches the presenter as 1234.
            String phone = phoneInput.getPhoneText();
            String password = passwordInput.getText().toString();
            String code = codeInput.getText().toString();
            presenter.submitPassword(this, Long.parseLong(phone), password, Integer.parseInt(code), true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_set_password);

        initViews();

        initData();
    }

}
