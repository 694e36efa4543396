/*
 * Null-safe checks and masking for phone numbers, passwords and codes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串判断操作
 */
public class StringUtils {

    /**
     * 判断字符串是否为空（null 或长度为 0）
     */
    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * 掩藏手机号码中间四位数字
     */
    public static String maskPhone(String phone) {
        try {
            if (TextUtils.isEmpty(phone))
                return "";
            // Example: 13812345678 becomes 138****5678; a string shorter than 7 characters makes
            // substring throw, which the catch turns into "".
            return phone.substring(0, 3) + "****" + phone.substring(7);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断是否电话号码：以1开头的11位数字
     */
    public static boolean isPhoneNumber(String phone) throws PatternSyntaxException {
        String regex = "^1[\\d]{10}";
        if (TextUtils.isEmpty(phone)) return false;
        // Pattern.matches needs the whole string to match: 13800000000 passes, while 12 digits or
        // a leading 2 fail.
        return Pattern.matches(regex, phone);
    }
    
    /**
     * 判断用户密码是否合法
     *
     * @param text 密码
     * @return 是否合法
     */
    public static boolean isValidPassword(String text) {
        return !TextUtils.isEmpty(text) && text.length() >= 6;
    }

    /**
     * 判断是否是5位验证码
     */
    public static boolean isFiveCharCode(String s) {
        // Only the length is checked, so any five characters, such as ab12c, pass.
        if (!TextUtils.isEmpty(s) && s.length() == 5)
            return true;
        return false;
    }
}
