/*
 * Runs the change-password screen. The old and new password fields each have a clear icon and a
 * show/hide icon. Text watchers on both fields enable submit only while both pass
 * StringUtils.isValidPassword, and focus listeners show a clear icon only for a focused field that
 * has text. Submit checks both fields again, old one first, and passes the two strings to the
 * presenter built by createPresenter. The presenter answers through onPasswordUpdateSuccess, which
 * shows a toast and closes the screen, or through showUpdateError.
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

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.widget.MyTitleView;

import unnamed.HapticUtils;
import unnamed.LoadingHelper;
import unnamed.PasswordVisibilityToggler;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpdatePasswordPresenter;
import unnamed.UpdatePasswordView;

/**
 * 描述：修改密码
 */

public class UpdatePasswordActivity extends BaseMVPActivity<UpdatePasswordView, UpdatePasswordPresenter> implements UpdatePasswordView, View.OnClickListener {

    /**
     * These view fields are assigned in initViews, so they stay null until onCreate has inflated
     * the layout and called it.
     */
    public MyTitleView titleView;
    public AppCompatEditText etOldPassword;
    public AppCompatImageView ivOldPasswordClear;
    public AppCompatImageView ivOldPasswordEye;
    public AppCompatEditText etNewPassword;
    public AppCompatImageView ivNewPasswordClear;
    public AppCompatImageView ivNewPasswordEye;
    public AppCompatTextView tvSubmit;

    /**
     * Back closes the screen. onOperationClick is empty, so the title bar's operation action does
     * nothing here.
     */
    public MyTitleView.TitleClickListener titleClickListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {

        }
    };


    /**
     * Builds an explicit intent with no extras, so this screen needs no input from its caller.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, UpdatePasswordActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_background, true);
        // setContentView must run before initViews, because findViewById searches the inflated
        // layout. initTitle must run after initViews, because titleView is assigned there.
        setContentView(R.layout.activity_update_password);
        initViews();
        initTitle();
    }

    private void initViews() {
        titleView = findViewById(R.id.update_password_title);
        etOldPassword = findViewById(R.id.et_old_password);
        ivOldPasswordClear = findViewById(R.id.iv_old_password_clear);
        ivOldPasswordEye = findViewById(R.id.iv_old_password_eye);
        etNewPassword = findViewById(R.id.et_new_password);
        ivNewPasswordClear = findViewById(R.id.iv_new_password_clear);
        ivNewPasswordEye = findViewById(R.id.iv_new_password_eye);
        tvSubmit = findViewById(R.id.tv_update_password_submit);
        ivOldPasswordClear.setOnClickListener(this);
        ivNewPasswordClear.setOnClickListener(this);
        ivOldPasswordEye.setOnClickListener(this);
        ivNewPasswordEye.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // 原密码
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for every text change, including setText("") from the clear icon,
                // which sets the icon back to GONE.
                if (TextUtils.isEmpty(s)) {
                    ivOldPasswordClear.setVisibility(View.GONE);
                } else {
                    ivOldPasswordClear.setVisibility(View.VISIBLE);
                }
                // Both watchers use the same rule and read both fields, so submit reflects the
                // pair whichever field changed. For example, a valid old password with an empty
                // new one leaves submit disabled.
                tvSubmit.setEnabled(StringUtils.isValidPassword(etOldPassword.getText().toString())
                        && StringUtils.isValidPassword(etNewPassword.getText().toString()));
            }
        });

        // 新密码
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivNewPasswordClear.setVisibility(View.GONE);
                } else {
                    ivNewPasswordClear.setVisibility(View.VISIBLE);
                }
                tvSubmit.setEnabled(StringUtils.isValidPassword(etOldPassword.getText().toString())
                        && StringUtils.isValidPassword(etNewPassword.getText().toString()));
            }
        });
        // Losing focus hides the clear icon even when the field has text. Gaining focus shows it
        // again only if the field is non-empty.
        etOldPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
                    ivOldPasswordClear.setVisibility(View.GONE);
                } else {
                    ivOldPasswordClear.setVisibility(View.VISIBLE);
                }
            } else {
                ivOldPasswordClear.setVisibility(View.GONE);
            }
        });
        etNewPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
                    ivNewPasswordClear.setVisibility(View.GONE);
                } else {
                    ivNewPasswordClear.setVisibility(View.VISIBLE);
                }
            } else {
                ivNewPasswordClear.setVisibility(View.GONE);
            }
        });
    }

    private void initTitle() {
        titleView.setTitle("修改密码");
        titleView.setOnTitleClickListener(titleClickListener);
    }

    @Override
    public UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter();
    }

    @Override
    public void onClick(View v) {
        // The handler dispatches on view id. A click from any view not matched below is ignored.
        int id = v.getId();
        if (id == R.id.iv_old_password_clear) {
            // 清空原密码
            etOldPassword.setText("");
        } else if (id == R.id.iv_new_password_clear) {
            // 清空新密码
            etNewPassword.setText("");
        } else if (id == R.id.iv_old_password_eye) {
            // 原密码显示、隐藏
            PasswordVisibilityToggler.togglePasswordVisibility(etOldPassword, ivOldPasswordEye);
        } else if (id == R.id.iv_new_password_eye) {
            // 新密码显示、隐藏
            PasswordVisibilityToggler.togglePasswordVisibility(etNewPassword, ivNewPasswordEye);
        } else if (id == R.id.tv_update_password_submit) {
            // 提交
            HapticUtils.perform(this);
            // The check repeats here even though the watchers gate the button. The old password is
            // checked first, so when both are invalid only the old-password toast appears.
            String oldPassword = etOldPassword.getText().toString();
            if (!StringUtils.isValidPassword(oldPassword)) {
                ToastUtils.show(this, R.drawable.common_toast_fail, "请输入正确格式的原密码", Toast.LENGTH_SHORT);
                return;
            }
            String newPassword = etNewPassword.getText().toString();
            if (!StringUtils.isValidPassword(newPassword)) {
                ToastUtils.show(this, R.drawable.common_toast_fail, "密码格式不正确请重新输入", Toast.LENGTH_SHORT);
                return;
            }
            presenter.updatePassword(this, oldPassword, newPassword, true);
        }
    }

    @Override
    public void onPasswordUpdateSuccess(Object rsp) {
        // rsp is not read. Success only shows a toast and closes this screen.
        ToastUtils.show(this, R.drawable.common_toast_success, "密码修改成功", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void showUpdateError(int code, String msg) {
        // LoadingHelper.dismiss is called only for code 1001. Any other code only shows the
        // message that came with the error.
        if (code == 1001) {
            LoadingHelper.dismiss();
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

}
