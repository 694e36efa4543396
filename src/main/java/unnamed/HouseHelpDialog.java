/*
 * Builds and runs a modal dialog that collects a phone number and an SMS code, or reuses an
 * already verified phone, and hands the result to a PhoneListener. build() inflates the layout,
 * looks up every view and wires the listeners; until it runs, every view field and the dialog are
 * null, so it must be called before any other method. showWithPhone() stores the listener, starts
 * a VerifyCodeCountdown and chooses between the masked verified phone and the input fields. The
 * confirm click validates the input, calls onSubmit and dismisses. Text watchers and focus
 * listeners toggle the clear icons and enable the send button only while the phone is valid.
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

// 帮我找房弹窗
public class HouseHelpDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public LinearLayout hintLayout;
    public LinearLayout rootLayout;
    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public AppCompatImageView closeButton;
    public LinearLayoutCompat phoneInputLayout;
    public ZpPhoneEditText phoneEditText;
    public AppCompatImageView clearPhoneButton;
    public AppCompatTextView submitButton;
    public AppCompatEditText codeEditText;
    public AppCompatImageView clearCodeButton;
    public LinearLayoutCompat verifiedLayout;
    public AppCompatTextView verifiedTextView;
    public AppCompatImageView backButton;
    public AppCompatTextView confirmButton;

    /**
     * Read in build() to size the dialog root to 80% of the display width, for example 1080 px
     * becomes 864 px, while the height wraps its content.
     */
    public Display display;

    /**
     * This stays null until showWithPhone runs, so the click handlers check it before use.
     */
    public PhoneListener listener;
    // 是否显示已认证手机号
    public boolean showVerified;
    // 已认证的手机号
    public String lastPhone;
    // 是否发起了获取验证码
    public boolean codeSent;

    // 验证码倒计时
    public VerifyCodeCountdown codeTimer;

    /**
     * Only logs an analytics event and caches the default display; no views exist yet.
     */
    public HouseHelpDialog(Context context) {
        this.context = context;
        AnalyticsUtils.trackEvent(context, "help_me_pic", "列表帮我找房图片");
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns this so calls can chain, as in new HouseHelpDialog(ctx).build().showWithPhone(...).
     * The layout is inflated with no parent, which is why the root width is set by hand at the
     * end.
     */
    public HouseHelpDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_help_dialog, null);

        // 初始化控件
        rootLayout = (LinearLayout) view
                .findViewById(R.id.ll_app_dialog_root);
        hintLayout = view.findViewById(R.id.ll_help_dialog_title_container);
        titleView = view.findViewById(R.id.tv_help_dialog_title);
        subtitleView = view.findViewById(R.id.tv_help_dialog_content);
        closeButton = view.findViewById(R.id.iv_help_dialog_cancel);
        phoneInputLayout = (LinearLayoutCompat) view
                .findViewById(R.id.ll_help_dialog_no_login);
        phoneEditText = view.findViewById(R.id.et_help_dialog_phone);
        clearPhoneButton = (AppCompatImageView) view
                .findViewById(R.id.ic_help_dialog_phone_edit_clear);
        submitButton = view.findViewById(R.id.tv_help_dialog_send_sms);
        codeEditText = view.findViewById(R.id.et_help_dialog_sms_code);
        clearCodeButton = view.findViewById(R.id.ic_help_dialog_sms_code_clear);
        verifiedLayout = (LinearLayoutCompat) view
                .findViewById(R.id.ll_help_dialog_login);
        verifiedTextView = view.findViewById(R.id.tv_help_dialog_login_phone);
        backButton = view.findViewById(R.id.iv_help_dialog_login_edit_phone);
        confirmButton = view.findViewById(R.id.tv_help_dialog_ok);

        phoneEditText.addTextChangedListener(new TextWatcher() {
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

                // The send button's state is judged on getPhoneText() rather than on the raw
                // Editable, so it follows the same value that is later sent to the listener.
                String inputPhone = phoneEditText.getPhoneText();
                boolean isZpPhone = StringUtils.isPhoneNumber(inputPhone);
                // 是否禁用提交按钮
                submitButton.setEnabled(isZpPhone);
            }
        });
        codeEditText.addTextChangedListener(new TextWatcher() {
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
            }
        });
        // The focus handlers hide a field's clear icon when the field loses focus, which the text
        // watchers alone would not do.
        phoneEditText.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        codeEditText.setOnFocusChangeListener((v, hasFocus) -> onCodeFocusChanged(v, hasFocus));

        closeButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AppDialogStyle);
        dialog.setContentView(view);
        // With cancelling turned off, neither the back key nor a touch outside closes the dialog;
        // the close icon or dismiss() must be used.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The cancel path only stops the countdown; dismiss() does the same before closing.
        dialog.setOnCancelListener(this::onCancel);

        // 调整dialog背景大小
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.80), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * On focus, the icon appears only if the field already has text. On blur, it is always hidden.
     */
    public final void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(phoneEditText.getPhoneText())) {
                clearPhoneButton.setVisibility(View.GONE);
            } else {
                clearPhoneButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearPhoneButton.setVisibility(View.GONE);
        }
    }

    public final void onCodeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(codeEditText.getText().toString())) {
                clearCodeButton.setVisibility(View.GONE);
            } else {
                clearCodeButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearCodeButton.setVisibility(View.GONE);
        }
    }

    public final void onCancel(DialogInterface dialog) {
        // No countdown exists until showWithPhone has run, so the method returns early in that
        // case.
        if (codeTimer == null) {
            return;
        }
        codeTimer.cancel();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The timer is cancelled before the dialog closes so it does not keep updating views after
        // dismissal.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        dialog.dismiss();
    }

    public void setTitles(String title, String subTitle) {
        // An empty or null title hides the whole hint block. The subtitle is set in either case.
        if (TextUtils.isEmpty(title)) {
            hintLayout.setVisibility(View.GONE);
        } else {
            hintLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        subtitleView.setText(subTitle);
    }

    /**
     *
     * @param showVerified 是否显示已认证手机号
     * @param lastPhone 已认证的手机号
     * @param listener 获取验证码和提交的回调
     */
    public void showWithPhone(boolean showVerified, String lastPhone, PhoneListener listener) {
        this.listener = listener;

        this.showVerified = showVerified;
        this.lastPhone = lastPhone;

        // Each call creates a new countdown and passes requestCode as its callback, which is the
        // path that sets codeSent.
        codeTimer = new VerifyCodeCountdown();
        codeTimer.startCountdown(phoneEditText, submitButton, () -> requestCode());

        if (!showVerified) {
            phoneInputLayout.setVisibility(View.VISIBLE);
            verifiedLayout.setVisibility(View.GONE);
        } else {
            // Asking for the verified view is not enough: if lastPhone fails the phone check, the
            // input fields are shown instead.
            if (StringUtils.isPhoneNumber(lastPhone)) {
                phoneInputLayout.setVisibility(View.GONE);
                verifiedLayout.setVisibility(View.VISIBLE);
                // Only the masked form of the verified number is displayed.
                verifiedTextView.setText(StringUtils.maskPhone(lastPhone));
            } else {
                phoneInputLayout.setVisibility(View.VISIBLE);
                verifiedLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This assumes listener is non-null. It is reached only through the countdown created after
     * showWithPhone stores the listener.
     */
    public final void requestCode() {
        String inputPhone = phoneEditText.getPhoneText();
        listener.onRequestCode(inputPhone);

        // 一旦发起获取验证码，不管成功还是失败，都记为已获取
        codeSent = true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_help_dialog_cancel) {// close
            dismiss();
        } else if (v.getId() == R.id.tv_help_dialog_send_sms) {// submit
            // Clicks that arrive before showWithPhone are ignored because no listener exists yet.
            if (listener == null) {
                return;
            }
            // step 1 获取验证码
            String inputPhone = phoneEditText.getPhoneText();
            listener.onRequestCode(inputPhone);
        } else if (v.getId() == R.id.ic_help_dialog_phone_edit_clear) {// clear phone edit text
            phoneEditText.setText("");
        } else if (v.getId() == R.id.ic_help_dialog_sms_code_clear) {// clear code edit text
            codeEditText.setText("");
        } else if (v.getId() == R.id.iv_help_dialog_login_edit_phone) {// back
            phoneInputLayout.setVisibility(View.VISIBLE);
            verifiedLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_help_dialog_ok) {// confirm
            AnalyticsUtils.trackEvent(context, "help_me_com_button",
                    "弹窗—帮我找房-帮我找房确认");
            if (listener == null) {
                return;
            }
            String inputPhone = phoneEditText.getPhoneText();
            String inputCode = codeEditText.getText().toString();
            // A visible input layout means the user is typing a phone number; otherwise the
            // verified number is used.
            if (phoneInputLayout.getVisibility() == View.VISIBLE) {
                // 只有在修改了手机号、且手机号正确、且已发起获取验证码的时候，才会验证validCode
                if (!inputPhone.equals(lastPhone)) {
                    if (!StringUtils.isPhoneNumber(inputPhone)) {
                        ToastUtils.show(context, R.drawable.common_toast_warning, "请输入正确手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (!codeSent) {
                        ToastUtils.show(context, R.drawable.common_toast_warning, "请先获取验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (!StringUtils.isFiveCharCode(inputCode)) {
                        ToastUtils.show(context, R.drawable.common_toast_warning, "请输入5位短信验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
            } else {
                // On the verified path, any typed phone is ignored and lastPhone is submitted.
                inputPhone = lastPhone;
            }

            // An empty code is replaced with "0". For example, the verified path with no code
            // typed submits (lastPhone, "0").
            if (TextUtils.isEmpty(inputCode)) {
                inputCode = "0";
            }
            listener.onSubmit(inputPhone, inputCode);

            // The listener is called before dismiss(), which also cancels the countdown.
            dismiss();
        }
    }

    public void stopCountdown() {
        // This returns early when no countdown has been created; otherwise it hands the phone
        // field and send button back to the countdown to reset.
        if (codeTimer == null) {
            return;
        }
        codeTimer.resetView(phoneEditText, submitButton);
    }

    /**
     * Receives the phone number for each code request and the final phone and code on confirm.
     */
    public interface PhoneListener {
        void onRequestCode(String phone);
        void onSubmit(String phone, String code);
    }
}
