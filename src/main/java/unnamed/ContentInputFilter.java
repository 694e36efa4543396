/*
 * An InputFilter that removes emoji-like characters from typed or pasted text and shows a toast
 * whenever it removes any.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * 尽调内容的输入：表情符号不收，并提示
 */
public class ContentInputFilter implements InputFilter {

    public Context context;

    public ContentInputFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        // Steps by code point, not char, so a surrogate pair is tested as one character and
        // skipped as two chars.
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int type = Character.getType(codePoint);
            // Drops every supplementary code point, every OTHER_SYMBOL and every lone surrogate.
            if (Character.isSupplementaryCodePoint(codePoint) || type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                dropped = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        if (!dropped) {
            // Null keeps the source exactly as entered.
            return null;
        }
        Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
        return kept;
    }
}
