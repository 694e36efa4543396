/*
 * Agreement gate shown before account cancellation. The text links to the agreement web page
 * through a ClickableSpan. Tapping the agree row toggles the agreed flag and swaps the button
 * background and check icon. Confirm goes on only when agreed is true, and then starts the
 * cancellation page for a result with REQUEST_CODE. onActivityResult finishes this page when it
 * gets RESULT_OK with that code, so a completed cancellation closes both pages.
 */
package cn.lanmevio.module_my.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.web.AgreementWebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.DetailPresenter;
import unnamed.ActionListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.WebUrlConfig;

//注销协议界面
@Route(path = "/my/cancellationAccountConfirm")
public class CancellationAccountConfirmActivity extends BaseMVPActivity<ActionListener,DetailPresenter> implements ActionListener, View.OnClickListener{

    public AppCompatImageView backButton;
    public AppCompatTextView confirmButton;
    public AppCompatTextView agreementText;
    public LinearLayoutCompat agreeRow;
    public AppCompatImageView agreeIcon;


    /**
     * Starts false and is changed only by taps on the agree row. The confirm button stays
     * clickable either way, and the check happens in onClick.
     */
    public boolean agreed = false;

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    /**
     * 0x1000 is 4096. This code is passed to navigation and checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 0x1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background,true);
        setContentView(R.layout.activity_cancellation_account_confirm);
        initViews();
        initListeners();
    }

    private void initListeners() {

    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        confirmButton = findViewById(R.id.confirm_cancellation_button);
        agreeRow = findViewById(R.id.agree_row);
        agreeIcon = findViewById(R.id.iv_agree_icon);
        agreementText = findViewById(R.id.agreement_text);

        // The string has 13 characters. Range 0–7 is the lead-in text, and range 7–13 is the
        // six-character bracketed title.
        SpannableString spannableString = new SpannableString("我已阅读并同意《注销协议》");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.login_text)), 0, 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.login_link)), 7, 13,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span covers the same 7–13 range as the link colour, so only the title
        // responds to taps.
        spannableString.setSpan(agreementSpan,7,13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // 解决 TextView 点击后的背景变化
        agreementText.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));

        backButton.setOnClickListener(this);
        agreeRow.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * As a field initializer this runs during construction, before onCreate, so the span already
     * exists when initViews attaches it.
     */
    public ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            // 点击后启动 Web 页面
            startActivity(AgreementWebActivity.createIntent(
                    CancellationAccountConfirmActivity.this,
                    WebUrlConfig.CANCELLATION_AGREEMENT_URL,
                    "注销协议"
            ));
            agreementText.setHighlightColor(ContextCompat.getColor(CancellationAccountConfirmActivity.this, android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the default link look with the login_link colour and removes the underline.
            ds.setColor(ContextCompat.getColor(CancellationAccountConfirmActivity.this, R.color.login_link));
            ds.setUnderlineText(false);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as the user backing out of the cancellation page, leaves this
        // page open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.agree_row) {
            // 切换同意状态
            agreed = !agreed;
            // The toggle changes only the button background and icon. The flag itself is read when
            // confirm is pressed.
            if (agreed) {
                confirmButton.setBackgroundResource(R.drawable.login_button_enabled);
                agreeIcon.setImageResource(R.drawable.login_agree_checked);
            } else {
                confirmButton.setBackgroundResource(R.drawable.login_button_disabled);
                agreeIcon.setImageResource(R.drawable.login_agree_unchecked);
            }
        }else if (v.getId() == R.id.confirm_cancellation_button) {
            // 检查是否同意阅读注销协议
            if (!agreed) {
                ToastUtils.show(this, R.drawable.common_toast_fail, "您尚未同意《注销协议》", Toast.LENGTH_SHORT);
                return;
            }
            // 跳转到注销账户页面
            ARouter.getInstance().build("/my/cancellationAccount").navigation(this, REQUEST_CODE);
        }
    }
}
