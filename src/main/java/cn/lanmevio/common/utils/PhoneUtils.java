/*
 * Phone number and SMS code checks. Each method is a thin wrapper that hands its string straight
 * to StringUtils and returns that result.
 */
package cn.lanmevio.common.utils;

import unnamed.StringUtils;

/**
 * 手机号和验证码校验
 */
public class PhoneUtils {

    /**
     * 以1开头的11位数字
     */
    public static boolean isPhoneNumber(String phone) {
        return StringUtils.isPhoneNumber(phone);
    }

    /**
     * 隐藏中间四位，如 138****8000
     */
    public static String getHidePhone(String phone) {
        return StringUtils.maskPhone(phone);
    }

    /**
     * 短信验证码：5位
     */
    public static boolean isSmsCode(String smsCode) {
        return StringUtils.isFiveCharCode(smsCode);
    }
}
