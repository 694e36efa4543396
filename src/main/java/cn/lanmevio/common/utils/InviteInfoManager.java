/*
 * Saves invite info and its timestamp in a private SharedPreferences file and checks whether that
 * timestamp is less than seven days old. On expiry it removes PreferencesUtils.KEY_LINK_PARAMS
 * from PreferencesUtils storage, not the two entries in this file.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * 邀请注册信息管理
 * 用户信息保存7天
 *
 */

public class InviteInfoManager {
    // SharedPreferences文件名
    private static final String PREF_NAME = "invite_info_status";
    private static final String KEY_INVITE_INFO = "invite_info";
    private static final String KEY_LAST_INVITE_TIME = "last_invite_time";

    // 保存邀请信息和时间
    public static void setInviteInfoStatus(Context context, String inviteInfo, long lastInviteTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_INVITE_INFO, inviteInfo);
        editor.putLong(KEY_LAST_INVITE_TIME, lastInviteTime);
        editor.apply();
    }

    // 检查邀请信息是否在有效期（7天）内
    public static boolean isInviteValid(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // With no stored time, the default 0 makes the difference far larger than seven days, so
        // the method returns false and clears the link params.
        long lastInviteTime = sharedPreferences.getLong(KEY_LAST_INVITE_TIME, 0);

        long currentTime = new Date().getTime();
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000, which fits in an int, so the product does not
        // overflow before it is widened to long.
        long sevenDaysInMillis = 7 * 24 * 60 * 60 * 1000; // 7天的毫秒数

        // The comparison is strict, so exactly seven days counts as expired. lastInviteTime must
        // be in epoch milliseconds to match Date.getTime.
        if (currentTime - lastInviteTime < sevenDaysInMillis) {
            // 在有效期内
            LogUtils.d("邀请注册", "7天有效期内");
            return true;
        } else {
            // 超过有效期，清除邀请信息
            LogUtils.d("邀请注册", "7天有效期外，需重新邀请");
            PreferencesUtils.remove(context, PreferencesUtils.KEY_LINK_PARAMS);
            return false;
        }
    }
}
