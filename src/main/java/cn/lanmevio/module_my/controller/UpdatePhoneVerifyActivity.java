/*
 * Runs the first step of a phone-number change, routed at /my/updatePhoneVerify. The stored user's
 * phone appears masked, and the code is requested through presenter.sendVerifyCode without passing
 * a number. Submit parses the code and calls submitVerifyCode. onVerifySuccess opens
 * /my/updatePhone with REQUEST_UPDATE_PHONE. onActivityResult then closes this screen, passing
 * RESULT_OK upward only when the next step returned type 1.
 */
package cn.lanmevio.module_my.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ChangePhonePresenter;
import unnamed.HapticUtils;
import unnamed.LoadingHelper;
import unnamed.LoginManager;
import unnamed.ChangePhoneView;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.VerifyCodeCountdown;

/**
 * 描述：验证手机号（发送验证码）
 */

@Route(path = "/my/updatePhoneVerify")
public class UpdatePhoneVerifyActivity extends BaseMVPActivity<ChangePhoneView, ChangePhonePresenter> implements ChangePhoneView, View.OnClickListener {

    /**
     * Passed to the ARouter navigation and matched in onActivityResult, so both places must use
     * this constant.
     */
    public static final int REQUEST_UPDATE_PHONE = 4386;

    public AppCompatImageView ivBack;
    public AppCompatEditText etPhone;
    public AppCompatTextView tvCurrentPhone;
    public AppCompatEditText etCode;
    public AppCompatImageView ivCodeClear;
    public AppCompatTextView tvSendCode;
    public AppCompatTextView tvSubmit;
    public VerifyCodeCountdown countdown;
    /**
     * Set by showCurrentPhone from the stored user. It stays null when no user is stored. The code
     * watcher reads it to gate submit.
     */
    public String currentPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_update_phone_verify);
        initViews();
        // showCurrentPhone must run after initViews because it writes to tvCurrentPhone and
        // tvSendCode.
        showCurrentPhone();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_verify_phone_back);
        etPhone = findViewById(R.id.et_verify_phone);
        tvCurrentPhone = findViewById(R.id.tv_verify_current_phone);
        etCode = findViewById(R.id.et_verify_code);
        ivCodeClear = findViewById(R.id.iv_verify_code_clear);
        tvSendCode = findViewById(R.id.tv_verify_send_code);
        tvSubmit = findViewById(R.id.tv_verify_submit);

        ivBack.setOnClickListener(this);
        ivCodeClear.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        countdown = new VerifyCodeCountdown();
        // etPhone is handed to the same countdown helper as on the next screen, although this
        // screen never reads its text.
        countdown.startCountdown(etPhone, tvSendCode, () -> sendCode());

        // 验证码
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivCodeClear.setVisibility(View.GONE);
                } else {
                    ivCodeClear.setVisibility(View.VISIBLE);
                }
                // The phone here is the stored one, not user input, so in practice only the code
                // field changes whether submit is enabled.
                tvSubmit.setEnabled(StringUtils.isPhoneNumber(currentPhone)
                        && StringUtils.isFiveCharCode(etCode.getText().toString()));
            }
        });
        etCode.setOnFocusChangeListener(this::onCodeFocusChanged);
    }

    private void showCurrentPhone() {
        UserBean bean = UserSessionStore.getUser(this);
        if (bean == null) {
            return;
        } else {
            currentPhone = bean.phone;
            // The masked number shows only if the stored phone passes isPhoneNumber. Sending is
            // enabled for any stored user, even when the phone fails that check.
            if (StringUtils.isPhoneNumber(currentPhone)) {
                tvCurrentPhone.setText("当前手机号：" + StringUtils.maskPhone(currentPhone));
            }
            tvSendCode.setEnabled(true);
        }
    }

    private void sendCode() {
        presenter.sendVerifyCode(this, true);
    }

    private void onCodeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ivCodeClear.setVisibility(View.GONE);
            } else {
                ivCodeClear.setVisibility(View.VISIBLE);
            }
        } else {
            ivCodeClear.setVisibility(View.GONE);
        }
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    public void onClick(View v) {
        // Without a login, clicks on back, clear and submit are all ignored.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_verify_phone_back) {
            finish();
        } else if (id == R.id.iv_verify_code_clear) {
            // 清空验证码
            etCode.setText("");
        } else if (id == R.id.tv_verify_submit) {
            String code = etCode.getText().toString();
            int codeInt = Integer.parseInt(code);
            presenter.submitVerifyCode(this, codeInt, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countdown == null) {
            return;
        }
        countdown.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, for any request, are ignored, and this screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 修改手机号返回
        if (requestCode == REQUEST_UPDATE_PHONE) {
            if (data == null) {
                return;
            }
            // A missing extra reads as 0. Type 1 passes RESULT_OK with no data up to the opener.
            // Any other type closes this screen without setting a result.
            int type = data.getIntExtra("type", 0);
            if (type == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onVerifySuccess() {
        // Verification success only opens the next step. This screen stays under it until
        // onActivityResult closes it.
        HapticUtils.perform(this);
        // 跳转下一页
        ARouter.getInstance().build("/my/updatePhone").navigation(this, REQUEST_UPDATE_PHONE);
    }

    @Override
    public void onSendCodeFailed(int code, String msg) {
        if (code == 1001) {
            LoadingHelper.dismiss();
        }
        HapticUtils.perform(this);
        if (countdown == null) {
            return;
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        // Restores the send button after a failed send so the user can request again.
        countdown.resetView(etPhone, tvSendCode);
    }

    @Override
    public void onVerifyFailed(int code, String msg) {
        if (code == 1001) {
            LoadingHelper.dismiss();
        }
        HapticUtils.perform(this);
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeSent() {
        HapticUtils.perform(this);
        ToastUtils.show(this, R.drawable.common_toast_success, "已发送短信，请耐心等待", Toast.LENGTH_SHORT);
    }

}
