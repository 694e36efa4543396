/*
 * Builds a modal privacy-consent dialog from a layout. It has two texts with clickable links to
 * the user agreement and the privacy policy, a disagree button and a close button. Link taps and
 * the final agreement are reported through Listener, which is stored by setCallback. The expected
 * order is constructor, then createDialog, then show; show, isShowing and dismiss do nothing until
 * the dialog exists, but setOnDismissListener dereferences it directly. Choosing disagree opens a
 * second dialog that either finishes the activity or reports onAgree.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PrivacyDialog {

    public AppCompatTextView disagreeButton;
    public ConstraintLayout contentLayout;
    public AppCompatTextView userAgreementText;
    public AppCompatTextView closeButton;
    public Display display;
    public Dialog dialog;
    public AppCompatTextView privacyText;
    public FragmentActivity activity;
    public Listener callback;

    public PrivacyDialog(FragmentActivity activity) {
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The display is captured once here and is used later by createDialog to size the content.
        display = windowManager.getDefaultDisplay();
    }

    public PrivacyDialog createDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_privacy_dialog_layout, null);
        contentLayout = dialogView.findViewById(R.id.id_privacy_dialog_content_layout);
        disagreeButton = dialogView.findViewById(R.id.id_privacy_dialog_disagree_btn);
        disagreeButton.setOnClickListener(this::onDisagreeClick);

        // One instance is attached to both texts, so a tap in either string calls the same
        // callback method.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no callback set, the tap returns before the highlight colour is reset.
                if (callback == null) return;
                callback.onUserAgreementClick();
                userAgreementText.setHighlightColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // This colours and un-underlines the link while it is drawn, together with the
                // ForegroundColorSpan applied to the same range.
                ds.setColor(ContextCompat.getColor(activity, R.color.link_color));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callback == null) return;
                callback.onPrivacyPolicyClick();
                userAgreementText.setHighlightColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.link_color));
                ds.setUnderlineText(false);
            }
        };

        userAgreementText = dialogView.findViewById(R.id.id_privacy_dialog_user_agreement_text);
        SpannableString userAgreement = new SpannableString("点击“同意”，视为您已经充分理解并同意《用户服务协议》、《隐私政策》及上述内容。");
        // Offsets are UTF-16 indices into the literal, with the end exclusive. 19 is the opening 《
        // and 26 is the closing 》 of 《用户服务协议》, so the range is 19 to 27. 《隐私政策》 runs from 28 to
        // 33, so its range is 28 to 34. Editing the text means recounting these numbers.
        userAgreement.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.link_color)), 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.link_color)), 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(userAgreementSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(privacySpan, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementText.setText(userAgreement);
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        userAgreementText.setMovementMethod(LinkMovementMethod.getInstance());

        privacyText = dialogView.findViewById(R.id.id_privacy_dialog_privacy_text);
        SpannableString privacyTextSpannableString = new SpannableString("为更好保障您的个人权益，请您在使用本应用前，仔细阅读《用户服务协议》及《隐私政策》。如您同意，请点击下方按钮开始接受我们的服务。");
        // In this text 《用户服务协议》 occupies indices 26 to 33 and 《隐私政策》 occupies 35 to 40, which
        // gives the exclusive ends 34 and 41.
        privacyTextSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.link_color)), 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTextSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.link_color)), 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTextSpannableString.setSpan(userAgreementSpan, 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTextSpannableString.setSpan(privacySpan, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setText(privacyTextSpannableString);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        closeButton = dialogView.findViewById(R.id.id_privacy_dialog_close_btn);
        closeButton.setOnClickListener(this::onCloseClick);

        dialog = new Dialog(activity, R.style.privacy_dialog_style);
        dialog.setContentView(dialogView);
        // With cancel and outside touch both disabled, the dialog can only be closed through the
        // close button or by code.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Content is sized to 80% of the display width and 60% of its height, truncated to int. A
        // 1080×2340 display gives 864×1404.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), (int) (display.getHeight() * 0.6));
        contentLayout.setLayoutParams(params);
        return this;
    }

    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    public boolean isShowing() {
        if (dialog == null) return false;
        return dialog.isShowing();
    }

    public final void onDisagreeClick(View v) {
        // Confirmation step shown when the user refuses. It cannot be cancelled, closed by
        // touching outside or dismissed with back, so one of its two buttons must be chosen.
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity).withDefaults();
        builder.setMessage("您需要同意示例平台隐私政策，才能使用示例平台APP，否则非常遗憾我们无法为您提供服务");
        builder.setCancelable(false);
        builder.setNegativeButton("仍不同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (activity != null) {
                    // Refusing a second time finishes the hosting activity, after a null check on
                    // it.
                    activity.finish();
                }
            }
        });
        builder.setPositiveButton("同意并继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (callback == null) return;
                // Only the confirmation is dismissed here. The privacy dialog itself stays open.
                callback.onAgree();
            }
        });
        builder.setCanceledOnTouchOutside(false);
        builder.setDismissOnBack(false);
        builder.show();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Throws if createDialog has not run yet, because dialog is still null then.
        dialog.setOnDismissListener(listener);
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    public void show() {
        if (dialog == null) return;
        dialog.show();
    }

    public interface Listener {
        void onUserAgreementClick();

        void onPrivacyPolicyClick();

        void onAgree();
    }
}
