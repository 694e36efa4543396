/*
 * Builds and drives a modal dialog that collects a phone number and an SMS verification code and
 * reports them through Callback. build must run first, because it inflates the layout, finds every
 * view and creates the Dialog that bind, show and hideDialog use. bind then sets texts, the
 * listener and a new countdown, and chooses between the phone entry row and a masked saved number
 * shown with the code row. Text, focus and click listeners toggle the clear icons and the
 * send-code button. The confirm click validates input depending on the visible row and calls
 * onConfirm.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.ZpPhoneEditText;

/**
 * @Desc 电话输入弹窗
 */
public class PhoneInputDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    // 弹窗根布局
    public LinearLayout root;
    public AppCompatTextView titleText;
    public AppCompatTextView contentText;
    public AppCompatImageView closeButton;
    public LinearLayoutCompat phoneLayout;
    public ZpPhoneEditText phoneEdit;
    public AppCompatImageView clearPhoneIcon;
    public AppCompatTextView sendCodeButton;
    public LinearLayoutCompat codeLayout;
    public AppCompatEditText codeEdit;
    public AppCompatImageView clearCodeIcon;
    public AppCompatTextView maskedPhoneText;
    public AppCompatImageView switchToPhoneButton;
    public AppCompatTextView confirmButton;
    public Display display;
    /**
     * Set in bind; together with a valid savedPhone it makes bind show the code row instead of
     * phone entry.
     */
    public boolean hasSavedPhone;
    /**
     * Number passed to bind; confirm sends it while the code row shows, and skips validation when
     * the typed number equals it.
     */
    public String savedPhone;
    /**
     * Created in bind and null until then, which is why onDialogCancel and stopCountdown check it
     * first.
     */
    public VerifyCodeCountdown countdownTimer;
    public Callback listener;


    /**
     * Only stores the context and reads the default display, whose width later sizes the dialog;
     * no views exist until build runs.
     */
    public PhoneInputDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PhoneInputDialog build() {
        // Inflated without a parent, so the root's layout parameters are set explicitly at the end
        // of build.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_input, null);
        // 获取自定义Dialog布局中的控件
        root = view.findViewById(R.id.ll_root);
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.iv_close);
        phoneLayout = view.findViewById(R.id.ll_phone);
        phoneEdit = view.findViewById(R.id.et_phone);
        clearPhoneIcon = view.findViewById(R.id.iv_clear_phone);
        sendCodeButton = view.findViewById(R.id.tv_send_code);
        codeEdit = view.findViewById(R.id.et_code);
        clearCodeIcon = view.findViewById(R.id.iv_clear_code);
        codeLayout = view.findViewById(R.id.ll_code);
        maskedPhoneText = view.findViewById(R.id.tv_masked_phone);
        switchToPhoneButton = view.findViewById(R.id.iv_switch_phone);
        confirmButton = view.findViewById(R.id.tv_confirm);
        // 全局监听手机号输入框
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // 输入框数据为空
                if (TextUtils.isEmpty(s)) {
                    // 清除图标隐藏
                    clearPhoneIcon.setVisibility(View.GONE);
                } else {
                    // 否则显示
                    clearPhoneIcon.setVisibility(View.VISIBLE);
                }
                // 输入框内容是否是手机号，是手机号就enable发送验证码按钮
                boolean isPhoneNumber = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                // The button is enabled only while the text from getPhoneText passes
                // StringUtils.isPhoneNumber, so an incomplete number keeps it disabled.
                sendCodeButton.setEnabled(isPhoneNumber);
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
                // 输入框数据为空
                if (TextUtils.isEmpty(s)) {
                    // 清除图标隐藏
                    clearCodeIcon.setVisibility(View.GONE);
                } else {
                    // 否则显示
                    clearCodeIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // Focus changes hide the clear icons when a field loses focus, so the text watchers alone
        // do not decide their visibility.
        phoneEdit.setOnFocusChangeListener(this::onPhoneFocusChanged);
        codeEdit.setOnFocusChangeListener(this::onCodeFocusChanged);

        // Every clickable view routes to onClick, which tells them apart by view id.
        closeButton.setOnClickListener(this);
        clearPhoneIcon.setOnClickListener(this);
        clearCodeIcon.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        switchToPhoneButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AppDialogStyle);
        dialog.setContentView(view);
        // Back presses and outside touches do not cancel the dialog; it closes through hideDialog,
        // which the close button calls.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 监听Dialog取消回调
        dialog.setOnCancelListener(this::onDialogCancel);
        // 调整dialog背景大小
        root.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void hideDialog() {
        dialog.dismiss();
    }

    /**
     * Must follow build, since it writes into views that build found. The masked saved number is
     * shown only when hasSavedPhone is true and phone passes isPhoneNumber; otherwise the phone
     * entry row shows.
     */
    public void bind(boolean hasSavedPhone, String title, String content, String buttonText,
                     String phone, Callback listener) {
        this.listener = listener;
        this.hasSavedPhone = hasSavedPhone;
        this.savedPhone = phone;
        titleText.setText(title);
        contentText.setText(content);
        confirmButton.setText(buttonText);
        // 倒计时
        countdownTimer = new VerifyCodeCountdown();
        countdownTimer.startCountdown(phoneEdit, sendCodeButton, this::onSendCodeClick);
        if (hasSavedPhone && StringUtils.isPhoneNumber(phone)) {
            // 显示已保存的手机号
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            maskedPhoneText.setText(StringUtils.maskPhone(phone));
        } else {
            // 显示手机号的输入框
            phoneLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
        }
    }

    public final void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // 有焦点状态
            if (TextUtils.isEmpty(phoneEdit.getPhoneText())) {
                // 输入内容为空则隐藏
                clearPhoneIcon.setVisibility(View.GONE);
            } else {
                // 否则显示
                clearPhoneIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Losing focus always hides the icon, even when the field still holds text.
            clearPhoneIcon.setVisibility(View.GONE);
        }
    }

    public final void onCodeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // 有焦点状态
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                // 输入内容为空则隐藏
                clearCodeIcon.setVisibility(View.GONE);
            } else {
                // 否则显示
                clearCodeIcon.setVisibility(View.VISIBLE);
            }
        } else {
            clearCodeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the dialog is cancelled; before bind there is no countdown to stop.
     */
    public final void onDialogCancel(DialogInterface d) {
        if (countdownTimer == null) {
            return;
        }
        // 弹窗取消时停止倒计时
        countdownTimer.cancel();
    }

    /**
     * Handed to the countdown in bind; it calls listener without a null check, so it relies on the
     * listener bind stored.
     */
    public final void onSendCodeClick() {
        String phone = phoneEdit.getPhoneText();
        // 发送验证码回调
        listener.onSendCode(phone);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // 关闭弹窗
            hideDialog();
        } else if (v.getId() == R.id.tv_send_code) {
            // Send-code and confirm clicks are ignored while no listener has been bound.
            if (listener == null) {
                return;
            }
            String phone = phoneEdit.getPhoneText();
            // 发送验证码回调
            listener.onSendCode(phone);
        } else if (v.getId() == R.id.iv_clear_phone) {
            // 清除手机号
            phoneEdit.setText("");
        } else if (v.getId() == R.id.iv_clear_code) {
            // 清除验证码
            codeEdit.setText("");
        } else if (v.getId() == R.id.iv_switch_phone) {
            // 显示手机号的输入框
            phoneLayout.setVisibility(View.VISIBLE);
            // Switching back to phone entry makes confirm validate the typed number instead of
            // sending savedPhone.
            codeLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_confirm) {
            if (listener == null) {
                return;
            }
            // Confirm depends on which row is visible: with the phone row showing, a number
            // different from savedPhone must pass isPhoneNumber and the code must pass
            // isFiveCharCode, while a number equal to savedPhone skips both checks.
            String phone = phoneEdit.getPhoneText();
            String verifyCode = codeEdit.getText().toString();
            // 判断当前显示的输入页面
            if (phoneLayout.getVisibility() == View.VISIBLE) {
                // 手机号框显示
                if (!phone.equals(savedPhone)) {
                    // 新输入的手机号需要校验
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(context, R.drawable.common_toast_warning, "请输入正确手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (!StringUtils.isFiveCharCode(verifyCode)) {
                        ToastUtils.show(context, R.drawable.common_toast_warning, "请输入5位短信验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
            } else {
                // With the code row showing, the saved number is sent whatever the phone field
                // holds.
                phone = savedPhone;
            }
            // onConfirm never receives an empty code; with the code row showing and nothing typed,
            // for example, the code becomes "0".
            if (TextUtils.isEmpty(verifyCode)) {
                verifyCode = "0";
            }
            listener.onConfirm(phone, verifyCode);
        }
    }

    /**
     * Does nothing before bind; otherwise hands the phone field and send button to the countdown's
     * resetView.
     */
    public void stopCountdown() {
        if (countdownTimer == null) {
            return;
        }
        countdownTimer.resetView(phoneEdit, sendCodeButton);
    }

    /**
     * Requires build first, because the dialog is created there.
     */
    public void show() {
        dialog.show();
    }

    public interface Callback {

        /**
         * 发送短信验证码按钮点击回调
         *
         * @param phone 输入框的手机号
         */
        void onSendCode(String phone);

        /**
         * 确定按钮点击回调
         *
         * @param phone      手机号
         * @param verifyCode 验证码
         */
        void onConfirm(String phone, String verifyCode);
    }
}
