/*
 * Shows a modal dialog that collects a phone number and, when that number differs from a stored
 * one, an SMS code, then hands both to a caller-supplied Callback. Callers must run build() before
 * configure(), setHint() or show(), because those methods touch the views and the Dialog that
 * build() creates. configure() chooses between a masked stored number and the input form, and
 * starts a VerifyCodeCountdown that is handed requestVerifyCode, the only place codeSent becomes
 * true. onClick routes every button; confirm checks phone format, code request, code format and
 * the privacy box in that order before calling onConfirm and dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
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

import cn.lanmevio.common.view.PrivacyCheckLayout;
import cn.lanmevio.common.view.ZpPhoneEditText;

public class FindHousePhoneDialog implements View.OnClickListener {

    public Context context;
    /**
     * Used only in build() to size the root layout against the screen width.
     */
    public Display display;
    public Dialog dialog;

    /**
     * onSendCode receives the raw phone text when a code is requested; onConfirm receives the
     * final phone and code only after every check in onClick passes.
     */
    public interface Callback {
        void onSendCode(String phone);

        void onConfirm(String phone, String code);
    }

    public Callback callback;
    /**
     * Set by configure(); when true the privacy box is hidden, and if originalPhone is a valid
     * number the masked number replaces the input form.
     */
    public boolean isBound;

    public LinearLayout rootLayout, tipLayout;
    public AppCompatTextView tipText, messageText;
    public AppCompatImageView closeButton;

    public LinearLayoutCompat inputLayout;
    public ZpPhoneEditText phoneEdit;
    public AppCompatImageView clearPhoneButton;

    public AppCompatTextView sendCodeButton;
    public AppCompatEditText codeEdit;
    public AppCompatImageView clearCodeButton;

    public LinearLayoutCompat resultLayout;
    public AppCompatTextView resultPhoneText;
    public AppCompatImageView editButton;
    public AppCompatTextView confirmButton;

    public PrivacyCheckLayout privacyLayout;

    /**
     * Stays null until configure(), which is why dismiss(), the cancel listener and
     * resetCountdown() all check for null first.
     */
    public VerifyCodeCountdown countDownTimer;
    /**
     * Confirm skips the SMS checks when the typed phone equals this value, and sends this value
     * unchanged when the result row is showing.
     */
    public String originalPhone;
    /**
     * Starts false and is set only by requestVerifyCode; nothing in this class resets it.
     */
    public boolean codeSent;

    /**
     * The analytics event fires on construction, so each instance is counted once even if it is
     * never shown.
     */
    public FindHousePhoneDialog(Context context) {
        this.context = context;
        AnalyticsUtils.logEvent(context, "help_me_pic", "列表帮我找房图片");
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout, binds every view, wires the listeners and creates the Dialog; it
     * returns this so a call such as show() can be chained.
     */
    public FindHousePhoneDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_find_house_phone, null);

        rootLayout = view.findViewById(R.id.ll_root);
        tipLayout = view.findViewById(R.id.ll_tip);
        tipText = view.findViewById(R.id.tv_tip);
        messageText = view.findViewById(R.id.tv_message);
        closeButton = view.findViewById(R.id.iv_close);

        inputLayout = view.findViewById(R.id.ll_input);
        phoneEdit = view.findViewById(R.id.et_phone);
        clearPhoneButton = view.findViewById(R.id.iv_clear_phone);
        sendCodeButton = view.findViewById(R.id.tv_send_code);

        codeEdit = view.findViewById(R.id.et_code);
        clearCodeButton = view.findViewById(R.id.iv_clear_code);

        resultLayout = view.findViewById(R.id.ll_result);
        resultPhoneText = view.findViewById(R.id.tv_result_phone);
        editButton = view.findViewById(R.id.iv_edit);
        confirmButton = view.findViewById(R.id.tv_confirm);

        privacyLayout = view.findViewById(R.id.privacy_check_layout);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s))
                    clearPhoneButton.setVisibility(View.GONE);
                else
                    clearPhoneButton.setVisibility(View.VISIBLE);
                // The send-code button stays disabled until getPhoneText() passes
                // StringUtils.isPhoneNumber, so a partly typed number cannot request a code.
                boolean phoneNumber = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                sendCodeButton.setEnabled(phoneNumber);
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
                if (TextUtils.isEmpty(s))
                    clearCodeButton.setVisibility(View.GONE);
                else
                    clearCodeButton.setVisibility(View.VISIBLE);
            }
        });

        // A field's clear icon shows only while that field has focus and text; losing focus always
        // hides it.
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(phoneEdit.getPhoneText()))
                    clearPhoneButton.setVisibility(View.GONE);
                else
                    clearPhoneButton.setVisibility(View.VISIBLE);
            } else {
                clearPhoneButton.setVisibility(View.GONE);
            }
        });

        codeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(codeEdit.getText().toString()))
                    clearCodeButton.setVisibility(View.GONE);
                else
                    clearCodeButton.setVisibility(View.VISIBLE);
            } else {
                clearCodeButton.setVisibility(View.GONE);
            }
        });

        // All six clickable views share onClick, which dispatches on the view id.
        closeButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AppDialogStyle);
        dialog.setContentView(view);
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // close button, a successful confirm, or dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // With cancelling disabled, this runs only if cancel() is called on the dialog directly;
        // it stops the countdown.
        dialog.setOnCancelListener(dialog -> {
            if (countDownTimer == null) return;
            countDownTimer.cancel();
        });

        // Width is 80% of the display width with wrapped height; for example, a 1080 px display
        // gives (int)(1080 * 0.8) = 864 px.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * The countdown is cancelled before closing so it does not keep running against views that are
     * no longer shown.
     */
    public void dismiss() {
        if (countDownTimer != null) countDownTimer.cancel();
        dialog.dismiss();
    }

    /**
     * Three cases: bound with a valid originPhone shows the masked number and hides the privacy
     * box; bound with an invalid phone shows the input form without the privacy box; unbound shows
     * both the input form and the privacy box.
     */
    public void configure(boolean isBound, String originPhone, Callback callback) {
        this.callback = callback;
        this.isBound = isBound;
        this.originalPhone = originPhone;
        countDownTimer = new VerifyCodeCountdown();
        // The countdown receives the phone field, the send button and requestVerifyCode as its
        // action.
        countDownTimer.startCountdown(phoneEdit, sendCodeButton, this::requestVerifyCode);

        // 设置为true，则直接显示房源手机号，否则显示输入框
        if (isBound && StringUtils.isPhoneNumber(originPhone)) {
            inputLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            resultPhoneText.setText(StringUtils.maskPhone(originPhone));
        } else {
            inputLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
        if (isBound) {
            privacyLayout.setVisibility(View.GONE);
        } else {
            privacyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There is no null check on callback here, so configure() must be given a non-null Callback
     * before the countdown runs this.
     */
    private void requestVerifyCode() {
        // 应该发送验证码
        String phone = phoneEdit.getPhoneText();
        callback.onSendCode(phone);
        codeSent = true;
    }

    @Override
    public void onClick(View v) {
        // Goes through dismiss() so the countdown also stops.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_send_code) {
            // Unlike requestVerifyCode, this branch leaves codeSent as it is.
            if (callback == null) return;
            String phone = phoneEdit.getPhoneText();
            callback.onSendCode(phone);
        } else if (v.getId() == R.id.iv_clear_phone) {
            phoneEdit.setText("");
        } else if (v.getId() == R.id.iv_clear_code) {
            codeEdit.setText("");
        } else if (v.getId() == R.id.iv_edit) {
            // Once the input form is visible, confirm reads the phone from the field instead of
            // using originalPhone.
            inputLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_confirm) {
            // Logged on every tap, before any check, so rejected attempts are counted too.
            AnalyticsUtils.logEvent(context, "help_me_com_button", "弹窗—帮我找房-帮我找房确认");
            if (callback == null) return;
            String phone = phoneEdit.getPhoneText();
            String code = codeEdit.getText().toString();
            if (inputLayout.getVisibility() == View.VISIBLE) {
                // An unchanged number needs no SMS check. If originalPhone is null, equals returns
                // false and the three checks run.
                if (!phone.equals(originalPhone)) {
                    // 修改了输入框的手机号，需要做验证
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastUtils.showToast(context, R.drawable.common_toast_warning, "请输入正确手机号", Toast.LENGTH_SHORT);
                        return;
                    } else if (!codeSent) {
                        ToastUtils.showToast(context, R.drawable.common_toast_warning, "请先获取验证码", Toast.LENGTH_SHORT);
                        return;
                    } else if (!StringUtils.isFiveCharCode(code)) {
                        ToastUtils.showToast(context, R.drawable.common_toast_warning, "请输入5位短信验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
            } else {
                // While the result row is showing, the stored number is used and the field is
                // ignored.
                phone = originalPhone;
            }
            // onConfirm never receives an empty code. For example, an unchanged phone with a blank
            // code reaches onConfirm(phone, "0").
            if (TextUtils.isEmpty(code)) {
                // 验证码为空时
                code = "0";
            }
            // The privacy box is visible only when configure() got isBound false.
            if (privacyLayout.getVisibility() == View.VISIBLE) {
                // 未绑定房源手机号的情况必须勾选协议
                if (!privacyLayout.isChecked()) {
                    // 没有勾选协议，提示
                    ToastUtils.showToast(context, R.drawable.common_toast_warning, "请阅读并勾选协议", Toast.LENGTH_SHORT);
                    return;
                }
            }
            // The dialog closes only after the callback returns.
            callback.onConfirm(phone, code);
            dismiss();
        }
    }

    /**
     * Hands the views back to the countdown; before configure() this does nothing.
     */
    public void resetCountdown() {
        if (countDownTimer == null)
            return;
        countDownTimer.resetView(phoneEdit, sendCodeButton);
    }

    /**
     * An empty or null title hides the whole tip row, while the message text is set in every case.
     */
    public void setHint(String title, String message) {
        if (TextUtils.isEmpty(title)) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(title);
        }
        messageText.setText(message);
    }

    public void show() {
        dialog.show();
    }
}
