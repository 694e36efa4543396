/*
 * Phone-number input that shows digits in groups of three, four and four, separated by spaces. An
 * input filter refuses a typed space or newline and caps the text at 13 characters, which is 11
 * digits plus two separators. onTextChanged runs on every change, rebuilds the spacing and moves
 * the cursor. getPhoneText returns the text with all whitespace removed.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZpPhoneEditText extends AppCompatEditText implements TextWatcher {
    public static final int separatorPosFirst = 3;
    public static final int groupLengthFirst = 4;
    public static final int separatorPosSecond = 8;
    public static final int groupLengthSecond = 9;

    private void installInputFilters() {
        this.setFilters(new InputFilter[]{new InputFilter() {
            // Rejects typed spaces and newlines and caps the total length at 13 characters
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The length after the edit is the inserted length plus what remains of dest
                // outside the replaced range. For example, 13 characters plus one typed with
                // nothing selected gives 14 and is refused. An empty string drops the input, and
                // null accepts it.
                boolean withinLimit = (end - start) + (!TextUtils.isEmpty(dest) ? dest.length() - (dend - dstart) : 0) <= 13;
                return " ".equals(source.toString()) || source.toString().contentEquals("\n") || !withinLimit ? "" : null;
            }
        }});
    }

    public final String stripWhitespace(String textV) {
        String text = "";
        if (textV != null) {
            // Since \s* also matches the empty string, find() succeeds on any input, so all
            // whitespace is removed: 123 4567 8901 becomes 12345678901, and null gives an empty
            // string.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(textV);
            if (matcher.find()) {
                text = matcher.replaceAll("");
            }
        }

        return text;
    }

    public String getPhoneText() {
        String text = this.getText().toString();
        return this.stripWhitespace(text);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Reformats the input as "xxx xxxx xxxx" and keeps the cursor in place
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (s != null && s.length() != 0) {
            StringBuilder builder = new StringBuilder();
            int insertEnd = -1;

            // Spaces are kept only at indexes 3 and 8. When the builder reaches length 4 or 9 with
            // a non-space last, a space goes in before that character, so typing 1234 gives 123 4.
            for (int i = 0; i < s.length(); ++i) {
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    builder.append(s.charAt(i));
                    if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                        builder.insert(builder.length() - 1, ' ');
                    }
                }
                if (i == start + count - 1) {
                    insertEnd = builder.length();
                }
            }

            // setText calls this method again; the second pass finds the text already formatted
            // and stops here.
            if (!builder.toString().equals(s.toString())) {
                // In the 1234 case start is 3, index 3 now holds a space and before is 0, so the
                // cursor lands at 5, after the 4. A deletion moves it back one, and a
                // multi-character paste uses insertEnd.
                int index = start + 1;
                if (builder.charAt(start) == ' ') {
                    if (before == 0) {
                        ++index;
                    } else {
                        --index;
                    }
                } else if (before == 1) {
                    --index;
                }
                if (count > 1) {
                    index = insertEnd;
                }

                this.setText(builder.toString());
                this.setSelection(index);
            }
        }

    }

    public ZpPhoneEditText(Context context) {
        super(context);
        this.installInputFilters();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.installInputFilters();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.installInputFilters();
    }
}
