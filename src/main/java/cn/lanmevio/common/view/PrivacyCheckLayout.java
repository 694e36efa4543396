/*
 * Builds a consent row from layout_privacy_check: a check image the user taps to toggle, and an
 * agreement sentence whose two bracketed titles are links. Each link opens AgreementWebActivity
 * with either the user agreement URL or the privacy policy URL. Each constructor stores the
 * context and runs initViews, which inflates the layout, looks up both views, fills in the default
 * sentence through setAgreementText and then attaches the inflated root. setAgreementText may be
 * called again to change the wording; it rebuilds the styled text and reattaches the toggle
 * listener. Callers read the toggle state through isChecked.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.web.AgreementWebActivity;

import unnamed.R;
import unnamed.WebUrlConfig;

public class PrivacyCheckLayout extends LinearLayoutCompat {
    public View rootView;
    public Context context;
    public AppCompatImageView checkImage;
    public AppCompatTextView agreementText;
    /**
     * Starts false and changes only when checkImage is tapped; setAgreementText does not reset it.
     */
    public boolean checked;

    public PrivacyCheckLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public PrivacyCheckLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Both views must be looked up before setAgreementText runs, because that method writes to
        // both of them.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.layout_privacy_check, null
        );
        checkImage = rootView.findViewById(R.id.iv_privacy_check);
        agreementText = rootView.findViewById(R.id.tv_privacy_agreement);
        setAgreementText("","","");
        addView(rootView);
    }

    /**
     * Any null or empty argument falls back to the default wording, and the link targets stay
     * fixed whatever text is passed.
     */
    public void setAgreementText(String prefix,String userAgreementText,String privacyUrlText){
        if(TextUtils.isEmpty(prefix)){
            prefix = "我已阅读并同意";
        }
        if( TextUtils.isEmpty(userAgreementText)){
            userAgreementText = "《示例平台用户服务协议》";
        }
        if( TextUtils.isEmpty(privacyUrlText)){
            privacyUrlText = "《示例平台隐私政策》";
        }
        ClickableSpan clickSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(AgreementWebActivity.createIntent(context, WebUrlConfig.USER_AGREEMENT_URL,"示例平台用户使用协议"));
                // A transparent highlight keeps the tapped link from staying shaded after the page
                // opens.
                agreementText.setHighlightColor(ContextCompat.getColor(context,android.R.color.transparent));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.text_link));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(AgreementWebActivity.createIntent(context, WebUrlConfig.PRIVACY_POLICY_URL,"示例平台隐私政策"));
                agreementText.setHighlightColor(ContextCompat.getColor(context,android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.text_link));
                ds.setUnderlineText(false);
            }
        };
        // With the defaults, the prefix spans 0 to 7, the user agreement title 7 to 19, the joiner
        // 19 to 20 and the privacy title 20 to 30, so the whole sentence is 30 characters long.
        String fullText=prefix+userAgreementText+"和"+privacyUrlText;
        SpannableString sstr = new SpannableString(fullText);
        int prefixLength = prefix.length();
        int userAgreementLength = userAgreementText.length();
        int privacyUrlLength = privacyUrlText.length();
        int userAgreementStart = prefixLength;
        int userAgreementEnd = prefixLength + userAgreementLength;
        // The added 1 steps over the one-character joiner placed between the two titles in
        // fullText, so the offset and the joiner must change together.
        int privacyUrlStart = userAgreementEnd + 1;
        int privacyUrlEnd = privacyUrlStart + privacyUrlLength;
        // 设置各段文本颜色
        sstr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_normal)), 0, prefixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_link)), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span covers only the joiner between the titles, from userAgreementEnd to
        // privacyUrlStart.
        sstr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_normal)), userAgreementEnd, privacyUrlStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_link)), privacyUrlStart, privacyUrlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 文本超链接
        sstr.setSpan(clickSpan, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(privacySpan, privacyUrlStart, privacyUrlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(sstr);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, so
        // neither link would open.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(ContextCompat.getColor(context,android.R.color.transparent));
        // Each call replaces the previous listener, so toggling keeps working after the text
        // changes. The image tracks checked only after the first tap.
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                if(checked){
                    checkImage.setImageResource(R.mipmap.ic_privacy_checked);
                }else {
                    checkImage.setImageResource(R.mipmap.ic_privacy_unchecked);
                }
            }
        });
    }

    /**
     * Reflects only the taps counted since construction.
     */
    public boolean isChecked() {
        return checked;
    }
}
