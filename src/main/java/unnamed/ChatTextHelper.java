package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * 聊天文字：其中的电话号码可点击拨打
 */
public class ChatTextHelper {

    public static final int LINK_COLOR = Color.parseColor("#2F6BFF");

    /**
     * Shows the text; each phone number in it becomes a CustomClickableSpan that opens the dialer.
     * A text that is a web address is opened by the message's own click (onTextClick).
     */
    public static void setText(final Context context, TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.PHONE.matcher(text);
        boolean linked = false;
        while (matcher.find()) {
            String phone = matcher.group();
            // 7 digits at least, so prices and dates are not taken for numbers
            if (phone.replaceAll("\\D", "").length() < 7) {
                continue;
            }
            spannable.setSpan(new CustomClickableSpan(phone, LINK_COLOR, new CustomClickableSpan.OnSpanClickListener() {
                @Override
                public void onSpanClick(View widget, String number) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linked = true;
        }
        textView.setText(spannable);
        if (linked) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
