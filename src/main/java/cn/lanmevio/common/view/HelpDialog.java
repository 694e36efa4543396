/*
 * Shows a modal form that collects a phone number and, when needed, an SMS verification code, then
 * hands them to an OnHelpListener. The view holds two panels: a logged-in panel with a masked
 * number and an edit icon, and an input panel with phone and code fields. Call order matters:
 * construct, call builder() to inflate and wire every view, call initView() to set the listener,
 * start the SMS countdown and pick a panel, then optionally call setTitleAndContent() and show().
 * Clicks are routed through onClick(), which checks the input and ends in onOk() followed by
 * dismiss().
 */
package cn.lanmevio.common.view;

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

import cn.lanmevio.common.R;
import cn.lanmevio.common.utils.PhoneUtils;
import cn.lanmevio.common.utils.SMSCountTimeUtil;
import cn.lanmevio.common.utils.UMTrackUtils;

/**
 * 帮我找房弹窗
 *
 */
public class HelpDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    private Display mDisplay;
    private LinearLayout mLLAppDialogRoot;
    private LinearLayout mLLTitleContainer;
    private AppCompatTextView mTVHelpDialogTitle;
    private AppCompatTextView mTVHelpDialogContent;
    private AppCompatImageView mIVHelpDialogCancel;

    private LinearLayoutCompat mLLHelpDialogNoLogin;
    private ZpPhoneEditText mETHelpDialogPhone;
    private AppCompatImageView mICHelpDialogPhoneEditClear;
    private AppCompatTextView mTVHelpDialogSendSms;
    private AppCompatEditText mETHelpDialogSmsCode;
    private AppCompatImageView mIVHelpDialogSmsCodeClear;

    private LinearLayoutCompat mLLHelpDialogLogin;
    private AppCompatTextView mTVHelpDialogLoginPhone;
    private AppCompatImageView mIVHelpDialogLoginEditPhone;

    private AppCompatTextView mTVHelpDialogOk;

    private SMSCountTimeUtil mSMSCountTimeUtil;

    private OnHelpListener mOnHelpListener;

    /**
     * Phone passed to initView(); if the submitted input-panel number equals it, the number and
     * code checks are skipped.
     */
    private String mPhone;
    private boolean isLogin;

    /**
     * Set only by the countdown callback in initView() and never reset; submitting a changed
     * number from the input panel needs it to be true.
     */
    private boolean hasSendSmsCode;

    /**
     * Each construction records one tracking event; the default display is kept so builder() can
     * size the dialog from the screen width.
     */
    public HelpDialog(Context context) {
        this.mContext = context;
        UMTrackUtils.umTrackHaveParameter(context, "help_me_pic", "列表帮我找房图片");
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before every other method, because all view fields and mDialog are null until it
     * assigns them; it returns this so calls can be chained.
     */
    public HelpDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_help_dialog, null);

        // 获取LLAppDialogRoot
        mLLAppDialogRoot = view.findViewById(R.id.ll_app_dialog_root);
        // 获取标题栏
        mLLTitleContainer = view.findViewById(R.id.ll_help_dialog_title_container);
        // 获取标题
        mTVHelpDialogTitle = view.findViewById(R.id.tv_help_dialog_title);
        // 获取内容
        mTVHelpDialogContent = view.findViewById(R.id.tv_help_dialog_content);
        // 获取关闭按钮
        mIVHelpDialogCancel = view.findViewById(R.id.iv_help_dialog_cancel);

        // 获取未登录
        mLLHelpDialogNoLogin = view.findViewById(R.id.ll_help_dialog_no_login);
        // 获取电话编辑框
        mETHelpDialogPhone = view.findViewById(R.id.et_help_dialog_phone);
        // 获取电话编辑框清空按钮
        mICHelpDialogPhoneEditClear = view.findViewById(R.id.ic_help_dialog_phone_edit_clear);
        // 获取发送短信验证码按钮
        mTVHelpDialogSendSms = view.findViewById(R.id.tv_help_dialog_send_sms);
        // 获取短信验证码编辑框
        mETHelpDialogSmsCode = view.findViewById(R.id.et_help_dialog_sms_code);
        // 短信验证码清空按钮
        mIVHelpDialogSmsCodeClear = view.findViewById(R.id.ic_help_dialog_sms_code_clear);

        // 获取登录成功布局
        mLLHelpDialogLogin = view.findViewById(R.id.ll_help_dialog_login);
        // 获取电话号码
        mTVHelpDialogLoginPhone = view.findViewById(R.id.tv_help_dialog_login_phone);
        // 获取编辑手机号码按钮
        mIVHelpDialogLoginEditPhone = view.findViewById(R.id.iv_help_dialog_login_edit_phone);

        // 获取提交按钮
        mTVHelpDialogOk = view.findViewById(R.id.tv_help_dialog_ok);

        // edittext输入监听
        mETHelpDialogPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the phone field has text.
                if (TextUtils.isEmpty(s)) {
                    mICHelpDialogPhoneEditClear.setVisibility(View.GONE);
                } else {
                    mICHelpDialogPhoneEditClear.setVisibility(View.VISIBLE);
                }
                // The send button is enabled only when getPhoneText() passes isPhoneNumber, so an
                // invalid or partial number keeps it disabled.
                boolean phoneNumber = PhoneUtils.isPhoneNumber(mETHelpDialogPhone.getPhoneText());
                mTVHelpDialogSendSms.setEnabled(phoneNumber);
            }
        });
        // edittext输入监听
        mETHelpDialogSmsCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mIVHelpDialogSmsCodeClear.setVisibility(View.GONE);
                } else {
                    mIVHelpDialogSmsCodeClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // 输入框焦点监听
        mETHelpDialogPhone.setOnFocusChangeListener((view1, hasFocus) -> {
            // The phone clear icon appears only while the field is focused and non-empty; losing
            // focus always hides it.
            if (hasFocus) {
                if (TextUtils.isEmpty(mETHelpDialogPhone.getPhoneText())) {
                    mICHelpDialogPhoneEditClear.setVisibility(View.GONE);
                } else {
                    mICHelpDialogPhoneEditClear.setVisibility(View.VISIBLE);
                }
            } else {
                mICHelpDialogPhoneEditClear.setVisibility(View.GONE);
            }
        });
        // Same focus rule for the SMS code field and its clear icon.
        mETHelpDialogSmsCode.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(mETHelpDialogSmsCode.getText().toString())) {
                    mIVHelpDialogSmsCodeClear.setVisibility(View.GONE);
                } else {
                    mIVHelpDialogSmsCodeClear.setVisibility(View.VISIBLE);
                }
            } else {
                mIVHelpDialogSmsCodeClear.setVisibility(View.GONE);
            }
        });

        // 设置关闭按钮监听事件
        mIVHelpDialogCancel.setOnClickListener(this);
        // 设置编辑手机号码框右部按钮点击事件
        mICHelpDialogPhoneEditClear.setOnClickListener(this);
        // 设置编辑sms框右部按钮点击事件
        mIVHelpDialogSmsCodeClear.setOnClickListener(this);
        // 设置发送短信监听事件
        mTVHelpDialogSendSms.setOnClickListener(this);
        // 设置修改电话按钮监听事件
        mIVHelpDialogLoginEditPhone.setOnClickListener(this);
        // 设置提交按钮监听事件
        mTVHelpDialogOk.setOnClickListener(this);

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AppDialogStyle);
        mDialog.setContentView(view);
        // Back presses and outside touches do not close the dialog, so it closes through the close
        // icon or a successful submit.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // Stops the countdown if the dialog is cancelled; the null check covers a cancel before
        // initView() has created the timer.
        mDialog.setOnCancelListener(dialog -> {
            if (mSMSCountTimeUtil == null) {
                return;
            }
            mSMSCountTimeUtil.cancel();
        });

        // 调整dialog背景大小
        mLLAppDialogRoot.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.80), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Every call creates and starts a new SMSCountTimeUtil bound to the phone field and send
     * button. Its callback reads the phone text when it fires, not when initView() runs, and sets
     * hasSendSmsCode.
     */
    public void initView(boolean isLogin, String phone, OnHelpListener onHelpListener) {
        this.mOnHelpListener = onHelpListener;
        this.isLogin = isLogin;
        this.mPhone = phone;
        mSMSCountTimeUtil = new SMSCountTimeUtil();
        mSMSCountTimeUtil.start(mETHelpDialogPhone, mTVHelpDialogSendSms, () -> {
            String phone1 = mETHelpDialogPhone.getPhoneText();
            mOnHelpListener.onSendSmsCode(phone1);
            hasSendSmsCode = true;
        });

        // 根据登录状态显示不同界面
        if (isLogin && PhoneUtils.isPhoneNumber(phone)) {
            mLLHelpDialogNoLogin.setVisibility(View.GONE);
            mLLHelpDialogLogin.setVisibility(View.VISIBLE);
            // Only a masked form of the number is displayed, but mPhone keeps the full value for
            // submission.
            mTVHelpDialogLoginPhone.setText(PhoneUtils.getHidePhone(phone));
        } else {
            mLLHelpDialogNoLogin.setVisibility(View.VISIBLE);
            mLLHelpDialogLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each id belongs to one listener registered in
        // builder().
        if (v.getId() == R.id.iv_help_dialog_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_help_dialog_send_sms) {
            if (mOnHelpListener == null) {
                return;
            }
            // This branch forwards the current phone text but does not set hasSendSmsCode; only
            // the countdown callback does.
            String phone = mETHelpDialogPhone.getPhoneText();
            mOnHelpListener.onSendSmsCode(phone);
        } else if (v.getId() == R.id.ic_help_dialog_phone_edit_clear) {
            mETHelpDialogPhone.setText("");
        } else if (v.getId() == R.id.ic_help_dialog_sms_code_clear) {
            mETHelpDialogSmsCode.setText("");
        } else if (v.getId() == R.id.iv_help_dialog_login_edit_phone) {
            // Switching to the input panel also makes the next submit read the number from the
            // phone field instead of mPhone.
            mLLHelpDialogNoLogin.setVisibility(View.VISIBLE);
            mLLHelpDialogLogin.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_help_dialog_ok) {
            // 帮我找房-帮我找房确认
            UMTrackUtils.umTrackHaveParameter(mContext, "help_me_com_button", "弹窗—帮我找房-帮我找房确认");
            // The tracking event above is recorded even when no listener is set and nothing is
            // submitted.
            if (mOnHelpListener == null) {
                return;
            }
            String phone;
            String smsCode = mETHelpDialogSmsCode.getText().toString();
            // Which panel is visible decides where the phone comes from.
            if (mLLHelpDialogNoLogin.getVisibility() == View.VISIBLE) {
                phone = mETHelpDialogPhone.getPhoneText();
                // For example, if the user opens the edit panel and re-enters the same number as
                // mPhone, none of the three checks run and an empty code is sent as "0".
                if (!phone.equals(mPhone)) {
                    if (!PhoneUtils.isPhoneNumber(phone)) {
                        ToastUtil.show(mContext, R.mipmap.ic_toast_error, "请输入正确手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (!hasSendSmsCode) {
                        ToastUtil.show(mContext, R.mipmap.ic_toast_error, "请先获取验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                    // isSmsCode decides what counts as a valid code; each failed check shows an
                    // error toast and returns without submitting.
                    if (!PhoneUtils.isSmsCode(smsCode)) {
                        ToastUtil.show(mContext, R.mipmap.ic_toast_error, "请输入5位短信验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
            } else {
                // On the logged-in path smsCode still comes from the code field, which belongs to
                // the hidden input panel.
                phone = mPhone;
            }
            // An empty code becomes "0", so onOk never receives an empty code.
            if (TextUtils.isEmpty(smsCode)) {
                smsCode = "0";
            }
            // The listener runs before the dialog closes, so it can still read the dialog's state.
            mOnHelpListener.onOk(phone, smsCode);
            // 关闭弹窗
            dismiss();
        }
    }

    /**
     * 重置发送短信倒计时
     */
    public void resetSendSms() {
        // Does nothing until initView() has created the countdown.
        if (mSMSCountTimeUtil == null) {
            return;
        }
        mSMSCountTimeUtil.reset(mETHelpDialogPhone, mTVHelpDialogSendSms);
    }

    /**
     * 设置标题和内容
     *
     * @param title   标题
     * @param content 内容
     */
    public void setTitleAndContent(String title, String content) {
        // A null or empty title hides the whole title bar; the content is set in both cases.
        if (TextUtils.isEmpty(title)) {
            mLLTitleContainer.setVisibility(View.GONE);
        } else {
            mLLTitleContainer.setVisibility(View.VISIBLE);
            mTVHelpDialogTitle.setText(title);
        }
        mTVHelpDialogContent.setText(content);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * onSendSmsCode can be reached from both the countdown callback and the send-button click;
     * onOk gets the phone and a non-empty code.
     */
    public interface OnHelpListener {
        /**
         * 发送短信验证码回调
         *
         * @param phone 电话号码
         */
        void onSendSmsCode(String phone);

        /**
         * 提交信息回调
         *
         * @param phone   电话号码
         * @param smsCode 短信验证码
         */
        void onOk(String phone, String smsCode);
    }
}
