/*
 * Account cancellation page that verifies the user with an SMS code. The phone comes from the
 * session user, not from user input. VerifyCodeCountdown drives the send-code button and calls
 * sendVerificationCode. A text watcher enables submit once the stored phone is valid and the code
 * passes isFiveCharCode. Submit parses the code as an int and calls presenter.cancelAccount. The
 * presenter reports back through the onSendCode* and onCancellation* callbacks, and a successful
 * cancellation ends with RESULT_OK. onCreate runs initViews before loadUserPhone, because
 * loadUserPhone writes to views that initViews looks up.
 */
package cn.lanmevio.module_my.controller;

import android.app.Activity;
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
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.CancellationAccountBean;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.CancellationAccountPresenter;
import unnamed.CancellationAccountView;
import unnamed.CancellationSuccessDialog;
import unnamed.HapticUtils;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.VerifyCodeCountdown;

/**
 * 注销账户页面。
 */

@Route(path = "/my/cancellationAccount")
public class CancellationAccountActivity extends BaseMVPActivity<CancellationAccountView,
        CancellationAccountPresenter> implements CancellationAccountView, View.OnClickListener {

    public static final int REQUEST_CODE = 0x1000;

    public AppCompatImageView backButton;

    public AppCompatTextView phoneHintText;

    public AppCompatEditText phoneEdit;

    public AppCompatEditText codeEdit;
    public AppCompatImageView clearCodeButton;
    public AppCompatTextView sendCodeButton;


    public AppCompatTextView submitButton;

    /**
     * Set only by loadUserPhone and null without a session. Both the code request and
     * cancelAccount use this value, never the text typed in phoneEdit.
     */
    public String phone;

    /**
     * Created in initViews and cancelled in onDestroy.
     */
    public VerifyCodeCountdown countdownHelper;

    @Override
    public CancellationAccountPresenter createPresenter() {
        return new CancellationAccountPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);

        setContentView(R.layout.activity_cancellation_account);

        initViews();
        loadUserPhone();
    }

    private void loadUserPhone() {
        UserBean user = UserSessionStore.getUser(this);
        // Without a user the phone stays null, and the hint and send button keep their layout
        // state.
        if (user == null) {
            return;
        }
        this.phone = user.phone;
        // The masked hint appears only for a number that passes isPhoneNumber, but the send button
        // is enabled either way.
        if (StringUtils.isPhoneNumber(this.phone)) {
            phoneHintText.setText("当前手机号：" + StringUtils.maskPhone(this.phone));
        }
        sendCodeButton.setEnabled(true);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);

        phoneEdit = findViewById(R.id.edt_phone);
        phoneHintText = findViewById(R.id.tv_phone_hint);

        codeEdit = findViewById(R.id.verify_code_input);
        clearCodeButton = findViewById(R.id.iv_code_clear);
        sendCodeButton = findViewById(R.id.send_code_button);

        submitButton = findViewById(R.id.submit_button);

        backButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        countdownHelper = new VerifyCodeCountdown();
        // No click listener is set on sendCodeButton here. The helper gets the button, phoneEdit
        // and sendVerificationCode as its callback.
        countdownHelper.startCountdown(phoneEdit, sendCodeButton, CancellationAccountActivity.this::sendVerificationCode);

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the code field has text.
                if (TextUtils.isEmpty(s)) {
                    clearCodeButton.setVisibility(View.GONE);
                } else {
                    clearCodeButton.setVisibility(View.VISIBLE);
                }
                // 校验手机号和验证码是否合法
                boolean validStatus = StringUtils.isPhoneNumber(phone) && StringUtils.isFiveCharCode(codeEdit.getText().toString()) ? true : false;
                submitButton.setEnabled(validStatus);
            }
        });

        // Gaining focus shows the clear icon only if the field has text. Losing focus always hides
        // it.
        codeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    clearCodeButton.setVisibility(View.GONE);
                } else {
                    clearCodeButton.setVisibility(View.VISIBLE);
                }
            } else {
                clearCodeButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 发送验证码。
     */
    public final void sendVerificationCode() {
        presenter.sendVerifyCode(this, phone, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_code_clear) {
            // Clearing the field fires the text watcher, which hides the clear icon and
            // re-evaluates whether submit is enabled.
            codeEdit.setText("");
        } else if (v.getId() == R.id.submit_button) {
            String code = codeEdit.getText().toString();
            // An empty code shows a toast. Otherwise Integer.parseInt throws for non-digit or
            // out-of-range text, the exception is caught and printed, and no request is made.
            if (!TextUtils.isEmpty(code)) {
                try {
                    presenter.cancelAccount(this, phone, Integer.parseInt(code), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.show(this, R.drawable.common_toast_fail, "验证码不能为空", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onCancellationSuccess(CancellationAccountBean data) {
        // A null result, or one with an empty msg, shows no dialog and leaves the page open.
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.msg)) {
            return;
        }
        CancellationSuccessDialog confirmDialog = new CancellationSuccessDialog(this);
        confirmDialog.setOnConfirmListener(new CancellationSuccessDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // RESULT_OK reaches CancellationAccountConfirmActivity, which started this page
                // for a result and finishes itself when it gets that result.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onCancellationFailed(int code, String errMsg) {
        // 请求失败
        ToastUtils.show(this, R.drawable.common_toast_fail, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeSuccess() {
        // 验证码发送成功
        HapticUtils.performHaptic(this);
        ToastUtils.show(this, R.drawable.common_toast_success, "已发送短信，请耐心等待", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeFailed(int status, String errMsg) {
        // 验证码发送失败
        HapticUtils.performHaptic(this);
        // Without a helper the failure gives only haptic feedback, with no toast.
        if (countdownHelper == null) {
            return;
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, errMsg, Toast.LENGTH_SHORT);
        // Restores the send button and phone field through the helper so the user can request a
        // new code.
        countdownHelper.resetView(phoneEdit, sendCodeButton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown helper once the page is destroyed.
        if (countdownHelper == null) {
            return;
        }
        countdownHelper.cancel();
    }
}
