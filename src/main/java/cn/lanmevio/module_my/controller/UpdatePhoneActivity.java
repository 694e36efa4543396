/*
 * Runs the second step of a phone-number change, routed at /my/updatePhone. The user enters a new
 * number in a ZpPhoneEditText, which supplies the number through getPhoneText, then a code.
 * VerifyCodeCountdown drives tvSendCode and calls sendCode, which rejects a number equal to the
 * stored user's phone before asking the presenter to send. Submit repeats that check, parses the
 * code to an int and calls presenter.updatePhone. Results return through onCodeSent,
 * onUpdateSuccess, onSendCodeFailed and onUpdateFailed. Each exit sets RESULT_OK with a "type"
 * extra: 0 for back and 1 after a successful change.
 */
package cn.lanmevio.module_my.controller;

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

import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.ZpPhoneEditText;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

import unnamed.HapticUtils;
import unnamed.LoadingHelper;
import unnamed.LoginManager;
import unnamed.NetworkUtils;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpdatePhonePresenter;
import unnamed.UpdatePhoneView;
import unnamed.UserSessionStore;
import unnamed.VerifyCodeCountdown;

/**
 * 描述：设置手机号（发送验证码）
 */

@Route(path = "/my/updatePhone")
public class UpdatePhoneActivity extends BaseMVPActivity<UpdatePhoneView, UpdatePhonePresenter> implements UpdatePhoneView, View.OnClickListener {

