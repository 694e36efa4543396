/*
 * Limits text typed into a field to a money amount. It allows only digits and one decimal point,
 * with no leading point, no digit after a lone "0" and at most two decimals. The whole text,
 * parsed as a double, may not exceed Integer.MAX_VALUE. Returning "" rejects the typed text.
 * Returning the replaced slice of dest keeps the old text unchanged. Returning source accepts the
 * input.
 */
package cn.lanmevio.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:     收银键盘输入过滤器
 */
public class CashierInputFilter implements InputFilter {
    private static final String ZERO = "0";

    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    /**
     * 使用正则表达式来规定输入规则
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    /**
     * source        新输入的字符串
     * start        新输入的字符串起始下标，一般为0
     * end        新输入的字符串终点下标（不含），一般为source长度
     * dest        输入之前文本框内容
     * dstart    原内容起始坐标
     * dend        原内容终点坐标（不含）
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        // The pattern accepts zero or more digits or dots, so the whole of source must consist of
        // those characters; for example "1a" fails and is rejected.
        Matcher matcher = mPattern.matcher(source);
        // 已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
                // 小数点后只能有两位小数
                if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {  //第一个不能输入小数点
                    return "";
                }
                // When dest is exactly "0", any digit is refused, so "05" cannot be formed and
                // only "." may follow.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }
        // 验证输入金额的大小，不能超过最大值
        double sumText;
        try {
            // Builds the text as it would look after the edit. For example, dest "12" with dstart
            // = dend = 2 and source "5" gives "125". A parse failure keeps the old text.
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // The parsed double is compared with Integer.MAX_VALUE, widened to double.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
