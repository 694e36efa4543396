/*
 * Android input filter that keeps a text field to a non-negative decimal with at most two fraction
 * digits and a value no greater than Integer.MAX_VALUE. Each edit is checked against the current
 * text: only digits and dots are allowed, with no second point and no leading point in an empty
 * field. When the field is just "0", only a point may be added. Returning an empty string or the
 * replaced text refuses the edit, and returning sourceText accepts it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    public final static int MAX_DECIMAL_DIGITS = 2;
    public final static String DECIMAL_POINT = ".";
    public final static String ZERO = "0";

    public final static int MAX_VALUE = Integer.MAX_VALUE;

    // 数字正则
    public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // 如果源为空 可能是删除 此时允许删除
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(DECIMAL_POINT)) {
            //不等于数字
            if (!matcher.matches()) {
                return "";
            }
            // 已有小数点时拦截再次输入的小数点
            if (DECIMAL_POINT.equals(source.toString())) {
                return "";
            }
            // 小数位数超过限制时拦截
            int difit = dend - destText.indexOf(DECIMAL_POINT);
            if (difit > MAX_DECIMAL_DIGITS) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //不等于数字
            if (!matcher.matches()) {
                return "";
            }
            // 不包含小数 且原数值为空就不能出现'.'
            if (DECIMAL_POINT.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                return "";
            }
            // 不包含小数点 出现多个0
            if (!DECIMAL_POINT.equals(source.toString()) && ZERO.equals(destText)) {
                return "";
            }
        }

        // 如果最后调整后的数值大于需要的数值 拦截
        String adjust = destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length());
        double sumText;
        try {
            // Parsing the whole candidate also catches strings the pattern allows but a number
            // can't be, such as "1..2" from a paste.
            sumText = Double.parseDouble(adjust);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // The new text takes the place of the replaced range.
        return sourceText;
    }
}