    public AppCompatImageView ivBack;
    public ZpPhoneEditText etPhone;
    public AppCompatImageView ivPhoneClear;
    public AppCompatEditText etCode;
    public AppCompatImageView ivCodeClear;
    public AppCompatTextView tvSendCode;
    public AppCompatTextView tvSubmit;
    /**
     * Created in initViews and cancelled in onDestroy. resetView restores the send button after a
     * rejected or failed send.
     */
    public VerifyCodeCountdown countdown;
    /**
     * Holds the number last read from etPhone by sendCode or by submit. Each of those reads
     * overwrites it.
     */
    public String newPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_update_phone);
        initViews();
        initExtras();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_update_phone_back);
        etPhone = findViewById(R.id.et_update_phone);
        ivPhoneClear = findViewById(R.id.iv_update_phone_clear);
        etCode = findViewById(R.id.et_update_phone_code);
        ivCodeClear = findViewById(R.id.iv_update_phone_code_clear);
        tvSendCode = findViewById(R.id.tv_update_phone_send_code);
        tvSubmit = findViewById(R.id.tv_update_phone_submit);

        ivBack.setOnClickListener(this);
        ivPhoneClear.setOnClickListener(this);
        ivCodeClear.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        countdown = new VerifyCodeCountdown();
        // tvSendCode gets no click listener here. Sending goes only through the callback given to
        // countdown.startCountdown.
        countdown.startCountdown(etPhone, tvSendCode, () -> sendCode());

        // 手机号
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivPhoneClear.setVisibility(View.GONE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
                // Validity uses getPhoneText, not the raw editable text. The send button needs
                // only a valid number, while submit also needs the code to pass isFiveCharCode.
                boolean enabled = StringUtils.isPhoneNumber(etPhone.getPhoneText());
                tvSendCode.setEnabled(enabled);
                tvSubmit.setEnabled(enabled && StringUtils.isFiveCharCode(etCode.getText().toString()));
            }
        });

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
                // The same submit rule is recomputed when the code changes, so submit always
                // depends on both fields.
                tvSubmit.setEnabled(StringUtils.isPhoneNumber(etPhone.getPhoneText())
                        && StringUtils.isFiveCharCode(etCode.getText().toString()));
            }
        });
        etPhone.setOnFocusChangeListener(this::onPhoneFocusChanged);
        etCode.setOnFocusChangeListener(this::onCodeFocusChanged);
    }

    private void initExtras() {

    }

    /**
     * 手机号、验证码发送
     */
    private void sendCode() {
        // With no stored user, or a stored user with an empty phone, this returns without a
        // request or a toast.
        UserBean bean = UserSessionStore.getUser(this);
        if (bean == null) {
            return;
        } else {
            String phone = bean.phone;
            if (TextUtils.isEmpty(phone)) {
                return;
            }

            // 与当前手机号对比
            newPhone = etPhone.getPhoneText();
            // The match is an exact string comparison between the stored phone and getPhoneText.
            // On a match, resetView restores the send button before the toast, so the user can
            // edit the number and send again.
            if (phone.equals(newPhone)) {
                countdown.resetView(etPhone, tvSendCode);
                ToastUtils.show(this, R.drawable.common_toast_fail, "新手机号与当前手机号相同！", Toast.LENGTH_SHORT);
                return;
            }
        }

        // Reached only when a stored phone exists and differs from the entered number.
        presenter.sendCode(this, newPhone, true);
    }

    /**
     * The clear icon shows only while the field has focus and text. This mirrors the code field's
     * handler below.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(etPhone.getPhoneText())) {
                ivPhoneClear.setVisibility(View.GONE);
            } else {
                ivPhoneClear.setVisibility(View.VISIBLE);
            }
        } else {
            ivPhoneClear.setVisibility(View.GONE);
        }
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
    public UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter();
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored when LoginManager reports no login, including the back icon. The
        // system back key still goes through onBackPressed.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_update_phone_back) {
            // Type 0 tells the opener that no change was made. UpdatePhoneVerifyActivity then just
            // closes itself.
            Intent intent = new Intent();
            intent.putExtra("type", 0);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.iv_update_phone_clear) {
            // 清空手机号
            etPhone.setText("");
        } else if (id == R.id.iv_update_phone_code_clear) {
            // 清空验证码
            etCode.setText("");
        } else if (id == R.id.tv_update_phone_submit) {
            // Submit repeats the same-number check from sendCode but calls no resetView, because
            // the countdown is not involved here.
            UserBean bean = UserSessionStore.getUser(this);
            if (bean == null) {
                return;
            } else {
                String phone = bean.phone;
                if (TextUtils.isEmpty(phone)) {
                    return;
                }

                // 与当前手机号对比
                newPhone = etPhone.getPhoneText();
                if (phone.equals(newPhone)) {
                    ToastUtils.show(this, R.drawable.common_toast_fail, "新手机号与当前手机号相同！", Toast.LENGTH_SHORT);
                    return;
                }
            }

            String code = etCode.getText().toString();
            // The code travels as an int, so "12345" is sent as 12345.
            int codeInt = Integer.parseInt(code);
            presenter.updatePhone(this, newPhone, codeInt, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // countdown is null only if initViews never ran, so the check avoids a call on null.
        if (countdown == null) {
            return;
        }
        countdown.cancel();
    }

    @Override
    public void onBackPressed() {
        // Same result as the back icon: type 0, so the verify screen closes without reporting a
        // change.
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCodeSent() {
        HapticUtils.perform(this);
        ToastUtils.show(this, R.drawable.common_toast_success, "已发送短信，请耐心等待", Toast.LENGTH_SHORT);
    }

    @Override
    public void onUpdateSuccess() {
        // After the number changes, the stored user is cleared, NetworkUtils is reset and a zero
        // MessageCountEvent is handed to EventBus.getDefault().post. Type 1 is returned so the
        // opener closes as well.
        UserSessionStore.logout(this);
        NetworkUtils.reset(this);
        EventBus.getDefault().post(new MessageCountEvent(0));
        ToastUtils.show(this, R.drawable.common_toast_success, "修改成功，请重新登录", Toast.LENGTH_SHORT);
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSendCodeFailed(int code, String msg) {
        // LoadingHelper is dismissed only for code 1001. The haptic runs before the null check,
        // and resetView re-enables sending so the user can retry.
        if (code == 1001) {
            LoadingHelper.dismiss();
        }
        HapticUtils.perform(this);
        if (countdown == null) {
            return;
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        countdown.resetView(etPhone, tvSendCode);
    }

    @Override
    public void onUpdateFailed(int code, String msg) {
        // Unlike a send failure, an update failure leaves the countdown and send button as they
        // are.
        if (code == 1001) {
            LoadingHelper.dismiss();
        }
        HapticUtils.perform(this);
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

}
